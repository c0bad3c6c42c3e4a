/*
 * Lists apps for the user to pick from, showing each AppInfo's icon and label, plus its package
 * name when the layout has that view. A click on a row hands that AppInfo to the listener given to
 * the constructor. No selection state is kept here, and the list is used as passed in.
 */
package com.github.tvbox.osc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.jalrezo.home.bean.AppInfo;

import java.util.List;

public class AppSelectionAdapter extends RecyclerView.Adapter<AppSelectionAdapter.ViewHolder> {
    
    private List<AppInfo> appList;
    private Context context;
    private OnItemClickListener listener;
    
    public interface OnItemClickListener {
        void onItemClick(AppInfo appInfo);
    }
    
    public AppSelectionAdapter(Context context, List<AppInfo> appList, OnItemClickListener listener) {
        this.context = context;
        this.appList = appList;
        this.listener = listener;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAppIcon;
        TextView tvAppName;
        TextView tvAppPackage;
        ImageView ivSelected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAppIcon = itemView.findViewById(R.id.iv_app_icon);
            tvAppName = itemView.findViewById(R.id.tv_app_name);
            tvAppPackage = itemView.findViewById(R.id.tv_app_package);
            ivSelected = itemView.findViewById(R.id.iv_selected);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        AppInfo appInfo = appList.get(position);
        
        // Apps without an icon drawable get the launcher icon, which also replaces a recycled
        // holder's old icon.
        if (appInfo.getIcon() != null) {
            holder.ivAppIcon.setImageDrawable(appInfo.getIcon());
        } else {
            holder.ivAppIcon.setImageResource(R.drawable.ic_launcher);
        }
        
        holder.tvAppName.setText(appInfo.getLabel());
        // findViewById returns null when the inflated layout has no tv_app_package view, so the
        // package line is optional.
        if (holder.tvAppPackage != null) {
            holder.tvAppPackage.setText(appInfo.getPackage_name());
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            // With a null listener, clicks do nothing.
            if (listener != null) {
                listener.onItemClick(appInfo);
            }
        });
        
        // 焦点变化时不做处理
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
        });
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.tvbox_item_app_dialog, parent, false);
        return new ViewHolder(view);
    }

    
    @Override
    public int getItemCount() {
        return appList.size();
    }
}
