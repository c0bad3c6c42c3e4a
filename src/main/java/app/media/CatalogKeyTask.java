/*
 * Defers one LauncherViewModel action until b() runs, taking the view model from owner's bound
 * receiver. Mode 0 inserts key into the layout, mode 1 hides it, mode 2 refreshes packages without
 * passing key on, and any other mode dissolves the folder whose id is key.
 */
package app.media;

import kotlin.jvm.internal.FunctionReference;

import app.home.LauncherViewModel;

public final class CatalogKeyTask implements l3.a_2 {
    public final int mode;
    public final FunctionReference owner;
    public final String key;

    public CatalogKeyTask(FunctionReference owner, String key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                FunctionReference owner = this.owner;
                owner.getClass();
                String key = this.key;
                m3.i_2.e(key, "key");
                ((LauncherViewModel) owner.getBoundReceiver()).insertIntoLayout(key);
                break;
            case 1:
                FunctionReference owner2 = this.owner;
                owner2.getClass();
                String key2 = this.key;
                m3.i_2.e(key2, "key");
                ((LauncherViewModel) owner2.getBoundReceiver()).hideItem(key2);
                break;
            case 2:
                FunctionReference owner3 = this.owner;
                owner3.getClass();
                String key3 = this.key;
                m3.i_2.e(key3, "key");
                ((LauncherViewModel) owner3.getBoundReceiver()).refreshPackages();
                break;
            default:
                FunctionReference owner4 = this.owner;
                owner4.getClass();
                String key4 = this.key;
                m3.i_2.e(key4, "id");
                ((LauncherViewModel) owner4.getBoundReceiver()).dissolveFolder(key4);
                break;
        }
        return W2.o_2.a;
    }
}
