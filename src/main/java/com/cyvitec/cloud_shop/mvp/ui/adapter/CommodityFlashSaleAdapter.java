/*
 * Binds flash-sale commodities into cards sized from the screen width. For each row, convert sizes
 * the card, loads the cover, and sets the sold-out look from soldOut. It then picks one price or a
 * struck-through pair, and decides whether the add-to-cart button shows from the flash-sale status
 * and soldOut together. The public context field is read for screen size, image loading and
 * strings, so it must be assigned before rows are bound.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.util.PriceFormatter;
import app.util.ResourceUtils;
import app.util.ScreenUtils2;
import app.util.TextViewUtils;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;

public class CommodityFlashSaleAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    public Context context;

    protected CommodityFlashSaleAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, Commodity item) {

        RelativeLayout constraintLayout = helper.getView(R.id.content);
        ViewGroup.LayoutParams params = constraintLayout.getLayoutParams();
        // About 2.9 cards fit across the screen: on a 1080-pixel screen 1080 / 2.9 = 372.4,
        // truncated to 372, written into the existing params object.
        params.width = (int) ((float) ScreenUtils2.getScreenWidth(context) / 2.9f);

        ImageView cover = helper.getView(R.id.cover_img);

        ImageLoader2.loadImage(context, cover, item.getImageUrl());
        TextView soldOutTxt = helper.getView(R.id.sold_out);
        // A soldOut value of 1 hides the label and draws the cover at full alpha; any other value
        // shows the label and draws the cover at 128 of 255.
        if (item.getSoldOut() == 1) {
            soldOutTxt.setVisibility(View.GONE);
            cover.setImageAlpha(255);
        } else {
            soldOutTxt.setVisibility(View.VISIBLE);
            cover.setImageAlpha(128);
        }


        helper.setText(R.id.flash_sale_title, item.getCommodityName() + " " + item.getCommoditySpec());

        TextView originPrice = helper.getView(R.id.original_price);
        TextView activePrice = helper.getView(R.id.active_price);
        // Both prices show only when 0 < specialPrice < price, e.g. 8 against 10; otherwise the
        // normal price shows alone and the original is INVISIBLE, so it keeps its space.
        if (item.getSpecialPrice() < item.getPrice() && item.getSpecialPrice() > 0) {
            originPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceText(activePrice, ResourceUtils.getStringSafe(context, R.string.common_cny_float) + PriceFormatter.formatPrice(item.getSpecialPrice(), 2));
            TextViewUtils.setStrikethroughText(originPrice, ResourceUtils.getStringSafe(context, R.string.common_cny_float) + PriceFormatter.formatPrice(item.getPrice(), 2));
        } else {
            originPrice.setVisibility(View.INVISIBLE);
            TextViewUtils.setPriceText(activePrice, ResourceUtils.getStringSafe(context, R.string.common_cny_float) + PriceFormatter.formatPrice(item.getPrice(), 2));
        }

        ImageView addToCartBtn = helper.getView(R.id.add_to_cart_btn);
        int status = item.getFlashSaleStatus();
        // Statuses 1, 3 and 4 always hide the button; any other status shows it only when soldOut
        // is 1.
        if (status == 1 || status == 3 || status == 4) {
            addToCartBtn.setVisibility(View.GONE);
        } else {
            if (item.getSoldOut() == 1) {
                addToCartBtn.setVisibility(View.VISIBLE);
            } else {
                addToCartBtn.setVisibility(View.GONE);
            }
        }
        helper.addOnClickListener(R.id.add_to_cart_btn);
        // The cover is stored as the button's tag so the child-click handler can reach this row's
        // image from the clicked button.
        helper.getView(R.id.add_to_cart_btn).setTag(cover);

    }
}
