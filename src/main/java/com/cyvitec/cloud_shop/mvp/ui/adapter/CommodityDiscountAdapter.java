/*
 * Renders a mixed list of discount entries with BaseMultiItemQuickAdapter: type 0 is a title row,
 * type 1 is a title with a subtitle, and type 2 is a coupon card. The constructor registers one
 * layout per type, and convert picks the matching bind method from the holder's view type. A
 * coupon card sets its button text, colours, background and expanded state from the Coupon's
 * fields. It also registers three child views for taps, which the adapter's child-click listener
 * handles.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

import app.util.ResourceUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CommodityDiscountItem;
import com.cyvitec.cloud_shop.mvp.model.entity.Coupon;

import java.util.List;

public class CommodityDiscountAdapter extends BaseMultiItemQuickAdapter<CommodityDiscountItem, BaseViewHolder> {

    public Activity activity;

    public CommodityDiscountAdapter(Activity activity, List<CommodityDiscountItem> data) {
        super(data);
        this.activity = activity;
        // Each item's type must be one of these three keys, because BaseMultiItemQuickAdapter
        // picks the layout from it.
        addItemType(0, R.layout.top_commodity_saving_title);
        addItemType(1, R.layout.item_commodity_saving);
        addItemType(2, R.layout.item_commodity_saving_coupon);
    }

    @Override
    public void convert(BaseViewHolder helper, CommodityDiscountItem item) {
        // Any type other than 0, 1 or 2 matches no case, so its row is left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                bindTitleItem(helper, item);
                break;
            case 1:
                bindTitleSubtitleItem(helper, item);
                break;
            case 2:
                bindCouponItem(helper, item);
                break;
        }
    }

    public final void bindCouponItem(BaseViewHolder helper, CommodityDiscountItem item) {
        // Type-2 items must carry a Coupon in getData, or this cast throws ClassCastException.
        Coupon item1 = (Coupon) item.getData();

        // iv_status starts hidden so that a reused card does not keep it visible. Only the
        // exhausted branch below shows it again.
        helper.setGone(R.id.iv_status, false);
        //优惠券金额
        helper.setText(R.id.coupon_money_temp, item1.getCouponAmountTips());
        //优惠券名称
        helper.setText(R.id.tv_coupon_money2, item1.getCouponName());
        //店铺
        helper.setText(R.id.tv_desp_coupon_shop, item1.getShopTypeTips());
        //有效时间
        helper.setText(R.id.tv_validate_time, item1.getAvailableTime());
        //金额
        TextView tvCouponMoney = helper.getView(R.id.tv_coupon_money);
        //优惠券金额字体大小
        tvCouponMoney.setText(1 == item1.getCouponClass()? item1.getReduceAmount():ResourceUtils.getStringSafe(mContext,R.string.coupon_gift));
        // The text set just above is the reduce amount for a class 1 coupon, or the coupon_gift
        // string for any other class. Text longer than two characters gets 32sp instead of 38sp,
        // so "100" gets 32 and "50" gets 38.
        if (tvCouponMoney.getText().toString().length()>2){
            tvCouponMoney.setTextSize(32);
        }else {
            tvCouponMoney.setTextSize(38);
        }
        // A coupon already held offers 去使用. Otherwise the coupon can be claimed only while
        // limitQuantity is above 0 and fewer have been taken than issued. For example, 100 issued
        // and 100 taken shows 已领完 with iv_status visible.
        if (item1.isHad()) {
            helper.setText(R.id.tv_get_coupon, "去使用");
            helper.setTextColor(R.id.tv_get_coupon, Color.parseColor("#FFFFFF"));
            helper.setBackgroundRes(R.id.tv_get_coupon, R.drawable.red_ff4141_bg);
            helper.setGone(R.id.iv_status, false);
        } else {
            //可领取
            if (item1.getLimitQuantity()>0 && item1.getTotalGetQuantity() < item1.getTotalQuantity()) {
                helper.setText(R.id.tv_get_coupon, "领取");
                helper.setTextColor(R.id.tv_get_coupon, Color.parseColor("#6BC90E"));
                helper.setBackgroundRes(R.id.tv_get_coupon, R.drawable.green_6ac90e_bg);
                helper.setGone(R.id.iv_status, false);
            } else {
                //已领完
                helper.setText(R.id.tv_get_coupon, "已领完");
                helper.setTextColor(R.id.tv_get_coupon, Color.parseColor("#999999"));
                helper.setBackgroundRes(R.id.tv_get_coupon, R.drawable.gray_99_bg);
                helper.setGone(R.id.iv_status, true);
            }
        }
        //优惠券描述
        if (item1.isShowMore()) {
            // showMore expands the description and swaps the arrow, and the card takes a full
            // background drawable. Collapsed cards use the top_ variant instead. Class 2 coupons
            // use the pre_ pair, and all other classes use the red pair.
            helper.setGone(R.id.tv_coupon_reminder, true);
            helper.setText(R.id.tv_coupon_reminder, item1.getCouponDesc());
            helper.setImageResource(R.id.iv_arrow, R.drawable.ic_arrow_open);
            if (2 == item1.getCouponClass()) {
                helper.setBackgroundRes(R.id.cl_root, R.drawable.pre_bg);
            } else {
                helper.setBackgroundRes(R.id.cl_root, R.drawable.red_bg);
            }
        } else {
            helper.setGone(R.id.tv_coupon_reminder, false);
            helper.setImageResource(R.id.iv_arrow, R.drawable.down_arrow);
            if (2 == item1.getCouponClass()) {
                helper.setBackgroundRes(R.id.cl_root, R.drawable.top_pre_bg);
            } else {
                helper.setBackgroundRes(R.id.cl_root, R.drawable.top_red_bg);
            }
        }

        if (item1.getCouponClass() == 1) {
            // setVisible keeps tv_money_tag's space when it is hidden, unlike setGone. Only class
            // 1 coupons show the tag.
            helper.setVisible(R.id.tv_money_tag, true);
            helper.setTextColor(R.id.tv_coupon_money, Color.parseColor("#FFFFFF"));
        } else {
            helper.setVisible(R.id.tv_money_tag, false);
            helper.setTextColor(R.id.tv_coupon_money, Color.parseColor("#FFFFFF"));
        }

        // These three child ids pass taps to the adapter's OnItemChildClickListener, so the type-2
        // layout must contain all of them.
        helper.addOnClickListener(R.id.tv_coupon_receive);
        helper.addOnClickListener(R.id.iv_arrow);
        helper.addOnClickListener(R.id.tv_get_coupon);
    }

    public final void bindTitleSubtitleItem(BaseViewHolder helper, CommodityDiscountItem item) {
        helper.setText(R.id.tv_item_product_name, item.getTitle());
        helper.setText(R.id.tv_subtitle, item.getSubTitle());
    }

    public final void bindTitleItem(BaseViewHolder helper, CommodityDiscountItem item) {
        // Title rows show their text in the tv_avtivity_desc view.
        helper.setText(R.id.tv_avtivity_desc, item.getTitle());
    }
}
