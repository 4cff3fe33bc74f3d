// Plain stand-in for MaterialShowcaseView's preferences: remembers in shared preferences that the
// tutorial overlay of a key was shown.
package uk.co.deanwild.materialshowcaseview;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsManager {
	private final SharedPreferences prefs;
	private final String key;

	public PrefsManager(Context context, String key) {
		this.prefs = context.getSharedPreferences("showcase", Context.MODE_PRIVATE);
		this.key = key;
	}

	public boolean hasFired() {
		return prefs.getBoolean(key, false);
	}

	public void setFired() {
		prefs.edit().putBoolean(key, true).apply();
	}
}
