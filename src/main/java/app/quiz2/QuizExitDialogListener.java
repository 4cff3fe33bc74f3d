/*
 * Click handler for a quiz dialog: whichever button is clicked, it cancels the presenter's speed
 * answer and then dismisses the dialog.
 */
package app.quiz2;

import android.content.DialogInterface;

import de.calvinor.introquiz.presentation.quiz.QuizActivity;

public final class QuizExitDialogListener implements DialogInterface.OnClickListener {
    public final QuizActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        activity.presenter.cancelSpeedAnswer();
        dialogInterface.dismiss();
    }

    public QuizExitDialogListener(QuizActivity quizActivity) {
        this.activity = quizActivity;
    }
}
