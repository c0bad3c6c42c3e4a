package app.media;

import app.home.LauncherViewModel;

/**
 * One task type for single-key layout actions chosen by mode: remove from folder, hide, refresh,
 * or, for any other mode, delete the folder whose id is key.
 */
public final class CatalogKeyTask implements l3.a_2 {
    public final int mode;
    public final A.I_2 owner;
    public final String key;

    public CatalogKeyTask(A.I_2 owner, String key, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                A.I_2 owner = this.owner;
                owner.getClass();
                String key = this.key;
                m3.i_2.e(key, "key");
                ((LauncherViewModel) owner.i_3).removeFromFolder(key);
                break;
            case 1:
                A.I_2 owner2 = this.owner;
                owner2.getClass();
                String key2 = this.key;
                m3.i_2.e(key2, "key");
                ((LauncherViewModel) owner2.i_3).hideEntry(key2);
                break;
            case 2:
                A.I_2 owner3 = this.owner;
                owner3.getClass();
                String key3 = this.key;
                m3.i_2.e(key3, "key");
                ((LauncherViewModel) owner3.i_3).refreshEntry(key3);
                break;
            default:
                A.I_2 owner4 = this.owner;
                owner4.getClass();
                String key4 = this.key;
                m3.i_2.e(key4, "id");
                ((LauncherViewModel) owner4.i_3).deleteFolder(key4);
                break;
        }
        return W2.o_2.a;
    }
}
