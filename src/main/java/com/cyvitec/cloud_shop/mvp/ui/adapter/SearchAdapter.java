/*
 * Renders SearchInfo product results as RecyclerView rows from item_search_product. Each bind
 * works out the displayed price and the struck-through original price. It also sets the stock
 * state (badge, dimmed picture, buy button), title, tags, thumbnail and cart quantity.
 * Out-of-stock commodities are removed by ID from the app's secondary table. Taps on the buy
 * button and on the row container both go to one SearchItemClickListener with the bound position,
 * and the view argument tells them apart. onViewRecycled clears Glide work on the picture when a
 * row is reused.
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

import com.bumptech.glide.Glide;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchInfo;
import com.cyvitec.cloud_shop.mvp.ui.widget.CommodityTagView;
import com.cyvitec.cloud_shop.mvp.ui.widget.MoneyTextView;
import com.cyvitec.cloud_shop.mvp.ui.widget.OvalImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    public List<SearchInfo> items;
    public Context context;
    public SearchAdapter.SearchItemClickListener listener;

    /**
     * Keeps the given list reference. A null list is allowed and counts as zero rows.
     */
    public SearchAdapter(Context context, List<SearchInfo> items) {
        this.context = context;
        this.items = items;
    }

    public interface SearchItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * This setter and setItemClickListener assign the same field, so whichever is called last
     * wins.
     */
    public void setOnItemClickListener(SearchItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemClickListener(SearchItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public SearchAdapter.SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_product, parent, false);
        return new SearchAdapter.SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAdapter.SearchViewHolder holder, final int position) {
        // The quick-freeze flag is an int, and only the value 1 shows the badge.
        if (items.get(position).getCommodityIsQuickFreeze() == 1) {
            holder.quickFreezeBadge.setVisibility(View.VISIBLE);
        } else {
            holder.quickFreezeBadge.setVisibility(View.GONE);
        }
        // Price choice: with no bargain price the retail price shows; with no retail price the
        // bargain price shows; when both exist, the lower one wins. For example, bargain "8.5" and
        // retail "10" show 8.5 plus "¥10" struck through. Bargain "12" and retail "10" show 10
        // with the hint hidden. INVISIBLE keeps the hint's space in the layout.
        if (StringUtils2.isEmpty(items.get(position).getBargainedPrice())) {
            holder.price.setAmount(items.get(position).getRetailPrice());
            holder.stockHint.setVisibility(View.INVISIBLE);
        } else if (StringUtils2.isEmpty(items.get(position).getRetailPrice())) {
            holder.price.setAmount(items.get(position).getBargainedPrice());
            holder.stockHint.setVisibility(View.INVISIBLE);
        } else {
            if (Double.parseDouble(items.get(position).getBargainedPrice()) >=
                    Double.parseDouble(items.get(position).getRetailPrice())) {
                holder.price.setAmount(items.get(position).getRetailPrice());
                holder.stockHint.setVisibility(View.INVISIBLE);
            } else {
                holder.price.setAmount(items.get(position).getBargainedPrice());
                holder.stockHint.setText("¥" + items.get(position).getRetailPrice());
                holder.stockHint.getPaint().setAntiAlias(true);
                // setFlags replaces all paint flags. Those flags stay on the reused view, but
                // every other branch hides the hint, so the strike-through shows only in this
                // state.
                holder.stockHint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.stockHint.setVisibility(View.VISIBLE);
            }
        }
        // A fully transparent filter leaves the picture as is, while the translucent white filter
        // fades it for out-of-stock items.
        if (items.get(position).isHasStock()) {
            holder.noStockLabel.setVisibility(View.GONE);
            holder.buyButton.setVisibility(View.VISIBLE);
            holder.picture.setColorFilter((Color.parseColor("#00000000")));
        } else {
            holder.noStockLabel.setVisibility(View.VISIBLE);
            holder.picture.setColorFilter(Color.parseColor("#baffffff"));
            holder.buyButton.setVisibility(View.GONE);
        }
        // The name and the sale spec are joined by a single space.
        holder.nameSpec.setText(items.get(position).getCommName() + " " + items.get(position).getSaleSpec());
        if (StringUtils2.isEmpty(items.get(position).getTitle())) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setText(items.get(position).getTitle());
            holder.title.setVisibility(View.VISIBLE);
        }
        String retail = items.get(position).getRetailPrice();
        String bargain = items.get(position).getBargainedPrice();
        // Empty prices count as 0 for the tag calculation. getBargainedPriceViewType must hold an
        // integer string because it goes through Integer.parseInt.
        double mFaceValue = Double.parseDouble(StringUtils2.isEmpty(retail) ? "0" : retail);
        double mPriceValue = Double.parseDouble(StringUtils2.isEmpty(bargain) ? "0" : bargain);
        holder.tagView.bindTags(mFaceValue, mPriceValue, items.get(position).isNewArrival(), Integer.parseInt(items.get(position).getBargainedPriceViewType()), items.get(position).getPromotionName(), items.get(position).getCustTags());
        if (StringUtils2.isEmpty(items.get(position).getThumbnail())) {
            holder.picture.setImageResource(R.drawable.ic_jd_defalt);
        } else {
            ImageLoader2.loadImageWithPlaceholder(context, holder.picture, items.get(position).getThumbnail(), R.drawable.ic_jd_defalt);
        }
        // The picture is stored as the buy button's tag, so code that only receives the clicked
        // view can still reach the row's image.
        holder.buyButton.setTag(holder.picture);
        holder.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
        // Out-of-stock rows clear and hide the cart quantity and drop the commodity ID from the
        // secondary table. In-stock rows bind the cart count and the minimum-purchase hint for
        // that ID.
        if (!items.get(position).isHasStock()) {
            holder.quantityText.setText("");
            holder.quantityText.setVisibility(View.GONE);
            holder.buyButton.setVisibility(View.GONE);
            App.getAppInstance().getSecondaryTable().remove(items.get(position).getCommodityId());
        } else {
            holder.quantityText.setVisibility(View.VISIBLE);
            holder.buyButton.setVisibility(View.VISIBLE);
            CartItemFactory.bindCartCountByKey(items.get(position).getCommodityId(), holder.quantityText);
            CartItemFactory.bindMinPurchaseHint(items.get(position).getCommodityId(), items.get(position).getMinOrderQuantity(), holder.buyButton);
        }
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull SearchAdapter.SearchViewHolder holder) {
        // Clearing through Glide stops any request Glide still holds for this view before the
        // holder is bound to another item.
        super.onViewRecycled(holder);
        OvalImageView picture = holder.picture;
        if (picture != null) {
            Glide.with(context).clear(picture);
        }
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public OvalImageView picture;
        public TextView nameSpec;
        public TextView title;
        public TextView stockHint;
        public ImageView icon;
        public MoneyTextView price;
        public TextView buyButton;
        public TextView quickFreezeBadge;
        public TextView noStockLabel, quantityText;
        public LinearLayout container;
        public CommodityTagView tagView;

        public SearchViewHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.item_search_iv);
            nameSpec = itemView.findViewById(R.id.item_search_name_spec);
            title = itemView.findViewById(R.id.tv_search_title);
            stockHint = itemView.findViewById(R.id.item_search_stock_hint);
            icon = itemView.findViewById(R.id.item_search_icon);
            price = itemView.findViewById(R.id.item_search_price);
            // The buy button comes from item_search_buy_add and the quantity text from
            // item_widget_cart_hint_number.
            buyButton = itemView.findViewById(R.id.item_search_buy_add);
            quickFreezeBadge = itemView.findViewById(R.id.tv_quick_freeze_badge);
            noStockLabel = itemView.findViewById(R.id.item_search_no_stock_indicator);
            container = itemView.findViewById(R.id.ll_search_container);
            tagView = itemView.findViewById(R.id.ctv_search);
            quantityText = itemView.findViewById(R.id.item_widget_cart_hint_number);
        }
    }
}
