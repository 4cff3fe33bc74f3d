/*
 * Either applies a consent choice to a dialog or shows the quiz-failed screen, depending on the
 * method used. handleChoice needs a NotEnoughNotesDialog target and run needs a QuizPresenter
 * target, because each casts the shared field.
 */
package app.quiz2;

import app.animation.GdprConsentDialog;
import app.animation.NotEnoughNotesDialog;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Action;

public final class ConsentDialogHandler implements Action {

    public final Object target;

    public ConsentDialogHandler(Object target) {

        this.target = target;
    }

    /**
     * Always returns null, and a choice that matches none of the three constants leaves both the
     * dialog and the preferences untouched.
     */
    public Object handleChoice(Object value) {
        NotEnoughNotesDialog dialog = (NotEnoughNotesDialog) this.target;
        GdprConsentDialog.ConsentChoice choice = (GdprConsentDialog.ConsentChoice) value;
        // NONE only dismisses; the other two save their consent flag before notifying, so the
        // stored choice exists first.
        if (choice == GdprConsentDialog.ConsentChoice.NONE) {
            dialog.dismiss();
        } else if (choice == GdprConsentDialog.ConsentChoice.PERSONALIZED) {
            dialog.prefs.edit().putBoolean("consent_personalized", true).apply();
            dialog.onConsentGiven(true);
        } else if (choice == GdprConsentDialog.ConsentChoice.NON_PERSONALIZED) {
            dialog.prefs.edit().putBoolean("consent_non_personalized", true).apply();
            dialog.onConsentGiven(false);
        }
        return null;
    }

    /**
     * With a QuizPresenter target, reports to the view that the presenter's current song was
     * failed.
     */
    @Override
    public void run() {
        QuizPresenter presenter = (QuizPresenter) this.target;
        presenter.getView().showQuizFailed(presenter.currentSong);
    }
}
