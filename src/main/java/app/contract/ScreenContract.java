package app.contract;

/**
 * The purchase listener, under the name the quiz screen gives it.
 */
public interface ScreenContract extends contract.ScreenContract {
}
