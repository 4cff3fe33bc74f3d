/*
 * Shows each frame's animated value as text in the TextView; the animator must produce Int values,
 * or the cast throws.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.TextView

class CounterUpdateListener(val textView: TextView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        textView.setText("" + animatedValue)
    }

}
