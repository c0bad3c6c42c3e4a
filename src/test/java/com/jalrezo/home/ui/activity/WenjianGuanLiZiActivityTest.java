package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talrora.app.R;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.talrora.app.TestEnv.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The file browser: a folder's files listed (folders first, by name), a folder opened with a way back up. */
@RunWith(RobolectricTestRunner.class)
public class WenjianGuanLiZiActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @BeforeClass
    public static void startApi() throws Exception {
        com.talrora.app.TestEnv.api();
    }

    private static List<String> shown(WenjianGuanLiZiActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.fileList.getChildCount(); i++) {
            names.add(((TextView) activity.fileList.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void folderFilesListedAndSubfolderOpens() throws Exception {
        File root = temp.getRoot();
        new File(root, "b.mp4").createNewFile();
        new File(root, "A.txt").createNewFile();
        new File(root, "影片").mkdir();
        new File(root, "影片/x.mkv").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WenjianGuanLiZiActivity.class)
                .putExtra("storage_path", root.getAbsolutePath()).putExtra("storage_name", "U盘");
        WenjianGuanLiZiActivity activity = Robolectric.buildActivity(WenjianGuanLiZiActivity.class, intent).setup().get();
        await(() -> activity.fileList.getChildCount() == 3);
        assertEquals("U盘", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("影片", "A.txt", "b.mp4"), shown(activity));
        activity.fileList.getChildAt(0).performClick();
        await(() -> activity.fileList.getChildCount() == 2);
        assertEquals(Arrays.asList("⬆️ 返回上级目录", "x.mkv"), shown(activity));
    }

    @Test
    public void aFilePastedIntoItsOwnFolderIsKept() throws Exception {
        File root = temp.getRoot();
        File file = new File(root, "a.txt");
        Files.write(file.toPath(), "text".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WenjianGuanLiZiActivity.class)
                .putExtra("storage_path", root.getAbsolutePath()).putExtra("storage_name", "U盘");
        WenjianGuanLiZiActivity activity = Robolectric.buildActivity(WenjianGuanLiZiActivity.class, intent).setup().get();
        await(() -> activity.fileList.getChildCount() == 1);
        activity.clipboardFile = file;
        activity.pasteFile();
        AlertDialog overwrite = ShadowAlertDialog.getLatestAlertDialog();
        if (overwrite != null && overwrite.isShowing()) {
            overwrite.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("text", new String(Files.readAllBytes(file.toPath())));
    }
}
