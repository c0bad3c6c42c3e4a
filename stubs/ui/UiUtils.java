// Forwards to foundation.layout's RowScope.weight under the name PressableRowContent gives it: textModifier() =
// Modifier.weight(1f) in a Row (app.animation.TextDefaults.rowWeight).
package ui;

public final class UiUtils {
    private UiUtils() {
    }

    public static M.m_2 textModifier() {
        return app.animation.TextDefaults.rowWeight();
    }
}
