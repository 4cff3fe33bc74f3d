package mvp;

/**
 * What every screen offers its presenter.
 */
public interface ScreenBase {

    /** Shows the player's current notes. */
    void onNotesUpdated(int amount);
}
