/*
 * Builds a playback settings screen that reads saved preferences from Hawk, shows them in text
 * views and selection indicators, and writes a new value back to Hawk when an option row is
 * clicked. Simple toggles and pickers go to separate click listener classes, and each of them
 * receives this activity. The screen ratio, player core and home recommendation groups are wired
 * here with lambdas. Each lambda stores an integer index and then calls the matching update
 * method, which shows only the indicator for that index. The screen also adds up the size of the
 * app cache directory when it opens, and can delete that directory on demand.
 */
package com.jalrezo.home.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.base.ApiClickListener;
import androidx.base.DebugClickListener;
import androidx.base.DnsClickListener;
import androidx.base.DohHelper;
import androidx.base.HomeApiClickListener;
import androidx.base.MediaCodecClickListener;
import androidx.base.ParseWebViewClickListener;
import androidx.base.PlayerHelper;
import androidx.base.RenderClickListener;
import androidx.base.SearchViewClickListener;
import androidx.base.ShowPreviewClickListener;
import androidx.base.ViewHelper;

import com.talrora.app.R;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.text.DecimalFormat;

public class PlaySettingsActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Bound in init to show the current value of each setting; they are public, and the listener
     * classes built in init are given this activity.
     */
    public TextView mediaCodecText;
    public TextView parseWebViewText;
    public TextView debugOpenText;
    public TextView renderTypeText;
    /**
     * Assigned near the end of init, after the clear-cache listener that writes to it is
     * registered; the listener reads the field only when clicked, by which time init has finished.
     */
    public TextView cacheSizeText;
    public TextView dnsText;

    public TextView apiText;
    public TextView homeApiText;
    public TextView searchViewText;
    public TextView showPreviewText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_play_settings;//布局
    }

    @Override
    public final void init() {
        // 默认焦点设在首页推荐的豆瓣选项上
        View playerCoreLayout = findViewById(R.id.setting_llHomeRec_douBan_linear);
        // Starts key focus on the first home recommendation row; a missing view is logged instead
        // of causing a crash.
        if (playerCoreLayout != null) {
            playerCoreLayout.requestFocus();
        } else {
            Log.e("PlaySettings", "Cannot find setting_llHomeRec_douBan_linear for focus");
        }

        // The back icon and the title both close the screen; each lookup is null-checked and
        // logged if absent.
        View backButton = findViewById(R.id.iv_back);
        if (backButton != null) {
            backButton.setOnClickListener(view -> finish());
        } else {
            Log.e("PlaySettings", "Cannot find iv_back button");
        }
        View titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setOnClickListener(view -> finish());
        } else {
            Log.e("PlaySettings", "Cannot find tv_title");
        }

        showPreviewText = findViewById(R.id.showPreviewText);
        // show_preview defaults to true, so with nothing stored the enabled label is shown.
        boolean showPreview = Hawk.get("show_preview", true);
        showPreviewText.setText(showPreview ? "开启" : "关闭");

        debugOpenText = findViewById(R.id.tvDebugOpen);
        parseWebViewText = findViewById(R.id.tvParseWebView);
        mediaCodecText = findViewById(R.id.tvMediaCodec);
        renderTypeText = findViewById(R.id.tvRenderType);
        apiText = findViewById(R.id.tvApi);
        homeApiText = findViewById(R.id.tvHomeApi);
        dnsText = findViewById(R.id.tvDns);
        searchViewText = findViewById(R.id.tvSearchView);
        // The codec name is shown as stored, and is empty when nothing has been saved.
        mediaCodecText.setText(Hawk.get("ijk_codec", ""));
        // debug_open defaults to false, so the off label is shown until it is enabled.
        debugOpenText.setText(Hawk.get("debug_open", false) ? "【开】" : "【关】");
        // parse_webview defaults to true, which shows the built-in label; false shows XWalkView.
        parseWebViewText.setText(Hawk.get("parse_webview", true) ? "系统自带" : "XWalkView");
        // The API address is shown as stored, empty when unset.
        apiText.setText(Hawk.get("api_url", ""));
        // The stored doh_url integer, default 0, is used as the key into DohHelper.dohNames to
        // pick the displayed name.
        dnsText.setText(DohHelper.dohNames.get(Hawk.get("doh_url", 0)));
        // search_view 0 (the default) shows the thumbnail label; any other value shows the text
        // list label.
        searchViewText.setText(Hawk.get("search_view", 0) == 0 ? "缩略图" : "文字列表");
        // The label is the name of the home source bean held by the ApiConfig singleton at the
        // moment init runs.
        homeApiText.setText(ApiConfig.get().getHomeSourceBean().getName());
        // Only play_render 1 shows SurfaceView; 0, the default, and any other value show
        // TextureView.
        renderTypeText.setText(Hawk.get("play_render", 0) == 1 ? "SurfaceView" : "TextureView");
        // Debug and parser rows delegate their clicks to listener classes constructed with this
        // activity.
        findViewById(R.id.llDebug).setOnClickListener(new DebugClickListener(this));
        findViewById(R.id.llParseWebVew).setOnClickListener(new ParseWebViewClickListener(this));

        findViewById(R.id.llBackup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts BackupActivity from the clicked view's context.
                Intent i= new Intent(view.getContext(), BackupActivity.class);
                view.getContext().startActivity(i);
            }
        });

        findViewById(R.id.qlhc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteRecursive removes the whole cache tree, including the cache directory
                // itself, and the label is set to "0" without recounting; if there is no cache
                // directory, the label is left as it was.
                File cache = getCacheDir();
                if (cache != null && cache.isDirectory()) {
                    deleteRecursive(cache);
                    cacheSizeText.setText("0"); // 更新UI
                }
            }
        });
        // The remaining single-value settings are also handled by listener classes constructed
        // with this activity.
        findViewById(R.id.llHomeApi).setOnClickListener(new HomeApiClickListener(this));
        findViewById(R.id.llDns).setOnClickListener(new DnsClickListener(this));

        findViewById(R.id.llApi).setOnClickListener(new ApiClickListener(this));

        findViewById(R.id.llMediaCodec).setOnClickListener(new MediaCodecClickListener(this));

        findViewById(R.id.llRender).setOnClickListener(new RenderClickListener(this));

        findViewById(R.id.llSearchView).setOnClickListener(new SearchViewClickListener(this));

        findViewById(R.id.showPreview).setOnClickListener(new ShowPreviewClickListener(this));

        // 播放画面比例选择功能
        int scaleType = Hawk.get("play_scale", 0);
        Log.d("PlaySettings", "Current play scale: " + scaleType);
        // Scale indexes 0 to 5 map to default, 16:9, 4:3, fill, original and crop, and only the
        // indicator for the stored index is made visible. Each ViewHelper.setVisibilities call
        // takes two id and visibility pairs, so three calls cover the six indicators. A stored
        // value outside 0 to 5 matches no case, so the indicators keep the visibility set in the
        // layout.
        switch (scaleType) {
            case 1:
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_default_linear, View.GONE,
                        R.id.iv_setting_playeratio_16_9_linear, View.VISIBLE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_4_3_linear, View.GONE,
                        R.id.iv_setting_playeratio_tianchong_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_yuanshi_linear, View.GONE,
                        R.id.iv_setting_playeratio_caijian_linear, View.GONE);
                break;

            case 2:
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_default_linear, View.GONE,
                        R.id.iv_setting_playeratio_16_9_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_4_3_linear, View.VISIBLE,
                        R.id.iv_setting_playeratio_tianchong_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_yuanshi_linear, View.GONE,
                        R.id.iv_setting_playeratio_caijian_linear, View.GONE);
                break;

            case 3:
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_default_linear, View.GONE,
                        R.id.iv_setting_playeratio_16_9_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_4_3_linear, View.GONE,
                        R.id.iv_setting_playeratio_tianchong_linear, View.VISIBLE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_yuanshi_linear, View.GONE,
                        R.id.iv_setting_playeratio_caijian_linear, View.GONE);
                break;

            case 4:
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_default_linear, View.GONE,
                        R.id.iv_setting_playeratio_16_9_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_4_3_linear, View.GONE,
                        R.id.iv_setting_playeratio_tianchong_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_yuanshi_linear, View.VISIBLE,
                        R.id.iv_setting_playeratio_caijian_linear, View.GONE);
                break;

            case 5:
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_default_linear, View.GONE,
                        R.id.iv_setting_playeratio_16_9_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_4_3_linear, View.GONE,
                        R.id.iv_setting_playeratio_tianchong_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_yuanshi_linear, View.GONE,
                        R.id.iv_setting_playeratio_caijian_linear, View.VISIBLE);
                break;

            case 0:
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_default_linear, View.VISIBLE,
                        R.id.iv_setting_playeratio_16_9_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_4_3_linear, View.GONE,
                        R.id.iv_setting_playeratio_tianchong_linear, View.GONE);
                ViewHelper.setVisibilities(this, R.id.iv_setting_playeratio_yuanshi_linear, View.GONE,
                        R.id.iv_setting_playeratio_caijian_linear, View.GONE);
                break;
        }

        // 获取所有画面比例选择项的布局
        View defaultLayout = findViewById(R.id.setting_playeratio_default_linear);
        // These are the clickable rows; the iv_ prefixed views set above are their selection
        // indicators.
        View ratio16_9Layout = findViewById(R.id.setting_playeratio_16_9_linear);
        View ratio4_3Layout = findViewById(R.id.setting_playeratio_4_3_linear);
        View tianchongLayout = findViewById(R.id.setting_playeratio_tianchong_linear);
        View yuanshiLayout = findViewById(R.id.setting_playeratio_yuanshi_linear);
        View caijianLayout = findViewById(R.id.setting_playeratio_caijian_linear);

        // 添加日志以确认找到所有布局
        if (defaultLayout == null) Log.e("PlaySettings", "Cannot find setting_playeratio_default_linear");
        if (ratio16_9Layout == null) Log.e("PlaySettings", "Cannot find setting_playeratio_16_9_linear");
        if (ratio4_3Layout == null) Log.e("PlaySettings", "Cannot find setting_playeratio_4_3_linear");
        if (tianchongLayout == null) Log.e("PlaySettings", "Cannot find setting_playeratio_tianchong_linear");
        if (yuanshiLayout == null) Log.e("PlaySettings", "Cannot find setting_playeratio_yuanshi_linear");
        if (caijianLayout == null) Log.e("PlaySettings", "Cannot find setting_playeratio_caijian_linear");

        // 默认比例
        if (defaultLayout != null) {
            // Each row saves its index under play_scale before refreshing the indicators, so the
            // stored value and the display stay in step; a row that is not found gets no listener.
            defaultLayout.setOnClickListener(view -> {
                Log.d("PlaySettings", "Default ratio selected");
                Hawk.put("play_scale", 0);
                updateRatioSelection(0);
            });
        }

        // 16:9比例
        if (ratio16_9Layout != null) {
            ratio16_9Layout.setOnClickListener(view -> {
                Log.d("PlaySettings", "16:9 ratio selected");
                Hawk.put("play_scale", 1);
                updateRatioSelection(1);
            });
        }

        // 4:3比例
        if (ratio4_3Layout != null) {
            ratio4_3Layout.setOnClickListener(view -> {
                Log.d("PlaySettings", "4:3 ratio selected");
                Hawk.put("play_scale", 2);
                updateRatioSelection(2);
            });
        }

        // 填充比例
        if (tianchongLayout != null) {
            tianchongLayout.setOnClickListener(view -> {
                Log.d("PlaySettings", "Fill ratio selected");
                Hawk.put("play_scale", 3);
                updateRatioSelection(3);
            });
        }

        // 原始比例
        if (yuanshiLayout != null) {
            yuanshiLayout.setOnClickListener(view -> {
                Log.d("PlaySettings", "Original ratio selected");
                Hawk.put("play_scale", 4);
                updateRatioSelection(4);
            });
        }

        // 裁剪比例
        if (caijianLayout != null) {
            caijianLayout.setOnClickListener(view -> {
                Log.d("PlaySettings", "Crop ratio selected");
                Hawk.put("play_scale", 5);
                updateRatioSelection(5);
            });
        }

        // 播放器内核选择功能
        int playType = Hawk.get("play_type", 2);
        // play_type defaults to 2. A stored 2 calls PlayerHelper.selectCore(0) and a stored 1
        // calls selectCore(1), so the stored type and the argument are different numbers; 0 and
        // any other value make no call.
        Log.d("PlaySettings", "Current play core: " + playType);
        if (playType == 2) {
            PlayerHelper.selectCore(0);
        } else if (playType == 1) {
            PlayerHelper.selectCore(1);
        }
        // Unlike the ratio switch, default shares the case 2 branch, so any unknown stored type
        // shows the third (ExoPlayer) indicator; for example, a stored 7 shows only that one.
        switch (playType) {
            case 1:
                ViewHelper.setVisibilities(this, R.id.iv_setting_playercore_system_linear, View.GONE,
                        R.id.iv_setting_playercore_ijk_linear, View.VISIBLE);
                findViewById(R.id.iv_setting_playercore_exo_linear).setVisibility(View.GONE);
                break;

            case 2:
            default:
                ViewHelper.setVisibilities(this, R.id.iv_setting_playercore_system_linear, View.GONE,
                        R.id.iv_setting_playercore_ijk_linear, View.GONE);
                findViewById(R.id.iv_setting_playercore_exo_linear).setVisibility(View.VISIBLE);
                break;

            case 0:
                ViewHelper.setVisibilities(this, R.id.iv_setting_playercore_system_linear, View.VISIBLE,
                        R.id.iv_setting_playercore_ijk_linear, View.GONE);
                findViewById(R.id.iv_setting_playercore_exo_linear).setVisibility(View.GONE);
                break;
        }

        // 获取播放器内核选择项布局
        View systemCoreLayout = findViewById(R.id.setting_playercore_system_linear);
        View ijkCoreLayout = findViewById(R.id.setting_playercore_ijk_linear);
        View exoCoreLayout = findViewById(R.id.setting_playercore_exo_linear);

        // 添加日志以调试内核布局查找
        if (systemCoreLayout == null) Log.e("PlaySettings", "Cannot find setting_playercore_system_linear");
        if (ijkCoreLayout == null) Log.e("PlaySettings", "Cannot find setting_playercore_ijk_linear");
        if (exoCoreLayout == null) Log.e("PlaySettings", "Cannot find setting_playercore_exo_linear");

        // 系统播放器
        if (systemCoreLayout != null) {
            // Core rows store play_type 0, 1 or 2 and then refresh the three indicators through
            // updateCoreSelection.
            systemCoreLayout.setOnClickListener(view -> {
                Log.d("PlaySettings", "System player core selected");
                Hawk.put("play_type", 0);
                updateCoreSelection(0);
            });
        }

        // IJK播放器
        if (ijkCoreLayout != null) {
            ijkCoreLayout.setOnClickListener(view -> {
                Log.d("PlaySettings", "IJK player core selected");
                Hawk.put("play_type", 1);
                updateCoreSelection(1);
            });
        }

        // ExoPlayer播放器
        if (exoCoreLayout != null) {
            exoCoreLayout.setOnClickListener(view -> {
                Log.d("PlaySettings", "ExoPlayer core selected");
                Hawk.put("play_type", 2);
                updateCoreSelection(2);
            });

        }

        int homeRec = Hawk.get("home_rec", 1); // 默认选择“高分推荐”
        // home_rec 0, 1 and 2 each show one of three indicators; any other value matches no case
        // and leaves the layout's visibility.
        switch (homeRec) {
            case 0: // 豆瓣热播
                ViewHelper.setVisibilities(this, R.id.iv_setting_llHomeRec_douBan_linear, View.VISIBLE,
                        R.id.iv_setting_llHomeRec_recommend_linear, View.GONE);
                findViewById(R.id.iv_setting_llHomeRec_history_linear).setVisibility(View.GONE);
                break;
            case 1: // 高分推荐
                ViewHelper.setVisibilities(this, R.id.iv_setting_llHomeRec_douBan_linear, View.GONE,
                        R.id.iv_setting_llHomeRec_recommend_linear, View.VISIBLE);
                findViewById(R.id.iv_setting_llHomeRec_history_linear).setVisibility(View.GONE);
                break;
            case 2: // 历史记录
                ViewHelper.setVisibilities(this, R.id.iv_setting_llHomeRec_douBan_linear, View.GONE,
                        R.id.iv_setting_llHomeRec_recommend_linear, View.GONE);
                findViewById(R.id.iv_setting_llHomeRec_history_linear).setVisibility(View.VISIBLE);
                break;
        }

        // Each row saves its index under home_rec and then refreshes the three indicators to
        // match.
        findViewById(R.id.setting_llHomeRec_douBan_linear).setOnClickListener(view -> {
            Hawk.put("home_rec", 0);
            updateHomeRecSelection(0);
        });
        findViewById(R.id.setting_llHomeRec_recommend_linear).setOnClickListener(view -> {
            Hawk.put("home_rec", 1);
            updateHomeRecSelection(1);
        });
        findViewById(R.id.setting_llHomeRec_history_linear).setOnClickListener(view -> {
            Hawk.put("home_rec", 2);
            updateHomeRecSelection(2);
        });

        // 缓存大小统计
        // 初始化总缓存大小
        cacheSizeText = findViewById(R.id.tvParseWebViewData);
        File cacheDir = getCacheDir(); // 目标是/cache目录
        // Adds up the lengths of the files under the cache directory through folderSize. An empty
        // directory gives 0, which formatSize shows as "0". If cacheDir is not a directory, the
        // label keeps its layout text.
        long totalSize = 0;

        if (cacheDir != null && cacheDir.isDirectory()) {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Subdirectories are walked so that nested cache files add to this total.
                    totalSize += folderSize(file);
                }
            }
            String sizeText = formatSize(totalSize); // 格式化为人类可读单位
            Log.d("Cache", "Total Cache Size: " + sizeText);
            cacheSizeText.setText(sizeText); // 更新UI
        }

    }

    /**
     * Shows only the indicator whose index equals position; a value outside 0 to 2 hides all
     * three.
     */
    public final void updateHomeRecSelection(int position) {
        findViewById(R.id.iv_setting_llHomeRec_douBan_linear).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_setting_llHomeRec_recommend_linear).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_setting_llHomeRec_history_linear).setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rule for the three core indicators: only coreType's indicator is visible, a missing
     * indicator is skipped by its null check, and a value outside 0 to 2 hides all of them.
     */
    public final void updateCoreSelection(int coreType) {
        Log.d("PlaySettings", "Updating core selection to: " + coreType);
        // 更新选择指示器显示状态
        View systemIndicator = findViewById(R.id.iv_setting_playercore_system_linear);
        View ijkIndicator = findViewById(R.id.iv_setting_playercore_ijk_linear);
        View exoIndicator = findViewById(R.id.iv_setting_playercore_exo_linear);

        if (systemIndicator != null) systemIndicator.setVisibility(coreType == 0 ? View.VISIBLE : View.GONE);
        if (ijkIndicator != null) ijkIndicator.setVisibility(coreType == 1 ? View.VISIBLE : View.GONE);
        if (exoIndicator != null) exoIndicator.setVisibility(coreType == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same rule for the six ratio indicators; ratioType outside 0 to 5 hides every one of them.
     */
    public final void updateRatioSelection(int ratioType) {
        Log.d("PlaySettings", "Updating ratio selection to: " + ratioType);
        // 更新选择指示器显示状态
        View defaultIndicator = findViewById(R.id.iv_setting_playeratio_default_linear);
        View ratio16_9Indicator = findViewById(R.id.iv_setting_playeratio_16_9_linear);
        View ratio4_3Indicator = findViewById(R.id.iv_setting_playeratio_4_3_linear);
        View tianchongIndicator = findViewById(R.id.iv_setting_playeratio_tianchong_linear);
        View yuanshiIndicator = findViewById(R.id.iv_setting_playeratio_yuanshi_linear);
        View caijianIndicator = findViewById(R.id.iv_setting_playeratio_caijian_linear);

        if (defaultIndicator != null) defaultIndicator.setVisibility(ratioType == 0 ? View.VISIBLE : View.GONE);
        if (ratio16_9Indicator != null) ratio16_9Indicator.setVisibility(ratioType == 1 ? View.VISIBLE : View.GONE);
        if (ratio4_3Indicator != null) ratio4_3Indicator.setVisibility(ratioType == 2 ? View.VISIBLE : View.GONE);
        if (tianchongIndicator != null) tianchongIndicator.setVisibility(ratioType == 3 ? View.VISIBLE : View.GONE);
        if (yuanshiIndicator != null) yuanshiIndicator.setVisibility(ratioType == 4 ? View.VISIBLE : View.GONE);
        if (caijianIndicator != null) caijianIndicator.setVisibility(ratioType == 5 ? View.VISIBLE : View.GONE);
    }

    /**
     * Zero or negative sizes return "0" before the logarithm, which would otherwise be undefined
     * for them.
     */
    public final String formatSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is the floor of the logarithm to base 1024 and picks the unit: 1536 gives
        // about 1.06, so 1 and KB; 1023 gives about 0.999, so 0 and B.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The pattern keeps at most one decimal and groups thousands: 1536 becomes 1536/1024 =
        // 1.5, so "1.5 KB"; 1048576 becomes "1 MB"; in an English locale 1023 becomes "1,023 B".
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Returns a plain file's length, or the recursive sum of a directory's children; if listFiles
     * returns null, as it does on an I/O error, that directory counts as 0.
     */
    private static long folderSize(File file) {
        if (!file.isDirectory()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    /**
     * Deletes children before their parent because File.delete removes a directory only when it is
     * empty; the boolean result of delete is not checked, and a null path does nothing.
     */
    public static void deleteRecursive(File path) {
        if (path != null && path.isDirectory()) {
            String[] children = path.list();
            if (children != null) {
                for (String child : children) {
                    deleteRecursive(new File(path, child));
                }
            }
        }
        if (path != null) {
            path.delete(); // 删除文件或空目录
        }
    }
}
