/*
 * Fills one cell per CategoryCommodity through BaseQuickAdapter's convert callback. Each bind sets
 * the image, the name with optional tags, the activity text, the tag row, the prices, the freight
 * icons and the stock-dependent cart views. Stock state also writes to shared app state: for an
 * item without stock, the entry keyed by its commodity id is removed from the App-wide secondary
 * table. Taps on the minimum-purchase hint are passed to the adapter's child-click listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.util.PriceFormatter;
import app.util.HomeTagBinder;
import app.util.CartItemFactory;
import app.util.TextViewUtils;
import app.util.ResourceUtils;
import app.util.StringUtils2;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.ui.widget.CommodityTagView;
import com.cyvitec.cloud_shop.mvp.ui.widget.TagTextView;

import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter<CategoryCommodity, BaseViewHolder> {

    public Context context;

    public CommodityAdapter(Context context, List<CategoryCommodity> data) {
        // Every cell uses item_commodity2, so every view id that convert fetches must exist in
        // that layout.
        super(R.layout.item_commodity2, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryCommodity item) {
        ImageView ivItemProduct = helper.getView(R.id.iv_item_product);
        //商品首图
        ImageLoader2.loadImageWithPlaceholder(context, ivItemProduct, item.getThumbnail(), R.drawable.default_product_image_large);

        TagTextView tvItemProductName = helper.getView(R.id.tv_item_product_name);
        // A global HomeTagBinder switch decides whether the name carries front tags; the item does
        // not. In both branches the name and the sale spec are joined by one space.
        if (HomeTagBinder.isHomeTagEnabled()) {
            //商品名称 带标签
            tvItemProductName.setTextWithTags(item.getCommName() + " " + item.getSaleSpec(), item.getFrontTagList());
        } else {
            //商品名称
            tvItemProductName.setText(item.getCommName() + " " + item.getSaleSpec());
        }

        //活动描述
        TextView tvAvtivityDesc = helper.getView(R.id.tv_avtivity_desc);
        // An empty title hides the line with GONE, so it takes no space. The other branch sets
        // VISIBLE again, because a reused cell may have been hidden before.
        if (StringUtils2.isEmpty(item.getTitle())) {
            tvAvtivityDesc.setVisibility(View.GONE);
        } else {
            tvAvtivityDesc.setText(item.getTitle());
            tvAvtivityDesc.setVisibility(View.VISIBLE);
        }
        //新品/特价/类目活动标签
        CommodityTagView commodityTagView = helper.getView(R.id.tagView);
        commodityTagView.showTags(item.getRetailPrice(),item.getBargainedPrice(),item.isNewArrivaled(),item.getBargainedPriceViewType(),item.getPromotionName(),item.getCustTags());

        //现价
        TextView tvFavorablePrice = helper.getView(R.id.tv_favorable_price);
        //原价
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        // The bargained price counts only when it is positive and below the retail price. With
        // retail 10 and bargained 8, the cell shows 8 as the current price and 10 as the original
        // price. With bargained 0 or 12, it shows only 10.
        if (item.getBargainedPrice() > 0 && item.getBargainedPrice() < item.getRetailPrice()) {
            //原价划线
            tvOriginalPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceText(tvFavorablePrice, ResourceUtils.getStringSafe(context, R.string.and) + PriceFormatter.format(item.getBargainedPrice(), 2));
            TextViewUtils.setOriginalPriceText(tvOriginalPrice, ResourceUtils.getStringSafe(context, R.string.and)  + PriceFormatter.format(item.getRetailPrice(), 2));
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
            TextViewUtils.setPriceText(tvFavorablePrice, ResourceUtils.getStringSafe(context, R.string.and) + PriceFormatter.format(item.getRetailPrice(), 2));
        }
        //商品(独立邮费)绑定
        HomeTagBinder.bindCategoryTags(context,item,helper.getView(R.id.iv_item_product_another_freight),
                helper.getView(R.id.iv_item_product_free_freight),helper.getView(R.id.iv_item_product_small_freight));

        TextView tvProductNum = helper.getView(R.id.tv_item_product_num);
        TextView tvProductLimit = helper.getView(R.id.tv_item_product_limit);
        // With stock, both masks are hidden, and CartItemFactory binds the cart count and the
        // minimum-purchase hint by commodity id.
        if (item.isHasStock()) {
            tvProductNum.setVisibility(View.VISIBLE);
            tvProductLimit.setVisibility(View.VISIBLE);
            helper.setGone(R.id.mask2, false);
            helper.setGone(R.id.mask, false);
            CartItemFactory.bindCartCountByKey(item.getCommodityId(), tvProductNum);
            CartItemFactory.bindMinPurchaseHint(item.getCommodityId(), item.getMinOrderQuantity(), tvProductLimit);
        } else {
            // Without stock, the count is blanked as well as hidden and both masks cover the cell.
            // The id's entry is also removed from the secondary table, so the stored quantity for
            // it is cleared.
            tvProductNum.setText("");
            tvProductNum.setVisibility(View.GONE);
            tvProductLimit.setVisibility(View.GONE);
            helper.setGone(R.id.mask2, true);
            helper.setGone(R.id.mask, true);
            //数量清零
            App.getAppInstance().getSecondaryTable().remove(item.getCommodityId());
        }
        //最少起购
        helper.addOnClickListener(R.id.tv_item_product_limit);
    }
}
