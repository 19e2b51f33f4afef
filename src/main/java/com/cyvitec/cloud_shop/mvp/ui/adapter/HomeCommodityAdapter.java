/*
 * Binds a mixed home list in which each HomeTabItem appears as either a commodity card or an
 * auto-scrolling image banner. The constructor maps view type 0 to the commodity layout and type 1
 * to the banner layout. convert then sends each holder to convertCommodity or convertBanner by
 * that type. Commodity binding fills the image, name, subtitle, tag strip and prices, plus a cart
 * count or minimum-order hint chosen by getSoldOut(). Banner taps leave through ItemJumpUtils, and
 * tv_7 taps leave through the library's child-click listener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader2;
import app.util.CartItemFactory;
import app.util.HomeTagBinder;
import app.util.ItemJumpUtils;
import app.util.ResourceUtils;
import app.util.ScreenUtils2;
import app.util.StringUtils2;
import app.util.TextViewUtils;

import common.util.PriceFormatter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lonn.core.adapter.BaseBannerAdapter;
import com.lonn.core.view.IndicatorViewPager;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.app.App;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.model.entity.ModelItem;
import com.cyvitec.cloud_shop.mvp.ui.activity.CyvitecBaseActivity;
import com.cyvitec.cloud_shop.mvp.ui.widget.CommodityTagView;
import com.cyvitec.cloud_shop.mvp.ui.widget.TagTextView;

import java.util.List;

public class HomeCommodityAdapter extends BaseMultiItemQuickAdapter<HomeTabItem, BaseViewHolder> {

     /**
      * Cast from the Activity given to the constructor. It serves as the Context for screen size,
      * images and string resources, and is handed to ItemJumpUtils on banner taps.
      */
     public CyvitecBaseActivity activity;
     public List<HomeTabItem>items;
     public FrameLayout container;
     public int[] sizes;


    /**
     * The activity must be a CyvitecBaseActivity, or the cast throws ClassCastException. Both item
     * types are registered here so each has a layout before the first bind.
     */
    public HomeCommodityAdapter(Activity activity,List<HomeTabItem> homeTabItemList, FrameLayout container, int[] sizes) {
        super(homeTabItemList);
        this.activity = (CyvitecBaseActivity) activity;
        this.items = homeTabItemList;
        this.container = container;
        this.sizes = sizes;
        addItemType(0, R.layout.list_item_commodity);
        addItemType(1, R.layout.item_commodity_banner);
    }

    /**
     * Static accessor that the anonymous banner listener uses to reach the enclosing adapter's
     * activity.
     */
    public static CyvitecBaseActivity mActivity(HomeCommodityAdapter adapter){
        return adapter.activity;
    }

    public final void convertBanner(BaseViewHolder helper, HomeTabItem item) {
        List<ModelItem> bannerList = item.getBannerList();
        IndicatorViewPager indicatorViewPager2 = helper.getView(R.id.ivp_2);
        indicatorViewPager2.setIndicatorDrawables(R.drawable.shape_shop_red, R.drawable.shape_shop_gray);
        int screenWidth = ScreenUtils2.getScreenWidth(activity);
        // Pager height comes from screen width, using int division before the float scale. For a
        // width of 1080, (1080 - 30) / 2 is 525, and 525 times 1.5f is 787.5, which is cast down
        // to 787.
        indicatorViewPager2.getLayoutParams().height = (int) (((screenWidth - 30) / 2) * 1.5f);
        // A new banner adapter and click listener are built on every bind, so a recycled holder
        // shows the current item's banner list.
        BaseBannerAdapter<ModelItem> baseBannerAdapter = new ImageBannerAdapter(mContext, bannerList);
        baseBannerAdapter.setOnItemClickListener(new BaseBannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object obj) {
                ModelItem adListItem = (ModelItem) obj;
                ItemJumpUtils.handleItemClick(mActivity(HomeCommodityAdapter.this), adListItem);
            }
        });
        indicatorViewPager2.setAdapter(baseBannerAdapter);
        // Auto-scroll is started again with 3400L each time this row is bound.
        indicatorViewPager2.startAutoScroll(3400L);
    }

    public final void convertCommodity(BaseViewHolder helper, HomeTabItem item) {
        String info = item.getCommodityName() + "---"+helper.getAdapterPosition();
        ImageView imageView = helper.getView(R.id.commodity_img_iv);
        ImageLoader2.loadImageWithPlaceholder(activity, imageView, item.getImageUrl(), R.drawable.wrapper_default_rec);
            // When getSoldOut() equals 1, tv_6 and the add icon are hidden and tv_7 is shown; any
            // other value does the reverse. Here setGone(id, false) hides a view and setGone(id,
            // true) shows it.
            if (item.getSoldOut()==1){
                helper.setGone(R.id.tv_6,false);
                helper.setGone(R.id.tv_7,true);
                helper.setGone(R.id.commodity_add_iv,false);
            }else {
                helper.setGone(R.id.tv_6,true);
                helper.setGone(R.id.tv_7,false);
                helper.setGone(R.id.commodity_add_iv,true);
            }
        TagTextView nameView = helper.getView(R.id.tv_3);
        // Tags are drawn with the name and spec only when the home-tag switch is on; otherwise the
        // same text is set plain.
        if(HomeTagBinder.isHomeTagEnabled()){
            nameView.setTextWithTags(item.getCommodityName()+" "+item.getCommoditySpec(),item.getFrontTagList());
        }else {
            nameView.setText(item.getCommodityName()+" "+item.getCommoditySpec());
        }

        TextView subView  = helper.getView(R.id.tv_5);
        if(StringUtils2.isEmpty(item.getCommoditySubName())){
            subView.setVisibility(View.GONE);
        }else {
            subView.setText(item.getCommoditySubName());
            subView.setVisibility(View.VISIBLE);
        }

        CommodityTagView tagView = helper.getView(R.id.commodity_tag_view);
        tagView.bindTags(item.getPrice(),item.getSpecialPrice(),item.isNew(),item.getLimitType(),item.getPromotionName(),item.getTagList());
        TextView priceTv = helper.getView(R.id.tv_price);
        TextView originalPriceTv = helper.getView(R.id.tv_2);
        // The special price is shown only when it is above zero and below the list price. With
        // price 10 and special 8, tv_price shows 8 and tv_2 shows 10 struck through. With a
        // special of 0 or 12, only the list price shows and tv_2 is hidden.
        if(item.getSpecialPrice()>0 && item.getSpecialPrice()<item.getPrice()){
            originalPriceTv.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceText(priceTv,""+ ResourceUtils.getStringSafe(activity,R.string.symbol)+ PriceFormatter.format(item.getSpecialPrice(),2));
            TextViewUtils.setStrikePriceText(originalPriceTv,""+ResourceUtils.getStringSafe(activity,R.string.symbol)+ PriceFormatter.format(item.getPrice(),2));
        }else {
            originalPriceTv.setVisibility(View.GONE);
            TextViewUtils.setPriceText(priceTv,""+ResourceUtils.getStringSafe(activity,R.string.symbol)+ PriceFormatter.format(item.getPrice(),2));
        }

        HomeTagBinder.bindHomeTabTags(activity,item, (ImageView) helper.getView(R.id.iv_new_goods), (ImageView) helper.getView(R.id.iv_discount_goods), (ImageView) helper.getView(R.id.iv_four_prompt));

        TextView countTv = helper.getView(R.id.tv_cart_count);
        TextView minOrderTv = helper.getView(R.id.tv_7);

        // This repeats the getSoldOut() test above and sets tv_7 visibility a second time, so the
        // two branches must stay in step. For any value other than 1, the count is cleared and the
        // commodity's entry is removed from the app-wide secondary table. For 1, the count and the
        // minimum-order hint are bound by commodity id.
        if(item.getSoldOut()!=1) {
            countTv.setText("");
            countTv.setVisibility(View.GONE);
            minOrderTv.setVisibility(View.GONE);
            App.getAppInstance().getSecondaryTable().remove(item.getCommodityId());
        }else {
            countTv.setVisibility(View.VISIBLE);
            minOrderTv.setVisibility(View.VISIBLE);
            CartItemFactory.bindCartCountByKey(item.getCommodityId(),countTv);
            CartItemFactory.bindMinPurchaseHint(item.getCommodityId(),item.getMinOrderQuantity(),minOrderTv);
        }

        // Registers tv_7 as a child click target, so taps on it reach the adapter's item-child
        // click listener along with this position.
        helper.addOnClickListener(R.id.tv_7);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTabItem item) {
        // The type comes from the item and is mapped by the constructor's addItemType calls; any
        // other type binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                convertCommodity(helper,item);
                break;
            case 1:
                convertBanner(helper,item);
                break;
            default:
                break;
        }
    }


}
