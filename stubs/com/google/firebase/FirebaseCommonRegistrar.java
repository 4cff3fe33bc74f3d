// Stand-in for Firebase's common registrar: only safeValue, which InstallerInfo calls.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /** Makes a value safe for a "name/version" entry: spaces and slashes become underscores. */
    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
