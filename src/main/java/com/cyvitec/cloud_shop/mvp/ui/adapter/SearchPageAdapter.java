/*
 * Renders SearchInfo product rows with the same price, stock, title, tag and cart-count rules as
 * the plain search adapter, built on BaseMultiItemQuickAdapter. convert passes each row to
 * bindItem, which looks up views through BaseViewHolder by id on every bind. The buy button starts
 * an animated add-to-cart through CartHelper using the host Activity and container. Row taps open
 * CommodityActivity, filtered through the shared lastClickTime.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CartHelper;
import app.util.CartItemFactory;
import app.util.Listener;
import app.util.StringUtils2;
import app.util.ToastUtils;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.mvp.IView;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.SearchInfo;
import com.cyvitec.cloud_shop.mvp.ui.activity.CommodityActivity;
import com.cyvitec.cloud_shop.mvp.ui.widget.CommodityTagView;
import com.cyvitec.cloud_shop.mvp.ui.widget.MoneyTextView;
import com.cyvitec.cloud_shop.mvp.ui.widget.OvalImageView;

import java.util.Calendar;
import java.util.List;

public class SearchPageAdapter extends BaseMultiItemQuickAdapter<SearchInfo, BaseViewHolder> {

    /**
     * Used as the image-loading context, the cart-animation host and the launcher for the detail
     * screen. On a buy click it is cast to IView, so it must implement that interface.
     */
    public Activity activity;
    public FrameLayout container;
    /**
     * Millisecond time of the last accepted detail launch, shared by all rows.
     */
    public long lastClickTime = 0;

    public SearchPageAdapter(Activity activity, List<SearchInfo> data, FrameLayout container) {
        super(data);
        this.activity = activity;
        this.container = container;
        // Only item type 0 is registered, and it maps to the product row layout.
        addItemType(0, R.layout.item_search_product);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchInfo item) {
        bindItem(holder, item);
    }

    public final void bindItem(BaseViewHolder holder, SearchInfo item) {
        if (item.getCommodityIsQuickFreeze() == 1) {
            holder.getView(R.id.tv_quick_freeze_badge).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_quick_freeze_badge).setVisibility(View.GONE);
        }
        final MoneyTextView price = holder.getView(R.id.item_search_price);
        final TextView stockHint = holder.getView(R.id.item_search_stock_hint);
        if (StringUtils2.isEmpty(item.getBargainedPrice())) {
            price.setAmount(item.getRetailPrice());
            stockHint.setVisibility(View.INVISIBLE);
        } else if (StringUtils2.isEmpty(item.getRetailPrice())) {
            price.setAmount(item.getBargainedPrice());
            stockHint.setVisibility(View.INVISIBLE);
        } else {
            if (Double.parseDouble(item.getBargainedPrice()) >=
                    Double.parseDouble(item.getRetailPrice())) {
                price.setAmount(item.getRetailPrice());
                stockHint.setVisibility(View.INVISIBLE);
            } else {
                price.setAmount(item.getBargainedPrice());
                stockHint.setText("¥" + item.getRetailPrice());
                stockHint.getPaint().setAntiAlias(true);
                stockHint.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                stockHint.setVisibility(View.VISIBLE);
            }
        }
        final TextView noStockLabel = holder.getView(R.id.item_search_no_stock_indicator);
        // The visibility toggles use item_search_add. The click handler separately passes the
        // item_search_buy_add view, found through the clicked view's parent.
        final TextView buyButton = holder.getView(R.id.item_search_add);
        final OvalImageView picture = holder.getView(R.id.item_search_iv);
        if (item.isHasStock()) {
            noStockLabel.setVisibility(View.GONE);
            buyButton.setVisibility(View.VISIBLE);
            picture.setColorFilter((Color.parseColor("#00000000")));
        } else {
            noStockLabel.setVisibility(View.VISIBLE);
            picture.setColorFilter(Color.parseColor("#baffffff"));
            buyButton.setVisibility(View.GONE);
        }
        final TextView title = holder.getView(R.id.tv_search_title);
        holder.setText(R.id.item_search_name_spec, item.getCommName() + " " + item.getSaleSpec());
        if (StringUtils2.isEmpty(item.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(item.getTitle());
            title.setVisibility(View.VISIBLE);
        }
        String r = item.getRetailPrice();
        String b = item.getBargainedPrice();
        double mFaceValue = Double.parseDouble(StringUtils2.isEmpty(r) ? "0" : r);
        double mPriceValue = Double.parseDouble(StringUtils2.isEmpty(b) ? "0" : b);
        ((CommodityTagView) holder.getView(R.id.ctv_search)).bindTags(mFaceValue, mPriceValue, item.isNewArrival(), Integer.parseInt(item.getBargainedPriceViewType()), item.getPromotionName(), item.getCustTags());
        if (StringUtils2.isEmpty(item.getThumbnail())) {
            picture.setImageResource(R.drawable.ic_jd_defalt);
        } else {
            ImageLoader2.loadImageWithPlaceholder(activity, picture, item.getThumbnail(), R.drawable.ic_jd_defalt);
        }
        buyButton.setTag(picture);
        final TextView quantityText = holder.getView(R.id.item_widget_cart_hint_number);
        if (!item.isHasStock()) {
            quantityText.setText("");
            quantityText.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
            // Drops the commodity from the secondary table once it shows as out of stock, the same
            // as in the plain search adapter.
            App.getAppInstance().getSecondaryTable().remove(item.getCommodityId());
        } else {
            quantityText.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.VISIBLE);
            CartItemFactory.bindCartCountByKey(item.getCommodityId(), quantityText);
            CartItemFactory.bindMinPurchaseHint(item.getCommodityId(), item.getMinOrderQuantity(), buyButton);
        }
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The position is read at click time rather than captured at bind. NO_POSITION
                // means the row is no longer in the adapter, so the tap is ignored.
                final int mSelectedPosition = holder.getAdapterPosition();
                if (mSelectedPosition == RecyclerView.NO_POSITION) return;
                // The stock flag is checked again on click; if the item has no stock, the toast
                // appears instead of the cart animation.
                if (item.isHasStock()) {
                    CartHelper.addToCartAnimated(activity, item, (IView) activity, picture, container, false, quantityText, (TextView) ((ViewGroup) v.getParent()).findViewById(R.id.item_search_buy_add), new Listener() {

                        @Override
                        public void onStart() {
                            // Rebinding at the start refreshes the row's cart count and buttons.
                            SearchPageAdapter.this.notifyItemChanged(mSelectedPosition);
                        }

                        @Override
                        public void onStop() {
                            // Marking the item as out of stock and rebinding makes the next bind
                            // hide the buy button and quantity and drop the commodity from the
                            // secondary table.
                            item.setHasStock(false);
                            SearchPageAdapter.this.notifyItemChanged(mSelectedPosition);
                        }
                    });
                } else {
                    ToastUtils.show("商品库存不足");
                }
            }
        });
        // A tap on the row container opens the detail screen without the price panel.
        holder.getView(R.id.ll_search_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommodity(item.getCommodityId(), false);
            }
        });
    }

    // Ignores repeated taps within one second.
    public final void openCommodity(String id, boolean pricePanel) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Strictly greater than: with taps at 0 ms and 1000 ms only the first opens, while a tap
        // at 1001 ms opens again and resets the timer.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            CommodityActivity.launchCommodity(activity, id, pricePanel);
        }
    }
}
