/*
 * Shows search results as commodity grid cards in a RecyclerView. onCreateViewHolder inflates the
 * card layout, the holder caches its views, and onBindViewHolder fills price, stock, name, tags,
 * thumbnail and cart hints from the SearchInfo at the bound position. Taps on the add-to-cart
 * button and on the card body both go to one OnItemClickListener with that position. Stock also
 * drives shared state: an out-of-stock item's commodity id is removed from the application's
 * secondary table, while an in-stock item gets its cart count and minimum purchase hint bound by
 * commodity id.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CartItemFactory;
import app.util.StringUtils2;
import app.image.ImageLoader2;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchInfo;
import com.cyvitec.cloud_shop.mvp.ui.widget.CommodityTagView;
import com.cyvitec.cloud_shop.mvp.ui.widget.MoneyTextView;
import com.cyvitec.cloud_shop.mvp.ui.widget.OvalImageView;

import java.util.List;

public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.ItemViewHolder> {

    /**
     * Held by reference; getItemCount reads its size on every call and returns 0 while it is null.
     */
    public List<SearchInfo> searchInfos;
    public Context context;
    /**
     * One listener slot, written by either setter.
     */
    public OnItemClickListener itemClickListener;

    public FlowAdapter(Context context, List<SearchInfo> searchInfos) {
        this.context = context;
        this.searchInfos = searchInfos;
    }

    /**
     * Item点击监听回调
     */
    public interface OnItemClickListener {
        /**
         * view is the add-to-cart button or the card container, so the receiver can tell the two
         * taps apart.
         */
        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {

        // Only a flag of 1 shows the quick-freeze label; every branch sets visibility both ways
        // because holders are recycled.
        if (searchInfos.get(position).getCommodityIsQuickFreeze() == 1) {
            holder.tvQuickFreeze.setVisibility(View.VISIBLE);
        } else {
            holder.tvQuickFreeze.setVisibility(View.GONE);
        }

        // With no bargained price, the retail price is shown alone and the original price is
        // INVISIBLE, keeping its space. Otherwise, for example retail "12.50" and bargained
        // "9.90", the card shows 9.90 with "¥12.50" struck through.
        if (StringUtils2.isEmpty(searchInfos.get(position).getBargainedPrice())) {
            holder.tvPrice.setAmount(searchInfos.get(position).getRetailPrice());
            holder.tvOriginalPrice.setVisibility(View.INVISIBLE);
        } else {
            holder.tvPrice.setAmount(searchInfos.get(position).getBargainedPrice());
            holder.tvOriginalPrice.setText("¥" + searchInfos.get(position).getRetailPrice());
            holder.tvOriginalPrice.getPaint().setAntiAlias(true);
            // setFlags replaces the whole flag set, so strike-through and anti-aliasing are listed
            // together.
            holder.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tvOriginalPrice.setVisibility(View.VISIBLE);

        }

        // Out-of-stock cards show the sold-out label, hide the cart button and tint the thumbnail;
        // in-stock cards set the other filter, so a recycled thumbnail loses the old tint.
        if (searchInfos.get(position).isHasStock()) {
            holder.tvSoldOut.setVisibility(View.GONE);
            holder.btnAddCart.setVisibility(View.VISIBLE);
            holder.ivThumbnail.setColorFilter(Color.parseColor("#00000000"));
        } else {
            holder.tvSoldOut.setVisibility(View.VISIBLE);
            holder.btnAddCart.setVisibility(View.GONE);
            holder.ivThumbnail.setColorFilter(Color.parseColor("#baffffff"));
        }

        // Name and sale spec are joined by one space; a null part shows as "null".
        holder.tvName.setText(searchInfos.get(position).getCommName() + " " + searchInfos.get(position).getSaleSpec());
        if (StringUtils2.isEmpty(searchInfos.get(position).getTitle())) {
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            holder.tvTitle.setText(searchInfos.get(position).getTitle());
            holder.tvTitle.setVisibility(View.VISIBLE);
        }
        // Empty prices become "0" before parseDouble, but a non-numeric price or view-type string
        // still throws when parsed.
        String retailPrice = searchInfos.get(position).getRetailPrice();
        String bargainedPrice = searchInfos.get(position).getBargainedPrice();
        holder.tagView.setTagData(
                Double.parseDouble(StringUtils2.isEmpty(retailPrice) ? "0" : retailPrice),
                Double.parseDouble(StringUtils2.isEmpty(bargainedPrice) ? "0" : bargainedPrice),
                searchInfos.get(position).isNewArrival(),
                Integer.parseInt(searchInfos.get(position).getBargainedPriceViewType()), searchInfos.get(position).getPromotionName(),
                searchInfos.get(position).getCustTags());

        // An empty thumbnail sets the fallback image directly; otherwise the same image serves as
        // the placeholder while loading.
        if (StringUtils2.isEmpty(searchInfos.get(position).getThumbnail())) {
            holder.ivThumbnail.setImageResource(R.mipmap.img_jiazaishibai);
        } else {
            ImageLoader2.loadImageWithPlaceholder(context, holder.ivThumbnail, searchInfos.get(position).getThumbnail(), R.mipmap.img_jiazaishibai);
        }
        // The tag carries the thumbnail view so a click handler that gets only the button can
        // reach it.
        holder.btnAddCart.setTag(holder.ivThumbnail);

        // position is captured at bind time, and both listeners are recreated on each bind.
        holder.btnAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view,
                            position);
                }
            }
        });
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view,
                            position);
                }
            }
        });

        // Repeats the stock test to set the hint and button. Out-of-stock rows clear the hint and
        // drop the commodity id from the app-wide secondary table; in-stock rows bind the cart
        // count and minimum order hint by commodity id.
        if (!searchInfos.get(position).isHasStock()) {
            holder.tvStockHint.setText("");
            holder.tvStockHint.setVisibility(View.GONE);
            holder.btnAddCart.setVisibility(View.GONE);
            App.getAppInstance().getSecondaryTable().remove(searchInfos.get(position).getCommodityId());
        } else {
            holder.tvStockHint.setVisibility(View.VISIBLE);
            holder.btnAddCart.setVisibility(View.VISIBLE);

            CartItemFactory.bindCartCountByKey(searchInfos.get(position).getCommodityId(), holder.tvStockHint);
            CartItemFactory.bindMinPurchaseHint(searchInfos.get(position).getCommodityId(), searchInfos.get(position).getMinOrderQuantity(),holder.btnAddCart);
        }


    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for layout params but not attached; RecyclerView attaches
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_commodity_grid, parent, false);
        return new ItemViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Same effect as setOnItemClickListener; the later call of either wins.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public OvalImageView ivThumbnail;
        public TextView tvName;
        public TextView tvTitle;
        public TextView tvOriginalPrice;
        public MoneyTextView tvPrice;
        public TextView tvSoldOut;
        public TextView tvStockHint;
        public ImageView ivFlag;
        public TextView btnAddCart;

        public CommodityTagView tagView;
        public LinearLayout llContainer;

        public TextView tvQuickFreeze;


        /**
         * Each view is looked up once here, so binds avoid repeated findViewById calls.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = itemView.findViewById(R.id.ivThumbnail);
            tvName = itemView.findViewById(R.id.tvName);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvOriginalPrice = itemView.findViewById(R.id.tvOriginalPrice);
            ivFlag = itemView.findViewById(R.id.ivFlag);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvQuickFreeze = itemView.findViewById(R.id.tv_quickFreeze);
            tagView = itemView.findViewById(R.id.tag_view);
            btnAddCart = itemView.findViewById(R.id.btnAddCart);
            tvSoldOut = itemView.findViewById(R.id.tvSoldOut);
            tvStockHint = itemView.findViewById(R.id.tv_stock_hint);
            llContainer = itemView.findViewById(R.id.ll_container);
        }
    }

    @Override
    public int getItemCount() {

        return searchInfos == null ? 0 : searchInfos.size();

    }
}
