/*
 * Checks that loading a persisted map reads comma-separated id lists, turns an empty string into
 * an empty list and upgrades a stored single long to a one-element list.
 */
package app.persist;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;


import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PersistedMapTest {

    @Test
    public void loadReadsListsAndConvertsAnOldSingleLong() {
        Context context = RuntimeEnvironment.getApplication();
        // The map with tag Tags reads the preferences file named PersistedMapTags.
        SharedPreferences prefs = context.getSharedPreferences("PersistedMapTags", Context.MODE_PRIVATE);
        // commit writes synchronously, so load sees all three entries.
        prefs.edit().putString("list", "3,7,11").putString("empty", "").putLong("old", 42L).commit();

        PersistedMap map = new PersistedMap(context, "Tags");
        map.load();

        assertEquals(Arrays.asList(3L, 7L, 11L), map.entries.get("list"));
        // An empty string yields an empty list.
        assertEquals(Collections.emptyList(), map.entries.get("empty"));
        assertEquals(Collections.singletonList(42L), map.entries.get("old"));
        // the old entry is written back in the list format
        assertEquals("42", prefs.getString("old", null));
    }
}
