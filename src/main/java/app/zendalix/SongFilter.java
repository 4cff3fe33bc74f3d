/*
 * Predicate for the presenter's open-song flow. It keeps a song only if it is unsolved and not
 * already in selectedSongs, reading that list at each test, so songs added while the flow runs are
 * excluded afterwards.
 */
package app.zendalix;

import de.calvinor.introquiz.data.model.Song;

import io.reactivex.functions.Predicate;

/**
 * Accepts songs that are not solved and not selected yet.
 */
public final class SongFilter implements Predicate {
    public final SelectQuizPresenter presenter;

    public SongFilter(SelectQuizPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean test(Object value) {
        SelectQuizPresenter target = this.presenter;
        Song song = (Song) value;
        return !song.solved && !target.selectedSongs.contains(song);
    }
}
