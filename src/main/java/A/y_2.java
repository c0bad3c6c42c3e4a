// R8 lambda group of two-argument callbacks (Function2), one case per kind; built by AppShelfKt.
package A;

import android.content.Context;

import com.talrora.app.MainActivity;

import app.home.LauncherViewModel;
import app.installer.ApkDownloadTask;
import app.installer.AppEntry;
import app.installer.InstallMethod;
import app.installer.PushInstaller;
import app.media.CatalogEditTask;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class y_2 implements l3.e_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public y_2(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object g(Object p1, Object p2) {
        switch (kind) {
            case 2: {
                // The open folder's tiles are reordered: the moved key goes next to the other one,
                // inside that folder only (CatalogEditTask's mode 1 on the view model's layout).
                if (first == null) {
                    return kotlin.Unit.INSTANCE;
                }
                LauncherViewModel vm = (LauncherViewModel) second;
                new CatalogEditTask(new FunctionReferenceImpl(0, vm, LauncherViewModel.class, "rebuildLayout",
                        "rebuildLayout()V", 0), (String) p1, (String) p2, 1).b();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // An install-method row of a push app's menu (InstallMethodAction: the app's key and
                // the chosen method): the app's APK is installed with that method on the push
                // install's thread (ApkDownloadTask), which fetches it first only when it is not
                // there. The composition's context is the home (MainActivity).
                Context context = (Context) second;
                AppEntry entry = ((MainActivity) context).getViewModel().findEntry((String) p1);
                if (entry != null) {
                    String pkg = PushInstaller.toPushKey(entry.packageName);
                    Thread thread = new Thread(new ApkDownloadTask(context.getApplicationContext(), pkg, entry.pushDownloadUrl,
                            PushInstaller.jobCounter.incrementAndGet(), entry, (InstallMethod) p2), "push-apk-" + pkg);
                    thread.setDaemon(true);
                    thread.start();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
