// Forwards to androidx.compose.ui.text.TextStyle's copy$default under the files' name app.textstyle.TextStyles: copy =
// u0.L_2.a (style, color, fontSize, fontWeight, letterSpacing, shadow, textAlign, mask); the result is the served
// TextStyle.
package app.textstyle;

public final class TextStyles {
    private TextStyles() {
    }

    public static androidx.compose.ui.text.TextStyle copy(androidx.compose.ui.text.TextStyle style, long color,
            long fontSize, androidx.compose.ui.text.font.FontWeight fontWeight, long letterSpacing, T.P_2 shadow,
            int textAlign, int mask) {
        return u0.L_2.a(style, color, fontSize, fontWeight, letterSpacing, shadow, textAlign, mask);
    }
}
