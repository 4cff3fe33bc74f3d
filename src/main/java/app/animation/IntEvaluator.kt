/*
 * Interpolates linearly between two Int animation values and rounds the result to the nearest Int.
 */
package app.animation

import android.animation.TypeEvaluator

object IntEvaluator : TypeEvaluator<Any> {
    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        val startInt = (startValue as Int).toFloat()
        // For example, fraction 0.5 from 0 to 3 gives 1.5, which rounds to 2.
        return Math.round(startInt + fraction * ((endValue as Int) - (startValue as Int)))
    }

}
