package androidx.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.home.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * App grid adapter of MyAppActivity (R8 name ht): an icon over a label per app, focusable for
 * the remote, with a click and a long-click listener.
 */
public final class ht extends RecyclerView.Adapter<ht.c> {

    /** Click on an app. */
    public interface a {
        void a(View view, AppInfo app, int position);
    }

    /** Long click on an app. */
    public interface b {
        boolean a(View view, AppInfo app, int position);
    }

    public final Context context;
    /** The shown apps. */
    public List<AppInfo> h = new ArrayList<>();
    public a onItemClickListener;
    public b onItemLongClickListener;

    public ht(Context context) {
        this.context = context;
    }

    /** Shows the list. */
    public final void g(List<AppInfo> apps) {
        h = apps != null ? apps : new ArrayList<>();
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(a listener) {
        this.onItemClickListener = listener;
    }

    public final void setOnItemLongClickListener(b listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public final c onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c(xx.makeItem(parent.getContext(), 64));
    }

    @Override
    public final void onBindViewHolder(final c holder, int position) {
        final AppInfo app = h.get(position);
        holder.icon.setImageDrawable(app.getIcon());
        holder.label.setText(app.getLabel());
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos >= 0 && pos < h.size()) {
                onItemClickListener.a(v, h.get(pos), pos);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            return onItemLongClickListener != null && pos >= 0 && pos < h.size()
                    && onItemLongClickListener.a(v, h.get(pos), pos);
        });
    }

    @Override
    public final int getItemCount() {
        return h.size();
    }

    public static final class c extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public c(View itemView) {
            super(itemView);
            icon = itemView.findViewWithTag("icon");
            label = itemView.findViewWithTag("label");
        }
    }
}
