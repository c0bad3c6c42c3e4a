// Stands for Compose for Android's AndroidCompositionLocals_androidKt, which the desktop lacks: LocalContext (the
// files read it by its short field b). ComposeView provides it around its content.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

@JvmField
val b: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { error("CompositionLocal LocalContext not present") }

val LocalContext: ProvidableCompositionLocal<Context> get() = b
