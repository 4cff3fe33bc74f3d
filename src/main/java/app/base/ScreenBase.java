package app.base;

/**
 * The base screen, under the name the quiz screen gives it.
 */
public interface ScreenBase extends mvp.ScreenBase {
}
