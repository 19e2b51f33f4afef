/*
 * Binds flash-sale commodities into RecyclerView rows. The caller passes the fragment and list at
 * construction, then sets the tab state with setTabIn and the listener with setChildClickListener.
 * Neither setter notifies the adapter, so rows already bound keep the old state until they are
 * rebound. onBindViewHolder reads tabIn on every bind, so all rows share one tab state.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashListBean;

import app.image.ImageLoader2;

import java.util.List;

/**
 * Commodities of one flash sale: picture, name and spec, flash price and struck-through price, and
 * a buy button. The button is live only while the sale is on (tab state "0"); it reads "已结束" for
 * an ended sale ("10") and "即将开抢" otherwise. A tap on the button tells the child click listener.
 */
public class FlashListAdapter extends RecyclerView.Adapter<FlashListAdapter.ViewHolder> {

    /**
     * Receives the purchase button and the row's adapter position at the moment of the tap.
     */
    public interface ChildClickListener {
        void onChildClick(View view, int position);
    }

    private final Fragment fragment;
    /**
     * Held by reference, so changes the caller makes to this list show here after a notify.
     * getItemCount treats null as an empty list.
     */
    private final List<FlashListBean> items;
    private ChildClickListener childClickListener;
    /**
     * Tab state compared with equals, so null is allowed: "0" means on sale, "10" means ended, and
     * anything else, null included, means upcoming.
     */
    private String tabIn;

    public FlashListAdapter(Fragment fragment, List<FlashListBean> items) {
        this.fragment = fragment;
        this.items = items;
    }

    public void setChildClickListener(ChildClickListener listener) {
        childClickListener = listener;
    }

    public void setTabIn(String tabIn) {
        this.tabIn = tabIn;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flash_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FlashListBean item = items.get(position);
        ImageLoader2.loadImage(fragment.getContext(), holder.image, item.getImageUrl());
        holder.name.setText(item.getCommodityName() + " " + item.getCommoditySpec());
        holder.price.setText("¥" + item.getSpecialPrice());
        holder.originalPrice.setText("¥" + item.getPrice());
        // The OR keeps the row's other paint flags and only sets the strike bit, so rebinding a
        // recycled row changes nothing further.
        holder.originalPrice.setPaintFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Example: tabIn "10" gives onSale false and the ended label, and tabIn null gives the
        // upcoming label. The button is disabled in both cases, so only the on-sale state lets
        // taps reach the listener.
        boolean onSale = "0".equals(tabIn);
        holder.purchase.setText(onSale ? "马上抢" : "10".equals(tabIn) ? "已结束" : "即将开抢");
        holder.purchase.setEnabled(onSale);
        // The listener field is read at tap time, so a listener set after binding still gets the
        // tap. getAdapterPosition may return -1 for a row that is being removed.
        holder.purchase.setOnClickListener(v -> {
            if (childClickListener != null) childClickListener.onChildClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name, price, originalPrice, purchase;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_flash_image);
            name = itemView.findViewById(R.id.tv_flash_name);
            price = itemView.findViewById(R.id.tv_flash_price);
            originalPrice = itemView.findViewById(R.id.tv_flash_original_price);
            purchase = itemView.findViewById(R.id.btn_purchase);
        }
    }
}
