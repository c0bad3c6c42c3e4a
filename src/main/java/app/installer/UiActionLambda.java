package app.installer;

import android.content.Context;
import android.content.IntentFilter;
import android.media.tv.TvView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import animation.Animatable;
import arrays.Marker;
import app.canvas.BackdropInfo;
import channels.Sink;
import checks.Intrinsics;
import checks.ReceiverState;
import concurrency.CoroutineScope;
import concurrency.Coroutines;
import concurrency.Job;
import kotlin.Unit;
import drawing.DrawScope;
import functions.Action;
import functions.Callback;
import functions.Function2;
import gestures.FlingDefaults;
import gestures.FlingDefaultsKt;
import gestures.Owner;
import gestures.ScrollLogic;
import gestures.Session;
import gestures.SessionHolder;
import gestures.Store;
import gestures.VelocityPacket;
import app.aerial2.AerialPanel;
import app.home.AppMenu;
import app.home.LauncherViewModel;
import input.Node;
import input.NodeHandle;
import input.PointerEvent;
import intervals.Interval;
import lambdas.ComposeLambda;
import lazy.ListScope;
import lists.Bundle2;
import lists.Modifier;
import logging.Logger;
import app.ui.screen.MediaRow;
import app.ui.screen.SelectionHolder;
import nodes.Nodes;
import receivers.ReceiverCallback;
import registry.EntryDisposable;
import registry.LazyMap;
import registry.RegistryEntry;
import scopes.Scope;
import app.wallpaper2.AppShelfKt;
import app.wallpaper2.ClockScreenKt;
import app.wallpaper2.FloatAnimation;
import app.wallpaper2.MultiLambda;
import app.wallpaper2.ReceiverDisposable;
import app.wallpaper2.ReceiverLifecycleObserver;
import app.wallpaper2.StateHolder;
import app.wallpaper2.TileKt;
import app.wallpaper2.TvInputListener;
import shapes.TileShape;
import app.geometry.AnchorInfo;
import shared.IconButton;
import app.geometry.PackedValue;
import structures.IntervalList;
import support.Failures;
import text.Range;
import text.Style;
import app.main.AppScope;
import app.main.ComposeHelperKt;
import app.main.DisposableScope;
import ui.DrawTransform;
import ui.LayerSlot;
import app.main.MutableState;
import app.main.ObserverBinding;
import units.Velocity;
import validation.Preconditions;
import velocity.AxisTracker;
import velocity.Sample;
import velocity.VelocityState;

/**
 * The behaviour is chosen by kind. Each case casts primary, secondary, tertiary and the argument
 * to its own types, so the constructor must supply them in that order.
 */
public final class UiActionLambda implements l3.c_2.ByInvoke {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * This constructor always gives kind 12 and does not keep the boolean.
     */
    public UiActionLambda(MutableState mutableState, ArrayList arrayList, List list, boolean ignored) {
        this.kind = 12;
        this.primary = mutableState;
        this.secondary = arrayList;
        this.tertiary = list;
    }

    @Override
    public final Object invoke(Object arg) {
        S.c_2 anchor = null;
        Unit unit = Unit.INSTANCE;
        Object third = this.tertiary;
        Object second = this.secondary;
        Object first = this.primary;
        switch (this.kind) {
            case 0:
                AtomicBoolean atomicBoolean = (AtomicBoolean) first;
                AtomicReference atomicReference = (AtomicReference) second;
                CountDownLatch countDownLatch = (CountDownLatch) third;
                InstallResult installResult = (InstallResult) arg;
                // Only the first result is kept. Later calls leave the stored result untouched and
                // never count the latch down a second time.
                if (atomicBoolean.compareAndSet(false, true)) {
                    atomicReference.set(installResult);
                    countDownLatch.countDown();
                }
                return unit;
            case 1:
                LazyMap lazyMap = (LazyMap) first;
                RegistryEntry registryEntry = (RegistryEntry) third;
                DisposableScope disposableScope = (DisposableScope) arg;
                androidx.collection.MutableScatterMap registry = lazyMap.registry;
                // A key may be registered only once. Reusing one throws before the entries map is
                // touched.
                if (registry.contains(second)) {
                    throw new IllegalArgumentException(("Key " + second + " was used multiple times ").toString());
                }
                lazyMap.entries.remove(second);
                registry.put(second, registryEntry);
                return new EntryDisposable(lazyMap, second, registryEntry, 0);
            case 2:
                StateHolder stateHolder = (StateHolder) first;
                final androidx.compose.ui.focus.FocusRequester colors = (androidx.compose.ui.focus.FocusRequester) second;
                final MutableState mutableState = (MutableState) third;
                PackedValue packedValue = (PackedValue) arg;
                // A failure to request focus is swallowed, so the select sound and the
                // callback still run.
                try {
                    R.t_2.b(colors);
                } catch (Throwable error) {
                    Failures.createFailure(error);
                }
                AerialPanel.playSelectSound();
                TileShape tileShape = TileKt.defaultShape;
                ((Callback) mutableState.getValue()).invoke(stateHolder.value);
                return unit;
            case 3:
                final AppEntry appEntry = (AppEntry) first;
                final Function2 function2 = (Function2) second;
                final MutableState selectionState = (MutableState) third;
                final AnchorInfo anchorInfo = (AnchorInfo) arg;
                // The selection is stored before the callback runs, so the callback already sees
                // this package as selected.
                selectionState.setValue(appEntry.packageName);
                function2.invoke(appEntry, anchorInfo);
                return unit;
            case 4:
                final androidx.lifecycle.Lifecycle lifecycle = (androidx.lifecycle.Lifecycle) first;
                final MutableState tickState = (MutableState) second;
                final Context context = (Context) third;
                Intrinsics.checkNotNullParameter((DisposableScope) arg, "$this$DisposableEffect");
                ReceiverCallback receiverCallback = new ReceiverCallback(3, tickState);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.intent.action.TIME_TICK");
                intentFilter.addAction("android.intent.action.TIME_SET");
                intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                intentFilter.addAction("android.intent.action.SCREEN_ON");
                kotlin.jvm.internal.Ref.BooleanRef receiverState = new kotlin.jvm.internal.Ref.BooleanRef();
                ReceiverLifecycleObserver receiverLifecycleObserver = new ReceiverLifecycleObserver(context, receiverCallback, intentFilter, receiverState, tickState);
                // The observer is added here. The returned disposable receives the same lifecycle,
                // observer, state and receiver callback.
                lifecycle.addObserver(receiverLifecycleObserver);
                return new ReceiverDisposable(lifecycle, receiverLifecycleObserver, receiverState, context, receiverCallback);
            case 5:
                Action alphaProvider = (Action) first;
                BackdropInfo backdropInfo = (BackdropInfo) second;
                Action progressProvider = (Action) third;
                DrawScope drawScope = (DrawScope) arg;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float alpha = ((Number) alphaProvider.invoke()).floatValue();
                // Frames with alpha of 0.01 or less skip the whole layer.
                if (alpha > 0.01f) {
                    float progress = ((Number) progressProvider.invoke()).floatValue();
                    float driftRange = ClockScreenKt.driftRangeX;
                    // For example, progress 0.5 gives a scale of 1.04 and a shift of 12 dp in
                    // pixels.
                    float scale = 1.0f + (progress * 0.08f);
                    float offsetX = drawScope.toPx(24) * progress;
                    // Shift and scale the backdrop with the progress value, then restore the layer.
                    LayerSlot slot = drawScope.layer();
                    long savedSize = slot.getSize();
                    slot.getCanvas().save();
                    try {
                        DrawTransform transform = (DrawTransform) slot.transform;
                        transform.translate(offsetX, 0.0f);
                        transform.scale(scale, scale, IconButton.centerOf(((LayerSlot) transform.slot).getSize()));
                        // The size packs float bits, with width in the high half and height in the
                        // low half. Each half is rounded and repacked as an int, so 1920.4 by
                        // 1080.6 becomes (1920 << 32) | 1081.
                        ComposeHelperKt.drawLayer(drawScope, backdropInfo, 0L, 0L, ((long) AerialPanel.roundToInt(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32) | (AerialPanel.roundToInt(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L))) & 4294967295L), alpha, null, 1, 462);
                    } finally {
                        // Restoring in finally keeps the canvas state and size intact even if
                        // drawing throws.
                        slot.getCanvas().restore();
                        slot.setSize(savedSize);
                    }
                }
                return unit;
            case 6:
                CoroutineScope coroutineScope = (CoroutineScope) first;
                MutableState startedState = (MutableState) second;
                Animatable animatable = (Animatable) third;
                float target = (Float) arg;
                // The started flag is set at once. The animation itself runs later in the
                // coroutine scope.
                startedState.setValue(Boolean.TRUE);
                Coroutines.launch(coroutineScope, null, new FloatAnimation(animatable, target, null, 2), 1);
                return unit;
            case 7:
                AppMenu appMenu = (AppMenu) first;
                LauncherViewModel launcherViewModel = (LauncherViewModel) second;
                Context menuContext = (Context) third;
                String key = (String) arg;
                Intrinsics.checkNotNullParameter(key, "key");
                // The anchor is read before updateSelection runs. A null menu gives a null anchor.
                if (appMenu != null) {
                    anchor = appMenu.anchor;
                }
                AppShelfKt.updateSelection(launcherViewModel, appMenu, false);
                AppEntry entry = launcherViewModel.findEntry(key);
                // An unknown key still updates the selection but starts no download.
                if (entry != null) {
                    AppScope appScope = PushInstaller.revision;
                    PushInstaller.startDownload(menuContext, entry, true, anchor);
                }
                return unit;
            case 8:
                final MutableState inputState = (MutableState) first;
                AppScope tvScope = (AppScope) second;
                final MutableState tuneState = (MutableState) third;
                Context viewContext = (Context) arg;
                Intrinsics.checkNotNullParameter(viewContext, "context");
                TvView tvView = new TvView(viewContext);
                tvView.setFocusable(false);
                tvView.setFocusableInTouchMode(false);
                // FOCUS_BLOCK_DESCENDANTS, together with the two calls above, keeps the TV view
                // and its children from taking focus.
                tvView.setDescendantFocusability(393216);
                tvView.setCallback(new TvInputListener((A.l0_2) inputState, (A.s0_2) tvScope, (A.l0_2) tuneState));
                return tvView;
            case 9:
                final List list = (List) first;
                final androidx.compose.ui.focus.FocusRequester rowColors = (androidx.compose.ui.focus.FocusRequester) second;
                final MutableState rowState = (MutableState) third;
                Bundle2 lazyRow = (Bundle2) arg;
                Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
                MultiLambda multiLambda = new MultiLambda(7);
                int size = list.size();
                final ObserverBinding observerBinding = new ObserverBinding(multiLambda, 2, list);
                final SelectionHolder selectionHolder = new SelectionHolder(list);
                final MediaRow mediaRow = new MediaRow(list, list, rowColors, rowState);
                ComposeLambda composeLambda = new ComposeLambda(802480018, true, mediaRow);
                ListScope listScope = lazyRow.scope;
                LayerSlot layerSlot = new LayerSlot(observerBinding, selectionHolder, composeLambda, 14);
                listScope.getClass();
                if (size < 0) {
                    Preconditions.check("size should be >=0");
                }
                // An empty list adds no interval. Otherwise the interval starts at the current
                // item count: with 5 items and a list of 3, it covers indices 5 to 7 and the count
                // becomes 8.
                if (size != 0) {
                    Interval interval = new Interval(listScope.itemCount, size, layerSlot);
                    listScope.itemCount += size;
                    ((IntervalList) listScope.intervals).add(interval);
                }
                return unit;
            case 10:
                ScrollLogic scrollLogic = (ScrollLogic) first;
                Job job = (Job) second;
                SessionHolder sessionHolder = (SessionHolder) third;
                float requested = (Float) arg;
                // The delta is negated unless the logic is reversed. consumed is multiplied by the
                // same direction, so it is compared in the caller's sign.
                float direction = scrollLogic.reversed ? 1.0f : -1.0f;
                float scaled = direction * requested;
                Session scrollSession = scrollLogic.scrollSession;
                long delta = scrollSession.toPoint(scrollSession.fromFloat(scaled));
                Session session = sessionHolder.session;
                float consumed = scrollSession.toFloat(scrollSession.toPoint(session.consume(session.pointer, delta, 1))) * direction;
                // Any shortfall cancels the job, for example 10 requested and 4 consumed. The
                // CancellationException message carries both numbers.
                if (Math.abs(consumed) < Math.abs(requested)) {
                    CancellationException cancellationException = new CancellationException("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + requested + ")");
                    cancellationException.initCause(null);
                    job.cancel(cancellationException);
                }
                return unit;
            case 11:
                VelocityState velocityState = (VelocityState) first;
                AxisTracker yTracker = velocityState.yTracker;
                AxisTracker xTracker = velocityState.xTracker;
                NodeHandle nodeHandle = (NodeHandle) second;
                Owner owner = (Owner) third;
                IconButton.reset(velocityState, (PointerEvent) arg, 0L);
                Node node = (Node) nodeHandle;
                node.getClass();
                // The same maximum is used for both axes. A non-positive value is only logged, not
                // rejected.
                float maximum = Nodes.find(node).density.value();
                long limit = AerialPanel.pack(maximum, maximum);
                if (!(Velocity.x(limit) > 0.0f && Velocity.y(limit) > 0.0f)) {
                    Logger.warn("maximumVelocity should be a positive value. You specified=" + Velocity.format(limit));
                }
                long flingVelocity = AerialPanel.pack(xTracker.computeVelocity(Velocity.x(limit)), yTracker.computeVelocity(Velocity.y(limit)));
                // The samples are cleared only after the velocity is computed, so the next gesture
                // starts with empty trackers.
                Sample[] xSamples = xTracker.samples;
                Marker.clear(xSamples, 0, xSamples.length);
                xTracker.count = 0;
                Sample[] ySamples = yTracker.samples;
                Marker.clear(ySamples, 0, ySamples.length);
                yTracker.count = 0;
                velocityState.timestamp = 0L;
                // Without a dispatcher, the velocity is computed and dropped. NaN components are
                // sent as 0.
                Sink sink = owner.dispatcher;
                if (sink != null) {
                    FlingDefaults flingDefaults = FlingDefaultsKt.defaults;
                    sink.send(new VelocityPacket(AerialPanel.pack(Float.isNaN(Velocity.x(flingVelocity)) ? 0.0f : Velocity.x(flingVelocity), Float.isNaN(Velocity.y(flingVelocity)) ? 0.0f : Velocity.y(flingVelocity))));
                }
                return unit;
            case 12:
                MutableState changeState = (MutableState) first;
                ArrayList arrayList = (ArrayList) second;
                Scope scope = (Scope) arg;
                // active is true only while the modifiers apply: first those in the ArrayList,
                // then those in the third list, each in order.
                scope.active = true;
                int modifierCount = arrayList.size();
                for (int i = 0; i < modifierCount; i++) {
                    ((Modifier) arrayList.get(i)).apply(scope);
                }
                int extraCount = ((Collection) third).size();
                for (int i = 0; i < extraCount; i++) {
                    ((Modifier) ((List) third).get(i)).apply(scope);
                }
                scope.active = false;
                changeState.getValue();
                return unit;
            default:
                ReceiverState matchState = (ReceiverState) first;
                Range range = (Range) second;
                Style style = (Style) third;
                Range incoming = (Range) arg;
                Range result = incoming;
                // While the previous range matched, a styled range at the same bounds gets the given style.
                if (matchState.flag) {
                    Object value = incoming.value;
                    int end = incoming.end;
                    int start = incoming.start;
                    if ((value instanceof Style) && start == range.start && end == range.end) {
                        // A null style is replaced by a new Style built with its defaults.
                        result = new Range(start, end, style == null ? new Style(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535) : style);
                    }
                }
                // The flag is updated on every call, including unmatched ones, so only the range
                // right after a match can be rewritten.
                matchState.flag = range.equals(incoming);
                return result;
        }
    }

    public UiActionLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    /**
     * This constructor always gives kind 2 and does not keep the node handle.
     */
    public UiActionLambda(NodeHandle nodeHandle, StateHolder stateHolder, androidx.compose.ui.focus.FocusRequester colors, MutableState mutableState) {
        this.kind = 2;
        this.primary = stateHolder;
        this.secondary = colors;
        this.tertiary = mutableState;
    }

    /**
     * This constructor always gives kind 10 and does not keep the store.
     */
    public UiActionLambda(ScrollLogic scrollLogic, Store store, Job job, SessionHolder sessionHolder) {
        this.kind = 10;
        this.primary = scrollLogic;
        this.secondary = job;
        this.tertiary = sessionHolder;
    }
}
