/*
 * Runs one startup job, chosen by an integer variant, against a shared LauncherViewModel, writing
 * its state holders and often calling rebuildLayout. Variant 10 relaunches variant 9 every 3
 * seconds until sources appear, and variant 9 loads display entries on IO and publishes them only
 * while sources are still empty.
 */
package app.home

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.main.ComposeHelper
import app.main.DefaultIconSource
import app.diagnostics.DisplayEntry
import app.diagnostics.TvPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class StartupLoaderCoroutine(
    private val viewModel: LauncherViewModel,
    private val variant: Int = 11,
    // Only read by variant 11: the layout is rebuilt when this is positive.
    private val count: Int = 0
) {

    suspend fun run() {
        when (variant) {
            11 -> {
                if (count > 0 && viewModel.extraPackages.isNotEmpty()) viewModel.rebuildLayout()
            }
            10 -> {
                // Each pass launches a separate variant-9 job in viewModelScope, so loads can
                // overlap when one takes longer than 3 seconds.
                while (viewModel.getSources().isEmpty()) {
                    viewModel.viewModelScope.launch { StartupLoaderCoroutine(viewModel, 9).run() }
                    kotlinx.coroutines.delay(3000L)
                }
            }
            9 -> {
                val ctx = viewModel.getAppContext()
                val sf = withContext(Dispatchers.IO, WallpaperStateLoader(ctx, null, 1) as suspend CoroutineScope.() -> List<DisplayEntry>)
                // The second emptiness check stops a job from overwriting sources that an
                // overlapping job already filled.
                if (sf.isNotEmpty() && viewModel.getSources().isEmpty()) {
                    viewModel.sourcesState.value = sf
                    viewModel.rebuildLayout()
                }
            }
            8 -> {
                val ctx = viewModel.getAppContext()
                val (st, sc) = withContext(Dispatchers.IO, WallpaperStateLoader(ctx, null, 0) as suspend CoroutineScope.() -> Pair<TvPolicy, Float?>)
                viewModel.defaultStatusState.value = st
                viewModel.setScale(sc)
            }
            7 -> {
                val sc = withContext(Dispatchers.IO, PushAppsLoader(viewModel, null, 1) as suspend CoroutineScope.() -> Float?)
                // The scale is applied only 400 ms or more after viewModel.timestamp; a result
                // arriving 350 ms after it is dropped.
                if (SystemClock.elapsedRealtime() - viewModel.timestamp >= 400L) viewModel.setScale(sc)
            }
            6 -> {
                kotlinx.coroutines.delay(4000L)
                viewModel.toastState.value = null
            }
            // Variants 0 to 5 select DefaultIconSource 2 to 7, and collect suspends this job until
            // that flow completes.
            0, 1, 2, 3, 4, 5 -> ComposeHelper.observeSource(DefaultIconSource(2 + variant)).collect(ScreenUpdater(viewModel, variant))
        }
    }
}
