/*
 * Binds Commodity items into fixed-width cells of item_commodity_grid, sized so that about three
 * cells fit across the screen. convert sizes the cell and its image, then shows the frozen badge,
 * the stock overlay, the prices, the buy button and the cart count. It also tags the buy button
 * with the image view. When getSoldOut() is not 1, it removes the commodity id from the App-wide
 * secondary table.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ScreenUtils2;
import app.util.CartItemFactory;
import app.util.TextViewUtils;
import app.util.ResourceUtils;
import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;

import java.util.List;

public class CommodityColumnAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    public Context context;

    public CommodityColumnAdapter(Context context, List<Commodity> data) {
        super(R.layout.item_commodity_grid, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Commodity item) {
        // The quick_freeze badge is shown only when the flag equals 1.
        helper.setGone(R.id.quick_freeze,item.getCommodityIsQuickFreeze()==1);
        ConstraintLayout constraintLayout=helper.getView(R.id.cl);
        // Cell width is (screen width − 60dp) / 3.1, truncated. A 1080 px screen at density 3
        // gives (1080 − 180) / 3.1 ≈ 290 px.
        int screenWidth= ScreenUtils2.getScreenWidth(context)-ScreenUtils2.dp2px(60);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        int itemLen=(int)(screenWidth/3.1f);
        layoutParams.width=itemLen;
        //商品首图
        ImageView ivItemProduct = helper.getView(R.id.iv_item_product);
        ImageLoader2.loadImage(context, ivItemProduct, item.getImageUrl());
        // The image is made square at the cell width.
        ivItemProduct.getLayoutParams().width=itemLen;
        ivItemProduct.getLayoutParams().height=itemLen;
        TextView tvSoldOutTip = helper.getView(R.id.tv_sold_out_tip);
        // getSoldOut() == 1 is the sellable case here: the tip is hidden and the image is fully
        // opaque. Any other value shows the tip and draws the image at alpha 128 of 255.
        if (item.getSoldOut() == 1) {
            tvSoldOutTip.setVisibility(View.GONE);
            ivItemProduct.setImageAlpha(255);
        } else {
            tvSoldOutTip.setVisibility(View.VISIBLE);
            ivItemProduct.setImageAlpha(128);
        }
        //商品名称
        helper.setText(R.id.tv_commodity_name, item.getCommodityName() + " " + item.getCommoditySpec());
        //原价
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        //现价
        TextView tvFavorablePrice = helper.getView(R.id.tv_favorable_price);
        // The special price applies only when it is positive and below the regular price. Prices
        // are appended by plain string concatenation, without PriceFormatter.
        if (item.getSpecialPrice() < item.getPrice() && item.getSpecialPrice() > 0) {
            tvOriginalPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceText(tvFavorablePrice, ResourceUtils.getStringSafe(context, R.string.and) + item.getSpecialPrice());
            TextViewUtils.setOriginalPriceText(tvOriginalPrice, ResourceUtils.getStringSafe(context, R.string.and)  + item.getPrice());
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
            TextViewUtils.setPriceText(tvFavorablePrice, ResourceUtils.getStringSafe(context, R.string.and) + item.getPrice());
        }
        TextView tvBtnBuy = helper.getView(R.id.tv_btn_buy);

        int flash = item.getFlashSaleStatus();
        // Flash-sale statuses 1, 3 and 4 hide the buy button. The stock block below sets the
        // button's visibility again, so that block decides the final state.
        if (flash==1 || flash==3 || flash==4){
            tvBtnBuy.setVisibility(View.GONE);
        }else {
            if (item.getSoldOut() == 1) {
                tvBtnBuy.setVisibility(View.VISIBLE);
            } else {
                tvBtnBuy.setVisibility(View.GONE);
            }
        }
        helper.addOnClickListener(R.id.tv_btn_buy);
        // The image view is stored as the button's tag, so the child-click handler registered
        // above can get it from the clicked view.
        helper.getView(R.id.tv_btn_buy).setTag(ivItemProduct);

        //显示数量
        TextView tvProductNum = helper.getView(R.id.tv_product_num);
        // When sellable, the cart count and the minimum-purchase hint on the buy button are bound
        // by commodity id. Otherwise the count is blanked and the id's stored quantity is removed.
        if (item.getSoldOut() == 1) {
            tvProductNum.setVisibility(View.VISIBLE);
            tvBtnBuy.setVisibility(View.VISIBLE);
            CartItemFactory.bindCartCountByKey(item.getCommodityId(), tvProductNum);
            CartItemFactory.bindMinPurchaseHint(item.getCommodityId(), item.getMinOrderQuantity(), tvBtnBuy);
        } else {
            tvProductNum.setText("");
            tvProductNum.setVisibility(View.GONE);
            tvBtnBuy.setVisibility(View.GONE);
            //数量清零
            App.getAppInstance().getSecondaryTable().remove(item.getCommodityId());
        }

    }
}
