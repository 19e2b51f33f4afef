/*
 * Renders the gift commodities attached to cart coupons as rows of a RecyclerView and reports taps
 * to two optional listeners. After the no-argument constructor, the caller sets context and
 * couponList directly; context is used for inflation and for Glide loads, and a null couponList
 * shows zero rows. onCreateViewHolder inflates a row whose views the holder finds once, and
 * onBindViewHolder rewrites each of them from the GiftCommodity at that position. Each visual
 * state is set on both branches, because holders are recycled and would otherwise keep values from
 * an earlier row.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;
import app.util.TextViewUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.GiftCommodity;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

public class ShoppingCartCouponAdapter extends RecyclerView.Adapter<ShoppingCartCouponAdapter.ShoppingCartCouponViewHolder> {

    /**
     * Must be set before the RecyclerView creates or binds rows, since it serves both the inflater
     * and Glide.
     */
    public Context context;

    public List<GiftCommodity> couponList;


    public ShoppingCartCouponAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull ShoppingCartCouponViewHolder holder, int position) {
        holder.amountTipsText.setText(couponList.get(position).getCouponAmountTips());
        // Builds "name，endTime前可用" (usable before the end time), appending the suffix to whatever
        // getEndTime returns.
        holder.couponNameText.setText(couponList.get(position).getCouponName() + "，" +couponList.get(position).getEndTime() + "前可用");
        holder.commodityNameText.setText(couponList.get(position).getCommodityName() + " " +couponList.get(position).getCommoditySpec());
        holder.numText.setText("x " +couponList.get(position).getNum());
        // The price is a fixed zero for every row, while the original price is shown beside it
        // through TextViewUtils.
        holder.priceText.setText("¥ 0.00");
        TextViewUtils.setText(holder.originalPriceText, "¥ "+couponList.get(position).getOriginPrice());
        // Order matters: availability first picks the unselected or the disabled image, and
        // checkStatus 1 then overrides either one with the selected image, so a checked item looks
        // selected even when availableStatus is not 1.
        if(couponList.get(position).getAvailableStatus() == 1){
            holder.checkBox.setImageResource(R.drawable.checked_unselect);
        }else{
            holder.checkBox.setImageResource(R.drawable.checked_disable);
        }
        if(couponList.get(position).getCheckStatus() == 1){
            holder.checkBox.setImageResource(R.drawable.cart_select);
        }

        if(couponList.get(position).getCommodityIsQuickFreeze() == 1){
            holder.quickFreezeTag.setVisibility(View.VISIBLE);
        }else{
            holder.quickFreezeTag.setVisibility(View.GONE);
        }

        // Type 1 shows "sold out" and type 2 shows "removed from sale", both with the mask over
        // the row; any other value clears and hides the text and the mask.
        switch (couponList.get(position).getInvalidateType()){
            case 1:
                holder.statusText.setText("已抢光");
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusMask.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.statusText.setText("已下架");
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusMask.setVisibility(View.VISIBLE);
                break;
            default:
                holder.statusText.setText("");
                holder.statusText.setVisibility(View.GONE);
                holder.statusMask.setVisibility(View.GONE);
                break;
        }
        // An empty URL cancels any pending load and sets the placeholder directly, replacing any
        // image from a previous row.
        if(StringUtils2.isEmpty(couponList.get(position).getImageUrl())){
            Glide.with(context).clear(holder.thumbnailView);
            holder.thumbnailView.setImageResource(R.drawable.white_loader);
        }else{
            Glide.with(context).load(couponList.get(position).getImageUrl())
                    .placeholder(R.drawable.white_loader)
                    .error(R.drawable.white_loader)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.thumbnailView);
        }

        // position is captured at bind time, while the listener field is read at click time, so
        // listeners may be assigned after the rows are bound.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCheckClickListener != null) {
                    onCheckClickListener.onCheckClick(view, position);
                }
            }
        });
        holder.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    @NonNull
    public ShoppingCartCouponAdapter.ShoppingCartCouponViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View contentItemView = LayoutInflater.from(context).inflate(R.layout.activity_shopping_cart_coupon_item, viewGroup, false);
        return new ShoppingCartCouponAdapter.ShoppingCartCouponViewHolder(contentItemView);
    }

    @Override
    public int getItemCount() {
        return couponList == null ? 0 : couponList.size();
    }

    /**
     * An inner (non-static) class whose fields are looked up once per inflated row.
     */
    public class ShoppingCartCouponViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout containerLayout;
        public TextView amountTipsText;
        public TextView couponNameText;
        public ImageView checkBox;
        public MultiImageView thumbnailView;
        public TextView quickFreezeTag;
        public TextView statusText;
        public TextView commodityNameText;
        public TextView priceText;
        public TextView originalPriceText;
        public TextView numText;
        public View statusMask;

        public ShoppingCartCouponViewHolder(@NonNull View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.ll_container);
            amountTipsText = itemView.findViewById(R.id.tv_amount_tips);
            couponNameText = itemView.findViewById(R.id.tv_coupon_name);
            checkBox = itemView.findViewById(R.id.cb_check);
            thumbnailView = itemView.findViewById(R.id.iv_commodity);
            quickFreezeTag = itemView.findViewById(R.id.tv_quick_freeze_tag);
            statusText = itemView.findViewById(R.id.tv_commodity_status);
            commodityNameText = itemView.findViewById(R.id.tv_commodity_name);
            priceText = itemView.findViewById(R.id.tv_commodity_price);
            originalPriceText = itemView.findViewById(R.id.tv_origin_price);
            numText = itemView.findViewById(R.id.tv_num);
            statusMask = itemView.findViewById(R.id.v_status_mask);
        }

    }

    /**
     * Optional; when null, taps on the check image are ignored.
     */
    public OnCheckClickListener onCheckClickListener;

    public interface OnCheckClickListener{
        public void onCheckClick(View view, int position);
    }


    /**
     * Optional; receives taps on the whole row container.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }
}
