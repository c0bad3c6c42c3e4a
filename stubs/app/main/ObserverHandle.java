// Stands for the snapshot observer's handle as DisposeAction kind 5 releases it: active, cleared before the handle is
// unlinked.
package app.main;

public class ObserverHandle {
    public boolean active = true;
}
