/*
 * Turns a list of VipGoodsData into rows of the vip_goods_list layout. Each row shows the name,
 * sub-description, price and unit, and its text and background are coloured for dark or light
 * theme. Clicking a row reports its adapter position to the OnItemClickListener given at
 * construction. The list is read at bind time, so the caller's later changes to it appear once the
 * adapter is refreshed or replaced.
 */
package com.jalrezo.home.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.base.AppUtils;
import androidx.base.ThemeHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrora.app.R;
import com.jalrezo.home.bean.VipGoodsData;

import java.util.ArrayList;
import java.util.List;

public final class VipGoodsAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, check the theme and resolve colours on every bind.
     */
    public final Context context;
    public final List<VipGoodsData> goods;
    /**
     * Shared by every view holder; each row's click calls it with that row's position.
     */
    public final OnItemClickListener listener;

    // 定义点击监听器接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is stored by reference, not copied, so getItemCount and onBindViewHolder see
     * whatever the caller has added to or removed from it since.
     */
    public VipGoodsAdapter(FragmentActivity context, OnItemClickListener listener, ArrayList goodsList) {
        this.context = context;
        this.listener = listener;
        goods = goodsList;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.vip_goods_list, parent, false);
        // Every row uses the same layout, so viewType is ignored and each holder looks up the same
        // four TextViews.
        return new VipGoodsViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VipGoodsViewHolder) holder).desText.setText(goods.get(position).getDes());
        // The sub-description comes from getDesS and the unit from getDesSS, two separate fields
        // of the same item.
        String desStrings = goods.get(position).getDesS();
        ((VipGoodsViewHolder) holder).descSubText.setText(desStrings);
        // The price is shown in the default string form of whatever getPrice returns, with no
        // extra formatting.
        String priceStrings = String.valueOf(goods.get(position).getPrice());
        ((VipGoodsViewHolder) holder).priceText.setText(priceStrings);
        // unitText shows getDesSS when AppUtils.e accepts it, otherwise the default unit "元".
        if (AppUtils.isNotEmpty(goods.get(position).getDesSS())) {
            ((VipGoodsViewHolder) holder).unitText.setText(goods.get(position).getDesSS());
        } else {
            ((VipGoodsViewHolder) holder).unitText.setText("元");
        }
        // 使用yz0检测主题
        boolean isDarkMode = ThemeHelper.isDarkMode(context);
        // Title and unit text use the platform white in dark mode and black otherwise, with the
        // sub-description in a separate grey shade.
        int textColor = context.getResources().getColor(isDarkMode ? android.R.color.white : android.R.color.black);
        // Constants are ARGB with full alpha, so a slightly lighter grey is used in dark mode than
        // in light mode.
        int descColor = isDarkMode ? 0xFF98989D : 0xFF8E8E93; // 描述文字颜色（灰色）
        ((VipGoodsViewHolder) holder).desText.setTextColor(textColor);
        ((VipGoodsViewHolder) holder).unitText.setTextColor(textColor);
        ((VipGoodsViewHolder) holder).descSubText.setTextColor(descColor);
        
        // 设置背景样式
        int backgroundResId = isDarkMode ? R.drawable.btn_network_item_dark : R.drawable.btn_network_item;
        // Theme is checked and applied on each bind, because a recycled row may have been styled
        // while the other theme was active.
        holder.itemView.setBackgroundResource(backgroundResId);
        
    }

    @Override
    public final int getItemCount() {
        // The count follows the shared list's current size, so the list must not change without
        // the adapter being told.
        return goods.size();
    }

    /**
     * Inner, non-static class, so its click lambda can reach the adapter's listener field.
     */
    public final class VipGoodsViewHolder extends RecyclerView.ViewHolder {
        public final TextView desText;
        public final TextView priceText;
        public final TextView descSubText;
        public final TextView unitText;

        public VipGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            View.OnClickListener listener1 = (view -> {
                // The position is read at click time, not bind time, so it stays correct after
                // rows shift; it can be RecyclerView.NO_POSITION (-1) when the holder is no longer
                // bound, and that value is passed on unchanged.
                int position = getAdapterPosition();
                listener.onItemClick(position);
            });
            desText = itemView.findViewById(R.id.vip_goods_des);
            priceText = itemView.findViewById(R.id.vip_goods_price);
            descSubText = itemView.findViewById(R.id.vip_goods_des_coen);
            unitText = itemView.findViewById(R.id.vip_goods_price_company);
            itemView.setOnClickListener(listener1);
        }
    }
}
