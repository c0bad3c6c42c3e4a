/*
 * Shows the video recordings of one camera, passed in the launching Intent under "camera", as a
 * list with back and delete-all buttons wired for D-pad focus movement. init reads the camera,
 * builds the views and the light or dark backgrounds, then either asks for storage read permission
 * or starts loading at once; onRequestPermissionsResult resumes loading after a grant. Loading
 * runs on a new background thread through a j50 built with this activity. getRecordDirectory,
 * scanVideoFiles and updateEmptyView are public, and updateEmptyView shows the list or the empty
 * layout depending on whether videoFiles holds anything.
 */
package com.jalrezo.home.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.base.PlaybackRecordingListener;
import androidx.base.dm;
import androidx.base.gl;
import androidx.base.j50;
import androidx.base.m;
import androidx.base.ml;
import androidx.base.n;
import androidx.base.RecordingListAdapter;
import androidx.base.qt;
import androidx.base.r9;
import androidx.base.ThemeHelper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaybackActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set only in init from the Intent extra; when it is null, getRecordDirectory returns null and
     * scanVideoFiles adds matching files without checking the camera name.
     */
    public gl camera;
    public RecyclerView videoList;
    public View emptyView;
    public LinearLayout backButton;
    public LinearLayout deleteAllButton;
    public RecordingListAdapter adapter;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, where views may be
     * touched.
     */
    public Handler handler;

    // 数据字段
    public List<File> videoFiles = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.jiankong_playback;
    }

    @Override
    public final void init() {
        // 从Intent获取摄像头参数
        camera = (gl) getIntent().getSerializableExtra("camera");
        // A missing extra gives null; finishing and returning here closes the screen before any
        // view or listener is set up.
        if (camera == null) {
            Log.e("PlaybackActivity", "摄像头信息为空");
            Toast.makeText(this, "摄像头信息错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        handler = new Handler(Looper.getMainLooper());

        initViews();
        setupAppleTVStyle();

        // 检查权限并加载视频
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // From API 23 to 32 the read permission is granted at runtime. Request code 1001 must match
            // the check in onRequestPermissionsResult, or loading never starts after the user
            // grants it.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 请求读取权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1001);
                // Returning defers loading; it then starts only from onRequestPermissionsResult on
                // a grant. Below API 23 and from API 33 on no permission check is made and loading
                // starts directly.
                return;
            }
        }

        // 开始加载视频
        loadVideos();
    }

    private void initViews() {
        videoList = findViewById(R.id.rv_videos);
        emptyView = findViewById(R.id.layout_empty);
        backButton = findViewById(R.id.iv_back);
        deleteAllButton = findViewById(R.id.btn_delete_all); // 删除全部按钮

        // 设置标题
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null && camera != null) {
            titleView.setText("录像回看 - " + camera.getName());
        }

        // 设置视频列表
        videoList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordingListAdapter(this);

        // 把返回按钮的ID交给适配器
        if (backButton != null) {
            // The adapter only gets the back button's id when the button exists in the layout;
            // otherwise the field keeps the adapter's own value.
            adapter.firstRowUpId = backButton.getId();
        }

        adapter.setListener(new PlaybackRecordingListener(this));
        videoList.setAdapter(adapter);

        // 设置返回按钮
        if (backButton != null) {
            backButton.setOnClickListener(new m(2, this));
            backButton.setOnFocusChangeListener(new ml(2, this));
        }

        // 设置删除全部按钮
        if (deleteAllButton != null) {
            deleteAllButton.setOnClickListener(new n(2, this));
            deleteAllButton.setOnFocusChangeListener(new r9(1, this));
        }

        // 设置按钮的焦点导航
        if (backButton != null && deleteAllButton != null) {
            backButton.setNextFocusRightId(deleteAllButton.getId());
            backButton.setNextFocusDownId(videoList.getId());
            deleteAllButton.setNextFocusLeftId(backButton.getId());
            deleteAllButton.setNextFocusDownId(videoList.getId());
        }

        // 设置RecyclerView焦点
        videoList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        videoList.setFocusable(false);
        videoList.setFocusableInTouchMode(false);
    }

    private void setupAppleTVStyle() {
        // One theme check picks the dark or light drawable for every view below; each view is
        // null-checked, so a layout without one of them is simply left as it is.
        boolean isDarkMode = ThemeHelper.isDarkMode(this);
        
        // 设置整体背景
        View rootLayout = findViewById(R.id.root_layout);
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(isDarkMode ? 
                R.drawable.bg_apple_style_dark : 
                R.drawable.bg_apple_style
            );
        }
        
        // 设置顶部导航栏
        View navbarLayout = findViewById(R.id.navbar_layout);
        if (navbarLayout != null) {
            navbarLayout.setBackgroundResource(isDarkMode ? 
                R.drawable.bg_apple_navbar_dark : 
                R.drawable.bg_apple_navbar
            );
        }
        
        // 设置返回按钮
        if (backButton != null) {
            backButton.setBackgroundResource(isDarkMode ? 
                R.drawable.btn_apple_circle_tv_dark : 
                R.drawable.btn_apple_circle_tv
            );
        }
        
        // 设置删除按钮
        if (deleteAllButton != null) {
            deleteAllButton.setBackgroundResource(isDarkMode ? 
                R.drawable.btn_apple_secondary_dark : 
                R.drawable.btn_apple_secondary
            );
        }
        
        // 设置标题颜色
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setTextColor(isDarkMode ? 
                android.graphics.Color.WHITE : 
                android.graphics.Color.BLACK
            );
        }
    }

    /**
     * 启动后台线程加载录像
     */
    private void loadVideos() {
        // Each call starts a separate plain thread, so the views must not be changed from it
        // directly; the main-looper handler is there for work that has to reach the UI.
        new Thread(new j50(2, this)).start();
    }

    /**
     * 获取录像目录（支持自定义存储路径）
     */
    public final File getRecordDirectory() {
        File root = null;

        // 检查摄像头对象是否为空
        if (camera == null) {
            Log.e("PlaybackActivity", "摄像头对象为null，无法获取录像目录");
            return null;
        }

        // 1. 优先从 Hawk 读取摄像头设置（支持自定义路径）
        String cameraSettingsKey = "camera_settings_" + camera.getId();
        // Settings are keyed per camera id, for example id 7 reads "camera_settings_7"; when
        // nothing is stored a fresh dm is used, which decides the storage type below.
        dm cameraConfig = Hawk.get(cameraSettingsKey, new dm());

        // 如果用户设置了本地存储，使用用户自定义路径
        if (cameraConfig.getStorageType() == dm.a.LOCAL) {
            String customPath = cameraConfig.getLocalPath();
            if (customPath != null && !customPath.isEmpty()) {
                root = new File(customPath);
                Log.d("PlaybackActivity", "使用设置中的本地路径: " + customPath);
            } else {
                // 用户选择了本地存储但未设置路径，使用默认路径
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // getExternalFilesDir can return null when storage is unavailable, and new
                    // File(null, "Camera") then becomes the relative path "Camera".
                    root = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Camera");
                    Log.d("PlaybackActivity", "使用默认路径（Android 10+）: " + root.getAbsolutePath());
                } else {
                    root = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM), "Camera");
                    Log.d("PlaybackActivity", "使用默认路径（Android 9-）: " + root.getAbsolutePath());
                }
            }
        } else {
            // 使用默认路径
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                root = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "Camera");
                Log.d("PlaybackActivity", "使用默认路径（Android 10+）: " + root.getAbsolutePath());
            } else {
                root = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM), "Camera");
                Log.d("PlaybackActivity", "使用默认路径（Android 9-）: " + root.getAbsolutePath());
            }
        }

        // 2. 确保目录存在
        if (!root.exists()) {
            Log.w("PlaybackActivity", "录像目录不存在，尝试创建: " + root.getAbsolutePath());
            if (root.mkdirs()) {
                Log.d("PlaybackActivity", "✓ 录像目录创建成功");
            } else {
                Log.e("PlaybackActivity", "✗ 录像目录创建失败");
            }
        }

        // 3. 返回目录
        return root;
    }

    /**
     * 获取可用的存储根目录（支持多个SD卡）
     */
    public final File findStorageRoot() {
        // 方法1：尝试获取所有外部存储路径
        File[] externalDirs = getExternalFilesDirs(null);
        // Index 0 is the primary volume, so index 1 is the first secondary one; the parent of the
        // app's files folder on it is returned when that parent exists.
        if (externalDirs != null && externalDirs.length > 1 && externalDirs[1] != null) {
            // 使用第二个外部存储（通常是SD卡）
            File secondaryDir = externalDirs[1].getParentFile();
            if (secondaryDir != null && secondaryDir.exists()) {
                return secondaryDir;
            }
        }

        // 方法2：遍历 /storage 目录
        File storageDir = new File("/storage");
        if (storageDir.exists() && storageDir.isDirectory()) {
            File[] files = storageDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    String name = file.getName();
                    // 排除模拟存储和系统存储
                    if (!name.equals("emulated") && !name.equals("self")) {
                        if (file.isDirectory() && file.canWrite()) {
                            return file;
                        }
                    }
                }
            }
        }

        // Null when neither the secondary volume nor a writable entry under /storage is found.
        return null;
    }

    /**
     * 处理权限请求结果
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the 1001 request is handled; results for any other code are passed to super and
        // otherwise ignored.
        if (requestCode == 1001) {
            // An empty result array, as on an interrupted request, counts as a denial: a toast is
            // shown, nothing loads and the empty view is not updated.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，加载视频
                loadVideos();
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要存储权限才能查看录像", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 复制文件
     */
    public static void copyFile(@NonNull File src, @NonNull File dst) throws IOException {
        // Each stream is closed in its own try, so a failure closing the input still closes the
        // output; close errors are only logged, while read and write errors propagate to the
        // caller.
        java.io.FileInputStream inStream = null;
        java.io.FileOutputStream outStream = null;
        try {
            inStream = new java.io.FileInputStream(src);
            // FileOutputStream without append truncates an existing dst before copying.
            outStream = new java.io.FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int length;
            // Copies in 8 KB chunks until read returns -1; a 20000-byte file is written as 8192,
            // 8192 and 3616 bytes.
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);
            }
            outStream.flush();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    android.util.Log.e("PlaybackActivity", "关闭输入流失败", e);
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    android.util.Log.e("PlaybackActivity", "关闭输出流失败", e);
                }
            }
        }
    }

    /**
     * 扫描视频文件
     */
    public final void scanVideoFiles(File pfile, ArrayList<File> pfiles) {
        // A missing path or a plain file leaves pfiles unchanged.
        if (!pfile.exists() || !pfile.isDirectory()) {
            android.util.Log.w("PlaybackActivity", "目录不存在或不是目录: " + pfile.getAbsolutePath());
            return;
        }

        File[] files = pfile.listFiles();
        if (files == null) {
            android.util.Log.w("PlaybackActivity", "无法列出目录文件: " + pfile.getAbsolutePath());
            return;
        }

        qt.a(new StringBuilder("扫描目录: ").append(pfile.getAbsolutePath()).append(", 文件数: "),
                files.length, "PlaybackActivity");

        // Subdirectories are scanned depth-first, and files are appended in listFiles order with
        // no sorting here.
        for (File file : files) {
            if (file.isDirectory()) {
                // 递归扫描子目录
                scanVideoFiles(file, pfiles);
            } else if (file.isFile()) {
                String fileName = file.getName();
                // Lower case is used only for the extension test; the VIDEO_ prefix is checked
                // case-sensitively, so "VIDEO_a.MP4" qualifies while "video_a.mp4" goes to the
                // size branch.
                String lowerCaseName = fileName.toLowerCase(Locale.getDefault());

                // MP4 文件且以 VIDEO_ 开头
                if (lowerCaseName.endsWith(".mp4") && fileName.startsWith("VIDEO_")) {
                    // All three branches add the file; the camera name only changes the log line.
                    // Sizes in the logs use integer division, so a 900 KB file shows as 0MB.
                    if (camera != null && fileName.contains(camera.getName())) {
                        pfiles.add(file);
                        android.util.Log.d("PlaybackActivity", "✓ 找到匹配的录像文件: " + fileName +
                              " (大小: " + (file.length() / 1024 / 1024) + "MB)");
                    } else if (camera == null) {
                        // 摄像头对象为null时也添加文件
                        pfiles.add(file);
                        android.util.Log.d("PlaybackActivity", "✓ 找到录像文件: " + fileName +
                              " (大小: " + (file.length() / 1024 / 1024) + "MB)");
                    } else {
                        // 即使摄像头名称不匹配，也显示出来
                        pfiles.add(file);
                        android.util.Log.d("PlaybackActivity", "✓ 找到录像文件（不匹配摄像头名称，但仍显示）: " + fileName +
                              " (大小: " + (file.length() / 1024 / 1024) + "MB)");
                    }
                }
                // 兼容其他格式
                else if (lowerCaseName.endsWith(".mp4")) {
                    // 如果是 MP4 但文件名不是 VIDEO_ 开头，大于 1MB 时也添加
                    if (file.length() > 1024 * 1024) { // 文件大于 1MB
                        pfiles.add(file);
                        android.util.Log.d("PlaybackActivity", "发现MP4文件（但不是VIDEO_开头，大小: " +
                              (file.length() / 1024 / 1024) + "MB）: " + fileName);
                    } else {
                        android.util.Log.d("PlaybackActivity", "发现MP4文件（但不是VIDEO_开头，文件太小，跳过）: " + fileName);
                    }
                }
            }
        }
    }

    /**
     * 更新空状态视图
     */
    public final void updateEmptyView() {
        // Changes view visibility, so it must run on the main thread.
        if (videoFiles.isEmpty()) {
            videoList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            videoList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
