/*
 * Robolectric tests that every animation resource in R.anim loads, and that the two all-apps fade
 * animations take their durations from the matching integer config resources.
 */
package com.cynomex.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.animation.AnimationUtils;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimTest {

    @Test
    public void everyAnimationLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Reflection over R.anim's public int fields covers every animation without listing them,
        // and the field name is the assertion message, so a failure names the resource that failed
        // to load.
        for (Field anim : R.anim.class.getFields()) {
            assertNotNull(anim.getName(), AnimationUtils.loadAnimation(app, anim.getInt(null)));
        }
    }

    @Test
    public void allAppsFadesLastAsConfigured() {
        Application app = RuntimeEnvironment.getApplication();
        // getInteger returns an int and getDuration a long, so assertEquals widens the int; for
        // example, a configured 300 matches a 300L duration.
        assertEquals(app.getResources().getInteger(R.integer.config_allAppsFadeInTime),
                AnimationUtils.loadAnimation(app, R.anim.all_apps_2d_fade_in).getDuration());
        assertEquals(app.getResources().getInteger(R.integer.config_allAppsFadeOutTime),
                AnimationUtils.loadAnimation(app, R.anim.all_apps_2d_fade_out).getDuration());
    }
}
