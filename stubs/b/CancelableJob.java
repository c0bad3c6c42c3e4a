// Stands for a job that a disposer cancels (cancel); only DisposeAction's kind 1, which no file creates, names it.
package b;

public interface CancelableJob {
    void cancel();
}
