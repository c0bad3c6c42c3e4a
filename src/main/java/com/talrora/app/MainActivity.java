package com.talrora.app;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.UserManager;
import android.util.Log;

import androidx.compose.ui.geometry.Rect;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.aerial.settings.AerialSettings;
import app.home.ControlCenter;
import app.home.LauncherViewModel;
import app.home.NetworkChangeCallback;
import app.home.Screen;
import app.home.StateResetReceiver;
import app.home.SystemEventReceiver;
import app.home.Wallpaper;
import app.installer.AppEntry;
import app.media.WallpaperRepository;
import app.remote.RemoteServer;
import app.update.AppUpdater;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import com.talrora.app.guard.HomeGuardService;

/**
 * The Compose part's launcher home. Its view model comes through the lazy x; once the
 * user is unlocked, initialize registers the receivers and callbacks of app/home. Its Compose content joins later.
 */
public class MainActivity extends Activity implements ViewModelStoreOwner {
    /** The activity in front, or null (HomeGuardService; RemoteServer's keys go to it, its activityRef). */
    public static MainActivity foregroundActivity;
    public static boolean dreamDisabled;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ViewModelStore viewModelStore = new ViewModelStore();
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Lazy<LauncherViewModel> x = LazyKt.lazy(() -> (LauncherViewModel) ViewModelProvider.create(viewModelStore, new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
            return (T) new LauncherViewModel(getApplication());
        }
    }, CreationExtras.Empty.INSTANCE).get((KClass) Reflection.getOrCreateKotlinClass(LauncherViewModel.class)));
    private final List<BroadcastReceiver> receivers = new ArrayList<>();
    private NetworkChangeCallback networkCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserManager userManager = getSystemService(UserManager.class);
        if (userManager == null || userManager.isUserUnlocked()) {
            initialize(savedInstanceState);
        } else {
            // Before the first unlock (direct boot) the settings can't be read: kind 2 initializes on unlock.
            register(new SystemEventReceiver(this, 2), new IntentFilter(Intent.ACTION_USER_UNLOCKED));
        }
        openPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openPage(intent);
    }

    /**
     * The page the phone's remote asks for (RemoteServer.openPage: BootReceiverRestore kind 6 starts this activity with
     * it in its "page" extra): the screen of that name, as its tile or the control center opens it; update opens the
     * control center's Update page and runs the update check, as StateUpdateAction kind 0 does. system, card and device
     * name no screen of this home.
     */
    private void openPage(Intent intent) {
        String page = intent == null ? null : intent.getStringExtra("page");
        if (page == null) {
            return;
        }
        LauncherViewModel viewModel = getViewModel();
        switch (page) {
            case "personalize":
                viewModel.overlayState.setValue(new Wallpaper(false));
                break;
            case "quick":
                viewModel.openQuickFolder();
                break;
            case "member":
                viewModel.overlayState.setValue(new ControlCenter(Screen.Member, 2));
                break;
            case "update":
                viewModel.overlayState.setValue(new ControlCenter(Screen.Update, 2));
                AppUpdater.INSTANCE.checkForUpdates(true, true);
                break;
            default:
                Log.i("MainActivity", "no screen for the page " + page);
        }
    }

    /**
     * Loads the settings, the wallpapers, the diagnostics log, the weather, the updater and the view model, refreshes what
     * is due, checks for an update and the licence, and registers for package, screen, volume, date and network changes.
     */
    public void initialize(Bundle savedInstanceState) {
        AerialSettings.loadSettings(this);
        WallpaperRepository.init(this);
        app.diagnostics.DiagLog.init(this);
        app.weather.WeatherRepository.INSTANCE.init(this);
        app.update.AppUpdater.INSTANCE.init(this);
        getViewModel();
        // The stored tile pictures load off the main thread (BackgroundTask kind 1 takes the activity).
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new app.home.BackgroundTask(1, this).run((kotlin.coroutines.Continuation) cont));
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packages.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packages.addDataScheme("package");
        register(new SystemEventReceiver(this, 0), packages);
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_USER_PRESENT);
        register(new SystemEventReceiver(this, 1), screen);
        IntentFilter volume = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        volume.addAction("android.media.STREAM_MUTE_CHANGED_ACTION");
        register(new SystemEventReceiver(this, 3), volume);
        // A new day (or a changed clock) may bring a new daily picture and the next photo.
        IntentFilter day = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        day.addAction(Intent.ACTION_TIME_CHANGED);
        day.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        register(new StateResetReceiver(), day);
        ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
        if (connectivity != null && networkCallback == null) {
            networkCallback = new NetworkChangeCallback(this);
            connectivity.registerDefaultNetworkCallback(networkCallback);
        }
        // The start's refresh: the daily picture, the next photo and the weather, each when it is due.
        mainHandler.post(new app.home.StartupTask(0));
        // The update check (kind 1, when due) and the activation (kind 4), each asking its server in the background.
        mainHandler.post(new app.home.StartupTask(1));
        mainHandler.post(new app.home.StartupTask(4));
        // The home: the shelf (MainContentLambda kind 4 composes A.x_2 kind 4) in the host view.
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, app.main.Composer.content(
                new app.offers.ui.MainContentLambda(this, AerialSettings.shouldUseLiteEffects())));
    }

    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        receivers.add(receiver);
    }

    public final LauncherViewModel getViewModel() {
        return x.getValue();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** Starts the tile's app, growing it out of the tile's bounds. */
    public final void launchItem(AppEntry entry, Rect bounds) {
        Intent intent = entry.createLaunchIntent();
        Bundle options = bounds == null ? null : ActivityOptions.makeScaleUpAnimation(getWindow().getDecorView(),
                (int) bounds.getLeft(), (int) bounds.getTop(), (int) bounds.getWidth(), (int) bounds.getHeight()).toBundle();
        try {
            startActivity(intent, options);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("MainActivity", "can't start " + entry.packageName, e);
        }
    }

    /** Starts the intent; a missing or refused activity is logged, not thrown. */
    public final void startIntentSafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("MainActivity", "can't start " + intent, e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        foregroundActivity = this;
        RemoteServer.activityRef = new WeakReference<>(this);
        HomeGuardService.aerialInFront = true;
        // Kept past the process: the guard, bound again after Aerial died, finds it in front ("system" preferences).
        getSharedPreferences("system", 0).edit().putBoolean("home_in_front", true).apply();
        getViewModel().foregroundState.setValue(true);
    }

    @Override
    protected void onPause() {
        if (foregroundActivity == this) {
            foregroundActivity = null;
        }
        WeakReference<?> tracked = RemoteServer.activityRef;
        if (tracked != null && tracked.get() == this) {
            RemoteServer.activityRef = null;
        }
        HomeGuardService.aerialInFront = false;
        getSharedPreferences("system", 0).edit().putBoolean("home_in_front", false).apply();
        getViewModel().foregroundState.setValue(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (BroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        receivers.clear();
        if (networkCallback != null) {
            getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        if (!isChangingConfigurations()) {
            viewModelStore.clear();
        }
        super.onDestroy();
    }
}
