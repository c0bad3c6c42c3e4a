package com.jalrezo.home.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.base.ht;
import androidx.base.xx;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;
import com.jalrezo.home.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Plugin market: the local Android plugins that QingYingYongActivity shows first, kept in
 * files/android_plugins.json (entries id, name, target, icon, type, download_url). A plugin opens
 * or is removed; the last tile adds a web plugin by name and address.
 */
public class PluginMarketActivity extends BaseActivity {

    public static final int TYPE_PLUGIN = 0;
    public static final int TYPE_ADD = 1;

    public RecyclerView recyclerView;
    public PluginAdapter adapter;
    public JSONArray plugins = new JSONArray();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_plugin_market;
    }

    @Override
    public final void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rv);
        adapter = new PluginAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setSpanSizeLookup(new PluginMarketSpanLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        plugins = readPlugins();
        adapter.notifyDataSetChanged();
    }

    public final File pluginFile() {
        return new File(getFilesDir(), "android_plugins.json");
    }

    public final JSONArray readPlugins() {
        File file = pluginFile();
        if (!file.exists()) {
            return new JSONArray();
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[(int) file.length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String text = new String(buffer, 0, read, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JSONArray() : new JSONArray(text);
        } catch (Exception e) {
            Log.e("PluginMarketActivity", "读取插件列表失败", e);
            return new JSONArray();
        }
    }

    public final void savePlugins() {
        try (FileOutputStream out = new FileOutputStream(pluginFile())) {
            out.write(plugins.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.e("PluginMarketActivity", "保存插件列表失败", e);
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
        adapter.notifyDataSetChanged();
    }

    public final void openPlugin(JSONObject plugin) {
        String target = plugin.optString("target", "");
        if (target.isEmpty()) {
            target = plugin.optString("download_url", "");
        }
        if (target.isEmpty()) {
            Toast.makeText(this, "插件没有地址", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", target);
        intent.putExtra("title", plugin.optString("name", ""));
        startActivity(intent);
    }

    public final void showPluginMenu(final int index) {
        final JSONObject plugin = plugins.optJSONObject(index);
        if (plugin == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(plugin.optString("name", "插件"))
                .setItems(new String[]{"打开", "删除"}, (dialog, which) -> {
                    if (which == 0) {
                        openPlugin(plugin);
                    } else {
                        plugins.remove(index);
                        savePlugins();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public final void showAddDialog() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        form.setPadding(pad, pad, pad, 0);
        final EditText name = new EditText(this);
        name.setHint("插件名称");
        form.addView(name);
        final EditText url = new EditText(this);
        url.setHint("网址 (http://...)");
        form.addView(url);
        new AlertDialog.Builder(this)
                .setTitle("添加插件")
                .setView(form)
                .setPositiveButton("添加", (dialog, which) -> {
                    String n = name.getText().toString().trim();
                    String u = url.getText().toString().trim();
                    if (n.isEmpty() || !(u.startsWith("http://") || u.startsWith("https://"))) {
                        Toast.makeText(this, "请输入名称和以http开头的网址", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        JSONObject plugin = new JSONObject();
                        plugin.put("id", String.valueOf(System.currentTimeMillis()));
                        plugin.put("name", n);
                        plugin.put("target", u);
                        plugin.put("icon", "🔌");
                        plugin.put("type", "url");
                        plugin.put("download_url", "");
                        plugins.put(plugin);
                        savePlugins();
                    } catch (Exception e) {
                        Log.e("PluginMarketActivity", "添加插件失败", e);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** The plugins, then one "add" tile. */
    public final class PluginAdapter extends RecyclerView.Adapter<ht.c> {
        @Override
        public int getItemViewType(int position) {
            return position < plugins.length() ? TYPE_PLUGIN : TYPE_ADD;
        }

        @Override
        public ht.c onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ht.c(xx.makeItem(parent.getContext(), 56));
        }

        @Override
        public void onBindViewHolder(final ht.c holder, int position) {
            holder.icon.setImageDrawable(null);
            if (getItemViewType(position) == TYPE_ADD) {
                holder.label.setText("＋ 添加插件");
                holder.itemView.setOnClickListener(v -> showAddDialog());
                return;
            }
            JSONObject plugin = plugins.optJSONObject(position);
            String icon = plugin != null ? plugin.optString("icon", "") : "";
            String name = plugin != null ? plugin.optString("name", "插件") : "插件";
            holder.label.setText(icon.startsWith("http") || icon.isEmpty() ? name : icon + " " + name);
            if (icon.startsWith("http")) {
                com.bumptech.glide.a.f(PluginMarketActivity.this).l(icon).A(holder.icon);
            }
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos >= 0 && pos < plugins.length()) {
                    showPluginMenu(pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return plugins.length() + 1;
        }
    }
}
