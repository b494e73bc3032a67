package com.lw.hud.cyberlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: `mvn -q test -Dtest=StartTest [-Dtheme=N]` installs a few apps, starts Launcher as HOME on a fresh
 * install, accepts the terms, watches the splash and writes a picture of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void startShowsTheThemeHomePage() throws Exception {
        int theme = Integer.getInteger("theme", 1);
        Launcher launcher = Home.start(theme).get();
        View canvas = launcher.findViewById(R.id.canvasLayout);
        assertNotNull("theme page shown", canvas);
        assertTrue("widgets on the canvas", ((ViewGroup) canvas).getChildCount() > 0);
        assertEquals(View.GONE, launcher.findViewById(R.id.launcherActivityDialogLayout).getVisibility());
        File picture = Home.screenshot(launcher, "home-theme-" + theme);
        System.out.println("Home screen picture: " + picture);
    }
}
