package de.calvinor.introquiz.presentation.quiz.fab;

import android.content.Context;
import android.util.AttributeSet;

import com.github.clans.fab.FloatingActionButton;

/**
 * The speed answer button: Clans' FloatingActionButton, inflated from the layout.
 */
public final class FloatingActionButtonFixed extends FloatingActionButton {

    /**
     * Only the layout constructor exists, so the button can be inflated but not built with
     * new(Context).
     */
    public FloatingActionButtonFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
