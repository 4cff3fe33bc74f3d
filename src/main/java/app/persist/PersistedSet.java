/*
 * Holds a set of strings next to private preferences named "PersistedSet" plus the tag, which the
 * constructor starts loading in the background; the class itself never assigns prefs or fills
 * values.
 */
package app.persist;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** a persisted set of items */
public class PersistedSet {

    public final PrefsLoader loader;
    public SharedPreferences prefs;

    public Set<String> values = new HashSet<>();

    public PersistedSet(Context context, String tag){
        String prefString = "PersistedSet".concat(tag);
        loader = new PrefsLoader(context, prefString);
    }

}
