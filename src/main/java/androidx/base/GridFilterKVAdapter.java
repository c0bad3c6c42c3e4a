package androidx.base;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a category's filter bar in BofangqiActivity: the choices of one filter, the chosen one
 * marked. m sets the choices; a click goes to the item listener.
 */
public final class GridFilterKVAdapter extends RecyclerView.Adapter<GridFilterKVAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(GridFilterKVAdapter adapter, android.view.View view, int position);
    }

    public final List<String> data = new ArrayList<>();
    public String selected;
    public OnItemClickListener listener;

    public GridFilterKVAdapter(String selected) {
        this.selected = selected;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView view) {
            super(view);
            text = view;
        }
    }

    public void m(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setKey(String key) {
        this.selected = key;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        tv.setFocusable(true);
        tv.setBackgroundResource(R.drawable.focus_item_bg);
        return new Holder(tv);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String key = data.get(position);
        holder.text.setText(key);
        holder.text.setTextColor(key.equals(selected) ? 0xFF02F8E1 : Color.WHITE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0) {
                listener.onItemClick(GridFilterKVAdapter.this, v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
