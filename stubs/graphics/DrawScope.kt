// Stands for Compose's DrawScope under an invented name (no members of its own).
package graphics

interface DrawScope : androidx.compose.ui.graphics.drawscope.DrawScope
