// Stands for Compose's DrawScope under its half-readable name (toPx(dp); getDrawContext is the real one): the
// class of the files' DrawScope view (see app.draw.DrawScope, its base). A ContentDrawScope's view stays one.
package V

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope

open class DrawScope protected constructor(real: RealDrawScope) : app.draw.DrawScope(real) {
    private class Content(real: ContentDrawScope) : DrawScope(real), ContentDrawScope {
        private val content = real

        override fun drawContent() = content.drawContent()
    }

    companion object {
        @JvmStatic
        fun of(scope: RealDrawScope): DrawScope = when (scope) {
            is DrawScope -> scope
            is ContentDrawScope -> Content(scope)
            else -> DrawScope(scope)
        }
    }
}
