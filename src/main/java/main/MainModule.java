package main;

/** The main menu's screen, handed to what the injector builds for it. */
public final class MainModule {

    /**
     * Given to the billing manager that the injector creates.
     */
    public final MainView screen;

    public MainModule(MainView screen) {
        this.screen = screen;
    }
}
