/*
 * Checks that the application Robolectric starts carries the expected package name, label, icon
 * and theme.
 */
package com.cynomex.aos;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Robolectric boots the app from src/main/AndroidManifest.xml and the resources that aapt packed. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromItsManifest() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo info = app.getApplicationInfo();

        assertEquals("com.cynomex.aos", app.getPackageName());
        // loadLabel resolves the label through the package manager, so the manifest label must
        // produce the same text as the application_name string.
        assertEquals(app.getString(R.string.application_name),
                info.loadLabel(app.getPackageManager()).toString());
        // icon and theme hold resource ids, so they are compared directly with the R constants.
        assertEquals(R.drawable.aos, info.icon);
        assertEquals(R.style.Theme, info.theme);
    }
}
