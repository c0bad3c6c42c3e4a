// Stands for kotlinx.coroutines.Dispatchers.Main under the name the files give it.
package app.dispatch;

public final class MainDispatcher {
    public static final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();

    private MainDispatcher() {
    }
}
