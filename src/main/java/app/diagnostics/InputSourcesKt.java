/*
 * Builds a list of TV input sources as DisplayEntry objects, each with an intent that opens the
 * source. It also has helpers that open settings screens, launch vendor source pickers, report
 * network and volume state, and read or set a DLP lumens level by reflection. getAllSources is the
 * main entry point. It first asks TvInputManager through getInputSources, and then tries one
 * vendor route after another (an XGIMI config, fixed Xiaomi entries, a bound Hisense service,
 * Konka reflection, fixed TCL and Whaley entries, a Skyworth content provider), moving on only
 * while the list is still empty. Intents are picked by probing which packages, activities and
 * services resolve on the device. Most platform and reflective calls are wrapped in try/catch: a
 * throwable goes through S0.b_2.m, and a kotlin.Result.Failure check then turns it into a fallback
 * value instead of an exception.
 */
package app.diagnostics;

import app.main.ComposeHelperKt;
import app.main.DefaultIconSource;

import X2.y_2;

import app.notify.DisplayUtils;
import app.fontcompat.FontCompatBase;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.tv.TvContract;
import android.media.tv.TvInputInfo;
import android.media.tv.TvInputManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.talrora.app.MainActivity;
import com.talrora.app.guard.HomeGuardService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * Declares only static members, and being abstract it cannot be instantiated directly, so every
 * member is called on the class.
 */
public abstract class InputSourcesKt {

    /**
     * Mute state that getVolumeState reports on API levels below 23, where isStreamMute is not
     * called; this file only reads it.
     */
    public static boolean streamMuted;

    public static final Set settingsPackages;
    /**
     * handleSettingsIntent compares an intent's component against this one and, on a match, starts
     * the intent as a service before falling back to getSettingsFallbackIntent.
     */
    public static final ComponentName konkaSettingsComponent = new ComponentName("com.konka.tvsettings", "com.konka.service.SettingService");
    /**
     * Target of the intent from createXgimiSettingsIntent; handleSettingsIntent starts intents
     * with this component as a service and, if that fails, uses an activity instead.
     */
    public static final ComponentName xgimiSettingsComponent = new ComponentName("com.android.newsettings", "com.xgimi.newsettings.SettingService");

    /**
     * Read through getValue by the DLP helpers setDlpLumens, getDlpLumens and getDlpInstance, each
     * of which gives up with null or false when it yields null.
     */
    public static final kotlin.Lazy dlpClassLazy = S.f_2.I(new DefaultIconSource(15));
    /**
     * Only probed by hasHalfScreenService.
     */
    public static final ComponentName halfScreenServiceComponent = new ComponentName("com.skyworth.setting", "com.skyworth.setting.service.HalfScreenService");
    /**
     * Its field i is cast to Pattern in getInputSources and used to reject child-input labels that
     * are generic names such as "Audio System", "TV_2" or "Tuner". A matching label never becomes
     * an entry's child label, while a name like "HDMI 1" does not match and is kept.
     */
    public static final m3.r_2 sourceNamePattern = new m3.r_2("^(Playback|Recorder|Tuner|Audio ?System|Audio|TV|Reserved)[ _]?\\d*$", 0);

    /**
     * getAllSources checks these in order, and the first whose activity info can be read becomes
     * the target of the USB entry.
     */
    public static final List mediaExplorerComponents;

    /**
     * Build.MODEL values for which getAllSources falls back to two fixed Xiaomi HDMI entries when
     * no earlier route produced sources.
     */
    public static final Set tvModels;
    /**
     * Queried by getSkyworthSources for the vendor's source rows.
     */
    public static final Uri sourceListUri;

    static {
        // Fills the final collections once, when the class loads.
        List componentNames = X2.n_2.J(
            new ComponentName[]{
                new ComponentName("com.xiaomi.mitv.mediaexplorer", "com.xiaomi.mitv.mediaexplorer.NewScraperMainEntryActivity"),
                new ComponentName("com.tcl.ui_mediaCenter", "com.tcl.ui_mediaCenter.main.MainActivity")});
        settingsPackages = kotlin.collections.SetsKt.setOf(
            new String[]{
                "com.android.settings",
                "com.android.tv.settings",
                "com.xiaomi.mitv.settings",
                "com.tcl.settings",
                "com.helios.setting",
                "com.haier.tv.menusetting"});

        mediaExplorerComponents = componentNames;
        tvModels = kotlin.collections.SetsKt.setOf(new String[]{"MiTV4C", "MiTV3"});
        sourceListUri = Uri.parse("content://com.skyworth.tv.sdk.provider/system/source_list");
    }

    /**
     * Returns the service intent only when the XGIMI settings service resolves and is exported;
     * otherwise it returns null, so callers test the result before starting it. The uri goes into
     * the "data" extra unchanged, and handleSettingsIntent later compares that extra against the
     * Wi-Fi settings URI.
     */
    public static Intent createXgimiSettingsIntent(Context context, String uri) {
        Intent intent = new Intent("com.xgimi.settings.SETTINGS")
            .setComponent(xgimiSettingsComponent)
            .putExtra("data", uri)
            .putExtra("packageName", "com.xgimi.misckey")
            .putExtra("unlocked", false);
        ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent, 0);
        ServiceInfo serviceInfo;
        // The assignment inside the condition reads serviceInfo only after resolveInfo is known to
        // be non-null, so a missing resolution and a missing service both give null.
        return (resolveInfo == null || (serviceInfo = resolveInfo.serviceInfo) == null || !serviceInfo.exported) ? null : intent;
    }

    /**
     * Returns the first candidate for which resolveActivity finds an activity, or the last
     * candidate when none resolve, after adding a flag and passing it through
     * FontCompatBase.fixSettingsIntent. The flag is added to the chosen Intent object itself, so
     * the caller's instance is changed too. With no candidates at all it throws
     * NoSuchElementException.
     */
    public static Intent firstResolvableIntent(Context context, Intent... intents) {
        PackageManager packageManager = context.getPackageManager();
        Intent found = null;
        for (Intent candidate : intents) {
            if (packageManager.resolveActivity(candidate, 0) != null) {
                found = candidate;
                break;
            }
        }
        // Nothing resolves: fall back to the last candidate
        if (found == null) {
            if (intents.length == 0) {
                // Reachable only when called with no candidates, because with any candidate the
                // last one is used.
                throw new NoSuchElementException("Array is empty.");
            }
            found = intents[intents.length - 1];
        }
        Intent flagged = found.addFlags(0x10000000);
        return FontCompatBase.fixSettingsIntent(context, flagged);
    }

    public static List getInputSources(Context context, boolean includeHidden) {
        // If H0.a_2.s yields null, the method skips to the X2.v_2.h return at the end.
        TvInputManager inputManager = (TvInputManager) H0.a_2.s(context, TvInputManager.class);
        if (inputManager != null) {
            Object inputsResult;
            try {
                inputsResult = inputManager.getTvInputList();
            } catch (Throwable throwable) {
                // The catch stores whatever S0.b_2.m gives for the throwable, and the instanceof
                // test below turns that into a null list.
                inputsResult = S0.b_2.m(throwable);
            }
            List inputs = (List) (inputsResult instanceof kotlin.Result.Failure ? null : inputsResult);
            if (inputs != null) {
                // These three lookups run once per call, before the loops, because every entry's
                // intent choice depends on them.
                boolean tvPlayerInstalled = InputSourcesKt.isPackageInstalled(context, "com.xiaomi.mitv.tvplayer");
                ComponentName tclComponent = InputSourcesKt.getTclTvComponent(context);
                SourceLabelConfig labelConfig = FontCompatBase.getProfile(context);

                ArrayList<TvInputInfo> topLevelList = new ArrayList<>();
                for (Object item : inputs) {
                    TvInputInfo tvInputInfo = (TvInputInfo) item;
                    // Keeps only inputs without a parent, and of those only passthrough inputs or
                    // type 0. Child inputs are removed here but are searched for again later in
                    // the full list to supply channels and a child label.
                    if (tvInputInfo.getParentId() == null && (tvInputInfo.isPassthroughInput() || tvInputInfo.getType() == 0)) {
                        topLevelList.add(tvInputInfo);
                    }
                }

                ArrayList<TvInputInfo> visibleList = new ArrayList<>();
                for (TvInputInfo tvInputInfo : topLevelList) {
                    // isHidden exists from API 24, so below that every top-level input counts as
                    // visible. If isHidden throws, the input is kept as well, because the failure
                    // value is replaced by TRUE.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Object result;
                        try {
                            result = !tvInputInfo.isHidden(context);
                        } catch (Throwable throwable) {
                            result = S0.b_2.m(throwable);
                        }
                        Object boolResult = result instanceof kotlin.Result.Failure ? Boolean.TRUE : result;
                        if (!(Boolean) boolResult) {
                            continue;
                        }
                    }
                    visibleList.add(tvInputInfo);
                }

                ArrayList<TvInputInfo> filteredList = new ArrayList<>();
                for (TvInputInfo tvInputInfo : visibleList) {
                    // Hardware-number filtering applies only when includeHidden is false. Ids
                    // without a trailing /HW number give null and are never filtered here.
                    if (!includeHidden) {
                        String id = tvInputInfo.getId();
                        Integer hardwareNumber = InputSourcesKt.parseHwNumber(id);
                        if (hardwareNumber != null && labelConfig.hiddenHardware.contains(hardwareNumber)) {
                            continue;
                        }
                    }
                    filteredList.add(tvInputInfo);
                }

                List<DisplayEntry> displayList = new ArrayList<>();
                for (TvInputInfo tvInputInfo : filteredList) {
                    int type = tvInputInfo.getType();
                    InputType inputType;
                    // Types 1001, 1002 and 1004 all map to Av. Any type not listed, including
                    // passthrough types that passed the earlier filter, becomes Other.
                    switch (type) {
                        case 0:
                            inputType = InputType.Tuner;
                            break;
                        case 1002:
                            inputType = InputType.Av;
                            break;
                        case 1007:
                            inputType = InputType.Hdmi;
                            break;
                        case 1001:
                            inputType = InputType.Av;
                            break;
                        case 1008:
                            inputType = InputType.DisplayPort;
                            break;
                        case 1004:
                            inputType = InputType.Av;
                            break;
                        default:
                            inputType = InputType.Other;
                            break;
                    }

                    Object labelResult;
                    try {
                        labelResult = tvInputInfo.loadLabel(context).toString();
                    } catch (Throwable throwable) {
                        labelResult = S0.b_2.m(throwable);
                    }
                    // A label that throws while loading becomes null, and such an input produces
                    // no entry.
                    String label = labelResult instanceof kotlin.Result.Failure ? null : (String) labelResult;

                    DisplayEntry displayEntry = null;
                    // Inputs whose label is null or flagged by u3.e_2.m0 are skipped: displayEntry
                    // stays null and nothing is added to displayList.
                    if (label != null && !u3.e_2.m0(label)) {
                        Object stateResult;
                        try {
                            stateResult = inputManager.getInputState(tvInputInfo.getId());
                        } catch (Throwable throwable) {
                            stateResult = S0.b_2.m(throwable);
                        }
                        // A failed state query counts as state 2. Only state 0 can later mark a
                        // non-tuner input as available, so a failed query leaves the input
                        // unavailable unless it has a child label.
                        if (stateResult instanceof kotlin.Result.Failure) {
                            stateResult = 2;
                        }
                        int inputState = ((Number) stateResult).intValue();

                        // A child input of this hardware input carries the channels
                        TvInputInfo childInfo = null;
                        // Takes the first input in the unfiltered list whose parent id equals this
                        // input's id. The search has to use inputs, not the filtered lists,
                        // because the top-level filter removed all children.
                        for (Object candidate : inputs) {
                            if (Objects.equals(((TvInputInfo) candidate).getParentId(), tvInputInfo.getId())) {
                                childInfo = (TvInputInfo) candidate;
                                break;
                            }
                        }
                        // Channel URIs are built for the child when there is one, otherwise for
                        // the input itself.
                        TvInputInfo channelInfo = childInfo == null ? tvInputInfo : childInfo;

                        Intent intent;
                        // Tuners get the channel-list URI for the input and every other type gets
                        // the passthrough channel URI. This intent is also the last fallback
                        // below, even when no activity resolves it.
                        if (inputType == InputType.Tuner) {
                            intent = new Intent("android.intent.action.VIEW", TvContract.buildChannelsUriForInput(channelInfo.getId()));
                        } else {
                            intent = new Intent("android.intent.action.VIEW", TvContract.buildChannelUriForPassthroughInput(channelInfo.getId()));
                        }

                        Intent actualIntent = null;
                        // The Xiaomi player route needs both the player package and a /HW number.
                        // Without a number, actualIntent stays null and the platform route below
                        // runs.
                        if (tvPlayerInstalled) {
                            String hwId = tvInputInfo.getId();
                            Integer hardwareNumber = InputSourcesKt.parseHwNumber(hwId);
                            if (hardwareNumber != null) {
                                int hwNum = hardwareNumber.intValue();
                                // The switch keys on InputType ordinals; an ordinal not listed
                                // leaves actualIntent null.
                                int typeCategory = inputType.ordinal();
                                switch (typeCategory) {
                                    // Ordinal 3 always asks the external-source activity for input
                                    // 2, whatever the hardware number.
                                    case 3:
                                        actualIntent = (new Intent("com.xiaomi.mitv.tvplayer.EXTSRC_PLAY"))
                                            .setComponent(new ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.ExternalSourceActivity"))
                                            .putExtra("input", 2);
                                        break;
                                    case 2: {
                                        // Picks the ATV activity when u3.e_2.e0 matches ATV, or
                                        // when it matches none of DTV, DTMB and DVB and the
                                        // hardware number is not 0. For example, a label with none
                                        // of those terms on /HW0 goes to the DTMB activity, while
                                        // the same label on /HW3 goes to the ATV activity.
                                        boolean analogTuner = u3.e_2.e0(label, "ATV", true) ||
                                            !u3.e_2.e0(label, "DTV", true) &&
                                            !u3.e_2.e0(label, "DTMB", true) &&
                                            !u3.e_2.e0(label, "DVB", true) && hwNum != 0;
                                        if (analogTuner) {
                                            actualIntent = (new Intent("com.xiaomi.mitv.tvplayer.ATV_PLAY"))
                                                .setComponent(new ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.AtvActivity"));
                                        } else {
                                            actualIntent = (new Intent("com.xiaomi.mitv.tvplayer.DTMB_PLAY"))
                                                .setComponent(new ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.dtmb.DTMBActivity"));
                                        }
                                        break;
                                    }
                                    case 0: {
                                        Intent hdmiIntent = (new Intent("com.xiaomi.mitv.tvplayer.EXTSRC_PLAY"))
                                            .setComponent(new ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.ExternalSourceActivity"));
                                        // An explicit mapping in labelConfig.xiaomiSourceIds wins.
                                        // The player's input index is worked out from the label
                                        // only when that map has no entry for this hardware
                                        // number.
                                        Integer hdmiIndex = (Integer) labelConfig.xiaomiSourceIds.get(hardwareNumber);
                                        if (hdmiIndex == null) {
                                            String numStr = null;
                                            // Captures the first HDMI number in the label. A label
                                            // without one leaves numStr null and skips the
                                            // configuration lookup entirely.
                                            Matcher matcher = Pattern.compile("HDMI\\s*(\\d+)", 66)
                                                .matcher(label);
                                            // A q1.q_2 is made only when find succeeds, and
                                            // element 1 of its f() list is read as the captured
                                            // text.
                                            q1.q_2 matchResult = matcher.find(0) ? new q1.q_2(matcher, label) : null;
                                            if (matchResult != null) {
                                                numStr = (String) ((List) matchResult.f()).get(1);
                                            }

                                            // The system configuration may give the player's order of this HDMI port
                                            Integer orderNum = null;
                                            if (numStr != null) {
                                                Integer parsed = u3.l_2.b0(numStr);
                                                if (parsed != null) {
                                                    int hdmiNum = parsed.intValue();
                                                    Object orderResult;
                                                    try {
                                                        // The configuration class is reached by reflection.
                                                        // On a device without it the lookup throws, which is
                                                        // recorded as a failure and leaves orderNum null.
                                                        Class<?> configClass = Class.forName("mitv.common.ConfigurationManager");
                                                        Method getInstance = configClass.getMethod("getInstance", null);
                                                        Object instance = getInstance.invoke(null, null);
                                                        Method queryTvConfigByKey = configClass.getMethod("queryTvConfigByKey", String.class);
                                                        // The key is built from the captured number, so a
                                                        // label "HDMI 2" queries hdmi2_order. A non-String
                                                        // answer becomes null.
                                                        Object invokeResult = queryTvConfigByKey.invoke(instance, "hdmi" + hdmiNum + "_order");
                                                        orderResult = invokeResult instanceof String ? (String) invokeResult : null;
                                                    } catch (Throwable throwable) {
                                                        orderResult = S0.b_2.m(throwable);
                                                    }

                                                    String orderValue = orderResult instanceof kotlin.Result.Failure ? null : (String) orderResult;
                                                    Integer parsedOrder;
                                                    // The answer is used only if u3.e_2.z0 followed by
                                                    // u3.l_2.b0 yields an Integer above 0. Zero,
                                                    // negatives and text that yields no Integer leave
                                                    // orderNum null.
                                                    if (orderValue != null && (parsedOrder = u3.l_2.b0(u3.e_2.z0(orderValue).toString())) != null && parsedOrder.intValue() > 0) {
                                                        orderNum = parsedOrder;
                                                    }
                                                }
                                            }

                                            if (orderNum == null) {
                                                // The second choice is
                                                // labelConfig.xiaomiFallbackSourceIds for this
                                                // hardware number.
                                                orderNum = (Integer) labelConfig.xiaomiFallbackSourceIds.get(hardwareNumber);
                                            }
                                            // The last resort adds 18 to the hardware number, so
                                            // /HW5 becomes input 23 and /HW6 becomes 24.
                                            hdmiIndex = orderNum == null ? hwNum + 18 : orderNum;
                                        }

                                        actualIntent = hdmiIntent.putExtra("input", hdmiIndex.intValue());
                                        break;
                                    }
                                    case 1: {
                                        // Ordinal 1 has no label-based fallback: without a
                                        // xiaomiSourceIds entry, no player intent is made.
                                        Integer xiaomiSource = (Integer) labelConfig.xiaomiSourceIds.get(hardwareNumber);
                                        if (xiaomiSource != null) {
                                            int xiaomiSourceId = xiaomiSource.intValue();
                                            actualIntent = (new Intent("com.xiaomi.mitv.tvplayer.EXTSRC_PLAY"))
                                                .setComponent(new ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.ExternalSourceActivity"))
                                                .putExtra("input", xiaomiSourceId);
                                        }
                                        break;
                                    }
                                }
                            }

                            // A player intent that no activity resolves is dropped, which gives
                            // the platform route below its chance.
                            if (actualIntent != null && !InputSourcesKt.canResolveIntent(context, actualIntent)) {
                                actualIntent = null;
                            }
                        }

                        // Fallback order: the TvContract VIEW intent if it resolves, then the
                        // DroidLogic source activity for type 1007 inputs, then the TCL TV
                        // activity, and finally the unresolved VIEW intent, so every entry still
                        // gets an intent.
                        if (actualIntent == null) {
                            Intent fallbackIntent = null;
                            if (InputSourcesKt.canResolveIntent(context, intent)) {
                                fallbackIntent = intent;
                            }
                            actualIntent = fallbackIntent;

                            if (actualIntent == null) {
                                Intent droidLogicIntent = null;
                                // Type 1007 is the type the switch above maps to Hdmi; every other
                                // type skips the DroidLogic route.
                                if (tvInputInfo.getType() == 1007) {
                                    Intent sourceIntent = (new Intent("android.intent.action.MAIN"))
                                        .setComponent(new ComponentName("com.droidlogic.tvsource", "com.droidlogic.tvsource.DroidLogicTv"))
                                        .putExtra("id", tvInputInfo.getId());
                                    ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(sourceIntent, 0);
                                    if (resolveInfo != null) {
                                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                                        // The DroidLogic activity must be exported and enabled,
                                        // inside an enabled application, and any permission it
                                        // declares must make H0.a_2.b return 0.
                                        if (activityInfo != null && activityInfo.exported && activityInfo.enabled && activityInfo.applicationInfo.enabled) {
                                            String permission = activityInfo.permission;
                                            if (permission == null || H0.a_2.b(context, permission) == 0) {
                                                droidLogicIntent = sourceIntent;
                                            }
                                        }
                                    }
                                }

                                actualIntent = droidLogicIntent;
                                if (actualIntent == null) {
                                    Intent tclIntent = null;
                                    // getTclTvComponent was looked up once before the loop, and a
                                    // null result skips the TCL route for every input.
                                    if (tclComponent != null) {
                                        // A targetSourceId of 0 means no TCL intent is made.
                                        // Ordinal 3 maps to 3, ordinal 2 maps to 2, and any
                                        // ordinal not listed stays 0.
                                        int targetSourceId = 0;
                                        int typeCategory = inputType.ordinal();
                                        switch (typeCategory) {
                                            case 3:
                                                targetSourceId = 3;
                                                break;
                                            case 2:
                                                targetSourceId = 2;
                                                break;
                                            case 0: {
                                                // The first single digit anywhere in the label picks
                                                // the port, and digits 1 to 4 map to 8 to 11. These
                                                // are the same ids that getAllSources gives its
                                                // fixed TCL HDMI1 to HDMI4 entries. For example,
                                                // "HDMI 3" gives 10 and "HDMI 12" gives 8, while a
                                                // first digit of 0, a first digit of 5 or more, or
                                                // no digit at all gives 0 and no intent.
                                                Matcher tclMatcher = Pattern.compile("(\\d)")
                                                    .matcher(label);
                                                q1.q_2 tclMatchResult = tclMatcher.find(0) ? new q1.q_2(tclMatcher, label) : null;
                                                String digitStr = null;
                                                if (tclMatchResult != null) {
                                                    digitStr = (String) ((List) tclMatchResult.f()).get(1);
                                                }
                                                Integer canonicalNum = digitStr != null ? u3.l_2.b0(digitStr) : null;
                                                if (canonicalNum != null) {
                                                    int digit = canonicalNum.intValue();
                                                    targetSourceId = digit >= 1 && digit < 5 ? 7 + digit : 0;
                                                }
                                                break;
                                            }
                                        }

                                        if (targetSourceId != 0) {
                                            Intent tclIntent2 = (new Intent()).setComponent(tclComponent)
                                                .putExtra("targetSourceId", targetSourceId)
                                                .putExtra("referer", "com.tcl.settings.module_source");
                                            tclIntent = tclIntent2;
                                        }
                                    }

                                    actualIntent = tclIntent;
                                    // The raw VIEW intent is used even though it did not resolve,
                                    // so actualIntent is never null past this point.
                                    if (actualIntent == null) {
                                        actualIntent = intent;
                                    }
                                }
                            }
                        }

                        String childLabel = null;
                        if (childInfo != null) {
                            Object childLabelResult;
                            try {
                                childLabelResult = childInfo.loadLabel(context).toString();
                            } catch (Throwable throwable) {
                                childLabelResult = S0.b_2.m(throwable);
                            }
                            String child = childLabelResult instanceof kotlin.Result.Failure ? null : (String) childLabelResult;
                            // A child label is kept only when it is non-null, not flagged by
                            // u3.e_2.m0, and not a generic name matched by sourceNamePattern;
                            // otherwise childLabel stays null.
                            childLabel = (child != null && !u3.e_2.m0(child) && !((Pattern) sourceNamePattern.i).matcher(child).matches()) ? child : null;
                        }

                        // id keeps the full input id, which is also what the duplicate-tuner pass
                        // later splits at /HW.
                        String id = tvInputInfo.getId();
                        String id2 = tvInputInfo.getId();
                        Number hwNumber = InputSourcesKt.parseHwNumber(id2);
                        // labelConfig.labels can rename an input by hardware number. The label as
                        // loaded is still passed separately as the eighth constructor argument.
                        String displayLabel = label;
                        if (hwNumber != null) {
                            String labelOverride = (String) labelConfig.labels.get(hwNumber.intValue());
                            displayLabel = labelOverride != null ? labelOverride : label;
                        }

                        // An entry is available when it has a usable child label, or when its
                        // state is 0 and it is not a tuner. A tuner without a child label is
                        // therefore never available.
                        boolean isAvailable = childLabel != null || (inputState == 0 && inputType != InputType.Tuner);
                        // The flag is added in place to whichever intent was chosen: the Xiaomi,
                        // DroidLogic, TCL or TvContract intent.
                        Intent finalIntent = actualIntent.addFlags(0x10000000);

                        String originalId = tvInputInfo.getId();
                        Integer entryHwNumber = InputSourcesKt.parseHwNumber(originalId);

                        String idCheck = tvInputInfo.getId();
                        Number hiddenNumber = InputSourcesKt.parseHwNumber(idCheck);
                        // isHidden records membership in hiddenHardware even when includeHidden
                        // let the entry through, so callers can tell such entries apart.
                        boolean isHidden = hiddenNumber != null ? labelConfig.hiddenHardware.contains(hiddenNumber.intValue()) : false;

                        displayEntry = new DisplayEntry(
                            id,
                            displayLabel,
                            inputType,
                            isAvailable,
                            childLabel,
                            finalIntent,
                            entryHwNumber,
                            label,
                            isHidden);
                    }
                    if (displayEntry != null) {
                        displayList.add(displayEntry);
                    }
                }

                // Only Tuner entries take part in the duplicate-label check below.
                List<DisplayEntry> physicalInputs = new ArrayList<>();
                for (DisplayEntry entry : displayList) {
                    if (entry.type == InputType.Tuner) {
                        physicalInputs.add(entry);
                    }
                }

                // LinkedHashMap keeps the groups in the order their labels first appear. Any group
                // with more than one tuner marks its label as duplicated.
                LinkedHashMap<String, List<DisplayEntry>> labelGroups = new LinkedHashMap<>();
                for (DisplayEntry entry : physicalInputs) {
                    String key = entry.label;
                    List<DisplayEntry> existing = labelGroups.get(key);
                    if (existing == null) {
                        existing = new ArrayList<>();
                        labelGroups.put(key, existing);
                    }
                    existing.add(entry);
                }

                LinkedHashMap<String, List<DisplayEntry>> duplicateGroups = new LinkedHashMap<>();
                for (Map.Entry<String, List<DisplayEntry>> groupEntry : labelGroups.entrySet()) {
                    if (groupEntry.getValue().size() > 1) {
                        duplicateGroups.put(groupEntry.getKey(), groupEntry.getValue());
                    }
                }

                // Tuners sharing a label get an analog or digital label from their input id
                Set<String> duplicateLabels = duplicateGroups.keySet();
                if (!duplicateLabels.isEmpty()) {
                    // Every entry is copied into the new list in its original order. Only tuners
                    // with a duplicated label may be replaced through DisplayEntry.withTypeLabel.
                    List<DisplayEntry> updatedDisplayList = new ArrayList<>(X2.p_2.e0(displayList, 10));
                    for (DisplayEntry entry : displayList) {
                        if (entry.type == InputType.Tuner && duplicateLabels.contains(entry.label)) {
                            // The id text before /HW is lower-cased with Locale.ROOT, so the
                            // result does not depend on the device locale. It is tested for analog
                            // markers first and digital markers second, and a tuner matching
                            // neither keeps its entry unchanged.
                            String idPrefix = u3.e_2.w0(entry.id, "/HW").toLowerCase(Locale.ROOT);

                            String typeLabel = null;
                            if (u3.e_2.e0(idPrefix, "analog", false) ||
                                u3.e_2.e0(idPrefix, "atv", false)) {
                                typeLabel = context.getString(com.talrora.app.R.string.input_analog);
                                entry = DisplayEntry.withTypeLabel(entry, typeLabel);
                            } else if (u3.e_2.e0(idPrefix, "dvb", false) ||
                                u3.e_2.e0(idPrefix, "dtv", false) ||
                                u3.e_2.e0(idPrefix, "dtmb", false) ||
                                u3.e_2.e0(idPrefix, "digital", false)) {
                                typeLabel = context.getString(com.talrora.app.R.string.input_digital);
                                entry = DisplayEntry.withTypeLabel(entry, typeLabel);
                            }
                        }
                        updatedDisplayList.add(entry);
                    }
                    displayList = updatedDisplayList;
                }

                // The final order is by kind, then label (the selectors of CollectionActions 13 and 14,
                // which joins with the home's screens), not the order TvInputManager returned.
                return X2.o_2.z0(displayList, S.f_2.m(
                    (Function1<DisplayEntry, Integer>) it -> it.type.ordinal(),
                    (Function1<DisplayEntry, String>) it -> it.label));
            }
        }
        // Reached when H0.a_2.s yields no manager or when the input-list call fails.
        return X2.v_2.h;
    }

    /**
     * Resolves the HOME intent with flags 0x10000 and compares the resolved package with this
     * app's package; a match gives Default. Otherwise the result depends on
     * HomeGuardService.activeInstance: Guarded when it is set, NotDefault when it is not. When
     * nothing resolves, the comparison is against null, which never equals this app's package
     * name.
     */
    public static TvPolicy getDefaultHomeState(Context context) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(
            new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 0x10000);
        ActivityInfo activityInfo = resolveInfo != null ? resolveInfo.activityInfo : null;
        if (Objects.equals(activityInfo != null ? activityInfo.packageName : null, context.getPackageName())) {
            return TvPolicy.Default;
        } else {
            return (HomeGuardService.activeInstance != null) ? TvPolicy.Guarded : TvPolicy.NotDefault;
        }
    }

    /**
     * Reads the digits after a trailing /HW in an input id and returns what u3.l_2.b0 gives for
     * them; ids without that suffix give null. For example, an id ending in /HW12 captures 12,
     * while one ending in /HW12/x or in a bare /HW captures nothing. The Pattern is compiled again
     * on every call.
     */
    public static Integer parseHwNumber(String stringValue) {
        Matcher matcher = Pattern.compile("/HW(\\d+)$").matcher(stringValue);
        q1.q_2 matchResult = matcher.find(0) ? new q1.q_2(matcher, stringValue) : null;
        if (matchResult != null) {
            String matchValue = (String) ((List) matchResult.f()).get(1);
            if (matchValue != null) {
                return u3.l_2.b0(matchValue);
            }
        }
        return null;
    }

    /**
     * Lists all TvInputManager entries, including those listed in hiddenHardware, and keeps only
     * those that carry a hardware number. It calls getInputSources directly, so entries from the
     * vendor routes of getAllSources are never included.
     */
    public static ArrayList getPinnedSources(Context context) {
        Iterable inputList = InputSourcesKt.getInputSources(context, true);
        ArrayList result = new ArrayList();
        for (Object item : inputList) {
            DisplayEntry entry = (DisplayEntry) item;
            if (entry.hwNumber != null) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * getPackageInfo throws when the package is absent. Any throwable, not just that one, gives
     * false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        Object result;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            result = Boolean.TRUE;
        } catch (Throwable throwable) {
            result = S0.b_2.m(throwable);
        }
        return (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
    }

    /**
     * Reports the active network as a NetworkStatus. Without a connectivity service, an active
     * network or capabilities, it returns NetworkStatus(15, false). Otherwise it decides
     * availability, may swap in an underlying network's capabilities, and then reports transport 3
     * as NetworkStatus(6, …), transport 1 as Wi-Fi with an SSID and a signal level, and anything
     * else as NetworkStatus(6, …).
     */
    public static NetworkStatus getNetworkSource(Context context) {
        boolean isAvailable;

        ConnectivityManager connectivityManager = (ConnectivityManager) H0.a_2.s(context, ConnectivityManager.class);
        if (connectivityManager == null) {
            return new NetworkStatus(15, false);
        }

        // DisplayUtils.activeNetwork picks the network; a null result ends here with the
        // unavailable status.
        Network activeNetwork = DisplayUtils.activeNetwork(connectivityManager);
        if (activeNetwork == null) {
            return new NetworkStatus(15, false);
        }

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (capabilities == null) {
            return new NetworkStatus(15, false);
        }

        // A VPN counts when it carries the active network or any other network connected through it
        if (!capabilities.hasTransport(4)) {
            Object anyResult;
            try {
                Network[] networks = connectivityManager.getAllNetworks();
                boolean hasConnected = false;
                for (Network network : networks) {
                    NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
                    if (caps != null && caps.hasTransport(4)) {
                        NetworkInfo info = connectivityManager.getNetworkInfo(network);
                        if (info != null && info.isConnected()) {
                            hasConnected = true;
                            break;
                        }
                    }
                }
                anyResult = hasConnected;
            } catch (Throwable t) {
                anyResult = S0.b_2.m(t);
            }
            Object connected = anyResult instanceof kotlin.Result.Failure ? Boolean.FALSE : anyResult;
            isAvailable = (Boolean) connected;
        } else {
            isAvailable = true;
        }

        // When the active network is only a VPN, describe the Wi-Fi or Ethernet network beneath it
        if (capabilities.hasTransport(4) && !capabilities.hasTransport(1) && !capabilities.hasTransport(3)) {
            Object capsResult;
            try {
                Network[] networks = connectivityManager.getAllNetworks();
                ArrayList capsList = new ArrayList();
                capsResult = capsList;
                for (Network network : networks) {
                    NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
                    if (caps != null) {
                        capsList.add(caps);
                    }
                }
            } catch (Throwable t) {
                capsResult = S0.b_2.m(t);
            }
            // If listing the networks fails, X2.v_2.h is iterated instead, which leaves the active
            // capabilities in place.
            Iterable caps = (Iterable) (capsResult instanceof kotlin.Result.Failure ? X2.v_2.h : capsResult);
            NetworkCapabilities preferredForEthernet = null;
            Iterator<?> it = caps.iterator();
            while (it.hasNext()) {
                NetworkCapabilities c = (NetworkCapabilities) it.next();
                // The first network, in getAllNetworks order, that lacks transport 4 and has
                // transport 3 or 1 replaces the active capabilities. If none is found, the
                // capabilities stay as they are and the method reaches the final NetworkStatus(6,
                // …).
                if (!c.hasTransport(4) && (c.hasTransport(3) || c.hasTransport(1))) {
                    preferredForEthernet = c;
                    break;
                }
            }
            if (preferredForEthernet != null) {
                capabilities = preferredForEthernet;
            }
        }

        // Transport 3 is checked before transport 1, so a network carrying both is reported by
        // this return.
        if (capabilities.hasTransport(3)) {
            return new NetworkStatus(6, isAvailable);
        }

        if (capabilities.hasTransport(1)) {
            String ssid = null;
            Context appCtx = context.getApplicationContext();
            // The Wi-Fi service comes from the application context. A null manager leaves wifiInfo
            // null, so wm is never null inside the signal branch below.
            WifiManager wm = (WifiManager) H0.a_2.s(appCtx, WifiManager.class);
            WifiInfo wifiInfo = wm != null ? wm.getConnectionInfo() : null;

            if (wifiInfo != null) {
                String rawSsid = wifiInfo.getSSID();
                if (rawSsid != null) {
                    // The SSID is kept only if the result of u3.e_2.A0 with the quote character is
                    // non-null, not flagged by u3.e_2.m0, and equal to neither of the two compared
                    // forms of the <unknown ssid> placeholder; otherwise ssid stays null.
                    String trimmed = u3.e_2.A0(rawSsid, '"');
                    boolean isValid = trimmed != null && !u3.e_2.m0(trimmed) && !trimmed.equals(u3.e_2.A0("<unknown ssid>", '<', '>')) && !trimmed.equals("<unknown ssid>");
                    ssid = isValid ? trimmed : null;
                }
            }

            // The strength stays 1.0 when there is no connection info.
            float signalStrength = 1.0f;
            if (wifiInfo != null) {
                // From API 30 the level is divided by the manager's maximum level, which is raised
                // to at least 1, so level 3 of 4 gives 0.75. Earlier versions sort the RSSI into
                // four levels, 0 to 3, and divide by 3, so level 2 gives about 0.67. Both ways
                // span 0 to 1.
                if (Build.VERSION.SDK_INT >= 30) {
                    signalStrength = wm.calculateSignalLevel(wifiInfo.getRssi());
                    int maxLevel = wm.getMaxSignalLevel();
                    signalStrength = signalStrength / (maxLevel >= 1 ? maxLevel : 1);
                } else {
                    signalStrength = ((float) WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4)) / 3.0f;
                }
            }

            return new NetworkStatus(ConnectionKind.Wifi, ssid, signalStrength, isAvailable);
        }

        return new NetworkStatus(6, isAvailable);
    }

    /**
     * Builds an ordered list of network-settings candidates, led by the Xiaomi Ethernet screen
     * only when showEthernet is true. It returns copies of the candidates that resolve, one per
     * distinct activity, each flagged and passed through FontCompatBase.fixSettingsIntent. When
     * none resolve it returns just the last candidate, so the result is never empty.
     */
    public static ArrayList getSettingsIntents(Context context, boolean showEthernet) {
        Intent ethernetIntent = new Intent("com.xiaomi.mitv.settings.ETHERNET_SETTINGS").setPackage("com.xiaomi.mitv.settings");
        // S.f_2.M receives null when showEthernet is false, and its result goes to builder.g ahead
        // of the other candidates.
        Collection settingsList = S.f_2.M(showEthernet ? ethernetIntent : null);

        m3.u_2 builder = new m3.u_2(9);
        builder.g(settingsList.toArray(new Intent[0]));

        Intent wifiIntent = (new Intent("com.xiaomi.mitv.settings.WIFI_SETTINGS"))
            .setComponent(new ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.wifi.MitvWifiActivity"));
        builder.f(wifiIntent);

        Intent tclWifiIntent = (new Intent("android.intent.action.MAIN"))
            .setComponent(new ComponentName("com.android.tv.settings", "com.android.tv.settings.connectivity.NetworkActivity"));
        builder.f(tclWifiIntent);

        builder.f(new Intent("android.settings.WIFI_SETTINGS"));

        Intent pptvWifiIntent = (new Intent("com.pptv.intent.action.WIFI_ACTIVITY"))
            .setComponent(new ComponentName("com.pptv.setting", "com.pptv.setting.wifi.WifiWorkActivity"));
        builder.f(pptvWifiIntent);

        builder.f(new Intent("android.intent.action.VIEW", Uri.parse("Settings://com.xgimi.settings.net/wifi_misckey")));
        builder.f(new Intent("android.settings.SETTINGS"));

        Intent tclSettingsIntent = (new Intent("android.intent.action.MAIN"))
            .setComponent(new ComponentName("com.tcl.settings", "com.tcl.settings.ui.MainActivity"));
        builder.f(tclSettingsIntent);

        Intent heliosIntent = (new Intent("android.intent.action.MAIN"))
            .setComponent(new ComponentName("com.helios.setting", "com.helios.activity.StartActivity"));
        builder.f(heliosIntent);

        // Candidates are read back from builder.a into an array, and their order sets which intent
        // wins the de-duplication below.
        ArrayList finalBuilderList = builder.a;
        Intent[] candidates = (Intent[]) finalBuilderList.toArray(new Intent[finalBuilderList.size()]);

        // Keep one intent per resolved activity
        PackageManager pm = context.getPackageManager();
        // The key is package name plus activity class name. When two candidates reach the same
        // activity, such as a vendor component and the generic Wi-Fi action, only the earlier one
        // is kept, because seen.add returns false for the later one. Candidates that resolve to
        // nothing are dropped.
        HashSet seen = new HashSet();
        ArrayList resolvedIntents = new ArrayList();
        for (Intent candidate : candidates) {
            ResolveInfo resolveInfo = pm.resolveActivity(candidate, 0);
            ActivityInfo info = resolveInfo != null ? resolveInfo.activityInfo : null;
            boolean isFound = false;
            if (info != null) {
                isFound = seen.add(info.packageName + "/" + info.name);
            }
            if (isFound) {
                resolvedIntents.add(candidate);
            }
        }

        List intentsList = resolvedIntents;
        if (resolvedIntents.isEmpty()) {
            if (candidates.length == 0) {
                throw new NoSuchElementException("Array is empty.");
            }
            // With nothing resolved, the last candidate alone is used, mirroring
            // firstResolvableIntent.
            intentsList = S.f_2.J(candidates[candidates.length - 1]);
        }
        ArrayList finalResult = new ArrayList(X2.p_2.e0(intentsList, 10));
        for (Object item : intentsList) {
            // Each intent is copied before the flag is added, so the candidate objects themselves
            // are left unchanged.
            finalResult.add(FontCompatBase.fixSettingsIntent(context, (new Intent((Intent) item)).addFlags(0x10000000)));
        }

        return finalResult;
    }

    /**
     * Tries vendor source pickers in a fixed order and returns true at the first one that starts
     * without error: the Hisense inputs service, the TCL source-window service, the coocaa
     * source-dialog activity, the coocaa AIGC source activity, and then the legacy coocaa
     * broadcast. It returns false when none of them applies.
     */
    public static boolean launchHisenseInputs(Context context) {
        PackageManager pm = context.getPackageManager();

        Intent hisenseIntent = (new Intent("com.hisense.tv.start_inputs"))
            .setComponent(new ComponentName("com.hisense.tv.inputs", "com.hisense.tv.InputsUIService"));

        ResolveInfo resolveInfo = pm.resolveService(hisenseIntent, 0);
        Object startResult = null;

        if (resolveInfo != null) {
            try {
                // From API 26 the service is started with startForegroundService, otherwise with
                // startService. A null ComponentName and a throwable both count as not started,
                // and the TCL attempt follows.
                if (Build.VERSION.SDK_INT >= 26) {
                    startResult = context.startForegroundService(hisenseIntent);
                } else {
                    startResult = context.startService(hisenseIntent);
                }
            } catch (Throwable t) {
                startResult = S0.b_2.m(t);
            }
            if (startResult instanceof kotlin.Result.Failure == true) {
                startResult = null;
            }

            if (startResult != null) {
                return true;
            }
        }

        Intent tclSourceIntent = InputSourcesKt.buildTclSourceIntent(context);
        // buildTclSourceIntent returns null unless its service resolves, so the TCL attempt runs
        // only where that service exists.
        if (tclSourceIntent != null) {
            try {
                startResult = context.startService(tclSourceIntent);
            } catch (Throwable t) {
                startResult = S0.b_2.m(t);
            }
            if (startResult instanceof kotlin.Result.Failure == true) {
                startResult = null;
            }

            if (startResult != null) {
                return true;
            }
        }

        // The activity is started only after resolveActivity finds it. Any start that does not
        // throw counts as success, since W2.o_2.a then replaces the result.
        Intent coocaaIntent = (new Intent("coocaa.intent.action.SOURCE_DIALOG")).addFlags(0x10000000);

        Object resolvedCoocaa;
        try {
            resolvedCoocaa = pm.resolveActivity(coocaaIntent, 0);
        } catch (Throwable t) {
            resolvedCoocaa = S0.b_2.m(t);
        }
        if (resolvedCoocaa instanceof kotlin.Result.Failure == true) {
            resolvedCoocaa = null;
        }
        if (resolvedCoocaa != null) {
            try {
                context.startActivity(coocaaIntent);
                resolvedCoocaa = W2.o_2.a;
            } catch (Throwable t) {
                resolvedCoocaa = S0.b_2.m(t);
            }
            if (resolvedCoocaa instanceof kotlin.Result.Failure == false) {
                return true;
            }
        }

        Intent aigcIntent = (new Intent("coocaa.intent.aigc.home.tvsource")).addFlags(0x10000000);

        Object resolvedAigc;
        try {
            resolvedAigc = pm.resolveActivity(aigcIntent, 0);
        } catch (Throwable t) {
            resolvedAigc = S0.b_2.m(t);
        }
        if (resolvedAigc instanceof kotlin.Result.Failure == true) {
            resolvedAigc = null;
        }
        if (resolvedAigc != null) {
            try {
                context.startActivity(aigcIntent);
                resolvedAigc = W2.o_2.a;
            } catch (Throwable t) {
                resolvedAigc = S0.b_2.m(t);
            }
            if (resolvedAigc instanceof kotlin.Result.Failure == false) {
                return true;
            }
        }

        Intent legacyIntent = (new Intent("com.coocaa.action.SOURCE"))
            .setComponent(new ComponentName("com.tianci.movieplatform", "com.ccos.cooui.homepage.receiver.LaunchSourceReceiver"));

        Object legacyResult;
        try {
            legacyResult = pm.queryBroadcastReceivers(legacyIntent, 0);
        } catch (Throwable t) {
            legacyResult = S0.b_2.m(t);
        }
        if (legacyResult instanceof kotlin.Result.Failure == true) {
            legacyResult = null;
        }

        List<ResolveInfo> receivers = (List) legacyResult;
        if (receivers == null) {
            receivers = X2.v_2.h;
        }

        // The broadcast is sent only if at least one matching receiver is exported. Once it is
        // sent, the method returns whether sendBroadcast avoided throwing and tries nothing
        // further.
        if (!receivers.isEmpty()) {
            boolean hasExported = false;
            for (ResolveInfo ri : receivers) {
                if (ri.activityInfo.exported) {
                    hasExported = true;
                    break;
                }
            }
            if (hasExported) {
                try {
                    context.sendBroadcast(legacyIntent);
                    legacyResult = W2.o_2.a;
                } catch (Throwable t) {
                    legacyResult = S0.b_2.m(t);
                }
                return !(legacyResult instanceof kotlin.Result.Failure);
            }
        }

        return false;
    }

    /**
     * Unlike canResolveIntent, this does not catch errors from resolveActivity, and it adds the
     * flag to the caller's intent in place before returning it.
     */
    public static Intent resolveIntentOrNull(Context context, Intent intent) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        return (resolveInfo != null) ? intent.addFlags(0x10000000) : null;
    }

    /**
     * Any throwable from the package manager counts as not resolvable, so this always returns a
     * boolean.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        Object result;
        try {
            result = context.getPackageManager().resolveActivity(intent, 0) != null;
        } catch (Throwable throwable) {
            result = S0.b_2.m(throwable);
        }
        return (Boolean) (result instanceof kotlin.Result.Failure ? Boolean.FALSE : result);
    }

    /**
     * Needs both the DLP class and an instance from getDlpInstance, and returns false without
     * either. The level goes through n.u_2.p with bounds 1 and 10 and is narrowed to a byte for
     * setDlpLumensLevel, so a level of 7 is sent as byte 7. It returns true whenever the
     * reflective call did not throw, whatever that call returned.
     */
    public static boolean setDlpLumens(int level) {
        Class dlpClass = (Class) dlpClassLazy.getValue();
        if (dlpClass != null) {
            Object instance = InputSourcesKt.getDlpInstance();
            if (instance != null) {
                int lumens = n.u_2.p(level, 1, 10);
                Object success;
                try {
                    Method setLumens = dlpClass.getMethod("setDlpLumensLevel", Byte.TYPE);
                    success = setLumens.invoke(instance, (byte) lumens);
                } catch (Throwable throwable) {
                    success = S0.b_2.m(throwable);
                }
                return !(success instanceof kotlin.Result.Failure);
            }
        }
        return false;
    }

    /**
     * Hands eight candidates, in priority order, to firstResolvableIntent. When none resolve, the
     * Helios intent, listed last, is returned.
     */
    public static Intent getSettingsFallbackIntent(Context context) {
        Intent xiaomiSettings = (new Intent("com.xiaomi.mitv.settings.SETTINGS")).setComponent(new ComponentName("com.xiaomi.mitv.settings", "com.xiaomi.mitv.settings.entry.MainActivity"));

        Intent haierSettings = (new Intent("android.intent.action.MAIN")).setComponent(new ComponentName("com.haier.tv.menusetting", "com.haier.tv.menusetting.RootActivity"));

        Intent konkaSettings = (new Intent("android.intent.action.MAIN")).setComponent(new ComponentName("com.konka.tvsettings", "com.konka.settingcenter.settings.view.MainSettingsActivity"));

        Intent genericSettings = new Intent("android.settings.SETTINGS");

        Intent tclSettings = (new Intent("android.intent.action.MAIN")).setComponent(new ComponentName("com.tcl.settings", "com.tcl.settings.ui.MainActivity"));

        Intent pptvSettings = (new Intent("android.intent.action.MAIN")).setComponent(new ComponentName("com.pptv.setting", "com.pptv.setting.root.SettingsActivity"));

        Intent xgimiSettings = new Intent("android.intent.action.VIEW", Uri.parse("Settings://com.xgimi.misckey.main/mainPage"));

        Intent heliosSettings = (new Intent("android.intent.action.MAIN")).setComponent(new ComponentName("com.helios.setting", "com.helios.activity.StartActivity"));

        return InputSourcesKt.firstResolvableIntent(context, xiaomiSettings, haierSettings, konkaSettings, genericSettings, tclSettings, pptvSettings, xgimiSettings, heliosSettings);
    }

    /**
     * Maps a vendor source name to an InputType by the first rule that matches: HDMI first, then
     * DisplayPort, then tuner names, then AV-like names, otherwise Other. "DP", "VOD" and "DTMB"
     * must match exactly, while the other names are tested with u3.l_2.a0, so the order of the
     * tests decides any overlap.
     */
    public static InputType classifySourceType(String normalized) {
        if (u3.l_2.a0(normalized, "HDMI")) {
            return InputType.Hdmi;
        } else if (normalized.equals("DP")) {
            return InputType.DisplayPort;
        } else if (normalized.equals("VOD") ||
            u3.l_2.a0(normalized, "DTV") ||
            u3.l_2.a0(normalized, "ATV") ||
            u3.l_2.a0(normalized, "DVB") ||
            normalized.equals("DTMB")) {
            return InputType.Tuner;
        } else if (u3.l_2.a0(normalized, "AV") ||
            u3.l_2.a0(normalized, "YUV") ||
            u3.l_2.a0(normalized, "YPBPR") ||
            u3.l_2.a0(normalized, "VGA") ||
            u3.l_2.a0(normalized, "SVIDEO")) {
            return InputType.Av;
        } else {
            return InputType.Other;
        }
    }

    /**
     * True whenever getServiceInfo returns without throwing. Unlike the other checks here, it
     * ignores the exported and enabled flags.
     */
    public static boolean hasHalfScreenService(Context context) {
        Object serviceInfo;
        try {
            serviceInfo = context.getPackageManager().getServiceInfo(halfScreenServiceComponent, 0);
        } catch (Throwable throwable) {
            serviceInfo = S0.b_2.m(throwable);
        }
        return true != (serviceInfo instanceof kotlin.Result.Failure);
    }

    /**
     * Reads the Skyworth source table only when the Skyworth TV activity is exported and enabled
     * inside an enabled app; otherwise, or on any failure, the result stays X2.v_2.h. Each row
     * with a usable sourceName becomes an entry that launches that activity with a Bundle
     * describing the source.
     */
    public static List getSkyworthSources(Context context) {
        ActivityInfo activityInfo;
        List result = X2.v_2.h;
        ComponentName componentName = new ComponentName("com.skyworth.tv", "com.skyworth.tv.activity.SkyTVMainActivity");
        Object getInfoResult;
        try {
            getInfoResult = context.getPackageManager().getActivityInfo(componentName, 0);
        } catch (Throwable throwable) {
            getInfoResult = S0.b_2.m(throwable);
        }
        activityInfo = getInfoResult instanceof kotlin.Result.Failure ? null : (ActivityInfo) getInfoResult;
        if (activityInfo != null && activityInfo.exported && activityInfo.enabled && activityInfo.applicationInfo.enabled) {
            Object queryResult;
            try {
                ArrayList allSources = new ArrayList();
                // Columns are looked up with getColumnIndexOrThrow, so if the provider lacks any
                // of the four, the whole query fails and the method returns X2.v_2.h.
                Cursor cursor = context.getContentResolver().query(sourceListUri, new String[]{"sourceName", "sourceIndex", "displayName", "signalState"}, null, null, null);
                if (cursor != null) {
                    try {
                        int nameIndex = cursor.getColumnIndexOrThrow("sourceName");
                        int indexIndex = cursor.getColumnIndexOrThrow("sourceIndex");
                        int displayNameIndex = cursor.getColumnIndexOrThrow("displayName");
                        int signalIndex = cursor.getColumnIndexOrThrow("signalState");

                        while (cursor.moveToNext()) {
                            String rawName = cursor.getString(nameIndex);
                            // Rows whose sourceName is null or flagged by u3.e_2.m0 are skipped,
                            // and in the same cases the display name falls back to sourceName.
                            String sourceName = (rawName == null || u3.e_2.m0(rawName)) ? null : rawName;
                            if (sourceName != null) {
                                int sourceIndex = cursor.getInt(indexIndex);
                                String displayName = cursor.getString(displayNameIndex);
                                if (displayName != null) {
                                    boolean blank = u3.e_2.m0(displayName);
                                    if (blank) {
                                        displayName = null;
                                    }
                                    if (displayName == null) {
                                        displayName = sourceName;
                                    }
                                } else {
                                    displayName = sourceName;
                                }

                                // The id joins the name and the index, so sourceName HDMI2 with
                                // index 1 gives skyworth:HDMI2:1. Repeats of an id are removed
                                // below, keeping the first row.
                                String id = "skyworth:" + sourceName + ":" + sourceIndex;
                                InputType type = InputSourcesKt.classifySourceType(sourceName);
                                Intent intent = (new Intent()).setComponent(componentName);
                                Bundle extras = new Bundle();
                                extras.putString("name", sourceName);
                                extras.putString("displayname", displayName);
                                extras.putInt("index", sourceIndex);
                                int signalState = cursor.getInt(signalIndex);
                                extras.putInt("signal", signalState);
                                intent = intent.putExtra("source", extras);
                                intent = intent.addFlags(0x10000000);

                                // Skyworth entries are always created unavailable; the signal
                                // state travels only inside the intent's Bundle.
                                allSources.add(new DisplayEntry(id, displayName, type, false, intent));
                            }
                        }
                    } catch (Throwable throwable) {
                        // On an error, the cursor and the throwable are passed to S.f_2.k before
                        // the throwable is rethrown, and the outer catch then records the failure.
                        S.f_2.k(cursor, throwable);
                        throw throwable;
                    }
                    cursor.close();
                }

                // Duplicate ids keep their first row, and the survivors are sorted with
                // CollectionActions 11 and 12: by kind, then label.
                HashSet seenIds = new HashSet();
                ArrayList deduplicated = new ArrayList();
                for (Object item : allSources) {
                    if (seenIds.add(((DisplayEntry) item).id)) {
                        deduplicated.add(item);
                    }
                }

                queryResult = X2.o_2.z0(deduplicated, S.f_2.m((Function1<DisplayEntry, Integer>) it -> it.type.ordinal(), (Function1<DisplayEntry, String>) it -> it.label));
            } catch (Throwable throwable) {
                queryResult = S0.b_2.m(throwable);
            }
            if (!(queryResult instanceof kotlin.Result.Failure)) {
                result = (List) queryResult;
            }
        }
        return result;
    }

    /**
     * Each vendor route runs only while sources is still empty, so the first route that yields
     * anything decides the list and later routes are never probed. Any throwable that escapes the
     * routes is thrown again unchanged through rethrow.
     */
    public static ArrayList<DisplayEntry> getAllSources(Context context) {
        try {
            Collection sources = InputSourcesKt.getInputSources(context, false);

            // XGIMI: inputs from the native configuration
            if (sources.isEmpty()) {
                // xgimiSources stays X2.v_2.h unless the config is read and parsed without error.
                List xgimiSources = X2.v_2.h;
                // The XGIMI route runs only below API 28, and only when WhaleyNames.ACTIVITY is
                // exported and enabled inside an enabled app and any permission it declares makes
                // H0.a_2.b return 0.
                if (Build.VERSION.SDK_INT < 28) {
                    Object getActivityResult;
                    try {
                        getActivityResult = context.getPackageManager().getActivityInfo(WhaleyNames.ACTIVITY, 0);
                    } catch (Throwable throwable) {
                        getActivityResult = S0.b_2.m(throwable);
                    }
                    ActivityInfo activityInfo = getActivityResult instanceof kotlin.Result.Failure ? null : (ActivityInfo) getActivityResult;
                    if (activityInfo != null && activityInfo.exported && activityInfo.enabled && activityInfo.applicationInfo.enabled) {
                        String permission = activityInfo.permission;
                        if (permission == null || H0.a_2.b(context, permission) == 0) {
                            Object configResult;
                            boolean hasConfig = true;
                            try {
                                // Calls GimiConfigManager.getInstance().getXgimiConfig("global")
                                // by reflection, and parses the resulting String with
                                // WhaleyNames.parseConfig against WhaleyNames.defaultConfig().
                                Class<?> configClass = Class.forName("com.xgimi.clients.GimiConfigManager");
                                Method getInstance = configClass.getMethod("getInstance", null);
                                Object instance = getInstance.invoke(null, null);
                                Method getXgimiConfig = configClass.getMethod("getXgimiConfig", String.class);
                                Object invokeResult = getXgimiConfig.invoke(instance, "global");
                                String globalConfig = invokeResult instanceof String ? (String) invokeResult : null;
                                // A null or non-String config sets hasConfig to false, which skips
                                // both the log and the assignment, so the route quietly yields
                                // X2.v_2.h. A thrown error keeps hasConfig true and is logged.
                                if (globalConfig == null) {
                                    hasConfig = false;
                                    configResult = null;
                                } else {
                                    configResult = WhaleyNames.parseConfig(globalConfig, WhaleyNames.defaultConfig());
                                }
                            } catch (Throwable throwable) {
                                configResult = S0.b_2.m(throwable);
                            }
                            if (hasConfig) {
                                Throwable error = W2.k_2.a(configResult);
                                if (error != null) {
                                    Log.w("AerialXgimiSources", "Could not read the native XGIMI input config", error);
                                }
                                if (!(configResult instanceof kotlin.Result.Failure)) {
                                    xgimiSources = (List) configResult;
                                }
                            }
                        }
                    }
                }
                sources = xgimiSources;
            }

            // Xiaomi models whose player lists no inputs
            if (sources.isEmpty()) {
                sources = X2.v_2.h;
                // Applies only to Build.MODEL MiTV4C or MiTV3 with the Xiaomi player installed.
                // The two fixed HDMI entries, inputs 23 and 24, are used when there is no
                // TvInputManager, when getTvInputList fails, or when it returns an empty list.
                if (InputSourcesKt.tvModels.contains(Build.MODEL) && InputSourcesKt.isPackageInstalled(context, "com.xiaomi.mitv.tvplayer")) {
                    TvInputManager inputManager = (TvInputManager) H0.a_2.s(context, TvInputManager.class);
                    if (inputManager != null) {
                        Object inputListResult;
                        try {
                            inputListResult = inputManager.getTvInputList();
                        } catch (Throwable throwable) {
                            inputListResult = S0.b_2.m(throwable);
                        }
                        Collection tvInputList = (List) (inputListResult instanceof kotlin.Result.Failure ? null : inputListResult);
                        // On failure, tvInputList is null and the empty sources collection is
                        // tested instead, so a failed query also gives the fixed entries.
                        if ((tvInputList == null ? sources : tvInputList).isEmpty()) {
                            sources = X2.n_2.J(
                                new DisplayEntry[]{
                                    buildXiaomiSource("HDMI 1", 23),
                                    buildXiaomiSource("HDMI 2", 24)
                                });
                        }
                    } else {
                        sources = X2.n_2.J(
                            new DisplayEntry[]{
                                buildXiaomiSource("HDMI 1", 23),
                                buildXiaomiSource("HDMI 2", 24)
                            });
                    }
                }
            }

            // Hisense: HDMI inputs from the bound system service
            if (sources.isEmpty()) {
                List hisenseComponents = X2.n_2.J(
                    new ComponentName[]{
                        new ComponentName("com.jamdeo.tv.service", "com.jamdeo.tv.service.SourceService"),
                        new ComponentName("com.hisense.tv.tiletransition", "com.hisense.tv.tiletransition.TileTransitionService")
                    });
                // Both Hisense services must be exported and enabled inside enabled apps. The
                // first one that is not ends the check, and the route yields X2.v_2.h.
                boolean allEnabled = true;
                for (Object componentObj : hisenseComponents) {
                    Object serviceResult;
                    try {
                        serviceResult = context.getPackageManager().getServiceInfo((ComponentName) componentObj, 0);
                    } catch (Throwable throwable) {
                        serviceResult = S0.b_2.m(throwable);
                    }
                    ServiceInfo currentService = serviceResult instanceof kotlin.Result.Failure ? null : (ServiceInfo) serviceResult;
                    boolean serviceEnabled = currentService != null && currentService.exported && currentService.enabled && currentService.applicationInfo.enabled;
                    if (!serviceEnabled) {
                        allEnabled = false;
                        break;
                    }
                }
                if (!allEnabled) {
                    sources = X2.v_2.h;
                } else {
                    ServiceBinder connection;
                    // The binder is created once and shared through SiloSwitchRelay.instance.
                    // Locking SiloSwitchRelay.relay stops two callers from each creating one, and
                    // the binder gets the application context rather than the caller's.
                    synchronized (SiloSwitchRelay.relay) {
                        connection = SiloSwitchRelay.instance;
                        if (connection == null) {
                            Context appContext = context.getApplicationContext();
                            connection = new ServiceBinder(appContext);
                            SiloSwitchRelay.instance = connection;
                        }
                    }
                    // Off the main thread, the caller waits on connection.ready with a 2-second
                    // bound. On the main thread it reads connection.service at once, and that
                    // value may still be null.
                    if (!Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
                        connection.ready.await(2L, TimeUnit.SECONDS);
                    }
                    Object service = connection.service;
                    if (service == null) {
                        sources = X2.v_2.h;
                    } else {
                        Object deduplicated;
                        try {
                            Class<?> serviceClass = service.getClass();
                            Method isConnected = serviceClass.getMethod("isConnected", null);
                            Method getInputSources = serviceClass.getMethod("getInputSources", null);
                            // The deadline is one second ahead on the elapsed-realtime clock,
                            // which wall-clock changes do not move.
                            long timeoutEnd = SystemClock.elapsedRealtime() + 1000;

                            // Poll the service for up to a second off the main thread
                            List inputSources = null;
                            boolean timedOut = false;
                            // Each round asks for the source list only if isConnected returns
                            // TRUE, and the loop stops at the first non-empty list. On the main
                            // thread the first empty round already counts as timed out, so no
                            // sleep happens there. Elsewhere, rounds repeat every 50 ms until the
                            // deadline, about 20 attempts.
                            while (inputSources == null || inputSources.isEmpty()) {
                                if (Objects.equals(isConnected.invoke(service, null), Boolean.TRUE)) {
                                    Object inputListResult = getInputSources.invoke(service, null);
                                    inputSources = inputListResult instanceof List ? (List) inputListResult : null;
                                }

                                if (inputSources != null && !inputSources.isEmpty()) {
                                    break;
                                }

                                if (Objects.equals(Looper.myLooper(), Looper.getMainLooper()) ||
                                    SystemClock.elapsedRealtime() >= timeoutEnd) {
                                    timedOut = true;
                                    break;
                                }

                                Thread.sleep(50L);
                            }

                            // A timeout gives X2.v_2.h rather than any partial data.
                            if (timedOut) {
                                deduplicated = X2.v_2.h;
                            } else {
                                Object connectedSourcesResult;
                                try {
                                    // The int array returned here becomes the set of connected
                                    // source ids. A missing, non-array or failing answer becomes
                                    // the empty set, and then no HDMI entry is marked connected.
                                    Method getConectedSourcesArray = serviceClass.getMethod("getConectedSourcesArray", null);
                                    Object invokeResult = getConectedSourcesArray.invoke(service, null);
                                    int[] array = invokeResult instanceof int[] ? (int[]) invokeResult : null;
                                    if (array != null) {
                                        switch (array.length) {
                                            case 0:
                                                connectedSourcesResult = kotlin.collections.SetsKt.emptySet();
                                                break;
                                            case 1:
                                                connectedSourcesResult = S.f_2.X(array[0]);
                                                break;
                                            default:
                                                // LinkedHashSet keeps the ids in array order and
                                                // drops repeats; its initial capacity is what y_2.K
                                                // returns for the array length.
                                                LinkedHashSet set = new LinkedHashSet(y_2.K(array.length));
                                                for (int element : array) {
                                                    set.add(element);
                                                }
                                                connectedSourcesResult = set;
                                                break;
                                        }
                                    } else {
                                        connectedSourcesResult = null;
                                    }
                                } catch (Throwable throwable) {
                                    connectedSourcesResult = S0.b_2.m(throwable);
                                }
                                Set connectedSet = connectedSourcesResult instanceof kotlin.Result.Failure ? null : (Set) connectedSourcesResult;
                                Set finalConnectedSet = connectedSet != null ? connectedSet : (Set) kotlin.collections.SetsKt.emptySet();

                                Method getInputSourceName = serviceClass.getMethod("getInputSourceName", Integer.TYPE);
                                ArrayList numericInputs = new ArrayList();
                                for (Object item : inputSources) {
                                    // Only Integer items from the source list are used; items of
                                    // any other type are ignored.
                                    if (item instanceof Integer) {
                                        numericInputs.add(item);
                                    }
                                }

                                ArrayList hdmiList = new ArrayList();
                                for (Object item : numericInputs) {
                                    int source = ((Number) item).intValue();
                                    Object nameResult;
                                    try {
                                        // A source whose name is not a String, or whose name
                                        // lookup throws, is dropped.
                                        Object invokeName = getInputSourceName.invoke(service, source);
                                        nameResult = invokeName instanceof String ? (String) invokeName : null;
                                    } catch (Throwable throwable) {
                                        nameResult = S0.b_2.m(throwable);
                                    }
                                    String sourceName = nameResult instanceof kotlin.Result.Failure ? null : (String) nameResult;
                                    DisplayEntry entry = null;
                                    if (sourceName != null) {
                                        String trimmedName = u3.e_2.z0(sourceName).toString();
                                        // The trimmed name must fully match
                                        // SiloSwitchRelay.hdmiPattern, and its first group
                                        // supplies the port. A port group of 3, for example, gives
                                        // the label "HDMI 3" and the id "hisense:" followed by the
                                        // source number.
                                        Matcher matcher = ((Pattern) SiloSwitchRelay.hdmiPattern.i).matcher(trimmedName);
                                        q1.q_2 matchResult = matcher.matches() ? new q1.q_2(matcher, trimmedName) : null;
                                        if (matchResult != null) {
                                            String port = (String) ((List) matchResult.f()).get(1);
                                            if (port != null) {
                                                String entryId = "hisense:" + source;
                                                String entryLabel = "HDMI " + port;
                                                boolean connected = finalConnectedSet.contains(source);
                                                // The intent carries the source number as
                                                // silo_input_src_id and targets the tiletransition
                                                // package. This is the kind of intent that
                                                // handleSettingsIntent first offers to
                                                // SiloSwitchRelay.handleSiloSwitch.
                                                Intent intent = new Intent("com.jamdeo.tv.policy.SILO_SWITCH_EVENT")
                                                    .setPackage("com.hisense.tv.tiletransition")
                                                    .putExtra("silo_input_src_id", source);
                                                entry = new DisplayEntry(entryId, entryLabel, InputType.Hdmi, connected, intent);
                                            }
                                        }
                                    }
                                    if (entry != null) {
                                        hdmiList.add(entry);
                                    }
                                }

                                HashSet seenHdmi = new HashSet();
                                ArrayList uniqueHdmi = new ArrayList();
                                for (Object hdmiItem : hdmiList) {
                                    if (seenHdmi.add(((DisplayEntry) hdmiItem).id)) {
                                        uniqueHdmi.add(hdmiItem);
                                    }
                                }

                                // Duplicate ids keep their first occurrence, and SourceComparator
                                // then sets the order.
                                deduplicated = X2.o_2.z0(uniqueHdmi, new SourceComparator());
                            }
                        } catch (Throwable throwable) {
                            deduplicated = S0.b_2.m(throwable);
                        }

                        Throwable error = W2.k_2.a(deduplicated);
                        if (error != null) {
                            Log.w("AerialHisenseSources", "Could not read the native HDMI inputs", error);
                        }

                        // Any failure in the reflective calls has been logged above and is
                        // replaced here by X2.v_2.h.
                        sources = (List) (deduplicated instanceof kotlin.Result.Failure ? X2.v_2.h : deduplicated);
                    }
                }
            }

            // Konka: inputs from the native common manager
            if (sources.isEmpty()) {
                ComponentName konkaComponent = TvSettingsLauncher.ROOT_ACTIVITY;
                List konkaSources = X2.v_2.h;
                Object konkaInfoResult;
                try {
                    konkaInfoResult = context.getPackageManager().getActivityInfo(konkaComponent, 0);
                } catch (Throwable throwable) {
                    konkaInfoResult = S0.b_2.m(throwable);
                }
                ActivityInfo activityInfoResult = konkaInfoResult instanceof kotlin.Result.Failure ? null : (ActivityInfo) konkaInfoResult;
                // Konka's root activity must be exported and enabled inside an enabled app before
                // the native manager is touched.
                if (activityInfoResult != null && activityInfoResult.exported && activityInfoResult.enabled && activityInfoResult.applicationInfo.enabled) {
                    Object konkaResult;
                    boolean hasList = true;
                    try {
                        Class<?> kkCommonClass = Class.forName("com.konka.android.tv.KKCommonManager");
                        Class<?> inputSourceEnum = Class.forName("com.konka.android.tv.KKCommonManager$EN_KK_INPUT_SOURCE");
                        Method getInstance = kkCommonClass.getMethod("getInstance", Context.class);
                        Object instance = getInstance.invoke(null, context.getApplicationContext());
                        Method getTvInputSourceList = kkCommonClass.getMethod("getTVInputSourceList", null);
                        Object invokeResult = getTvInputSourceList.invoke(instance, null);
                        List tvInputList = invokeResult instanceof List ? (List) invokeResult : null;
                        // A null or non-List answer clears hasList, so the route yields X2.v_2.h
                        // without logging.
                        if (tvInputList == null) {
                            hasList = false;
                            konkaResult = null;
                        } else {
                            Object availableResult;
                            try {
                                // The available list decides each entry's isAvailable. If it
                                // cannot be read, konkaSources is used in its place.
                                Method getAvailableInputSourceList = kkCommonClass.getMethod("getAvaliableInputSourceList", null);
                                Object availableInvoke = getAvailableInputSourceList.invoke(instance, null);
                                availableResult = availableInvoke instanceof List ? (List) availableInvoke : null;
                            } catch (Throwable throwable) {
                                availableResult = S0.b_2.m(throwable);
                            }

                            List konkaSourceList = availableResult instanceof kotlin.Result.Failure ? null : (List) availableResult;
                            if (konkaSourceList == null) {
                                konkaSourceList = konkaSources;
                            }

                            Object nameMethodResult;
                            try {
                                // If getInputSourceName cannot be found, each input is named after
                                // its enum constant.
                                nameMethodResult = kkCommonClass.getMethod("getInputSourceName", inputSourceEnum);
                            } catch (Throwable throwable) {
                                nameMethodResult = S0.b_2.m(throwable);
                            }

                            Method getInputSourceName = nameMethodResult instanceof kotlin.Result.Failure ? null : (Method) nameMethodResult;

                            ArrayList enumSources = new ArrayList();
                            for (Object obj : tvInputList) {
                                // Only Enum items are mapped; anything else in the list is
                                // ignored.
                                if (obj instanceof Enum) {
                                    enumSources.add(obj);
                                }
                            }

                            ArrayList mappedEntries = new ArrayList(X2.p_2.e0(enumSources, 10));

                            for (Object inputObj : enumSources) {
                                Enum inputEnum = (Enum) inputObj;
                                Object nameMethodObjResult;
                                try {
                                    Object invokeNameResult = getInputSourceName != null ? getInputSourceName.invoke(instance, inputEnum) : null;
                                    nameMethodObjResult = (invokeNameResult instanceof String) ? (String) invokeNameResult : null;
                                } catch (Throwable throwable) {
                                    nameMethodObjResult = S0.b_2.m(throwable);
                                }

                                // Names flagged by u3.e_2.m0 also fall back to the enum constant
                                // name.
                                String inputName = nameMethodObjResult instanceof kotlin.Result.Failure ? null : (String) nameMethodObjResult;
                                if (inputName != null) {
                                    boolean isBlank = u3.e_2.m0(inputName);
                                    if (isBlank) {
                                        inputName = null;
                                    }
                                }
                                if (inputName == null) {
                                    inputName = inputEnum.name();
                                }

                                String enumName = inputEnum.name();
                                // The enum constant name is tested in the order HDMI, DisplayPort,
                                // AV-like, tuner. EXTERNAL_8K_HDMI therefore counts as Hdmi and
                                // TYPE_C as DisplayPort.
                                boolean isHdmi = u3.l_2.a0(enumName, "HDMI") || Objects.equals(inputEnum.name(), "EXTERNAL_8K_HDMI");
                                boolean isDp = Objects.equals(inputEnum.name(), "DP") ||
                                    Objects.equals(inputEnum.name(), "TYPE_C") ||
                                    Objects.equals(inputEnum.name(), "EXTERNAL_8K_DP");
                                boolean isAv = u3.l_2.a0(inputEnum.name(), "AV") ||
                                    u3.l_2.a0(inputEnum.name(), "YPBPR") ||
                                    u3.l_2.a0(inputEnum.name(), "SVIDEO");
                                boolean isTuner = Objects.equals(inputEnum.name(), "ATV") ||
                                    Objects.equals(inputEnum.name(), "DTMB") ||
                                    u3.l_2.a0(inputEnum.name(), "DVB_") ||
                                    Objects.equals(inputEnum.name(), "ATSC") ||
                                    Objects.equals(inputEnum.name(), "ISDB_T");

                                InputType inputType = isHdmi ? InputType.Hdmi :
                                    (isDp ? InputType.DisplayPort :
                                        (isAv ? InputType.Av :
                                            (isTuner ? InputType.Tuner : InputType.Other)));

                                String entryId = "konka:" + inputEnum.name();
                                // Availability compares the enum object itself against the
                                // available list.
                                boolean isAvailable = konkaSourceList.contains(inputEnum);

                                // The source extra is the enum ordinal, so it follows the
                                // declaration order of the native enum. The flags 0x10008000
                                // differ from the 0x10000000 used by the other routes.
                                Intent sourceIntent = new Intent("com.konka.tvsettings.intent.action.RootActivity")
                                    .setComponent(konkaComponent)
                                    .putExtra("source", inputEnum.ordinal())
                                    .addFlags(0x10008000);

                                mappedEntries.add(new DisplayEntry(entryId, inputName, inputType, isAvailable, sourceIntent));
                            }

                            HashSet seenIds = new HashSet();
                            ArrayList uniqueEntries = new ArrayList();
                            for (Object entryObj : mappedEntries) {
                                if (seenIds.add(((DisplayEntry) entryObj).id)) {
                                    uniqueEntries.add(entryObj);
                                }
                            }

                            // Duplicate ids, one per enum constant name, keep their first
                            // occurrence. The rest are sorted by type ordinal and then by label,
                            // with the same selectors as getInputSources.
                            konkaResult = X2.o_2.z0(uniqueEntries, S.f_2.m((Function1<DisplayEntry, Integer>) it -> it.type.ordinal(), (Function1<DisplayEntry, String>) it -> it.label));
                        }
                    } catch (Throwable throwable) {
                        konkaResult = S0.b_2.m(throwable);
                    }

                    if (hasList) {
                        Throwable error = W2.k_2.a(konkaResult);
                        if (error != null) {
                            Log.w("AerialKonkaSources", "Could not read the native Konka input list", error);
                        }

                        if (!(konkaResult instanceof kotlin.Result.Failure)) {
                            konkaSources = (List) konkaResult;
                        }
                    }
                }
                sources = konkaSources;
            }

            // TCL: fixed source ids of the TV activity
            if (sources.isEmpty()) {
                Object tclSources;
                ComponentName tclComponent = InputSourcesKt.getTclTvComponent(context);
                if (tclComponent == null) {
                    tclSources = X2.v_2.h;
                } else {
                    // The fixed TCL entries use targetSourceId 8 to 11 for HDMI 1 to 4, 2 for DTV
                    // and 3 for AV. These match the ids getInputSources derives for TCL from
                    // labels and InputType ordinals.
                    DisplayEntry hdmi1 = InputSourcesKt.createTclSource(tclComponent, "HDMI1", 8, InputType.Hdmi, "HDMI 1");
                    DisplayEntry hdmi2 = InputSourcesKt.createTclSource(tclComponent, "HDMI2", 9, InputType.Hdmi, "HDMI 2");
                    DisplayEntry hdmi3 = InputSourcesKt.createTclSource(tclComponent, "HDMI3", 10, InputType.Hdmi, "HDMI 3");
                    DisplayEntry hdmi4 = InputSourcesKt.createTclSource(tclComponent, "HDMI4", 11, InputType.Hdmi, "HDMI 4");

                    InputType tunerType = InputType.Tuner;
                    String dtvLabel = context.getString(com.talrora.app.R.string.input_dtv);
                    DisplayEntry dtv = InputSourcesKt.createTclSource(tclComponent, "DTV", 2, tunerType, dtvLabel);

                    InputType avType = InputType.Av;
                    String avLabel = context.getString(com.talrora.app.R.string.input_av);
                    DisplayEntry av1 = InputSourcesKt.createTclSource(tclComponent, "AV1", 3, avType, avLabel);

                    List list = X2.n_2.J(
                        new DisplayEntry[]{hdmi1, hdmi2, hdmi3, hdmi4, dtv, av1});

                    tclSources = list;
                }
                sources = (Collection) tclSources;
            }

            // Whaley: fixed input sources of the player activity
            if (sources.isEmpty()) {
                ComponentName whaleyComponent = new ComponentName("com.whaley.tv.tvplayer.ui", "com.whaley.tv.tvplayer.ui.RootActivity");
                Object whaleyInfoResult;
                try {
                    whaleyInfoResult = context.getPackageManager().getActivityInfo(whaleyComponent, 0);
                } catch (Throwable throwable) {
                    whaleyInfoResult = S0.b_2.m(throwable);
                }
                // The Whaley route only checks that the activity info can be read; it does not
                // check whether the activity is exported or enabled.
                if (whaleyInfoResult instanceof kotlin.Result.Failure) {
                    sources = X2.v_2.h;
                } else {
                    // inputSrc values 4 to 6 are HDMI 1 to 3, and 7 is AV.
                    DisplayEntry hdmi1 = InputSourcesKt.createWhaleySource(whaleyComponent, 4, InputType.Hdmi, "HDMI 1");
                    DisplayEntry hdmi2 = InputSourcesKt.createWhaleySource(whaleyComponent, 5, InputType.Hdmi, "HDMI 2");
                    DisplayEntry hdmi3 = InputSourcesKt.createWhaleySource(whaleyComponent, 6, InputType.Hdmi, "HDMI 3");
                    InputType avType = InputType.Av;
                    String avLabel = context.getString(com.talrora.app.R.string.input_av);
                    DisplayEntry av1 = InputSourcesKt.createWhaleySource(whaleyComponent, 7, avType, avLabel);
                    sources = X2.n_2.J(
                        new DisplayEntry[]{hdmi1, hdmi2, hdmi3, av1});
                }
            }
            // Skyworth is the last route, tried only when sources is still empty after the Whaley
            // step.
            Collection sourceList = sources.isEmpty() ? InputSourcesKt.getSkyworthSources(context) : sources;

            // A USB entry for the first installed media browser
            ComponentName usbComponent = null;
            // The first media explorer whose activity info can be read wins. The USB entry is
            // never available and has no child label, hardware number or loaded label.
            for (Object componentObj : InputSourcesKt.mediaExplorerComponents) {
                Object usbInfoResult;
                try {
                    usbInfoResult = context.getPackageManager().getActivityInfo((ComponentName) componentObj, 0);
                } catch (Throwable throwable) {
                    usbInfoResult = S0.b_2.m(throwable);
                }
                if (!(usbInfoResult instanceof kotlin.Result.Failure)) {
                    usbComponent = (ComponentName) componentObj;
                    break;
                }
            }
            DisplayEntry usbEntry;
            if (usbComponent == null) {
                usbEntry = null;
            } else {
                Intent usbIntent = new Intent("android.intent.action.MAIN").setComponent(usbComponent).addFlags(0x10200000);
                usbEntry = new DisplayEntry("usb", "USB", InputType.Usb, false, null, usbIntent, null, null, false);
            }
            // X2.o_2.v0 combines the chosen sources with the result of S.f_2.M for the USB entry,
            // which receives null when no media explorer was found. This happens even when every
            // route came back empty.
            return X2.o_2.v0(sourceList, S.f_2.M(usbEntry));
        } catch (Throwable throwable) {
            // rethrow passes the throwable on unchanged, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Offers the intent to SiloSwitchRelay.handleSiloSwitch first and does nothing more if that
     * returns true. The Konka and XGIMI settings components are started as services, and a null or
     * failed start sends Konka to getSettingsFallbackIntent. XGIMI goes to X2.o_2.m0 of
     * getSettingsIntents for its Wi-Fi data value, or to getSettingsFallbackIntent for any other
     * value. Every other intent, and each fallback, is passed through
     * FontCompatBase.fixSettingsIntent and started as an activity.
     */
    public static void handleSettingsIntent(MainActivity activity, Intent intent) {
        if (!SiloSwitchRelay.handleSiloSwitch(activity, intent)) {
            if (Objects.equals(intent.getComponent(), konkaSettingsComponent)) {
                Object result;
                try {
                    result = activity.startService(intent);
                } catch (Throwable throwable) {
                    result = S0.b_2.m(throwable);
                }
                if (result instanceof kotlin.Result.Failure) {
                    result = null;
                }
                if (result != null) {
                    return;
                }
                // Konka reaches the activity fallback only when the service start gave null or
                // threw.
                intent = InputSourcesKt.getSettingsFallbackIntent(activity);
            } else if (Objects.equals(intent.getComponent(), xgimiSettingsComponent)) {
                Object result;

                try {
                    result = activity.startService(intent);
                } catch (Throwable throwable) {
                    result = S0.b_2.m(throwable);
                }
                if (result instanceof kotlin.Result.Failure) {
                    result = null;
                }

                if (result == null) {
                    String dataValue = intent.getStringExtra("data");
                    // Only the exact Wi-Fi settings URI switches to the network-settings list. Any
                    // other data value, including none, uses the general fallback.
                    if (Objects.equals(dataValue, "Settings://com.xgimi.settings.net/wifi_misckey")) {
                        Collection intentList = InputSourcesKt.getSettingsIntents(activity, false);
                        intent = (Intent) X2.o_2.m0(intentList);
                    } else {
                        intent = InputSourcesKt.getSettingsFallbackIntent(activity);
                    }
                } else {
                    return;
                }
            }

            Intent fixedIntent = FontCompatBase.fixSettingsIntent(activity, intent);
            // startActivity has no try/catch here, so if no activity handles the intent, the
            // exception reaches the caller.
            activity.startActivity(fixedIntent);
        }
    }

    /**
     * Picks the system UI source window when the device declares the TCL custom-source feature,
     * and the TCL settings window otherwise. It returns the intent only if resolveService finds a
     * service for it; a failed lookup gives null.
     */
    public static Intent buildTclSourceIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();

        Intent tclIntent;
        if (packageManager.hasSystemFeature("com.tcl.software.systemui_custom_tv_source")) {
            tclIntent = (new Intent("com.tcl.tvstatusbar.action.SHOW_WINDOW"))
                .setPackage("com.android.systemui")
                .putExtra("TvStatusBar_Type", "Source")
                .putExtra("TvStatusBar_StartFrom", "input");
        } else {
            tclIntent = (new Intent("com.tcl.insrc.SHOW_WINDOW"))
                .setPackage("com.tcl.settings");
        }

        Object result;
        try {
            result = packageManager.resolveService(tclIntent, 0);
        } catch (Throwable throwable) {
            result = S0.b_2.m(throwable);
        }
        ResolveInfo resolveInfo = result instanceof kotlin.Result.Failure ? null : (ResolveInfo) result;
        return resolveInfo == null ? null : tclIntent;
    }

    /**
     * Returns the TCL TV activity component when its activity info can be read, otherwise null. It
     * does not check exported or enabled, and getInputSources and getAllSources both rely on it.
     */
    public static ComponentName getTclTvComponent(Context context) {
        ComponentName component = new ComponentName("com.tcl.tv", "com.tcl.tv.TVActivity");
        Object activityInfoResult;
        try {
            PackageManager pm = context.getPackageManager();
            activityInfoResult = pm.getActivityInfo(component, 0);
        } catch (Throwable throwable) {
            activityInfoResult = S0.b_2.m(throwable);
        }
        return activityInfoResult instanceof kotlin.Result.Failure ? null : component;
    }

    /**
     * Builds an unavailable entry with the id "tcl:" plus the suffix (HDMI3 gives tcl:HDMI3). Its
     * intent opens the component with the given targetSourceId and the TCL source referer.
     */
    public static final DisplayEntry createTclSource(ComponentName component, String suffix, int targetSourceId, InputType type, String label) {
        String id = "tcl:" + suffix;
        Intent intent = (new Intent())
            .setComponent(component)
            .putExtra("targetSourceId", targetSourceId)
            .putExtra("referer", "com.tcl.settings.module_source");
        intent = intent.addFlags(0x10000000);
        return new DisplayEntry(id, label, type, false, intent);
    }

    /**
     * Reads stream 3's current and maximum volume; when H0.a_2.s yields no audio service, a
     * default DisplayStatus is returned.
     */
    public static DisplayStatus getVolumeState(Context context) {
        AudioManager audioManager = (AudioManager) H0.a_2.s(context, AudioManager.class);
        if (audioManager == null) {
            return new DisplayStatus();
        }
        int currentVolume = audioManager.getStreamVolume(3);
        int maxVolume = audioManager.getStreamMaxVolume(3);
        boolean isMuted = Build.VERSION.SDK_INT >= 23 ? audioManager.isStreamMute(3) : InputSourcesKt.streamMuted;
        return new DisplayStatus(currentVolume, maxVolume, isMuted);
    }

    /**
     * Moves stream 3 by one step: any positive direction raises it, and zero or a negative value
     * lowers it. Flag value 1 is passed only when zeroMute is set and TCL settings is installed.
     * If adjustStreamVolume throws SecurityException, the volume is set directly to the current
     * value plus or minus one, bounded by n.u_2.p between 0 and the stream maximum; for example,
     * current 0 with a negative direction asks for -1 before the bounding.
     */
    public static void adjustVolume(int direction, Context context, boolean zeroMute) {
        AudioManager audioManager = (AudioManager) H0.a_2.s(context, AudioManager.class);
        if (audioManager == null) {
            return;
        }

        int flags = 0;
        if (zeroMute && InputSourcesKt.isPackageInstalled(context, "com.tcl.settings")) {
            flags = 1;
        }

        int adjustDirection = direction > 0 ? 1 : -1;
        try {
            audioManager.adjustStreamVolume(3, adjustDirection, flags);
        } catch (SecurityException ignored) {
            try {
                int currentVolume = audioManager.getStreamVolume(3);
                int newVolume = direction > 0 ? currentVolume + 1 : currentVolume - 1;
                int safeVolume = n.u_2.p(newVolume, 0, audioManager.getStreamMaxVolume(3));
                audioManager.setStreamVolume(3, safeVolume, flags);
            } catch (Throwable throwable) {
                // Any error in the fallback is discarded, since the method returns nothing that
                // could report it.
                S0.b_2.m(throwable);
            }
        }
    }

    /**
     * Builds an unavailable Hdmi entry whose intent asks the Xiaomi external-source activity for
     * inputId, with an id from ComposeHelperKt.prefixedId and flags 0x14000000. getAllSources
     * calls it with 23 and 24.
     */
    public static final DisplayEntry buildXiaomiSource(String label, int inputId) {
        String id = ComposeHelperKt.prefixedId("xiaomi:", inputId);
        Intent intent = (new Intent("com.xiaomi.mitv.tvplayer.EXTSRC_PLAY"))
            .setComponent(new ComponentName("com.xiaomi.mitv.tvplayer", "com.xiaomi.mitv.tvplayer.ExternalSourceActivity"))
            .putExtra("input", inputId)
            .addFlags(0x14000000);
        return new DisplayEntry(id, label, InputType.Hdmi, false, intent);
    }

    /**
     * Builds an unavailable entry whose intent starts the Whaley player with inputSrc set to
     * inputSource, with an id from ComposeHelperKt.prefixedId.
     */
    public static final DisplayEntry createWhaleySource(ComponentName component, int inputSource, InputType type, String label) {
        String id = ComposeHelperKt.prefixedId("whaley:", inputSource);
        Intent intent = (new Intent("com.whaley.tv.tvplayer.ui.START_TV_PLAYER"))
            .setComponent(component)
            .putExtra("inputSrc", inputSource)
            .addFlags(0x10000000);
        return new DisplayEntry(id, label, type, false, intent);
    }

    /**
     * Reads getDlpLumensLevel by reflection and scales it: the value is masked to its low 8 bits,
     * divided by 10, and passed through n.u_2.l with bounds 0 and 1. A value of 7 gives 0.7, while
     * a byte of -1 masks to 255 and gives 25.5 before the bounding. Returns null when the class,
     * the instance or a Number result is missing, and on any error.
     */
    public static Float getDlpLumens() {
        Object floatResult;
        try {
            Object dlpInstance = InputSourcesKt.getDlpInstance();
            if (dlpInstance == null) {
                floatResult = null;
            } else {
                Class dlpClass = (Class) dlpClassLazy.getValue();
                if (dlpClass == null) {
                    floatResult = null;
                } else {
                    Method methodResult = dlpClass.getMethod("getDlpLumensLevel", null);
                    if (methodResult == null) {
                        floatResult = null;
                    } else {
                        Object invokeResult = methodResult.invoke(dlpInstance, null);
                        Number numberResult = invokeResult instanceof Number ? (Number) invokeResult : null;
                        if (numberResult == null) {
                            floatResult = null;
                        } else {
                            int intValue = numberResult.intValue();
                            float raw = (intValue & 0xFF) / 10.0f;
                            floatResult = n.u_2.l(raw, 0.0f, 1.0f);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            floatResult = S0.b_2.m(throwable);
        }
        return (Float) (((floatResult instanceof kotlin.Result.Failure)) ? null : floatResult);
    }

    /**
     * Prefers the class's static getInstance. If that throws or returns null, it builds a new
     * object through the no-argument constructor, so every call that finds no singleton creates a
     * fresh object. Returns null when the class is unavailable or both attempts fail.
     */
    public static Object getDlpInstance() {
        Object dlpClass = dlpClassLazy.getValue();
        if (dlpClass == null) {
            return null;
        }
        Object instanceResult;
        try {
            Method getInstance = ((Class<?>) dlpClass).getMethod("getInstance", new Class[0]);
            Object invokeResult = getInstance.invoke(null, new Object[0]);
            instanceResult = invokeResult;
        } catch (Throwable throwable) {
            instanceResult = S0.b_2.m(throwable);
        }
        // A thrown error and a null return from getInstance both lead to the constructor path.
        Object dlpInstance = instanceResult instanceof kotlin.Result.Failure ? null : instanceResult;
        if (dlpInstance != null) {
            return dlpInstance;
        }

        // No singleton: build one through the private constructor
        try {
            Constructor<?> constructor = ((Class<?>) dlpClass).getDeclaredConstructor(new Class[0]);
            // setAccessible(true) must come before newInstance, or a non-public constructor makes
            // newInstance throw.
            constructor.setAccessible(true);
            Object newInstance = constructor.newInstance(new Object[0]);
            instanceResult = newInstance;
        } catch (Throwable throwable) {
            instanceResult = S0.b_2.m(throwable);
        }
        return instanceResult instanceof kotlin.Result.Failure ? null : instanceResult;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type lets callers write throw rethrow(…) as the last
        // statement of a method.
        throw (T) thrown;
    }
}
