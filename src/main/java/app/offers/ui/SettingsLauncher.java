/*
 * Runs one of two overlay actions on a LauncherViewModel, chosen by kind. Kind 0 opens the input
 * sources control center unless the device can hand off input selection itself. Any other kind
 * closes the overlay, then tries a vendor backlight broadcast, two settings services and finally a
 * display settings activity, in that order, stopping at the first that succeeds. Failures along
 * the way are caught and passed to S0.b_2.m instead of being thrown.
 */
package app.offers.ui;

import app.diagnostics.DeviceSupport;
import app.home.ControlCenter;
import app.home.HomeDestination;
import app.home.HomePageState;
import app.home.LauncherViewModel;
import app.home.Screen;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Iterator;
import java.util.List;

public final class SettingsLauncher implements l3.a_2 {
    public final int kind;
    public final LauncherViewModel viewModel;
    public final Context context;

    public SettingsLauncher(LauncherViewModel launcherViewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = launcherViewModel;
        this.context = context;
    }

    @Override
    public final Object b() {
        int kind = this.kind;
        kotlin.Unit unit = W2.o_2.a;
        HomeDestination idle = HomePageState.INSTANCE;
        Context context = this.context;
        LauncherViewModel launcherViewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    // When sources are known, launchInputSource is never called because || stops
                    // early. With no sources the call runs: a false result still shows
                    // ControlCenter(Screen.Inputs, 2), while true leaves the overlay idle.
                    HomeDestination state = !launcherViewModel.getSources().isEmpty() || !DeviceSupport.launchInputSource(context)
                            ? new ControlCenter(Screen.Inputs, 2) : idle;
                    launcherViewModel.overlayState.setValue(state);
                    return unit;
                }
            default:
                {
                    // The overlay is reset before any launch, so it closes even if every later
                    // step fails.
                    launcherViewModel.overlayState.setValue(idle);
                    boolean ready = DeviceSupport.ready;
                    m3.i_2.e(context, "context");
                    Intent backlightIntent = new Intent("com.xiaomi.mitv.settings.BACKLIGHT_POPUP")
                            .setComponent(new ComponentName("com.xiaomi.mitv.settings",
                            "com.xiaomi.mitv.settings.SettingsBroadcastReceiver"));
                    m3.i_2.d(backlightIntent, "setComponent(...)");
                    List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(backlightIntent, 0);
                    m3.i_2.d(receivers, "queryBroadcastReceivers(...)");
                    // Vendor settings are tried one after another; the generic display settings come last.
                    broadcast: {
                        if (!receivers.isEmpty()) {
                            Iterator<ResolveInfo> iterator = receivers.iterator();
                            // Walks the receivers until one has an exported activityInfo; if none
                            // does, break leaves the block and the broadcast is never sent.
                            do {
                                if (!iterator.hasNext()) {
                                    break broadcast;
                                }
                            } while (!iterator.next().activityInfo.exported);
                            Object result;
                            try {
                                context.sendBroadcast(backlightIntent);
                                result = unit;
                            } catch (Throwable e) {
                                result = S0.b_2.m(e);
                            }
                            // Stops here unless result is a kotlin.Result.Failure. Only the catch branch stores
                            // anything other than unit, so a normal send ends the chain.
                            if (!(result instanceof kotlin.Result.Failure)) {
                                return unit;
                            }
                        }
                    }
                    // Also reached when no receiver resolved or when sendBroadcast threw.
                    boolean tclInstalled = DeviceSupport.isPackageInstalled(context, "com.tcl.settings");
                    Object none = null;
                    if (tclInstalled) {
                        Object started;
                        try {
                            started = context.startService(new Intent("com.tcl.settings.SHOW_WINDOW")
                                    .setPackage("com.tcl.settings"));
                        } catch (Throwable e) {
                            started = S0.b_2.m(e);
                        }
                        // startService returns the started component or null. Only a non-null
                        // result that is not a Failure ends the chain, so a null falls through to
                        // the next option.
                        if ((started instanceof kotlin.Result.Failure ? null : started) != null) {
                            return unit;
                        }
                    }
                    // Checked only after the vendor service step fails or is skipped; the extra
                    // names the picture settings screen for DeviceSupport.settingsComponent.
                    if (DeviceSupport.hasSettingsService(context)) {
                        Object started;
                        try {
                            started = context.startService(new Intent().setComponent(DeviceSupport.settingsComponent)
                                    .putExtra("Key", "android.settings.PICTURE_SETTINGS"));
                        } catch (Throwable e) {
                            started = S0.b_2.m(e);
                        }
                        if ((!(started instanceof kotlin.Result.Failure) ? started : none) != null) {
                            return unit;
                        }
                    }
                    // Last resort: DeviceSupport.pickIntent chooses between the generic display
                    // settings and a vendor picture settings activity using useVendorSettings, and
                    // an exception from building or starting it is caught here.
                    try {
                        Intent displaySettings = new Intent("android.settings.DISPLAY_SETTINGS");
                        Intent pictureSettings = new Intent("com.pptv.intent.action.PICTUREAUDIO_ACTIVITY")
                                .setComponent(new ComponentName("com.pptv.setting",
                                "com.pptv.setting.media.PictureAudioSettingActivity"));
                        m3.i_2.d(pictureSettings, "setComponent(...)");
                        context.startActivity(DeviceSupport.pickIntent(context, displaySettings, pictureSettings,
                                DeviceSupport.useVendorSettings(context)));
                    } catch (Throwable e) {
                        S0.b_2.m(e);
                    }
                    return unit;
                }
        }
    }
}
