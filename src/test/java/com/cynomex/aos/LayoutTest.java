/*
 * Inflates every layout in R.layout under the app theme and checks that each layout listed in
 * VIEWS contains its expected ids. It then checks that those ids, together with VALUE_IDS, cover
 * every constant in R.id. A layout with no entry in VIEWS is only inflated, so a new layout passes
 * unchanged. A new id fails the final count until it is added to some layout's list or to
 * VALUE_IDS.
 */
package com.cynomex.aos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout inflates under the app's theme and holds the views that R.id places in it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutTest {

    /**
     * Maps a layout's resource name to the ids that must be found somewhere in its inflated tree;
     * an id listed under two layouts is counted once because placed is a set.
     */
    private static final Map<String, int[]> VIEWS = Map.ofEntries(
            Map.entry("about_dialogue", new int[] {R.id.ScrollView01, R.id.TextView01, R.id.ImageView01}),
            Map.entry("action_item", new int[] {R.id.icon, R.id.title}),
            Map.entry("all_apps", new int[] {R.id.all_apps_view}),
            Map.entry("all_apps_2d", new int[] {R.id.all_apps_2d_grid, R.id.all_apps_2d_home}),
            Map.entry("application_list", new int[] {R.id.name, R.id.description}),
            Map.entry("custom_shirtcuts", new int[] {R.id.header, R.id.pick_activity, R.id.pick_icon,
                    R.id.shirtcut_label, R.id.shirtcut_ok, R.id.shirtcut_revert}),
            Map.entry("launcher", new int[] {R.id.drag_layer, R.id.workspace, R.id.cell1, R.id.cell2,
                    R.id.cell3, R.id.cell4, R.id.cell5, R.id.previous_screen, R.id.next_screen,
                    R.id.delete_zone, R.id.all_apps_button_cluster, R.id.all_apps_button,
                    R.id.hotseat_left, R.id.hotseat_right, R.id.hotseat_lefttwo, R.id.hotseat_righttwo}),
            Map.entry("list_checkbox_2lines", new int[] {R.id.summary, R.id.checkbox}),
            Map.entry("live_folder_grid", new int[] {R.id.folder_close, R.id.folder_content}),
            Map.entry("popup", new int[] {R.id.scroller, R.id.tracks, R.id.arrow_up, R.id.arrow_down}),
            Map.entry("rename_folder", new int[] {R.id.label, R.id.folder_name}),
            Map.entry("wallpaper_chooser", new int[] {R.id.wallpaper, R.id.gallery, R.id.set}));

    /** Ids declared as values, not placed in a layout. */
    private static final Set<Integer> VALUE_IDS = Set.of(R.id.vertical, R.id.horizontal, R.id.TAG_PREVIEW);

    @Test
    public void everyLayoutInflatesWithItsViews() throws Exception {
        // Wrapping the application in R.style.Theme lets theme attributes that the layouts
        // reference resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Seeded with VALUE_IDS so ids that no layout places still count toward the total.
        Set<Integer> placed = new HashSet<>(VALUE_IDS);
        for (Field layout : R.layout.class.getFields()) {
            // A null parent inflates each layout standalone; any inflation exception fails the
            // whole test.
            View root = inflater.inflate(layout.getInt(null), null);
            // Layouts missing from VIEWS get an empty array, so they are only checked for
            // inflating.
            for (int id : VIEWS.getOrDefault(layout.getName(), new int[0])) {
                // The message uses the id's entry name, for example "launcher lacks workspace".
                assertNotNull(layout.getName() + " lacks " + context.getResources().getResourceEntryName(id),
                        root.findViewById(id));
                placed.add(id);
            }
        }
        // Compares counts rather than members, so every id in VIEWS and VALUE_IDS must be a
        // distinct R.id field; for example, 40 fields and 39 distinct placed ids fails.
        assertEquals("ids placed in no layout", R.id.class.getFields().length, placed.size());
    }
}
