/*
 * Animation-end callback for the start buttons of SelectQuizActivity. Depending on the animated
 * view's id, it re-enables the matching start button and makes its check view invisible. It then
 * plays a 300 millisecond slide-in-from-right animation on the same view, bringing the button back
 * on screen.
 */
package app.zendalix;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import de.calvinor.introquiz.R;
import de.calvinor.introquiz.presentation.quiz_select.SelectQuizActivity;

/**
 * Re-enables the animated start button, hides its check view and slides the button back in.
 */
public final class StartQuizAnimatorCallback implements YoYo.AnimatorCallback {
    public final SelectQuizActivity activity;
    public final View view;

    public StartQuizAnimatorCallback(SelectQuizActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void call(Animator animator) {
        SelectQuizActivity quizActivity = this.activity;
        View animatedView = this.view;
        // The id picks one of three button and check-view pairs. A view with any other id skips
        // the re-enabling but still slides in.
        switch(animatedView.getId()) {
            case R.id.btn_start_quiz1:
                quizActivity.startQuiz1Button.setEnabled(true);
                quizActivity.quiz1CheckView.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_start_quiz2:
                quizActivity.startQuiz2Button.setEnabled(true);
                quizActivity.quiz2CheckView.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_start_quiz3:
                quizActivity.startQuiz3Button.setEnabled(true);
                quizActivity.quiz3CheckView.setVisibility(View.INVISIBLE);
        }

        YoYo.with(Techniques.SlideInRight).duration(300L).playOn(animatedView);
    }
}
