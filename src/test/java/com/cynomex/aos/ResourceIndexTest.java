/*
 * Walks R's nested classes by reflection and checks that each generated constant resolves, through
 * Resources, to the type and entry it is named after. A second pass checks that each styleable
 * index selects the attr its field name gives.
 */
package com.cynomex.aos;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each constant of R is the id of the resource that it is named after. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIndexTest {

    @Test
    public void everyConstantNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // R.styleable holds int arrays and array indices rather than resource ids, so the
            // second test covers it.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void everyStyleableIndexPointsAtItsAttr() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Field field : R.styleable.class.getFields()) {
            // Skips the int[] fields themselves and keeps only the int index fields.
            if (field.getType() != int.class) {
                continue;
            }
            // The name is split at the first underscore only, so Foo_bar_baz gives styleable Foo
            // and attr bar_baz.
            String[] styleableAndAttr = field.getName().split("_", 2);
            int[] attrs = (int[]) R.styleable.class.getField(styleableAndAttr[0]).get(null);
            // The index field's value is a position in the styleable array, which yields the
            // attr's resource id.
            int attr = attrs[field.getInt(null)];
            assertEquals(field.getName(), "attr/" + styleableAndAttr[1],
                    res.getResourceTypeName(attr) + "/" + res.getResourceEntryName(attr));
        }
    }
}
