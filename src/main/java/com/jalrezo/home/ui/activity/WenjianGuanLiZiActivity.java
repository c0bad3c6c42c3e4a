/*
 * A four-column file browser. It starts at the directory passed in the intent, or at external
 * storage if none is given, and lists it on a background thread. A long press or the MENU key
 * opens a dialog to open, install, copy, cut, paste, rename or delete an entry. Every listing is
 * built off the UI thread and copied into currentFiles, which FileAdapter reads directly, so a
 * refresh only needs a notify; scanGeneration discards results that a newer scan has overtaken.
 * clipboardFile and isCut carry a pending copy or move from the menu to pasteFile. While the
 * screen is visible, a VPN/proxy check repeats every three seconds and a mount receiver triggers a
 * rescan.
 */
package com.jalrezo.home.ui.activity;

import android.animation.AnimatorSet;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.base.o40;
import androidx.base.ThemeHelper;
import androidx.base.ThemeManager;
import com.github.tvbox.osc.util.VpnDetector;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WenjianGuanLiZiActivity extends BaseActivity {
    /**
     * Shared by reference with FileAdapter. It is cleared and refilled in place on the UI thread
     * and never replaced, so the single adapter keeps showing the latest listing.
     */
    public final ArrayList<File> currentFiles = new ArrayList<>();
    public RecyclerView fileList;
    public FileAdapter fileAdapter;
    /**
     * Directory listed by scanAllFiles. Item clicks, the title, the open and paste menu actions
     * all set it before starting a rescan.
     */
    public File currentDir;
    /**
     * Marks the top of upward navigation: listing this directory adds no parent entry, and every
     * type scan searches from here.
     */
    public File rootDir; // 顶级目录
    /**
     * Entry chosen by the copy or cut action; null means there is nothing to paste, and the paste
     * button is hidden. It is cleared only after a successful move, so a copied entry can be
     * pasted any number of times.
     */
    public File clipboardFile;
    /**
     * When true, pasting moves clipboardFile with renameTo; when false, it copies it recursively.
     */
    public boolean isCut = false;
    /**
     * Main-thread handler for the repeating VPN/proxy check. onDestroy nulls it, and that ends the
     * loop because the runnable reposts only while the handler is non-null.
     */
    public Handler checkHandler;
    public Runnable checkRunnable;
    /**
     * Kept so that dismissMenu can close the dialog from any menu item; it is reset to null once
     * dismissed.
     */
    public AlertDialog menuDialog;
    // 深色模式状态
    public boolean darkMode = false;

    /**
     * Registered in onResume and unregistered in onPause, so the two calls stay paired over each
     * visible period.
     */
    public final MediaMountReceiver mediaMountReceiver = new MediaMountReceiver();
    public TextView pasteButton;
    public LinearLayout menuAllFiles, menuImages, menuVideos, menuApks;
    /**
     * Holds "all", "images", "videos" or "apks". scanByType maps it to a search, and scanAllFiles
     * resets it to "all".
     */
    public String fileTypeFilter = "all";
    /**
     * Adapter position of the grid child that had focus when scanByType was last called; it stays
     * -1 until then.
     */
    public int focusedPosition = -1; // 记录焦点位置
    // Raised on the UI thread at each scan start; only the latest scan may publish its result.
    private int scanGeneration;

    /**
     * Builds the screen in a fixed order. rootDir and currentDir are set before any listener or
     * scan can read them, the theme is applied after the menu views are looked up, and the first
     * scan starts last.
     */
    @Override
    public final void init() {
        // 检测系统主题（使用统一主题管理工具）
        darkMode = ThemeHelper.isDarkMode(this);

        // 初始化视图
        fileList = findViewById(R.id.file_list);


        // 检查是否已经有路径被传递过来
        String rootPath = getIntent().getStringExtra("storage_path");
        String storageName = getIntent().getStringExtra("storage_name");

        Log.d("WenjianGuanLiZiActivity", "接收到的 storage_path: " + rootPath);
        Log.d("WenjianGuanLiZiActivity", "接收到的 storage_name: " + storageName);
        // A missing or empty storage_path falls back to the primary external storage directory
        // with a fixed title, and a storage_name passed without a path is overwritten.
        if (rootPath == null || rootPath.isEmpty()) {
            rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Log.d("WenjianGuanLiZiActivity", "使用默认路径: " + rootPath);
            storageName = "本地存储";
        }
        // Both fields start at the same File, so the first listing gets no parent entry.
        rootDir = currentDir = new File(rootPath);

        Log.d("WenjianGuanLiZiActivity", "rootPath 设置为: " + currentDir.getAbsolutePath());
        Log.d("WenjianGuanLiZiActivity", "rootPath 是否存在: " + currentDir.exists());
        Log.d("WenjianGuanLiZiActivity", "rootPath 是否可读: " + currentDir.canRead());

        // 设置标题为存储设备名称
        TextView tvTitle = findViewById(R.id.tv_title);
        // The title keeps its layout text when no name is available.
        if (tvTitle != null && storageName != null && !storageName.isEmpty()) {
            tvTitle.setText(storageName);
        }
        // 设置 RecyclerView 布局管理器为网格布局，每行显示4个项目
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // Four cells per row. The focus code below and in scanByType only acts when the manager is
        // a GridLayoutManager.
        fileList.setLayoutManager(layoutManager);


        // 初始化菜单按钮
        menuAllFiles = findViewById(R.id.menu_all_files);
        menuImages = findViewById(R.id.menu_images);
        menuVideos = findViewById(R.id.menu_videos);
        menuApks = findViewById(R.id.menu_apks);

        // 设置菜单按钮点击事件
        menuAllFiles.setOnClickListener(v -> {
            scanAllFiles();
        });

        // Each type button sets the filter first, because scanByType chooses its search from
        // fileTypeFilter alone.
        menuImages.setOnClickListener(v -> {
            fileTypeFilter = "images";
            scanByType();
        });

        menuVideos.setOnClickListener(v -> {
            fileTypeFilter = "videos";
            scanByType();
        });

        menuApks.setOnClickListener(v -> {
            fileTypeFilter = "apks";
            scanByType();
        });

        // 初始化粘贴按钮
        pasteButton = findViewById(R.id.btn_paste);
        // This paste goes into currentDir, whereas the paste menu action goes into the
        // long-pressed folder.
        pasteButton.setOnClickListener(v -> pasteFile());
        
        // 粘贴按钮可获取焦点
        pasteButton.setFocusable(true);
        // Focusable for D-pad navigation but not in touch mode, so a tap clicks at once instead of
        // first taking focus.
        pasteButton.setFocusableInTouchMode(false);

        // 返回按钮
        View backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(v -> finish());

        // 首页按钮 - 返回到顶级目录
        TextView btnHome = findViewById(R.id.tv_title);
        // The title also works as a home button: it jumps back to rootDir from any depth and lists
        // it.
        btnHome.setOnClickListener(v -> {
            // 返回到顶级目录（rootDir）
            currentDir = rootDir;
            scanAllFiles();
        });

        // 应用主题
        applyTheme();

        // 检测VPN和代理（防止抓包）- 使用统一管理器
        checkHandler = new Handler(Looper.getMainLooper());
        // Reposts itself every 3000 ms. onPause removes the pending post, and onDestroy nulls the
        // handler so a run already in progress does not post again.
        checkRunnable = () -> {
            checkVpnProxy();
            if (checkHandler != null) {
                checkHandler.postDelayed(checkRunnable, 3000);
            }
        };
        // Only one immediate check runs here; the repeating loop is posted from onResume.
        checkVpnProxy();


        // 开始扫描
        scanAllFiles();
        
        
        // 设置默认焦点到文件列表的第一个项目
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (fileList != null) {
                // 获取文件列表
                RecyclerView.LayoutManager listLayoutManager = fileList.getLayoutManager();
                if (listLayoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) listLayoutManager;
                    // 获取第一个可见的位置
                    int firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();

                    // 获取对应位置的视图
                    View firstItem = gridLayoutManager.findViewByPosition(firstVisiblePosition);
                    if (firstItem != null) {
                        firstItem.requestFocus();
                    }
                }
            }
        }, 300); // 延迟300ms确保布局完全加载
    }

    @Override
    public final int getLayoutId() {
        return R.layout.stub_empty;
    }

    /**
     * 应用主题样式
     */
    public final void applyTheme() {
        // 使用统一主题管理工具
        ThemeManager.apply(this);

        // 应用背景到左侧菜单和其他视图
        int bgRes = R.drawable.btn_apple_card_tv;

        // 左侧菜单按钮背景 - 根据主题选择
        int[] menuIds = {R.id.menu_all_files, R.id.menu_images, R.id.menu_videos,
                R.id.menu_music, R.id.menu_apks, R.id.menu_archives};
        // IDs not present in the inflated layout return null and are skipped.
        for (int id : menuIds) {
            View menuItem = findViewById(id);
            if (menuItem != null) {
                menuItem.setBackgroundResource(darkMode ? R.drawable.btn_apple_card_tv_dark : R.drawable.btn_apple_card_tv);
            }
        }

        // 左侧菜单文字颜色 - 保持主题适配
        int[] menuTextIds = {R.id.tv_menu_all_files, R.id.tv_menu_images, R.id.tv_menu_videos,
                R.id.tv_menu_music, R.id.tv_menu_apks, R.id.tv_menu_archives};
        int menuTextColor = darkMode ? R.color.apple_text_primary_dark : R.color.apple_text_primary;
        for (int id : menuTextIds) {
            TextView tv = findViewById(id);
            if (tv != null) {
                tv.setTextColor(getResources().getColorStateList(menuTextColor));
            }
        }

        // 文件列表区域背景
        RecyclerView recyclerView = findViewById(R.id.file_list);
        if (recyclerView != null) {
            recyclerView.setBackgroundResource(darkMode ? R.drawable.btn_apple_card_tv_dark : bgRes);
        }

        // 文件列表文字颜色 - 保持主题适配
        if (fileAdapter != null) {
            // Rebinding is what recolors the item names, because onBindViewHolder reads darkMode.
            fileAdapter.notifyDataSetChanged();
        }

        // 粘贴按钮背景
        View pasteBtn = findViewById(R.id.btn_paste);
        if (pasteBtn != null) {
            // This background does not depend on darkMode. updatePasteButton swaps it for
            // btn_custom_bg whenever a clipboard entry is shown.
            pasteBtn.setBackgroundResource(R.drawable.btn_apple_test);
        }

        Log.d("WenjianGuanLiZiActivity", "🎨 主题已应用: " + (darkMode ? "暗色" : "浅色"));
    }


    /**
     * 检测VPN和代理服务，如果检测到立即杀死应用
     * 使用统一的VpnDetector管理检测逻辑
     */
    public final void checkVpnProxy() {

        // When this comparison fails the method returns without checking anything.
        if(!"0".equals(o40.d)){
            return ;
        }

        // 检测VPN或代理，如果检测到立即杀死应用
        if (VpnDetector.isVpnActive(this) || VpnDetector.isProxyNet()) {
            Log.w("WenjianGuanLiZiActivity", "检测到VPN/代理，即将杀死应用");
            // The repeating check is removed first. finishAffinity then closes the task's
            // activities before the process is killed.
            if (checkHandler != null && checkRunnable != null) {
                checkHandler.removeCallbacks(checkRunnable);
            }
            // 立即杀死应用
            finishAffinity();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (checkHandler != null && checkRunnable != null) {
            checkHandler.removeCallbacks(checkRunnable);
        }
        checkHandler = null;
        checkRunnable = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Activity 不可见时，暂停检查任务
        if (checkHandler != null && checkRunnable != null) {
            checkHandler.removeCallbacks(checkRunnable);
        }
        // Must stay paired with registerReceiver in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(mediaMountReceiver);
        // 发送Activity不可见广播
        android.content.Intent invisibleIntent = new android.content.Intent("com.jalrezo.home.APP_INVISIBLE");
        sendBroadcast(invisibleIntent);
        Log.d("WenjianGuanLiZiActivity", "Activity不可见，发送APP_INVISIBLE广播");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 检查系统主题是否发生变化（使用统一主题管理工具）
        boolean newDarkMode = ThemeHelper.isDarkMode(this);
        // The theme is reapplied only on a change, which covers the system mode switching while
        // the screen was paused.
        if (newDarkMode != darkMode) {
            darkMode = newDarkMode;
            // 主题已改变，重新应用样式
            applyTheme();
        }

        // 注册设备挂载/卸载监听器
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Mount broadcasts carry a file: data URI, so without this scheme the filter would not
        // match them.
        filter.addDataScheme("file");
        registerReceiver(mediaMountReceiver, filter);

        // Resumes an install that installApk put off while the user went to grant install
        // permission. The key is removed before retrying, so each resume tries once; if permission
        // is still missing, installApk stores the path again.
        String apkPath = getSharedPreferences("temp", MODE_PRIVATE).getString("pending_apk_path", null);
        if (apkPath != null) {
            getSharedPreferences("temp", MODE_PRIVATE).edit().remove("pending_apk_path").apply();
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                installApk(apkFile);
            }
        }

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
        }, 100);
        
        // 重新启动检查任务 - 使用统一管理器
        if (checkHandler != null && checkRunnable != null) {
            // Removing before posting keeps a single copy of the loop. The immediate check covers
            // the time spent paused.
            checkHandler.removeCallbacks(checkRunnable);
            checkVpnProxy();
            checkHandler.postDelayed(checkRunnable, 3000);
        }
        
        // 发送Activity可见广播
        android.content.Intent visibleIntent = new android.content.Intent("com.jalrezo.home.APP_VISIBLE");
        // APP_VISIBLE pairs with the APP_INVISIBLE broadcast sent in onPause.
        sendBroadcast(visibleIntent);
        Log.d("WenjianGuanLiZiActivity", "Activity可见，发送APP_VISIBLE广播");
    }

    /**
     * Lists currentDir on a new thread and sorts it with FileNameComparator. Unless the directory
     * is rootDir, its parent goes in at index 0 as the back entry that FileAdapter detects.
     * Example: at /storage/emulated/0/Movies with rootDir /storage/emulated/0, the list becomes
     * [/storage/emulated/0, then the sorted children].
     */
    public final void scanAllFiles() {
        fileTypeFilter = "all";
            runOnUiThread(() -> {
                // 可以显示进度条
                Toast.makeText(this, "正在扫描中...", Toast.LENGTH_SHORT).show();
            });
        // Incremented on the UI thread, and each result compares its captured number with the
        // field. If folder A's scan takes 5 and folder B's then takes 6, A's late result sees 6
        // and is dropped.
        int generation = ++scanGeneration;
        new Thread(() -> {
            ArrayList<File> result = new ArrayList<>();
            // currentDir is read once, so the listing and the parent check use the same directory
            // even if currentDir changes while this thread runs.
            File dir = currentDir;
            // listFiles returns null for a missing or unreadable directory; the list then holds at
            // most the parent entry.
            File[] files = dir.listFiles();
            if (files != null) {
                Collections.addAll(result, files);
            }
            Collections.sort(result, new FileNameComparator());
            // 非顶级目录时在首位加入上级目录，用于返回
            File parent = dir.getParentFile();
            // File.equals compares path strings, so the back entry is omitted only when the path
            // matches rootDir's exactly.
            if (!dir.equals(rootDir) && parent != null) {
                result.add(0, parent);
            }
            // currentFiles is touched only on the UI thread, because the adapter reads it during
            // layout.
            runOnUiThread(() -> {
                if (generation != scanGeneration) return;
                currentFiles.clear();
                currentFiles.addAll(result);
                updateFileList();
            });
        }).start();
    }

    /**
     * Searches the whole tree under rootDir, not currentDir, on a background thread for files
     * matching fileTypeFilter. It publishes a flat, sorted list with no parent entry under the
     * same generation check as scanAllFiles.
     */
    public final void scanByType() {
        // 记录当前获得焦点的位置
        RecyclerView.LayoutManager layoutManager = fileList.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // 获取当前获得焦点的视图
            View focusedView = fileList.getFocusedChild();
            if (focusedView != null) {
                // 获取该视图对应的位置
                int position = fileList.getChildAdapterPosition(focusedView);
                focusedPosition = position;
            }
        }

        // 根据当前选中的菜单项执行不同的扫描
        int scanType = 0;
        // Two steps: the filter string picks a number, and the number picks the search. Any other
        // string falls through to a plain listing of currentDir.
        switch (fileTypeFilter) {
            case "images":
                scanType = 0;
                break;
            case "videos":
                scanType = 1;
                break;
            case "apks":
                scanType = 2;
                break;
            // 如果是"all"，则默认为文件扫描
            case "all":
            default:
                scanType = 3;
                break;
        }
        // Taken before the switch. The default branch calls scanAllFiles, which takes a newer
        // number of its own, so this one is simply never compared there.
        int generation = ++scanGeneration;
        switch (scanType) {
            case 0: // 图片扫描
                fileTypeFilter = "images";
                runOnUiThread(() -> {
                    // 可以显示进度条
                    Toast.makeText(this, "正在扫描中...", Toast.LENGTH_SHORT).show();
                });
                new Thread(() -> {
                    // Uses isImageFile, so .jpeg files are not found, and findMediaFiles drops
                    // images under 50 KB.
                    ArrayList<File> result = findMediaFiles(rootDir, this::isImageFile);
                    Collections.sort(result, new FileNameComparator());
                    runOnUiThread(() -> {
                        if (generation != scanGeneration) return;
                        currentFiles.clear();
                        currentFiles.addAll(result);
                        updateFileList();
                    });
                }).start();
                break;
            case 1: // 视频扫描
                fileTypeFilter = "videos";
                runOnUiThread(() -> {
                    // 可以显示进度条
                    Toast.makeText(this, "正在扫描中...", Toast.LENGTH_SHORT).show();
                });
                new Thread(() -> {
                    // Same extensions as FileAdapter's video icon; types that getMimeType knows,
                    // such as .mov, are not searched.
                    FileFilter videoFilter = file -> {
                        String name = file.getName().toLowerCase();
                        return name.endsWith(".mp4") || name.endsWith(".mkv") || name.endsWith(".avi");
                    };
                    ArrayList<File> result = findMediaFiles(rootDir, videoFilter);
                    Collections.sort(result, new FileNameComparator());
                    runOnUiThread(() -> {
                        if (generation != scanGeneration) return;
                        currentFiles.clear();
                        currentFiles.addAll(result);
                        updateFileList();
                    });
                }).start();
                break;
            case 2: // APK扫描
                fileTypeFilter = "apks";
                runOnUiThread(() -> {
                    // 可以显示进度条
                    Toast.makeText(this, "正在扫描中...", Toast.LENGTH_SHORT).show();
                });
                new Thread(() -> {
                    ArrayList<File> result = findMediaFiles(rootDir,
                            file -> file.getName().toLowerCase().endsWith(".apk"));
                    Collections.sort(result, new FileNameComparator());
                    runOnUiThread(() -> {
                        if (generation != scanGeneration) return;
                        currentFiles.clear();
                        currentFiles.addAll(result);
                        updateFileList();
                    });
                }).start();
                break;
            default: // 文件扫描
                scanAllFiles();
                break;
        }
        
        // 在下次布局完成后恢复焦点
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // 恢复焦点到之前的位置或默认位置
            if (fileList != null) {
                RecyclerView.LayoutManager gridManager = fileList.getLayoutManager();
                if (gridManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) gridManager;
                    // 获取第一个可见的位置
                    int firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition();
                    // 获取对应位置的视图
                    View firstItem = gridLayoutManager.findViewByPosition(firstVisiblePosition);
                    if (firstItem != null) {
                        firstItem.requestFocus();
                    }
                }
            }
        }, 200);
    }

    public final void updateFileList() {
        // This is an alias of currentFiles, not a copy, which is why one FileAdapter can show
        // every later listing after notifyDataSetChanged.
        ArrayList<File> currentFilesCopy = currentFiles;
        Log.d("WenjianGuanLiZiActivity", "updateFileList 被调用，currentFiles 大小: " + currentFilesCopy.size());

        // 首次创建 adapter 或更新数据
        if (fileAdapter == null) {
            // The adapter is created once, on the first update, and bound to currentFiles; later
            // calls only notify it.
            fileAdapter = new FileAdapter(currentFilesCopy);
            fileList.setAdapter(fileAdapter);
            Log.d("WenjianGuanLiZiActivity", "创建新的 FileAdapter");
        } else {
            fileAdapter.notifyDataSetChanged();
            Log.d("WenjianGuanLiZiActivity", "通知 adapter 数据已改变");
        }

        // 每次更新列表后重置焦点到第一个项目

        fileList.post(() -> {
            // 延迟一点执行，确保 RecyclerView 更新完成
            if (fileList.getChildCount() > 0) {
                View firstItem = fileList.getChildAt(0);
                if (firstItem != null) {
                    firstItem.requestFocus();
                }
            }
        });
    }

    /**
     * The paste button is shown only while clipboardFile is set, labeled with the cut or copy
     * icon; otherwise GONE removes it from the layout.
     */
    public final void updatePasteButton() {
        if (pasteButton != null) {
            if (clipboardFile != null) {
                pasteButton.setVisibility(View.VISIBLE);
                pasteButton.setText(isCut ? "✂️ 粘贴" : "📄 粘贴");
                pasteButton.setFocusable(true);
                pasteButton.setFocusableInTouchMode(false);
                pasteButton.setBackgroundResource(R.drawable.btn_custom_bg);
            } else {
                pasteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Case-insensitive match on .jpg, .png and .gif only. It serves as the image-scan filter and
     * also decides which files the 50 KB minimum applies to.
     */
    public final boolean isImageFile(File file) {
        String name = file.getName().toLowerCase();
        return name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".gif");
    }

    public final String getMimeType(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".bmp")) return "image/bmp";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".mkv")) return "video/x-matroska";
        if (name.endsWith(".avi")) return "video/x-msvideo";
        if (name.endsWith(".mov")) return "video/quicktime";
        if (name.endsWith(".wmv")) return "video/x-ms-wmv";
        if (name.endsWith(".flv")) return "video/x-flv";
        if (name.endsWith(".3gp")) return "video/3gpp";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (name.endsWith(".txt")) return "text/plain";
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".zip")) return "application/zip";
        if (name.endsWith(".rar")) return "application/x-rar-compressed";
        if (name.endsWith(".doc") || name.endsWith(".docx")) return "application/msword";
        if (name.endsWith(".xls") || name.endsWith(".xlsx")) return "application/vnd.ms-excel";
        if (name.endsWith(".ppt") || name.endsWith(".pptx")) return "application/vnd.ms-powerpoint";
        return "*/*";
    }

    /**
     * Checks that the file exists and is readable, wraps it in a content URI from the FileProvider
     * authority (package name + ".fileprovider") and offers it in a chooser. If that fails it
     * tries the bare intent, and then shows a toast.
     */
    public final void openFile(File file) {
        Log.d("WenjianGuanLiZiActivity", "尝试打开文件: " + file.getAbsolutePath());

        try {
            if (!file.exists()) {
                Log.e("WenjianGuanLiZiActivity", "文件不存在: " + file.getAbsolutePath());
                Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }

            if (!file.canRead()) {
                Log.e("WenjianGuanLiZiActivity", "文件不可读: " + file.getAbsolutePath());
                Toast.makeText(this, "没有读取权限", Toast.LENGTH_SHORT).show();
                return;
            }

            String mimeType = getMimeType(file);
            Log.d("WenjianGuanLiZiActivity", "文件MIME类型: " + mimeType);

            // 尝试使用 FileProvider 获取 Uri
            Uri uri;
            try {
                // Throws IllegalArgumentException when the path lies outside the roots configured
                // for this authority; the catch turns that into a toast.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
                Log.d("WenjianGuanLiZiActivity", "FileProvider Uri: " + uri);
            } catch (IllegalArgumentException e) {
                Log.e("WenjianGuanLiZiActivity", "FileProvider获取Uri失败: " + e.getMessage(), e);
                Toast.makeText(this, "无法获取文件访问权限: " + e.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }

            // 创建Intent来打开文件
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets the receiving app open the content URI, and NEW_TASK starts it
            // in a task of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);  // 添加读取权限标志
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, mimeType);

            // 尝试启动选择器
            Intent chooser = Intent.createChooser(intent, "选择应用打开");
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The chooser gets the same flags as the wrapped intent.
            chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(chooser);
                Log.d("WenjianGuanLiZiActivity", "成功启动选择器");
            } catch (android.content.ActivityNotFoundException e) {
                Log.w("WenjianGuanLiZiActivity", "选择器启动失败，尝试直接启动");
                // 如果选择器失败，尝试直接启动
                try {
                    startActivity(intent);
                    Log.d("WenjianGuanLiZiActivity", "直接启动成功");
                } catch (android.content.ActivityNotFoundException e2) {
                    Log.e("WenjianGuanLiZiActivity", "没有应用可以打开此文件");
                    Toast.makeText(this, "没有应用可以打开此文件，请安装相应的播放器或图片查看器", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Log.e("WenjianGuanLiZiActivity", "打开文件失败", e);
            Toast.makeText(this, "无法打开此文件: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pastes clipboardFile into currentDir under its own name. A target equal to the source is
     * refused. An existing target needs confirmation and is deleted before the transfer; otherwise
     * the transfer starts at once.
     */
    public final void pasteFile() {
        if (clipboardFile == null) {
            Toast.makeText(this, "没有可粘贴的文件", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            File targetFile = new File(currentDir, clipboardFile.getName());
            // Absolute paths are compared, so a paste back into the source's own folder is
            // detected.
            if (targetFile.getAbsoluteFile().equals(clipboardFile.getAbsoluteFile())) {
                Toast.makeText(this, "目标与源文件相同", Toast.LENGTH_SHORT).show();
                return;
            }
            if (targetFile.exists()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("文件已存在");
                builder.setMessage("目标位置已存在同名文件，是否覆盖？");
                builder.setPositiveButton("覆盖", (dialog, which) -> {
                    // Runs only when the user confirms. targetFile and clipboardFile are read at
                    // that moment.
                    targetFile.delete();
                    transferFile(clipboardFile, targetFile);
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            } else {
                transferFile(clipboardFile, targetFile);
            }
        } catch (Exception e) {
            Toast.makeText(this, "粘贴失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("WenjianGuanLiZiActivity", "粘贴文件失败", e);
        }
    }

    /**
     * For a cut, renameTo moves the entry on the UI thread and returns false when it cannot. A
     * copy runs copyRecursive on a new thread. Only a successful move clears the clipboard; a copy
     * keeps it.
     */
    public final void transferFile(File source, File target) {
        try {
            if (isCut) {
                // 剪切操作 - 移动文件
                if (source.renameTo(target)) {
                    Toast.makeText(this, "移动成功", Toast.LENGTH_SHORT).show();
                    clipboardFile = null;
                    isCut = false;
                    updatePasteButton();
                } else {
                    Toast.makeText(this, "移动失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                // 复制操作 - 复制文件（后台线程）
                new Thread(() -> {
                    try {
                        copyRecursive(source, target);
                        runOnUiThread(() -> {
                            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                            scanAllFiles();
                        });
                    } catch (Exception ex) {
                        Log.e("WenjianGuanLiZiActivity", "文件操作失败", ex);
                        runOnUiThread(() -> Toast.makeText(this, "操作失败: " + ex.getMessage(), Toast.LENGTH_SHORT).show());
                    }
                }).start();
                // Returns early because the copy thread rescans when it finishes. The rescan below
                // runs only after a move attempt, whether or not it succeeded.
                return;
            }
            // 重新扫描当前目录
            scanAllFiles();
        } catch (Exception e) {
            Toast.makeText(this, "操作失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("WenjianGuanLiZiActivity", "文件操作失败", e);
        }
    }

    /**
     * Mirrors source into target. Directories are created with mkdirs and walked child by child;
     * files stream through an 8 KB buffer, and FileOutputStream truncates an existing target file.
     * A directory whose listFiles returns null yields an empty copy.
     */
    public final void copyRecursive(File source, File target) throws IOException {
        if (source.isDirectory()) {
            File[] files = source.listFiles();
            if (!target.exists()) {
                target.mkdirs();
            }
            if (files != null) {
                for (File file : files) {
                    copyRecursive(file, new File(target, file.getName()));
                }
            }
        } else {
            try (FileInputStream in = new FileInputStream(source);
                 FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int bytesRead;
                // FileInputStream.read returns -1 at end of file, which ends the loop; each chunk
                // writes only the bytes actually read.
                while ((bytesRead = in.read(buffer)) > 0) {
                    out.write(buffer, 0, bytesRead);
                }
            }
        }
    }

    /**
     * Deletes children depth-first because File.delete cannot remove a non-empty directory. It
     * stops at the first failure and returns false, and children already deleted stay deleted.
     */
    public final boolean deleteRecursive(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (!deleteRecursive(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }


    /**
     * Collects matching files under dir depth-first; directories are descended into but never
     * added. Paths starting with /data or /system are skipped.
     */
    public final ArrayList<File> findMediaFiles(File dir, FileFilter filter) {
        ArrayList<File> found = new ArrayList<>();
        // A null or non-directory argument yields an empty list.
        if (dir == null || !dir.isDirectory() || dir.getAbsolutePath().startsWith("/data") || dir.getAbsolutePath().startsWith("/system")) {
            return found;
        }

        File[] files = dir.listFiles();
        if (files == null) {
            return found;
        }

        for (File file : files) {
            if (file.isDirectory()) {
                found.addAll(findMediaFiles(file, filter));
            } else {
                if (filter.accept(file)) {
                    // 过滤小图片（<50KB）
                    if (!isImageFile(file) || file.length() >= 50 * 1024) {
                        found.add(file);
                    }
                }
            }
        }
        return found;
    }

    /**
     * On Android 8+ without permission to install unknown apps, this opens that settings screen
     * and saves the path for onResume to retry. Otherwise it starts the installer with a
     * FileProvider URI on Android 7+ or a file URI on older versions, falling back to
     * ACTION_INSTALL_PACKAGE.
     */
    public final void installApk(File apkFile) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                Toast.makeText(this, "需要允许安装未知来源应用", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" + getPackageName()));
                try {
                    startActivityForResult(intent, 1001);
                } catch (Exception e) {
                    // If the per-app screen cannot be opened, the general security settings screen
                    // opens instead.
                    startActivity(new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS));
                }
                // Saved in both cases, so the next onResume retries the install.
                getSharedPreferences("temp", MODE_PRIVATE).edit().putString("pending_apk_path", apkFile.getAbsolutePath()).apply();
                return;
            }
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri apkUri;

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.fromFile(apkFile);
            }

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // resolveActivity returns null when no installed activity accepts the intent.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
                Toast.makeText(this, "正在安装 " + apkFile.getName(), Toast.LENGTH_SHORT).show();
            } else {
                Intent installerIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                installerIntent.setData(apkUri);
                installerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (installerIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(installerIntent);
                    Toast.makeText(this, "正在安装 " + apkFile.getName(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "系统不支持安装APK", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "安装失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("WenjianGuanLiZiActivity", "安装APK失败", e);
        }
    }

    /**
     * Builds a full-screen transparent dialog from caidan_file for a single entry. Each item
     * passes a fixed label to onMenuAction and then closes the dialog. The labels must match
     * onMenuAction's case strings exactly, emoji included, or the click does nothing.
     */
    public static void showFileMenu(WenjianGuanLiZiActivity activity, File file) {
        View menuView = activity.getLayoutInflater().inflate(R.layout.caidan_file, null);

        // 批量获取所有View
        View overlayBackground = menuView.findViewById(R.id.overlay_background);
        TextView tvOpen = menuView.findViewById(R.id.menu_open);
        TextView tvInstall = menuView.findViewById(R.id.menu_install);
        TextView tvCopy = menuView.findViewById(R.id.menu_copy);
        TextView tvCut = menuView.findViewById(R.id.menu_cut);
        TextView tvRename = menuView.findViewById(R.id.menu_rename);
        TextView tvPaste = menuView.findViewById(R.id.menu_paste);
        TextView tvDelete = menuView.findViewById(R.id.menu_delete);
        TextView tvCancel = menuView.findViewById(R.id.menu_cancel);

        // 处理APK安装选项的显示
        if (file.getName().toLowerCase().endsWith(".apk")) {
            tvInstall.setVisibility(View.VISIBLE);
        } else {
            tvInstall.setVisibility(View.GONE);
        }

        // 设置粘贴功能的显示和文本
        if (file.isDirectory() && activity.clipboardFile != null) {
            tvPaste.setVisibility(View.VISIBLE);
            tvPaste.setText(activity.isCut ? "✂️ 粘贴" : "📄 粘贴");
        } else {
            tvPaste.setVisibility(View.GONE);
        }

        // 创建Dialog（透明背景）
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.TransparentDialog);
        dialogBuilder.setView(menuView);
        dialogBuilder.setCancelable(true);
        // Stored on the activity so that dismissMenu can close it; a later menu replaces the
        // reference.
        activity.menuDialog = dialogBuilder.create();

        // 设置对话框透明且全屏
        if (activity.menuDialog.getWindow() != null) {
            activity.menuDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            activity.menuDialog.getWindow().setLayout(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
            );
        }

        // 点击背景关闭
        overlayBackground.setOnClickListener(v -> activity.dismissMenu());

        // 设置菜单项点击
        tvOpen.setOnClickListener(v -> {
            activity.onMenuAction(file, "📁 打开");
            activity.dismissMenu();
        });
        
        tvInstall.setOnClickListener(v -> {
            activity.onMenuAction(file, "📱 安装");
            activity.dismissMenu();
        });
        
        tvCopy.setOnClickListener(v -> {
            activity.onMenuAction(file, "📋 复制");
            activity.dismissMenu();
        });
        
        tvCut.setOnClickListener(v -> {
            activity.onMenuAction(file, "✂️ 剪切");
            activity.dismissMenu();
        });
        
        tvRename.setOnClickListener(v -> {
            activity.onMenuAction(file, "✏️ 重命名");
            activity.dismissMenu();
        });
        
        tvPaste.setOnClickListener(v -> {
            activity.onMenuAction(file, "📄 粘贴");
            activity.dismissMenu();
        });
        
        tvDelete.setOnClickListener(v -> {
            activity.onMenuAction(file, "🗑️ 删除");
            activity.dismissMenu();
        });
        
        tvCancel.setOnClickListener(v -> activity.dismissMenu());

        activity.menuDialog.show();

        // 确保对话框显示后也是全屏
        if (activity.menuDialog.getWindow() != null) {
            // The full-screen size is set again after show(), once the dialog's window is set up.
            activity.menuDialog.getWindow().setLayout(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT
            );
        }

        // 设置焦点到第一个选项
        tvOpen.requestFocus();
    }

    /**
     * 关闭菜单
     */
    public final void dismissMenu() {
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
            menuDialog = null;
        }
    }

    /**
     * 处理菜单项点击
     */
    public final void onMenuAction(File file, String action) {
        switch (action) {
            case "📁 打开":
                // Opening a folder navigates into it; any other entry goes to openFile.
                if (file.isDirectory()) {
                    currentDir = file;
                    scanAllFiles();
                } else {
                    openFile(file);
                }
                break;
            case "📱 安装":
                installApk(file);
                break;
            case "✏️ 重命名":
                // 使用自定义标题
                AlertDialog.Builder renameBuilder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog);
                // 创建自定义标题视图
                TextView customTitle = new TextView(this);
                customTitle.setText("重命名");
                customTitle.setTextSize(20);
                customTitle.setTextColor(getResources().getColor(android.R.color.white)); // 白色字体
                customTitle.setPadding((int) getResources().getDimension(R.dimen.vs_20), (int) getResources().getDimension(R.dimen.vs_20), (int) getResources().getDimension(R.dimen.vs_20), (int) getResources().getDimension(R.dimen.vs_10));
                customTitle.setGravity(Gravity.CENTER); // 居中对齐
                renameBuilder.setCustomTitle(customTitle); // 使用自定义标题

                // 创建输入框
                EditText input = new EditText(this);
                input.setText(file.getName());
                input.setSelection(file.getName().length());
                input.setSingleLine(true);
                // 设置输入框样式
                input.setTextColor(getResources().getColor(android.R.color.white)); // 白色字体
                input.setHintTextColor(getResources().getColor(android.R.color.darker_gray)); // 灰色提示
                input.setBackgroundResource(R.drawable.shape_setting_model_focus10); // 设置背景
                input.setPadding((int) getResources().getDimension(R.dimen.vs_15), (int) getResources().getDimension(R.dimen.vs_15), (int) getResources().getDimension(R.dimen.vs_15), (int) getResources().getDimension(R.dimen.vs_15)); // 设置内边距

                // 创建容器来控制布局
                FrameLayout container = new FrameLayout(this);
                container.setBackgroundColor(getResources().getColor(R.color.black));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.leftMargin = (int) getResources().getDimension(R.dimen.vs_20);
                params.rightMargin = (int) getResources().getDimension(R.dimen.vs_20);
                params.topMargin = (int) getResources().getDimension(R.dimen.vs_10);
                params.bottomMargin = (int) getResources().getDimension(R.dimen.vs_20);
                input.setLayoutParams(params);
                container.addView(input);

                renameBuilder.setView(container);
                renameBuilder.setPositiveButton("确定", (dialog, which) -> {
                    String newName = input.getText().toString();
                    // Empty input is ignored without a message. The new File keeps the same parent
                    // directory, and a false result from renameTo shows the failure toast.
                    if (!newName.isEmpty()) {
                        File newFile = new File(file.getParentFile(), newName);
                        if (file.renameTo(newFile)) {
                            Toast.makeText(this, "重命名成功", Toast.LENGTH_SHORT).show();
                            scanAllFiles();
                        } else {
                            Toast.makeText(this, "重命名失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                renameBuilder.setNegativeButton("取消", (dialog, which) -> {
                    dialog.cancel();
                });
                AlertDialog renameDialog = renameBuilder.create();
                renameDialog.show();
                input.requestFocus();
                if (renameDialog.getWindow() != null) {
                    // Keeps the soft keyboard open so the name can be typed right away.
                    renameDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                break;
            case "📋 复制":
                // Only the reference is stored. Nothing is read until paste, so the source's state
                // at paste time is what gets copied.
                clipboardFile = file;
                isCut = false;
                updatePasteButton();
                Toast.makeText(this, "已复制: " + file.getName(), Toast.LENGTH_SHORT).show();
                break;
            case "✂️ 剪切":
                clipboardFile = file;
                isCut = true;
                updatePasteButton();
                Toast.makeText(this, "已剪切: " + file.getName(), Toast.LENGTH_SHORT).show();
                break;
            case "🗑️ 删除":
                AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(this);
                deleteBuilder.setTitle("确认删除");
                deleteBuilder.setMessage("确定要删除 \"" + file.getName() + "\" 吗？");
                deleteBuilder.setIcon(R.drawable.icon_delete); // 设置删除图标
                deleteBuilder.setPositiveButton("删除", (dialog, which) -> {
                    // deleteRecursive also removes a folder's contents, and returns false on the
                    // first entry it cannot delete.
                    if (deleteRecursive(file)) {
                        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                        scanAllFiles();
                    } else {
                        Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });
                deleteBuilder.setNegativeButton("取消", null);
                deleteBuilder.show();
                break;
            case "📄 粘贴":
                // 调用粘贴方法
                currentDir = file;
                scanAllFiles();
                pasteFile();
                break;
        }
    }

    /**
     * Binds the shared currentFiles list into grid cells. A click opens a folder or file; a long
     * press or the MENU key opens the file menu.
     */
    public final class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<File> files;

        public FileAdapter(ArrayList<File> files) {
            // Keeps the caller's list itself, not a copy, so changes made to currentFiles show up
            // after a notify.
            this.files = files;
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_file, parent, false);
            return new FileViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates FileViewHolder instances.
            FileViewHolder folderHolder = (FileViewHolder) holder;
            File file = files.get(position);

            ImageView imageView = folderHolder.icon;
            // 重置颜色过滤器
            imageView.clearColorFilter();
            // 检查是否是当前目录的上级目录
            if (file.equals(WenjianGuanLiZiActivity.this.currentDir.getParentFile())) {
                // 显示黄色箭头和"返回上级目录"文字
                imageView.setImageResource(R.drawable.ic_back);
                // 设置颜色为黄色
                imageView.setColorFilter(WenjianGuanLiZiActivity.this.getResources().getColor(R.color.color_FFB800));

                // 设置文件名为"返回上级目录"
                folderHolder.nameView.setText("⬆️ 返回上级目录");
                // 设置文本颜色为黄色
                folderHolder.nameView.setTextColor(WenjianGuanLiZiActivity.this.getResources().getColor(R.color.color_FFB800));

            } else {
                // 正常文件或文件夹的显示逻辑
                // 设置文本颜色 - 根据主题自适应
                int textColor = WenjianGuanLiZiActivity.this.darkMode ? R.color.apple_text_primary_dark : R.color.apple_text_primary;
                folderHolder.nameView.setTextColor(WenjianGuanLiZiActivity.this.getResources().getColorStateList(textColor));

                // 设置文件名
                String fileName = file.getName();
                folderHolder.nameView.setText(fileName);

                // 启用跑马灯效果：当文本长度超过15时启用
                if (fileName.length() > 15) {
                    folderHolder.nameView.setSelected(true);
                } else {
                    folderHolder.nameView.setSelected(false);
                }

                // 设置图标
                if (file.isDirectory()) {
                    imageView.setImageResource(R.drawable.ic_folder1);
                } else if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".gif")) {
                    imageView.setImageResource(R.drawable.ic_image);
                } else if (fileName.toLowerCase().endsWith(".mp4") || fileName.toLowerCase().endsWith(".mkv") || fileName.toLowerCase().endsWith(".avi")) {
                    imageView.setImageResource(R.drawable.ic_video);
                } else if (fileName.toLowerCase().endsWith(".apk")) {
                    imageView.setImageResource(R.drawable.ic_apk);
                } else {
                    imageView.setImageResource(R.drawable.ic_file1);
                }
            }

            // 设置点击事件
            folderHolder.itemView.setOnClickListener(v -> {
                if (file.isDirectory()) {
                    WenjianGuanLiZiActivity.this.currentDir = file;
                    WenjianGuanLiZiActivity.this.scanAllFiles();
                } else {
                    WenjianGuanLiZiActivity.this.openFile(file);
                }
            });

            // 添加长按事件
            folderHolder.itemView.setOnLongClickListener(v -> {
                // 显示菜单
                WenjianGuanLiZiActivity.showFileMenu(WenjianGuanLiZiActivity.this, file);
                return true;
            });

            // 添加OnKeyListener，当按下菜单键（KEYCODE_MENU）时也显示菜单
            folderHolder.itemView.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 显示菜单
                    WenjianGuanLiZiActivity.showFileMenu(WenjianGuanLiZiActivity.this, file);
                    return true;
                }
                return false;
            });

            // 未启用的项目缩小显示
            folderHolder.itemView.post(() -> {
                if (!folderHolder.itemView.isEnabled()) {
                    folderHolder.itemView.setScaleX(0.9f);
                    folderHolder.itemView.setScaleY(0.9f);
                }
            });
        }

        @Override
        public final int getItemCount() {
            return files.size();
        }

        /**
         * 文件ViewHolder - 实现焦点高亮效果
         */
        public final class FileViewHolder extends RecyclerView.ViewHolder {

            public final ImageView icon;
            public final TextView nameView;

            public FileViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.icon);
                nameView = itemView.findViewById(R.id.name);

                // 焦点监听 - 添加动画效果和黄色字体变化 + 跑马灯效果
                itemView.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        // 获得焦点 - 平滑放大动画
                        AnimatorSet animatorSet = new AnimatorSet();

                        // 添加平滑的缩放动画 (1.0f -> 1.08f)
                        android.animation.ObjectAnimator scaleUpX = android.animation.ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.08f);
                        android.animation.ObjectAnimator scaleUpY = android.animation.ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.08f);

                        // 设置插值器为减速插值器，让动画更平滑
                        android.view.animation.DecelerateInterpolator decelerateInterpolator = new android.view.animation.DecelerateInterpolator();
                        scaleUpX.setInterpolator(decelerateInterpolator);
                        scaleUpY.setInterpolator(decelerateInterpolator);

                        animatorSet.playTogether(scaleUpX, scaleUpY);
                        animatorSet.setDuration(200);
                        animatorSet.start();

                        // 设置黄色字体（主题字体颜色）
                        nameView.setTextColor(0xFFFFFF00);  // 黄色

                        // 启用跑马灯效果
                        nameView.setSelected(true);

                    } else {
                        // 失去焦点 - 平滑恢复动画
                        AnimatorSet animatorSet = new AnimatorSet();

                        // 添加平滑的缩放动画 (1.08f -> 1.0f)
                        android.animation.ObjectAnimator scaleDownX = android.animation.ObjectAnimator.ofFloat(v, "scaleX", 1.08f, 1.0f);
                        android.animation.ObjectAnimator scaleDownY = android.animation.ObjectAnimator.ofFloat(v, "scaleY", 1.08f, 1.0f);

                        // 设置插值器为加速插值器，让动画更平滑
                        android.view.animation.AccelerateInterpolator accelerateInterpolator = new android.view.animation.AccelerateInterpolator();
                        scaleDownX.setInterpolator(accelerateInterpolator);
                        scaleDownY.setInterpolator(accelerateInterpolator);

                        animatorSet.playTogether(scaleDownX, scaleDownY);
                        animatorSet.setDuration(200);
                        animatorSet.start();

                        // 恢复默认字体颜色（根据主题）
                        int textColor = darkMode ? R.color.apple_text_primary_dark : R.color.apple_text_primary;
                        nameView.setTextColor(WenjianGuanLiZiActivity.this.getResources().getColorStateList(textColor));

                        // 停止跑马灯效果
                        nameView.setSelected(false);
                    }
                });

                // 为 TextView 添加焦点监听器，处理文本滚动
                nameView.setOnFocusChangeListener((v, hasFocus) -> {
                    // Keeps the marquee running while the name view itself has focus.
                    TextView textView = (TextView) v;
                    if (hasFocus) {
                        // 获得焦点时确保文本滚动
                        textView.setSelected(true);
                    } else {
                        // 失去焦点时停止滚动
                        textView.setSelected(false);
                    }
                });
            }
        }

    }

    /**
     * 设备挂载/卸载广播接收器
     */
    public final class MediaMountReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // 当有设备被挂载或卸载时，重新扫描当前目录
            scanAllFiles();
        }
    }}
