package androidx.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu row of the setting screen: one focusable title per settings page. A click on a title is
 * handed to the item-child click listener with its position.
 */
public class SettingMenuAdapter extends RecyclerView.Adapter<SettingMenuAdapter.Holder> {

    public interface OnItemChildClickListener {
        void onItemChildClick(SettingMenuAdapter adapter, View view, int position);
    }

    public final List<String> items = new ArrayList<>();
    public OnItemChildClickListener childClickListener;

    public void setItems(List<String> titles) {
        items.clear();
        if (titles != null) {
            items.addAll(titles);
        }
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(pad * 2, pad, pad * 2, pad);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setFocusable(true);
        title.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(title);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(this, v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
