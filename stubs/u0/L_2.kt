// Forwards to androidx.compose.ui.text.TextStyle (final, so the files' lines hold the served TextStyle itself):
// a = copy$default as R8 shortened it, (style, color, fontSize, fontWeight, letterSpacing, shadow, textAlign, mask);
// a set mask bit keeps the style's own value (bit 1 color, 2 fontSize, 4 fontWeight, 0x80 letterSpacing, 0x2000
// shadow, 0x8000 textAlign). Colours and text units are packed longs, the shadow the files' T.P_2.
package u0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object L_2 {
    @JvmStatic
    fun a(
        style: TextStyle,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        shadow: T.P_2?,
        textAlign: Int,
        mask: Int,
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) style.fontSize else textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        letterSpacing = if (mask and 0x80 != 0) style.letterSpacing else textUnit(letterSpacing),
        shadow = if (mask and 0x2000 != 0) style.shadow else shadow?.real,
        textAlign = if (mask and 0x8000 != 0) style.textAlign else textAlign(textAlign),
    )

    /** The style's fontSize as a packed TextUnit (what the files read as style.a.b: spanStyle.fontSize). */
    @JvmStatic
    fun fontSize(style: TextStyle): Long = packed(style.fontSize)

    /** A TextUnit's packed long: the unit in bits 32-39 (0 unspecified, 1 sp, 2 em), the value's float bits low. */
    @JvmStatic
    fun packed(unit: TextUnit): Long {
        val type = when {
            unit.isSp -> 0x100000000L
            unit.isEm -> 0x200000000L
            else -> 0L
        }
        return type or (unit.value.toRawBits().toLong() and 0xffffffffL)
    }

    /** A TextUnit from its packed long: the unit in bits 32-39 (1 sp, 2 em), the value's float bits low. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xff00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** TextAlign's values: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
    @JvmStatic
    fun textAlign(value: Int): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
