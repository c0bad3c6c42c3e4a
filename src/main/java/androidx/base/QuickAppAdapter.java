package androidx.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.home.bean.RenewBean;

import java.util.List;

/**
 * Grid adapter of the quick apps (KuaiYingYongActivity, QingYingYongActivity; R8 name dq0): icon
 * (URL image, or an emoji text) over the name. It shows the caller's list itself.
 */
public final class QuickAppAdapter extends RecyclerView.Adapter<ht.c> {

    /** Click on a quick app. */
    public interface OnItemClickListener {
        void onItemClick(RenewBean item, int position);
    }

    public final Context context;
    public final List data;
    public OnItemClickListener listener;

    public QuickAppAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final ht.c onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ht.c(xx.makeItem(parent.getContext(), 64));
    }

    @Override
    public final void onBindViewHolder(final ht.c holder, int position) {
        RenewBean bean = (RenewBean) data.get(position);
        String icon = bean.getImgurl();
        holder.icon.setImageDrawable(null);
        if (AppUtils.isNotEmpty(icon) && (icon.startsWith("http") || icon.startsWith("file:") || icon.startsWith("/"))) {
            holder.label.setText(bean.getTitle());
            com.bumptech.glide.a.f(context).l(icon).A(holder.icon);
        } else {
            // A short non-URL icon (an emoji) is shown before the name.
            holder.label.setText(AppUtils.isNotEmpty(icon) ? icon + " " + bean.getTitle() : bean.getTitle());
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (listener != null && pos >= 0 && pos < data.size()) {
                listener.onItemClick((RenewBean) data.get(pos), pos);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return data.size();
    }
}
