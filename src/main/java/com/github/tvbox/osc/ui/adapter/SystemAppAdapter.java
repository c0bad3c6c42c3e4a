/*
 * Feeds a list of installed apps into an AdapterView. getView inflates item_system_app, or reuses
 * a recycled row through the ViewHolder kept in its tag, then shows the label and loads the icon.
 * loadAppIcon tries the AppInfo's icon object first and then its package name, both through Glide
 * with the same options. With neither, it falls back to the focus_shortcut_plus drawable. getCount
 * and getItem return 0 and null when the list is null.
 */
package com.github.tvbox.osc.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.base.il0;
import androidx.base.jm0;
import androidx.base.yq;

import com.bumptech.glide.a;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.AppInfo;

import java.util.List;

public class SystemAppAdapter extends BaseAdapter {
    private static final String TAG = "SystemAppAdapter";
    private final Context context;
    private final List<AppInfo> systemApps;

    public SystemAppAdapter(Context context, List<AppInfo> systemApps) {
        this.context = context;
        this.systemApps = systemApps;
    }

    private void loadAppIcon(ImageView imageView, AppInfo appInfo) {
        // Does nothing if either the view or the app is missing.
        if (imageView == null || appInfo == null) return;

        // Options are rebuilt on every bind; focus_shortcut_plus is passed twice in the chain and
        // a jm0 is made with 12.
        il0 requestOptions = new il0()
                .e(yq.b)
                .r(true)
                .t(new jm0(12), true)
                .m(R.drawable.focus_shortcut_plus)
                .g(R.drawable.focus_shortcut_plus);

        if (appInfo.getIcon() != null) {
            a.g(context)
                    .b(appInfo.getIcon())
                    .x(requestOptions)
                    .A(imageView);
        } else if (appInfo.getPackage_name() != null) {
            a.g(context)
                    .c(appInfo.getPackage_name())
                    .x(requestOptions)
                    .A(imageView);
        } else {
            // With neither an icon nor a package name the drawable is set directly, skipping
            // Glide.
            imageView.setImageResource(R.drawable.focus_shortcut_plus);
        }
    }

    /**
     * Caches the two child views so findViewById runs once per inflated row.
     */
    public static class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
    }

    @Override
    public int getCount() {
        return systemApps != null ? systemApps.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return systemApps != null ? systemApps.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only rows inflated here carry the ViewHolder tag, which the else branch relies on when
        // it casts getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_system_app, parent, false);

            holder = new ViewHolder();
            holder.ivIcon = convertView.findViewById(R.id.iv_app_icon);
            holder.tvName = convertView.findViewById(R.id.tv_app_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AppInfo appInfo = systemApps.get(position);
        if (appInfo != null) {
            // A null label is shown as empty text.
            holder.tvName.setText(appInfo.getLabel() != null ? appInfo.getLabel() : "");

            loadAppIcon(holder.ivIcon, appInfo);

            // Logs every bind, including recycled rows, with position, label and package name.
            Log.d(TAG, "创建视图 - 位置: " + position +
                    ", 应用: " + appInfo.getLabel() +
                    ", 包名: " + appInfo.getPackage_name());
        }

        return convertView;
    }
}
