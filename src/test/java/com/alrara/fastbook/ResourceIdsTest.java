/*
 * Walks every nested class of R by reflection. For each field that the app's resources resolve, it
 * checks that the full resource name is the package, the class name and the field name. Ids the
 * resources do not know are skipped rather than failed.
 */
package com.alrara.fastbook;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    /** The code is compiled against R.java: each of its ids that the app defines must name the same resource. */
    @Test
    public void everyDefinedIdInRJavaNamesItsOwnResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int defined = 0;
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                String name;
                try {
                    name = resources.getResourceName(field.getInt(null));
                } catch (Resources.NotFoundException e) {
                    continue;
                }
                assertEquals("com.alrara.fastbook:" + type.getSimpleName() + "/" + field.getName(), name);
                defined++;
            }
        }
        // The total pins how many ids resolve. Adding or removing a resource means changing 54
        // here.
        assertEquals(54, defined);
    }
}
