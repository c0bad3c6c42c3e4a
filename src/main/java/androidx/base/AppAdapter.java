package androidx.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrezo.home.bean.YecaoApp;

import java.util.ArrayList;
import java.util.List;

/**
 * YecaoKoulingActivity's app row: one focusable card per app with icon, name, version, share code
 * and a download button. A click on the card goes to the item listener, on the button to the
 * download listener.
 */
public final class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(YecaoApp app, int position);
    }

    public interface OnDownloadClickListener {
        void onDownloadClick(YecaoApp app, int position);
    }

    public final List<YecaoApp> apps = new ArrayList<>();
    public OnItemClickListener itemClickListener;
    public OnDownloadClickListener downloadClickListener;

    public void setApps(List<YecaoApp> list) {
        List<YecaoApp> copy = list != null ? new ArrayList<>(list) : new ArrayList<>();
        apps.clear();
        apps.addAll(copy);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnDownloadClickListener(OnDownloadClickListener listener) {
        this.downloadClickListener = listener;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView info;
        public final TextView download;

        public Holder(LinearLayout card, ImageView icon, TextView name, TextView info, TextView download) {
            super(card);
            this.icon = icon;
            this.name = name;
            this.info = info;
            this.download = download;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setLayoutParams(new ViewGroup.LayoutParams((int) (160 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * density);
        card.setPadding(pad, pad, pad, pad);
        card.setFocusable(true);
        card.setOnFocusChangeListener((v, hasFocus) -> v.setBackgroundColor(hasFocus ? 0xFF2196F3 : 0x33FFFFFF));
        card.setBackgroundColor(0x33FFFFFF);

        ImageView icon = new ImageView(context);
        int size = (int) (64 * density);
        card.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setTextColor(Color.WHITE);
        name.setMaxLines(1);
        card.addView(name);
        TextView info = new TextView(context);
        info.setTextColor(0xFFCCCCCC);
        info.setTextSize(12);
        card.addView(info);
        TextView download = new TextView(context);
        download.setText("下载");
        download.setTextColor(Color.WHITE);
        download.setGravity(Gravity.CENTER);
        download.setFocusable(true);
        download.setPadding(pad, pad / 2, pad, pad / 2);
        download.setOnFocusChangeListener((v, hasFocus) -> v.setBackgroundColor(hasFocus ? 0xFF4CAF50 : Color.TRANSPARENT));
        card.addView(download);
        return new Holder(card, icon, name, info, download);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        YecaoApp app = apps.get(position);
        holder.name.setText(app.name);
        StringBuilder info = new StringBuilder();
        if (app.version != null) {
            info.append("v").append(app.version);
        }
        if (app.shareCode != null && !app.shareCode.isEmpty()) {
            if (info.length() > 0) {
                info.append("  ");
            }
            info.append("口令: ").append(app.shareCode);
        }
        holder.info.setText(info.toString());
        if (app.icon != null && !app.icon.isEmpty()) {
            Glide.with(holder.itemView.getContext()).l(app.icon).A(holder.icon);
        } else {
            holder.icon.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (itemClickListener != null && pos >= 0) {
                itemClickListener.onItemClick(apps.get(pos), pos);
            }
        });
        holder.download.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (downloadClickListener != null && pos >= 0) {
                downloadClickListener.onDownloadClick(apps.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
