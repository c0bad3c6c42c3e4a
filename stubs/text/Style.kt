// Stands for androidx.compose.ui.text.SpanStyle under an invented name, built as SpanStyle's constructor with defaults
// is (a set mask bit takes the parameter's default); real = the served SpanStyle. Colours and text units packed; the
// font style, synthesis and baseline shift (value classes) come boxed, so Java sees the constructor.
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

class Style(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, mask: Int,
) {
    @JvmField
    val real: SpanStyle = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else u0.L_2.textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight,
        fontStyle = if (mask and 8 != 0) null else fontStyle as FontStyle?,
        fontSynthesis = if (mask and 0x10 != 0) null else fontSynthesis as FontSynthesis?,
        fontFamily = if (mask and 0x20 != 0) null else fontFamily,
        fontFeatureSettings = if (mask and 0x40 != 0) null else fontFeatureSettings,
        letterSpacing = if (mask and 0x80 != 0) TextUnit.Unspecified else u0.L_2.textUnit(letterSpacing),
        baselineShift = if (mask and 0x100 != 0) null else baselineShift as BaselineShift?,
        textGeometricTransform = if (mask and 0x200 != 0) null else textGeometricTransform,
        localeList = if (mask and 0x400 != 0) null else localeList,
        background = if (mask and 0x800 != 0) Color.Unspecified else Color(background.toULong()),
        textDecoration = if (mask and 0x1000 != 0) null else textDecoration,
        shadow = if (mask and 0x2000 != 0) null else shadow,
    )

    override fun equals(other: Any?): Boolean = other is Style && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
