/*
 * Lists the OrderItems of one order group inside a nested row. Each item is shown as a regular
 * product or a gift, with its name, spec, count, unit price, image and optional process text. The
 * position field holds the group index given by the owner, and each item view is tagged with its
 * own index at bind time. A tap passes both to the hosting ShopOrderListActivity, so the context
 * must be that activity, because the click handler casts it.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderItems;
import com.cyvitec.cloud_shop.mvp.ui.activity.ShopOrderListActivity;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.ArrayList;

public class RvvAdapter extends RecyclerView.Adapter<RvvAdapter.ItemViewHolder> {

    public ArrayList<OrderItems> items;
    /**
     * This is the group index within the outer list, not an item index; the click handler reads it
     * at tap time.
     */
    public int position;
    public Context context;

    public RvvAdapter(Context context, ArrayList<OrderItems> items, int position) {
        this.context = context;
        this.items = items;
        this.position = position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Changes the group index reported by later taps without any rebind, because the listener
     * reads this field when clicked.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493055, parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The tag is set on every bind, so a recycled view reports the item index it currently
        // shows when the click handler reads it.
        holder.itemView.setTag(position);
        //普通商品
        if (items.get(position).getIsGift() == 0){
            holder.giftText.setVisibility(View.GONE);
            holder.couponImage.setVisibility(View.GONE);
            holder.goodsImage.setVisibility(View.VISIBLE);
            holder.subTotalText.setText("¥"+items.get(position).getSubTotal());

            if (StringUtils2.isEmpty(items.get(position).getImageUrl())){
                // Clearing cancels any pending load into this recycled view, so the fallback
                // drawable stays.
                Glide.with(context).clear(holder.goodsImage);
                holder.goodsImage.setImageResource(2131231182);
            }else {
                Glide.with(context).load(items.get(position).getImageUrl()).placeholder(2131231182)
                        .error(2131231182)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.goodsImage);
            }

        }else {
            holder.giftText.setVisibility(View.VISIBLE);
            holder.couponImage.setVisibility(View.VISIBLE);
            holder.goodsImage.setVisibility(View.GONE);
            // Gift rows show a fixed zero subtotal instead of getSubTotal.
            holder.subTotalText.setText("¥0.00");

            if (StringUtils2.isEmpty(items.get(position).getImageUrl())){
                Glide.with(context).clear(holder.couponImage);
                holder.couponImage.setImageResource(2131231182);
            }else {
                Glide.with(context).load(items.get(position).getImageUrl()).placeholder(2131231182)
                        .error(2131231182)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.couponImage);
            }

        }

        // The isGiftCoupon check below also sets the label text and visibility. Running after this
        // one, it takes precedence when the coupon flag is "1" and otherwise keeps the gift label.
        if (items.get(position).getIsGift() == 1){
            holder.giftLabel.setText("赠品");
            holder.giftLabel.setVisibility(View.VISIBLE);
        }else {
            holder.giftLabel.setVisibility(View.GONE);
        }

        // getIsGiftCoupon is a string, and a null value throws NullPointerException here. With
        // isGift 2 and coupon "0", the label is hidden even though the gift images were shown
        // above.
        if (items.get(position).getIsGiftCoupon().equals("1")){
            holder.giftLabel.setText("赠品券");
            holder.giftLabel.setVisibility(View.VISIBLE);
        }else if (items.get(position).getIsGift() != 1){
            holder.giftLabel.setVisibility(View.GONE);
        }

        // Name and spec are joined with two spaces.
        holder.nameText.setText(items.get(position).getCommodityName()+"  "+items.get(position).getCommoditySpec());
        holder.numText.setText("x "+items.get(position).getNum());
        holder.priceText.setText("单价:¥"+items.get(position).getPrice());

        // Only the last item in the group hides its divider.
        if (position == items.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        if (StringUtils2.isEmpty(items.get(position).getProcessName())){
            holder.processText.setVisibility(View.GONE);
        }else {
            holder.processText.setText("处理方式："+items.get(position).getProcessName());
            holder.processText.setVisibility(View.VISIBLE);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public MultiImageView goodsImage,couponImage;
        public TextView nameText,priceText,subTotalText;
        public View divider;
        public TextView processText,giftText,numText,giftLabel;

        public ItemViewHolder(View view) {
            super(view);

            goodsImage = view.findViewById(2131296822);
            couponImage = view.findViewById(2131296823);
            nameText = view.findViewById(2131297516);
            subTotalText = view.findViewById(2131297529);
            priceText = view.findViewById(2131297520);
            ImageView checkView = view.findViewById(2131297403);
            TextView actionText = view.findViewById(2131297402);
            divider = view.findViewById(2131296878);
            LinearLayout contentLayout = view.findViewById(2131296904);
            processText = view.findViewById(2131297514);
            giftText = view.findViewById(2131297555);
            numText = view.findViewById(2131297519);
            giftLabel = view.findViewById(2131297536);

            // The listener is attached once per holder. It reads the adapter's group position
            // field and the view's item tag when tapped, not when the holder is created.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   ((ShopOrderListActivity)context).onOrderItemClick(position, (Integer) v.getTag());
                }
            });

        }
    }
}
