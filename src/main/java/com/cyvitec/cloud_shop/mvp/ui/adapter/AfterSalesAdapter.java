/*
 * Renders after-sales orders as two row kinds, completed (type 1) and return (type 3), chosen by
 * the item's type. Both kinds bind the shop label, return time, return code, item count and a
 * horizontal strip of product pictures the same way. They differ in how a status string becomes
 * label text and colour. Return rows also show tips, a QR-code button and shop info depending on
 * the return status, and report taps on those two views to the adapter's owner.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.util.DateFormatter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;

import java.util.List;

public class AfterSalesAdapter extends BaseMultiItemQuickAdapter<SaleItemBean, BaseViewHolder> {
    public Context context;

    /**
     * Only view types 1 and 3 get layouts here, and convert binds nothing for any other type.
     */
    public AfterSalesAdapter(Context context, List<SaleItemBean> datas) {
        super(datas);
        this.context = context;
        addItemType(1, R.layout.item_after_sales_completed);
        addItemType(3, R.layout.item_after_sales_return);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SaleItemBean item) {
        switch (helper.getItemViewType()) {
            case 1: {
                bindCompletedItem(helper, item);
                break;
            }
            case 3: {
                bindReturnItem(helper, item);
                break;
            }
        }
    }

    public void bindCompletedItem(BaseViewHolder helper, SaleItemBean item) {
        // An orderType of 6 selects the first shop label; every other value gets the second.
        if (item.getOrderType() == 6) {
            helper.setText(R.id.tv_after_sale_shop_type, "云超团购");
        } else {
            helper.setText(R.id.tv_after_sale_shop_type, "清美云超");
        }
        // returnDate must be a numeric string, because Long.parseLong throws NumberFormatException
        // on null or non-digit text and the bind stops there.
        helper.setText(R.id.tv_time, DateFormatter.format(Long.parseLong(item.getReturnDate()), DateFormatter.Pattern.YYYY_MM_DD_HH_MM_SS));
        helper.setText(R.id.tv_return_code, "退单号：" + item.getReturnCode());
        helper.setText(R.id.tv_order_commodity_number, "共" + item.getOrderCommodityNumber() + "件");
        // Each bind sets a new horizontal layout manager and IconListAdapter, replacing those left
        // by the row's previous item. suppressLayout(true) then makes the picture strip ignore
        // scrolling and touch input.
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_5);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new IconListAdapter(item.getCommodityPicUrls()));
        recyclerView.suppressLayout(true);
        // Statuses "0", "1" and "2" set both text and colour. Any other string blanks the text but
        // keeps the last colour, and a null status throws NullPointerException, as any switch on a
        // null String does.
        switch (item.getStatus()) {
            case "0": {
                helper.setText(R.id.tv_after_sale_state, "申请中");
                helper.setTextColor(R.id.tv_after_sale_state, Color.parseColor("#6BC90E"));
            }
            break;
            case "1": {
                helper.setText(R.id.tv_after_sale_state, "已退款");
                helper.setTextColor(R.id.tv_after_sale_state, Color.parseColor("#999999"));
            }
            break;
            case "2": {
                helper.setText(R.id.tv_after_sale_state, "已取消");
                helper.setTextColor(R.id.tv_after_sale_state, Color.parseColor("#999999"));
            }
            break;
            default: {
                helper.setText(R.id.tv_after_sale_state, "");
            }
        }
    }

    /**
     * Shares the header, time, code, count and picture-strip steps with bindCompletedItem, but
     * reads getReturnStatus instead of getStatus.
     */
    public void bindReturnItem(BaseViewHolder helper, SaleItemBean item) {
        if (item.getOrderType() == 6) {
            helper.setText(R.id.tv_after_sale_shop_type, "云超团购");
        } else {
            helper.setText(R.id.tv_after_sale_shop_type, "清美云超");
        }

        helper.setText(R.id.tv_time, DateFormatter.format(Long.parseLong(item.getReturnDate()), DateFormatter.Pattern.YYYY_MM_DD_HH_MM_SS));
        helper.setText(R.id.tv_return_code, "退单号：" + item.getReturnCode());
        helper.setText(R.id.tv_order_commodity_number, "共" + item.getOrderCommodityNumber() + "件");
        RecyclerView recyclerView = helper.getView(R.id.recycler_view_5);
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new IconListAdapter(item.getCommodityPicUrls()));
        recyclerView.suppressLayout(true);
        // Tips start hidden, so only the statuses that set their own tip text reveal them.
        helper.setGone(R.id.tv_tips, false);
        // Return status codes: "1" applying, "2"/"3" awaiting return, "4" awaiting refund, "5"/"7"
        // refunded, "0"/"6" cancelled. Only 1 to 3 show R.id.tv_after_sale_apply. R.id.qr_code and R.id.rl_shop_info are
        // set only in those cases, so other statuses keep whatever a recycled row left.
        switch (item.getReturnStatus()) {
            case "1": {
                helper.setText(R.id.tv_after_sale_state, "申请中");
                helper.setTextColor(R.id.tv_after_sale_state, Color.parseColor("#6BC90E"));
                helper.setText(R.id.tv_tips, "等待审核中，当前商品审核通过后需顾客前往自提门店进行退款售后");
                helper.setGone(R.id.tv_tips, true);
                helper.setGone(R.id.tv_after_sale_apply, true);
                // While the status is "1" the QR code stays hidden; for "2" and "3" it is shown
                // together with the shop info.
                helper.setGone(R.id.qr_code, false);
                helper.setGone(R.id.rl_shop_info, true);
            }
            break;
            case "2":
            case "3":
            {
                helper.setText(R.id.tv_after_sale_state, "待退货");
                helper.setTextColor(R.id.tv_after_sale_state, Color.parseColor("#6BC90E"));
                helper.setText(R.id.tv_tips, "审核已通过，当前商品需顾客前往自提门店进行退款售后");
                helper.setGone(R.id.tv_tips, true);
                helper.setGone(R.id.tv_after_sale_apply, true);
                helper.setGone(R.id.qr_code, true);
                helper.setGone(R.id.rl_shop_info, true);
            }
            break;
            case "4": {
                helper.setText(R.id.tv_after_sale_state, "待退款");
                helper.setTextColor(R.id.tv_after_sale_state, Color.parseColor("#6BC90E"));
                helper.setGone(R.id.tv_after_sale_apply, false);
            }
            break;
            case "5":
            {
                helper.setText(R.id.tv_after_sale_state, "已退款");
                helper.setTextColor(R.id.tv_after_sale_state, Color.parseColor("#999999"));
                helper.setGone(R.id.tv_after_sale_apply, false);
            }
            break;
            case "0":
            case "6":
            {
                helper.setText(R.id.tv_after_sale_state, "已取消");
                helper.setTextColor(R.id.tv_after_sale_state, Color.parseColor("#999999"));
                helper.setGone(R.id.tv_after_sale_apply, false);
            }
            break;
            case "7":
            {
                helper.setText(R.id.tv_after_sale_state, "已退款");
                helper.setTextColor(R.id.tv_after_sale_state, Color.parseColor("#999999"));
                helper.setGone(R.id.tv_after_sale_apply, false);
            }
            break;
            default: {
                helper.setText(R.id.tv_after_sale_state, "");
                helper.setGone(R.id.tv_after_sale_apply, false);
            }
        }
        // Registered for every status, so taps on either view reach the owner's child click
        // listener whenever that view is visible.
        helper.addOnClickListener(R.id.qr_code);
        helper.addOnClickListener(R.id.rl_shop_info);
    }
}
