package app.home;

import android.content.Intent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import com.talrora.app.MainActivity;
import com.talrora.app.MainActivityTest;
import com.talrora.app.TestEnv;

import app.aerial.settings.AerialSettings;
import app.diagnostics.DisplayEntry;
import app.diagnostics.InputType;
import app.installer.AppEntry;
import app.installer.AppTiles;
import app.remote.RemoteState;
import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** LauncherViewModel's folder and hidden-app rules, on the apps the home lists. */
@RunWith(RobolectricTestRunner.class)
public class LauncherViewModelTest {
    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    private LauncherViewModel viewModel;

    @Before
    public void start() throws Exception {
        viewModel = startHome();
    }

    /** MainActivity started with three apps installed (Gamma News a system app), once its row lists them. */
    public static LauncherViewModel startHome() throws Exception {
        AerialSettings.initialized = false;
        AppTiles.featuredApps = new ArrayList<>();
        MainActivityTest.install("com.alpha.tv", "Alpha TV", false);
        MainActivityTest.install("org.beta.games", "Beta Games", false);
        MainActivityTest.install("tv.gamma.news", "Gamma News", true);
        LauncherViewModel viewModel = Robolectric.buildActivity(MainActivity.class).setup().get().getViewModel();
        TestEnv.await(() -> labels(((List<AppEntry>) AppTiles.getFeaturedApps())).contains("Gamma News"));
        return viewModel;
    }

    public static List<String> labels(List<AppEntry> entries) {
        List<String> labels = new ArrayList<>();
        for (AppEntry entry : entries) {
            labels.add(entry.label);
        }
        return labels;
    }

    @Test
    public void aNewFolderTakesTheAppsPlaceTakesTheNextFreeNameAndIsKept() throws Exception {
        assertEquals("folder:1", viewModel.createFolder("com.alpha.tv", null));
        assertEquals("folder:2", viewModel.createFolder("tv.gamma.news", null));
        // Into an existing folder: the folder's key comes back, and the app leaves the row.
        assertEquals("folder:1", viewModel.createFolder("org.beta.games", "1"));
        List<String> row = List.of("Quick launch", "Personalize", "Apps", "Apps 2");
        assertEquals(row, labels(((List<AppEntry>) AppTiles.getFeaturedApps())));
        assertEquals(List.of("Alpha TV", "Beta Games"), labels(viewModel.getFolders().get("1")));

        // A new view model reads the saved layout back.
        AppTiles.featuredApps = new ArrayList<>();
        LauncherViewModel again = new LauncherViewModel(RuntimeEnvironment.getApplication());
        TestEnv.await(() -> labels(((List<AppEntry>) AppTiles.getFeaturedApps())).equals(row));
        assertEquals(List.of("Gamma News"), labels(again.getFolders().get("2")));
    }

    @Test
    public void aHiddenAppLeavesTheRowForTheHiddenListAndComesBackWhereItWas() {
        viewModel.hideItem("org.beta.games");
        assertEquals(List.of("Quick launch", "Personalize", "Alpha TV", "Gamma News"), labels(viewModel.getTiles()));
        assertEquals(List.of("Beta Games"), labels(viewModel.getFolderListState().getValue()));
        viewModel.showItem("org.beta.games");
        assertEquals(List.of("Quick launch", "Personalize", "Alpha TV", "Beta Games", "Gamma News"), labels(((List<AppEntry>) AppTiles.getFeaturedApps())));
        assertEquals(List.of(), viewModel.getFolderListState().getValue());
    }

    @Test
    public void aPinnedInputComesFirstIsPublishedToThePhoneAndUnpinningDropsIt() {
        String id = "com.example.tv/.HdmiInput/HW5";
        DisplayEntry hdmi = new DisplayEntry(id, "HDMI 1", InputType.Hdmi, true, new Intent("android.intent.action.VIEW"));
        viewModel.getSourcesState().setValue(List.of(hdmi));
        viewModel.setSourcePinned(hdmi, true);
        List<AppEntry> tiles = ((List<AppEntry>) AppTiles.getFeaturedApps());
        assertEquals("input:" + id, tiles.get(0).packageName);
        assertEquals("HDMI 1", tiles.get(0).label);
        assertEquals(List.of(new Pair<>(id, "HDMI 1")), RemoteState.INSTANCE.getHdmiInputs());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0)
                .getStringSet("pinned_sources", null).contains(id));
        viewModel.setSourcePinned(hdmi, false);
        assertEquals(List.of("Quick launch", "Personalize", "Alpha TV", "Beta Games", "Gamma News"), labels(((List<AppEntry>) AppTiles.getFeaturedApps())));
    }

    @Test
    public void theBootAppGetsTheStartBadgeAndEachChoiceSaysWhatChanged() {
        viewModel.selectBootTarget("com.alpha.tv", null);
        assertEquals("Alpha TV starts at power-on", viewModel.getToastState().getValue());
        assertEquals("Start", ((List<AppEntry>) AppTiles.getFeaturedApps()).get(2).quickBadge);
        viewModel.selectBootTarget("org.beta.games", null);
        assertEquals("Beta Games starts at power-on instead of Alpha TV", viewModel.getToastState().getValue());
        assertEquals(null, ((List<AppEntry>) AppTiles.getFeaturedApps()).get(2).quickBadge);
        viewModel.selectBootTarget(null, null);
        assertEquals("Beta Games no longer starts at power-on", viewModel.getToastState().getValue());
        assertEquals(null, AerialSettings.getBootApp());
    }

    @Test
    public void aPinnedInputComesFirstAlsoWhenTheRowIsAtItsTileLimit() {
        AerialSettings.maxTiles.setIntValue(5);
        try {
            String id = "com.example.tv/.HdmiInput/HW6";
            DisplayEntry hdmi = new DisplayEntry(id, "HDMI 2", InputType.Hdmi, true, new Intent("android.intent.action.VIEW"));
            viewModel.getSourcesState().setValue(List.of(hdmi));
            viewModel.setSourcePinned(hdmi, true);
            assertEquals("HDMI 2", viewModel.getTiles().get(0).label);
            assertEquals(5, viewModel.getTiles().size());
        } finally {
            AerialSettings.maxTiles.setIntValue(0);
        }
    }
}
