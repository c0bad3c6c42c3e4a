// Forwards to the Compose runtime statics R8 merged into one class (A.b_2) under the readable names the files give
// them: stateOf/mutableStateOf/createState/rememberState = mutableStateOf (structural policy), set/update/updateNode =
// Updater.set, launchedEffect/effect = LaunchedEffect(key), createCompositionCoroutineScope = rememberCoroutineScope's
// scope, updateChangedFlags/updateFlags = updateChangedFlags, frameClock = a context's monotonicFrameClock,
// observeSource = snapshotFlow, DEFAULT_SCOPE = the DisposableEffectScope a DisposableEffect block gets.
package app.main;

import androidx.compose.runtime.MonotonicFrameClock;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;

public final class ComposeHelper {
    public static final DisposableScope DEFAULT_SCOPE = A.S_2.INSTANCE;

    private ComposeHelper() {
    }

    public static MutableStateValue stateOf(Object value) {
        return new MutableStateValue(value);
    }

    public static MutableStateValue mutableStateOf(Object value) {
        return new MutableStateValue(value);
    }

    public static MutableStateValue createState(Object value) {
        return new MutableStateValue(value);
    }

    public static MutableStateValue rememberState(Object value) {
        return new MutableStateValue(value);
    }

    public static void set(androidx.compose.runtime.Composer composer, Object value, Object setter) {
        A.b_2.x(composer, value, setter);
    }

    public static void update(androidx.compose.runtime.Composer composer, Object value, Object setter) {
        A.b_2.x(composer, value, setter);
    }

    public static void updateNode(androidx.compose.runtime.Composer composer, Object value, Object setter) {
        A.b_2.x(composer, value, setter);
    }

    public static void launchedEffect(androidx.compose.runtime.Composer composer, Object key, Object block) {
        A.b_2.f(composer, key, block);
    }

    public static void effect(androidx.compose.runtime.Composer composer, Object key, Object block) {
        A.b_2.f(composer, key, block);
    }

    public static w3.z_2 createCompositionCoroutineScope(androidx.compose.runtime.Composer composer) {
        return A.b_2.l(composer);
    }

    public static int updateChangedFlags(int flags) {
        return A.b_2.A(flags);
    }

    public static int updateFlags(int flags) {
        return A.b_2.A(flags);
    }

    public static MonotonicFrameClock frameClock(CoroutineContext context) {
        return A.b_2.p(context);
    }

    public static Flow<Object> observeSource(Object block) {
        return A.b_2.y(block);
    }
}
