// Stand-in for Play services' task Continuation.
package tasks;

public interface TaskContinuation {
    Object onFetchComplete(AsyncResult task);
}
