package injection;

/**
 * The injector type under the name the select-quiz screen gives it.
 */
public interface PresenterContract extends base.PresenterContract {
}
