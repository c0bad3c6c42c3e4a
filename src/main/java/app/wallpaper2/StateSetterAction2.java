/*
 * When invoked, writes three state holders in a fixed order: the entry's package name, the stored
 * count, then false.
 */
package app.wallpaper2;

import app.installer.AppEntry;

public final class StateSetterAction2 implements l3.a_2 {

    public final AppEntry source;
    public final int count;
    public final A.l0_2 titleState;
    public final A.l0_2 countState;
    public final A.l0_2 enabledState;

    public StateSetterAction2(AppEntry source, int count, A.l0_2 titleState, A.l0_2 countState, A.l0_2 enabledState) {
        this.source = source;
        this.count = count;
        this.titleState = titleState;
        this.countState = countState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object b() {
        Object bool;
        String pkg = source.packageName;
        titleState.setValue(pkg);
        // The count is boxed to Integer before being stored. Each call writes the same three
        // values, so repeated calls leave the same result.
        Integer countValue = count;
        countState.setValue(countValue);
        bool = Boolean.FALSE;
        enabledState.setValue(bool);
        return W2.o_2.a;
    }
}
