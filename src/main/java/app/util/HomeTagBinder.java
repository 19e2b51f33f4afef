/*
 * Decides which of three tag images over a commodity cell are shown: an ACE tag, a quick-freeze
 * tag and a daily-fresh tag. The category, commodity and home-tab bind methods each hide all three
 * views first. For a non-null entity, each then passes that entity's ace flag, quick-freeze flag
 * and fresh-tag list to bindFreshTags, which makes the actual choice. bindFreshTags reads the
 * static HomeFragment.commodityBottomPic for the two composite tag image URLs, so no tag appears
 * until that shared field has been set elsewhere. The composite tags also depend on the
 * isHomeTagEnabled switch.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader2;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CategoryCommodity;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CommodityTag;
import com.cyvitec.cloud_shop.mvp.model.entity.HomeTabItem;
import com.cyvitec.cloud_shop.mvp.ui.fragment.HomeFragment;

import java.util.List;

public class HomeTagBinder {

    /**
     * 绑定标签数据并显示标签的通用方法
     */
    public static void bindFreshTags(Context context,
                                      int aceCommodity,
                                      int commodityIsQuickFreeze,
                                      List<CommodityTag> freshTagList,
                                      ImageView ivAceCommodityTag,
                                      ImageView ivCommodityIsQuickFreezeTag,
                                      ImageView ivTheDayCommodity) {
        // 上来,先全隐藏
        ivAceCommodityTag.setVisibility(View.GONE);
        ivCommodityIsQuickFreezeTag.setVisibility(View.GONE);
        ivTheDayCommodity.setVisibility(View.GONE);

        // Returns with all three tags hidden while the shared picture config is unset. This also
        // blocks the quick-freeze tag, which uses a local drawable and does not itself need that
        // config.
        if (HomeFragment.commodityBottomPic == null) {
            return;
        }

        // 控制速冻商品标签的展示与隐藏
        if (commodityIsQuickFreeze == 1) {
            // The flag must equal exactly 1; 0 or any other code leaves the view hidden.
            ivCommodityIsQuickFreezeTag.setImageResource(R.mipmap.product_icon_quick_freeze);
            ivCommodityIsQuickFreezeTag.setVisibility(View.VISIBLE);
        }

        // 控制复合标签的展示与隐藏
        if (isHomeTagEnabled()) {
            // 展示标签(每日生鲜&ACE)
            if (!TextUtils.isEmpty(HomeFragment.commodityBottomPic.getEveryDayFreshPicUrl())) {
                // The daily-fresh tag needs both a configured URL and a non-empty freshTagList. A
                // null or empty list keeps it hidden, and the list's contents are never inspected.
                if (freshTagList != null && freshTagList.size() > 0) {
                    ImageLoader2.loadImage(context, ivTheDayCommodity, HomeFragment.commodityBottomPic.getEveryDayFreshPicUrl());
                    ivTheDayCommodity.setVisibility(View.VISIBLE);
                }
            }
            if (!TextUtils.isEmpty(HomeFragment.commodityBottomPic.getAcePicUrl())) {
                // The ACE tag likewise needs a configured URL plus aceCommodity equal to 1.
                if (aceCommodity == 1) {
                    ImageLoader2.loadImage(context, ivAceCommodityTag, HomeFragment.commodityBottomPic.getAcePicUrl());
                    ivAceCommodityTag.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 绑定分类商品的标签数据并根据不同标签来显示
     */
    public static void bindCategoryTags(Context context, CategoryCommodity categoryCommodity, ImageView ivAceCommodityTag,
                                        ImageView ivCommodityIsQuickFreezeTag, ImageView ivTheDayCommodity) {
        // 上来,先全隐藏;
        ivAceCommodityTag.setVisibility(View.GONE);
        ivCommodityIsQuickFreezeTag.setVisibility(View.GONE);
        ivTheDayCommodity.setVisibility(View.GONE);

        // Hiding here as well as inside bindFreshTags means a null entity still clears tags left
        // from an earlier binding of the same views.
        if (categoryCommodity != null) {
            // Only the three tag-related getters are read from the entity; nothing else about it
            // affects the result.
            bindFreshTags(context,
                    categoryCommodity.getAceCommodity(),
                    categoryCommodity.getCommodityIsQuickFreeze(),
                    categoryCommodity.getFreshTagList(),
                    ivAceCommodityTag,
                    ivCommodityIsQuickFreezeTag,
                    ivTheDayCommodity);
        }
    }

    /**
     * 绑定商品的标签数据并根据不同标签来显示
     */
    public static void bindCommodityTags(Context context, Commodity commodity, ImageView ivAceCommodityTag,
                                         ImageView ivCommodityIsQuickFreezeTag, ImageView ivTheDayCommodity) {
        // 上来,先全隐藏;
        ivAceCommodityTag.setVisibility(View.GONE);
        ivCommodityIsQuickFreezeTag.setVisibility(View.GONE);
        ivTheDayCommodity.setVisibility(View.GONE);

        // Same flow as bindCategoryTags, reading the flags from a Commodity.
        if (commodity != null) {
            bindFreshTags(context,
                    commodity.getAceCommodity(),
                    commodity.getCommodityIsQuickFreeze(),
                    commodity.getFreshTagList(),
                    ivAceCommodityTag,
                    ivCommodityIsQuickFreezeTag,
                    ivTheDayCommodity);
        }
    }

    /**
     * 绑定首页tab商品的标签数据并根据不同标签来显示
     */
    public static void bindHomeTabTags(Context context, HomeTabItem homeTabItem, ImageView ivAceCommodityTag,
                                       ImageView ivCommodityIsQuickFreezeTag, ImageView ivTheDayCommodity) {
        // 上来,先全隐藏;
        ivAceCommodityTag.setVisibility(View.GONE);
        ivCommodityIsQuickFreezeTag.setVisibility(View.GONE);
        ivTheDayCommodity.setVisibility(View.GONE);

        // Same flow again for a home-tab item; a null item leaves all three tags hidden.
        if (homeTabItem != null) {
            bindFreshTags(context,
                    homeTabItem.getAceCommodity(),
                    homeTabItem.getCommodityIsQuickFreeze(),
                    homeTabItem.getFreshTagList(),
                    ivAceCommodityTag,
                    ivCommodityIsQuickFreezeTag,
                    ivTheDayCommodity);
        }
    }

    /**
     * Read by bindFreshTags on every call. While it returns false, the ACE and daily-fresh
     * branches never run, whatever the entity flags or configured URLs are, so only the
     * quick-freeze tag can become visible.
     */
    public static boolean isHomeTagEnabled() {
        // 复合标签开关，当前固定关闭
        return false;
    }
}
