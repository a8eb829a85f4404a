// Stand-in for the Google Mobile Ads LoadAdError, under the obfuscated name the app imports.
// The app only hears that a load failed, so it carries nothing.
package com.google.android.gms.ads;

public class m {
}
