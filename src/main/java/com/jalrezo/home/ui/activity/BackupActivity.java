package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.base.BaseSettingFragment;
import androidx.base.Prefs;
import androidx.base.AccountManager;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Backup and restore of the app's settings (started from the play settings and the system
 * settings page). A backup is a JSON file in the app's "backup" folder holding the Hawk settings
 * and the app's own settings store; the account, init config, site list and ban state are left
 * out (they come from the vendor API), so a restore cannot bring back an older account state.
 * Clicking a backup offers to restore or delete it.
 */
public class BackupActivity extends BaseActivity {

    /** SharedPreferences file of the Hawk settings store. */
    public static final String HAWK_FILE = "Hawk2";
    public static final String[] SKIPPED_KEYS = {AccountManager.KEY_USER_BEAN, AccountManager.KEY_INIT_BEAN, AccountManager.KEY_SITE_BEAN,
            AccountManager.KEY_USER, AccountManager.KEY_PASSWD, "is_banned", "ban_error_notice", "ban_error_time"};

    public LinearLayout backupList;
    public TextView emptyText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_backup;
    }

    @Override
    public final void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        backupList = findViewById(R.id.ll_backup_list);
        emptyText = findViewById(R.id.tv_backup_empty);
        View backupNow = findViewById(R.id.btn_backup_now);
        BaseSettingFragment.highlightOnFocus(backupNow);
        backupNow.setOnClickListener(v -> {
            File file = backup();
            Toast.makeText(this, file != null ? "备份成功：" + file.getName() : "备份失败", Toast.LENGTH_SHORT).show();
            refreshList();
        });
        refreshList();
        backupNow.requestFocus();
    }

    public final File backupDir() {
        File base = getExternalFilesDir(null);
        File dir = new File(base != null ? base : getFilesDir(), "backup");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }

    public final void refreshList() {
        backupList.removeAllViews();
        File[] files = backupDir().listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, (a, b) -> b.getName().compareTo(a.getName()));
        emptyText.setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
        for (File file : files) {
            TextView row = new TextView(this);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            row.setTextSize(16);
            row.setText(file.getName());
            BaseSettingFragment.highlightOnFocus(row);
            row.setOnClickListener(v -> askAction(file));
            backupList.addView(row);
        }
    }

    public final void askAction(File file) {
        new AlertDialog.Builder(this)
                .setTitle(file.getName())
                .setPositiveButton("恢复", (dialog, which) -> {
                    boolean ok = restore(file);
                    Toast.makeText(this, ok ? "恢复成功，重启应用后生效" : "恢复失败", Toast.LENGTH_SHORT).show();
                })
                .setNeutralButton("删除", (dialog, which) -> {
                    file.delete();
                    refreshList();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Writes a new backup file; null when it could not be written. */
    public final File backup() {
        try {
            JSONObject root = new JSONObject();
            root.put(HAWK_FILE, dump(getSharedPreferences(HAWK_FILE, Context.MODE_PRIVATE)));
            root.put(Prefs.FILE, dump(Prefs.d()));
            String name = "backup_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".json";
            File file = new File(backupDir(), name);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(root.toString().getBytes(StandardCharsets.UTF_8));
            }
            return file;
        } catch (Exception e) {
            Log.e("BackupActivity", "备份失败: " + e.getMessage(), e);
            return null;
        }
    }

    /** Puts the values of a backup file back into the stores. */
    public final boolean restore(File file) {
        try {
            byte[] data;
            try (InputStream in = new FileInputStream(file)) {
                data = new byte[(int) file.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
            }
            JSONObject root = new JSONObject(new String(data, StandardCharsets.UTF_8));
            load(root.optJSONObject(HAWK_FILE), getSharedPreferences(HAWK_FILE, Context.MODE_PRIVATE));
            load(root.optJSONObject(Prefs.FILE), Prefs.d());
            return true;
        } catch (IOException | org.json.JSONException e) {
            Log.e("BackupActivity", "恢复失败: " + e.getMessage(), e);
            return false;
        }
    }

    /** Each value as {"t": type, "v": value}, so it comes back with its type. */
    public static JSONObject dump(SharedPreferences prefs) throws org.json.JSONException {
        JSONObject out = new JSONObject();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (Arrays.asList(SKIPPED_KEYS).contains(entry.getKey())) {
                continue;
            }
            Object value = entry.getValue();
            String type;
            if (value instanceof String) {
                type = "s";
            } else if (value instanceof Integer) {
                type = "i";
            } else if (value instanceof Long) {
                type = "l";
            } else if (value instanceof Boolean) {
                type = "b";
            } else if (value instanceof Float) {
                type = "f";
            } else {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("t", type);
            item.put("v", value);
            out.put(entry.getKey(), item);
        }
        return out;
    }

    public static void load(JSONObject values, SharedPreferences prefs) {
        if (values == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (Arrays.asList(SKIPPED_KEYS).contains(key)) {
                continue;
            }
            JSONObject item = values.optJSONObject(key);
            if (item == null) {
                continue;
            }
            switch (item.optString("t")) {
                case "s":
                    editor.putString(key, item.optString("v"));
                    break;
                case "i":
                    editor.putInt(key, item.optInt("v"));
                    break;
                case "l":
                    editor.putLong(key, item.optLong("v"));
                    break;
                case "b":
                    editor.putBoolean(key, item.optBoolean("v"));
                    break;
                case "f":
                    editor.putFloat(key, (float) item.optDouble("v"));
                    break;
                default:
                    break;
            }
        }
        editor.apply();
    }
}
