package androidx.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list of search words (history and hot words) in SosoActivity: one focusable text per
 * word; g sets the words, h holds them.
 */
public class SearchWordAdapter extends RecyclerView.Adapter<SearchWordAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(SearchWordAdapter adapter, View view, int position);
    }

    public List<String> h = new ArrayList<>();
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Replaces the words; empty words are left out. */
    public void g(List<String> data) {
        h = new ArrayList<>();
        if (data != null) {
            for (String word : data) {
                if (word != null && !word.trim().isEmpty()) {
                    h.add(word);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_word_adapter_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.word.setText(h.get(position));
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0 && pos < h.size()) {
                listener.onItemClick(SearchWordAdapter.this, v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return h.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView word;

        public Holder(View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.tvSearchWord);
        }
    }
}
