/*
 * Shows return orders in a SectionedRecyclerViewAdapter with one section per SaleItemBean. Each
 * section has a header (return code and status), at most one item row (commodity count and a
 * horizontal thumbnail strip) and a footer (return date). The section count comes from items.
 * inflater must be set before holders are created, and context before item rows bind. Taps on the
 * item row or on any of its thumbnails report the section index through SaleAllItemClickListener.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DateUtils;
import app.util.StringUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.SaleItemBean;
import com.cyvitec.cloud_shop.mvp.ui.widget.DescHolder;
import com.cyvitec.cloud_shop.mvp.ui.widget.FoorSaleHolder;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.HeaderSaleHolder;

import java.util.List;

public class SaleAllAdapter extends SectionedRecyclerViewAdapter<HeaderSaleHolder, DescHolder, FoorSaleHolder> {
    public List<SaleItemBean> items;
    public LayoutInflater inflater;
    public Context context;
    public SaleAllItemClickListener listener;

    /**
     * Receives the section index, which is also the index into items, not the adapter position.
     */
    public interface SaleAllItemClickListener {
        void onReturnOrderClick(View v, int position);
    }

    @Override
    public DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_orders, parent, false);
        return new DescHolder(itemView);
    }

    @Override
    public FoorSaleHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_ordersfoot, parent, false);
        return new FoorSaleHolder(itemView);
    }

    @Override
    public HeaderSaleHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        final View itemView = inflater.inflate(R.layout.item_orderthead, parent, false);
        return new HeaderSaleHolder(itemView);
    }

    // One item row per section, shown only when a commodity count is present.
    @Override
    public int getSectionItemCount(int section) {
        if (items.get(section).getCommodityPicUrls() != null) {
            items.get(section).getCommodityPicUrls().size();
        }
        // For example, a count of "3" gives one row, while an empty count gives zero, so that
        // section shows only its header and footer.
        return !StringUtils2.isEmpty(items.get(section).getOrderCommodityNumber()) ? 1 : 0;
    }

    @Override
    public boolean hasFooter(int section) {
        // Every section gets a footer, including sections with no item row.
        return true;
    }

    @Override
    public int getSectionCount() {
        // isEmptyList turns an empty list into zero sections; otherwise there is one section per
        // entry.
        return StringUtils2.isEmptyList(items) ? 0 : items.size();
    }

    @Override
    public void onBindItemViewHolder(DescHolder holder, int section, int relativePosition) {
        // relativePosition is not needed because a section has at most one item row.
        holder.countText.setText("共" + items.get(section).getOrderCommodityNumber() + "件");
        // Each bind builds a new horizontal layout manager and IconListAdapter from this section's
        // picture URLs, so the strip always reflects the current section.
        final FullyLinearLayoutManager manager = new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.iconList.setLayoutManager(manager);
        BaseQuickAdapter<String, BaseViewHolder> adapter = new IconListAdapter(items.get(section).getCommodityPicUrls());
        holder.iconList.setAdapter(adapter);
        // A tap on a thumbnail reports the outer itemView and the section, the same as a row tap,
        // and ignores which thumbnail was hit.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onReturnOrderClick(holder.itemView, section);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReturnOrderClick(v, section);
                }
            }
        });
    }

    @Override
    public void onBindFooterViewHolder(FoorSaleHolder holder, int section) {
        // The return date is a millisecond timestamp string; only formatting, which includes
        // seconds here, is inside the try.
        long millis = Long.parseLong(items.get(section).getReturnDate());
        try {
            holder.timeText.setText(DateUtils.formatMillis(millis, "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindHeaderViewHolder(HeaderSaleHolder holder, int section) {
        holder.codeText.setText("退单号：" + items.get(section).getReturnCode());
        // Uses the same three status codes as the sale list, but changes only the text. Any other
        // value leaves statusText unchanged.
        switch (items.get(section).getStatus()) {
            case "0":
                holder.statusText.setText("申请中");
                break;
            case "1":
                holder.statusText.setText("已退款");
                break;
            case "2":
                holder.statusText.setText("已取消");
                break;
        }
    }
}
