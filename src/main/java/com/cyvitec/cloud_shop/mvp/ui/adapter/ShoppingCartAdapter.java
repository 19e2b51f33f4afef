/*
 * Binds the rows of a shopping-cart RecyclerView. The constructor maps fifteen integer row types
 * to layouts, and convert switches on the holder's view type to call one bind method per row kind.
 * ShoppingCartItem is a single flat entity with fields for every row kind, and each bind method
 * reads only the fields its own layout displays. Several conventions are shared: checkStatus
 * chooses the selected or unselected icon, bgType places a row at the top, middle or bottom of a
 * card made of stacked rows, and a missing image URL falls back to a default drawable. Taps are
 * not handled here; bind methods register child views, and their clicks reach the adapter's
 * item-child click listener by view id.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TextViewUtils;
import app.util.ResourceUtils;
import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ShoppingCartItem;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

/**
 * BaseMultiItemQuickAdapter takes each row's view type from the item itself, so every
 * ShoppingCartItem in the list must report one of the fifteen type codes registered in the
 * constructor.
 */
public class ShoppingCartAdapter extends BaseMultiItemQuickAdapter<ShoppingCartItem, BaseViewHolder> {

    /**
     * Types 9 and 12 share the commodity-detail layout, and convert binds type 12 by delegating to
     * the type-9 code, so the two codes render identically.
     */
    public ShoppingCartAdapter(List<ShoppingCartItem> data) {
        super(data);
        addItemType(1, R.layout.item_cart_check);
        addItemType(2, R.layout.item_cart_title);
        addItemType(3, R.layout.item_cart_coupon);
        addItemType(4, R.layout.item_cart_gift);
        addItemType(5, R.layout.item_cart_full_reduce);
        addItemType(6, R.layout.item_cart_gift_commodity);
        addItemType(7, R.layout.item_cart_full_reduce_alt);
        // The blank layout has nothing to bind, which is why bindBlank is empty.
        addItemType(8, R.layout.item_cart_blank);
        addItemType(9, R.layout.item_cart_commodity_detail);
        addItemType(10, R.layout.item_cart_check_header);
        addItemType(11, R.layout.item_cart_freight_info);
        addItemType(12, R.layout.item_cart_commodity_detail);
        addItemType(13, R.layout.item_cart_commodity);
        addItemType(14, R.layout.item_cart_invalid_goods);
        addItemType(15, R.layout.item_cart_expand_toggle);
    }

    /**
     * 填充数据
     */
    @Override
    public void convert(BaseViewHolder helper, ShoppingCartItem item) {
        // The switch uses the holder's view type rather than reading the item again; the two agree
        // because the base adapter created the holder from that same item type. Type 8 calls an
        // empty method, and an unknown type falls to default, so its inflated layout is left as it
        // is.
        switch (helper.getItemViewType()) {
            case 1:
                bindCheckItem(helper, item);
                break;
            case 2:
                bindTitle(helper, item);
                break;
            case 3:
                bindCouponItem(helper, item);
                break;
            case 4:
                bindGiftItem(helper, item);
                break;
            case 5:
                bindFullReduce(helper, item);
                break;
            case 6:
                bindGiftCommodity(helper, item);
                break;
            case 7:
                bindFullReduceAlt(helper, item);
                break;
            case 8:
                bindBlank(helper, item);
                break;
            case 9:
                bindCommodityDetail(helper, item);
                break;
            case 10:
                bindCheckHeader(helper, item);
                break;
            case 11:
                bindFreightInfo(helper, item);
                break;
            case 12:
                bindCommodityDetailAlt(helper, item);
                break;
            case 13:
                bindCommodity(helper, item);
                break;
            case 14:
                bindInvalidGoods(helper, item);
                break;
            case 15:
                bindExpandToggle(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 商品 item 样式
     */
    public final void bindCommodity(BaseViewHolder helper, ShoppingCartItem item) {
        // Both branches set the badge because RecyclerView recycles holders, and a badge shown for
        // an earlier frozen item would otherwise stay. setGone with false removes the view from
        // the layout; setVisible with true shows it.
        if (item.getCommodityIsQuickFreeze() == 1) {//速冻标志
            helper.setVisible(R.id.iv_sign_quick_freeze, true);
        } else {
            helper.setGone(R.id.iv_sign_quick_freeze, false);
        }
        // This row never shows a selected state. The check icon is always the unselected drawable,
        // whatever checkStatus holds.
        helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_unselect);
        //图片loading ，加载错误设置
        MultiImageView sd = helper.getView(R.id.iv_commodity);
        // For an empty URL, any Glide request still pending on the recycled view is cleared before
        // the default image is set, so a slow load started for an earlier item cannot land on this
        // row later.
        if (StringUtils2.isEmpty(item.getImageUrl())) {
            Glide.with(mContext).clear(sd);
            sd.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(mContext).load(item.getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(sd);
        }
        //处理方式
        TextView processWay = helper.getView(R.id.tv_process_way);
        // A missing process name removes the label entirely here (GONE), so the row closes up
        // around it.
        if (StringUtils2.isEmpty(item.getProcessName())) {
            processWay.setVisibility(View.GONE);
        } else {
            processWay.setVisibility(View.VISIBLE);
            processWay.setText("处理方式：" + item.getProcessName());
        }
        //标题和规格
        helper.setText(R.id.tv_spec, item.getCommodityName() + " " + item.getCommoditySpec());
        //单价
        String price = (StringUtils2.isEmpty(item.getPrice())) ? "" : item.getPrice();
        //原价
        String originPrice = (StringUtils2.isEmpty(item.getOriginPrice())) ? "" : item.getOriginPrice();
        // price and originPrice have already been turned into empty strings when blank, so the
        // comparison below always works on strings. If both are empty they compare equal, the old
        // price is hidden, and the new price shows only "¥".
        TextView priceOld = helper.getView(R.id.tv_price_old);
        TextView priceNew = helper.getView(R.id.tv_price_new);
        TextViewUtils.setPriceText(priceNew, "¥" + price);
        // Example: price "9.90" and originPrice "12.00" differ, so "¥12.00" is shown through the
        // original-price formatter beside "¥9.90". Equal prices hide the old price and collapse
        // its space.
        if (price.equals(originPrice)) {
            priceOld.setVisibility(View.GONE);
        } else {
            TextViewUtils.setOriginPriceText(priceOld, "¥" + originPrice);
            priceOld.setVisibility(View.VISIBLE);
        }
        //起售
        int minOrderQuantity = item.getMinOrderQuantity();
        // A minimum of 0 or 1 means no restriction, so the label is removed; a value of 3 shows
        // "3件起购". For groupon items the tag block below overwrites this label.
        if (minOrderQuantity > 1) {
            helper.setText(R.id.tv_min_order, minOrderQuantity + "件起购");
            helper.setVisible(R.id.tv_min_order, true);
        } else {
            helper.setGone(R.id.tv_min_order, false);
        }
        //标签
        TextView tvTag=helper.getView(R.id.tv_tip);
        // In the groupon branch, every invalidateType replaces the minimum-order label with the
        // campaign-ended message and shows it. Type 1 keeps the current price visible, while 3 and
        // any other value hide both prices. The non-groupon branch applies the same price rules,
        // leaves the label alone, and uses a different default tag text.
        if(TextViewUtils.isNotEmpty(item.getGrouponCommodityId())){
            switch (item.getInvalidateType()){
                case 1:
                    tvTag.setText("已抢光");
                    priceNew.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_min_order, "该商品团购活动已结束");
                    helper.setVisible(R.id.tv_min_order, true);
                    break;
                case 3:
                    tvTag.setText("请重选");
                    priceNew.setVisibility(View.GONE);
                    priceOld.setVisibility(View.GONE);
                    helper.setText(R.id.tv_min_order, "该商品团购活动已结束");
                    helper.setVisible(R.id.tv_min_order, true);
                    break;
                default:
                    tvTag.setText("已失效");
                    priceNew.setVisibility(View.GONE);
                    priceOld.setVisibility(View.GONE);
                    helper.setText(R.id.tv_min_order, "该商品团购活动已结束");
                    helper.setVisible(R.id.tv_min_order, true);
                    break;
            }
        }else {
            switch (item.getInvalidateType()){
                case 1:
                    tvTag.setText("已抢光");
                    priceNew.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvTag.setText("请重选");
                    priceNew.setVisibility(View.GONE);
                    priceOld.setVisibility(View.GONE);
                    break;
                default:
                    tvTag.setText("已下架");
                    priceNew.setVisibility(View.GONE);
                    priceOld.setVisibility(View.GONE);
                    break;
            }
        }
        // bgType places the row within a card of stacked rows: 1 is the top segment, 3 the bottom,
        // 4 a middle segment, and any other value a standalone fully rounded card. tv_sale_out is
        // visible only for the top and standalone cases; otherwise it is INVISIBLE and keeps its
        // space.
        int bgType=item.getBgType();
        switch (bgType){
            case 1:
                helper.setBackgroundRes(R.id.cl_box,R.drawable.shop_round_top);
                helper.setVisible(R.id.tv_sale_out,true);
                helper.setBackgroundRes(R.id.v_split_line,R.drawable.bg_cover_co_10_top);
                break;
            case 3:
                helper.setBackgroundRes(R.id.cl_box,R.drawable.shop_round_bottom);
                helper.setVisible(R.id.tv_sale_out,false);
                helper.setBackgroundRes(R.id.v_split_line,R.drawable.bg_cover_co_10_bottom);
                break;
            case 4:
                helper.setBackgroundRes(R.id.cl_box,R.drawable.shop_round_center);
                helper.setVisible(R.id.tv_sale_out,false);
                helper.setBackgroundRes(R.id.v_split_line,R.drawable.bg_cover_co_10);
                break;
            default:
                helper.setBackgroundRes(R.id.cl_box,R.drawable.shop_round_write);
                helper.setVisible(R.id.tv_sale_out,true);
                helper.setBackgroundRes(R.id.v_split_line,R.drawable.bg_cover);
                break;
        }
    }

    /**
     * 展开/收起按钮
     */
    public final void bindExpandToggle(BaseViewHolder helper, ShoppingCartItem item) {
        // checkStatus serves here as the expanded flag. A value of 1 means the list is currently
        // expanded, so the button offers to collapse it; any other value offers to expand.
        if (item.getCheckStatus() == 1) {
            helper.setText(R.id.tv_check, "收起");
            helper.setImageResource(R.id.iv_arrow, R.drawable.ic_collapse_gray);
        } else {
            helper.setText(R.id.tv_check, "展开");
            helper.setImageResource(R.id.iv_arrow, R.drawable.ic_expand_gray);
        }
    }

    /**
     * 无效商品统计
     */
    public final void bindInvalidGoods(BaseViewHolder helper, ShoppingCartItem item) {
        // getNum holds the number of invalid goods on this summary row, so 4 gives "4件失效商品". The
        // clear button's tap goes to the item-child click listener.
        helper.setText(R.id.tv_qty_invalid_goods, item.getNum() + "件失效商品");
        helper.addOnClickListener(R.id.btn_clear);
    }

    /**
     * 商品条目样式
     */
    public final void bindCommodityDetail(BaseViewHolder helper, ShoppingCartItem item) {
        // The stock-tip view is fetched up front because both the warning-text step and the bgType
        // step further down change it.
        TextView tvStockTips = helper.getView(R.id.iv_stock_tip);
        //速冻标志
        if (item.getCommodityIsQuickFreeze() == 1) {
            helper.setVisible(R.id.iv_sign_quick_freeze, true);
        } else {
            helper.setGone(R.id.iv_sign_quick_freeze, false);
        }
        //加载网络图片，loading，异常处理,缓存
        MultiImageView commodityIcon = helper.getView(R.id.iv_commodity);
        if (StringUtils2.isEmpty(item.getImageUrl())) {
            Glide.with(mContext).clear(commodityIcon);
            commodityIcon.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(mContext).load(item.getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(commodityIcon);
        }
        //处理方式
        TextView processWay = helper.getView(R.id.tv_process_way);
        if (StringUtils2.isEmpty(item.getProcessName())) {
            // INVISIBLE rather than GONE keeps the label's space when there is no process name, so
            // detail rows keep the same layout with or without one.
            processWay.setVisibility(View.INVISIBLE);
        } else {
            processWay.setVisibility(View.VISIBLE);
            processWay.setText("处理方式：" + item.getProcessName());
        }
        //加购图标
        ImageView saleAble = helper.getView(R.id.iv_add_basket);
        // Only the drawable depends on ableAdd. The add icon's click is still registered at the
        // end of this method, so the listener must check the item's state itself.
        if (item.isAbleAdd()) {//可加
            saleAble.setImageResource(R.drawable.icon_add);
        } else {//不可加
            saleAble.setImageResource(R.drawable.icon_add_an);
        }
        //警告tips
        if (StringUtils2.isEmpty(item.getStockWarningTips())) {
            tvStockTips.setVisibility(View.GONE);
        } else {
            tvStockTips.setVisibility(View.VISIBLE);
            tvStockTips.setText(item.getStockWarningTips());
        }
        //选中状态
        int checkStatus = item.getCheckStatus();
        ImageView sign_check = helper.getView(R.id.iv_check_sign);
        // Only 0 counts as unselected; any other value shows the selected icon.
        if (checkStatus == 0) {
            sign_check.setImageResource(R.drawable.icon_unselect);
        } else {
            sign_check.setImageResource(R.drawable.icon_select);
        }
        //标题和规格
        helper.setText(R.id.tv_spec, item.getCommodityName() + " " + item.getCommoditySpec());
        //编辑数量
        helper.setText(R.id.amount_edit, item.getNum() + "");
        //价格
        String price = item.getPrice();
        String originPrice = item.getOriginPrice();
        TextView priceOld = helper.getView(R.id.tv_price_old);
        TextView priceNew = helper.getView(R.id.tv_price_new);
        TextViewUtils.setPriceText(priceNew, "¥" + price);
        // The old price is hidden as INVISIBLE when it matches the current price, so the price row
        // keeps a stable width. For example, "5.00" against "6.50" shows "¥6.50" in the
        // original-price style.
        if (price.equals(originPrice)) {
            priceOld.setVisibility(View.INVISIBLE);
        } else {
            TextViewUtils.setOriginPriceText(priceOld, "¥" + originPrice);
            priceOld.setVisibility(View.VISIBLE);
        }
        //预估到手价
        String handPrice = item.getTakeHomePrice();
        // The text is always written, and visibility is decided separately: setGone with true
        // shows it, so the label appears only for a non-empty take-home price. For example,
        // "12.80" gives 预估到手价, then the price symbol, then 12.80.
        helper.setText(R.id.tv_hand_price, "预估到手价" + ResourceUtils.getStringSafe(mContext, R.string.price_symbol) + handPrice);
        helper.setGone(R.id.tv_hand_price, !StringUtils2.isEmpty(handPrice));
        //起售
        int minOrderQuantity = 0;
        String str = "";
        // Groupon items are sold in multiples, so a saleMultiple of 2 gives "2份起售". Other items
        // use the minimum order quantity with 件起购. A value of 1 or less clears the text and
        // removes the label, so a recycled row keeps no old text.
        if (TextViewUtils.isNotEmpty(item.getGrouponCommodityId())) {
            minOrderQuantity = item.getSaleMultiple();
            str = "份起售";
        } else {
            minOrderQuantity = item.getMinOrderQuantity();
            str = "件起购";
        }
        if (minOrderQuantity > 1) {
            helper.setText(R.id.tv_min_order, minOrderQuantity + str);
            helper.setVisible(R.id.tv_min_order, true);
        } else {
            helper.setText(R.id.tv_min_order, "");
            helper.setGone(R.id.tv_min_order, false);
        }
        //优惠券
        helper.setGone(R.id.tv_coupon_uninvolved, (item.getEnableCoupon() == 0) ? true : false);
        //积分
        helper.setGone(R.id.tv_integral_uninvolved, (item.getUnableIntegral() == 1) ? true : false);
        //背景样式
        int bgType = item.getBgType();
        // Here the stock-tip background follows the card position as well. Top and standalone rows
        // get a flat translucent colour, while bottom and middle rows get the bottom-rounded
        // drawable so the tip closes off the card. The divider is visible for top and middle rows
        // (setGone with true means visible) and removed for bottom and standalone rows.
        switch (bgType) {
            case 1:
                helper.setBackgroundRes(R.id.cl_box, R.drawable.shop_round_top);
                tvStockTips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.tv_sale_out, true);
                helper.setVisible(R.id.v_divider, true);
                break;
            case 3:
                helper.setBackgroundRes(R.id.cl_box, R.drawable.shop_round_bottom);
                tvStockTips.setBackgroundResource(R.drawable.red_round_bottom);
                helper.setVisible(R.id.tv_sale_out, false);
                helper.setGone(R.id.v_divider, false);
                break;
            case 4:
                helper.setBackgroundRes(R.id.cl_box, R.drawable.shop_round_center);
                tvStockTips.setBackgroundResource(R.drawable.red_round_bottom);
                helper.setVisible(R.id.tv_sale_out, false);
                helper.setGone(R.id.v_divider, true);
                break;
            default:
                helper.setBackgroundRes(R.id.cl_box, R.drawable.shop_round_write);
                tvStockTips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.tv_sale_out, true);
                helper.setGone(R.id.v_divider, false);
                break;
        }
        //事件点击
        helper.addOnClickListener(R.id.iv_check_sign);
        helper.addOnClickListener(R.id.iv_add_basket);
        helper.addOnClickListener(R.id.iv_addfunction);
        helper.addOnClickListener(R.id.amount_edit);
    }


    /**
     * 运费信息
     */
    public final void bindFreightInfo(BaseViewHolder helper, ShoppingCartItem item) {
        // The arrival time is suffixed with 到货, so a value "周五" is shown as "周五到货".
        helper.setText(R.id.tv_category_title, item.getFreightAmountTips());
        helper.setText(R.id.tv_arrive_time, item.getArrivalTime() + "到货");
    }

    /**
     * 头部选中状态
     */
    public final void bindCheckHeader(BaseViewHolder helper, ShoppingCartItem item) {
        // As in the other rows, only 0 means unselected. The three registered views below let the
        // header's title, right-hand button and check icon each raise their own click.
        if (item.getCheckStatus() == 0) {//false , 不选中
            helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_unselect);
        } else {
            helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_select);
        }
        // 单个事件的设置
        helper.addOnClickListener(R.id.tv_category_title);
        helper.addOnClickListener(R.id.btn_sign_right);
        helper.addOnClickListener(R.id.iv_check_sign);
    }


    /**
     * Type 12 delegates entirely to the type-9 binding, so any change to bindCommodityDetail
     * applies to both types.
     */
    public final void bindCommodityDetailAlt(BaseViewHolder helper, ShoppingCartItem item) {
        bindCommodityDetail(helper, item);
    }

    /**
     * 优惠券产品
     */
    public final void bindCouponItem(BaseViewHolder helper, ShoppingCartItem item) {
        //标题和规格
        helper.setText(R.id.tv_spec_coupon, item.getCommodityName() + " " + item.getCommoditySpec());
        //价格
        TextViewUtils.setPriceText(helper.getView(R.id.tv_coupon_price), "¥0.00");
        // Coupon products always show a current price of ¥0.00, with the item's original price in
        // the struck style beside it.
        TextViewUtils.setOriginPriceText(helper.getView(R.id.tv_price_old), "¥" + item.getOriginPrice());
        //数量*num
        helper.setText(R.id.tv_comodity_num_coupon, "x " + item.getNum());
        //抵扣价格 couponAmountTips
        if (TextUtils.isEmpty(item.getCouponAmountTips())) {
            helper.setText(R.id.tv_deductible_price, "");
            helper.setGone(R.id.tv_deductible_price, false);
        } else {
            helper.setText(R.id.tv_deductible_price, item.getCouponAmountTips());
            helper.setGone(R.id.tv_deductible_price, true);
        }
        // The icon is set in two steps, and the order matters. Availability first picks the plain
        // or disabled unselected icon, then a checked item overrides it with the selected icon.
        // Reversed, the availability icon would hide a checked state.
        if (item.getAvailableStatus() == 1) { //可用状态
            helper.setImageResource(R.id.iv_check_sign,R.drawable.icon_unselect);
        }else { //不可用状态
            helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_unselect_disabled);
        }
        if (item.getCheckStatus() == 1) { //选中状态
            helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_select);
        }
        //不叠加
        helper.setGone(R.id.tv_tag_not_overlay, false);
        //标签
        TextView textView = helper.getView(R.id.tv_tag_corner_coupon);
        // Only invalidateType 1 and 2 show a corner tag and split line. Any other value clears the
        // text and hides both, which resets a recycled row. These codes differ from bindCommodity,
        // where 2 falls to the default tag.
        View split_coupon = helper.getView(R.id.v_split_line_coupon);
        switch (item.getInvalidateType()) {
            case 1: //已抢光
                textView.setText("已抢光");
                textView.setVisibility(View.VISIBLE);
                split_coupon.setVisibility(View.VISIBLE);
                break;
            case 2://已下架
                textView.setText("已下架");
                textView.setVisibility(View.VISIBLE);
                split_coupon.setVisibility(View.VISIBLE);
                break;
            default:
                textView.setText("");
                textView.setVisibility(View.GONE);
                split_coupon.setVisibility(View.GONE);
        }
        //显示加载图标
        MultiImageView view = helper.getView(R.id.iv_coupon_icon);
        if (StringUtils2.isEmpty(item.getImageUrl())) {
            Glide.with(mContext).clear(view);
            view.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(mContext).load(item.getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        }
        //背景样式
        int bgType=item.getBgType();
        // Only the connecting line depends on bgType here. It is shown for top and standalone rows
        // and made INVISIBLE, keeping its space, for bottom and middle rows.
        switch (bgType){
            case 1:
                helper.setVisible(R.id.v_line,true);
                break;
            case 3:
                helper.setVisible(R.id.v_line,false);
                break;
            case 4:
                helper.setVisible(R.id.v_line,false);
                break;
            default:
                helper.setVisible(R.id.v_line,true);
                break;
        }
        // The info icon and the check icon both report taps through the item-child click listener.
        helper.addOnClickListener(R.id.iv_sign_coupon_info);
        helper.addOnClickListener(R.id.iv_check_sign);

    }

    /**
     * 标题
     */
    public final void bindTitle(BaseViewHolder helper, ShoppingCartItem item) {
        // Section headings show the item's title as it is, with no formatting.
        helper.setText(R.id.tv_category_title, item.getTitle());
    }

    /**
     * 赠品
     */
    public final void bindGiftItem(BaseViewHolder helper, ShoppingCartItem item) {
        // The stock-tip view's visibility is set first, because the bgType step at the end reads
        // it back.
        TextView tvStockTips = helper.getView(R.id.iv_stock_tip);
        //警告tips
        if (StringUtils2.isEmpty(item.getStockWarningTips())) {
            tvStockTips.setVisibility(View.GONE);
        } else {
            tvStockTips.setVisibility(View.VISIBLE);
            tvStockTips.setText(item.getStockWarningTips());
        }
        //标题和规格
        helper.setText(R.id.spec_gift, item.getCommodityName() + " " + item.getCommoditySpec());

        TextView tvAmount = helper.getView(R.id.tv_comodity_num_GS);
        TextView tvGifted = helper.getView(R.id.tv_comodity_gifted);
        //赠品状态
        String status = item.getGiftStatus();
        // giftStatus is a string code. "0" shows 已赠完 in red, "2" shows the quantity plus the
        // gifted label, and "1" or any other string shows just the quantity. The default label
        // sits with "1", so an unrecognised status renders as a normal gift.
        switch (status) {
            case "0"://已赠完
                tvAmount.setText("已赠完");
                // The text colour is set in every branch, so a recycled row does not keep the red
                // colour of an exhausted gift.
                tvAmount.setTextColor(ResourceUtils.getColor(mContext, R.color.price_red));
                tvGifted.setVisibility(View.GONE);
                break;
            case "1":
            default:
                tvAmount.setText("x " + item.getNum());
                tvAmount.setTextColor(ResourceUtils.getColor(mContext, R.color.black));
                tvGifted.setVisibility(View.GONE);
                break;
            case "2":
                tvAmount.setText("x " + item.getNum());
                tvAmount.setTextColor(ResourceUtils.getColor(mContext, R.color.black));
                tvGifted.setVisibility(View.VISIBLE);
                break;
        }
        //价格
        TextViewUtils.setPriceText(helper.getView(R.id.goods_price_now_g), "¥0.00");
        TextViewUtils.setOriginPriceText(helper.getView(R.id.goods_price_origin_g), "¥" + item.getOriginPrice());
        if (item.getAvailableStatus() == 1) { //可用状态
            helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_unselect);
        } else { //不可用状态
            helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_unselect_disabled);
        }
        // A checked gift overrides the availability icon with cb_green_on, which differs from the
        // icon_select drawable used for coupon and commodity rows.
        if (item.getCheckStatus() == 1) {//已选中
            helper.setImageResource(R.id.iv_check_sign, R.drawable.cb_green_on);
        }

        //不叠加
        helper.setGone(R.id.tv_tag_not_overlay_G, false);
        //标签
        TextView textView = helper.getView(R.id.tv_tag_corner_g);
        // The tag codes match the coupon row: 1 and 2 show a labelled corner tag and split line,
        // and any other value hides both.
        View split_gift = helper.getView(R.id.v_split_line_g);
        switch (item.getInvalidateType()) {
            case 1: //已抢光
                textView.setText("已抢光");
                textView.setVisibility(View.VISIBLE);
                split_gift.setVisibility(View.VISIBLE);
                break;
            case 2://已下架
                textView.setText("已下架");
                textView.setVisibility(View.VISIBLE);
                split_gift.setVisibility(View.VISIBLE);
                break;
            default:
                textView.setText("");
                textView.setVisibility(View.GONE);
                split_gift.setVisibility(View.GONE);
        }
        //显示加载图标
        MultiImageView view = helper.getView(R.id.iv_comodity);
        if (StringUtils2.isEmpty(item.getImageUrl())) {
            Glide.with(mContext).clear(view);
            view.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(mContext).load(item.getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);
        }
        //背景样式
        int bgType = item.getBgType();
        // There is no case 4 here, so a middle row falls to the default standalone background.
        switch (bgType) {
            case 1:
                helper.setBackgroundRes(R.id.root, R.drawable.shop_round_top);
                tvStockTips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.tv_sale_out, true);
                break;
            case 3:
               // This reads the stock-tip visibility set at the top of the method, so that step
               // must run before this one. With a warning shown, the row takes the standalone
               // background and the red tip strip carries the bottom rounding. Without one, the
               // row itself gets rounded bottom corners.
               if(tvStockTips.getVisibility()==View.VISIBLE){
                   helper.setBackgroundRes(R.id.root, R.drawable.shop_round_write);
               }else {
                   helper.setBackgroundRes(R.id.root, R.drawable.shop_round_bottom);
               }
                tvStockTips.setBackgroundResource(R.drawable.red_round_bottom);
                helper.setVisible(R.id.tv_sale_out, false);
                break;
            default:
                helper.setBackgroundRes(R.id.root, R.drawable.shop_round_write);
                tvStockTips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.tv_sale_out, true);
                break;
        }
    }

    /**
     * 满额提示及按钮
     */
    public final void bindFullReduce(BaseViewHolder helper, ShoppingCartItem item) {
        //标题
        helper.setText(R.id.tv_category_title, item.getTips());
        // fullStatus 1 shows both buttons with the choose button reading 再逛逛, 0 shows both with
        // 去凑单, and any other value removes both. Listeners are registered whatever the status, but
        // a removed button cannot be tapped.
        int fullStatus = item.getFullStatus();
        //填充按钮
        switch (fullStatus) {
            case 1:
                helper.setGone(R.id.btn_sign_right, true);
                helper.setGone(R.id.btn_sign_right_choose, true);
                helper.setText(R.id.btn_sign_right_choose, "再逛逛");
                break;
            case 0:
                helper.setGone(R.id.btn_sign_right, true);
                helper.setGone(R.id.btn_sign_right_choose, true);
                helper.setText(R.id.btn_sign_right_choose, "去凑单");
                break;
            default://隐藏按钮
                helper.setGone(R.id.btn_sign_right, false);
                helper.setGone(R.id.btn_sign_right_choose, false);
                break;
        }
        //加入点击事件
        helper.addOnClickListener(R.id.btn_sign_right_choose);
        helper.addOnClickListener(R.id.btn_sign_right);
    }


    /**
     * 选中条目
     */
    public final void bindCheckItem(BaseViewHolder helper, ShoppingCartItem item) {
        // Only 0 shows the unselected icon; any other checkStatus shows the selected one.
        if (item.getCheckStatus() == 0) {
            helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_unselect);
        } else {
            helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_select);
        }
        helper.addOnClickListener(R.id.iv_check_sign);
    }

    /**
     * 赠品商品条目
     */
    public final void bindGiftCommodity(BaseViewHolder helper, ShoppingCartItem item) {
        // tvStockTips is fetched before branching because the bgType step after both branches sets
        // its background. In the gift-status branch its text and visibility are not touched, only
        // its background.
        TextView tvStockTips = helper.getView(R.id.iv_stock_tip);
        if (item.getCommodityIsQuickFreeze() == 1) {
            helper.setVisible(R.id.iv_sign_quick_freeze, true);
        } else {
            helper.setGone(R.id.iv_sign_quick_freeze, false);
        }
        //正常商品或有状态赠品
        if (StringUtils2.isEmpty(item.getGiftStatus())) { //无状态
            helper.setVisible(R.id.root_gift_sign_normal, true);
            helper.setGone(R.id.root_gift_sign_special, false);
            //起售，购买
            int minOrderQuantity = item.getMinOrderQuantity();
            // Same rule as the other commodity rows: 1 or less removes the label, and 4 shows
            // "4件起购".
            if (minOrderQuantity > 1) {
                helper.setText(R.id.tv_min_order, minOrderQuantity + "件起购");
                helper.setVisible(R.id.tv_min_order, true);
            } else {
                helper.setGone(R.id.tv_min_order, false);
            }
            //图片
            MultiImageView sd = helper.getView(R.id.iv_commodity);
            if (StringUtils2.isEmpty(item.getImageUrl())) {
                Glide.with(mContext).clear(sd);
                sd.setImageResource(R.drawable.img_default_4);
            } else {
                Glide.with(mContext).load(item.getImageUrl())
                        .placeholder(R.drawable.img_default_4)
                        .error(R.drawable.img_default_4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(sd);
            }
            //处理方式
            if (StringUtils2.isEmpty(item.getProcessName())) {
                // setVisible with false leaves the process label INVISIBLE, so its space stays
                // reserved.
                helper.setVisible(R.id.tv_process_way, false);
            } else {
                helper.setVisible(R.id.tv_process_way, true);
                helper.setText(R.id.tv_process_way, "处理方式：" + item.getProcessName());
            }
            //选中状态
            if (item.getCheckStatus() == 0) {//false , 不选中
                helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_unselect);
            } else {//选中
                helper.setImageResource(R.id.iv_check_sign, R.drawable.icon_select);
            }
            //加购图标
            ImageView saleAble = helper.getView(R.id.iv_add_basket);
            if (item.isAbleAdd()) {//可加
                saleAble.setImageResource(R.drawable.icon_add);
            } else {//不可加
                saleAble.setImageResource(R.drawable.icon_add_an);
            }
            //警告tips
            if (StringUtils2.isEmpty(item.getStockWarningTips())) {
                tvStockTips.setVisibility(View.GONE);
            } else {
                tvStockTips.setVisibility(View.VISIBLE);
                tvStockTips.setText(item.getStockWarningTips());
            }
            //标题和规格
            helper.setText(R.id.tv_spec, item.getCommodityName() + " " + item.getCommoditySpec());
            //编辑数量
            helper.setText(R.id.amount_edit, item.getNum() + "");
            //价格
            String price = item.getPrice();
            String originPrice = item.getOriginPrice();
            TextView priceOld = helper.getView(R.id.tv_price_old);
            TextView priceNew = helper.getView(R.id.tv_price_new);
            TextViewUtils.setPriceText(priceNew, "¥" + price);
            // Matching prices collapse the old-price label with GONE here, whereas the detail row
            // keeps its space with INVISIBLE.
            if (price.equals(originPrice)) {
                priceOld.setVisibility(View.GONE);
            } else {
                TextViewUtils.setOriginPriceText(priceOld, "¥" + originPrice);
                priceOld.setVisibility(View.VISIBLE);
            }
            String handPrice = item.getTakeHomePrice();
            helper.setText(R.id.tv_hand_price, "预估到手价" + ResourceUtils.getStringSafe(mContext, R.string.price_symbol) + handPrice);
            helper.setGone(R.id.tv_hand_price, !StringUtils2.isEmpty(handPrice));

            //优惠券
            helper.setGone(R.id.tv_coupon_uninvolved, (item.getEnableCoupon() == 0) ? true : false);
            //积分
            helper.setGone(R.id.tv_integral_uninvolved, (item.getUnableIntegral() == 1) ? true : false);
            //事件点击
            helper.addOnClickListener(R.id.iv_add_basket);
            helper.addOnClickListener(R.id.iv_addfunction);
            helper.addOnClickListener(R.id.iv_check_sign);
            helper.addOnClickListener(R.id.amount_edit);
        } else {//有状态
            helper.setGone(R.id.root_gift_sign_normal, false);
            helper.setVisible(R.id.root_gift_sign_special, true);
            TextView tvGifting = helper.getView(R.id.tv_gifting_s);
            TextView tvGifted = helper.getView(R.id.tv_gifted_s);
            TextView tvNormal = helper.getView(R.id.tv_gift_no_amount);
            String status = item.getGiftStatus();
            // "0" shows only the gifting label. "1" shows the quantity as "x n". "2" shows the
            // quantity together with tv_gift_no_amount.
            switch (status) {
                case "0":
                    tvGifting.setVisibility(View.VISIBLE);
                    tvNormal.setVisibility(View.GONE);
                    tvGifted.setVisibility(View.GONE);
                    break;
                case "2":
                    tvGifting.setVisibility(View.GONE);
                    tvGifted.setText("x " + item.getNum());
                    tvGifted.setVisibility(View.VISIBLE);
                    tvNormal.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    tvGifting.setVisibility(View.GONE);
                    tvNormal.setVisibility(View.GONE);
                    tvGifted.setText("x " + item.getNum());
                    tvGifted.setVisibility(View.VISIBLE);
                    break;
            }
            //图标
            ImageView iconS = helper.getView(R.id.iv_old_gift);
            if (StringUtils2.isEmpty(item.getImageUrl())) {
                Glide.with(mContext).clear(iconS);
                iconS.setImageResource(R.drawable.img_default_4);
            } else {
                Glide.with(mContext).load(item.getImageUrl())
                        .placeholder(R.drawable.img_default_4)
                        .error(R.drawable.img_default_4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iconS);
            }
            //处理方式
            if (StringUtils2.isEmpty(item.getProcessName())) {
                helper.setVisible(R.id.tv_process_way_s, false);
            } else {
                helper.setVisible(R.id.tv_process_way_s, true);
                helper.setText(R.id.tv_process_way_s, "处理方式：" + item.getProcessName());
            }
            //标题和规格
            helper.setText(R.id.spec_s, item.getCommodityName() + " " + item.getCommoditySpec());
            //价格
            helper.setText(R.id.price_now_s, "¥ " + item.getPrice());
        }
        //背景样式
        int bgType = item.getBgType();
        // As in bindGiftItem, there is no middle-row case, so bgType 4 takes the standalone
        // background. The stock-tip background is updated even when the status branch left the tip
        // itself untouched.
        switch (bgType) {
            case 1:
                helper.setBackgroundRes(R.id.cl_box, R.drawable.shop_round_top);
                tvStockTips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.tv_sale_out, true);
                break;
            case 3:
                helper.setBackgroundRes(R.id.cl_box, R.drawable.shop_round_bottom);
                tvStockTips.setBackgroundResource(R.drawable.red_round_bottom);
                helper.setVisible(R.id.tv_sale_out, false);
                break;
            default:
                helper.setBackgroundRes(R.id.cl_box, R.drawable.shop_round_write);
                tvStockTips.setBackgroundColor(Color.parseColor("#26ff0000"));
                helper.setVisible(R.id.tv_sale_out, true);
                break;
        }
    }


    /**
     * 满额提示及按钮
     */
    public final void bindFullReduceAlt(BaseViewHolder helper, ShoppingCartItem item) {
        //标题
        helper.setText(R.id.tv_category_title, item.getTips());
        // Same logic as bindFullReduce, applied to the type-7 layout. It relies on that layout
        // having the same tv_category_title, btn_sign_right and btn_sign_right_choose ids.
        int fullStatus = item.getFullStatus();
        //填充按钮
        switch (fullStatus) {
            case 1:
                helper.setGone(R.id.btn_sign_right, true);
                helper.setGone(R.id.btn_sign_right_choose, true);
                helper.setText(R.id.btn_sign_right_choose, "再逛逛");
                break;
            case 0:
                helper.setGone(R.id.btn_sign_right, true);
                helper.setGone(R.id.btn_sign_right_choose, true);
                helper.setText(R.id.btn_sign_right_choose, "去凑单");
                break;
            default://隐藏按钮
                helper.setGone(R.id.btn_sign_right, false);
                helper.setGone(R.id.btn_sign_right_choose, false);
                break;
        }
        //加入点击事件
        helper.addOnClickListener(R.id.btn_sign_right_choose);
        helper.addOnClickListener(R.id.btn_sign_right);
    }

    /**
     * 空白条目，无需绑定数据
     */
    public final void bindBlank(BaseViewHolder helper, ShoppingCartItem item) {

    }


}
