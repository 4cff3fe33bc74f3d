/*
 * Consumer for reloaded songs in progress. It ignores the emitted list and has the presenter
 * re-mark solved songs and update the next-songs button.
 */
package app.zendalix;

import io.reactivex.functions.Consumer;

public final class SongsLoadedConsumer implements Consumer {
    public final SelectQuizPresenter presenter;

    public SongsLoadedConsumer(SelectQuizPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object songs) {
        SelectQuizPresenter target = this.presenter;
        target.showMissingSongs();
    }
}
