/*
 * Binds CategoryCommodity items into product cards with BaseQuickAdapter, which calls convert for
 * each row with a helper over the item_commodity layout. convert sets the image height to (screen
 * width − 30) / 2 and dims out-of-stock items. It chooses between the bargained and the retail
 * price and passes the tag data to CommodityTagView. The add button is registered as a child click
 * target and carries the row's image view as its tag for the handler of that click.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.PriceFormatter;
import app.util.ResourceUtils;
import app.util.ScreenUtils2;
import app.util.TextViewUtils;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.ui.widget.CommodityTagView;

import java.util.List;

public class UserCommodityAdapter extends BaseQuickAdapter<CategoryCommodity, BaseViewHolder> {

    public Context context;

    public UserCommodityAdapter(Context context, List<CategoryCommodity> data) {
        super(R.layout.item_commodity, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryCommodity item) {
        helper.setGone(R.id.com_freeze_tag, item.getCommodityIsQuickFreeze() == 1);
        ImageView img = helper.getView(R.id.com_img);
        // On a 1080-pixel-wide screen this gives (1080 − 30) / 2 = 525. Integer division drops the
        // remainder, so 1081 also gives 525. The params are changed in place before the image
        // loads.
        img.getLayoutParams().height = (ScreenUtils2.getScreenWidth(context) - 30) / 2;
        ImageLoader2.loadImageWithPlaceholder(context, img, item.getThumbnail(), R.drawable.ic_default);
        TextView mask = helper.getView(R.id.com_mask);
        // Both branches set the mask and the alpha because views are recycled; an out-of-stock
        // item shows the mask and draws the image at 128 of 255 opacity.
        if (item.isHasStock()) {
            mask.setVisibility(View.GONE);
            img.setImageAlpha(255);
        } else {
            mask.setVisibility(View.VISIBLE);
            img.setImageAlpha(128);
        }
        helper.setText(R.id.com_name, item.getCommName() + " " + item.getSaleSpec());
        TextView title = helper.getView(R.id.com_remarks);
        if (TextUtils.isEmpty(item.getTitle())) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getTitle());
        }
        CommodityTagView tagView = (CommodityTagView) helper.getView(R.id.com_tags);
        tagView.setData(item.getRetailPrice(), item.getBargainedPrice(), item.isNewArrivaled(),
                item.getBargainedPriceViewType(), item.getPromotionName(), item.getCustTags());

        TextView tvPriceNow = helper.getView(R.id.com_now_price);
        TextView tvPriceOld = helper.getView(R.id.com_old_price);


        // The bargained price is used only when it is positive and below retail. With retail 20
        // and bargained 15.5, 15.5 is shown with 20 struck through. A bargained price of 0 or 25
        // shows the retail price alone.
        if (item.getBargainedPrice() > 0.00 && item.getBargainedPrice() < item.getRetailPrice()) {
            tvPriceOld.setVisibility(View.VISIBLE);
            TextViewUtils.setText(tvPriceNow,   ResourceUtils.getStringSafe(context, R.string.lib_business_format_money_yuan) + PriceFormatter.formatPrice(item.getBargainedPrice(), 2));
            TextViewUtils.setStrikeText(tvPriceOld, ResourceUtils.getStringSafe(context, R.string.lib_business_format_money_yuan) +  PriceFormatter.formatPrice(item.getRetailPrice(), 2));
        } else {
            tvPriceOld.setVisibility(View.GONE);
            TextViewUtils.setText(tvPriceNow, ResourceUtils.getStringSafe(context, R.string.lib_business_format_money_yuan) + PriceFormatter.formatPrice(item.getRetailPrice(), 2));
        }

        // The add button's visibility follows isHasStock, the same flag that controls the mask
        // above.
        helper.setGone(R.id.add_btn, item.isHasStock());
        helper.addOnClickListener(R.id.add_btn);
        // The tag lets the child-click handler reach this row's image view.
        helper.getView(R.id.add_btn).setTag(img);
    }
}
