package main;

import menu.MenuView;

import ads.AdResult;
import contract.ScreenContract;
import mvp.ScreenBase;

/** The main menu as its presenter sees it. */
public interface MainView extends ScreenBase, ScreenContract, MenuView {

    /** Shows the notes of the presenter's wallet. */
    void updateNotesText();

    /** Opens the earn-notes dialog. */
    void showEarnNotesDialog();

    /**
     * Counts the shown notes from old to new, for example after an ad reward.
     */
    void animateNotes(int oldNotes, int newNotes);

    void showAdResult(AdResult result);
}
