/*
 * A Robolectric run of a first launch on a 480x320 landscape screen: it starts the game, checks
 * the starting coin total and the seeded character rows, then taps through the intro to the
 * tutorial offer.
 */
package com.meltaro.allanimeheros;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.meltaro.allanimeheros.gameLow.GameSettings;
import com.meltaro.allanimeheros.gameLow.MenuScreen;

import device.Device;
import device.PlayScript;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class StartTest {

    @Test
    public void firstRunGrantsCoinsSeedsTheCharactersAndShowsTheIntroThenTheMenu() {
        Device device = PlayScript.launch();
        assertEquals(0x100000 + 5000, GameSettings.totalCoins);
        // try-with-resources closes the cursor once the seeded rows have been counted.
        try (Cursor rows = device.activity.characterDatabase.queryAll()) {
            assertEquals(82, rows.getCount());
        }
        assertEquals(MenuScreen.class, device.activity.getCurrentScreen().getClass());
        // screenState is private, so it is read by reflection through Device.field; it is 0
        // straight after launch.
        assertEquals(0, Device.field(device.activity.getCurrentScreen(), "screenState"));
        // Two taps at the screen centre, 240 by 160, move past the intro.
        device.tap(240, 160);
        device.tap(240, 160);
        // A first run offers the tutorial before the menu.
        assertEquals(6, Device.field(device.activity.getCurrentScreen(), "screenState"));
    }
}
