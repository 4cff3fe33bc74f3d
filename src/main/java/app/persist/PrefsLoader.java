/*
 * Opens a private preferences file on a background thread as soon as it is built; callers wait for
 * the result through prefsTask.get().
 */
package app.persist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/** Loads the shared preferences with the given name in the background. */
public class PrefsLoader {

    public final Context context;

    public final AsyncTask<String, Void, SharedPreferences> prefsTask = new AsyncTask<String, Void, SharedPreferences>() {
        @Override
        protected SharedPreferences doInBackground(String... strings) {
            return context.getSharedPreferences(strings[0], Context.MODE_PRIVATE);
        }
    };

    public PrefsLoader(Context context, String name) {
        this.context = context;
        // An AsyncTask can be executed only once, so each loader loads exactly one file, the one
        // named here.
        prefsTask.execute(name);
    }
}
