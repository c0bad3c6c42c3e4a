package app.home;

import kotlin.coroutines.Continuation;

/**
 * Keyed on the push installer's revision (PushInstaller.revision): a push app's download or install moved on, so the
 * home rebuilds its tiles with the new state.
 */
public final class SelectionSyncEffect implements l3.e_2 {
    public final int revision;
    public final LauncherViewModel vm;

    public SelectionSyncEffect(int revision, LauncherViewModel vm, Continuation completion) {
        this.revision = revision;
        this.vm = vm;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        this.vm.rebuildLayout();
        return W2.o_2.a;
    }
}
