// Stand-in for Play services' Task, as far as a continuation reads it.
package tasks;

public interface AsyncResult {
    boolean isSuccessful();

    Exception getException();
}
