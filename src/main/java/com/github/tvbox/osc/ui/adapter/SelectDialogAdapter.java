/*
 * Backs a single-choice dialog list. setData copies the items and the checked index into the
 * adapter's own list. Each bound row shows the text that SelectDialogInterface.getDisplay gives,
 * with a "√ " prefix on the checked row. A click moves the check and reports the item and position
 * to SelectDialogInterface.click. Item count and binding read this private copy, not the list held
 * by ListAdapter, so rows change only through setData.
 */
package com.github.tvbox.osc.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDialogAdapter<T> extends ListAdapter<T, SelectDialogAdapter.SelectViewHolder> {

    /**
     * Private copy of the items; setData clears and refills it rather than replacing the list
     * object.
     */
    private ArrayList<T> data = new ArrayList<>();
    /**
     * Index of the checked row, 0 until setData sets it.
     */
    private int select = 0;
    private SelectDialogInterface<T> dialogInterface;

    public SelectDialogAdapter(SelectDialogInterface<T> dialogInterface, DiffUtil.ItemCallback<T> itemCallback) {
        super(itemCallback);
        this.dialogInterface = dialogInterface;
    }

    /**
     * Matches String items by equals both for identity and for contents.
     */
    public static DiffUtil.ItemCallback<String> stringDiff = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    public void setData(List<T> data, int select) {
        this.data.clear();
        this.data.addAll(data);
        this.select = select;
        // The items bypass ListAdapter's submitList, so no diff runs and every row is rebound
        // here.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder,@SuppressLint("RecyclerView") int position) {
        T item = data.get(position);
        String name = dialogInterface.getDisplay(item);
        if (position == select)
            name = "√ " + name;
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        tvName.setText(name);
        // Focusability is only turned on here; the else branch clears the selected state alone.
        if (position == select) {
            tvName.setSelected(true);
            tvName.setFocusable(true);
            tvName.setFocusableInTouchMode(true);
        }
        else
            tvName.setSelected(false);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was bound; clicking the checked row
                // does nothing.
                if (position == select)
                    return;
                // The old row is redrawn before select changes so its check mark goes away. For
                // example, with select 2 and a click on row 5, rows 2 and 5 rebind and only row 5
                // then shows "√ ".
                notifyItemChanged(select);
                select = position;
                notifyItemChanged(select);
                dialogInterface.click(item, position);
            }
        });
    }

    @NonNull
    @Override
    public SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_select, parent, false);
        return new SelectViewHolder(itemView);
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface SelectDialogInterface<T>{
        String getDisplay(T t);
        void click(T value, int pos);
    }

    @SuppressLint("LongLogTag")
    @Override
    public int getItemCount() {
        return data.size();
    }
}
