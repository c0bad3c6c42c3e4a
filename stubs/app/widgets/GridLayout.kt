// Forwards to foundation.lazy's LazyRow under the name ScreenComposablesKt gives it: lazyGrid(modifier, state,
// contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled, overscrollEffect,
// content) (not reversed); the content gets the files' list scope (lists.Bundle2).
package app.widgets

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object GridLayout {
    @JvmStatic
    @Composable
    fun lazyGrid(
        modifier: Modifier,
        state: LazyListState?,
        contentPadding: PaddingValues,
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean,
        overscrollEffect: OverscrollEffect?,
        content: Function1<Any?, Any?>,
    ) {
        LazyRow(
            modifier,
            state ?: rememberLazyListState(),
            contentPadding,
            false,
            horizontalArrangement,
            verticalAlignment ?: Alignment.Top,
            flingBehavior ?: ScrollableDefaults.flingBehavior(),
            userScrollEnabled,
            overscrollEffect ?: rememberOverscrollEffect(),
        ) { content.invoke(lists.Bundle2(this)) }
    }
}
