/*
 * Runs as an Observable source: it drops each solved song in the presenter's selected songs from
 * the current category's songs in progress, then completes without emitting.
 */
package songs;

import app.zendalix.SelectQuizPresenter;

import de.calvinor.introquiz.data.model.Song;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;

/** Takes the solved songs out of the current category's songs in progress. */
public final class NextSongsTask implements ObservableOnSubscribe<Object> {
    public final SelectQuizPresenter presenter;

    public NextSongsTask(SelectQuizPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        // Loops over a copy of the list, so the loop is unaffected if a removal changes
        // selectedSongs.
        for (Song song : new ArrayList<>(presenter.selectedSongs)) {
            if (song.solved) {
                presenter.currentCategory.removeSongInProgress(song);
            }
        }
        emitter.onComplete();
    }
}
