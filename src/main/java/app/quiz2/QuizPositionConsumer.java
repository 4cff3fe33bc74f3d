package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.functions.Consumer;

public final class QuizPositionConsumer implements Consumer {
    public final QuizPresenter presenter;

    @Override
    public final void accept(Object obj) {
        // The emitted tick is ignored; the media player's current position is passed on as the
        // playback progress.
        presenter.getView().setPlaybackProgress(presenter.mediaPlayer.getCurrentPosition());
    }

    public QuizPositionConsumer(QuizPresenter quizPresenter) {
        this.presenter = quizPresenter;
    }

}
