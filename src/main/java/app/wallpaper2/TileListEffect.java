package app.wallpaper2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;

import app.home.HomeDestination;
import app.home.HomePageState;
import app.installer.AppEntry;

/**
 * Keyed on the tile list: after the tiles change (an app added, removed or moved), the focus stays on the focused
 * tile, or the moving one while a tile is moved; when that tile is gone it goes to the tile now at the focused place.
 * Only on the home page; the focus moves a frame later, once the new tiles are placed.
 */
public final class TileListEffect implements l3.e_2 {
    public final List tiles;
    public final HomeDestination overlay;
    public final String selectedId;
    public final A.l0_2 focusedPackage;
    public final A.l0_2 focusIndex;
    public final HashMap focusRequesters;

    public TileListEffect(List tiles, HomeDestination overlay, String selectedId, A.l0_2 focusedPackage,
            A.l0_2 focusIndex, HashMap focusRequesters, Continuation completion) {
        this.tiles = tiles;
        this.overlay = overlay;
        this.selectedId = selectedId;
        this.focusedPackage = focusedPackage;
        this.focusIndex = focusIndex;
        this.focusRequesters = focusRequesters;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        if (!m3.i_2.a(this.overlay, HomePageState.INSTANCE) || this.tiles.isEmpty()) {
            return W2.o_2.a;
        }
        String wanted = this.selectedId != null ? this.selectedId : (String) this.focusedPackage.getValue();
        int index = -1;
        int position = 0;
        Iterator iterator = this.tiles.iterator();
        while (iterator.hasNext()) {
            if (m3.i_2.a(((AppEntry) iterator.next()).packageName, wanted)) {
                index = position;
                break;
            }
            position++;
        }
        if (index < 0) {
            Object stored = this.focusIndex.getValue();
            index = stored instanceof Integer ? (Integer) stored : 0;
        }
        int target = index;
        return ShelfEffects.afterFrame(() -> {
            AppShelfKt.preloadIcon(this.tiles, this.focusRequesters, target);
            return kotlin.Unit.INSTANCE;
        }, (Continuation) continuation);
    }
}
