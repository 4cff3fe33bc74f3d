package app.zendalix;

public final class SongsLoadedConsumer implements o7.c_2 {
    public final SelectQuizPresenter presenter;

    public SongsLoadedConsumer(SelectQuizPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void d(Object songs) {
        SelectQuizPresenter target = this.presenter;
        // The loaded songs are ignored; the presenter reads its own selectedSongs.
        target.showMissingSongs();
    }
}
