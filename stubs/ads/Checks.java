// Stand-in for the Mobile Ads SDK's bundled state check.
package ads;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
