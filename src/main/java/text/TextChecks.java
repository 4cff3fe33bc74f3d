/*
 * Treats null and a zero-length sequence alike as empty text.
 */
package text;

public final class TextChecks {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
