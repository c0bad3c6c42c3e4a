package app.cards;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

import app.icons.AppColors;
import app.icons.Typography;
import app.installer.AppEntry;
import app.main.Composer;

/**
 * R8 lambda group of card contents (pressable content: scope, press state, composer, changed); kind 1
 * (VisibilityContent, the hidden-apps sheet): the app's picture in its bordered box with its name
 * under it.
 */
public final class CardContent implements l3.g_2.ByInvoke {
    public final int kind;
    public final Object target;

    public CardContent(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object scope, Object pressState, Object composerArg, Object changedArg) {
        if (kind != 1) {
            throw new IllegalStateException("kind " + kind);
        }
        AppEntry entry = (AppEntry) target;
        ColumnKt.Column(androidx.compose.ui.Modifier.Companion, Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getCenterHorizontally(), (columnScope, composer, changed) -> {
                    A.v_2 c = Composer.of(composer);
                    app.wallpaper2.AppMenus.appIconItem(entry, false, androidx.compose.foundation.layout.d_2.h(M.j_2.a, 160, 90), c, 0);
                    n.H_2.b(entry.label, null, u0.L_2.a(Typography.caption, AppColors.textNormal, 0L, null, 0L, null, 0, 16777214),
                            2, false, 1, 0, c, 1597440, 938);
                    return kotlin.Unit.INSTANCE;
                }, Composer.real(composerArg), 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
