/*
 * Packs many unrelated suspend lambdas into one function class: each instance stores a kind code
 * and up to three untyped captured values, and invoke casts those values and runs the body that
 * kind selects. The constructors differ only in which of primary, secondary and extra they fill,
 * and the rest stay null, so a kind must be built with a constructor that sets every field its
 * branch casts. The bodies cover channel-backed flow collection, tile export and rendering on
 * background dispatchers, animations, a delayed callback, interaction emission, scroll mutation
 * and queuing of bring-into-view requests. Kind 14 builds a kind 13 instance and runs it under a
 * MutatorMutex, so those two branches work as a pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.main

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import app.export.BackgroundTask
import app.export.TileExporter
import app.settings.AppSettings
import app.settings.SettingsController
import app.tiles.TileCatalog
import app.tiles.TileRenderJob
import app.media.ItemInfo
import app.tiles.TileSettingsStore
import app.ui.AnimationTarget
import app.ui.AnimationTask
import app.ui.LoadTask
import app.ui.TileSelectionState
import app.ui.playAnimation
import com.talrora.app.MainActivity
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several call sites; [kind] selects which body runs.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class TileExportTask : suspend (Any?) -> Any? {
    /**
     * Chooses the branch in invoke: 0 through 18 each have their own body, and any other value
     * falls through to the bring-into-view queuing in the else branch.
     */
    private val kind: Int
    /**
     * The three captured values have no fixed meaning; each branch casts them to the types it
     * needs.
     */
    private val secondary: Any?
    private val primary: Any?
    private val extra: Any?

    constructor(secondary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        // Only a kind whose branch reads nothing but secondary, such as 11, should be built here,
        // because casting the null primary or extra to a non-null type throws.
        this.primary = null
        this.extra = null
    }

    /**
     * Kind 14 uses this constructor to build a kind 13 instance, with the holder as primary and
     * the scroll block as secondary.
     */
    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.extra = null
    }

    constructor(extra: Any?, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fixes the kind at 18, which calls m() on the stored job before it runs the block in the
     * caller's scope.
     */
    constructor(job: w3.c0_2, block: suspend CoroutineScope.() -> Any?) {
        this.kind = 18
        this.primary = job
        this.secondary = block
        this.extra = null
    }

    /**
     * arg is the receiver that the caller supplies (a coroutine scope, producer, scroll scope or
     * node). Most branches return Unit, but kind 2 returns the result of its final call and kind 4
     * returns the result of animateTo.
     */
    override suspend fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Runs the stored lambda with the scope as receiver and the stored frame clock as
                // its argument.
                val scope = arg as CoroutineScope
                (primary as suspend CoroutineScope.(androidx.compose.runtime.MonotonicFrameClock) -> Unit).invoke(scope, secondary as androidx.compose.runtime.MonotonicFrameClock)
                Unit
            }
            1 -> {
                // Builds a channel with the flow's capacity and overflow policy and starts a
                // producer coroutine that fills it. emitAll then forwards every element to the
                // collector and returns when the channel closes.
                val scope = arg as CoroutineScope
                val collector = primary as kotlinx.coroutines.flow.FlowCollector<Any?>
                val flow = secondary as kotlinx.coroutines.flow.internal.ChannelFlow<Any?>
                val context = flow.context
                val capacity = flow.capacity
                // -3 is mapped to -2 before the channel is created
                val producerCapacity = if (capacity == -3) -2 else capacity
                val overflow = flow.onBufferOverflow
                // ATOMIC start means the producer cannot be cancelled before its body begins
                // running.
                val start = CoroutineStart.ATOMIC
                val block = flow.collectToFun
                val channel = kotlinx.coroutines.channels.Channel<Any?>(producerCapacity, overflow)
                // The producer's context is the scope's context merged with the flow's own
                // context.
                val producer = kotlinx.coroutines.channels.ProducerCoroutine(scope.newCoroutineContext(context), channel)
                // The producer serves as the receiver of the block, so the block's sends go into
                // the channel made above.
                producer.start(start, producer, block)
                collector.emitAll(producer)
                Unit
            }
            2 -> {
                // A ValueProvider is built from extra, the activity and secondary with code 3, and
                // the result of the outer call is what this branch returns.
                val flow = A.b_2.y(ValueProvider(extra as String, primary as MainActivity, secondary as String, 3))
                z3.v_2.f(m2.e_2(13, flow))
            }
            3 -> {
                val context = primary as Context
                val name = secondary as String
                // runCatching catches every Throwable, including a ClassCastException if export
                // returns something other than a File, so a failure is logged and the branch still
                // returns Unit.
                runCatching {
                    TileExporter.export(context, name) as File
                }.exceptionOrNull()?.let {
                    Log.e("AerialTiles", "Export failed", it)
                }
                Unit
            }
            4 -> {
                val scope = arg as CoroutineScope
                // launch does not wait, so the secondary animation runs alongside the primary one,
                // which animates to 0 over 380 ms. The branch resumes when the primary animation
                // ends.
                scope.launch(block = AnimationTask(secondary as Animatable<Float, AnimationVector1D>, null, 4))
                (primary as Animatable<Float, AnimationVector1D>).animateTo(
                    0f,
                    tween(durationMillis = 380, easing = P2.f_2.a),
                )
            }
            5 -> {
                // The callback runs only when the settings are enabled and the flag is true when
                // checked, and then only after a 15000 ms wait. Cancelling the coroutine during
                // the delay means the callback never runs.
                if ((extra as AppSettings).isEnabled()) {
                    if ((secondary as A.l0_2).value as Boolean) {
                        delay(15000L)
                        (primary as () -> Any?).invoke()
                    }
                }
                Unit
            }
            6 -> {
                val context = primary as Context
                // Nothing is rendered unless there is a selection and the flag is true.
                val selection = (extra as TileSelectionState).selection()
                if (selection != null) {
                    if ((secondary as A.l0_2).value as Boolean) {
                        val tiles = TileCatalog.loadAll(context)
                        val settings = TileSettingsStore.load(context)
                        // On API levels below 24 the render job gets legacy = true.
                        val legacy = Build.VERSION.SDK_INT < 24
                        val job = TileRenderJob(context, tiles, settings, selection, legacy)
                        // The catalog and settings are loaded on the current dispatcher, and only
                        // the job itself moves to IO. withContext suspends until the job finishes.
                        withContext(Dispatchers.IO, BackgroundTask(job, null, 10))
                    }
                }
                Unit
            }
            7 -> {
                playAnimation(
                    primary as Animatable<Float, AnimationVector1D>,
                    secondary as AnimationTarget,
                    extra as W2.h_2,
                )
                Unit
            }
            8 -> {
                val producer = arg as A.D0_2
                // The value stays unchanged until LoadTask completes on the Default dispatcher,
                // and then it takes the loaded result.
                producer.value = withContext(Dispatchers.Default, LoadTask(primary as ItemInfo, null, 2))
                Unit
            }
            9 -> {
                val scope = arg as CoroutineScope
                // Main.immediate runs LifecycleTask without a redispatch when the caller is
                // already on the main thread.
                withContext(
                    Dispatchers.Main.immediate,
                    LifecycleTask(primary as androidx.lifecycle.Lifecycle, scope, secondary as SettingsController, null, 7),
                )
                Unit
            }
            10 -> {
                val state = primary as l.b0_2
                val producer = arg as A.D0_2
                val flow = A.b_2.y(Q.b_2(6, state))
                // Collection suspends until the flow completes, and each value goes to the
                // collector built from the producer, the state and the flag.
                flow.collect(A3.z_2(producer, state, secondary as A.l0_2, 2))
                Unit
            }
            11 -> {
                (secondary as ReceiveChannel<Unit>).consumeEach {
                    l0.t0_2.b.set(false)
                    val pending = synchronized(K.p_2.c) {
                        val changes = K.p_2.j.h
                        changes != null && changes.h()
                    }
                    if (pending) {
                        K.p_2.a()
                    }
                }
                Unit
            }
            12 -> {
                (extra as androidx.compose.foundation.interaction.MutableInteractionSource).emit(primary as androidx.compose.foundation.interaction.Interaction)
                (secondary as kotlinx.coroutines.DisposableHandle?)?.dispose()
                Unit
            }
            13 -> {
                val active = (primary as m1.o_2).d as A.v0_2
                val scope = arg as androidx.compose.foundation.gestures.ScrollScope
                // The finally block resets the flag to false even when the block throws or is
                // cancelled, so the flag is true only while the scroll block runs.
                active.value = true
                try {
                    (secondary as suspend (Any?) -> Any?).invoke(scope)
                } finally {
                    active.value = false
                }
                Unit
            }
            14 -> {
                val holder = extra as m1.o_2
                val handler = holder.c as androidx.compose.foundation.MutatorMutex
                val state = holder.b as androidx.compose.foundation.gestures.ScrollScope
                val scrollScope = primary as androidx.compose.foundation.MutatePriority
                // Wrapping the block in kind 13 keeps the active flag in step with the mutation.
                // MutatorMutex cancels a running mutation whose priority is no higher than this
                // one, and otherwise fails this call with a CancellationException.
                val block = TileExportTask(holder, secondary, 13)
                handler.mutateWith(state, scrollScope, block)
                Unit
            }
            15 -> {
                (primary as o.A_2).g(A.K0_2(arg as o.h_2, 21, secondary as o.F_2))
                Unit
            }
            16 -> {
                (primary as o.A_2).g(A.K0_2(arg as o.o0_2, 22, secondary as o.q0_2))
                Unit
            }
            17 -> {
                val node = primary as o.q0_2
                // arg is stored in node.k before the block runs, so the block sees the updated
                // value when it receives node.l.
                node.k = arg as o.Z_2
                (secondary as suspend (Any?) -> Any?).invoke(node.l)
                Unit
            }
            18 -> {
                val scope = arg as CoroutineScope
                (primary as w3.c0_2).m()
                (secondary as suspend CoroutineScope.() -> Any?).invoke(scope)
                Unit
            }
            else -> {
                // For any other kind, the branch returns at once if the request has no rectangle
                // or if queue.o0 accepts the rectangle. Otherwise it suspends until the entry is
                // resumed or cancelled.
                val node = extra as v.b_2
                val queue = node.v
                val request = v.a_2(node, primary as k0.e0_2, secondary as Q.c_2)
                val rect = request.b() as S.c_2?
                if (rect != null && !queue.o0(rect, queue.C)) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        val entry = o.f_2(request, cont)
                        val requests = queue.y
                        val vector = requests.a
                        // The rectangle is read again inside the suspension, and if it is now null
                        // the caller resumes at once without being queued.
                        val current = request.b() as S.c_2?
                        if (current == null) {
                            cont.resume(Unit)
                        } else {
                            // Cancelling the caller hands the request list and the entry to A.K0_2
                            // with code 20.
                            cont.invokeOnCancellation(A.K0_2(requests, 20, entry) as (Throwable?) -> Unit)
                            val range = n.u_2.J(0, vector.j)
                            val lowest = range.first
                            // The scan moves from range.last down to range.first, checking the
                            // newest positions first.
                            var index = range.last
                            run insert@{
                                if (lowest <= index) {
                                    while (true) {
                                        val existing = (vector.h[index] as o.f_2).a.b() as S.c_2?
                                        if (existing != null) {
                                            val overlap = current.c(existing)
                                            // When c of the new and existing rectangles returns
                                            // the new one, the entry is inserted right after that
                                            // existing entry and the scan stops.
                                            if (overlap == current) {
                                                vector.a(index + 1, entry)
                                                return@insert
                                            }
                                            // When the result equals the existing rectangle, that
                                            // entry is left alone and the scan moves to lower
                                            // indices.
                                            if (overlap != existing) {
                                                val error = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var last = vector.j - 1
                                                if (last <= index) {
                                                    while (true) {
                                                        (vector.h[index] as o.f_2).b.cancel(error)
                                                        if (last == index) {
                                                            break
                                                        }
                                                        last++
                                                    }
                                                }
                                            }
                                        }
                                        if (index == lowest) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // If no existing entry took it, the entry goes to the front at
                                // index 0.
                                vector.a(0, entry)
                            }
                            // p0 runs only while queue.D is false.
                            if (!queue.D) {
                                queue.p0()
                            }
                        }
                    }
                }
                // The branch returns Unit once the queued entry is resumed.
                Unit
            }
        }
    }
}
