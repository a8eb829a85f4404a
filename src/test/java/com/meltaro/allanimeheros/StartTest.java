package com.meltaro.allanimeheros;

import static org.junit.Assert.assertEquals;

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
    public void firstRunShowsTheIntroThenTheMenu() {
        Device device = PlayScript.launch();
        android.view.View gl = device.glView();
        System.out.println("view " + gl.getWidth() + "x" + gl.getHeight() + " " + device.describe());
        device.waitSeconds(2);
        device.tap(240, 160);
        System.out.println(device.describe());
        device.tap(240, 160);
        System.out.println(device.describe());
        assertEquals(MenuScreen.class, device.activity.getCurrentScreen().getClass());
    }
}
