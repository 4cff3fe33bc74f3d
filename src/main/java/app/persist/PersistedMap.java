/*
 * Keeps a map from string keys to lists of longs that mirrors a private preferences file named
 * "PersistedMap" plus the tag. The constructor starts loading that file in the background through
 * PrefsLoader. load() then waits for it and parses each stored comma-separated string into
 * entries, rewriting entries kept as a single long into that string form. Callers must call load()
 * before they read entries.
 */
package app.persist;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

/** Map of long lists that is loaded from the shared preferences. */
public class PersistedMap {

    public final PrefsLoader loader;
    /**
     * A ConcurrentHashMap, so other threads can read entries while load is still filling it.
     */
    public final Map<String, List<Long>> entries = new ConcurrentHashMap<>();
    public SharedPreferences prefs;

    public PersistedMap(Context context, String tag) {
        String prefsIdentifier = "PersistedMap".concat(tag);
        this.loader = new PrefsLoader(context, prefsIdentifier);
    }

    /**
     * Joins with commas and no trailing separator, the format load parses back: [3, 7] gives "3,7"
     * and an empty list gives "".
     */
    public final String joinLongs(List<Long> items) {
        StringBuilder sb = new StringBuilder();
        String sep = "";
        for (Long item : items) {
            sb.append(sep).append(item);
            sep = ",";
        }
        return sb.toString();
    }

    public final void load() {
        // Once prefs is set, later calls return at once, so entries is filled at most once.
        if (prefs != null) return;
        SharedPreferences loaded = null;
        try {
            // Blocks the calling thread until the background task has returned the preferences.
            loaded = loader.prefsTask.get();
        } catch (InterruptedException | ExecutionException ex) {
        }
        prefs = loaded;
        for (String key : loaded.getAll().keySet()) {
            List<Long> values;
            try {
                String stringValue = prefs.getString(key, null);
                if (stringValue == null || stringValue.isEmpty()) {
                    // An empty string becomes an immutable empty list, matching what joinLongs
                    // writes for an empty list.
                    values = Collections.emptyList();
                } else {
                    // "3,7" splits into "3" and "7" and gives [3, 7].
                    String[] split = stringValue.split(",");
                    values = new ArrayList<>(split.length);
                    for (String s : split) {
                        values.add(Long.parseLong(s));
                    }
                }
            } catch (ClassCastException ex) {
                // older entries were stored as a single long; convert them to the list format
                long value = prefs.getLong(key, -1L);
                values = new ArrayList<>(1);
                values.add(value);
                // apply() writes the converted string in the background, so the next load reads
                // this key through getString.
                prefs.edit().putString(key, joinLongs(values)).apply();
            }
            entries.put(key, values);
        }
    }
}
