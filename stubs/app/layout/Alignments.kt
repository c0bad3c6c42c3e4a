// Forwards to ui's Alignment constants under the names MediaCard gives them: center = Center, start = Start,
// boxStart = TopStart (the thumbnail box), badgeCorner = TopEnd (the selection badge), iconCorner = BottomStart (the
// play icon).
package app.layout

object Alignments {
    @JvmField
    val center: Alignment = AlignmentOf(androidx.compose.ui.Alignment.Center)

    @JvmField
    val start: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start

    @JvmField
    val boxStart: Alignment = AlignmentOf(androidx.compose.ui.Alignment.TopStart)

    @JvmField
    val badgeCorner: Alignment = AlignmentOf(androidx.compose.ui.Alignment.TopEnd)

    @JvmField
    val iconCorner: Alignment = AlignmentOf(androidx.compose.ui.Alignment.BottomStart)
}
