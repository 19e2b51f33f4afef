/*
 * Binds each group-buy commodity card: name, prices, arrival time, minimum-sale label, images,
 * purchase-limit badge, sold-out or expired cover, a flipper of recent group records and a
 * countdown to the end time. The limit badge and corner mark read topInfo, which only setTopInfo
 * assigns, so it must be set before the first bind. Tapping the add view goes through the static
 * onCommodityClick to setupCommodityActions. That method calls CartHelper.addGrouponToCartAnimated
 * and, on its failure callbacks, turns the same card into its cover state. The expired, sold-out
 * and failure paths all remove the commodity's group id from the app's getSecondaryTable.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader2;
import app.util.CartHelper;
import app.util.CartItemFactory;
import app.util.CommodityActionCallback;
import app.util.ResourceUtils;
import app.util.ScreenUtils2;
import app.util.StringUtils2;
import app.util.TextViewUtils;
import common.util.PriceFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.mvp.IView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.BuyShopBean;
import com.cyvitec.cloud_shop.mvp.model.entity.TabTopInfo;
import com.cyvitec.cloud_shop.mvp.model.entity.WithGroupNoInfo;
import com.cyvitec.cloud_shop.mvp.ui.widget.ArticleView;
import com.cyvitec.cloud_shop.mvp.ui.widget.CountdownView;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;
import com.cyvitec.cloud_shop.mvp.ui.widget.OvalImageView;

import java.util.List;

/**
 * description: 拼团商品列表的适配器
 */

public class BuyCommodityAdapter extends BaseQuickAdapter<BuyShopBean, BaseViewHolder> {

    /**
     * Used for image loading, the dp-to-pixel conversion and colour lookups.
     */
    public Context context;
    public TabTopInfo topInfo;
    /**
     * Also cast to IView when adding to the cart, so it must implement IView; otherwise that cast
     * throws ClassCastException.
     */
    public Activity activity;


    /**
     * topInfo stays null until setTopInfo is called.
     */
    public BuyCommodityAdapter(Context context, List<BuyShopBean> data,Activity activity) {
        super(R.layout.item_buygroup_commodity, data);
        this.context = context;
        this.activity=activity;
    }

    /**
     * A static entry point that only forwards its arguments to setupCommodityActions on the given
     * adapter.
     */
    public static void onCommodityClick(BuyCommodityAdapter adapter, int position, FrameLayout coverLayout, TextView coverText,
                                        BuyShopBean commodity, View startView, View endView, TextView countTextView,
                                        TextView addTextView) {
        adapter.setupCommodityActions(position, coverLayout, coverText, commodity, startView, endView, countTextView, addTextView);
    }

    @Override
    public void convert(BaseViewHolder helper, BuyShopBean commodity) {
        OvalImageView headImage = helper.getView(R.id.head_image);//商品的图片
        RelativeLayout labelLayout = helper.getView(R.id.labelLayout);
        TextView nameText = helper.getView(R.id.commodity_name);
        TextView arriveText = helper.getView(R.id.commodity_arrive);//到货时间
        TextView saleMultipleLabel = helper.getView(R.id.saleMultipleLabel);//是否有起售的标签

        TextView priceText = helper.getView(R.id.main_price);//主要的售价
        TextView oldPrice = helper.getView(R.id.commodity_old_price);//旧的售价
        TextView limitImage = helper.getView(R.id.limit_image);//是否限购
        TextView addText = helper.getView(R.id.commodity_add);//添加到购物车
        MultiImageView markImage = helper.getView(R.id.markImage);//商品的角标
        TextView countText = helper.getView(R.id.commodity_count);//购物车中的数量

        // Name and spec are joined with one space.
        nameText.setText(commodity.getCommodityName() + " " + commodity.getCommoditySpec());

        //这个地方需要判断当前的用户的等级的价格和商品的原价是否相等
        if (commodity.getUserPrice() < commodity.getCommodityPrice()) {//用户的价格小于商品的价格，则显示旧价格
            oldPrice.setVisibility(View.VISIBLE);
            // Only in this branch is the list price shown, struck through after the R.string.ysj
            // text; both prices pass through PriceFormatter.format(value, 2).
            TextViewUtils.setPrice(priceText, PriceFormatter.format(commodity.getUserPrice(), 2));
            TextViewUtils.setStrikeThroughPrice(oldPrice, ResourceUtils.getStringSafe(activity,R.string.ysj) + PriceFormatter.format(commodity.getCommodityPrice(),2));
        } else {
            TextViewUtils.setPrice(priceText,PriceFormatter.format(commodity.getUserPrice(),2));
            oldPrice.setVisibility(View.GONE);
        }
        // The fixed word 到货 is appended after the arrival time text.
        arriveText.setText(commodity.getArrivalTimeStr() + "到货");
        //起售份数大于1时显示起售的标签
        if (commodity.getSaleMultiple() > 1) {
            // For example, a sale multiple of 3 reads "3份起售".
            saleMultipleLabel.setText(commodity.getSaleMultiple() + "份起售");
            saleMultipleLabel.setVisibility(View.VISIBLE);

        } else {
            saleMultipleLabel.setVisibility(View.GONE);

        }
        //对图片进行处理
        if (StringUtils2.isEmpty(commodity.getImageUrl())) {
            // An empty URL sets the default image directly instead of starting a load.
            headImage.setImageResource(R.drawable.default_headimage);
        } else {
            ImageLoader2.loadImageWithPlaceholder(context,headImage, commodity.getImageUrl(), R.drawable.default_headimage);
        }
        // The corner mark comes from topInfo, not from the commodity, so every card loads the same
        // mark.
        ImageLoader2.loadImage(context, markImage, topInfo.getMarkPicUrl());

        //设置限购的标签
        if (commodity.getLimitNumber() > 0) {
            limitImage.setVisibility(View.VISIBLE);
            // The text is built from topInfo's label, the limit count, the commodity's unit name
            // and topInfo's unit, in that order.
            limitImage.setText(topInfo.getLimitLabel() + commodity.getLimitNumber() + commodity.getCommodityUnitName() + topInfo.getLimitUnit());
            if (StringUtils2.isEmpty(topInfo.getLimitBottomPicUrl())) {
                limitImage.setBackgroundResource(R.drawable.buy_limit_icon);
            } else {
                int width = topInfo.getRealWidth();
                int height = topInfo.getRealHeight();

                int screenWidth = ScreenUtils.getScreenWidth(mContext);
                ViewGroup.LayoutParams params = limitImage.getLayoutParams();
                // The width starts at the full screen width; only when both picture sizes are
                // positive is it replaced, with the height chosen to keep the picture's ratio.
                params.width = screenWidth;
                if (width > 0 && height > 0) {
                    //两列显示，取屏幕宽度的一半再减去35dp
                    int dp35 = ScreenUtils2.dpToPx(context, 35);
                    // Example: a 1080 px screen at 3x density gives 540 - 105 = 435 px, and a 300
                    // x 60 picture then gets a height of 435 * 60 / 300 = 87 px.
                    screenWidth = screenWidth / 2 - dp35;
                    params.width = screenWidth;
                    params.height = (screenWidth * height) / width;
                    limitImage.setLayoutParams(params);
                    ImageLoader2.loadBackground(mContext,limitImage, topInfo.getLimitBottomPicUrl());
                } else {
                    limitImage.setBackgroundResource(R.drawable.buy_limit_icon);
                }

            }
            //限购的字体的颜色
            if (StringUtils2.isEmpty(topInfo.getLimitFrontColor())) {
                limitImage.setTextColor(ContextCompat.getColor(context,R.color.textColorWhite));
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
                // topInfo's colour must use a form such as #RRGGBB.
                limitImage.setTextColor(Color.parseColor(topInfo.getLimitFrontColor()));
            }
        } else {
            limitImage.setVisibility(View.GONE);
        }

        LinearLayout nearestGroupLayout = helper.getView(R.id.nearestGroupLayout);
        ViewFlipper viewFlipper = helper.getView(R.id.viewFlipper);
        FrameLayout now_out = helper.getView(R.id.now_out);//遮罩的布局
        TextView nowOutText = helper.getView(R.id.now_out_text);//是否抢光了
        CountdownView countdownView = helper.getView(R.id.countdownView);
        // Expiry is checked before stock, so an expired item shows 已失效 even when stock remains.
        if (commodity.getExpireStatus() == 1) {
            now_out.setVisibility(View.VISIBLE);
            nowOutText.setText("已失效");
            countText.setText("");
            countText.setVisibility(View.GONE);
            addText.setVisibility(View.GONE);
            // The count text is cleared as well as hidden, and the id is dropped from the app's
            // secondary table; the sold-out branch and the callbacks in setupCommodityActions
            // repeat these steps.
            App.getAppInstance().getSecondaryTable().remove(commodity.getGroupCommodityId());
        } else {
            if (commodity.isHasStock()) {
                now_out.setVisibility(View.GONE);
                countText.setVisibility(View.VISIBLE);
                addText.setVisibility(View.VISIBLE);
                //根据商品的id显示购物车中的数量
                CartItemFactory.bindCartCount(commodity.getGroupCommodityId(), countText);
            } else {
                now_out.setVisibility(View.VISIBLE);
                nowOutText.setText("已抢光");
                countText.setText("");
                countText.setVisibility(View.GONE);
                addText.setVisibility(View.GONE);
                App.getAppInstance().getSecondaryTable().remove(commodity.getGroupCommodityId());
            }
        }

        /**
         * 显示最新的开团articleview
         */
        if (commodity.getWithGroupNoList() != null && commodity.getWithGroupNoList().size() > 0) {
            // The children are removed first because the holder is reused; without this, each bind
            // would append another set of ArticleViews after the previous ones. With no records,
            // the flipper is hidden instead.
            viewFlipper.removeAllViews();
            for (WithGroupNoInfo info : commodity.getWithGroupNoList()) {
                ArticleView articleView = new ArticleView(context, info);
                viewFlipper.addView(articleView);
            }
            viewFlipper.startFlipping();
            nearestGroupLayout.setVisibility(View.GONE);
            viewFlipper.setVisibility(View.VISIBLE);
        } else {
            //显示最近的一个团
            nearestGroupLayout.setVisibility(View.VISIBLE);
            viewFlipper.setVisibility(View.GONE);
        }


        long now = System.currentTimeMillis();
        // Milliseconds left until the commodity's end time, measured against the device clock.
        long interval = commodity.getEndTime() - now;

        long days = interval / (24 * 60 * 60 * 1000);

        // A countdown starts only if more than one second remains: an end time 90,500 ms away
        // starts it with 90500, while 800 ms or an end time already passed resets and stops it.
        if (interval > 1000) {
            countdownView.startCountdown(interval);
        } else {
            countdownView.resetCountdown();
            countdownView.stopCountdown();
        }
        //填加点击的事件
        helper.addOnClickListener(R.id.item_layout);
        // Each bind sets a new listener that replaces the old one, so a tap acts on this bind's
        // commodity and views; the position is read at tap time.
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // now_out serves as the cover, headImage as the start view, and addText both as
                // the end view and as the add view to hide.
                onCommodityClick(BuyCommodityAdapter.this, helper.getLayoutPosition(), now_out, nowOutText, commodity, headImage,
                        addText, countText, addText);
            }
        });
    }

    /**
     * Rows already bound keep the old values until they are bound again; nothing here refreshes
     * the list.
     */
    public void setTopInfo(TabTopInfo topInfo) {
        this.topInfo = topInfo;
    }


    /**
     * Returns at once for a null commodity; otherwise it hands the sale multiple, the commodity
     * and the views to CartHelper.addGrouponToCartAnimated, with a callback that edits the given
     * card views.
     */
    public final void setupCommodityActions(int position, FrameLayout coverLayout, TextView coverText, BuyShopBean commodity,
                                       View startView, View endView, TextView countTextView, TextView addTextView) {
        if (commodity == null) return;

        int saleMultiple = commodity.getSaleMultiple();

        // The activity is passed twice, once as itself and once cast to IView.
        CartHelper.addGrouponToCartAnimated(saleMultiple,activity, commodity, (IView) activity, startView, endView, false, countTextView, addTextView, new CommodityActionCallback() {
            @Override
            public void onStop() {
                // onStop marks the card sold out with the same steps convert uses when there is no
                // stock.
                coverLayout.setVisibility(View.VISIBLE);
                coverText.setText("已抢光");
                countTextView.setText("");
                countTextView.setVisibility(View.GONE);
                addTextView.setVisibility(View.GONE);
                App.getAppInstance().getSecondaryTable().remove(commodity.getGroupCommodityId());
            }

            @Override
            public void onCodeW0023() {
                // Codes W0023 and W0026 are handled alike: the card is marked expired and the id
                // is dropped from the secondary table.
                coverLayout.setVisibility(View.VISIBLE);
                coverText.setText("已失效");
                countTextView.setText("");
                countTextView.setVisibility(View.GONE);
                addTextView.setVisibility(View.GONE);
                App.getAppInstance().getSecondaryTable().remove(commodity.getGroupCommodityId());
            }

            @Override
            public void onCodeW0026() {
                coverLayout.setVisibility(View.VISIBLE);
                coverText.setText("已失效");
                countTextView.setText("");
                countTextView.setVisibility(View.GONE);
                addTextView.setVisibility(View.GONE);
                App.getAppInstance().getSecondaryTable().remove(commodity.getGroupCommodityId());
            }

            @Override
            public void onStart() {

            }
        });
    }
}
