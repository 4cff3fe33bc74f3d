/*
 * Draws the icon as two four-sided shapes whose corners are interpolated by state. STATE_PROPERTY
 * lets an animator drive state and redraw the icon. PlayPauseListener flips playing when such an
 * animation ends. Bar width, height and gap start at zero and must be set before anything visible
 * is drawn.
 */
package controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Property;

import androidx.core.content.ContextCompat;

/**
 * The icon of PlayPauseView: two pause bars at state 1 that morph into a play triangle at state 0.
 * Drawn dimmed while disabled.
 */
public final class PlayPauseDrawable extends Drawable {

    /**
     * Each set invalidates the drawable, so an animator running from 0 to 1 redraws it on every
     * frame.
     */
    public static final Property<PlayPauseDrawable, Float> STATE_PROPERTY =
            new Property<PlayPauseDrawable, Float>(Float.class, "state") {

        @Override
        public Float get(PlayPauseDrawable drawable) {
            return drawable.state;
        }

        @Override
        public void set(PlayPauseDrawable drawable, Float state) {
            drawable.state = state;
            drawable.invalidateSelf();
        }
    };

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public float barWidth;
    public float barHeight;
    public float barGap;

    public float state = 0;
    public boolean playing = false;
    public boolean enabled = true;

    public PlayPauseDrawable(Context context) {
        paint.setColor(ContextCompat.getColor(context, android.R.color.white));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        float half = barHeight / 2;
        // Edges of both halves: the triangle is barHeight wide, the bars barWidth each with barGap between.
        float leftOuter = lerp(-half, -barGap / 2 - barWidth);
        float leftInner = lerp(0, -barGap / 2);
        float rightInner = lerp(0, barGap / 2);
        float rightOuter = lerp(half, barGap / 2 + barWidth);
        // With barHeight 40, half is 20. At state 0 the left shape spans x -20..0 with insets 0
        // and 10, and the right shape spans 0..20 with insets 10 and 20, so its outer edge shrinks
        // to a point at cy and the two shapes form a triangle. At state 1 every inset is 0, which
        // gives two full-height bars.
        float middleInset = lerp(half / 2, 0);
        float tipInset = lerp(half, 0);

        // Reuses the path; without the rewind, the shapes of earlier frames would pile up.
        path.rewind();
        addQuad(cx + leftOuter, 0, cx + leftInner, middleInset, cy, half);
        addQuad(cx + rightInner, middleInset, cx + rightOuter, tipInset, cy, half);
        // Overwrites any alpha set through setAlpha on every draw.
        paint.setAlpha(enabled ? 255 : 100);
        canvas.drawPath(path, paint);
    }

    /**
     * Linear interpolation by state; state 0.5 gives the midpoint of the two values.
     */
    private float lerp(float play, float pause) {
        return play + (pause - play) * state;
    }

    /**
     * Traces a quad between vertical edges at x1 and x2. Each edge is centred on cy and shortened
     * top and bottom by its own inset.
     */
    private void addQuad(float x1, float inset1, float x2, float inset2, float cy, float half) {
        path.moveTo(x1, cy - half + inset1);
        path.lineTo(x2, cy - half + inset2);
        path.lineTo(x2, cy + half - inset2);
        path.lineTo(x1, cy + half - inset1);
        path.close();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
