@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.main

import android.app.Application
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.diagnostics.DisplayStatus as DeviceDetails
import app.diagnostics.InputSourcesKt
import app.diagnostics.NetworkStatus as DeviceSummary
import app.diagnostics.DiagLog
import app.diagnostics.DisplayEntry
import app.wallpaper2.Film
import app.films.FilmPrefetcher
import app.films.FilmSettings
import app.home.WallpaperStateLoader as HomeDataLoader
import app.home.LauncherViewModel
import app.wallpaper2.FilmPlayback
import app.wallpaper2.FilmSource
import app.wallpaper2.ImageLoadTask
import app.wallpaper2.LocalFilmSource
import app.wallpaper2.advancePlayback
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend lambda shared by several call sites: [kind] picks the body that [invokeSuspend] runs,
 * [state] is the resume point inside that body.
 */
class ScreensaverCoroutine : SuspendLambda, (Any?, Any?) -> Any? {

    /**
     * Resume point inside the body picked by kind. 0 means not started and 1 or 2 mean resumed
     * after that suspension. Any other value throws "call to 'resume' before 'invoke'".
     */
    @JvmField
    var state: Int = 0

    /**
     * Picks the body in both create and invokeSuspend. Values 0 to 7 have their own branch, and
     * anything else falls to the last branch, which create always rebuilds with kind 8.
     */
    @JvmField
    val kind: Int

    /**
     * The meaning of input, first, second, third and extra depends on kind. Across a suspension
     * they also hold the locals a body needs after resuming, because a return of
     * COROUTINE_SUSPENDED loses all locals.
     */
    @JvmField
    val input: Any?

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var extra: Any? = null

    /**
     * Kind 1 keeps only the view model. Its other slots are free for spilled locals.
     */
    constructor(viewModel: LauncherViewModel, continuation: Continuation<Any?>?) : super(2, continuation) {
        kind = 1
        input = viewModel
    }

    constructor(
        source: S.c_2?,
        sizeState: A.l0_2,
        config: F0.c_2,
        target: A.l0_2,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        kind = 2
        first = source
        second = sizeState
        third = config
        input = target
    }

    constructor(
        second: Any?,
        third: Any?,
        input: Any?,
        continuation: Continuation<Any?>?,
        kind: Int,
    ) : super(2, continuation) {
        this.kind = kind
        this.second = second
        this.third = third
        this.input = input
    }

    constructor(
        extra: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        input: Any?,
        continuation: Continuation<Any?>?,
        kind: Int,
    ) : super(2, continuation) {
        this.kind = kind
        this.extra = extra
        this.first = first
        this.second = second
        this.third = third
        this.input = input
    }

    constructor(
        extra: Any?,
        second: Any?,
        third: Any?,
        input: Any?,
        continuation: Continuation<Any?>?,
        kind: Int,
    ) : super(2, continuation) {
        this.kind = kind
        this.extra = extra
        this.second = second
        this.third = third
        this.input = input
    }

    /**
     * Each call works on a fresh copy from create, so concurrent or repeated launches never share
     * state or spilled slots.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (create(scope, continuation as Continuation<*>) as ScreensaverCoroutine)
            .invokeSuspend(Result.success<Any?>(Unit))

    /**
     * The field-to-constructor mapping must match what each body reads back. A cast mismatch here
     * only fails when the coroutine is launched.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> {
                val coroutine = ScreensaverCoroutine(
                    second as A.S0_2, third as A.R0_2, input as A.i0_2, continuation, 0,
                )
                // For kinds 0, 3 and 8 the receiver scope arrives as value. It is kept in first,
                // which the body reads at label 0.
                coroutine.first = value
                coroutine
            }
            1 -> ScreensaverCoroutine(input as LauncherViewModel, continuation)
            2 -> ScreensaverCoroutine(
                first as S.c_2?, second as A.l0_2, third as F0.c_2, input as A.l0_2, continuation,
            )
            3 -> {
                val coroutine = ScreensaverCoroutine(
                    extra as FocusRequester, second as FocusRequester, third as FocusRequester, input as A.l0_2, continuation, 3,
                )
                coroutine.first = value
                coroutine
            }
            4 -> ScreensaverCoroutine(
                extra as o1.q_2, first as () -> Any?, second as A.l0_2, third as A.s0_2,
                input as A.l0_2, continuation, 4,
            )
            5 -> ScreensaverCoroutine(
                extra as FilmSource, first as List<*>, second as Context, third as A.l0_2,
                input as A.l0_2, continuation, 5,
            )
            6 -> ScreensaverCoroutine(
                extra as HashSet<*>, first as o1.q_2, second as A.l0_2, third as () -> Any?,
                input as A.s0_2, continuation, 6,
            )
            7 -> ScreensaverCoroutine(
                second as androidx.lifecycle.Lifecycle, third as CoroutineScope, input as suspend CoroutineScope.() -> Unit,
                continuation, 7,
            )
            else -> {
                val coroutine = ScreensaverCoroutine(
                    extra as o.C0_2, second as o.g_2, third as o.d_2, input as Job, continuation, 8,
                )
                coroutine.first = value
                coroutine
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                // Registers the recomposer as running, runs the block and always unregisters it again.
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val callingJob: Job
                val unregister: H1.a_2
                var failure: Throwable? = null
                if (label == 0) {
                    result.getOrThrow()
                    callingJob = (first as CoroutineScope).coroutineContext.job
                    A.S0_2.y(second as A.S0_2, callingJob)
                    val recomposer = second as A.S0_2
                    unregister = K.u_2.k(A.x_2(1, recomposer))
                    val info = (second as A.S0_2).x
                    // Compare-and-set retry loop. It only leaves once the running set holds this
                    // recomposer, or after the block has been started.
                    while (true) {
                        val running = A.S0_2.y
                        var current: Any? = running.value as D.b_2
                        var updated = current as G.b_2
                        val end = H.b_2.a
                        val links = updated.j
                        // Registering twice leaves the links unchanged. Then current === updated
                        // and nothing is written.
                        if (!links.containsKey(info)) {
                            // The first entry is both head and tail, with both links pointing at
                            // the end marker.
                            if (updated.isEmpty()) {
                                val newLinks = links.a(info, G.a_2(end, end))
                                updated = G.b_2(info, info, newLinks)
                            } else {
                                // Otherwise the entry is appended after the current tail, and the
                                // old tail's next link is redirected to it.
                                val last = updated.i
                                val lastLinks = links[last]!! as G.a_2
                                val newLinks = links.a(last, G.a_2(lastLinks.a, info)).a(info, G.a_2(last, end))
                                updated = G.b_2(updated.h, info, newLinks)
                            }
                        }
                        if (current !== updated) {
                            if (current == null) {
                                current = A3.c_2.b
                            }
                            // Another thread changed the set between the read and the write. The
                            // loop starts over from the new value.
                            if (!running.h(current, updated)) {
                                continue
                            }
                        }
                        try {
                            val compositions = A.S0_2.x(second as A.S0_2)
                            val size = compositions.size
                            for (i in 0 until size) {
                                (compositions[i] as A.E_2).t()
                            }
                            val block = A.O0_2(third as A.R0_2, input as A.i0_2, null, 0)
                            // callingJob and unregister must survive the suspension, because the
                            // cleanup below needs them on resume.
                            first = callingJob
                            extra = unregister
                            state = 1
                            val outcome = suspend {
                                coroutineScope(block as suspend CoroutineScope.() -> Any?)
                            }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // The failure is held rather than thrown, so the cleanup below always
                            // runs first.
                            failure = e
                        }
                        break
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    unregister = extra as H1.a_2
                    callingJob = first as Job
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // This runs on normal completion, on failure and on resume alike.
                unregister.f()
                val recomposer = second as A.S0_2
                synchronized(recomposer.b) {
                    // The field is only cleared if it still belongs to this call. A job set by a
                    // later run is left untouched.
                    if (recomposer.c === callingJob) {
                        recomposer.c = null
                    }
                    recomposer.B()
                }
                A.h0_2.b((second as A.S0_2).x)
                if (failure != null) {
                    throw failure
                }
                Unit
            }
            1 -> {
                // Loads the launcher data off the main thread and publishes it to the view model.
                val viewModel = input as LauncherViewModel
                val packageList = viewModel.sourcesState
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val app: Application
                val summary: DeviceSummary
                val details: DeviceDetails
                val entries: List<DisplayEntry>
                val scale: Any?
                if (label == 2) {
                    entries = third as List<DisplayEntry>
                    details = second as DeviceDetails
                    summary = first as DeviceSummary
                    app = extra as Application
                    scale = result.getOrThrow()
                } else {
                    val loaded: Any?
                    if (label == 1) {
                        app = extra as Application
                        loaded = result.getOrThrow()
                    } else if (label == 0) {
                        result.getOrThrow()
                        app = viewModel.getAppContext()
                        // app is spilled before suspending, because the label 1 and label 2 paths
                        // read it back from extra.
                        extra = app
                        state = 1
                        loaded = suspend {
                            withContext(
                                Dispatchers.Default,
                                HomeDataLoader(app, null, 2) as suspend CoroutineScope.() -> Any?,
                            )
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The first load yields summary, details and display entries in that order.
                    val loadedData = loaded as Triple<*, *, *>
                    summary = loadedData.first as DeviceSummary
                    details = loadedData.second as DeviceDetails
                    entries = loadedData.third as List<DisplayEntry>
                    // All four values are spilled before the second load, so the label 2 path can
                    // rebuild them.
                    extra = app
                    first = summary
                    second = details
                    third = entries
                    state = 2
                    scale = suspend {
                        withContext(
                            Dispatchers.Default,
                            HomeDataLoader(app, null, 3) as suspend CoroutineScope.() -> Any?,
                        )
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (scale === suspended) {
                        return suspended
                    }
                }
                // The second load may yield null, and that null is passed on to setScale.
                val ratio = scale as Float?
                viewModel.networkState.value = summary
                viewModel.displayState.value = details
                // The lists are compared row by row with list equality. A different order or any
                // changed field counts as a change, and only then is rebuildLayout called. The
                // new list is stored in both branches, and before the callback runs.
                if (toRows(entries) != toRows(viewModel.getSources())) {
                    packageList.value = entries
                    viewModel.rebuildLayout()
                } else {
                    packageList.value = entries
                }
                viewModel.defaultStatusState.value = InputSourcesKt.getDefaultHomeState(app)
                viewModel.setScale(ratio)
                Unit
            }
            2 -> {
                // Loads the image for the current size unless there is no source or the size is still zero.
                val done = Unit
                val sizeState = second as A.l0_2
                val source = first as S.c_2?
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val target: A.l0_2
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = extra as A.l0_2
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (source == null) {
                        return done
                    }
                    // A zero size means the layout is not measured yet. Loading then would target
                    // an empty size.
                    if (S.e_2.a((sizeState.value as S.e_2).a, 0L)) {
                        return done
                    }
                    target = input as A.l0_2
                    val task = ImageLoadTask(source, third as F0.c_2, sizeState, null, 0)
                    // target is spilled so the loaded image can be assigned after resuming.
                    extra = target
                    state = 1
                    loaded = suspend {
                        withContext(Dispatchers.Default, task as suspend CoroutineScope.() -> Any?)
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // The value is only published after a load completes. An early return keeps the
                // previous image.
                target.value = loaded as T.h_2
                done
            }
            3 -> {
                // After the next frame, moves focus to the requester that matches the flag.
                val scope = first as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val onFrame = l.g0_2(7)
                    first = scope
                    state = 1
                    val frameClock = A.b_2.p(context)
                    // Focus is only moved after the frame clock has run once, so the requesters
                    // can be attached first.
                    if (suspend { frameClock.withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                val whenUnset = extra as FocusRequester
                val whenTrue = second as FocusRequester
                val whenFalse = third as FocusRequester
                val choice = input as A.l0_2
                // Any exception from the focus request is swallowed, so a requester that cannot
                // take focus never fails the coroutine.
                runCatching {
                    when (choice.value as Boolean?) {
                        null -> whenUnset.requestFocus()
                        true -> whenTrue.requestFocus()
                        false -> whenFalse.requestFocus()
                    }
                }
                Unit
            }
            4 -> {
                // Moves on to the next film when no picture arrived within 8 seconds.
                val player = extra as o1.q_2
                val done = Unit
                val hasPicture = second as A.l0_2
                val misses = third as A.s0_2
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If a picture has already arrived, the timeout is not started.
                    if (hasPicture.value as Boolean) {
                        return done
                    }
                    state = 1
                    if (suspend { delay(8000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                val item = (player as I1.e_2).b()
                DiagLog.logLine("no picture from " + item?.a + " after 8000 ms; next film")
                // misses counts across runs, because it lives outside this coroutine. With the
                // flag in input false, the first miss moves to the next film and the second one
                // calls the callback in first instead.
                misses.i(misses.h() + 1)
                if (!((input as A.l0_2).value as Boolean) && misses.h() >= 2) {
                    (first as () -> Any?)()
                } else {
                    app.wallpaper2.skip(player, hasPicture as MutableState<Boolean>, 1)
                }
                done
            }
            5 -> {
                // Prefetches the local films on the IO dispatcher when the option is on.
                var done: Any? = Unit
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val enabled = third as A.l0_2
                    // With the option off, or when the current source is not a local film, the
                    // body completes at once with no prefetch.
                    if (enabled.value as Boolean) {
                        val current = extra as FilmSource
                        val local = current as? LocalFilmSource
                        if (local != null) {
                            val film = local.film
                            if (film != null) {
                                val films = ArrayList<Film>()
                                // Sources that are not local, or that have no film, are skipped.
                                // An empty result is still handed to the prefetcher.
                                for (source in first as Iterable<FilmSource>) {
                                    val otherLocal = source as? LocalFilmSource
                                    val otherFilm = otherLocal?.film
                                    if (otherFilm != null) {
                                        films.add(otherFilm)
                                    }
                                }
                                val appContext = second as Context
                                val settings = (input as A.l0_2).value as FilmSettings
                                val flag = FilmPlayback.playbackFlag.value as Boolean
                                // The label is set before starting the prefetch, so a resume lands
                                // in the label 1 path.
                                state = 1
                                val prefetcher = FilmPrefetcher(appContext, films, settings, film, flag)
                                val outcome = suspend {
                                    withContext(
                                        Dispatchers.IO,
                                        G2.u_2(prefetcher, null, 10) as suspend CoroutineScope.() -> Any?,
                                    )
                                }.startCoroutineUninterceptedOrReturn(this)
                                if (outcome === suspended) {
                                    done = suspended
                                }
                            }
                        }
                    }
                }
                done
            }
            6 -> {
                // Skips a local film that shows no new frame for 8 seconds, unless it already played.
                val player = first as o1.q_2
                val done = Unit
                val hasPicture = second as A.l0_2
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // If a frame has already arrived, the timeout is not started.
                    if (hasPicture.value as Boolean) {
                        return done
                    }
                    state = 1
                    if (suspend { delay(8000L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                val played = extra as HashSet<Any?>
                val item = (player as I1.e_2).b()
                // Films in played are kept even without a new frame. Every other film is skipped.
                if (played.contains(item?.a)) {
                    DiagLog.logLine("local screensaver: no new frame for 8 s from a film that played; kept")
                } else {
                    advancePlayback(player, third as () -> Unit, hasPicture as MutableState<Boolean>, input as A.s0_2)
                }
                done
            }
            7 -> {
                // Runs the block while the lifecycle is started and cleans up the job and observer afterwards.
                val done = Unit
                val lifecycle = second as androidx.lifecycle.Lifecycle
                val suspended = COROUTINE_SUSPENDED
                val label = state
                val launchedJob: Ref.ObjectRef<Any?>
                val observer: Ref.ObjectRef<Any?>
                var failure: Throwable? = null
                if (label == 0) {
                    result.getOrThrow()
                    // A destroyed lifecycle never moves to started again, so no observer is
                    // registered.
                    if (lifecycle.currentState === androidx.lifecycle.Lifecycle.State.DESTROYED) {
                        return done
                    }
                    // The holders let the observer publish the job it launches, and let the
                    // cleanup find both job and observer after resuming.
                    launchedJob = Ref.ObjectRef()
                    observer = Ref.ObjectRef()
                    try {
                        val scope = third as CoroutineScope
                        val block = input as suspend CoroutineScope.() -> Unit
                        extra = launchedJob
                        first = observer
                        state = 1
                        val outcome = suspend {
                            // This suspends until the observer resumes the continuation.
                            // Cancelling this coroutine also ends the wait.
                            suspendCancellableCoroutine<Unit> { continuation ->
                                val startEvent = androidx.lifecycle.Lifecycle.Event.ON_START
                                val stopEvent = androidx.lifecycle.Lifecycle.Event.ON_STOP
                                val mutex = kotlinx.coroutines.sync.Mutex()
                                val lifecycleObserver = androidx.lifecycle.C_2(
                                    startEvent, launchedJob, scope, stopEvent, continuation, mutex, block,
                                )
                                observer.element = lifecycleObserver
                                lifecycle.addObserver(lifecycleObserver)
                            }
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // The failure is held so the job is cancelled and the observer removed
                        // before it is rethrown.
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    observer = first as Ref.ObjectRef<Any?>
                    launchedJob = extra as Ref.ObjectRef<Any?>
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The cleanup runs on completion, failure and cancellation. It cancels the
                // launched job and removes the observer, if either was set.
                val job = launchedJob.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val registered = observer.element as androidx.lifecycle.LifecycleObserver?
                if (registered != null) {
                    lifecycle.removeObserver(registered)
                }
                if (failure != null) {
                    throw failure
                }
                done
            }
            else -> {
                val target = third as o.d_2
                val node = second as o.g_2
                val handler = extra as o.C0_2
                val suspended = COROUTINE_SUSPENDED
                val label = state
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = first as o.o0_2
                    // handler.e is set before the start action runs, so that action already sees
                    // it.
                    handler.e = o.g_2.m0(node, target)
                    val job = input as Job
                    val startAction = G2.b_2(node, handler, job, scope)
                    val endAction = A.p_2(node, handler, target, 9)
                    state = 1
                    if (suspend { handler.a(startAction, endAction) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
        }
    }

    companion object {
        /** Turns display entries into comparable rows of their strings and intent URI. */
        @JvmStatic
        fun toRows(list: List<*>): ArrayList<List<String?>> {
            // For example, two entries give two rows of four strings: id, label, detail and
            // the intent URI. An empty list gives an empty list. The URI string stands in for the
            // intent, so equal content compares equal.
            val rows = ArrayList<List<String?>>(list.size)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as DisplayEntry
                rows.add(listOf(entry.id, entry.label, entry.detail, entry.intent.toUri(0)))
            }
            return rows
        }
    }
}
