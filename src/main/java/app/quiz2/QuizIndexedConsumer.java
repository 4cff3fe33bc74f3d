package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.functions.Consumer;

/**
 * Shows each emitted notes count on the quiz screen; index holds the count before the change.
 */
public final class QuizIndexedConsumer implements Consumer {
    public final QuizPresenter presenter;
    public final int index;

    @Override
    public final void accept(Object obj) {
        presenter.getView().onNotesUpdated((Integer) obj);
    }

    public QuizIndexedConsumer(QuizPresenter quizPresenter, int index) {
        this.presenter = quizPresenter;
        this.index = index;
    }

}
