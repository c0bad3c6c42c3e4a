package app.home;

import com.talrora.app.MainActivity;

import app.diagnostics.InputSourcesKt;

/**
 * The activity's deferred jobs, one class, kind picks the job: 9, 10 and 11 (the network came, changed or went,
 * from NetworkChangeCallback) read the connection into the view model's network state; 12 (the screen came on,
 * from SystemEventReceiver kind 1) asks the view model to check for package changes missed while it was off.
 */
public final class LocalApkHttpServer implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public LocalApkHttpServer(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        LauncherViewModel viewModel = activity.getViewModel();
        switch (kind) {
            case 9:
            case 10:
            case 11:
                viewModel.getNetworkState().setValue(InputSourcesKt.getNetworkSource(activity));
                return;
            case 12:
                viewModel.refreshPackagesIfChanged();
                return;
            default:
                return;
        }
    }
}
