package com.talrora.app.dream

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Looper
import android.service.dreams.DreamService
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.aerial.settings.AerialSettings
import app.media.ScreensaverMode
import app.media.WallpaperRepository
import app.wallpaper2.clockText
import com.talrora.app.MainActivity
import com.talrora.app.TestEnv
import java.io.File
import java.time.Duration
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer

/** The screensaver as the system runs it: each mode the settings choose shows, moves on, and a key ends it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h270dp-land-television-mdpi")
class AerialDreamTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshSettings() {
        AerialSettings.initialized = false
        WallpaperRepository.init(app)
    }

    @Test
    fun photosModeShowsTheAlbumWithTheClockMovesOnAndAKeyEndsIt() {
        photo("a", Color.RED)
        photo("b", Color.BLUE)
        WallpaperRepository.setScreensaverMode(ScreensaverMode.Photos)
        val before = clockText(LocalDateTime.now())
        val (dream, view) = start()
        // The first photo fades in over 2 s once it is decoded.
        idle(2000)
        val first = photoShown(view)
        assertTrue(texts(view).any { isClock(it, before) })
        idle(18000)
        assertEquals(if (first == "a") "b" else "a", photoShown(view))
        dream.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        idle(500)
        assertTrue(finished(dream))
    }

    @Test
    fun photosModeShowsPicturesNotTheCataloguesFilms() {
        catalogue("lake" to "Lake at dawn")
        photo("20261215", Color.RED, "daily")
        WallpaperRepository.setScreensaverMode(ScreensaverMode.Photos)
        val before = clockText(LocalDateTime.now())
        val (_, view) = start()
        idle(2000)
        assertEquals("a", photoShown(view))
        assertTrue(texts(view).any { isClock(it, before) })
    }

    @Test
    fun clockModeShowsTheTimeAlone() {
        photo("a", Color.RED)
        WallpaperRepository.setScreensaverMode(ScreensaverMode.Clock)
        val before = clockText(LocalDateTime.now())
        val (_, view) = start()
        val shown = texts(view).filter { it.isNotEmpty() }
        assertTrue(shown.toString(), shown.size == 1 && isClock(shown[0], before))
        assertEquals(Color.BLACK, centre(view) or 0xFF000000.toInt())
    }

    @Test
    fun filmModesPlayTheCatalogueVideosOneAfterTheOther() {
        catalogue("lake" to "Lake at dawn", "hill" to "Green hill")
        ShadowMediaPlayer.setMediaInfoProvider {
            ShadowMediaPlayer.MediaInfo(5000, 0).apply { scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
        }
        // Aerial: the films with their names as captions.
        WallpaperRepository.setScreensaverMode(ScreensaverMode.Aerial)
        var (_, view) = start()
        val shown = texts(view).filter { it == "Lake at dawn" || it == "Green hill" }
        assertEquals(1, shown.size)
        idle(6000)
        assertNotEquals(shown, texts(view).filter { it == "Lake at dawn" || it == "Green hill" })
        // Videos: the video wallpaper's films, the selected one first, with its title.
        WallpaperRepository.selectWallpaper("catalog:hill")
        WallpaperRepository.setScreensaverMode(ScreensaverMode.Videos)
        view = start().second
        assertTrue(texts(view).contains("Green hill"))
        idle(6000)
        assertTrue(texts(view).contains("Lake at dawn"))
    }

    @Test
    fun theHomesStartButtonAsksTheSystemForTheScreensaverWhichIsThisOne() {
        WallpaperRepository.setScreensaverMode(ScreensaverMode.Clock)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        idle(1000)
        // Personalize, then down to the screensaver's Start.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(6) { if (focused(home) != listOf("Start")) press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf("Start"), focused(home))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("com.android.systemui.Somnambulator", shadowOf(app).nextStartedActivity.component!!.className)
        // The system starts the chosen screensaver: this one, in the mode the settings hold.
        val before = clockText(LocalDateTime.now())
        val shown = texts(start().second).filter { it.isNotEmpty() }
        assertTrue(shown.toString(), shown.size == 1 && isClock(shown[0], before))
    }

    /** The dream's clock reads the minute taken [before] it started, or the one now: the minute may turn meanwhile. */
    private fun isClock(text: String, before: String) = text == before || text == clockText(LocalDateTime.now())

    private fun press(activity: Activity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle(800)
    }

    private fun focused(view: ComposeView): List<String> {
        val all = ArrayList<String>()
        fun walk(node: SemanticsNode, inFocus: Boolean) {
            val focus = inFocus || node.config.getOrNull(SemanticsProperties.Focused) == true
            if (focus) node.config.getOrNull(SemanticsProperties.Text)?.forEach { all.add(it.text) }
            node.children.forEach { walk(it, focus) }
        }
        view.scene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode, false) }
        return all
    }

    private fun start(): Pair<DreamService, ComposeView> {
        val dream = startDream(AerialDream::class.java)
        idle(2000)
        val content = dream.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
        return dream to content.getChildAt(0) as ComposeView
    }

    private fun photo(name: String, color: Int, folder: String = "photos") {
        val bitmap = Bitmap.createBitmap(48, 27, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        File(app.filesDir, folder).apply { mkdirs() }.resolve("$name.jpg").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        WallpaperRepository.init(app)
    }

    private fun catalogue(vararg films: Pair<String, String>) {
        val dir = File(app.filesDir, "catalog").apply { mkdirs() }
        dir.resolve("index.json").writeText(films.joinToString(",", "[", "]") { (key, name) ->
            "{\"id\":\"catalog:$key\",\"name\":\"$name\",\"dynamic\":true}"
        })
        films.forEach { dir.resolve(it.first + ".mp4").writeBytes(ByteArray(16)) }
        WallpaperRepository.init(app)
    }

    /** Which photo the middle of the screen shows (a is red, b blue), under the clock's shade. */
    private fun photoShown(view: ComposeView): String {
        val pixel = centre(view)
        assertTrue(Integer.toHexString(pixel), maxOf(Color.red(pixel), Color.blue(pixel)) > 0x80)
        return if (Color.red(pixel) > Color.blue(pixel)) "a" else "b"
    }

    private fun centre(view: ComposeView): Int = view.frame!!.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun finished(dream: DreamService) =
        DreamService::class.java.getDeclaredField("mFinished").run { isAccessible = true; getBoolean(dream) }

    // The main looper's clock and real time move together: the photos decode on real threads.
    private fun idle(millis: Long) = repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun texts(view: ComposeView): List<String> {
        val all = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { all.add(it.text) }
            node.children.forEach { walk(it) }
        }
        view.scene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return all
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startApi() {
            TestEnv.api()
        }

        /**
         * Starts a dream as the system does: the service is created and attached, then the window of the activity
         * that hosts it is handed to it (DreamService's onWindowCreated) and shown.
         */
        @JvmStatic
        fun startDream(type: Class<out DreamService>): DreamService {
            val dream = Robolectric.buildService(type).create().get()
            val host = Robolectric.buildActivity(Activity::class.java).create()
            // What attach() leaves to run once the window is up: the dream has started.
            DreamService::class.java.getDeclaredField("mDispatchAfterOnAttachedToWindow").run {
                isAccessible = true
                set(dream, Runnable { dream.onDreamingStarted() })
            }
            DreamService::class.java.getDeclaredMethod("onWindowCreated", Window::class.java).run {
                isAccessible = true
                invoke(dream, host.get().window)
            }
            host.start().resume().visible()
            return dream
        }
    }
}
