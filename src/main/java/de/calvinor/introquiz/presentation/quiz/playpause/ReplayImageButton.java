/*
 * An image button clipped to the outline from ReplayOutlineProvider. While disabled, it draws one
 * diagonal line with ReplayPaint across its background.
 */
package de.calvinor.introquiz.presentation.quiz.playpause;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import controls.ReplayOutlineProvider;
import controls.ReplayPaint;

public final class ReplayImageButton extends AppCompatImageButton {
    public final Paint paint;

    public ReplayImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new ReplayPaint(context);
        setOutlineProvider(new ReplayOutlineProvider(this));
        setClipToOutline(true);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isEnabled()) {
            Drawable background = getBackground();
            // The line runs from the top-right corner to the bottom-left corner of the
            // background's bounds.
            canvas.drawLine(background.getBounds().width(), 0, 0, background.getBounds().height(), paint);
        }
    }
}
