/*
 * Builds the tag lists that a commodity shows. getDisplayTags merges the commodity's existing
 * CommodityTag lists and trims them to one entry when HomeTagBinder reports the home tag as
 * enabled. buildBasicTags turns the commodity's promotion fields into CTag items in a fixed order:
 * the special-price tag, then the promotion tip, then the third promotion tip. buildPromotionTags
 * produces the same list and then appends one coupon tag per coupon string. Item type 0 is a plain
 * tag that has only a name; type 1 carries both a title and a name.
 */
package app.util;

import com.cyvitec.cloud_shop.mvp.model.entity.CTag;
import com.cyvitec.cloud_shop.mvp.model.entity.Commodity;
import com.cyvitec.cloud_shop.mvp.model.entity.CommodityTag;

import java.util.ArrayList;
import java.util.List;

public class CTagUtils {
    /**
     * commodity must not be null, because it is dereferenced without a check. Example with the
     * home tag enabled: front tags [A] and tags [B, C] give [A]; with front tags null the result
     * is [B]. With the home tag disabled the result is [B, C].
     */
    public static List<CommodityTag> getDisplayTags(Commodity commodity) {
        List<CommodityTag> tags = new ArrayList<>();

        if (HomeTagBinder.isHomeTagEnabled() && commodity.getFrontTagList() != null) {
            tags.addAll(commodity.getFrontTagList());
        }
        if (commodity.getTagList() != null) {
            tags.addAll(commodity.getTagList());
        }

        // When the home tag is enabled only the first merged tag is kept, so front tags win over
        // regular tags.
        if (HomeTagBinder.isHomeTagEnabled() && !tags.isEmpty()) {
            CommodityTag first = tags.get(0);
            tags.clear();
            tags.add(first);
        }

        return tags;
    }

    /**
     * A null commodity gives an empty list. Example: isPromotion 2, specialPriceTips "X",
     * promotionTips "Y" and coupons ["A", "B"] give four tags in order: title 特价 with name X (type
     * 1), Y (type 0), then title 券 with name A and title 券 with name B (both type 1).
     */
    public static List<CTag> buildPromotionTags(Commodity commodity) {
        if (commodity == null) {
            return new ArrayList<>();
        }

        List<CTag> tags = new ArrayList<>();

        // Only the values 1 and 2 produce a special-price tag; any other value adds none.
        if (commodity.getIsPromotion() == 1) {
            CTag tag = new CTag();
            tag.setTagName("特价");
            tag.setItemType(0);
            tags.add(tag);
        } else if (commodity.getIsPromotion() == 2) {
            // With no tip text the plain 特价 tag is used, so a type-1 tag never has an empty name.
            if (TextViewUtils.isEmpty(commodity.getSpecialPriceTips())) {
                CTag tag = new CTag();
                tag.setTagName("特价");
                tag.setItemType(0);
                tags.add(tag);
            } else {
                CTag tag = new CTag();
                tag.setTagTitle("特价");
                tag.setTagName(commodity.getSpecialPriceTips());
                tag.setItemType(1);
                tags.add(tag);
            }
        }

        if (TextViewUtils.isNotEmpty(commodity.getPromotionTips())) {
            CTag tag = new CTag();
            tag.setTagName(commodity.getPromotionTips());
            tag.setItemType(0);
            tags.add(tag);
        }

        if (TextViewUtils.isNotEmpty(commodity.getPromotionTipsThird())) {
            CTag tag = new CTag();
            tag.setTagName(commodity.getPromotionTipsThird());
            tag.setItemType(0);
            tags.add(tag);
        }

        // Coupon tags always come last, one per string and in list order.
        if (commodity.getCouponTagList() != null && !commodity.getCouponTagList().isEmpty()) {
            for (String couponTag : commodity.getCouponTagList()) {
                CTag tag = new CTag();
                tag.setTagTitle("券");
                tag.setTagName(couponTag);
                tag.setItemType(1);
                tags.add(tag);
            }
        }

        return tags;
    }

    /**
     * Gives the same result as buildPromotionTags without the coupon tags. A null commodity gives
     * an empty list.
     */
    public static List<CTag> buildBasicTags(Commodity commodity) {
        if (commodity == null) {
            return new ArrayList<>();
        }

        List<CTag> tags = new ArrayList<>();

        // 特价标签
        if (commodity.getIsPromotion() == 1) {
            CTag tag = new CTag();
            tag.setTagName("特价");
            tag.setItemType(0);
            tags.add(tag);
        } else if (commodity.getIsPromotion() == 2) {
            if (TextViewUtils.isEmpty(commodity.getSpecialPriceTips())) {
                CTag tag = new CTag();
                tag.setTagName("特价");
                tag.setItemType(0);
                tags.add(tag);
            } else {
                CTag tag = new CTag();
                tag.setTagTitle("特价");
                tag.setTagName(commodity.getSpecialPriceTips());
                tag.setItemType(1);
                tags.add(tag);
            }
        }

        // 促销文案标签，类型0
        if (TextViewUtils.isNotEmpty(commodity.getPromotionTips())) {
            CTag tag = new CTag();
            tag.setTagName(commodity.getPromotionTips());
            tag.setItemType(0);
            tags.add(tag);
        }

        // 第三条促销文案标签，类型0
        if (TextViewUtils.isNotEmpty(commodity.getPromotionTipsThird())) {
            CTag tag = new CTag();
            tag.setTagName(commodity.getPromotionTipsThird());
            tag.setItemType(0);
            tags.add(tag);
        }

        return tags;
    }
}
