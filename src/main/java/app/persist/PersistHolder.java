package app.persist;

import java.util.ArrayList;

/**
 * Static holders filled in by the application's onCreate before other code reads them.
 */
public class PersistHolder {

    public static PersistedMap tagLastSeenMap;

    public static PersistedSet toDoSet;

    public static ArrayList<String> seenNames;

    /** Time of the app's last update, -1 while unknown. */
    public static long lastUpdateTime = -1L;
}
