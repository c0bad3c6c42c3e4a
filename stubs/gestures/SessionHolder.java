// Stands for foundation.gestures' scroll scope holder as UiActionLambda kind 10 reads it: session. The served
// scrollable keeps its own.
package gestures;

public abstract class SessionHolder {
    public Session session;
}
