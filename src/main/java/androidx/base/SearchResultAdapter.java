package androidx.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrezo.home.api.ApiConfig;
import com.jalrezo.home.bean.Movie;
import com.jalrezo.home.bean.SourceBean;
import com.talrora.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of SosoActivity: poster, name, note and the name of the source each video came
 * from; g sets the videos, h holds them.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(SearchResultAdapter adapter, View view, int position);
    }

    public List<Movie.Video> h = new ArrayList<>();
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void g(List<Movie.Video> data) {
        h = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_adapter_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Movie.Video video = h.get(position);
        holder.name.setText(video.name);
        holder.note.setText(video.note == null ? "" : video.note);
        holder.note.setVisibility(TextUtils.isEmpty(video.note) ? View.GONE : View.VISIBLE);
        SourceBean source = ApiConfig.get().getSource(video.sourceKey);
        holder.site.setText(source == null ? "" : source.getName());
        if (!TextUtils.isEmpty(video.pic)) {
            Glide.with(holder.itemView.getContext()).l(video.pic.trim()).A(holder.pic);
        } else {
            holder.pic.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0 && pos < h.size()) {
                listener.onItemClick(SearchResultAdapter.this, v, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return h.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView pic;
        public final TextView name;
        public final TextView note;
        public final TextView site;

        public Holder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.tvName);
            note = itemView.findViewById(R.id.tvNote);
            site = itemView.findViewById(R.id.tvSite);
        }
    }
}
