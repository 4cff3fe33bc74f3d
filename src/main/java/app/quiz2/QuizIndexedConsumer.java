package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import mvp.QuizPresenterBase;

import io.reactivex.functions.Consumer;

/**
 * Shows each emitted notes count on the quiz screen; index holds the count before the change.
 */
public final class QuizIndexedConsumer implements Consumer {
    public final QuizPresenter presenter;
    public final int index;

    @Override
    public final void accept(Object obj) {
        QuizPresenterBase basePresenter = this.presenter;
        ((QuizScreen) basePresenter.getView()).onNotesUpdated((Integer) obj);
    }

    public QuizIndexedConsumer(QuizPresenter quizPresenter, int index) {
        this.presenter = quizPresenter;
        this.index = index;
    }

}
