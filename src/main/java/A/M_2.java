// R8 lambda of a focus-properties block (Function1 on FocusProperties), built by AppShelfKt.
package A;

import androidx.compose.runtime.State;

import java.util.HashMap;
import java.util.List;

import app.installer.AppEntry;

public final class M_2 implements l3.c_2 {
    public final List tiles;
    public final int columns;
    public final State focusedPackage;
    public final HashMap focusRequesters;

    public M_2(List tiles, int columns, State focusedPackage, HashMap focusRequesters) {
        this.tiles = tiles;
        this.columns = columns;
        this.focusedPackage = focusedPackage;
        this.focusRequesters = focusRequesters;
    }

    @Override
    public Object a(Object arg) {
        // The status row: Down goes back to the tile that had focus, or to the first tile; none
        // when the shelf is empty.
        if (tiles.isEmpty()) {
            return kotlin.Unit.INSTANCE;
        }
        Object focused = focusedPackage.getValue();
        AppEntry target = (AppEntry) tiles.get(0);
        for (Object tile : tiles) {
            if (((AppEntry) tile).packageName.equals(focused)) {
                target = (AppEntry) tile;
                break;
            }
        }
        ((R.n_2) arg).real.setDown(app.wallpaper2.AppShelfKt.focusRequesterFor(target.packageName, focusRequesters));
        return kotlin.Unit.INSTANCE;
    }
}
