/*
 * Presenter contract binding QuizActivity to QuizPresenter, with an added getter for a
 * DialogBuilder.
 */
package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizActivity;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import base.PresenterContract;
import dialogs.DialogBuilder;

public interface QuizScreenProvider extends PresenterContract<QuizActivity, QuizPresenter> {

	DialogBuilder getDialogBuilder();
}
