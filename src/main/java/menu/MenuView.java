package menu;

/**
 * A screen that can tell the player of an error.
 */
public interface MenuView {

    /**
     * Shows the error text with the given id.
     */
    void showError(int textId);
}
