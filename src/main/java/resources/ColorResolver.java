package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Resolves a colour resource id to its colour value (the play/pause view's colours). */
public final class ColorResolver {
    /**
     * Takes the id before the context, the reverse of ContextCompat.getColor.
     */
    public static int resolveColor(int colorResId, Context context) {
        return ContextCompat.getColor(context, colorResId);
    }
}
