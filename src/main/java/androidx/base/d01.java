package androidx.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.home.bean.MovieSort;
import com.talrora.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tabs of the player home (BofangqiActivity): one focusable tab per category with
 * its name and a filter mark (shown by dl for categories that have filters).
 */
public final class d01 extends RecyclerView.Adapter<d01.Holder> {
    public final List<MovieSort.SortData> data = new ArrayList<>();

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView filter;

        public Holder(LinearLayout view, TextView title, TextView filter) {
            super(view);
            this.title = title;
            this.filter = filter;
        }
    }

    public void setNewData(List<MovieSort.SortData> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public MovieSort.SortData getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    /** The tab views of an item view made by this adapter. */
    public static Holder holderOf(RecyclerView parent, android.view.View itemView) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(itemView);
        return holder instanceof Holder ? (Holder) holder : null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(LinearLayout.HORIZONTAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(pad * 2, pad, pad * 2, pad);
        tab.setFocusable(true);
        tab.setBackgroundResource(R.drawable.focus_item_bg);
        TextView title = new TextView(context);
        title.setTextSize(20);
        title.setTextColor(0xBBFFFFFF);
        tab.addView(title);
        TextView filter = new TextView(context);
        filter.setText(" ▼");
        filter.setTextColor(Color.WHITE);
        filter.setVisibility(android.view.View.GONE);
        tab.addView(filter);
        return new Holder(tab, title, filter);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.title.setText(data.get(position).name);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
