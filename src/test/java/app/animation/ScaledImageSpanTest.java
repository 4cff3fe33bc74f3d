/*
 * Checks how the image span sizes itself: it reports the image width and rewrites the font metrics
 * to centre the image on the text.
 */
package app.animation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Paint;
import android.graphics.Rect;

import de.calvinor.introquiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScaledImageSpanTest {

    @Test
    public void imageIsCentredOnTheTextAndTallFontsKeepEarlierOffsets() {
        ScaledImageSpan span = new ScaledImageSpan(RuntimeEnvironment.getApplication(), R.drawable.ic_star_border_24dp);
        Rect image = span.getDrawable().getBounds();
        Paint.FontMetricsInt metrics = new Paint.FontMetricsInt();
        metrics.ascent = -10;
        metrics.descent = 5;
        assertEquals(image.right, span.getSize(new Paint(), "x", 0, 1, metrics));
        // The text spans 15, from ascent -10 to descent 5; an image of height 25 would give
        // (25-15)/2+5 = 10, putting its top at 10-25 = -15.
        int descent = (image.bottom - 15) / 2 + 5;
        assertEquals(descent, metrics.descent);
        assertEquals(descent, metrics.bottom);
        assertEquals(descent - image.bottom, metrics.ascent);
        assertEquals(metrics.ascent, metrics.top);

        Paint.FontMetricsInt tall = new Paint.FontMetricsInt();
        tall.ascent = -2 * image.bottom;
        tall.descent = image.bottom;
        span.getSize(new Paint(), "x", 0, 1, tall);
        // Recentring on tall's metrics would give (h-3h)/2+h = 0, yet the descent from the first
        // call is kept.
        assertEquals(descent, tall.descent);
    }
}
