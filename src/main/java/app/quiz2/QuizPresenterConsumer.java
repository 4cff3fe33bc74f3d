/*
 * Stores each emitted AdResult on the presenter as pendingAdResult and shows it at once if a view
 * is attached; with no view it stays stored, and a newer result replaces it.
 */
package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import ads.AdResult;

import io.reactivex.functions.Consumer;

public final class QuizPresenterConsumer implements Consumer {
    public final QuizPresenter presenter;

    @Override
    public final void accept(Object obj) {
        QuizPresenter quizPresenter = this.presenter;
        quizPresenter.pendingAdResult = (AdResult) obj;
        if (quizPresenter.getView() != null) {
            quizPresenter.showPendingAdResult();
        }
    }

    public QuizPresenterConsumer(QuizPresenter quizPresenter) {
        this.presenter = quizPresenter;
    }
}
