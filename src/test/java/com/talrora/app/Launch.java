package com.talrora.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.dreams.DreamService;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwner;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.talrora.app.dream.AerialDreamTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start under Robolectric (the host), run by {@link Start}: the app's own Application
 * starts from the manifest, then the component given in the system property "start.component"
 * ("package/class", as am start -n takes it; a dream starts as the system starts it), or else the launcher activity, is started; the texts on
 * its screen are printed (a Compose screen's from its composition's semantics) and a PNG of it is saved.
 * Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent intent = target(app);
        if (intent == null) {
            System.out.println("No launcher activity in the build: the Application alone was started.");
            return;
        }
        // A TV's apps, for the home to show.
        MainActivityTest.install("tv.zeta.player", "Zeta Player", true);
        MainActivityTest.install("tv.news.live", "News Live", true);
        MainActivityTest.install("com.example.music", "Music", false);
        System.out.println("Starting " + intent.getComponent().flattenToShortString());
        Class<?> type = Activity.class.getClassLoader().loadClass(intent.getComponent().getClassName());
        Window window;
        if (DreamService.class.isAssignableFrom(type)) {
            // A dream (the screensaver) starts as the system starts it, after its home has been up a while.
            Robolectric.buildActivity(MainActivity.class).setup();
            for (int i = 0; i < 50; i++) { // its refresh fetches on real threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(100);
            }
            window = AerialDreamTest.startDream(type.asSubclass(DreamService.class)).getWindow();
        } else {
            window = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get().getWindow();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = window.getDecorView();
        System.out.println("Texts on the screen:");
        printTexts(root);
        int w = root.getWidth() > 0 ? root.getWidth() : 1920, h = root.getHeight() > 0 ? root.getHeight() : 1080;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png);
    }

    private static Intent target(Application app) {
        String given = System.getProperty("start.component", "");
        if (!given.isEmpty()) {
            return new Intent().setComponent(ComponentName.unflattenFromString(given));
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        if (info == null || info.activityInfo == null) return null;
        try {
            Class.forName(info.activityInfo.name);
        } catch (ClassNotFoundException e) {
            System.out.println("The launcher " + info.activityInfo.name + " is not in the build yet.");
            return null;
        }
        return main.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ComposeView && ((ComposeView) view).getScene() != null) {
            for (SemanticsOwner owner : ((ComposeView) view).getScene().getSemanticsOwners()) {
                printTexts(owner.getUnmergedRootSemanticsNode());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    /** A composition's texts: each node's content description, then its text, in the order of the tree. */
    private static void printTexts(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        List<String> descriptions = config.getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        List<AnnotatedString> texts = config.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (descriptions != null) {
            for (String description : descriptions) System.out.println("  " + description);
        }
        if (texts != null) {
            for (AnnotatedString text : texts) System.out.println("  " + text.getText());
        }
        for (SemanticsNode child : node.getChildren()) printTexts(child);
    }
}
