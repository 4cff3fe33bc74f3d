package app.quiz2;

import app.animation.GdprConsentDialog;
import app.animation.NotEnoughNotesDialog;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;
import io.reactivex.functions.Action;

/**
 * handleChoice and run expect different target types: a NotEnoughNotesDialog and a QuizPresenter.
 */
public final class ConsentDialogHandler implements Action {

    public final Object target;

    public ConsentDialogHandler(Object target) {

        this.target = target;
    }

    public Object handleChoice(Object value) {
        NotEnoughNotesDialog dialog = (NotEnoughNotesDialog) this.target;
        GdprConsentDialog.ConsentChoice choice = (GdprConsentDialog.ConsentChoice) value;
        // Ordinal 0 only dismisses; 1 and 2 save their consent flag before notifying, so the
        // stored choice exists first.
        int ordinal = choice.ordinal();
        if (ordinal == 0) {
            dialog.dismiss();
        } else if (ordinal == 1) {
            dialog.prefs.edit().putBoolean("consent_personalized", true).apply();
            dialog.onConsentGiven(true);
        } else if (ordinal == 2) {
            dialog.prefs.edit().putBoolean("consent_non_personalized", true).apply();
            dialog.onConsentGiven(false);
        }
        // Always returns null.
        return null;
    }

    @Override
    public void run() {
        QuizPresenter presenter = (QuizPresenter) this.target;
        presenter.getView().showQuizFailed(presenter.currentSong);
    }
}
