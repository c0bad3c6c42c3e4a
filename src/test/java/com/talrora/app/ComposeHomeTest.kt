package com.talrora.app

import android.app.Instrumentation
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.media.tv.TvContract
import android.media.tv.TvInputInfo
import android.media.tv.TvInputManager
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.aerial.settings.AerialSettings
import app.home.ControlCenter
import app.home.Folder
import app.home.HiddenApps
import app.home.HomePageState
import app.home.Pin
import app.home.Screen
import app.home.Wallpaper
import app.installer.ApkInstallerTest
import app.installer.AppEntry
import app.installer.AppItem
import app.installer.AppTiles
import app.installer.PushInstaller
import app.media.ScreensaverMode
import app.media.WallpaperRepository
import app.remote.RemoteServer
import app.wallpaper2.LockMode
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.io.File
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import standin.IpInfoServer
import standin.OpenMeteoServer
import standin.UpdateServer
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The Compose home as the remote drives it: the shelf with the installed apps, a tile opened by OK, the app menu with
 * its hide and folder, the control center, the settings overlay with its PIN lock and settings.
 */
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

    private var home: ActivityController<MainActivity>? = null

    /** The home ends with its test: one left composing in the background slows every later one. */
    @After
    fun closeHome() {
        home?.pause()?.stop()?.destroy()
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
    fun theMenuKeyOpensTheAppMenuWhoseHideTakesTheTileOffAndTheControlCenterBringsItBack() {
        val (activity, view) = start()
        // LEFT is blocked at the first tile (it bounces); the home goes on taking keys.
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        repeat(3) { press(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        press(activity, KeyEvent.KEYCODE_MENU)
        assertEquals(listOf(listOf("Move")), focused(view))
        assertTrue(texts(view).containsAll(listOf("Move to folder", "Hide", "App info", "Uninstall")))
        repeat(2) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(texts(view).contains("Zeta Player"))
        assertEquals(listOf("Zeta Player"), activity.viewModel.folderListState.value.map { (it as AppEntry).label })
        // The status row opens the control center; its fourth row lists the hidden apps, OK on one shows it again.
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(3) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf(listOf("Hidden apps")), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(HiddenApps(true), activity.viewModel.overlayState.value)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(emptyList<Any?>(), activity.viewModel.folderListState.value)
        press(activity, KeyEvent.KEYCODE_BACK)
        assertTrue(texts(view).toString(), texts(view).contains("Zeta Player"))
    }

    @Test
    fun moveToANewFolderMakesAFolderTileThatOkOpens() {
        val (activity, view) = start()
        repeat(3) { press(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        press(activity, KeyEvent.KEYCODE_MENU)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf(listOf("New folder")), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(texts(view).contains("Apps"))
        assertFalse(texts(view).contains("Zeta Player"))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(activity.viewModel.overlayState.value is Folder)
        assertTrue(texts(view).toString(), texts(view).contains("Zeta Player"))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(ComponentName("tv.zeta.player", "tv.zeta.player.Main"),
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component)
    }

    @Test
    fun aPinSetInPersonalizeMustBeEnteredToTurnItOff() {
        val (activity, view) = start()
        // Personalize (the second tile) opens the settings overlay; the PIN lock's rows come after the setting groups.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(13) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(LockMode.Create, (activity.viewModel.overlayState.value as Pin).mode)
        pin(activity, "1234")
        assertFalse(AerialSettings.pinEnabled.value as Boolean)
        pin(activity, "1234")
        assertTrue(AerialSettings.pinEnabled.value as Boolean)
        // Turning it off asks for the PIN: a wrong one keeps the lock, the right one turns it off.
        repeat(13) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(LockMode.Unlock, (activity.viewModel.overlayState.value as Pin).mode)
        pin(activity, "9999")
        assertTrue(texts(view).contains(activity.getString(R.string.pin_wrong)))
        assertTrue(AerialSettings.pinEnabled.value as Boolean)
        pin(activity, "1234")
        assertFalse(AerialSettings.pinEnabled.value as Boolean)
    }

    @Test
    fun theAppMenuSetsTheAppThatOpensAtPowerOn() {
        val (activity, view) = start()
        repeat(3) { press(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        press(activity, KeyEvent.KEYCODE_MENU)
        repeat(5) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf(listOf(activity.getString(R.string.menu_boot_set))), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals("tv.zeta.player", AerialSettings.getBootApp())
    }

    @Test
    fun theControlCentersHomeScreenPageSetsTheClockSizeAndTheLargeClockShowsTheWeather() {
        // The start's refresh asks the stand-ins for the weather at the place ipinfo gives.
        val ipinfo = IpInfoServer.start().setPlace("Hangzhou", "Zhejiang", "CN", 30.2741, 120.1551).setProperty()
        val meteo = OpenMeteoServer.start().setProperty().putStation(30.27, 120.16, 21.4, 61, true, 25.2, 16.6)
        TestEnv.weatherDue()
        val (activity, view) = start()
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(Screen.InputSettings, (activity.viewModel.overlayState.value as ControlCenter).page)
        assertFalse(AerialSettings.largeClock.value as Boolean)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(focused(view).toString(), AerialSettings.largeClock.value as Boolean)
        // Under the date: the place ipinfo gives (no place chosen), the temperature and the sky.
        assertTrue(texts(view).toString(), texts(view).contains("Hangzhou \u00b7 21\u00b0 " + activity.getString(R.string.weather_rain)))
        ipinfo.stop()
        meteo.stop()
    }

    @Test
    fun theSettingsOverlaySetsTheScreensaverAndTheClock() {
        val (activity, view) = start()
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The screensaver's delay (SettingsContent's group), then the clock's side (a setting group).
        repeat(4) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf(listOf("15 min")), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(15, AerialSettings.screensaverMinutes.value)
        repeat(3) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        assertEquals(listOf(listOf("Right")), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(AerialSettings.getClockRight())
        // The screensaver's modes (ScreenComposablesKt's own options), the row under the album: Photos is the second.
        val modes = listOf("Aerial views", "Photos", "Clock", "My videos", "System screensaver")
        repeat(10) { press(activity, KeyEvent.KEYCODE_DPAD_UP) }
        repeat(6) {
            when (focused(view).singleOrNull()?.singleOrNull()) {
                "Photos" -> {}
                "Aerial views" -> press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
                in modes -> press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
                else -> press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
            }
        }
        assertEquals(listOf(listOf("Photos")), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(ScreensaverMode.Photos, WallpaperRepository.getScreensaverMode())
    }

    @Test
    fun theAlbumFetchesACatalogueFilmFromItsHostAndTheShelfPlaysIt() {
        // The catalogue lists a film that is not on the device; its host (the vendor's stand-in) serves an MP4 header.
        val api = TestEnv.api()
        api.putFile("/films/lake.mp4", byteArrayOf(0, 0, 0, 24) + "ftypisom".toByteArray() + ByteArray(20))
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "catalog").apply { mkdirs() }.resolve("index.json").writeText(
            "[{\"id\":\"catalog:lake\",\"name\":\"Lake at dawn\",\"url\":\"${api.baseUrl()}/films/lake.mp4\",\"dynamic\":true}]")
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(5000, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val (activity, view) = start()
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        // The album opens on the catalogue's film, before the home's own wallpapers; OK chooses it and fetches it.
        assertEquals(listOf(listOf("Lake at dawn")), focused(view))
        assertTrue(texts(view).containsAll(listOf("Daily picture", "Rotating photos")))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val film = File(app.filesDir, "catalog/lake.mp4")
        TestEnv.await { film.isFile && WallpaperRepository.downloadingId.value == null }
        assertEquals("catalog:lake", WallpaperRepository.getSelectedId())
        // Fetched, its card shows no progress any more.
        assertEquals(listOf(listOf("Lake at dawn")), focused(view))
        press(activity, KeyEvent.KEYCODE_BACK)
        val source = DataSource.toDataSource(app, Uri.fromFile(film))
        // The shelf's frames come on the main looper's clock; under load the player may take a few of them.
        for (i in 0 until 20) if (source !in played) { idle(); Thread.sleep(250) }
        assertTrue(source in played)
        // At rest on the home, the film plays behind the shelf.
        idle()
        assertTrue(players.any { it.state == ShadowMediaPlayer.State.STARTED })
    }

    @Test
    fun theControlCentersInputsPageOpensAnInput() {
        val input = tvInput("tv.inputs/.Hdmi/HW1", "HDMI 1")
        val (activity, view) = start()
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf(listOf("Inputs")), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(listOf(listOf("HDMI 1", "Connected")), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TvContract.buildChannelUriForPassthroughInput(input.id), started.data)
    }

    @Test
    fun theControlCentersHiddenAppsAskForThePin() {
        val (activity, _) = start()
        AerialSettings.setPin("1234", false)
        press(activity, KeyEvent.KEYCODE_DPAD_UP)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        repeat(3) { press(activity, KeyEvent.KEYCODE_DPAD_DOWN) }
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(LockMode.Unlock, (activity.viewModel.overlayState.value as Pin).mode)
        pin(activity, "1234")
        assertEquals(HiddenApps(true), activity.viewModel.overlayState.value)
    }

    @Test
    fun aFilmWhoseDownloadFailsIsNotChosen() {
        val api = TestEnv.api()
        val app = RuntimeEnvironment.getApplication()
        File(app.filesDir, "catalog").apply { mkdirs() }.resolve("index.json").writeText(
            "[{\"id\":\"catalog:gone\",\"name\":\"Gone\",\"url\":\"${api.baseUrl()}/films/gone.mp4\",\"dynamic\":true}]")
        val (activity, _) = start()
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        TestEnv.await { api.requests().any { it.contains("/films/gone.mp4") } && WallpaperRepository.downloadingId.value == null }
        assertEquals("daily:latest", WallpaperRepository.getSelectedId())
    }

    @Test
    fun downAtTheEndOfAFullRowBringsTheNextRowInAndOkOpensItsTile() {
        // Six tiles, five to a row (the columns setting): the sixth lies in the second row, under the screen's edge.
        MainActivityTest.install("tv.alpha.one", "Alpha One", true)
        MainActivityTest.install("tv.beta.two", "Beta Two", true)
        val (activity, view) = start()
        repeat(4) { press(activity, KeyEvent.KEYCODE_DPAD_RIGHT) }
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        // The shelf scrolls the second row in: the sixth tile has the focus, on the screen, and is drawn there.
        val tile = nodes(view).single { it.config.getOrNull(SemanticsProperties.Focused) == true }.boundsInRoot
        assertTrue(tile.toString(), tile.bottom <= view.height)
        for (i in 0 until 20) if (edges(view, tile) < 100) { idle(); Thread.sleep(250) }
        assertTrue(edges(view, tile) >= 100)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(ComponentName("tv.zeta.player", "tv.zeta.player.Main"),
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component)
    }

    @Test
    fun personalizeStartsThePhoneRemoteWhoseCardShowsItsAddressAndCode() {
        val (activity, view) = start()
        val address = remote(activity, view)
        // Robolectric's Wi-Fi has no address: the card shows this machine's.
        assertEquals("http://${RemoteServer.fallbackAddress()}:${RemoteServer.instance!!.port}", address)
        assertEquals("$address/", code(view, address))
        // A phone on the network asks the address.
        assertTrue(JSONObject(URL("$address/ping").readText()).getBoolean("ok"))
        assertTrue(URL("$address/remote.html").readText().contains("fetch('/key?code="))
    }

    @Test
    fun keysFromThePhoneMoveTheHomesFocusOneTileRightAndOpenIt() {
        val (activity, _) = start()
        val server = server(activity).apply { start() }
        TestEnv.await { server.serverSocket != null }
        // From the first tile one step right is Personalize, whose OK opens the settings overlay.
        URL("http://127.0.0.1:${server.port}/key?code=${KeyEvent.KEYCODE_DPAD_RIGHT}").readText()
        repeat(4) { idle(); Thread.sleep(250) }
        URL("http://127.0.0.1:${server.port}/key?code=${KeyEvent.KEYCODE_DPAD_CENTER}").readText()
        for (i in 0 until 20) if (activity.viewModel.overlayState.value == HomePageState) { idle(); Thread.sleep(250) }
        assertEquals(Wallpaper(false), activity.viewModel.overlayState.value)
    }

    @Test
    fun thePhoneOpensTheUpdatePageWhichChecksForUpdatesAndPersonalize() {
        val (activity, view) = start()
        val address = remote(activity, view)
        press(activity, KeyEvent.KEYCODE_BACK)
        assertEquals(HomePageState, activity.viewModel.overlayState.value)
        // Its own update server, which only the phone's request asks.
        val updates = UpdateServer.start().setProperty()
        open(activity, address, "update")
        assertEquals(ControlCenter(Screen.Update, 0), activity.viewModel.overlayState.value)
        TestEnv.await { "/update" in updates.requests() }
        open(activity, address, "personalize")
        assertEquals(Wallpaper(false), activity.viewModel.overlayState.value)
        updates.stop()
    }

    @Test
    fun aPushAppsInstallMethodRowInstallsItsApkWithThatMethod() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val apk = PushInstaller.apkFile(app, "com.talrora.news")
        ApkInstallerTest.apk(app, "news.apk").copyTo(apk, true)
        val (activity, view) = startWithPushApp(TestEnv.api().baseUrl() + "/news.apk")
        // OK on the push app finds its APK fetched already and opens its menu on the install methods.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        idle()
        assertEquals(listOf(listOf("Automatic")), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(listOf(listOf("System installer")), focused(view))
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        TestEnv.await { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("content://com.talrora.app.fileprovider/cache/push-apk/com.talrora.news.apk",
            shadowOf(app).nextStartedActivity.data.toString())
    }

    @Test
    fun okOnAPushAppsTileFetchesAndInstallsItAndOnceInstalledStartsIt() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        TestEnv.api().putFile("/push/news.apk", ApkInstallerTest.apk(app, "news.apk").readBytes())
        val (activity, _) = startWithPushApp(TestEnv.api().baseUrl() + "/push/news.apk")
        // OK on the push app (in the push folder) fetches its APK and hands it to the system's installer.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        TestEnv.await { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        // (FileProvider keeps the paths of the first test's app that used it: a later one's cache may be named from the root.)
        val data = shadowOf(app).nextStartedActivity.data.toString()
        assertTrue(data, data.endsWith("/cache/push-apk/com.talrora.news.apk"))
        // The system installs it while its installer is in front; back on the home, OK starts the app.
        home!!.pause()
        MainActivityTest.install("com.talrora.news", "Talrora News", true)
        activity.viewModel.rebuildLayout()
        home!!.resume()
        idle()
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(ComponentName("com.talrora.news", "com.talrora.news.Main"), shadowOf(app).nextStartedActivity.component)
    }

    /** The home with one push app, its push folder open. Push apps come only with the activation, which the stand-in refuses: the list is the test's. */
    private fun startWithPushApp(url: String): Pair<MainActivity, ComposeView> {
        val (activity, view) = start()
        activity.viewModel.extraPackages = listOf(AppItem("news", "Talrora News", "com.talrora.news", "", url, "1.0"))
        activity.viewModel.rebuildLayout()
        idle()
        // The push folder comes first, left of Quick launch.
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        return activity to view
    }

    /** Opens Personalize and waits for the phone card's address. */
    private fun remote(activity: MainActivity, view: ComposeView): String {
        server(activity)
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT)
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER)
        for (i in 0 until 20) if (texts(view).none { it.startsWith("http://") }) { idle(); Thread.sleep(250) }
        return texts(view).first { it.startsWith("http://") }
    }

    /** The remote's server, on a port of the test's own: 8899 may be taken on this machine. */
    private fun server(activity: MainActivity): RemoteServer {
        RemoteServer.instance = null
        return RemoteServer.get(activity).apply { port = ServerSocket(0).use { it.localPort } }
    }

    /** The page asked for over the remote's address, as the system hands the home its new intent. */
    private fun open(activity: MainActivity, address: String, page: String) {
        assertTrue(JSONObject(URL("$address/open?page=$page").readText()).getBoolean("ok"))
        idle()
        Instrumentation().callActivityOnNewIntent(activity, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        idle()
    }

    /** What the QR code beside the card's address says: its image drawn on white, read by ZXing. */
    private fun code(view: ComposeView, address: String): String {
        val card = nodes(view).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == address } == true }
            .layoutInfo.parentInfo!!
        // The layout's children and an Image's painter are Compose's own, reached by their getters.
        fun painters(info: LayoutInfo): List<Painter> = info.getModifierInfo().mapNotNull { m ->
            runCatching { m.modifier.javaClass.getMethod("getPainter").apply { isAccessible = true }.invoke(m.modifier) as Painter }.getOrNull()
        } + (info.javaClass.getMethod("getChildrenInfo").invoke(info) as List<*>).flatMap { painters(it as LayoutInfo) }
        val painter = painters(card).single()
        val size = painter.intrinsicSize
        val image = ImageBitmap(size.width.toInt() + 40, size.height.toInt() + 40)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(image), Size(image.width.toFloat(), image.height.toFloat())) {
            drawRect(Color.White)
            translate(20f, 20f) { with(painter) { draw(size) } }
        }
        val pixels = image.toPixelMap()
        val source = RGBLuminanceSource(image.width, image.height, pixels.buffer)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
    }

    private fun start(): Pair<MainActivity, ComposeView> {
        MainActivityTest.install("tv.zeta.player", "Zeta Player", true)
        MainActivityTest.install("tv.news.live", "News Live", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { home = it }.get()
        idle()
        return activity to activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    }

    /** A TV input (an HDMI passthrough) that the system's TV input manager lists, as the device's would. */
    private fun tvInput(id: String, label: String): TvInputInfo {
        val service = ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply {
                packageName = "tv.inputs"
                name = "tv.inputs.Hdmi"
                applicationInfo = ApplicationInfo().apply { packageName = "tv.inputs" }
            }
        }
        val input = TvInputInfo::class.java.declaredConstructors.first { it.parameterCount == 18 }.run {
            isAccessible = true
            newInstance(service, id, TvInputInfo.TYPE_HDMI, true, label, 0, null, null, null, null, false, false, 0, null,
                false, 0, null, null) as TvInputInfo
        }
        val binder = Class.forName("android.media.tv.ITvInputManager")
        val calls = Proxy.newProxyInstance(binder.classLoader, arrayOf(binder)) { _, method, _ ->
            when {
                method.name == "getTvInputList" -> listOf(input)
                method.returnType == java.lang.Boolean.TYPE -> false
                method.returnType == Integer.TYPE -> 0
                else -> null
            }
        }
        val manager = TvInputManager::class.java.getConstructor(binder, Integer.TYPE).newInstance(calls, 0)
        Shadow.extract<ShadowContextImpl>(RuntimeEnvironment.getApplication().baseContext)
            .setSystemService(Context.TV_INPUT_SERVICE, manager)
        return input
    }

    /** Sharp edges (a step of brightness from one pixel to the next) in a part of the last frame: drawn things, not the blurred backdrop. */
    private fun edges(view: ComposeView, rect: Rect): Int {
        val frame = view.frame!!
        fun light(x: Int, y: Int) = frame.getPixel(x, y).let { (it shr 16 and 255) + (it shr 8 and 255) + (it and 255) }
        var edges = 0
        for (y in rect.top.toInt() until rect.bottom.toInt()) for (x in rect.left.toInt() until rect.right.toInt() - 1)
            if (Math.abs(light(x, y) - light(x + 1, y)) > 90) edges++
        return edges
    }

    private fun pin(activity: MainActivity, digits: String) = digits.forEach { press(activity, KeyEvent.KEYCODE_0 + (it - '0')) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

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
