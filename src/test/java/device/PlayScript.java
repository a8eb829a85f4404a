package device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meltaro.allanimeheros.MainActivity;
import com.meltaro.allanimeheros.gameLow.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileReader;
import java.time.Duration;

/**
 * The start command: launches the game on the device stand-in and plays the script named by
 * -Dscript, printing the screen and its state after each step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class PlayScript {

    /** Launches the game as the launcher does and brings up its first surface. */
    public static Device launch() {
        // A launch is a new process: the character version the database was seeded for starts
        // unknown, as it does before GameSettings.load has read it.
        GameSettings.userAvailableCharacterVersion = 0;
        // The device's clock shows today's date, as a real device's does.
        if (ShadowSystem.currentTimeMillis() < 86_400_000L)
            ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()));
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Device device = new Device(activity, () -> shadowOf(Looper.getMainLooper()).idle());
        device.start();
        return device;
    }

    @Test
    public void play() throws Exception {
        try (FileReader script = new FileReader(System.getProperty("script", "scripts/tour.txt"))) {
            launch().play(script, System.out);
        }
    }
}
