package androidx.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.home.bean.VodInfo;
import com.talrora.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch history grid of LishijiluActivity: poster, name, source name and last played episode of
 * each record.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(HistoryAdapter adapter, View view, int position);
    }

    public List<VodInfo> items = new ArrayList<>();
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<VodInfo> data) {
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_adapter_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VodInfo item = items.get(position);
        CollectAdapter.bindVod(holder, item.name, item.sourceKey, item.pic);
        holder.note.setText(item.playNote == null ? "" : item.playNote);
        holder.note.setVisibility(TextUtils.isEmpty(item.playNote) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0 && pos < items.size()) {
                listener.onItemClick(HistoryAdapter.this, v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** CollectAdapter's poster, name and source views, plus the last played episode. */
    public static class Holder extends CollectAdapter.Holder {
        public final TextView note;

        public Holder(View itemView) {
            super(itemView);
            note = itemView.findViewById(R.id.tvNote);
        }
    }
}
