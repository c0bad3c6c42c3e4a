package androidx.base;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrezo.home.bean.RenewBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter (R8 name q11) of AppgengxinActivity's "推荐卸载" list: cloud apps that are installed,
 * not by hand. A click asks the system to uninstall the app.
 */
public final class q11 extends RecyclerView.Adapter<as0.c> {

    public List<RenewBean> a;

    public q11(List<RenewBean> items) {
        this.a = items != null ? items : new ArrayList<>();
    }

    /** Replaces the list (the caller notifies). */
    public final void g(List<RenewBean> items) {
        a = items != null ? items : new ArrayList<>();
    }

    /** Drops the package from the list. */
    public final void h(String packageName) {
        Iterator<RenewBean> it = a.iterator();
        while (it.hasNext()) {
            if (packageName.equals(it.next().getBm())) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final as0.c onCreateViewHolder(ViewGroup parent, int viewType) {
        return new as0.c(as0.makeRow(parent.getContext()));
    }

    @Override
    public final void onBindViewHolder(final as0.c holder, int position) {
        RenewBean bean = a.get(position);
        holder.title.setText(bean.getTitle());
        holder.detail.setText(bean.getBm());
        holder.state.setText("卸载");
        holder.icon.setImageDrawable(null);
        try {
            holder.icon.setImageDrawable(holder.itemView.getContext().getPackageManager().getApplicationIcon(bean.getBm()));
        } catch (Exception ignored) {
            // not installed any more
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0 || pos >= a.size()) {
                return;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + a.get(pos).getBm()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(intent);
            } catch (Exception e) {
                Log.e("AppgengxinActivity", "卸载失败", e);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return a.size();
    }
}
