package app.wallpaper2;

/** The app menu's layout block (AppMenus.showAppActions): the menu at its tile (ShelfChromeKt.placeMenu). */
public final class MenuPlacement implements l3.f_2 {
    public final boolean compactMode;
    public final S.c_2 anchor;

    public MenuPlacement(boolean compactMode, S.c_2 anchor) {
        this.compactMode = compactMode;
        this.anchor = anchor;
    }

    @Override
    public final Object e(Object scope, Object measurable, Object constraints) {
        return ShelfChromeKt.placeMenu((i0.E_2) scope, (i0.B_2) measurable, (F0.a_2) constraints, this.compactMode,
                this.anchor);
    }
}
