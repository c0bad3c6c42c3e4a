// Stands for the holder DisposeAction kind 5 releases: the snapshot observer's handle, unlinked (handle = null) after
// it is deactivated; no file creates that kind.
package u;

public class ReleaseTarget {
    public app.main.ObserverHandle handle;
}
