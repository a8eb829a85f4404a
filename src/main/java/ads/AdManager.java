/*
 * Keeps at most one interstitial and one rewarded ad object from the com.google.android.gms.ads
 * library in fields that the load and show callbacks fill and clear. The constructor starts an
 * interstitial request, and showInterstitial acts only once that request's callback has stored an
 * ad. loadRewarded sends a new request on every call, with toasts for progress, and shows the ad
 * as soon as it arrives. Its reward callback adds the granted amount to the GameSettings coins and
 * saves them.
 */
package ads;

import android.widget.Toast;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.f0.b_2;
import com.google.android.gms.ads.f0.c_2;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.m;
import com.google.android.gms.ads.q;
import com.meltaro.allanimeheros.framework.impl.GameActivity;
import com.meltaro.allanimeheros.gameLow.GameSettings;

public class AdManager {
    private com.google.android.gms.ads.b0.a_2 interstitialAd;
    private b_2 rewardedAd;
    private boolean rewardedLoaded;

    public AdManager(GameActivity activity) {
        //load Ad
        loadInterstitial(activity);
    }

    public void loadInterstitial(GameActivity activity) {
        // Requests only while no interstitial is held, so a stored ad is reused until one of the
        // callbacks below sets the field back to null.
        if (interstitialAd == null) {
            f adRequest = new f.a_2().c();
            com.google.android.gms.ads.b0.a_2.a(activity.getApplicationContext(), "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new com.google.android.gms.ads.b0.b_2() {
                @Override
                public void a(m loadAdError) {
                    interstitialAd = null;
                }

                @Override
                public void b(com.google.android.gms.ads.b0.a_2 interstitialAd) {
                    // The qualified AdManager.this is needed because the parameter shadows the
                    // field of the same name.
                    AdManager.this.interstitialAd = interstitialAd;
                }
            });
        }
    }

    public void loadRewarded(GameActivity activity) {
        Toast.makeText(activity, "Loading Ad...", Toast.LENGTH_SHORT).show();
        f adRequest = new f.a_2().c();
        b_2.a(activity, "YOUR_REWARDED_AD_UNIT_ID", adRequest, new c_2() {
            @Override
            public void a(m loadAdError) {
                rewardedAd = null;
                rewardedLoaded = false;
                Toast.makeText(activity, "Failed to load Ad", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void b(b_2 rewardedAd) {
                AdManager.this.rewardedAd = rewardedAd;
                rewardedLoaded = true;
                // Receiving a rewarded ad also drops any held interstitial, so the next
                // loadInterstitial call asks for a new one.
                interstitialAd = null;
                showRewarded(activity);
            }
        });
    }

    public void showInterstitial(GameActivity activity) {
        if (interstitialAd != null)
            interstitialAd.b(new l() {
                @Override
                public void a() {
                }

                @Override
                public void d() {
                    interstitialAd = null;
                }
            });
        // The null check is repeated because the brace-less if above covers only the listener
        // registration.
        if (interstitialAd != null)
            interstitialAd.d(activity);
    }

    public void showRewarded(GameActivity activity) {
        if (rewardedAd != null) {
            rewardedAd.b(new l() {
                @Override
                public void d() {
                    rewardedAd = null;
                }
            });
            Toast.makeText(activity, "Opening Ad", Toast.LENGTH_SHORT).show();

            rewardedAd.c(activity, new q() {
                @Override
                public void a(com.google.android.gms.ads.f0.a_2 rewardItem) {
                    int rewardAmount = rewardItem.a();
                    // The amount read from the reward item is added to the coin total and then
                    // persisted with saveByMode(3).
                    GameSettings.addCoins(rewardAmount);
                    GameSettings.saveByMode(3);
                }
            });
        }
    }
}
