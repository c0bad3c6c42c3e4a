// Stands for activity-compose's ComponentActivity.setContent, which the desktop lacks: the activity's content view
// becomes a ComposeView (stubs/androidx/compose/ui/platform) holding the content. The parent composition is not used.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

fun Activity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setContent(content)
    } else {
        setContentView(ComposeView(this).apply { setContent(content) })
    }
}
