package com.talrora.app

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.aerial.settings.AerialSettings
import android.content.ComponentName
import app.installer.AppEntry
import app.installer.AppTiles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The Compose home as the remote drives it: the shelf with the installed apps, a tile opened by OK, the app menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeHomeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startApi() {
            TestEnv.api()
        }
    }

    @Before
    fun freshSettings() {
        AerialSettings.initialized = false
        AppTiles.featuredApps = ArrayList<Any?>()
    }

    @Test
    fun theShelfShowsTheInstalledAppsAndOkOpensTheFocusedOne() {
        val (activity, view) = start()
        assertTrue(texts(view).containsAll(listOf("Quick launch", "Personalize", "News Live", "Zeta Player")))
        assertNotNull(view.frame)
        // Focus starts on the first tile; three steps right reach the last app.
        repeat(3) { press(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(ComponentName("tv.zeta.player", "tv.zeta.player.Main"),
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component)
    }

    @Test
    fun theMenuKeyOpensTheAppMenuWhoseHideTakesTheTileOff() {
        val (activity, view) = start()
        repeat(3) { press(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        press(activity, KeyEvent.KEYCODE_MENU)
        assertEquals(listOf(listOf("Move")), focused(view))
        assertTrue(texts(view).containsAll(listOf("Move to folder", "Hide", "App info", "Uninstall")))
        repeat(2) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(texts(view).contains("Zeta Player"))
        assertEquals(listOf("Zeta Player"), activity.viewModel.folderListState.value.map { (it as AppEntry).label })
    }

    private fun start(): Pair<MainActivity, ComposeView> {
        MainActivityTest.install("tv.zeta.player", "Zeta Player", true)
        MainActivityTest.install("tv.news.live", "News Live", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity to activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun press(activity: MainActivity, code: Int) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        idle()
    }

    private fun nodes(view: ComposeView): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all.add(node)
            node.children.forEach { walk(it) }
        }
        view.scene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return all
    }

    private fun texts(view: ComposeView) = nodes(view).flatMap { n ->
        (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList())
    }

    private fun focused(view: ComposeView) = nodes(view).filter { it.config.getOrNull(SemanticsProperties.Focused) == true }
        .map { n -> texts(n) }

    private fun texts(node: SemanticsNode): List<String> = (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + node.children.flatMap { texts(it) }
}
