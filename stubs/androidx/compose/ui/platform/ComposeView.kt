// Stands for Compose for Android's ComposeView, which the desktop lacks: an Android View that hosts a composition.
// The served desktop Compose composes, lays out and draws it in an ImageComposeScene of the view's size; the view draws
// the scene's last frame and hands the remote's keys in (as the scene's key events, the Android event as the native one).
package androidx.compose.ui.platform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.focus.FocusDirection as ComposeFocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.NavigationEventInput
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.coroutines.CoroutineContext

class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val handler = Handler(Looper.getMainLooper())
    private var content: (@Composable () -> Unit)? = null

    /** The scene that holds the composition (null until the view has content and a size). */
    var scene: ImageComposeScene? = null
        private set

    /** The last frame drawn, as an Android Bitmap of the view's size. */
    var frame: Bitmap? = null
        private set

    @Volatile
    private var framePosted = false
    private var focusManager: FocusManager? = null
    private var snapshotObservers: List<ObserverHandle> = emptyList()
    private val back = BackInput()
    private val navigation = object : NavigationEventDispatcherOwner {
        override val navigationEventDispatcher = NavigationEventDispatcher().also { it.addInput(back) }
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        val scene = scene
        if (scene != null) scene.setContent(provided(content)) else createScene()
    }

    private fun provided(content: @Composable () -> Unit): @Composable () -> Unit = {
        val focusManager = LocalFocusManager.current
        SideEffect { this.focusManager = focusManager }
        CompositionLocalProvider(LocalContext provides context, LocalNavigationEventDispatcherOwner provides navigation) {
            content()
        }
    }

    private fun createScene() {
        val content = content ?: return
        if (width == 0 || height == 0 || !isAttachedToWindow) return
        val density = Density(resources.displayMetrics.density, resources.configuration.fontScale)
        scene = ImageComposeScene(width, height, density, SceneDispatcher(), provided(content)).apply {
            // The view's size, as a ComposeView that fills its parent measures its content.
            constraints = Constraints.fixed(width, height)
        }
        postFrame()
    }

    private fun closeScene() {
        scene?.close()
        scene = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        closeScene()
        createScene()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A state written outside a snapshot, or a snapshot applied, may invalidate the composition.
        snapshotObservers = listOf(
            Snapshot.registerGlobalWriteObserver { postFrame() },
            Snapshot.registerApplyObserver { _, _ -> postFrame() })
        requestFocus()
        createScene()
    }

    override fun onDetachedFromWindow() {
        snapshotObservers.forEach { it.dispose() }
        snapshotObservers = emptyList()
        handler.removeCallbacks(renderFrame)
        framePosted = false
        closeScene()
        super.onDetachedFromWindow()
    }

    private fun postFrame() {
        if (framePosted) return
        if (Looper.myLooper() != handler.looper) {
            handler.post { postFrame() }
            return
        }
        if (scene == null) return
        framePosted = true
        handler.postDelayed(renderFrame, FRAME_MILLIS)
    }

    /** Renders a frame when the scene has something to recompose, lay out, draw or animate; again while it has. */
    private val renderFrame = Runnable {
        framePosted = false
        val scene = scene ?: return@Runnable
        Snapshot.sendApplyNotifications()
        if (scene.hasInvalidations() || frame == null) {
            val image = scene.render(SystemClock.uptimeMillis() * 1_000_000L)
            val info = ImageInfo(image.width, image.height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL)
            val pixelsOut = org.jetbrains.skia.Bitmap().apply { allocPixels(info) }
            image.readPixels(pixelsOut, 0, 0)
            val bytes = pixelsOut.readPixels(info, image.width * 4, 0, 0)!!
            pixelsOut.close()
            image.close()
            val pixels = IntArray(bytes.size / 4)
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixels)
            val frame = frame?.takeIf { it.width == width && it.height == height }
                ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            frame.setPixels(pixels, 0, width, 0, 0, width, height)
            this.frame = frame
            invalidate()
            if (scene.hasInvalidations()) postFrame()
        }
    }

    override fun onDraw(canvas: Canvas) {
        frame?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    /** The remote's keys go to the composition first; Back that it leaves goes to its back handlers, if any is on. */
    override fun dispatchKeyEvent(event: android.view.KeyEvent): Boolean {
        val scene = scene ?: return super.dispatchKeyEvent(event)
        val consumed = scene.sendKeyEvent(composeKeyEvent(event))
        postFrame()
        if (consumed) return true
        // As Compose for Android does: keys that the composition leaves move its focus (the desktop's own moves only on Tab).
        val direction = focusDirections[event.keyCode]
        if (direction != null && event.action == android.view.KeyEvent.ACTION_DOWN && focusManager?.moveFocus(direction) == true) return true
        if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK && back.enabled) {
            if (event.action == android.view.KeyEvent.ACTION_UP && !event.isCanceled) back.completed()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Hands the scene's coroutines to the main looper, and looks for a frame after each; their delays are the main
     * looper's too (on a device, its clock is the one a delay waits on).
     */
    @OptIn(InternalCoroutinesApi::class)
    private inner class SceneDispatcher : CoroutineDispatcher(), Delay {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            handler.post {
                block.run()
                postFrame()
            }
        }

        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
            val resume = Runnable { with(continuation) { resumeUndispatched(Unit) }; postFrame() }
            handler.postDelayed(resume, timeMillis)
            continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
        }
    }

    private class BackInput : NavigationEventInput() {
        var enabled = false

        override fun onHasEnabledHandlersChanged(hasEnabledHandlers: Boolean) {
            enabled = hasEnabledHandlers
        }

        fun completed() = dispatchOnBackCompleted()
    }

    companion object {
        private const val FRAME_MILLIS = 16L

        /** The remote's Android key codes and the desktop keys (AWT codes) that stand for them. */
        private val keys: Map<Int, Key> = mapOf(
            3 to Key.SystemHome, 4 to Key.Back, 19 to Key.DirectionUp, 20 to Key.DirectionDown, 21 to Key.DirectionLeft,
            22 to Key.DirectionRight, 23 to Key.DirectionCenter, 24 to Key.VolumeUp, 25 to Key.VolumeDown,
            26 to Key.Power, 61 to Key.Tab, 62 to Key.Spacebar, 66 to Key.Enter, 67 to Key.Backspace, 82 to Key.Menu,
            84 to Key.Search, 85 to Key.MediaPlayPause, 86 to Key.MediaStop, 87 to Key.MediaNext,
            88 to Key.MediaPrevious, 89 to Key.MediaRewind, 90 to Key.MediaFastForward, 111 to Key.Escape,
            112 to Key.Delete, 126 to Key.MediaPlay, 127 to Key.MediaPause, 160 to Key.NumPadEnter,
            164 to Key.VolumeMute, 165 to Key.Info, 166 to Key.ChannelUp, 167 to Key.ChannelDown, 172 to Key.Guide,
            176 to Key.Settings, 178 to Key.TvInput, 183 to Key.ProgramRed, 184 to Key.ProgramGreen,
            185 to Key.ProgramYellow, 186 to Key.ProgramBlue,
        ) + listOf(Key.Zero, Key.One, Key.Two, Key.Three, Key.Four, Key.Five, Key.Six, Key.Seven, Key.Eight, Key.Nine)
            .mapIndexed { i, key -> 7 + i to key } +
            listOf(Key.NumPad0, Key.NumPad1, Key.NumPad2, Key.NumPad3, Key.NumPad4, Key.NumPad5, Key.NumPad6,
                Key.NumPad7, Key.NumPad8, Key.NumPad9).mapIndexed { i, key -> 144 + i to key } +
            listOf(Key.A, Key.B, Key.C, Key.D, Key.E, Key.F, Key.G, Key.H, Key.I, Key.J, Key.K, Key.L, Key.M, Key.N,
                Key.O, Key.P, Key.Q, Key.R, Key.S, Key.T, Key.U, Key.V, Key.W, Key.X, Key.Y, Key.Z)
                .mapIndexed { i, key -> 29 + i to key }

        private val focusDirections: Map<Int, ComposeFocusDirection> = mapOf(
            19 to ComposeFocusDirection.Up, 20 to ComposeFocusDirection.Down, 21 to ComposeFocusDirection.Left, 22 to ComposeFocusDirection.Right,
            92 to ComposeFocusDirection.Up, 93 to ComposeFocusDirection.Down, 61 to ComposeFocusDirection.Next, 23 to ComposeFocusDirection.Enter,
            66 to ComposeFocusDirection.Enter, 160 to ComposeFocusDirection.Enter, 4 to ComposeFocusDirection.Exit, 111 to ComposeFocusDirection.Exit,
        )

        /** The scene's key event for an Android one, built through the scene's own factory. */
        @OptIn(InternalComposeUiApi::class)
        fun composeKeyEvent(event: android.view.KeyEvent): KeyEvent = KeyEvent(
            key = keys[event.keyCode] ?: Key.Unknown,
            type = when (event.action) {
                android.view.KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
                android.view.KeyEvent.ACTION_UP -> KeyEventType.KeyUp
                else -> KeyEventType.Unknown
            },
            codePoint = event.unicodeChar,
            isCtrlPressed = event.isCtrlPressed,
            isMetaPressed = event.isMetaPressed,
            isAltPressed = event.isAltPressed,
            isShiftPressed = event.isShiftPressed,
            nativeEvent = event,
        )
    }
}
