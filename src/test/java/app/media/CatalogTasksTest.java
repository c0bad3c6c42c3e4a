package app.media;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.talrora.app.TestEnv;

import app.home.LauncherViewModel;
import app.home.LauncherViewModelTest;
import kotlin.jvm.internal.FunctionReferenceImpl;

import static org.junit.Assert.assertEquals;

/** The folder edits the home's menus hand on as tasks, on the view model's layout. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTasksTest {
    @BeforeClass
    public static void startApi() throws Exception {
        TestEnv.api();
    }

    private LauncherViewModel viewModel;

    @Before
    public void start() throws Exception {
        viewModel = LauncherViewModelTest.startHome();
    }

    private FunctionReferenceImpl ref(String name) {
        return new FunctionReferenceImpl(1, viewModel, LauncherViewModel.class, name, name + "(Ljava/lang/String;)V", 0);
    }

    @Test
    public void anAppMovesNextToAnotherInsideItsFolderAndOnlyThere() {
        viewModel.createFolder("com.alpha.tv", null);
        new CatalogEditTask(ref("createFolder"), "org.beta.games", "1", 0).b();
        new CatalogEditTask(ref("createFolder"), "tv.gamma.news", "1", 0).b();
        assertEquals(List.of("Alpha TV", "Beta Games", "Gamma News"), LauncherViewModelTest.labels(viewModel.getFolders().get("1")));

        new CatalogEditTask(ref("moveInFolder"), "com.alpha.tv", "tv.gamma.news", 1).b();
        assertEquals(List.of("Beta Games", "Gamma News", "Alpha TV"), LauncherViewModelTest.labels(viewModel.getFolders().get("1")));
        new CatalogEditTask(ref("moveInFolder"), "com.alpha.tv", "org.beta.games", 1).b();
        assertEquals(List.of("Alpha TV", "Beta Games", "Gamma News"), LauncherViewModelTest.labels(viewModel.getFolders().get("1")));
        // A key outside the folder leaves it as it was.
        new CatalogEditTask(ref("moveInFolder"), "com.alpha.tv", "folder:1", 1).b();
        assertEquals(List.of("Alpha TV", "Beta Games", "Gamma News"), LauncherViewModelTest.labels(viewModel.getFolders().get("1")));
    }

    @Test
    public void anAppTakenOutOfItsFolderSitsRightAfterIt() {
        viewModel.createFolder("com.alpha.tv", null);
        viewModel.createFolder("org.beta.games", "1");
        new CatalogKeyTask(ref("insertIntoLayout"), "com.alpha.tv", 0).b();
        assertEquals(List.of("Quick launch", "Personalize", "Apps", "Alpha TV", "Gamma News"), LauncherViewModelTest.labels(viewModel.getTiles()));
        assertEquals(List.of("Beta Games"), LauncherViewModelTest.labels(viewModel.getFolders().get("1")));
        new CatalogKeyTask(ref("dissolveFolder"), "1", 3).b();
        assertEquals(List.of("Quick launch", "Personalize", "Beta Games", "Alpha TV", "Gamma News"), LauncherViewModelTest.labels(viewModel.getTiles()));
    }
}
