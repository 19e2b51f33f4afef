/*
 * Binds refund order lines into rows of one inflated layout and switches each row between a gift
 * section and a content section. There is no constructor, so the host assigns context, items and
 * the optional listener directly on the public fields before the list is shown. onCreateViewHolder
 * needs context, and onBindViewHolder reads items by index. Content rows send taps on the check
 * view, the action text and the row body to the listener with the bound position, and only the
 * last row hides its divider.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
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
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailItems;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

/**
 * Shows the order lines for a refund. Rows whose getIsGift() is "1" show the gift layout. Other
 * rows show the content layout with their text, images and click handlers filled in.
 */
public class RefundListAdapter extends RecyclerView.Adapter<RefundListAdapter.RefundItemViewHolder> {

    /**
     * This may stay null, because each click handler checks it before calling.
     */
    public OnItemClickListener listener;
    /**
     * Used both to inflate rows and as the Glide context, so it must be set before the first row
     * is created.
     */
    public Context context;

    /**
     * If this is null, getItemCount reports zero rows; otherwise onBindViewHolder reads it by
     * position.
     */
    public List<OrderDetailItems> items;

    @NonNull
    @Override
    public RefundItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_independent_home, parent,false);
        return new RefundItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundItemViewHolder holder, int position) {

        // getIsGift is a string compared to "1", so any other value, such as "0", takes the
        // content branch; a null value throws NullPointerException here.
        if(items.get(position).getIsGift().equals("1")){

            // Each branch sets the visibility of both layouts because a recycled holder may last
            // have shown the other kind of row.
            holder.contentLayout.setVisibility(View.GONE);
            holder.giftLayout.setVisibility(View.VISIBLE);
            holder.giftPrice.setText("¥"+items.get(position).getSubTotal());
            holder.giftName.setText(items.get(position).getCommodityName()+"  "+items.get(position).getBoxGauge());
            String originPrice = items.get(position).getPrice();
            holder.giftPrice.setText("¥ "+originPrice);
           // Both null and empty process names hide the line, so no bare "处理方式：" prefix is shown.
           if (StringUtils2.isEmpty(items.get(position).getProcessName())){
               holder.giftProcessText.setVisibility(View.GONE);
           }else {
               holder.giftProcessText.setText("处理方式："+items.get(position).getProcessName());
               holder.giftProcessText.setVisibility(View.VISIBLE);
           }

            if (StringUtils2.isEmpty(items.get(position).getImageUrl())){
                // Clearing first cancels any Glide load still pending for this recycled view, so a
                // late image cannot replace the placeholder.
                Glide.with(context).clear(holder.giftImage);
                holder.giftImage.setImageResource(R.drawable.icon_contact);
            }else {
                Glide.with(context).load(items.get(position).getImageUrl()).placeholder(R.drawable.icon_contact)
                        .error(R.drawable.icon_contact)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.giftImage);
            }
        }else {

            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.giftLayout.setVisibility(View.GONE);

            // Content rows never show the two extra texts, whatever an earlier bind set on them.
            holder.extraTextOne.setVisibility(View.GONE);
            holder.extraTextTwo.setVisibility(View.GONE);
            // For example, a num of 3 shows "x 3".
            holder.numText.setText("x "+items.get(position).getNum());
            holder.numText.setVisibility(View.VISIBLE);
            holder.subTotalText.setText("¥"+items.get(position).getSubTotal());
            holder.nameText.setText(items.get(position).getCommodityName()+" "+items.get(position).getBoxGauge());
            // A price of "12.50" and a num of 3 give "单价：¥12.50  数量：3".
            holder.priceText.setText("单价：¥"+items.get(position).getPrice()+"  数量："+items.get(position).getNum());
            if (StringUtils2.isEmpty(items.get(position).getImageUrl())){
                Glide.with(context).clear(holder.multiImage);
                holder.multiImage.setImageResource(R.drawable.icon_contact);
            }else {
                Glide.with(context).load(items.get(position).getImageUrl()).placeholder(R.drawable.icon_contact)
                        .error(R.drawable.icon_contact)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.multiImage);
            }
            // Only a null process name hides this line; an empty string still shows it with the
            // prefix alone.
            if (items.get(position).getProcessName() == null){
                holder.processText.setVisibility(View.GONE);
            }else {
                holder.processText.setText("处理方式："+items.get(position).getProcessName());
                holder.processText.setVisibility(View.VISIBLE);
            }

            // All three tap targets report the same row index, so the listener tells them apart by
            // the view argument.
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is the value captured when this row was bound.
                        listener.onItemClick(v, position);
                    }
                }
            });
            holder.actionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
        }

        // With 4 items, only position 3 hides its divider.
        if (position == items.size()-1){
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up every view once when the row is created, so binds only set text, images and
     * visibility.
     */
    public class RefundItemViewHolder extends RecyclerView.ViewHolder {
        public MultiImageView multiImage,giftImage;
        public TextView nameText,priceText,subTotalText,actionText;
        public ImageView checkView;
        public View divider;
        public LinearLayout contentLayout,giftLayout;
        public TextView processText,giftName,giftPrice,giftProcessText;
        public TextView numText,extraTextOne,extraTextTwo;

       public RefundItemViewHolder(View view){
            super(view);

            multiImage = view.findViewById(R.id.multi_image);
            nameText = view.findViewById(R.id.name_text);
            priceText = view.findViewById(R.id.price_text);
            subTotalText = view.findViewById(R.id.sub_total_text);
            checkView = view.findViewById(R.id.check_view);
            actionText = view.findViewById(R.id.action_text);
            divider = view.findViewById(R.id.divider);
            contentLayout = view.findViewById(R.id.content_layout);
            processText = view.findViewById(R.id.process_text);
            TextView unusedTextOne = view.findViewById(R.id.unused_text_one);
            TextView unusedTextTwo = view.findViewById(R.id.unused_text_two);
            extraTextOne = view.findViewById(R.id.extra_text_one);
            extraTextTwo = view.findViewById(R.id.extra_text_two);
            giftLayout = view.findViewById(R.id.gift_layout);
            giftImage = view.findViewById(R.id.gift_image);
            giftName = view.findViewById(R.id.gift_name);
            giftPrice = view.findViewById(R.id.gift_price);
            giftProcessText = view.findViewById(R.id.gift_process_text);
            numText = view.findViewById(R.id.num_text);

        }
    }

    /**
     * Receives the tapped view and the row index it was bound with.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
