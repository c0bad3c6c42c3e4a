package androidx.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.talrora.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Settings page "文件管理": a file browser of the shared storage. Category "all" walks the folders
 * (Back goes up one folder, see QuanbushezhiActivity.onBackPressed); the other categories list the
 * videos, images, music or installers found under the storage root. Clicking a file opens it.
 */
public class WenjianFragment extends BaseSettingFragment {

    private static final int MAX_DEPTH = 6;
    private static final int MAX_FILES = 500;

    public boolean isBrowsing = false;
    public String category = "all";
    public File rootDir;
    public File currentDir;

    public LinearLayout categoryLayout;
    public LinearLayout browserLayout;
    public LinearLayout fileList;
    public TextView pathText;
    public TextView emptyText;
    public int categoryButtonId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_wenjian;
    }

    @Override
    public void initView(View root) {
        categoryLayout = root.findViewById(R.id.ll_file_categories);
        browserLayout = root.findViewById(R.id.ll_file_browser);
        fileList = root.findViewById(R.id.ll_file_list);
        pathText = root.findViewById(R.id.tv_file_path);
        emptyText = root.findViewById(R.id.tv_file_empty);
        bindCategory(root, R.id.btn_file_all, "all");
        bindCategory(root, R.id.btn_file_video, "video");
        bindCategory(root, R.id.btn_file_image, "image");
        bindCategory(root, R.id.btn_file_audio, "audio");
        bindCategory(root, R.id.btn_file_apk, "apk");
    }

    private void bindCategory(View root, int id, String name) {
        View button = root.findViewById(id);
        highlightOnFocus(button);
        button.setOnClickListener(v -> enterBrowsing(name, id));
    }

    public final void enterBrowsing(String name, int buttonId) {
        category = name;
        categoryButtonId = buttonId;
        rootDir = Environment.getExternalStorageDirectory();
        currentDir = rootDir;
        isBrowsing = true;
        categoryLayout.setVisibility(View.GONE);
        browserLayout.setVisibility(View.VISIBLE);
        updatePathText();
        loadFiles();
    }

    public final void exitBrowsing() {
        isBrowsing = false;
        fileList.removeAllViews();
        browserLayout.setVisibility(View.GONE);
        categoryLayout.setVisibility(View.VISIBLE);
        View button = categoryLayout.findViewById(categoryButtonId);
        if (button != null) {
            button.requestFocus();
        }
    }

    public final void updatePathText() {
        if (pathText == null) {
            return;
        }
        File dir = "all".equals(category) ? currentDir : rootDir;
        pathText.setText(dir != null ? dir.getAbsolutePath() : "");
    }

    public final void loadFiles() {
        fileList.removeAllViews();
        List<File> files = new ArrayList<>();
        if ("all".equals(category)) {
            File[] children = currentDir != null ? currentDir.listFiles() : null;
            if (children != null) {
                files.addAll(Arrays.asList(children));
            }
            Collections.sort(files, (a, b) -> {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            });
        } else {
            collect(rootDir, 0, files);
            Collections.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        }
        emptyText.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        for (File file : files) {
            fileList.addView(makeRow(file));
        }
        if (!files.isEmpty()) {
            fileList.getChildAt(0).requestFocus();
        }
    }

    private void collect(File dir, int depth, List<File> out) {
        if (dir == null || depth > MAX_DEPTH || out.size() >= MAX_FILES) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (out.size() >= MAX_FILES) {
                return;
            }
            if (child.isDirectory()) {
                if (!child.getName().startsWith(".")) {
                    collect(child, depth + 1, out);
                }
            } else if (matches(child)) {
                out.add(child);
            }
        }
    }

    private boolean matches(File file) {
        String mime = mimeOf(file);
        switch (category) {
            case "video":
                return mime.startsWith("video/");
            case "image":
                return mime.startsWith("image/");
            case "audio":
                return mime.startsWith("audio/");
            case "apk":
                return file.getName().toLowerCase(Locale.ROOT).endsWith(".apk");
            default:
                return true;
        }
    }

    private View makeRow(File file) {
        TextView row = new TextView(requireContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextSize(16);
        row.setTextColor(pathText.getCurrentTextColor());
        row.setText(file.isDirectory() ? "📁 " + file.getName() : file.getName() + "  (" + sizeText(file.length()) + ")");
        highlightOnFocus(row);
        row.setOnClickListener(v -> {
            if (file.isDirectory()) {
                currentDir = file;
                updatePathText();
                loadFiles();
            } else {
                openFile(file);
            }
        });
        return row;
    }

    public final void openFile(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeOf(file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Toast.makeText(requireContext(), "没有可打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return mime != null ? mime : "*/*";
    }

    private static String sizeText(long size) {
        if (size < 1024) {
            return size + " B";
        } else if (size < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f MB", size / (1024.0 * 1024));
        }
        return String.format(Locale.getDefault(), "%.1f GB", size / (1024.0 * 1024 * 1024));
    }
}
