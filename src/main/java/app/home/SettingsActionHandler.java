/*
 * One-argument function object that routes a value from the settings or home UI to its effect,
 * chosen by $id. Most cases write one AerialSettings preference. Others act on the receiver in
 * this.i: launching an intent on MainActivity, stepping brightness or volume through a
 * LauncherViewModel, or handling focus on an n.t_2 node. The brightness case tries, in order, the
 * scale state, a lumens value from InputSourcesKt, and then the system backlight through one of
 * several writers. Any $id not matched by cases 0 to 25 treats the argument as a Throwable.
 */
package app.home;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;

import app.aerial.settings.AerialSettings;
import app.aerial.settings.EffectsMode;
import app.aerial.settings.FocusMode;
import app.aerial2.AerialPanel;
import app.diagnostics.DisplayStatus;
import app.diagnostics.InputSourcesKt;
import app.media.VideoQuality;
import app.notify.DisplayUtils;
import com.talrora.app.MainActivity;
import i.x_2;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import w3.a0_2;

public final class SettingsActionHandler extends m3.g_2 implements l3.c_2.ByInvoke {
    /**
     * Picks the case run by invoke; it is passed last to the constructor, after the arguments
     * forwarded to m3.g_2.
     */
    public final int $id;

    public SettingsActionHandler(int arity, Object obj, Class owner, String name, String signature, int flags, int index, int i) {
        super(arity, obj, owner, name, signature, flags, index);
        this.$id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($id) {
            case 0:
                Intent p0 = (Intent) obj;
                Intrinsics.checkNotNullParameter(p0, "p0");
                ((MainActivity) this.i).startIntentSafely(p0);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 6 and 9 to 24 unbox the argument and forward it to one AerialSettings
                // setter. Some setters are reachable from two ids; for example, 1 and 11 both set
                // the large clock, and 2 and 10 both set the clock side.
                AerialSettings.setLargeClock(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 2:
                AerialSettings.setClockRight(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 3:
                AerialSettings.setOneRowHome(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 4:
                AerialSettings.setPeekNextRow(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 5:
                AerialSettings.setHomePlate(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 6:
                AerialSettings.setShowAllNames(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 7: {
                // The sign of the argument sets the step direction: positive steps up, while zero
                // or negative steps down.
                int a2 = ((Number) obj).intValue();
                LauncherViewModel c2 = (LauncherViewModel) this.i;
                Float scale = (Float) c2.scaleState.getValue();
                // The deferred value is cast and unboxed directly, so it must already be non-null.
                boolean deferred = (Boolean) (Object) c2.deferredValue.getValue();
                Float f = null;
                Object result = null;
                // Scale path: taken only when deferred is true and a scale exists. It still needs
                // a lumens value from InputSourcesKt; without one, result stays null and nothing
                // is changed.
                if (deferred && scale != null) {
                    float current = scale;
                    if (InputSourcesKt.getDlpLumens() != null) {
                        float steps = 10;
                        // Moves the scale by one tenth. For 0.5 with a positive step, round(5.0) +
                        // 1 = 6 goes through n.u_2.p with limits 1 and 10, and the result divided
                        // by 10 gives 0.6.
                        f = n.u_2.p(Math.round(current * steps) + (a2 > 0 ? 1 : -1), 1, 10) / steps;
                        result = f;
                    }
                    if (result != null) {
                        float newScale = f;
                        // After the new scale is stored, the time of the change is recorded and
                        // the value in tenths (6 for 0.6) is sent on refreshChannel.
                        c2.setScale(f);
                        c2.timestamp = SystemClock.elapsedRealtime();
                        app.channels.Sinks.trySend((kotlinx.coroutines.channels.SendChannel) c2.refreshChannel, Math.round(newScale * 10));
                    }
                } else {
                    Application app = c2.getAppContext();
                    // Lumens path: applies the same one-tenth step to the lumens reading and
                    // writes it back as tenths.
                    Number lumens = InputSourcesKt.getDlpLumens();
                    if (lumens != null) {
                        float current = lumens.floatValue();
                        if (InputSourcesKt.getDlpLumens() != null) {
                            float steps = 10;
                            f = n.u_2.p(Math.round(current * steps) + (a2 > 0 ? 1 : -1), 1, 10) / steps;
                            result = f;
                        }
                        if (result != null) {
                            // If setDlpLumens returns false, the value handed to setScale falls
                            // back to the unchanged reading.
                            if (!InputSourcesKt.setDlpLumens(Math.round(f.floatValue() * 10))) {
                                f = current;
                                result = f;
                            }
                        } else {
                            f = current;
                            result = f;
                        }
                    } else {
                        Float backlight = DisplayUtils.getScreenBacklight(app);
                        if (backlight != null) {
                            // Backlight path: the reading times 100 is rounded to a percent, so
                            // 0.47 gives 47. Stepping up then gives (47 / 5 + 1) * 5 = 50, and
                            // stepping down gives ((47 + 4) / 5 - 1) * 5 = 45. From exactly 45,
                            // down gives 40 and up gives 50.
                            int percent = Math.round(backlight.floatValue() * 100);
                            // Step to the neighbouring multiple of 5 percent, kept within 1..100.
                            int target = n.u_2.p((a2 > 0 ? percent / 5 + 1 : (percent + 4) / 5 - 1) * 5, 1, 100);
                            ContentResolver cr = app.getContentResolver();
                            // The AerialPanel writer is used only when neither the vendor picture
                            // settings nor picture_backlight is present and AerialPanel reports
                            // the backlight adjustable. Every other device goes to the writers in
                            // the else branch.
                            if (!DisplayUtils.isTclSettingsPresent(app) && !DisplayUtils.hasPictureBacklight(app) && AerialPanel.isBacklightAdjustable(app)) {
                                try {
                                    Integer cached = DisplayUtils.cachedBacklight;
                                    // The starting percent comes from the cached value, otherwise
                                    // AerialPanel.readBacklight, otherwise the stored preference
                                    // if it lies between 1 and 100. If none of these is available,
                                    // the rounded reading from above is kept.
                                    if (cached == null && (cached = AerialPanel.readBacklight(app)) == null) {
                                        Integer storedValue = null;
                                        int stored = app.getSharedPreferences("aerial", 0)
                                                .getInt("mitv_backlight", -1);
                                        if (1 <= stored && stored < 101) {
                                            storedValue = stored;
                                            result = storedValue;
                                        }
                                        if (result != null) {
                                            percent = storedValue;
                                        }
                                    } else {
                                        percent = cached;
                                    }
                                    // The target is cached and stored in preferences, so the next
                                    // step starts from it even when the panel value cannot be
                                    // read.
                                    AerialPanel.setBacklight(app, percent, target);
                                    DisplayUtils.cachedBacklight = target;
                                    app.getSharedPreferences("aerial", 0).edit()
                                            .putInt("mitv_backlight", target).apply();
                                } catch (Throwable th) {
                                    // An exception here is passed to S0.b_2.m and the step carries
                                    // on; the value reported below is the target in either case.
                                    S0.b_2.m(th);
                                }
                                // The percent is turned back into a fraction, so target 50 reports
                                // 0.5.
                                f = target / 100.0F;
                                result = f;
                            } else {
                                try {
                                    if (DisplayUtils.isTclSettingsPresent(app)) {
                                        Object manager;
                                        try {
                                            // The vendor picture manager is looked up by
                                            // reflection, so no compile-time link to that class is
                                            // needed. A thrown error goes to S0.b_2.m, and a
                                            // Result.Failure result is never used as the manager.
                                            manager = Class.forName("com.tcl.tvmanager.TTvPictureManager")
                                                    .getMethod("getInstance", Context.class)
                                                    .invoke(null, app.getApplicationContext());
                                        } catch (Throwable th) {
                                            manager = S0.b_2.m(th);
                                        }
                                        if (!(manager instanceof Result.Failure)) {
                                            result = manager;
                                        }
                                        if (result != null) {
                                            // setGraphicBacklight is called reflectively with the
                                            // target passed through n.u_2.p with limits 1 and 100.
                                            result.getClass().getMethod("setGraphicBacklight", int.class)
                                                    .invoke(result, n.u_2.p(target, 1, 100));
                                        }
                                    } else if (DisplayUtils.hasPictureBacklight(app)) {
                                        // On devices with picture_backlight, the target percent is
                                        // written to Settings.Global.
                                        Settings.Global.putInt(cr, "picture_backlight", target);
                                    } else {
                                        // Otherwise the brightness mode is set to manual (0)
                                        // first, so automatic brightness does not replace the new
                                        // level. The percent is then scaled to 0..255 with a floor
                                        // of 1, so 50 gives 127.
                                        Settings.System.putInt(cr, "screen_brightness_mode", 0);
                                        int brightness = target * 255 / 100;
                                        Settings.System.putInt(cr, "screen_brightness", brightness >= 1 ? brightness : 1);
                                    }
                                } catch (Throwable th) {
                                    S0.b_2.m(th);
                                }
                                // After these writers, the value reported is read back from the
                                // system instead of being taken from the target.
                                f = DisplayUtils.getScreenBacklight(app);
                                result = f;
                            }
                        }
                    }
                    // When neither a lumens value nor a backlight reading exists, f is still null
                    // here and setScale receives null.
                    c2.setScale(f);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                int a3 = ((Number) obj).intValue();
                LauncherViewModel that = (LauncherViewModel) this.i;
                // Volume is read back only after the adjustment, so displayState holds the level
                // that resulted from it.
                InputSourcesKt.adjustVolume(a3, that.getAppContext(), false);
                DisplayStatus newState = InputSourcesKt.getVolumeState(that.getAppContext());
                that.displayState.setValue(newState);
                return Unit.INSTANCE;
            }
            case 9:
                AerialSettings.setWallpaperAlwaysMoves(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 10:
                AerialSettings.setClockRight(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 11:
                AerialSettings.setLargeClock(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 12:
                AerialSettings.setShowWeather(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 13:
                FocusMode p02 = (FocusMode) obj;
                Intrinsics.checkNotNullParameter(p02, "p0");
                AerialSettings.setFocusStyle(p02);
                return Unit.INSTANCE;
            case 14:
                EffectsMode p03 = (EffectsMode) obj;
                Intrinsics.checkNotNullParameter(p03, "p0");
                AerialSettings.setEffects(p03);
                return Unit.INSTANCE;
            case 15:
                AerialSettings.setOneRowHome(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 16:
                AerialSettings.setPeekNextRow(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 17:
                AerialSettings.setHomeColumns(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 18:
                AerialSettings.setHomePlate(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 19:
                AerialSettings.setShowAllNames(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 20:
                AerialSettings.setShowQuickBadges(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 21:
                VideoQuality p04 = (VideoQuality) obj;
                Intrinsics.checkNotNullParameter(p04, "p0");
                AerialSettings.setAerialQuality(p04);
                return Unit.INSTANCE;
            case 22:
                AerialSettings.setScreensaverClock(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 23:
                AerialSettings.setScreensaverMinutes(((Number) obj).intValue());
                return Unit.INSTANCE;
            case 24:
                AerialSettings.setBackStartsScreensaver(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 25: {
                boolean focused = (Boolean) obj;
                // Acts only when focus is lost. For each value found in the node's map E, it
                // passes a new n.c_2 to w3.B_2.q, and then clears the map and calls q0.
                n.t_2 node = (n.t_2) this.i;
                x_2 pressMap = node.E;
                if (!focused) {
                    // The scan runs only when the node's x is non-null, but the map is cleared and
                    // q0 is called either way.
                    if (node.x != null) {
                        // Launch a coroutine for every occupied slot of the map.
                        Object[] values = pressMap.c;
                        long[] metadata = pressMap.a;
                        // Each long in the metadata array covers eight slots of one byte each. The
                        // scan ends at the next-to-last long.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int index = 0;
                            while (true) {
                                long slot = metadata[index];
                                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                    // count is 8 for every long before lastIndex and 7 at
                                    // lastIndex. For index < lastIndex, the complement of a
                                    // negative difference is non-negative and >>> 31 gives 0; at
                                    // index == lastIndex, ~0 is -1 and >>> 31 gives 1.
                                    int count = 8 - (~(index - lastIndex) >>> 31);
                                    for (int j = 0; j < count; j++) {
                                        // A low byte below 128 marks a slot whose value is read,
                                        // at position index * 8 + j in values. Shifting right by 8
                                        // brings the next slot's byte down.
                                        if ((0xffL & slot) < 128L) {
                                            p.i_2 press = (p.i_2) values[(index << 3) + j];
                                            w3.B_2.q(node.Y(), null, new n.c_2(node, press, null, 0), 3);
                                        }
                                        slot >>= 8;
                                    }
                                    // A group shorter than 8 means the last long was just handled,
                                    // so the loop ends.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    pressMap.a();
                    node.q0();
                }
                return Unit.INSTANCE;
            }
            default:
                // Every $id outside 0 to 25 casts the argument to Throwable and passes it to c on
                // the a0_2 receiver.
                Throwable p05 = (Throwable) obj;
                ((a0_2) this.i).c(p05);
                return Unit.INSTANCE;
        }
    }
}
