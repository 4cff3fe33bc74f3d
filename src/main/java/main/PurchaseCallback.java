package main;

import io.reactivex.functions.Consumer;

/** Counts the main menu's notes up from the old number to the new one the wallet now holds. */
public final class PurchaseCallback implements Consumer<Integer> {

    public final MainPresenter presenter;
    public final int oldNotes;

    public PurchaseCallback(MainPresenter presenter, int oldNotes) {
        this.presenter = presenter;
        this.oldNotes = oldNotes;
    }

    @Override
    public void accept(Integer notes) {
        // Needs an attached screen, because getView() is null while detached.
        presenter.getView().animateNotes(oldNotes, notes);
    }
}
