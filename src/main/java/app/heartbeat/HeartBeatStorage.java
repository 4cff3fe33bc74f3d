package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stores the heartbeat state.
 *
 * <p>A heartbeat tag is recorded at most once per day: a second heartbeat for the same tag on the
 * same day is ignored, heartbeats on different days are recorded.
 */
public class HeartBeatStorage {

    /**
     * Days are compared as formatted strings in the default time zone; SimpleDateFormat is not
     * thread-safe, which the synchronized method below covers for its own use.
     */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("dd/MM/yyyy z");

    public final SharedPreferences prefs;

    public static HeartBeatStorage instance;

    public HeartBeatStorage(Context context) {
        this.prefs =
                context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
        // This second preferences file is opened but never read or written here.
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
    }

    /**
     * Attempts to record a heartbeat for a given tag. If a heartbeat for the tag was already
     * recorded on the same day, it is ignored.
     *
     * @return true if the heartbeat was recorded, false otherwise.
     */
    public synchronized boolean tryRecordHeartBeat(String heartBeatTag, long millis) {
        if (prefs.contains(heartBeatTag)) {
            // The -1 default is never used, because contains() was checked first.
            Date previousHeartbeat = new Date(prefs.getLong(heartBeatTag, -1L));
            Date newHeartbeat = new Date(millis);

            // Same date string means same calendar day, e.g. 09:00 and 23:59 on one day both
            // format alike, so the second is refused.
            if (DATE_FORMAT.format(previousHeartbeat).equals(DATE_FORMAT.format(newHeartbeat))) {
                return false;
            }
        }
        // apply() writes asynchronously; the in-memory preferences already hold the new value for
        // the next call.
        prefs.edit().putLong(heartBeatTag, millis).apply();
        return true;
    }
}
