package app.offers.ui;

import androidx.compose.runtime.MutableState;

import app.wallpaper2.Screen;

/**
 * R8 lambda group of back actions; kind 2 (AppMenus' app menu): Back from the install-method page
 * returns to the menu's main page, unless the menu opened on that page; otherwise the menu closes.
 */
public final class MenuBackAction implements l3.a_2 {
    public final int kind;
    public final l3.a_2 onDismiss;
    public final MutableState mode;
    public final boolean startInInstallMethod;

    public MenuBackAction(int kind, l3.a_2 onDismiss, MutableState mode, boolean startInInstallMethod) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.mode = mode;
        this.startInInstallMethod = startInInstallMethod;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object b() {
        switch (kind) {
            case 2:
                if (mode.getValue() == Screen.InstallMethod && !startInInstallMethod) {
                    mode.setValue(Screen.Main);
                } else {
                    onDismiss.b();
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
