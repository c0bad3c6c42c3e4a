package app.ui.screen;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.functions.Function4;
import app.main.Composer;
import app.storage.CacheUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * ScreenComposablesKt.StorageInfoCard's card content: the cache's size as one row; pressing it
 * clears the app's cache off the main thread, and the raised counter makes the card load the size
 * again.
 */
public final class InstallPrefs implements l3.g_2.ByInvoke {
    public final String title;
    public final CoroutineScope scope;
    public final Context context;
    public final String sizeLabel;
    public final MutableState refreshCounter;

    public InstallPrefs(String title, CoroutineScope scope, Context context, String sizeLabel, MutableState refreshCounter) {
        this.title = title;
        this.scope = scope;
        this.context = context;
        this.sizeLabel = sizeLabel;
        this.refreshCounter = refreshCounter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object columnScope, Object setHint, Object composer, Object changed) {
        app.functions.Action clear = () -> {
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> {
                CacheUtils.clearAppCache(context);
                refreshCounter.setValue(((Number) refreshCounter.getValue()).intValue() + 1);
                return kotlin.Unit.INSTANCE;
            });
            return kotlin.Unit.INSTANCE;
        };
        ScreenComposablesKt.OptionRow(sizeLabel, false, null, clear, Composer.of(composer), 0, 4);
        return kotlin.Unit.INSTANCE;
    }
}
