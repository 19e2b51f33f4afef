/*
 * Shows a list of orders where each order is one section: a header with date, order-type label,
 * delivery-mode badge and status, at most one body row with the item count and a horizontal strip
 * of item images, and a footer whose action buttons and payment countdown depend on the order's
 * status. Every tap goes to the single ItemClickListener with the view and the section index, so
 * the caller tells actions apart by the view. If no listener has been set through setListener,
 * taps are ignored. The constructor keeps the caller's list itself, so the caller's changes to it
 * show up once the adapter is notified.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.OrderStatusUtils;
import app.util.StringUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderListBean;
import com.cyvitec.cloud_shop.mvp.ui.widget.CountdownView;
import com.cyvitec.cloud_shop.mvp.ui.widget.DescHolder;
import com.cyvitec.cloud_shop.mvp.ui.widget.FoorHolder;
import com.cyvitec.cloud_shop.mvp.ui.widget.FullyLinearLayoutManager;
import com.cyvitec.cloud_shop.mvp.ui.widget.HeaderHolder;

import java.util.List;

public class OrderAllAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, FoorHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<OrderListBean> orders;
    public ItemClickListener listener;
    /**
     * Holds the footer bound most recently. Each footer bind overwrites it, so the countdown code
     * in onBindFooterViewHolder acts on the holder it has just bound.
     */
    public FoorHolder  footerHolder;

    public OrderAllAdapter(Context context, List<OrderListBean> datas) {
        this.context = context;
        this.orders = datas;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getSectionCount() {
        // One section per order, so the section count is the order count, and zero when
        // StringUtils2 reports the list empty.
        return StringUtils2.isEmptyList(orders) ? 0 : orders.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        if (orders.get(section).getImageListUrl() != null) {
            int listSize = orders.get(section).getImageListUrl().size();
        }
        // The body row appears only when the purchase number is non-empty. Otherwise the section
        // has zero items and shows just its header and footer.
        return StringUtils2.isEmpty(orders.get(section).getPurchaseNumber()) ? 0 : 1;
    }

    @Override
    public boolean hasFooter(int section) {
        // Every section gets a footer, even a section with no body row.
        return true;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(inflater.inflate(R.layout.item_order_all_header, parent, false));
    }

    @Override
    public FoorHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new FoorHolder(inflater.inflate(R.layout.item_order_all_foot, parent, false));
    }

    @Override
    public DescHolder onCreateItemViewHolder(ViewGroup parent, final int viewType) {
        return new DescHolder(inflater.inflate(R.layout.item_order_all_desc, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int section) {
        holder.tvDate.setText(orders.get(section).getOrderDate());
        // Visibility is reset to VISIBLE first because holders are recycled, and a holder whose
        // label was hidden for an earlier order would otherwise stay hidden.
        holder.tvOrderType.setVisibility(View.VISIBLE);
        // Order types "2" and "6" each get a fixed label. Any other type clears the label and sets
        // it to GONE, so it takes no space.
        if (orders.get(section).getOrderType().equals("2")) {
            holder.tvOrderType.setText("示例商城");
        }else if(orders.get(section).getOrderType().equals("6")){
            holder.tvOrderType.setText("云超团购");
        }else {
            holder.tvOrderType.setText("");
            holder.tvOrderType.setVisibility(View.GONE);
        }
        holder.tvDeliveryMode.setVisibility(View.VISIBLE);
        // The constant is compared first, so a null delivery mode falls to the else branch. Mode
        // "3" shows the pickup badge with green styling, and any other value shows the delivery
        // badge with orange styling.
        if ("3".equals(orders.get(section).getDeliveryMode())) {
            holder.tvDeliveryMode.setBackgroundResource(R.drawable.bg_co_2_st_green);
            holder.tvDeliveryMode.setTextColor(Color.parseColor("#6BC90E"));
            holder.tvDeliveryMode.setText("自提");
        } else {
            holder.tvDeliveryMode.setBackgroundResource(R.drawable.bg_co_2_st_yellow);
            holder.tvDeliveryMode.setTextColor(Color.parseColor("#FF8D1A"));
            holder.tvDeliveryMode.setText("配送");
        }
        // Status text and colour both come from OrderStatusUtils, keyed by delivery mode and
        // status. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        holder.tvStatus.setText(OrderStatusUtils.getStatusTextByType(orders.get(section).getDeliveryMode(),orders.get(section).getStatus()));
        String statusColor=OrderStatusUtils.getStatusColorByType(orders.get(section).getDeliveryMode(),orders.get(section).getStatus());
        holder.tvStatus.setTextColor(Color.parseColor(statusColor));
    }
    
    @Override
    public void onBindItemViewHolder(final DescHolder holder, final int section, int position) {
        // The purchase number is wrapped in the count text, so a value of 3 shows a total of 3
        // items.
        holder.tvCount.setText("共" + orders.get(section).getPurchaseNumber() + "件");
        // A new layout manager and a new IconListAdapter are built on every bind, so the strip
        // always shows this section's image list and never the one from the holder's previous
        // order.
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(mLayoutManager);
        IconListAdapter adapter = new IconListAdapter(orders.get(section).getImageListUrl());
        holder.recyclerView.setAdapter(adapter);
        // A tap on any image reports the whole row (holder.itemView) with the section, the same as
        // a tap on the row, so the listener cannot tell the two apart.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    listener.onOrderClick(holder.itemView, section);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(v, section);
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
       
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindFooterViewHolder(final FoorHolder holder, final int section) {
        footerHolder=holder;
        // Statuses "0", "3", "4", "5" and "7" show only cancel. "1" shows pay and confirm, "2"
        // shows cancel and pay, and "6" shows cancel plus comment and after-sale when their
        // conditions hold. Any other status matches no case and leaves the buttons as this holder
        // last had them.
        switch (orders.get(section).getStatus()) {
            case "0":
            case "3":
            case "4":
            case "5":
            case "7":
                importance(holder, true,false,false,false,false);
                break;
            case "1":
                importance(holder, false, true,false,true,false);
                break;
            case "2":
                importance(holder, true, true,false,false,false);
                break;
            case "6":
                // The comment button appears only when the comment status is exactly "0".
                boolean showComment = orders.get(section).getCommentStatus().equals("0");
                // For example, a returnable count of "2" with an after-sale timeout of 0 shows
                // after-sale, while "0" hides it. Integer.parseInt throws NumberFormatException
                // for a non-numeric count.
                boolean showAfterSale = (Integer.parseInt(orders.get(section).getAbleReturnNum()) > 0)&&(orders.get(section).getAfterSaleTimeout()==0);
                importance(holder, true, false, showComment, false, showAfterSale);
                break;

        }
        //有支付截止时间时设置倒计时
        if(!StringUtils2.isEmpty( orders.get(section).getAblePayBalanceTime())){
            long time=orders.get(section).getEndTime()- System.currentTimeMillis();
            if(time > 1000){
                footerHolder.countdownView.start(time);
            }else {
                footerHolder.countdownView.stop();
                footerHolder.countdownView.resetToZero();
            }
        }else {
            footerHolder.countdownView.stop();
        }
      
        // All footer buttons report through the same callback with the tapped view and the
        // section. The section is captured here, so the listeners are re-attached on every bind to
        // follow the current section.
        holder.afterSaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(v, section);
                }
            }
        });
        holder.payView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(v, section);
                }
            }
        });


        // When the countdown ends, the CountdownView itself is passed to onOrderClick, so expiry
        // reaches the listener as if it were a click on that view.
        holder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {//倒计时结束
                if (listener != null) {
                    listener.onOrderClick(cv, section);
                }
            }
        });

        holder.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(v, section);
                }
            }
        });
        holder.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(v, section);
                }
            }
        });
        holder.commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOrderClick(v, section);
                }
            }
        });

    }

    //依次设置底部各操作项的显示状态
    private void importance(FoorHolder holder, boolean b1,boolean b2,boolean b3,boolean b4,boolean b5) {
        if (b1) {
            holder.cancelView.setVisibility(View.VISIBLE);
        } else {
            holder.cancelView.setVisibility(View.GONE);
        }
        if (b2) {
            holder.payView.setVisibility(View.VISIBLE);
        } else {
            holder.payView.setVisibility(View.GONE);
        }
        if (b3) {
            holder.commentView.setVisibility(View.VISIBLE);
        } else {
            holder.commentView.setVisibility(View.GONE);
        }
        if (b4) {
            holder.confirmView.setVisibility(View.VISIBLE);
        } else {
            holder.confirmView.setVisibility(View.GONE);
        }
        if (b5) {
            holder.afterSaleView.setVisibility(View.VISIBLE);
        } else {
            holder.afterSaleView.setVisibility(View.GONE);
        }
    }
    
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The position argument receives the section index, which is the index into the order list,
     * not an adapter position.
     */
    public interface ItemClickListener {
        void onOrderClick( View view, int position);
    }
}
