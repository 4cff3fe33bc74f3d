/*
 * Rx consumer for songs, with two uses chosen by kind. Kind 0 makes the emitted song the
 * QuizPresenter's current song; any other kind adds the song to a SelectQuizPresenter's selection
 * and to its current category's in-progress lists.
 */
package app.quiz2;

import app.zendalix.SelectQuizPresenter;

import de.calvinor.introquiz.data.model.Category;
import de.calvinor.introquiz.data.model.Song;
import de.calvinor.introquiz.presentation.quiz.QuizPresenter;

import timber.log.Timber;

import mvp.BasePresenter;

import io.reactivex.functions.Consumer;

public final class QuizSongConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((QuizPresenter) this.target).currentSong = (Song) obj;
                Timber.d("Starting quiz with song: %s", new Object[]{(Song) obj});
                return;
            default:
                SelectQuizPresenter selectQuizPresenter = (SelectQuizPresenter) this.target;
                Song song = (Song) obj;
                // Caps the selection at three: with two songs selected a third is added, and every
                // later song is dropped. Duplicates are not checked, so the same song can be added
                // twice.
                if (selectQuizPresenter.selectedSongs.size() < 3) {
                    Timber.d("Adding a new song to songs in progress: %s", song);
                    selectQuizPresenter.selectedSongs.add(song);
                    Category category = selectQuizPresenter.currentCategory;
                    category.songsInProgress.add(song);
                    category.songIdsInProgress.add(song.id);
                    return;
                }
                return;
        }
    }

    public QuizSongConsumer(BasePresenter presenter, int kind) {
        this.kind = kind;
        this.target = presenter;
    }
}
