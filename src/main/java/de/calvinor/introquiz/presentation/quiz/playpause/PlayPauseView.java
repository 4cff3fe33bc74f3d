/*
 * Draws a round play/pause button. It paints a filled circle in an animatable colour, a white
 * track arc with a progress arc over it, and a PlayPauseDrawable whose bar sizes follow the
 * measured width. setDuration and setProgress decide how much of the arc is filled. toggle
 * animates the circle colour and the drawable's state together over 200 ms, and each size change
 * clips the view to an oval outline.
 */
package de.calvinor.introquiz.presentation.quiz.playpause;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import de.calvinor.introquiz.R;

import controls.PlayPauseDrawable;
import controls.PlayPauseListener;

import resources.ColorResolver;

public final class PlayPauseView extends FrameLayout {

    public final PlayPauseDrawable playPauseDrawable;

    /**
     * toggle animates toward activeColor when the drawable is currently playing, and toward
     * secondaryColor when it is not.
     */
    public final int activeColor;

    public final int secondaryColor;


    public final Paint fillPaint = new Paint();

    /**
     * A white track drawn first, with progressPaint drawn over it at the same 12 px width.
     */
    public final Paint strokePaint;

    public final Paint progressPaint;


    /**
     * Inset by 20 px on every side in onMeasure, which keeps the 12 px arc strokes inside the
     * view.
     */
    public final RectF arcBounds = new RectF();

    /**
     * Set from this view's own width when it is measured.
     */
    public float radius = 120;

    /**
     * progress and duration share a unit, and the arc fills 250 * progress / duration degrees.
     * With the default duration of 1000, a progress of 500 fills 125 degrees.
     */
    public float progress = 0;

    public float duration = 1000;


    public int viewWidth;
    public int viewHeight;


    /**
     * The current fill colour of the circle. It starts at the same value as activeColor and is
     * changed by the animator through COLOR_PROPERTY.
     */
    public int color;

    /**
     * Kept so that a new toggle can cancel an animation that has not finished.
     */
    public AnimatorSet animatorSet;

    /**
     * Lets ObjectAnimator read and write the private colour, and each write redraws the view.
     */
    public static final Property<PlayPauseView, Integer> COLOR_PROPERTY = new Property<PlayPauseView, Integer>(Integer.class,
                                                                                                                "color") {

        @Override
        public Integer get(PlayPauseView view) {
            return view.getColor();
        }

        @Override
        public void set(PlayPauseView view, Integer color) {
            view.setColor(color);
        }
    };

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // FrameLayout skips onDraw by default, so without this line the circle and arcs would
        // never be drawn.
        setWillNotDraw(false);

        color = ColorResolver.resolveColor(R.color.play_pause_view_color, context);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(android.graphics.Paint.Style.FILL);


        playPauseDrawable = new PlayPauseDrawable(context);
        // Together with verifyDrawable, this lets the drawable's invalidateSelf trigger a redraw
        // of this view.
        playPauseDrawable.setCallback(this);
        activeColor = ColorResolver.resolveColor(R.color.play_pause_view_color, context);
        secondaryColor = ColorResolver.resolveColor(R.color.play_pause_view_color_secondary, context);

        strokePaint = new android.graphics.Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(ColorResolver.resolveColor(android.R.color.white, context));
        strokePaint.setStyle(android.graphics.Paint.Style.STROKE);
        strokePaint.setStrokeWidth(12);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(ColorResolver.resolveColor(R.color.progressColor, context));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(12);
    }

    @Override public boolean verifyDrawable(Drawable who) {
        return who == playPauseDrawable || super.verifyDrawable(who);
    }

    /**
     * Takes the spec sizes as given, whatever their mode. Example: a width of 300 gives radius
     * 200, bar width 48, bar height 130 and gap 40. A radius larger than half the width makes the
     * circle overrun the view, and the oval clip trims it.
     */
    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);

        arcBounds.set(20, 20, viewWidth - 20, viewHeight - 20);

        radius = viewWidth / 1.5f;

        playPauseDrawable.barWidth = radius * 1.2f / 5f;
        playPauseDrawable.barHeight = (radius * 3f / 5f) + 10;
        playPauseDrawable.barGap = radius / 5f;
        playPauseDrawable.invalidateSelf();

        playPauseDrawable.setBounds(0, 0, viewWidth, viewHeight);
    }

    @Override public void onSizeChanged(int w, int h,
                                        int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        playPauseDrawable.setBounds(0, 0, w, h);
        viewWidth = w;
        viewHeight = h;
        // The oval outline, together with setClipToOutline, cuts the view and everything drawn in
        // it to a circle the size of the view.
        setOutlineProvider(new ViewOutlineProvider() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Drawing order: the filled circle first, then the track, then the progress arc, and the
        // drawable on top.
        float centerX = viewWidth / 2f;
        float centerY = viewHeight / 2f;
        fillPaint.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, fillPaint);

        // Both arcs start at 145 degrees, measured clockwise from the right, and the track spans
        // 250 degrees, leaving a 110-degree gap centred at the bottom.
        canvas.drawArc(arcBounds, 145, 250, false, strokePaint);
        // The sweep is clamped to between 0.01 and 250 degrees. Progress beyond duration stops at
        // the full track, and a progress of zero still draws a sliver.
        canvas.drawArc(arcBounds, 145, Math.max(.01f, Math.min(250f, (250f * progress) / duration)), false, progressPaint);

        playPauseDrawable.draw(canvas);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Animates the drawable from its current state to the new state.
     */
    public void toggle() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();

        // Both targets come from the drawable's state before the change. When playing, the colour
        // goes to activeColor and the state goes from 1 to 0; otherwise the colour goes to
        // secondaryColor and the state from 0 to 1. Only an end colour is given, so the colour
        // animation starts from the current value.
        ObjectAnimator colorChange = ObjectAnimator.ofInt(this, COLOR_PROPERTY,
                                                          playPauseDrawable.playing ? activeColor : secondaryColor
        );
        colorChange.setEvaluator(new ArgbEvaluator());


        ObjectAnimator animator = ObjectAnimator.ofFloat(playPauseDrawable, PlayPauseDrawable.STATE_PROPERTY,
                                                         playPauseDrawable.playing ? 1 : 0, playPauseDrawable.playing
                                                                                            ? 0
                                                                                            : 1
        );
        animator.addListener(new PlayPauseListener(playPauseDrawable));
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.setDuration(200);
        animatorSet.playTogether(colorChange, animator);
        animatorSet.start();
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The drawable is invalidated only on a real change, so repeating the same value causes no
        // redraw.
        if (playPauseDrawable.enabled != enabled) {
            playPauseDrawable.enabled = enabled;
            playPauseDrawable.invalidateSelf();
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    private void setColor(final int color) {
        this.color = color;
        invalidate();
    }

    private int getColor() {
        return color;
    }
}
