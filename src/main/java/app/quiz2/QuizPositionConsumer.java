package app.quiz2;

import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import io.reactivex.functions.Consumer;

public final class QuizPositionConsumer implements Consumer {
    public final QuizPresenter presenter;

    @Override
    public final void accept(Object obj) {
        QuizPresenter quizPresenter = this.presenter;
        Long l = (Long) obj;

        // The emitted tick is ignored; the media player's current position is passed on as the
        // playback progress.
        quizPresenter.getView().setPlaybackProgress(quizPresenter.mediaPlayer.getCurrentPosition());
    }

    public QuizPositionConsumer(QuizPresenter quizPresenter) {
        this.presenter = quizPresenter;
    }

}
