package androidx.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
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
import com.jalrezo.home.ui.activity.MyAppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer adapter of MyAppActivity (R8 name xx): the system apps or the built-in functions in
 * the right drawer. A click runs the function or starts the app and closes the drawer.
 */
public final class xx extends RecyclerView.Adapter<ht.c> {

    public final MyAppActivity activity;
    /** The shown items. */
    public List<AppInfo> b = new ArrayList<>();

    public xx(MyAppActivity activity) {
        this.activity = activity;
    }

    /** Shows the list. */
    public final void a(List<AppInfo> items) {
        b = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public final ht.c onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ht.c(makeItem(parent.getContext(), 48));
    }

    @Override
    public final void onBindViewHolder(final ht.c holder, int position) {
        AppInfo app = b.get(position);
        holder.icon.setImageDrawable(app.getIcon());
        holder.label.setText(app.getLabel());
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0 || pos >= b.size()) {
                return;
            }
            AppInfo item = b.get(pos);
            if (MyAppActivity.isBuiltIn(item)) {
                activity.handleFunctionClick(item);
            } else if (item.getPackage_name() != null) {
                AppUtils.k(activity, item.getPackage_name());
            }
            activity.closeDrawer();
        });
    }

    @Override
    public final int getItemCount() {
        return b.size();
    }

    /** A focusable item: icon (tag "icon") over a one-line label (tag "label"). */
    public static View makeItem(Context context, int iconDp) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER);
        int pad = (int) (8 * density);
        item.setPadding(pad, pad, pad, pad);
        item.setFocusable(true);
        item.setClickable(true);
        GradientDrawable focused = new GradientDrawable();
        focused.setColor(0x33FFFFFF);
        focused.setStroke((int) (2 * density), Color.WHITE);
        focused.setCornerRadius(8 * density);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_focused}, focused);
        bg.addState(new int[0], new GradientDrawable());
        item.setBackground(bg);
        item.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(context);
        icon.setTag("icon");
        int size = (int) (iconDp * density);
        item.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setTag("label");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (4 * density);
        item.addView(label, lp);
        return item;
    }
}
