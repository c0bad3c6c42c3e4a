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
import com.jalrezo.home.bean.SourceBean;
import com.talrora.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Favourites grid of ShoucangActivity: poster, name and source name of each favourite.
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(CollectAdapter adapter, View view, int position);
    }

    public List<VodCollect> items = new ArrayList<>();
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<VodCollect> data) {
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collect_adapter_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VodCollect item = items.get(position);
        bindVod(holder, item.name, item.sourceKey, item.pic);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0 && pos < items.size()) {
                listener.onItemClick(CollectAdapter.this, v, pos);
            }
        });
    }

    /** Name, source name and poster of one video; HistoryAdapter binds its records the same way. */
    static void bindVod(Holder holder, String name, String sourceKey, String pic) {
        holder.name.setText(name);
        SourceBean source = ApiConfig.get().getSource(sourceKey);
        holder.site.setText(source == null ? "" : source.getName());
        if (!TextUtils.isEmpty(pic)) {
            Glide.with(holder.itemView.getContext()).l(pic.trim()).A(holder.pic);
        } else {
            holder.pic.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView pic;
        public final TextView name;
        public final TextView site;

        public Holder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.tvName);
            site = itemView.findViewById(R.id.tvSite);
        }
    }
}
