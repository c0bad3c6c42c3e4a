package app.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.Collection;

import app.channels.Sink;
import androidx.collection.ScatterSet;
import app.collections.CollectionOps;
import app.collections.EmptyList;
import app.collections.EmptyMap;
import kotlin.Unit;
import app.coroutines.Builders;
import app.coroutines.CoroutineScope;
import app.diagnostics.DisplayEntry;
import app.diagnostics.InputSourcesKt;
import app.entries.LazyMapEntry;
import app.flow.EventFlow;
import app.fontcompat.FontCompatBase;
import app.functions.Action;
import app.functions.Callback;
import app.functions.Function2;
import app.home.AppMenu;
import app.home.ControlCenter;
import app.home.Screen;
import app.home.HiddenApps;
import app.home.LauncherViewModel;
import app.home.HomePageState;
import app.home.HomeDestination;
import app.home.SuspendTask;
import app.home.Wallpaper;
import app.installer.AppEntry;
import app.installer.FolderEntry;
import app.installer.QuickLaunch;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.layout.Defaults;
import app.lazy.LazyMap;
import app.lazy.Origin;
import app.node.Resolver;
import app.node.Scope;
import app.route.Entry;
import app.route.Leaf;
import app.route.Target;
import app.route.Token;
import app.selection.Holder;
import app.selection.SelectionBuilder;
import app.slots.ElementHolder;
import app.slots.ObjectLocation;
import app.snapshot.SnapshotList;
import app.ui.Measurer;
import app.ui.TextSource;
import app.update.AppUpdater;
import app.values.Setter;
import app.wallpaper2.AppShelfKt;

/**
 * Runs one of several small actions chosen by taskId, using the two stored values as its
 * arguments. Each branch casts them to the types it needs, so a mismatched pair fails with
 * ClassCastException when invoked, not when constructed.
 */
public final class ActionRunner implements l3.a_2.ByInvoke {
    public final int taskId;
    public final Object input;
    public final Object extra;

    public ActionRunner(Object rawInput, int taskId, Object extra) {
        this.taskId = taskId;
        this.input = rawInput;
        this.extra = extra;
    }

    /**
     * Fixes taskId 22, which invoke sends to applyLeafValue through its default branch.
     */
    public ActionRunner(Holder holder, Entry entry, Setter setter) {
        this.taskId = 22;
        this.input = entry;
        this.extra = setter;
    }

    @Override
    public final Object invoke() {
        Object rawInput = this.input;
        Object extra = this.extra;

        switch (this.taskId) {
            case 0:
                return forEachElement((ScatterSet) rawInput, (ObjectSink) extra);
            case 1:
                return collectSlotKeys((ElementHolder) rawInput, extra);
            case 2:
                return openEntryAction((Callback) rawInput, (DisplayEntry) extra);
            case 3:
                return openSystemSettings((Callback) rawInput, (Context) extra);
            case 4:
                return selectBootTarget((LauncherViewModel) rawInput, (DisplayEntry) extra);
            case 5:
                return selectApp((AppEntry) rawInput, (MutableValue) extra);
            case 6:
                return openControlCenter((LauncherViewModel) rawInput, (MutableValue) extra);
            case 7:
                return emitAndMark((EventFlow) rawInput, (MutableValue) extra);
            case 8:
                return closeOverlay((HomeDestination) rawInput, (LauncherViewModel) extra);
            case 9:
                return openOrClose((String) rawInput, (LauncherViewModel) extra);
            case 10:
                return showAppMenu((LauncherViewModel) rawInput, (AppMenu) extra);
            case 11:
                return showWallpaper((LauncherViewModel) rawInput, (HiddenApps) extra);
            case 12:
                return openApp((Function2) rawInput, (AppEntry) extra);
            case 13:
                return openFolder((Callback) rawInput, (FolderEntry) extra);
            case 14:
                return openPath((Callback) rawInput, (String) extra);
            case 15:
                return launchTask((CoroutineScope) rawInput, extra);
            case 16:
                return openEntry((Callback) rawInput, extra);
            case 17:
                return sendAction((Sink) rawInput, extra);
            case 18:
                return measure((Measurer) rawInput, (Scope) extra);
            case 19:
                return resolveSource((ObjectRef) rawInput, (TextSource) extra);
            case 20:
                return createEntry((Origin) rawInput, (LazyMap) extra);
            case 21:
                return applyHandlers((Holder) rawInput, (Target) extra);
            // Any taskId outside 0 to 21 lands here, including the 22 set by the second
            // constructor.
            default:
                return applyLeafValue((Entry) rawInput, (Setter) extra);
        }
    }

    /**
     * Passes the element of every full slot to the sink. Metadata packs eight one-byte slot
     * markers per long, so slot i of group g is elements[g * 8 + i].
     */
    private static Unit forEachElement(ScatterSet set, ObjectSink sink) {
        Object[] elements = set.elements;
        long[] metadata = set.metadata;
        // With fewer than two longs, lastIndex is negative and nothing is visited. The final long
        // is never read.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int index = 0;
            while (true) {
                long slot = metadata[index];
                // a group of eight metadata bytes that is not entirely empty or deleted
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // Groups before lastIndex scan eight slots. The group at lastIndex scans
                    // seven, because index - lastIndex is negative before it and zero there. With
                    // four longs, lastIndex is 2, so groups 0 and 1 give 16 slots and group 2
                    // gives 7.
                    int count = 8 - (~(index - lastIndex) >>> 31);
                    for (int offset = 0; offset < count; offset++) {
                        // a byte below 0x80 marks a full slot
                        if ((0xffL & slot) < 128L) {
                            sink.accept(elements[(index << 3) + offset]);
                        }
                        // Moves the next slot's marker into the low byte.
                        slot >>= 8;
                    }
                    // Only the group at lastIndex has fewer than eight slots, so this ends the
                    // scan after it.
                    if (count != 8) {
                        return Unit.INSTANCE;
                    }
                }
                if (index == lastIndex) {
                    return Unit.INSTANCE;
                }
                index++;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Finds the first slot whose group value or data value is the token, or is an OwnerRef owned
     * by it. It returns the indexes collected for that spot followed by the composer's slot list.
     * The result is an empty list when not tracking or when the token is not found.
     */
    private static Object collectSlotKeys(ElementHolder holder, Object token) {
        Composer composer = holder.source;
        SlotTable slotTable = composer.slotTable;

        Collection result = EmptyList.INSTANCE;
        if (composer.tracking) {
            ObjectLocation foundTokenLocation = null;
            // Closed in finally, so an exception during the search still releases the reader.
            SlotReader reader = slotTable.openReader();
            try {
                search:
                for (int slotIndex = 0; slotIndex < slotTable.groupsSize; slotIndex++) {
                    if (reader.isGroup(slotIndex)) {
                        Object value = reader.slotAt(slotIndex);
                        OwnerRef ownerRef = value instanceof OwnerRef ? (OwnerRef) value : null;
                        if (value == token || (ownerRef != null ? ownerRef.owner : null) == token) {
                            foundTokenLocation = new ObjectLocation(slotIndex, null);
                            break;
                        }
                    }

                    int[] groups = reader.groups;
                    int dataStart = SlotIndexes.dataAnchor(groups, slotIndex);
                    int nextIndex = slotIndex + 1;
                    // Groups hold five ints each, and field 4 of the next group marks where its
                    // data starts. The last group ends at dataSize. With dataStart 10 and the next
                    // group starting at 13, three values are checked.
                    int dataCount = (nextIndex < reader.groupCount ? groups[nextIndex * 5 + 4] : reader.dataSize) - dataStart;

                    for (int dataIndex = 0; dataIndex < dataCount; dataIndex++) {
                        Object value = reader.valueAt(slotIndex, dataIndex);
                        if (value != token) {
                            OwnerRef ownerRef = value instanceof OwnerRef ? (OwnerRef) value : null;
                            if ((ownerRef != null ? ownerRef.owner : null) != token) {
                                continue;
                            }
                        }
                        foundTokenLocation = new ObjectLocation(slotIndex, dataIndex);
                        break search;
                    }
                }
            } finally {
                reader.close();
            }

            if (foundTokenLocation != null) {
                int slotIndex = foundTokenLocation.group;
                Integer dataIndex = foundTokenLocation.dataOffset;

                if (composer.tracking) {
                    SlotReader keyReader = slotTable.openReader();
                    try {
                        result = FontCompatBase.collectIndexes(keyReader, slotIndex, dataIndex);
                    } finally {
                        keyReader.close();
                    }
                }
                // The slot list is appended even when the second tracking check skips collection.
                result = CollectionOps.plus(result, composer.getSlotList());
            }
        }
        return result;
    }

    private static Unit openEntryAction(Callback onOpen, DisplayEntry entry) {
        onOpen.invoke(entry.intent);
        return Unit.INSTANCE;
    }

    /**
     * Picks the first available settings screen: the vendor deep link, then the vendor settings
     * service, then the fallback intent. The choice goes to the callback.
     */
    private static Unit openSystemSettings(Callback onOpen, Context ctx) {
        Object target = InputSourcesKt.createXgimiSettingsIntent(ctx, "Settings://com.xgimi.misckey.main/mainPage");
        if (target == null) {
            Intent intent = new Intent("com.konka.settings.action.SETTING_MAIN_VIEW").setComponent(InputSourcesKt.konkaSettingsComponent);

            // the vendor settings service is only used when it is exported
            Intent exportedIntent = null;
            ResolveInfo info = ctx.getPackageManager().resolveService(intent, 0);
            if (info != null) {
                ServiceInfo serviceInfo = info.serviceInfo;
                if (serviceInfo != null && serviceInfo.exported) {
                    exportedIntent = intent;
                }
            }
            if (exportedIntent == null) {
                target = InputSourcesKt.getSettingsFallbackIntent(ctx);
            } else {
                target = exportedIntent;
            }
        }
        onOpen.invoke(target);
        return Unit.INSTANCE;
    }

    private static Unit selectBootTarget(LauncherViewModel vm, DisplayEntry entry) {
        vm.selectBootTarget(null, entry.id);
        return Unit.INSTANCE;
    }

    private static Unit selectApp(AppEntry app, MutableValue selected) {
        selected.setValue(app.packageName);
        return Unit.INSTANCE;
    }

    /**
     * The page argument passed to the control center is null.
     */
    private static Unit openControlCenter(LauncherViewModel vm, MutableValue opened) {
        opened.setValue(Boolean.TRUE);
        vm.overlayState.setValue(new ControlCenter(null, 3));
        return Unit.INSTANCE;
    }

    /**
     * done is set whether or not tryEmit accepted the event.
     */
    private static Unit emitAndMark(EventFlow events, MutableValue done) {
        events.tryEmit(Unit.INSTANCE);
        done.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Any overlay is closed. Only the update offer page also clears the update flag and marks the
     * offer dismissed. A null overlay, or one that is not a control center, skips that step.
     */
    private static Unit closeOverlay(HomeDestination overlay, LauncherViewModel vm) {
        ControlCenter controlCenter = overlay instanceof ControlCenter ? (ControlCenter) overlay : null;
        if ((controlCenter != null ? controlCenter.page : null) == Screen.UpdateOffer) {
            AppUpdater.setOfferVisible(false);
            AppUpdater.dismissed.setValue(true);
        }
        vm.overlayState.setValue(HomePageState.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Closing the quick-pick list goes back to the quick folder; any other folder, or none, closes to home.
     */
    private static Unit openOrClose(String packageName, LauncherViewModel vm) {
        if (packageName != null && QuickLaunch.isQuickPick(packageName)) {
            vm.openQuickFolder();
        } else {
            vm.overlayState.setValue(HomePageState.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    private static Unit showAppMenu(LauncherViewModel vm, AppMenu app) {
        AppShelfKt.updateSelection(vm, app, true);
        return Unit.INSTANCE;
    }

    /**
     * A null HiddenApps counts as not opened from the control center.
     */
    private static Unit showWallpaper(LauncherViewModel vm, HiddenApps it) {
        vm.overlayState.setValue(new Wallpaper(it != null && it.fromControlCenter));
        return Unit.INSTANCE;
    }

    private static Unit openApp(Function2 onShortPress, AppEntry entry) {
        onShortPress.invoke(entry.packageName, null);
        return Unit.INSTANCE;
    }

    private static Unit openFolder(Callback onOpen, FolderEntry entry) {
        onOpen.invoke(entry.getId());
        return Unit.INSTANCE;
    }

    private static Unit openPath(Callback onOpen, String path) {
        onOpen.invoke(path);
        return Unit.INSTANCE;
    }

    private static Unit launchTask(CoroutineScope scope, Object block) {
        Builders.launch(scope, null, new SuspendTask(block, null, 4), 3);
        return Unit.INSTANCE;
    }

    private static Unit openEntry(Callback onOpen, Object entry) {
        onOpen.invoke(entry);
        return Unit.INSTANCE;
    }

    private static Unit sendAction(Sink actionSink, Object action) {
        actionSink.accept(action);
        return Unit.INSTANCE;
    }

    private static Unit measure(Measurer it, Scope scope) {
        // Stores the policy's result on the measurer. The children come from the scope's layout
        // node.
        it.result = it.measurePolicy.measure(scope.node.layoutNode.getChildren(), scope.getLayoutDirection(), scope);
        return Unit.INSTANCE;
    }

    private static Unit resolveSource(ObjectRef ref, TextSource source) {
        ref.element = Resolver.resolve(source, Defaults.INSTANCE);
        return Unit.INSTANCE;
    }

    private static LazyMapEntry createEntry(Origin origin, LazyMap delegate) {
        return new LazyMapEntry(origin, EmptyMap.INSTANCE, delegate);
    }

    /**
     * With a null state, fallback is returned unchanged. Otherwise the resulting selection is
     * written back to state, even when null, and replaces fallback only when it is not null.
     */
    private static Target applyHandlers(Holder state, Target fallback) {
        if (state != null) {
            SnapshotList handlers = state.handlers;
            Target selection;
            if (handlers.isEmpty()) {
                selection = state.selection;
            } else {
                SelectionBuilder builder = new SelectionBuilder(state.selection);
                int size = handlers.size();
                // Handlers run in list order on one builder, so each sees the selection left by
                // the ones before it. The size is read once before the loop.
                for (int index = 0; index < size; index++) {
                    ((Callback) handlers.get(index)).invoke(builder);
                }
                selection = builder.selection;
            }
            state.selection = selection;
            if (selection != null) {
                fallback = selection;
            }
        }
        return fallback;
    }

    /**
     * Only Leaf tokens are applied, and other tokens leave the setter untouched. A token that is
     * not a Token fails the cast.
     */
    private static Unit applyLeafValue(Entry route, Setter setter) {
        Token token = (Token) route.token;
        if (token instanceof Leaf) {
            try {
                setter.set(((Leaf) token).value);
            } catch (IllegalArgumentException e) {
                // values the setter rejects are ignored
            }
        }

        return Unit.INSTANCE;
    }
}
