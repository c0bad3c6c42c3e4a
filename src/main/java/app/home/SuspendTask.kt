/*
 * Runs one of several small suspend bodies, picked by stateId, each as a restartable coroutine
 * whose progress lives in label. invoke asks create for a fresh task carrying the same stateId and
 * arg, then starts that copy's invokeSuspend with a Unit result. On first entry (label 0) a body
 * casts arg to the type it needs, sets label to 1 and calls a suspending helper, passing itself as
 * the continuation. If the helper returns COROUTINE_SUSPENDED, the body returns it and is later
 * resumed at label 1, where a failure is rethrown and the helper's value or Unit is returned. Body
 * 13 never suspends and uses label to carry a list index, and body 8 resumes at label 2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.home

import app.wallpaper.SuspendAction
import app.anim.AnimSpec
import app.anim.AnimatedValue
import app.anim.Animations
import app.anim.Request
import app.channel.EventChannel
import app.coroutine.Coroutines
import app.coroutine.DispatcherPool
import app.coroutine.Scope
import app.data.Descriptor
import app.dispatch.MainDispatcher
import app.events.EventCollector
import app.events.EventHub
import app.flow.EventFlow
import app.flow.FlowSource
import app.flow.Flows
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl as PointerNode
import app.lazylist.ListState
import app.list.SetCheck
import app.list.SyncState
import app.pager.PageController
import app.pager.PageState
import app.pager.Pages
import app.ref.Holder
import app.remote.RemoteItem
import app.remote.RemoteStore
import app.runtime.FrameClocks
import app.runtime.IntState
import app.scroll.ScrollActions
import app.scroll.ScrollJob
import app.sheet.SheetState
import app.sync.ChannelHolder
import app.sync.EventSource
import app.update.AppUpdater as UpdateStore
import app.wallpaper2.MultiLambda
import app.work.Worker

import android.content.Context

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.content.edit

import java.io.File
import java.io.FileInputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by several call sites; [stateId] selects which body runs
 * and [arg] holds the value that body works on.
 */
class SuspendTask private constructor(
    val stateId: Int,
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Input for the selected body; create copies it into every new task, except for body 10, where
     * the value passed to create replaces it.
     */
    var arg: Any? = null
    /**
     * Resume point: 0 before the first run, 1 after a suspension (2 in body 8), and any other
     * value makes the body throw; body 13 stores its target item index here instead.
     */
    var label: Int = 0

    /**
     * Builds a task for body 10; arg stays null until create or the caller assigns it.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : this(10, arity, completion)

    /**
     * General-purpose constructor: the arity is fixed at 2 and a becomes arg.
     */
    constructor(a: Any?, completion: Continuation<Any?>?, stateId: Int) : this(stateId, 2, completion)
    {
        arg = a
    }

    /**
     * Body 13 never suspends, so label is free to carry the target item index.
     */
    constructor(o: ListState, index: Int, completion: Continuation<Any?>?) : this(13, 2, completion)
    {
        this.arg = o
        this.label = index
    }

    /**
     * The copy from create does the work, so this instance stays unchanged and can be invoked
     * again; for body 13 the result is discarded and Unit is returned, while the other bodies may
     * hand COROUTINE_SUSPENDED back to the caller.
     */
    override fun invoke(obj: Any?, continuation: Continuation<Any?>): Any? {
        if (stateId == 13) {
            (create(obj, continuation) as SuspendTask).invokeSuspend(Result.success(Unit))
            return Unit
        }
        return (create(obj, continuation) as SuspendTask).invokeSuspend(Result.success(Unit))
    }

    /**
     * Body 10 takes the incoming value as its arg, and body 13 keeps its ListState and index;
     * every other body ignores value and copies arg and stateId unchanged.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        if (stateId == 10) {
            val task = SuspendTask(2, completion as Continuation<Any?>)
            task.arg = value
            return task as Continuation<Unit>
        }
        if (stateId == 13) {
            return SuspendTask(arg as ListState, label, completion as Continuation<Any?>) as Continuation<Unit>
        }
        return SuspendTask(arg, completion as Continuation<Any?>, stateId) as Continuation<Unit>

    }

    override fun invokeSuspend(result: Result<Any?>): Any? 
    {
        when (stateId) {
            // Collects the EventSource with a CatalogEntry collector and returns the call's result
            // directly, so a suspension marker passes straight up and the value delivered on
            // resume is returned from case 1.
            0 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        val n = arg as EventSource

                        val i = CatalogEntry(2, null, 0)

                        // label is set before the call so that a resume after suspension enters
                        // case 1 rather than repeating the collection.
                        label = 1

                        return Flows.collect(n, i, this)
                    }
                    1 -> {
                        result.throwOnFailure()

                        return result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }
            }
            1 -> {
                // Starts as the resumed value so that on a label 1 resume it already holds the
                // Boolean produced by SetCheck; on first entry it is replaced by the immediate
                // result of runWith.
                var outcome = result.getOrNull()

                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        val n = arg as HashSet<*>

                        label = 1

                        // SetCheck runs on the io dispatcher pool, and its Boolean result decides
                        // whether the counter below moves.
                        outcome = Coroutines.runWith(DispatcherPool.io, SetCheck(n, null, 0), this)
                        if (outcome == COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()

                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                // A true result raises the shared SyncState.count by one, for example from 4 to 5,
                // as a read followed by a separate write; false leaves it unchanged.
                if (outcome as Boolean) {
                    val a3 = SyncState.count
                    a3.set(a3.get()+1)
                }

                return Unit
            }
            // Loads the Descriptor through RemoteStore and returns the loaded value, or the
            // suspension marker and later the resumed value.
            2 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        val n = arg as Descriptor

                        label = 1

                        return RemoteStore.load(n, this)
                    }
                    1 -> {
                        result.throwOnFailure()

                        return result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }
            }
            // Collects the FlowSource to the end and then completes with Unit.
            3 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        val n = arg as FlowSource

                        label = 1

                        if (Flows.collectAll(n, this) == COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        val n = arg as PageState

                        // Reads the target position now, so the scroll distance is fixed at start;
                        // with target 300 and current 120, animateBy is asked to move by 180.
                        val h1 = n.target.get()

                        label = 1

                        val spec = AnimSpec(7, null)

                        if (ScrollActions.animateBy(n, h1 - n.current.get(), spec, this) == COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                return Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        // Removes the pending update: the update file, then its ".part" sibling,
                        // then the ready_ver preference, and only afterwards switches to the main
                        // dispatcher.
                        val n = arg as Context

                        val file = UpdateStore.updatePath(n)

                        // File.delete returns false instead of throwing when the file is absent,
                        // so cleaning up twice is harmless.
                        file.delete()

                        // The string template uses the File's path, so "/x/update" becomes
                        // "/x/update.part".
                        File( "$file.part" ).delete()

                        with( UpdateStore.prefs ) {
                            // The androidx edit helper applies the change asynchronously unless
                            // commit is requested.
                            edit {
                                remove("ready_ver")
                            }
                        }
                        label = 1

                        // HomeLambda runs on the main dispatcher after the disk and preference
                        // cleanup has been done.
                        if (Coroutines.runWith(MainDispatcher.dispatcher, HomeLambda(2, null, 3), this) == COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        // Reads the stream through RemoteStore and returns what the read produced.
                        val n = arg as FileInputStream

                        label = 1

                        return RemoteStore.read(n, this)
                    }
                    1 -> {
                        result.throwOnFailure()

                        return result.getOrNull()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        // Syncs the RemoteItem and completes with Unit once the sync returns.
                        val n = arg as RemoteItem

                        label = 1

                        if (RemoteStore.sync(n, this) ==  COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                return Unit
            }
            8 -> {
                val n = arg as PointerNode


                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        // Runs the node's pointer input handler with the node itself as the
                        // PointerInputScope receiver.
                        val handler = n.pointerInputEventHandler

                        // Set to 2 before the start so that the resume after the handler finishes
                        // lands in the shared 1, 2 branch.
                        label = 2

                        // The handler's invoke is a suspend member, so it is started through a suspend lambda.
                        val call: suspend PointerInputScope.() -> Unit = { with(handler) { invoke() } }

                        // startCoroutineUninterceptedOrReturn runs the lambda on the current
                        // thread without a dispatcher, with this task as its completion, so the
                        // handler's end resumes this body.
                        if (call.startCoroutineUninterceptedOrReturn(n, this as Continuation<Unit>) == COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1, 2 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                return Unit

            }
            9 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        // Settles the PageController, passing null as the second argument.
                        val n = arg as PageController

                        label = 1

                        if (Pages.settle(n, null, this) ==  COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()
                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                return Unit
            }
            10 -> {
                // Loops once per frame while the Scope's context is active; each resume re-enters
                // at label 1, passes the label check and tests activity again, so cancellation
                // ends the loop with Unit.
                val n = arg as Scope

                while (true) {

                    when (label) {
                        0 -> {
                            result.throwOnFailure()

                        }
                        1 -> {
                            result.throwOnFailure()
                        }
                        else -> {
                            throw IllegalStateException(
                                "call to 'resume' before 'invoke' with coroutine"
                            )
                        }
                    }

                    if (!Coroutines.isActive(n.context()))
                        break

                    val msg = Request(0x07)

                    // arg is written back before every wait so the next resume casts the same
                    // Scope.
                    arg = n

                    label = 1

                    // The frame clock comes from this coroutine's own context, not from the
                    // Scope's.
                    if (FrameClocks.clockOf(context)
                            .awaitFrame(msg, this) == COROUTINE_SUSPENDED)
                        return COROUTINE_SUSPENDED

                }
                return Unit
            }
            11 -> {
                when (label) {
                    0
                    -> {
                        result.throwOnFailure()

                        // The ChannelHolder's channel is cast to EventChannel and handed to a
                        // SuspendAction run in a new scope by runScoped.
                        val c = (arg as ChannelHolder).channel as EventChannel

                        label = 1

                        return Coroutines.runScoped(SuspendAction(c, null, 21), this)
                    }
                    1 -> {
                        result.throwOnFailure()

                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                // Returns the resumed value, so whatever the scoped action produced reaches the
                // caller.
                return result.getOrNull()
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        // Runs the ScrollJob and completes with Unit when it returns.
                        val n = arg as ScrollJob

                        label = 1

                        if (n.run(this) == COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()

                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                return Unit
            }
            13 -> {
                result.throwOnFailure()

                // No label check and no suspension here; the whole jump happens synchronously in
                // one pass.
                val n = arg as ListState

                // For this body the label field carries the target item index.
                val m = label

                // The animator's c is called and its b cleared only when the list is not already
                // exactly at the target: at index 5 with offset 0, a target of 5 skips this, while
                // a target of 7 runs it.
                if ((n.position.indexState as IntState).get()!=m || (n.position.offsetState as IntState).get()!=0) {
                    n.animator.c()

                    n.animator.b = null
                }

                // Jumps to item m at offset 0 and clears anchor, then asks for a remeasure if a
                // remeasurement object is attached.
                n.position.update(m, 0)
                n.position.anchor = null

                n.remeasurement?.remeasure()
                return Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        // The SheetState's offset is animated to 0f with a spring spec, and
                        // MultiLambda(11) is passed to animateTo as well.
                        val value = (arg as SheetState).offset as AnimatedValue

                        val f = Animations.springSpec(0f, 400f, 0.5f, 1)

                        label = 1

                        if (Animations.animateTo(value, 0f, f, MultiLambda(11), this) == COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()

                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }

                }

                return Unit
            }
            15 -> {
                // Subscribes an EventCollector, built from a new Holder and the hub, to the hub
                // source's flow.
                val n = arg as EventHub

                when (label) {
                    0 -> {
                        result.throwOnFailure()

                        label = 1

                        // The value returned by subscribe is not examined; the body reports
                        // suspension in every case.
                        EventFlow.subscribe(n.source.flow, EventCollector(Holder(), 0, n), this)

                        // The subscription never completes normally.
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()

                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                return Unit
            }
            else -> {
                // Any stateId without its own branch treats arg as a Worker, runs it and completes
                // with Unit.
                when (label) {
                    0
                    -> {
                        result.throwOnFailure()

                        val  c = arg as Worker

                        label = 1

                        if (c.run(this) == COROUTINE_SUSPENDED)
                            return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.throwOnFailure()

                    }
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                    }
                }

                return Unit
            }
        }
    }
}
