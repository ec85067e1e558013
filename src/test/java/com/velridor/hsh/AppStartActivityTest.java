/*
 * Checks that the app runs under its own application class and that the launcher activity shows
 * its splash image once set up.
 */
package com.velridor.hsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velridor.application.HSHApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {

    @Test
    public void launcherShowsSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HSHApplication);
        // setup() runs create, start and resume, so the splash is checked as the user first sees
        // it.
        AppStartActivity activity = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        View splash = activity.findViewById(R.id.iv_splash);
        assertNotNull(splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
    }
}
