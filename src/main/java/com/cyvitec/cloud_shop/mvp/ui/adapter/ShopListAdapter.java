/*
 * Lists the items of an order, with image, name and box gauge, quantity, unit price, subtotal and
 * process name. There is no constructor or setter: the caller assigns the items and context fields
 * directly, because onCreateViewHolder and onBindViewHolder read both, and it must notify the
 * adapter after changing items. Gift items, marked by a non-zero isGift, switch to a gift image
 * and label with a fixed zero subtotal. Row taps report their position to an
 * OnListItemClickListener.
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
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderItems;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ListViewHolder> {

    /**
     * A null list yields zero rows.
     */
    public List<OrderItems> items;
    public Context context;
    public OnListItemClickListener itemClickListener;

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_list, parent, false);
        return new ListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {


        // An isGift of 0 draws a normal item with its own subtotal and image; any other value
        // draws a gift row.
        if (items.get(position).getIsGift() == 0) {
            holder.giftLabel.setVisibility(View.GONE);
            holder.giftImage.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.subtotalText.setText("¥" + items.get(position).getSubTotal());

            // Clearing the Glide request first stops an earlier row's pending load from replacing
            // the placeholder in this recycled view.
            if (StringUtils2.isEmpty(items.get(position).getImageUrl())) {
                Glide.with(context).clear(holder.image);
                holder.image.setImageResource(R.drawable.item_placeholder);
            } else {
                Glide.with(context)
                        .load(items.get(position).getImageUrl())
                        .placeholder(R.drawable.item_placeholder)
                        .error(R.drawable.item_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.image);
            }

        }else {
            holder.giftLabel.setVisibility(View.VISIBLE);
            holder.giftImage.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            // Gift subtotals are always shown as this fixed amount, whatever the item's data
            // holds.
            holder.subtotalText.setText("¥0.00");
            if (StringUtils2.isEmpty(items.get(position).getImageUrl())) {
                Glide.with(context).clear(holder.giftImage);
                holder.giftImage.setImageResource(R.drawable.item_placeholder);
            } else {
                Glide.with(context)
                        .load(items.get(position).getImageUrl())
                        .placeholder(R.drawable.item_placeholder)
                        .error(R.drawable.item_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.giftImage);
            }
        }





        // The name and box gauge are separated by two spaces.
        holder.nameText.setText(items.get(position).getCommodityName() + "  " + items.get(position).getBoxGauge());
        holder.quantityText.setText("x "+items.get(position).getNum());
        holder.unitPriceText.setText("单价:¥" + items.get(position).getPrice());
        // Only the container reacts to taps, and position is captured when the row is bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        // For 4 items, position 3 hides the divider and every other row shows it.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Unlike the cart rows, there is no placeholder view here; the process line simply
        // disappears.
        if (StringUtils2.isEmpty(items.get(position).getProcessName())){
            holder.processText.setVisibility(View.GONE);
        }else {
            holder.processText.setText("处理方式："+items.get(position).getProcessName());
            holder.processText.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public class ListViewHolder extends RecyclerView.ViewHolder {


        public MultiImageView image;

        public MultiImageView giftImage;

        public TextView nameText;

        public TextView quantityText;

        public TextView subtotalText;

        public TextView unitPriceText;

        public View divider;

        public LinearLayout container;

        public TextView processText;

        public TextView giftLabel;

        /**
         * Looks up each child view once when a row is inflated, so binding reuses these
         * references.
         */
        public ListViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.multi_images);

            giftImage = itemView.findViewById(R.id.multi_order_gift_image);

            nameText = itemView.findViewById(R.id.text_name);

            subtotalText = itemView.findViewById(R.id.order_sub_total);

            unitPriceText = itemView.findViewById(R.id.text_new_price);

            ImageView add = itemView.findViewById(R.id.add_order_commodity_num);

            TextView num = itemView.findViewById(R.id.order_commodity_num);

            divider = itemView.findViewById(R.id.view_divider);

            container = itemView.findViewById(R.id.shop_container);

            processText = itemView.findViewById(R.id.text_process);

            giftLabel = itemView.findViewById(R.id.gift_quantity_text);

            quantityText = itemView.findViewById(R.id.sell_quantity_text);

        }
    }

    public interface OnListItemClickListener {

        /**
         * position is an index into items.
         */
        void onItemClick(View view, int position);

    }
}
