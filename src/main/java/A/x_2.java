// R8 lambda group of composable blocks (composer, changed), one case per kind.
package A;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import app.aerial2.AerialPanel;
import app.main.Composer;
import app.ui.screen.ScreenComposablesKt;

public final class x_2 implements l3.e_2 {
    public final int kind;
    public final Object target;

    /** Kind 4's callbacks, made once: launch, open, app info, uninstall, start the screensaver. */
    private Object[] callbacks;

    public x_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private static Object[] homeCallbacks(com.talrora.app.MainActivity activity) {
        l3.e_2 onLaunch = (entry, bounds) -> {
            app.installer.AppEntry tile = (app.installer.AppEntry) entry;
            if (tile.pushBadge == app.installer.InstallState2.Installed) {
                // An installed push app starts as its package: its tile's component (push/<package>) is no activity.
                app.installer.QuickLaunch.launchPackage(activity, app.installer.PushInstaller.toPushKey(tile.packageName));
            } else if (tile.pushBadge != null) {
                // Not installed (or outdated): fetched with its progress on the tile, then installed; an APK fetched
                // already opens the tile's menu on the install methods, beside the tile.
                app.installer.PushInstaller.startDownload(activity, tile, false, bounds instanceof S.c_2 ? (S.c_2) bounds : null);
            } else {
                activity.launchItem(tile,
                        bounds instanceof androidx.compose.ui.geometry.Rect ? (androidx.compose.ui.geometry.Rect) bounds : null);
            }
            return kotlin.Unit.INSTANCE;
        };
        l3.c_2 onOpen = new l3.c_2() {
            @Override
            public Object a(Object target) {
                if (target instanceof Intent) {
                    activity.startIntentSafely(((Intent) target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (target instanceof app.installer.AppEntry) {
                    activity.launchItem((app.installer.AppEntry) target, null);
                } else if (target instanceof String) {
                    Intent launch = activity.getPackageManager().getLaunchIntentForPackage((String) target);
                    if (launch != null) {
                        activity.startIntentSafely(launch);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        };
        l3.c_2 onAppInfo = new l3.c_2() {
            @Override
            public Object a(Object entry) {
                activity.startIntentSafely(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        android.net.Uri.fromParts("package", ((app.installer.AppEntry) entry).packageName, null)));
                return kotlin.Unit.INSTANCE;
            }
        };
        l3.c_2 onUninstall = new l3.c_2() {
            @Override
            public Object a(Object entry) {
                activity.startIntentSafely(new Intent(Intent.ACTION_DELETE,
                        android.net.Uri.fromParts("package", ((app.installer.AppEntry) entry).packageName, null)));
                return kotlin.Unit.INSTANCE;
            }
        };
        // The system starts its screensaver (the dream, ours when it is chosen) on request through
        // SystemUI's Somnambulator.
        l3.a_2 onStartScreensaver = () -> {
            activity.startIntentSafely(new Intent(Intent.ACTION_MAIN)
                    .setClassName("com.android.systemui", "com.android.systemui.Somnambulator"));
            return kotlin.Unit.INSTANCE;
        };
        return new Object[]{onLaunch, onOpen, onAppInfo, onUninstall, onStartScreensaver};
    }

    @Override
    public Object g(Object composerArg, Object changedArg) {
        Composer composer = Composer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        switch (kind) {
            case 8: {
                // offers/ui SettingsContent, screensaver mode System: the row's button opens the
                // system's own screensaver settings.
                Context context = (Context) target;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    app.functions.Action open = () -> {
                        Intent intent = new Intent(Settings.ACTION_DREAM_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (RuntimeException noSettings) {
                            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        return kotlin.Unit.INSTANCE;
                    };
                    AerialPanel.focusableCard(open, null, false, null, 1.06F, null, ScreenComposablesKt.lambda_6, composer, 0x186000, 46);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                // MainContentLambda (MainActivity's content, inside its density and flag): the
                // home shelf on the activity's view model, its callbacks handing on to the activity.
                com.talrora.app.MainActivity activity = (com.talrora.app.MainActivity) target;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    if (callbacks == null) {
                        callbacks = homeCallbacks(activity);
                    }
                    app.wallpaper2.AppShelfKt.ShowAppShelf(activity.getViewModel(), (l3.e_2) callbacks[0], (l3.c_2) callbacks[1],
                            (l3.c_2) callbacks[2], (l3.c_2) callbacks[3], (l3.a_2) callbacks[4], Composer.of(composer), 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Kind 1 is ScreensaverCoroutine.kt's (the screensaver's recomposer), which comes
                // with the screensaver.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
