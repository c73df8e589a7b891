/*
 * Parses the settings preference XML and checks each keyed element's title and list arrays. It
 * then checks the hotseat icon arrays and wallpaper drawables, whose names come from string
 * arrays. Those names are resolved at runtime with getIdentifier, which returns 0 when a resource
 * is absent, so a missing resource appears as a failed lookup when the test runs rather than at
 * compile time.
 */
package com.cynomex.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.xmlpull.v1.XmlPullParser.END_DOCUMENT;
import static org.xmlpull.v1.XmlPullParser.START_TAG;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen and the arrays that it and the hotseat read. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Namespace URI under which the android: attributes are read from the XML.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyPreferenceIsTitledAndEveryListPairsNamesWithValues() throws Exception {
        XmlResourceParser parser = res.getXml(R.xml.settings);
        int lists = 0;
        for (int event = parser.next(); event != END_DOCUMENT; event = parser.next()) {
            // Only start tags carry attributes, and elements without an android:key are skipped.
            String key = event == START_TAG ? parser.getAttributeValue(ANDROID, "key") : null;
            if (key == null) {
                continue;
            }
            // The title must be a resource named settings_ plus the key, for example key hotseat
            // needs settings_hotseat; a missing title gives 0, whose entry name lookup throws.
            assertEquals(key, "settings_" + key,
                    res.getResourceEntryName(parser.getAttributeResourceValue(ANDROID, "title", 0)));
            if (parser.getName().equals("ListPreference")) {
                int names = parser.getAttributeResourceValue(ANDROID, "entries", 0);
                int values = parser.getAttributeResourceValue(ANDROID, "entryValues", 0);
                // The entries array name must end in _names and entryValues must name the matching
                // _values array, and their equal lengths pair each name with one value.
                assertEquals(res.getResourceEntryName(names).replace("_names", "_values"),
                        res.getResourceEntryName(values));
                assertEquals(key, res.getStringArray(names).length, res.getStringArray(values).length);
                lists++;
            }
        }
        // Fixes the number of ListPreference elements at five, so adding or removing one requires
        // changing this count.
        assertEquals(5, lists);
    }

    @Test
    public void everyHotseatStyleYieldsItsIcons() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (String style : res.getStringArray(R.array.hotseats)) {
            // Each style listed in hotseats must have an array named hotseat_icons_ plus the
            // style.
            TypedArray icons = res.obtainTypedArray(res.getIdentifier("hotseat_icons_" + style, "array", pkg));
            String[] roles = {"phone", "message", "browser", "gmail"};
            assertEquals(style, roles.length, icons.length());
            for (int i = 0; i < roles.length; i++) {
                // Expected icon names drop the style's underscores; for example, style dark_blue
                // expects hotseat_phone_darkblue at index 0.
                assertEquals("hotseat_" + roles[i] + "_" + style.replace("_", ""),
                        res.getResourceEntryName(icons.getResourceId(i, 0)));
                assertNotNull(icons.getDrawable(i));
            }
            // recycle is skipped if an assertion fails earlier in the loop.
            icons.recycle();
        }
    }

    @Test
    public void everyWallpaperHasItsThumbnail() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (String wallpaper : res.getStringArray(R.array.wallpapers)) {
            // Each wallpaper name needs both a full drawable and one with the _small suffix, and
            // both are loaded without a theme.
            assertNotNull(res.getDrawable(res.getIdentifier(wallpaper, "drawable", pkg), null));
            assertNotNull(res.getDrawable(res.getIdentifier(wallpaper + "_small", "drawable", pkg), null));
        }
    }
}
