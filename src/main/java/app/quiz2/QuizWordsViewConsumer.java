/*
 * Appends each emitted View to the end of the activity's findWordsLayout, so views appear in
 * emission order.
 */
package app.quiz2;

import android.view.View;

import de.calvinor.introquiz.presentation.quiz.QuizActivity;

import io.reactivex.functions.Consumer;

public final class QuizWordsViewConsumer implements Consumer {
    public final QuizActivity activity;

    @Override
    public final void accept(final Object obj) {
        this.activity.findWordsLayout.addView((View) obj);
    }

    public QuizWordsViewConsumer(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }

}
