/*
 * Shows previously used API strings in a dialog and marks the selected one with a check prefix.
 * The adapter keeps its own data list and selected value rather than the ListAdapter's submitted
 * list, so rows appear only after setData. Tapping a name moves the selection and reports it
 * through SelectDialogInterface.click. Tapping delete removes the row and reports the remaining
 * list through del. If the deleted row was selected, it also clears the stored api_url and the
 * static dialogListener's API.
 */
package com.github.tvbox.osc.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.dialog.ApiDialog;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class ApiHistoryDialogAdapter extends ListAdapter<String, ApiHistoryDialogAdapter.SelectViewHolder> {
    private ArrayList<String> data = new ArrayList<>();
    private SelectDialogInterface dialogInterface;
    private String select = "";
    public static ApiDialog.dialogListener dialogListener;

    public ApiHistoryDialogAdapter(SelectDialogInterface selectDialogInterface) {
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String s, @NonNull String t1) {
                return s.equals(t1);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String s, @NonNull String t1) {
                return s.equals(t1);
            }
        });
        dialogInterface = selectDialogInterface;
    }

    /**
     * index must be a valid position in list, otherwise data.get throws; every row is redrawn
     * afterwards.
     */
    public void setData(List<String> list,int index) {//设置数据

        data.clear();
        data.addAll(list);
        select = data.get(index);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SelectViewHolder holder, int position) {
        String value=data.get(position);
        // For data [a, b] with b selected, row 1 shows "√ b" and row 0 shows "a".
        String str =select.equals(value)?"√ ":"";
        str += value;
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(str);
        holder.itemView.findViewById(R.id.tvName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(select.equals(value))return;
                // Both the old and new selected rows are redrawn by their current index: selecting
                // c in [a, b, c] while b is selected refreshes rows 1 and 2, then passes c to
                // click.
                notifyItemChanged(data.indexOf(select));//原来选中的改为未选中
                select = value;
                notifyItemChanged(data.indexOf(select));//选中新设配置
                dialogInterface.click(select);
            }
        });
        holder.itemView.findViewById(R.id.tvDel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialogListener is static and must be assigned before a selected row is deleted.
                if (select.equals(value)){
                    Hawk.delete("api_url");
                    dialogListener.setApi("");
                }
                // The removal is announced at the value's index before the list shrinks; with
                // duplicate strings, indexOf and remove both act on the first match.
                notifyItemRemoved(data.indexOf(value));
                data.remove(value);
                dialogInterface.del(value,data);

            }
        });
    }

    @Override
    public ApiHistoryDialogAdapter.SelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApiHistoryDialogAdapter.SelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_api_history, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {
        public SelectViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface SelectDialogInterface {
        void click(String value);
        void del(String value, ArrayList<String> data);
    }
}
