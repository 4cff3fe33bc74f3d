/*
 * Image span that enlarges the line's font metrics so a drawable taller than the text fits. It
 * splits the extra height around the baseline and reports the drawable's width as the span size.
 */
package app.animation;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class ScaledImageSpan extends ImageSpan {
    public int descentOffset = 0;
    public int heightOffset = 0;
    /**
     * Held weakly, so after collection the next getSize call fetches the drawable again through
     * getDrawable().
     */
    public WeakReference<Drawable> cachedDrawable;

    public ScaledImageSpan(Context context, int drawableId) {
        super(context, drawableId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = (cachedDrawable != null) ? cachedDrawable.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(drawable);
        }

        Rect rect = drawable.getBounds();

        if (fontMetricsInt != null) {
            int imageHeight = rect.bottom;

            int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;

            // The offsets are updated only when the image is at least as tall as the text;
            // otherwise values from an earlier taller call are reused.
            if (imageHeight - fontHeight >= 0) {
                descentOffset = fontMetricsInt.descent;
                heightOffset = imageHeight - fontHeight;
            }

            // Example: image 50, ascent -30, descent 10 gives font height 40, heightOffset 10,
            // descent 5+10=15, and top and ascent -35.
            int descent = heightOffset / 2 + descentOffset;

            fontMetricsInt.bottom = descent;
            fontMetricsInt.top = fontMetricsInt.ascent = -imageHeight + descent;
            fontMetricsInt.descent = descent;
        }

        return rect.right;
    }
}
