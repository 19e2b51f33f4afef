/*
 * Shows cart commodities that can no longer be bought as a flat list. setCommodities refills the
 * commodities list and redraws it, and onBindViewHolder fills one InvalidViewHolder per row. For
 * each row it picks the state label and which prices to show from the commodity's invalidate type,
 * and it gives the last row closing backgrounds. Taps on a row's container go to an
 * OnInvalidItemClickListener with the row position.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopInvalidAdapter extends RecyclerView.Adapter<ShopInvalidAdapter.InvalidViewHolder> {

    /**
     * A single instance refilled in place by setCommodities; getItemCount still treats null as
     * zero rows in case the public field is reassigned.
     */
    public List<CommoditiesBean> commodities = new ArrayList<>();
    public Context context;
    public OnInvalidItemClickListener itemClickListener;

    /**
     * Kept for inflating rows and for Glide image loads during binding.
     */
    public ShopInvalidAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return commodities == null ? 0 : commodities.size();
    }

    /**
     * commoditiesBeans must be non-null, because ArrayList.addAll throws on null.
     */
    public void setCommodities(List<CommoditiesBean> commoditiesBeans) {
        if (commodities != null) {
            commodities.clear();
            commodities.addAll(commoditiesBeans);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public InvalidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_invalid, parent, false);

        return new InvalidViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvalidViewHolder holder, int position) {

        // The tag is shown only for the value 1 and is hidden otherwise, so a recycled holder
        // never keeps it from an earlier row.
        if ( commodities.get(position).getCommodityIsQuickFreeze() == 1){
            holder.quickFreezeTag.setVisibility(View.VISIBLE);
        } else {
            holder.quickFreezeTag.setVisibility(View.GONE);
        }

        // For 5 commodities, only position 4 gets the rounded backgrounds; there the divider is
        // INVISIBLE, which keeps its space in the layout.
        if (position + 1 == commodities.size()) {
            holder.container.setBackgroundResource(R.drawable.bg_bottom_round_f1f7fa);
            holder.bottomDivider.setBackgroundResource(R.drawable.bg_bottom_round_fff);
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.container.setBackgroundResource(R.drawable.shape_item);
            holder.bottomDivider.setBackgroundResource(R.drawable.shape_item_expired);
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Reset on every bind, so every row here shows the unchecked icon whatever the row held
        // before.
        holder.checkBox.setImageResource(R.drawable.uncheck_h);


        // Clearing the Glide request first stops an earlier row's pending load from replacing the
        // placeholder.
        if (StringUtils2.isEmpty(commodities.get(position).getImageUrl())) {
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.drawable.item_placeholder);
        } else {
            Glide.with(context)
                    .load(commodities.get(position).getImageUrl())
                    .placeholder(R.drawable.item_placeholder)
                    .error(R.drawable.item_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
        }


        if (StringUtils2.isEmpty(commodities.get(position).getProcessName())) {
            holder.processText.setVisibility(View.GONE);
            holder.processPlaceholder.setVisibility(View.VISIBLE);
        } else {
            holder.processText.setVisibility(View.VISIBLE);
            holder.processPlaceholder.setVisibility(View.GONE);
            holder.processText.setText("处理方式：" + commodities.get(position).getProcessName());
        }



        holder.nameText.setText(commodities.get(position).getCommodityName() + " " + commodities.get(position).getCommoditySpec());

        String price = commodities.get(position).getPrice();
        String originalPrice = commodities.get(position).getOriginPrice();


        holder.priceText.setText("¥" + price);

        // Type "1" keeps the price visible and shows the original price struck through when it
        // differs. Types "2" and "3" hide both prices. Any other type leaves the state label and
        // price visibility as the recycled holder last had them.
        if (commodities.get(position).getInvalidateType().equals("1")) {
            holder.stateText.setText("已抢光");
            holder.priceText.setVisibility(View.VISIBLE);

            if (price.equals(originalPrice)) {
                // INVISIBLE rather than GONE, so the price column keeps its width.
                holder.originPriceText.setVisibility(View.INVISIBLE);
            } else {
                holder.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.originPriceText.getPaint().setAntiAlias(true);
                holder.originPriceText.setText("¥" + originalPrice);
                holder.originPriceText.setVisibility(View.VISIBLE);
            }
        }
        else if (commodities.get(position).getInvalidateType().equals("2")) {
            holder.stateText.setText("已下架");
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.originPriceText.setVisibility(View.INVISIBLE);


        }else if (commodities.get(position).getInvalidateType().equals("3")) {
            holder.stateText.setText("请重选");
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.originPriceText.setVisibility(View.INVISIBLE);

        }


        // Only the container reacts to taps, and position is captured when the row is bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null){

                    itemClickListener.onItemClick(v,position);
                }
            }
        });


    }


    /**
     * The field is read on each tap, so replacing the listener needs no rebinding.
     */
    public void setItemClickListener(ShopInvalidAdapter.OnInvalidItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Looks up each child view once when a row is inflated, so binding does not search the view
     * tree again.
     */
    public class InvalidViewHolder extends RecyclerView.ViewHolder {


        public ImageView checkBox;//选择按钮

        public MultiImageView image;//图片

        public TextView nameText;//商品名

        public TextView processText;//处理方式

        public TextView priceText;//现价

        public TextView originPriceText;//原价

        public View divider;//商品分割线

        public TextView stateText;

        /**
         * Shown in place of processText when the commodity has no process name.
         */
        public TextView processPlaceholder;

        public RelativeLayout container;//item容器

        public View bottomDivider;//商品分割线

        public TextView quickFreezeTag;



        public InvalidViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.checkBox);

            image = itemView.findViewById(R.id.multi_images);

            nameText = itemView.findViewById(R.id.text_name);

            processText = itemView.findViewById(R.id.text_process);

            priceText = itemView.findViewById(R.id.text_new_price);

            originPriceText = itemView.findViewById(R.id.text_old_price);

            divider = itemView.findViewById(R.id.item_line);

            stateText = itemView.findViewById(R.id.text_state);

            processPlaceholder = itemView.findViewById(R.id.item_line_1);

            container = itemView.findViewById(R.id.shop_container);

            bottomDivider = itemView.findViewById(R.id.item_line_2);
            quickFreezeTag = itemView.findViewById(R.id.quick_freeze_flag);

        }
    }

    public interface OnInvalidItemClickListener {

        /**
         * position is an index into commodities.
         */
        void onItemClick(View view, int position);
    }
}
