/*
 * Accessibility service that watches which activity is in front and brings this app's own Home
 * activity back whenever a stock or vendor Home, or a FallbackHome, takes the screen.
 * refreshHomeLists builds homeMap (package to stock Home activity names) and homeSet
 * (negative-priority Home components to ignore). onAccessibilityEvent tracks frontComponent from
 * window-state events and decides at once, while checkFrontAndRevive decides later from that state
 * plus usage stats. updateServiceFlags turns key filtering on or off, and onKeyEvent then
 * intercepts the Home and volume keys. All delayed work is posted on mainHandler, and onDestroy
 * removes every pending post and undoes each registration made in onServiceConnected.
 */
package com.talrora.app.guard;

import kotlin.collections.CollectionsKt;
import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import collections.MapFactory;
import collections.SetFactory;

import compat.ContextHelper;

import app.guard.CecHomeSender;
import app.guard.ForegroundChecks;
import app.guard.GuardEventReceiver;
import app.guard.GuardRevival;
import app.guard.GuardTask;
import app.guard.GuardTicker;
import app.guard.InputDeviceWatcher;
import app.guard.InputTarget;
import app.guard.ConfigObserver;
import app.guard.ServiceSettingObserver;
import app.guard.SettingsObserver;
import app.guard.StateProbe;
import app.guard.TvInputWatcher;

import helpers.KotlinShortcuts;

import intrinsics.Intrinsics;

import kotlin.Result.Failure;
import lang.LazyValue;
import lang.Pair;
import lang.Unit;

import launch.HomeIntents;

import results.Failures;

import kotlin.sequences.SequencesKt;

import app.aerial.settings.AerialSettings;

import text.StringParse;

import app.home.ActivityTask;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.input.InputManager;
import android.media.AudioManager;
import android.media.tv.TvInputManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.UserManager;
import android.provider.Settings;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;

import com.talrora.app.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Times set to -4611686018427387904L have not been recorded yet.
public final class HomeGuardService extends AccessibilityService {

    public static volatile boolean inputSwitching;

    public static volatile boolean wakeFlagged;

    /**
     * Cleared at the start of every onAccessibilityEvent call, whatever the event type.
     */
    public static volatile boolean awaitingEvent;

    /**
     * Set in onServiceConnected. onUnbind and onDestroy clear it only while it still points at
     * this instance, so an older instance tearing down never clears a newer one.
     */
    public static volatile HomeGuardService activeInstance;

    /**
     * Read but not written in this class: when true, bringAerialHome clears overlays on the
     * foreground MainActivity, updateServiceFlags may prefer filtering keys, and the boot check in
     * checkFrontAndRevive is skipped.
     */
    public static volatile boolean aerialInFront;

    /**
     * Passed to ForegroundChecks.foregroundPackage when checkFrontAndRevive runs shortly after a
     * services write.
     */
    public static final ForegroundChecks usageChecker = new ForegroundChecks();

    /**
     * scheduleDelayedCheck posts the delayed check once for each entry, so it runs 30 s and again
     * 45 s after the call.
     */
    public static final List retryDelays = CollectionsKt.listOf(new Long[]{30000L, 45000L});

    /**
     * Intent actions that openRecentApps tries in order before falling back to the global Recents
     * action.
     */
    public static final List recentsActions = KotlinShortcuts.listOf("com.dangbei.recentstask.action.SHOW_RECENTS_FOR_USER");

    /**
     * Key codes onKeyEvent handles as volume keys; codes 24 and 25 get directions +1 and -1 there,
     * and any other code in the set gets 0.
     */
    public static final Set filteredKeyCodes = SetFactory.setOf(new Integer[]{24, 25, 164});

    public static final List fallbackBlockedPackages = CollectionsKt.listOf(new String[]{"com.hisense.vidaaassistant", "com.jamdeo.tv.vod"});

    /**
     * Packages dropped from the Home candidates in refreshHomeLists unless the package is the
     * current default Home.
     */
    public static final Set skippedLauncherPackages = SetFactory.setOf(new String[]{"com.tcl.tv", "com.xiaomi.mitv.tvplayer", "com.skyworth.tv"});

    /**
     * Packages always dropped from the Home candidates, even when one of them is the default Home.
     */
    public static final Set excludedLauncherPackages = SetFactory.setOf(new String[]{"com.stv.appdaemon", "com.letv.lekids"});

    /**
     * When the previous or current front package is in this set, a stock Home coming to the front
     * is treated as an input switch and checked again through scheduleTakeover instead of being
     * replaced at once.
     */
    public static final Set inputSwitchPackages = KotlinShortcuts.setOf("com.tianci.tv");

    /**
     * Package to activity names added to that package's stock Home set, but only for packages
     * already found as Home candidates and only for names that isActivityEnabled accepts.
     */
    public static final Object systemHomeActivities;

    /**
     * Package to activity names merged into homeMap even when the package resolves no HOME intent,
     * as long as at least one listed name passes isActivityEnabled.
     */
    public static final Object launcherActivities;

    /**
     * Package to the one activity of that package kept as a stock Home even at negative HOME
     * priority, and left out of homeSet.
     */
    public static final Map homeActivityOverrides;

    public static volatile long homeStartedAt;

    /**
     * Counts every accessibility event, including the types onAccessibilityEvent then ignores.
     */
    public long eventCount;

    public long lastCheckAt;

    /**
     * True only after watchCurrentInput completed every registration. onDestroy and the next
     * watchCurrentInput call unregister the input observers only when it is set.
     */
    public boolean inputWatching;

    /**
     * Set by updateServiceFlags when a CEC target exists but ordinary filtering does not apply.
     * While it is true, onKeyEvent passes volume keys through untouched.
     */
    public boolean keyFilterEnabled;

    /**
     * Whether a non-virtual device with the gamepad source is attached, as detectInputDevices last
     * found it; refreshed only on API 30 and lower.
     */
    public boolean hasInputDevices;

    /**
     * Set on a Home down that took the CEC path. While it is set, every Home event is consumed
     * until the release clears it.
     */
    public boolean homeKeyDown;

    /**
     * True when this CEC Home down came less than 400 ms after the last short CEC Home press
     * recorded in lastCecHomeAt.
     */
    public boolean homeDoublePress;

    /**
     * Reset on each CEC Home down. If it is true at the release, the release neither records the
     * press time nor counts as a double press.
     */
    public boolean cecLongPressed;

    /**
     * Music-stream volume and mute pair taken at connect time and at each key release. It is the
     * baseline the next volume key down is compared with.
     */
    public Pair lastVolumeState;

    /**
     * True when the volume had already changed before the key down reached the service. All events
     * of that key press, except the release, are then consumed.
     */
    public boolean volumeChanged;

    public int volumeDirection;

    /**
     * Uptime 8 s after the volume key down that started a repeat.
     */
    public long volumeRepeatUntil;

    /**
     * Set when a second Home press opened Recents, so the release of that press does not also
     * bring Home to the front.
     */
    public boolean recentsOpened;

    /**
     * Uptime before which stock Homes are not replaced; 0 means no suppression. A launchable app
     * that is not a Home coming to the front during suppression resets it to 0.
     */
    public long suppressUntil;

    /**
     * Package and class from the last window-state event whose class passed isActivityEnabled;
     * events for other classes leave it unchanged.
     */
    public Pair frontComponent;

    /**
     * Recorded by scheduleTakeover together with pendingReason; the latest call wins.
     */
    public boolean forceRevive;

    public boolean eventSeen;

    /**
     * Set in onServiceConnected to whether the screen was off at connect time. While it is true,
     * updateServiceFlags turns off both the normal and the CEC filtering paths.
     */
    public boolean userUnlockedFlag;

    /**
     * Package to set of activity names counted as stock Home. It stays empty until
     * refreshHomeLists runs and is replaced, never edited, on each refresh.
     */
    public Object homeMap = MapsKt.emptyMap();

    /**
     * Package and class pairs of negative-priority HOME activities other than this app's and the
     * override activities. checkFrontAndRevive treats a front component found here as unknown.
     */
    public Set homeSet = EmptySet.INSTANCE;

    public long lastStockHomeAt = -4611686018427387904L;

    /**
     * Every delayed task in this class is posted here, so each one runs on the main thread, and
     * onDestroy can cancel them all with one call.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * onAccessibilityEvent passes woke=true to bringAerialHome when a stock Home appears less than
     * 15 s (elapsed realtime) after this time.
     */
    public long lastDismissAt = -4611686018427387904L;

    /**
     * Reason text from the latest scheduleTakeover call.
     */
    public String pendingReason = "";

    /**
     * Posted 1500 ms after the latest scheduleTakeover call; each new call cancels the earlier
     * post first.
     */
    public final GuardTask takeoverRunnable = new GuardTask(this, 0);

    /**
     * Posted once for each entry of retryDelays by scheduleDelayedCheck.
     */
    public final GuardTask delayedCheckRunnable = new GuardTask(this, 4);

    /**
     * Posted on connect on API 23 and lower, or when homeMap holds the one vendor package named in
     * onServiceConnected, and only with usage access.
     */
    public final GuardTicker usageCheckRunnable = new GuardTicker(this, 0);

    public long lastEventAt = -4611686018427387904L;

    /**
     * When its value is true, updateServiceFlags clears the DEFAULT bit from the service flags.
     */
    public final LazyValue clearDefaultFlag = KotlinShortcuts.lazy(new StateProbe(this, 5));

    /**
     * Posted 20 s after connect, on API 23 and lower only.
     */
    public final GuardTask inputWatcherRunnable = new GuardTask(this, 5);

    /**
     * Registered in onServiceConnected on API 24 and higher only, which is why onDestroy checks
     * the same API level before unregistering it.
     */
    public final GuardEventReceiver userUnlockReceiver = new GuardEventReceiver(this, 2);

    /**
     * Registered in onServiceConnected for both screen-on and screen-off broadcasts.
     */
    public final GuardEventReceiver screenReceiver = new GuardEventReceiver(this, 1);

    public final GuardEventReceiver closeDialogsReceiver = new GuardEventReceiver(this, 0);

    public long lastHomeDownAt = -4611686018427387904L;

    public final GuardTask homeDownRunnable = new GuardTask(this, 6);

    public final GuardTask homeDoubleRunnable = new GuardTask(this, 7);

    /**
     * Registered as an observer of the secure screensaver_components setting.
     */
    public final LazyValue screensaverObserver = KotlinShortcuts.lazy(new StateProbe(this, 0));

    /**
     * Registered as an observer of the global adb_enabled setting.
     */
    public final LazyValue adbObserver = KotlinShortcuts.lazy(new StateProbe(this, 1));

    /**
     * Registered by watchCurrentInput on both the System and the Global URI named by the
     * current-input setting.
     */
    public final ConfigObserver inputObserver = new ConfigObserver(this, mainHandler, 0);

    public final TvInputWatcher tvCallback = new TvInputWatcher(this);

    /**
     * Input device listener registered on API 30 and lower.
     */
    public final InputDeviceWatcher inputListener = new InputDeviceWatcher(this);

    /**
     * When its value is true, updateServiceFlags never allows the normal filtering path.
     */
    public final LazyValue fallbackGuard = KotlinShortcuts.lazy(new StateProbe(this, 2));

    /**
     * Posted at the long-press timeout after a CEC Home down. It is removed at the release, on a
     * new down, and when the front app has no CEC target.
     */
    public final GuardTask cecRunnable = new GuardTask(this, 1);

    /**
     * Event time of the last short CEC Home press. It returns to unrecorded after a double press,
     * or when the front app has no CEC target.
     */
    public long lastCecHomeAt = -4611686018427387904L;

    /**
     * Posted after the key-repeat timeout when a volume key found the volume already changed and
     * repeats are enabled. Any later down or release of a volume key removes it.
     */
    public final GuardTicker volumeRepeater = new GuardTicker(this, 1);

    public final LazyValue volumeRepeatEnabled = KotlinShortcuts.lazy(new StateProbe(this, 3));

    /**
     * Event time of the last Home release this service acted on. A down less than 400 ms later
     * opens Recents.
     */
    public long lastHomePressAt = -4611686018427387904L;

    /**
     * Posted at the long-press timeout after a Home down on the normal path and removed at the
     * release.
     */
    public final GuardTask longPressRunnable = new GuardTask(this, 2);

    /**
     * Memo for isActivityEnabled keyed by package and class. Entries never expire, so an answer
     * stays fixed for the life of this instance.
     */
    public final HashMap activityEnabledCache = new HashMap<>();

    /**
     * Uptime of the last attempt in bringAerialHome, successful or not. It sets the 1 s grace in
     * onAccessibilityEvent and the 30 s wait in checkFrontAndRevive.
     */
    public long lastHomeShownAt = -4611686018427387904L;

    /**
     * Reposted so that it runs 300 ms after the 1 s grace following a Home start has ended.
     */
    public final GuardTask stockHomeRunnable = new GuardTask(this, 3);

    public final LazyValue quickStandbyEnabled = KotlinShortcuts.lazy(new StateProbe(this, 4));

    public long lastTakeoverAt = -4611686018427387904L;

    public long lastRevivalAt = -4611686018427387904L;

    public long pendingSince = -4611686018427387904L;

    static {
        // Builds the three static lookup tables: two packages of stock Home activities, five
        // launcher packages, and one Home override.
        List stvActivities = KotlinShortcuts.listOf("com.stv.deskplatform.ui.activity.Launcher");
        Pair stv = new Pair("com.stv.deskplatform", stvActivities);
        List ktcpActivities = KotlinShortcuts.listOf("com.ktcp.launcher.activity.LauncherHomeSingleTaskActivity");
        systemHomeActivities = MapFactory.mapOf(stv, new Pair("com.ktcp.launcher", ktcpActivities));
        List panasonicActivities = KotlinShortcuts.listOf("com.skyworth.panasonichome.MainActivity");
        Pair panasonic = new Pair("com.skyworth.panasonichome", panasonicActivities);
        List aigcActivities = KotlinShortcuts.listOf("com.coocaa.aigc.home.home.rootpage.HomeActivity");
        Pair aigc = new Pair("com.coocaa.aigc.home", aigcActivities);
        List movieActivities = KotlinShortcuts.listOf("com.coocaa.homepage.vast.HomePageActivity");
        Pair movie = new Pair("com.tianci.movieplatform", movieActivities);
        List lejiaActivities = KotlinShortcuts.listOf("com.mylejia.launcher.activity.DesktopActivity");
        Pair lejia = new Pair("com.mylejia.launcher", lejiaActivities);
        List vodActivities = KotlinShortcuts.listOf("com.ju.main.launcher.LauncherActivity");
        launcherActivities = MapFactory.mapOf(panasonic, aigc, movie, lejia, new Pair("com.jamdeo.tv.vod", vodActivities));
        homeActivityOverrides = MapFactory.mapOf(new Pair("com.keylab.speech.view.vidaa", "com.ju.secondscreen.HomeActivity"));
        homeStartedAt = -4611686018427387904L;
    }

    /**
     * The stock homes the running guard keeps away, package to activity names; null while no
     * guard runs (ForegroundChecks, the companion's side).
     */
    public static Map<String, Set<String>> getStateMap() {
        return (Map<String, Set<String>>) ForegroundChecks.currentHomeMap();
    }

    public static boolean hasUsageAccess(android.content.Context context) {
        return ForegroundChecks.hasUsageAccess(context);
    }

    /**
     * Returns the newest move-to-foreground event that has a class name, from the last windowMs
     * milliseconds, as ((package, class), timestamp). Each later match overwrites the earlier one.
     * The result is null when the manager or the events are unavailable, when no event matches, or
     * when any step throws.
     */
    public final Pair lastFrontActivity(long windowMs) {
        Object result;
        try {
            long time = System.currentTimeMillis();
            UsageStatsManager usageStatsManager = (UsageStatsManager) ContextHelper.getSystemService(this, UsageStatsManager.class);
            if (usageStatsManager == null) {
                return null;
            }
            UsageEvents usageEvents = usageStatsManager.queryEvents(time - windowMs, time);
            if (usageEvents == null) {
                return null;
            }
            // One Event object is filled again by each getNextEvent call, so only values copied
            // into new Pairs survive the loop.
            UsageEvents.Event event = new UsageEvents.Event();
            result = null;
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                // 1 is a move to the foreground
                if (event.getEventType() == 1 && event.getClassName() != null) {
                    String packageName = event.getPackageName();
                    String className = event.getClassName();
                    Pair component = new Pair(packageName, className);
                    Long timeStamp = event.getTimeStamp();
                    result = new Pair(component, timeStamp);
                }
            }
        } catch (Throwable th) {
            result = Failures.createFailure(th);
        }
        return (Pair) (result instanceof Failure ? null : result);
    }

    /**
     * With usage access, looks back 6 hours (21600000 ms) and returns the last foreground
     * component unless it belongs to this app. Without access, with no match, or when this app is
     * newest, it returns null; it does not search further back for an older component.
     */
    public final Pair usageFrontActivity() {
        if (ForegroundChecks.hasUsageAccess(this)) {
            Pair lastFrontActivity = this.lastFrontActivity(21600000L);
            if (lastFrontActivity != null) {
                Pair component = (Pair) lastFrontActivity.first;
                if (component != null && !Intrinsics.areEqual(component.first, getPackageName())) {
                    return component;
                }
            }
        }
        return null;
    }

    public final boolean getQuickStandbyEnabled() {
        return (Boolean) this.quickStandbyEnabled.getValue();
    }

    /**
     * Does nothing while the user is locked, while the screen is off, or while the global
     * tv_power_mode setting equals QUICK. A failing settings read counts as not QUICK. A failed
     * start is only logged.
     */
    public final void bringAerialHome(boolean woke) {
        if (GuardRevival.isUserUnlocked(this)) {
            PowerManager powerManager = (PowerManager) ContextHelper.getSystemService(this, PowerManager.class);
            if (powerManager != null && !powerManager.isInteractive()) {
                Log.i("AerialGuard", "screen off; leaving Home to the screen-on check");
                return;
            }
            Object powerMode;
            try {
                powerMode = Settings.Global.getString(getContentResolver(), "tv_power_mode");
            } catch (Throwable th) {
                powerMode = Failures.createFailure(th);
            }
            if (Intrinsics.areEqual(powerMode instanceof Failure ? null : powerMode, "QUICK")) {
                Log.i("AerialGuard", "quick standby; leaving Home alone");
                return;
            }

            if (aerialInFront) {
                Log.i("AerialGuard", "Home while Aerial is in front; clearing overlays");
                MainActivity mainActivity = MainActivity.foregroundActivity;
                if (mainActivity != null) {
                    mainActivity.runOnUiThread(new ActivityTask(mainActivity, 8));
                }
            }

            // Recorded before the start attempt. A stock Home event arriving right away then falls
            // inside the 1 s grace, and the 30 s wait in checkFrontAndRevive counts from the
            // attempt even when the start fails.
            lastHomeShownAt = SystemClock.uptimeMillis();
            Object started;
            try {
                startActivity(HomeIntents.homeIntent(this).putExtra("com.talrora.app.WOKE", woke));
                started = Unit.INSTANCE;
            } catch (Throwable th) {
                started = Failures.createFailure(th);
            }
            Throwable exceptionOrNull = started instanceof Failure ? ((Failure) started).exception : null;
            if (exceptionOrNull != null) {
                Log.w("AerialGuard", "could not bring Aerial Home to the front", exceptionOrNull);
            }
        }
    }

    /**
     * True when the freshly loaded settings hold a boot source or a boot app. Any exception during
     * loading gives false.
     */
    public final boolean hasAerialSession() {
        Object hasSession;
        try {
            AerialSettings.loadSettings(this);
            hasSession = AerialSettings.getBootSource() != null || AerialSettings.getBootApp() != null;
        } catch (Throwable th) {
            hasSession = Failures.createFailure(th);
        }
        return (Boolean) (hasSession instanceof Failure ? Boolean.FALSE : hasSession);
    }

    /**
     * On a cache miss, asks PackageManager for the activity info and caches whether the call
     * returned without throwing. Any exception, such as an unknown component, therefore caches
     * false. The result is a Boolean, so a cached false is non-null and is not looked up again.
     */
    public final boolean isActivityEnabled(String packageName, String className) {
        Pair pair = new Pair(packageName, className);
        HashMap map = this.activityEnabledCache;
        Object obj = map.get(pair);
        if (obj == null) {
            Object activityInfo;
            try {
                activityInfo = getPackageManager().getActivityInfo(new ComponentName(packageName, className), 0);
            } catch (Throwable th) {
                activityInfo = Failures.createFailure(th);
            }
            obj = !(activityInfo instanceof Failure);
            map.put(pair, obj);
        }
        return (Boolean) obj;
    }

    /**
     * Stops at the first non-virtual gamepad-source device. A failure anywhere counts as no
     * device. It then calls updateServiceFlags, because hasInputDevices feeds otherAppInFront
     * there.
     */
    public final void detectInputDevices() {
        Object found;
        try {
            int[] deviceIds = InputDevice.getDeviceIds();
            boolean hasGamepad = false;
            for (int deviceId : deviceIds) {
                InputDevice device = InputDevice.getDevice(deviceId);
                // 1025 is the gamepad source
                if (device != null && !device.isVirtual() && device.supportsSource(1025)) {
                    hasGamepad = true;
                    break;
                }
            }
            found = hasGamepad;
        } catch (Throwable th) {
            found = Failures.createFailure(th);
        }
        hasInputDevices = (Boolean) (found instanceof Failure ? Boolean.FALSE : found);
        updateServiceFlags();
    }

    /**
     * Tries each action in recentsActions, returning at the first one whose startActivity does not
     * throw. The global Recents action runs only after every action has failed.
     */
    public final void openRecentApps() {
        for (String action : (List<String>) recentsActions) {
            Intent intent = new Intent(action).addCategory("android.intent.category.DEFAULT").addFlags(268435456);
            Object started;
            try {
                startActivity(intent);
                started = Unit.INSTANCE;
            } catch (Throwable th) {
                started = Failures.createFailure(th);
            }
            if (!(started instanceof Failure)) {
                return;
            }
        }
        // 3 is the global Recents action
        performGlobalAction(3);
    }

    /**
     * Rebuilds homeSet and homeMap from the installed Home activities. Standard HOME resolvers and
     * vendor Home categories are filtered by priority, overrides, and the skipped and excluded
     * lists, then merged with the known system and launcher activity tables. This app's own
     * package never enters either result.
     */
    public final void refreshHomeLists() {
        Map overrides = homeActivityOverrides;
        // Standard HOME resolvers with default-only matching. Unlike the later queries, this one
        // is not wrapped, so an exception here ends the refresh before anything is assigned.
        List<ResolveInfo> queryIntentActivities = getPackageManager()
                .queryIntentActivities(new Intent("android.intent.action.MAIN")
                .addCategory("android.intent.category.HOME"), PackageManager.MATCH_DEFAULT_ONLY);

        // Collects MAIN activities carrying a vendor Home category. The break after add keeps each
        // ResolveInfo from being added twice. If the query fails, the list is empty.
        Object vendorResult;
        try {
            // 64 asks for the resolved intent filters
            Iterable mainActivities = getPackageManager().queryIntentActivities(new Intent("android.intent.action.MAIN"), 64);
            ArrayList matches = new ArrayList<>();
            vendorResult = matches;
            for (Object element : mainActivities) {
                IntentFilter filter = ((ResolveInfo) element).filter;
                if (filter != null) {
                    Iterator categories = filter.categoriesIterator();
                    if (categories != null) {
                        for (Iterator iterator = SequencesKt.asSequence(categories).iterator(); iterator.hasNext();) {
                            String category = (String) iterator.next();
                            // vendor Home categories, but not the one for secondary displays
                            if (!StringParse.startsWith(category, "android.intent.category.HOME.")
                                    && (!StringParse.endsWith(category, "_HOME", false)
                                    || category.equals("android.intent.category.SECONDARY_HOME"))) {
                                continue;
                            }
                            // Matches a category starting with HOME. or one ending in _HOME other
                            // than SECONDARY_HOME. A category like com.example.category.TV_HOME
                            // matches; SECONDARY_HOME does not.
                            matches.add(element);
                            break;
                        }
                    }
                }
            }
        } catch (Throwable th) {
            vendorResult = Failures.createFailure(th);
        }
        Iterable emptyList = EmptyList.INSTANCE;
        List vendorHomes = (List) (vendorResult instanceof Failure ? emptyList : vendorResult);
        String defaultHomePackage = getDefaultHomePackage();

        // homeSet holds every HOME activity with negative priority, minus this app and minus each
        // package's override activity. These are the components checkFrontAndRevive ignores as
        // front.
        Object fallbackResult;
        try {
            Iterable homes = getPackageManager()
                    .queryIntentActivities(new Intent("android.intent.action.MAIN")
                    .addCategory("android.intent.category.HOME"), 0);
            ArrayList lowPriority = new ArrayList<>();
            for (Object element : homes) {
                ResolveInfo info = (ResolveInfo) element;
                if (info.priority < 0 && !Intrinsics.areEqual(info.activityInfo.packageName, getPackageName())) {
                    lowPriority.add(element);
                }
            }
            ArrayList notOverridden = new ArrayList<>();
            for (Object element : lowPriority) {
                ActivityInfo activityInfo = ((ResolveInfo) element).activityInfo;
                if (!Intrinsics.areEqual(activityInfo.name, overrides.get(activityInfo.packageName))) {
                    notOverridden.add(element);
                }
            }
            ArrayList components = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notOverridden, 10));
            for (Object element : notOverridden) {
                ActivityInfo activityInfo = ((ResolveInfo) element).activityInfo;
                String packageName = activityInfo.packageName;
                String className = activityInfo.name;
                components.add(new Pair(packageName, className));
            }
            fallbackResult = CollectionUtils.toSet(components);
        } catch (Throwable th) {
            fallbackResult = Failures.createFailure(th);
        }
        EmptySet emptySet = EmptySet.INSTANCE;
        this.homeSet = (Set) (fallbackResult instanceof Failure ? emptySet : fallbackResult);

        // The same activity may appear in both lists. Duplicates collapse when the names are
        // turned into sets below.
        ArrayList candidates = CollectionUtils.plus(queryIntentActivities, vendorHomes);
        ArrayList others = new ArrayList<>();
        for (Object element : candidates) {
            if (!Intrinsics.areEqual(((ResolveInfo) element).activityInfo.packageName, getPackageName())) {
                others.add(element);
            }
        }

        // A negative-priority entry survives only if it is the override activity for its package.
        // For the override package, its listed activity at priority -1 is kept, and any other
        // negative-priority activity is dropped.
        ArrayList usable = new ArrayList<>();
        for (Object element : others) {
            ResolveInfo info = (ResolveInfo) element;
            if (info.priority < 0) {
                ActivityInfo activityInfo = info.activityInfo;
                if (!Intrinsics.areEqual(activityInfo.name, overrides.get(activityInfo.packageName))) {
                    continue;
                }
            }
            usable.add(element);
        }

        ArrayList allowed = new ArrayList<>();
        for (Object element : usable) {
            ResolveInfo info = (ResolveInfo) element;
            String packageName = info.activityInfo.packageName;
            if (skippedLauncherPackages.contains(packageName) && !Intrinsics.areEqual(info.activityInfo.packageName, defaultHomePackage)) {
                continue;
            }
            allowed.add(element);
        }

        ArrayList launchers = new ArrayList<>();
        for (Object element : allowed) {
            String packageName = ((ResolveInfo) element).activityInfo.packageName;
            if (!excludedLauncherPackages.contains(packageName)) {
                launchers.add(element);
            }
        }

        // Groups activity names by package, keeping first-seen package order, and then dedupes
        // each group into a set.
        LinkedHashMap byPackage = new LinkedHashMap<>();
        for (Object element : launchers) {
            ResolveInfo info = (ResolveInfo) element;
            String packageName = info.activityInfo.packageName;
            Object names = byPackage.get(packageName);
            if (names == null) {
                names = new ArrayList<>();
                byPackage.put(packageName, names);
            }
            ((List) names).add(info.activityInfo.name);
        }

        LinkedHashMap namesByPackage = new LinkedHashMap<>(MapFactory.mapCapacity(byPackage.size()));
        for (Map.Entry entry : (Set<Map.Entry>) byPackage.entrySet()) {
            namesByPackage.put(entry.getKey(), CollectionUtils.toSet((Iterable) entry.getValue()));
        }

        // Adds the known system Home activities that exist, but only to packages already found
        // above. A package absent from the HOME results gets nothing from systemHomeActivities.
        Map withKnownHomes = new LinkedHashMap<>(MapFactory.mapCapacity(namesByPackage.size()));
        for (Map.Entry entry : (Set<Map.Entry>) namesByPackage.entrySet()) {
            Object key = entry.getKey();
            String packageName = (String) entry.getKey();
            Set names = (Set) entry.getValue();
            Iterable known = (List) ((Map) systemHomeActivities).get(packageName);
            if (known == null) {
                known = emptyList;
            }
            ArrayList enabled = new ArrayList<>();
            for (Object element : known) {
                if (isActivityEnabled(packageName, (String) element)) {
                    enabled.add(element);
                }
            }
            withKnownHomes.put(key, SetFactory.plus(names, enabled));
        }
        this.homeMap = withKnownHomes;

        Map launcherMap = (Map) launcherActivities;
        LinkedHashMap enabledLaunchers = new LinkedHashMap<>(MapFactory.mapCapacity(launcherMap.size()));
        for (Map.Entry entry : (Set<Map.Entry>) launcherMap.entrySet()) {
            Object key = entry.getKey();
            String packageName = (String) entry.getKey();
            Iterable names = (List) entry.getValue();
            ArrayList enabled = new ArrayList<>();
            for (Object element : names) {
                if (isActivityEnabled(packageName, (String) element)) {
                    enabled.add(element);
                }
            }
            enabledLaunchers.put(key, CollectionUtils.toSet(enabled));
        }

        // Drops launcher packages with no existing listed activity, so an empty set never makes a
        // package count as a stock Home.
        LinkedHashMap presentLaunchers = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) enabledLaunchers.entrySet()) {
            if (!((Set) entry.getValue()).isEmpty()) {
                presentLaunchers.put(entry.getKey(), entry.getValue());
            }
        }

        // The final map is keyed by the union of both package sets, with the name sets joined. The
        // capacity is raised to at least 16.
        Iterable packages = SetFactory.plus(((Map) this.homeMap).keySet(), (Iterable) presentLaunchers.keySet());
        int capacity;
        Map merged = new LinkedHashMap<>((capacity = MapFactory.mapCapacity(CollectionsKt.collectionSizeOrDefault(packages, 10))) < 16 ? 16 : capacity);
        for (Object element : packages) {
            String packageName = (String) element;
            Set homeNames = (Set) ((Map) this.homeMap).get(packageName);
            if (homeNames == null) {
                homeNames = emptySet;
            }
            Set launcherNames = (Set) presentLaunchers.get(packageName);
            if (launcherNames == null) {
                launcherNames = emptySet;
            }
            merged.put(element, SetFactory.plus(homeNames, (Iterable) launcherNames));
        }
        this.homeMap = merged;
    }

    /**
     * Package of the activity a default-only HOME resolution returns, or null when nothing
     * resolves.
     */
    public final String getDefaultHomePackage() {
        ResolveInfo resolveActivity = getPackageManager()
                .resolveActivity(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"),
                PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveActivity != null) {
            ActivityInfo activityInfo = resolveActivity.activityInfo;
            if (activityInfo != null) {
                return activityInfo.packageName;
            }
        }
        return null;
    }

    /**
     * removeCallbacks first cancels every pending post of the runnable, so repeated calls never
     * stack more than one run per retry delay.
     */
    public final void scheduleDelayedCheck() {
        this.mainHandler.removeCallbacks(this.delayedCheckRunnable);
        Iterator it2 = retryDelays.iterator();
        while (it2.hasNext()) {
            this.mainHandler.postDelayed(this.delayedCheckRunnable, ((Number) it2.next()).longValue());
        }
    }

    /**
     * Decides, after the event named by reason, whether to bring this app's Home back. It first
     * settles the front component, then returns early for recent revivals and revival loops, then
     * replaces a stock Home or FallbackHome. Nothing runs while the user is locked.
     */
    public final void checkFrontAndRevive(String reason, boolean wokeUp, boolean fromBoot) {
        ForegroundChecks checker = usageChecker;
        if (GuardRevival.isUserUnlocked(this)) {
            Pair frontApp = this.frontComponent;
            findFront: {
                // A front component found in homeSet is treated as unknown and resolved through
                // usage stats below.
                if (frontApp != null) {
                    if (this.homeSet.contains(frontApp)) {
                        frontApp = null;
                    }
                    if (frontApp != null) {
                        Pair usageFront;
                        // At boot, when tracking says this app is in front but its Home is not, a
                        // stock Home activity last in front by usage stats within 6 hours replaces
                        // the tracked front.
                        if (fromBoot && Intrinsics.areEqual(frontApp.first, getPackageName()) && !aerialInFront
                                && ForegroundChecks.hasUsageAccess(this)) {
                            Pair lastFrontActivity = this.lastFrontActivity(21600000L);
                            if (lastFrontActivity != null) {
                                usageFront = (Pair) lastFrontActivity.first;
                                Set set = (Set) ((Map) this.homeMap).get(usageFront.first);
                                if ((set == null ? EmptySet.INSTANCE : set).contains(usageFront.second)) {
                                    Log.i("AerialGuard",
                                            "Aerial's Home is not resumed and usage stats say " + usageFront.first + " is in front");
                                } else {
                                    usageFront = null;
                                }
                            } else {
                                usageFront = null;
                            }
                        } else {
                            usageFront = null;
                        }
                        if (usageFront != null) {
                            frontApp = usageFront;
                        }
                        break findFront;
                    }
                }
                // Reached when the tracked front is null or was ignored through homeSet;
                // usageFrontActivity may still return null.
                frontApp = usageFrontActivity();
                if (frontApp != null) {
                    Log.i("AerialGuard", reason + "; usage stats say " + frontApp.first + " is in front");
                }
            }

            // True within 60 s (elapsed realtime) of GuardRevival.lastServicesWrite.
            boolean bootServicesRecent = SystemClock.elapsedRealtime() - GuardRevival.lastServicesWrite < 60000L;
            boolean isFallback = frontApp != null && frontApp.second != null
                    && StringParse.endsWith((String) frontApp.second, ".FallbackHome", false);

            // Shortly after that write, with this app's Home not in front and no FallbackHome, any
            // foreground package the checker reports is left alone, and so is an unknown front.
            if (bootServicesRecent && !GuardRevival.isHomeInFront(this) && !isFallback) {
                String foregroundPackage = ForegroundChecks.foregroundPackage(checker, this);
                if (foregroundPackage != null) {
                    Log.i("AerialGuard", reason + " with " + foregroundPackage + " in front after revival; leaving it");
                    return;
                }
                if (frontApp == null) {
                    Log.i("AerialGuard",
                            reason + ", but Aerial was not in front when stopped and the front is unknown; leaving it");
                    return;
                }
            }

            // An unknown front during a revival loop is left alone once the device has been up for
            // 3 minutes, or, per the next check, within 60 s of a services write.
            if (frontApp == null && !GuardRevival.isHomeInFront(this) && SystemClock.elapsedRealtime() >= 180000L
                    && GuardRevival.isRevivalLoop(this)) {
                Log.i("AerialGuard", reason + ", but Aerial keeps being stopped and the front is unknown; leaving it");
                return;
            }

            if (frontApp == null && GuardRevival.isRevivalLoop(this) && bootServicesRecent) {
                Log.i("AerialGuard", reason + ", but Aerial keeps being stopped and the front is unknown; leaving it");
                return;
            }

            // With an unknown front, a new attempt waits until 30 s have passed since the last
            // one.
            if (frontApp != null || SystemClock.uptimeMillis() - lastHomeShownAt >= 30000L) {
                // takeover is true when the front is unknown, belongs to a homeMap package, or is
                // FallbackHome. For example, a front player package missing from homeMap gives
                // false, and that app is left alone. This app's own package is not in homeMap
                // either, so it also gives false unless the woke branch below applies.
                boolean takeover = !(frontApp != null && !((Map) this.homeMap).containsKey(frontApp.first) && !isFallback);
                if (wokeUp && Intrinsics.areEqual(frontApp != null ? (String) frontApp.first : null, getPackageName())
                        && hasAerialSession()) {
                    Log.i("AerialGuard", reason + " with Aerial itself in front; flagging the wake");
                    bringAerialHome(true);
                    return;
                }
                if (!takeover && frontApp != null) {
                    Log.i("AerialGuard", reason + " with " + frontApp.first + " in front; leaving it there");
                }
                // Even when a takeover is due, nothing happens while suppressUntil lies in the
                // future.
                if (takeover && SystemClock.uptimeMillis() >= suppressUntil) {
                    Log.i("AerialGuard",
                            isFallback ? reason + " with FallbackHome in front; bringing Aerial back"
                            : reason + " with the stock launcher in front; bringing Aerial back");
                    bringAerialHome(wokeUp);
                }
            }
        }
    }

    /**
     * Debounces takeovers: each call overwrites pendingReason and forceRevive and restarts the 1.5
     * s delay, so only the latest reason and force value survive a burst of calls.
     */
    public final void scheduleTakeover(String reason, boolean force) {
        this.pendingReason = reason;
        this.forceRevive = force;
        this.mainHandler.removeCallbacks(this.takeoverRunnable);
        this.mainHandler.postDelayed(this.takeoverRunnable, 1500L);
    }

    /**
     * Recomputes whether the service asks for key events and whether the CEC path applies.
     * setServiceInfo is called, and the change logged, only when the flags actually change. A null
     * service info leaves everything as it was.
     */
    public final void updateServiceFlags() {
        AccessibilityServiceInfo serviceInfo = getServiceInfo();
        if (serviceInfo == null) {
            return;
        }

        boolean preferIr = aerialInFront && !getQuickStandbyEnabled();
        boolean otherAppInFront;
        // Only with a gamepad attached and this app's Home not in front can another app block
        // filtering, and then only when its package is neither this app nor a stock Home.
        if (hasInputDevices && !aerialInFront) {
            Pair pair = this.frontComponent;
            String str = pair != null ? (String) pair.first : null;
            otherAppInFront = str != null && !str.equals(getPackageName()) && !((Map) this.homeMap).containsKey(str);
        } else {
            otherAppInFront = false;
        }

        // The normal path needs all of the following: no fallback guard, a screen that was on at
        // connect, no blocking app, API 30 or lower or preferIr, and this app not being the
        // default Home.
        boolean canFilter = !(Boolean) this.fallbackGuard.getValue()
                && !this.userUnlockedFlag
                && !otherAppInFront
                && (Build.VERSION.SDK_INT <= 30 || preferIr)
                && !Intrinsics.areEqual(getDefaultHomePackage(), getPackageName());

        boolean cecTarget;
        if (!this.userUnlockedFlag) {
            Pair pair = this.frontComponent;
            cecTarget = CecHomeSender.INSTANCE.findTarget(this, pair != null ? (String) pair.first : null) != null;
        } else {
            cecTarget = false;
        }
        // With canFilter false and a CEC target, the filter bit is still set and keyFilterEnabled
        // becomes true. onKeyEvent then handles the Home key for CEC but leaves volume keys alone.
        keyFilterEnabled = cecTarget && !canFilter;
        int newFlags = (!canFilter && !cecTarget) ? (serviceInfo.flags & ~AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS)
                : (serviceInfo.flags | AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS);
        if ((Boolean) this.clearDefaultFlag.getValue()) {
            newFlags &= ~AccessibilityServiceInfo.DEFAULT;
        }
        if (newFlags != serviceInfo.flags) {
            serviceInfo.flags = newFlags;
            setServiceInfo(serviceInfo);
            Log.i("AerialGuard", (newFlags & AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS) != 0 ? "filtering keys" : "stopped filtering keys");
        }
    }

    /**
     * Returns the music stream's volume and mute state, or null without an AudioManager or on any
     * exception. Below API 23, muted is always false.
     */
    public final Pair readVolumeState() {
        AudioManager audioManager = (AudioManager) ContextHelper.getSystemService(this, AudioManager.class);
        Pair pair = null;
        if (audioManager != null) {
            Object state;
            try {
                // 3 is the music stream
                Integer volume = audioManager.getStreamVolume(3);
                Boolean muted = Build.VERSION.SDK_INT >= 23 && audioManager.isStreamMute(3);
                state = new Pair(volume, muted);
            } catch (Throwable th) {
                state = Failures.createFailure(th);
            }
            pair = (Pair) (state instanceof Failure ? null : state);
        }
        return pair;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        eventSeen = true;
        awaitingEvent = false;
        this.eventCount += 1L;
        // 32 is a window state change
        if (event.getEventType() != 32) {
            return;
        }

        CharSequence packageName = event.getPackageName();
        String packageString = packageName == null ? null : packageName.toString();

        CharSequence className = event.getClassName();
        String classString = className == null ? null : className.toString();

        if (packageString == null || classString == null) {
            return;
        }

        Pair pair = this.frontComponent;
        // Front package before this event, used below to spot an input switch.
        String lastFront = pair == null ? null : (String) pair.first;

        // Only classes that are registered activities update the front, so windows whose class is
        // not an activity do not move it.
        if (isActivityEnabled(packageString, classString)) {
            this.frontComponent = new Pair(packageString, classString);
            // When the new front has no CEC target, a pending CEC long-press task and the CEC
            // double-press window are dropped.
            if (CecHomeSender.INSTANCE.findTarget(this, packageString) == null) {
                lastCecHomeAt = -4611686018427387904L;
                this.mainHandler.removeCallbacks(this.cecRunnable);
            }
        }

        if (!GuardRevival.isUserUnlocked(this)) {
            return;
        }

        if (StringParse.endsWith(classString, ".FallbackHome", false)
                && isActivityEnabled(packageString, classString)
                && SystemClock.uptimeMillis() >= suppressUntil) {
            Log.i("AerialGuard", "FallbackHome " + packageString + "/" + classString + " in front; bringing Aerial back");
            bringAerialHome(false);
            return;
        }

        boolean suppressed = SystemClock.uptimeMillis() < suppressUntil;
        // For packages not in homeMap, flags are refreshed because the front feeds
        // otherAppInFront. During suppression, an app with a normal or leanback launch intent ends
        // it, so the next stock Home is replaced again.
        if (!((Map) this.homeMap).containsKey(packageString)) {
            updateServiceFlags();
            if (suppressed && !packageString.equals(getPackageName()) && (getPackageManager().getLeanbackLaunchIntentForPackage(packageString) != null
                    || getPackageManager().getLaunchIntentForPackage(packageString) != null)) {
                suppressUntil = 0L;
            }
            return;
        }

        // The stored installer time is removed on first sight, whatever its age. Only an age from
        // 0 to 900000 ms inclusive leads to a takeover; a negative age from a clock change does
        // not.
        if (!suppressed && isActivityEnabled(packageString, classString)) {
            SharedPreferences sharedPreferences = getSharedPreferences("system", 0);
            long installerOpenedAt = sharedPreferences.getLong("installer_opened_at", 0L);
            if (installerOpenedAt != 0L) {
                sharedPreferences.edit().remove("installer_opened_at").apply();
                long installerAge = System.currentTimeMillis() - installerOpenedAt;
                // the installer was opened within the last 15 minutes
                if (0L <= installerAge && installerAge < 900001L) {
                    Log.i("AerialGuard", "stock launcher " + packageString + " in front after an update; bringing Aerial back");
                    bringAerialHome(false);
                    return;
                }
            }
        }

        updateServiceFlags();
        // Only listed Home activities trigger a takeover; other activities of a stock Home package
        // are left alone.
        if (((Set) MapFactory.getValue(packageString, (Map) this.homeMap)).contains(classString) && !suppressed) {
            Set switchPackages = inputSwitchPackages;
            if (!CollectionUtils.contains(switchPackages, lastFront) && !switchPackages.contains(packageString)) {
                long sinceShown = SystemClock.uptimeMillis() - lastHomeShownAt;
                // Inside the 1 s grace after a Home start, the check is retried later. With
                // sinceShown 400, the delay is 1000 - 400 + 300 = 900 ms, which lands 300 ms after
                // the grace ends.
                if (sinceShown < 1000L) {
                    this.mainHandler.removeCallbacks(this.stockHomeRunnable);
                    this.mainHandler.postDelayed(this.stockHomeRunnable, 1000 - sinceShown + 300);
                    return;
                }
                Log.i("AerialGuard", "stock home " + packageString + " came to the front; bringing Aerial back");
                bringAerialHome(SystemClock.elapsedRealtime() - lastDismissAt < 15000L);
                return;
            }
            Log.i("AerialGuard", "stock home " + packageString + " came to the front during an input switch; looking again shortly");
            scheduleTakeover("after an input switch", false);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (SystemClock.elapsedRealtime() < 180000L && GuardRevival.isUserUnlocked(this) && hasAerialSession()) {
            PowerManager powerManagerInteractive = (PowerManager) ContextHelper.getSystemService(this, PowerManager.class);
            if (powerManagerInteractive != null && powerManagerInteractive.isInteractive()) {
                Log.i("AerialGuard", "started shortly after boot; taking over before the service is connected");
                scheduleTakeover("started shortly after boot", true);
            }
        }
    }

    @Override
    public final void onDestroy() {
        try {
            unregisterReceiver(this.screenReceiver);
        } catch (Throwable th) {
            Failures.createFailure(th);
        }
        try {
            unregisterReceiver(this.closeDialogsReceiver);
        } catch (Throwable th) {
            Failures.createFailure(th);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                unregisterReceiver(this.userUnlockReceiver);
            } catch (Throwable th) {
                Failures.createFailure(th);
            }
        }
        try {
            InputManager inputManager = (InputManager) ContextHelper.getSystemService(this, InputManager.class);
            if (inputManager != null) {
                inputManager.unregisterInputDeviceListener(this.inputListener);
            }
        } catch (Throwable th) {
            Failures.createFailure(th);
        }
        try {
            getContentResolver().unregisterContentObserver((SettingsObserver) this.adbObserver.getValue());
        } catch (Throwable th) {
            Failures.createFailure(th);
        }
        try {
            getContentResolver().unregisterContentObserver((ServiceSettingObserver) this.screensaverObserver.getValue());
        } catch (Throwable th) {
            Failures.createFailure(th);
        }
        if (this.inputWatching) {
            try {
                getContentResolver().unregisterContentObserver(this.inputObserver);
            } catch (Throwable th) {
                Failures.createFailure(th);
            }
            try {
                TvInputManager tvInputManager = (TvInputManager) ContextHelper.getSystemService(this, TvInputManager.class);
                if (tvInputManager != null) {
                    tvInputManager.unregisterCallback(this.tvCallback);
                }
            } catch (Throwable th) {
                Failures.createFailure(th);
            }
        }
        // Cancels every pending task posted by this instance before the service goes away.
        this.mainHandler.removeCallbacksAndMessages(null);
        if (activeInstance == this) {
            activeInstance = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        if (GuardRevival.isUserUnlocked(this)) {
            Integer currentKeyCode = event.getKeyCode();
            boolean volumeKey = filteredKeyCodes.contains(currentKeyCode);
            Handler handler = this.mainHandler;
            if (volumeKey) {
                if (!keyFilterEnabled) {
                    int action = event.getAction();
                    GuardTicker repeater = this.volumeRepeater;
                    // On the first down, the current volume is compared with the baseline saved at
                    // the last release. Say the baseline is (10, false) and the reading now is
                    // (11, false) for key 24: the system has already acted, so this press is
                    // consumed, the direction is +1, and the repeater is posted if enabled, to run
                    // until 8 s after this down.
                    if (action == 0 && event.getRepeatCount() == 0) {
                        handler.removeCallbacks(repeater);
                        Pair volumeNow = readVolumeState();
                        Pair volumeBefore = this.lastVolumeState;
                        boolean changed = volumeNow != null && volumeBefore != null && !volumeNow.equals(volumeBefore);
                        this.volumeChanged = changed;
                        if (changed) {
                            Log.i("AerialGuard", "volume already changed before the key filter; not passing the key on");
                            int volumeKeyCode = event.getKeyCode();
                            int direction;
                            if (volumeKeyCode == 24) {
                                direction = 1;
                            } else if (volumeKeyCode == 25) {
                                direction = -1;
                            } else {
                                direction = 0;
                            }
                            this.volumeDirection = direction;
                            if (direction != 0 && (Boolean) this.volumeRepeatEnabled.getValue()) {
                                this.volumeRepeatUntil = SystemClock.uptimeMillis() + 8000L;
                                handler.postDelayed(repeater, ViewConfiguration.getKeyRepeatTimeout());
                            }
                        }
                    } else if (event.getAction() == 0) {
                        handler.removeCallbacks(repeater);
                    }
                    boolean swallow = this.volumeChanged;
                    // The release is always passed on. It resets the state, and its volume reading
                    // becomes the new baseline.
                    if (event.getAction() == 1) {
                        handler.removeCallbacks(repeater);
                        this.volumeChanged = false;
                        this.lastVolumeState = readVolumeState();
                        return false;
                    }
                    return swallow;
                }
            } else {
                // Every non-volume key release also refreshes the volume baseline.
                if (event.getAction() == 1) {
                    this.lastVolumeState = readVolumeState();
                }
                // 3 is the Home key
                if (event.getKeyCode() == 3) {
                    int action = event.getAction();
                    GuardTask cecTask = this.cecRunnable;
                    hdmiHome: {
                        // The CEC path applies only when the front app has a CEC target. Otherwise
                        // the code breaks out to the normal Home handling.
                        if (action == 0 && event.getRepeatCount() == 0) {
                            CecHomeSender cecHomeSender = CecHomeSender.INSTANCE;
                            Pair front = this.frontComponent;
                            if (cecHomeSender.findTarget(this, front != null ? (String) front.first : null) == null) {
                                break hdmiHome;
                            }
                            this.homeKeyDown = true;
                            this.cecLongPressed = false;
                            long sinceLast = event.getEventTime() - lastCecHomeAt;
                            // While lastCecHomeAt is unrecorded, the difference is a very large
                            // positive number, so the press is never taken as a double press.
                            this.homeDoublePress = 0L <= sinceLast && sinceLast < 400L;
                            handler.removeCallbacks(cecTask);
                            // A first press sends CEC Home on the executor right away and arms the
                            // long-press task. A double press sends nothing on the down and brings
                            // this app's Home at the release.
                            if (!this.homeDoublePress) {
                                Log.i("AerialGuard", "HDMI Home down; sending CEC Home");
                                Pair current = this.frontComponent;
                                InputTarget inputTarget = cecHomeSender.findTarget(this, current != null ? (String) current.first : null);
                                if (inputTarget != null) {
                                    int address = inputTarget.address;
                                    CecHomeSender.executor.execute(new CecHomeSender(address));
                                }
                                handler.postDelayed(cecTask, ViewConfiguration.getLongPressTimeout());
                            }
                        }
                        if (this.homeKeyDown) {
                            if (event.getAction() == 1) {
                                handler.removeCallbacks(cecTask);
                                this.homeKeyDown = false;
                                if (!event.isCanceled() && !this.cecLongPressed) {
                                    if (this.homeDoublePress) {
                                        lastCecHomeAt = -4611686018427387904L;
                                        Log.i("AerialGuard", "HDMI Home pressed twice; returning to Aerial");
                                        bringAerialHome(false);
                                        return true;
                                    }
                                    lastCecHomeAt = event.getEventTime();
                                    return true;
                                }
                            }
                            return true;
                        }
                    }

                    // When this app is already the default Home, the system handles the key
                    // itself.
                    if (Intrinsics.areEqual(getDefaultHomePackage(), getPackageName())) {
                        return false;
                    }

                    int homeAction = event.getAction();
                    GuardTask longPress = this.longPressRunnable;
                    if (homeAction == 0 && event.getRepeatCount() == 0) {
                        this.recentsOpened = false;
                        handler.removeCallbacks(longPress);
                        // With lastHomePressAt unrecorded, the difference is very large, so the
                        // press never counts as a double. After Recents opens, the time is reset
                        // so that a third press starts over.
                        if (event.getEventTime() - lastHomePressAt < 400L) {
                            this.recentsOpened = true;
                            lastHomePressAt = -4611686018427387904L;
                            Log.i("AerialGuard", "Home pressed twice; opening recent apps");
                            openRecentApps();
                            return true;
                        }
                        handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                    }

                    if (event.getAction() == 1) {
                        handler.removeCallbacks(longPress);
                        if (!event.isCanceled() && !this.recentsOpened) {
                            Log.i("AerialGuard", "Home key taken before the system saw it");
                            lastHomePressAt = event.getEventTime();
                            bringAerialHome(false);
                            // From API 31 the system no longer accepts this broadcast from apps,
                            // so it is sent only below that level, and a failure is only logged.
                            if (Build.VERSION.SDK_INT < 31) {
                                Object sent;
                                try {
                                    sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS")
                                            .putExtra("reason", "homekey"));
                                    sent = Unit.INSTANCE;
                                } catch (Throwable th) {
                                    sent = Failures.createFailure(th);
                                }
                                Throwable throwable = sent instanceof Failure ? ((Failure) sent).exception : null;
                                if (throwable != null) {
                                    Log.w("AerialGuard", "could not close the system dialogs", throwable);
                                }
                            }
                        }
                    }
                    // Every Home event on this path is consumed, including repeats and canceled
                    // releases.
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onServiceConnected() {
        activeInstance = this;
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 24) {
            registerReceiver(this.userUnlockReceiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
        }

        PowerManager powerManager;
        // A boot takeover needs an unlocked user, or an API level below 24, plus under 3 minutes
        // since boot and the screen on. When it applies, it is forced and followed by the two
        // delayed checks.
        boolean bootTakeover = (sdk < 24 || getSystemService(UserManager.class).isUserUnlocked())
                && SystemClock.elapsedRealtime() < 180000L
                && (powerManager = (PowerManager) ContextHelper.getSystemService(this, PowerManager.class)) != null
                && powerManager.isInteractive();

        String reason = "bound shortly after boot";
        if (bootTakeover) {
            scheduleTakeover("bound shortly after boot", true);
            scheduleDelayedCheck();
        }

        refreshHomeLists();
        PowerManager powerManagerInteractive = (PowerManager) ContextHelper.getSystemService(this, PowerManager.class);
        this.userUnlockedFlag = powerManagerInteractive != null && !powerManagerInteractive.isInteractive();

        if (sdk <= 30) {
            try {
                InputManager inputManager = (InputManager) ContextHelper.getSystemService(this, InputManager.class);
                if (inputManager != null) {
                    inputManager.registerInputDeviceListener(this.inputListener, this.mainHandler);
                }
            } catch (Throwable th) {
                Failures.createFailure(th);
            }
            detectInputDevices();
        }

        updateServiceFlags();
        watchCurrentInput();
        lastVolumeState = readVolumeState();

        IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        registerReceiver(this.screenReceiver, screenFilter);
        ContextHelper.registerReceiver(this, this.closeDialogsReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"), 4);
        getContentResolver().registerContentObserver(Settings.Global.getUriFor("adb_enabled"), false, (SettingsObserver) this.adbObserver.getValue());
        getContentResolver().registerContentObserver(Settings.Secure.getUriFor("screensaver_components"), false, (ServiceSettingObserver) this.screensaverObserver.getValue());
        GuardRevival.restoreAdb(this);

        int sdkNow = Build.VERSION.SDK_INT;
        if (sdkNow <= 23) {
            this.mainHandler.postDelayed(this.inputWatcherRunnable, 20000L);
        }

        // The usage polling is posted only with usage access. removeCallbacks first keeps a
        // reconnect from running two polling chains.
        if (sdkNow <= 23 || ((Map) this.homeMap).containsKey("com.jamdeo.tv.vod")) {
            this.mainHandler.removeCallbacks(this.usageCheckRunnable);
            if (ForegroundChecks.hasUsageAccess(this)) {
                this.mainHandler.post(this.usageCheckRunnable);
            } else {
                Log.i("AerialGuard", "usage stats not allowed; not watching the front by them");
            }
        }

        if (!GuardRevival.isUserUnlocked(this)) {
            Log.i("AerialGuard", "bound while user locked; deferred takeover until unlock");
            return;
        }

        boolean reEnabled;
        // Within 60 s of a services write, the service counts as re-enabled unless the app was
        // updated in the last 2 minutes. A failing package lookup counts as not updated, and so as
        // re-enabled.
        if (SystemClock.elapsedRealtime() - GuardRevival.lastServicesWrite < 60000L) {
            Object justUpdated;
            try {
                justUpdated = System.currentTimeMillis() - getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime
                        < 120000L;
            } catch (Throwable th) {
                justUpdated = Failures.createFailure(th);
            }
            reEnabled = !(Boolean) (justUpdated instanceof Failure ? Boolean.FALSE : justUpdated);
        } else {
            reEnabled = false;
        }

        // Needs the stored home_in_front flag and, on API 24 and higher, a process started under
        // 60 s ago.
        boolean diedInFront = getSharedPreferences("system", 0).getBoolean("home_in_front", false)
                && (Build.VERSION.SDK_INT < 24
                || SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime() < 60000L);

        // Runs only when the boot takeover above did not fire. Re-enabled wins over died-in-front
        // for the reason, and force is false only for died-in-front alone. For example, reEnabled
        // false and diedInFront true give the reason back after Aerial died in front with force
        // false.
        if (!bootTakeover && (SystemClock.elapsedRealtime() < 180000L || reEnabled || diedInFront)) {
            PowerManager powerManagerInteractive2 = (PowerManager) ContextHelper.getSystemService(this, PowerManager.class);
            if (powerManagerInteractive2 != null && powerManagerInteractive2.isInteractive()) {
                if (reEnabled) {
                    reason = "re-enabled after being switched off";
                } else if (diedInFront) {
                    reason = "back after Aerial died in front";
                }
                scheduleTakeover(reason, !(diedInFront && !reEnabled));
                if (SystemClock.elapsedRealtime() < 180000L) {
                    scheduleDelayedCheck();
                }
            }
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        if (activeInstance == this) {
            activeInstance = null;
        }
        return super.onUnbind(intent);
    }

    /**
     * Re-registers the input observers from scratch: it first removes any earlier registration,
     * then watches the System and Global settings named by the current input, plus TV input
     * callbacks. When no current input is found, nothing is watched and inputWatching stays false.
     */
    public final void watchCurrentInput() {
        boolean watching = this.inputWatching;
        TvInputWatcher callback = this.tvCallback;
        ConfigObserver observer = this.inputObserver;
        if (watching) {
            try {
                getContentResolver().unregisterContentObserver(observer);
            } catch (Throwable th) {
                Failures.createFailure(th);
            }
            try {
                TvInputManager tvInputManager = (TvInputManager) ContextHelper.getSystemService(this, TvInputManager.class);
                if (tvInputManager != null) {
                    tvInputManager.unregisterCallback(callback);
                }
            } catch (Throwable th) {
                Failures.createFailure(th);
            }
            this.inputWatching = false;
        }

        String currentInput = CecHomeSender.currentInput(this);
        if (currentInput != null) {
            Object watched;
            try {
                getContentResolver().registerContentObserver(Settings.System.getUriFor(currentInput), false, observer);
                getContentResolver().registerContentObserver(Settings.Global.getUriFor(currentInput), false, observer);
                TvInputManager tvInputManager = (TvInputManager) ContextHelper.getSystemService(this, TvInputManager.class);
                if (tvInputManager != null) {
                    tvInputManager.registerCallback(callback, this.mainHandler);
                }
                // Set only after every registration before it has returned, so a failure leaves
                // the flag false and is only logged.
                this.inputWatching = true;
                watched = Unit.INSTANCE;
            } catch (Throwable th) {
                watched = Failures.createFailure(th);
            }
            Throwable throwable = watched instanceof Failure ? ((Failure) watched).exception : null;
            if (throwable != null) {
                Log.w("AerialGuard", "could not watch the current input", throwable);
            }
        }
    }
}
