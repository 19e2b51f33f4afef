/*
 * Binds recommended commodities into list rows and keeps each row's cart figures in step with its
 * soldOut flag. convert sets the quick-freeze tag, cover, dimming, titles and price. Then, keyed
 * by commodity id, it either binds the cart count and minimum-purchase hint through
 * CartItemFactory, or clears the count and removes the id from the application's secondary table.
 * The context passed in serves image loading and string lookup.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.PriceFormatter;
import app.util.CartItemFactory;
import app.util.ResourceUtils;
import app.util.TextViewUtils;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.ui.widget.NoPaddingTextView;

import java.util.List;

public class CommodityRecommendAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {
    public Context context;

    public CommodityRecommendAdapter(Context context, List<Commodity> data) {
        super(R.layout.item_recommend_commodity, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Commodity item) {
        // setGone shows the view when its flag is true and sets it GONE otherwise, so the tag
        // appears only for quick-freeze value 1.
        helper.setGone(R.id.express_time_tag, item.getCommodityIsQuickFreeze() == 1);
        ImageView cover = helper.getView(R.id.recommend_cover_img);
        ImageLoader2.loadImage(context, cover, item.getImageUrl());
        TextView soldOutTxt = helper.getView(R.id.recommend_sold_out);
        if (item.getSoldOut() == 1) {
            soldOutTxt.setVisibility(View.GONE);
            cover.setImageAlpha(255);
        } else {
            soldOutTxt.setVisibility(View.VISIBLE);
            cover.setImageAlpha(128);
        }

        helper.setText(R.id.recommend_title, item.getCommodityName() + " " + item.getCommoditySpec());
        helper.setText(R.id.recommend_sub_title, item.getCommoditySubName());
        helper.addOnClickListener(R.id.add_to_cart_btn);
        // The cover is kept as the button's tag so the child-click handler can reach this row's
        // image.
        helper.getView(R.id.add_to_cart_btn).setTag(cover);

        helper.setGone(R.id.add_to_cart_btn, item.getSoldOut() == 1);

        NoPaddingTextView activePrice = helper.getView(R.id.recommend_active_price);
        NoPaddingTextView originPrice = helper.getView(R.id.recommend_original_price);

        // Same price rule as the flash-sale list, 0 < specialPrice < price, but the original price
        // is set GONE here, so it gives up its space.
        if (item.getSpecialPrice() > 0 && item.getSpecialPrice() < item.getPrice()) {
            //特价
            originPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceText(activePrice.getTextView(), ResourceUtils.getStringSafe(context, R.string.common_cny_float) + PriceFormatter.formatPrice(item.getSpecialPrice(), 2));
            TextViewUtils.setStrikethroughText(originPrice.getTextView(), ResourceUtils.getStringSafe(context, R.string.common_cny_float) + PriceFormatter.formatPrice(item.getPrice(), 2));
        } else {
            originPrice.setVisibility(View.GONE);
            TextViewUtils.setPriceText(activePrice.getTextView(), ResourceUtils.getStringSafe(context, R.string.common_cny_float) + PriceFormatter.formatPrice(item.getPrice(), 2));
        }


        TextView countText = helper.getView(R.id.tv_product_count);
        // minHint is the same add_to_cart_btn view looked up again; its visibility below matches
        // the setGone call above, and bindMinPurchaseHint writes into it.
        TextView minHint = helper.getView(R.id.add_to_cart_btn);
        if (item.getSoldOut() != 1) {
            countText.setText("");
            countText.setVisibility(View.GONE);
            minHint.setVisibility(View.GONE);
            // Rows whose soldOut is not 1 also drop any entry for this commodity id from the
            // application-wide secondary table.
            App.getAppInstance().getSecondaryTable().remove(item.getCommodityId());
        } else {
            // Rows with soldOut 1 show count and hint, both looked up by commodity id, so two rows
            // with the same id show the same cart figures.
            countText.setVisibility(View.VISIBLE);
            minHint.setVisibility(View.VISIBLE);
            //获得并设置购物车中数量
            CartItemFactory.bindCartCountByKey(item.getCommodityId(), countText);
            CartItemFactory.bindMinPurchaseHint(item.getCommodityId(), item.getMinOrderQuantity(), minHint);
        }

    }
}
