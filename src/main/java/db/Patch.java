package db;

/** The content patch a song or category belongs to. */
public enum Patch {
    /**
     * The one patch, so every patch value is BASE.
     */
    BASE
}
