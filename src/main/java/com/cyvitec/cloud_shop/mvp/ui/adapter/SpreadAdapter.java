/*
 * Lists the commodities of an order in a RecyclerView. Each row has an image, name with box gauge,
 * price and quantity, plus an optional real price, type label, processing line, tips and return
 * controls. Styling depends on position: the first row gets its own background and a service tag,
 * the last hides its divider, and a single row gets a separate background. Return controls depend
 * on orderType, mode and each item's gift, return-status and returnable-count strings. Callers
 * replace data through setOrderData, updateOrderData or reloadOrderData, and taps go to
 * OnReturnClickListener and OnItemClickListener2.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.OrderDetailItems;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

public class SpreadAdapter extends RecyclerView.Adapter<SpreadAdapter.OrderViewHolder> {
    public Context context;
    public List<OrderDetailItems> orders;
    /**
     * orderType is compared with equals on each non-gift row, so it must be non-null when such a
     * row binds. serviceType is read the same way on row 0. mode only matters for returnable rows
     * of type "6".
     */
    public String orderType;
    public int mode;
    public String serviceType;

    public OnReturnClickListener onReturnClickListener;

    public OnItemClickListener2 onItemClickListener;

    /**
     * Stores the list as given; getItemCount treats a null list as empty.
     */
    public SpreadAdapter(Context context, List<OrderDetailItems> orders, String orderType, int mode, String serviceType) {
        this.context = context;
        this.orders = orders;
        this.orderType = orderType;
        this.mode = mode;
        this.serviceType = serviceType;
    }

    @Override
    public int getItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, int i) {

        // Row 0 gets coupon_footer1 and may show the service tag. Later rows get a plain white
        // background and always hide the tag, which must be reset because holders are recycled.
        if (i == 0) {
            orderViewHolder.rootView.setBackgroundResource(R.drawable.coupon_footer1);
            // serviceType must not be null here. For "2" and "6" the tag is made visible. Any value
            // other than "2" or "6" hides it.
            if (serviceType.equals("2")) {
                orderViewHolder.tagView.setText("清美云超");
                orderViewHolder.tagView.setVisibility(View.VISIBLE);
            } else if (serviceType.equals("6")) {
                orderViewHolder.tagView.setText("云超团购");
                orderViewHolder.tagView.setVisibility(View.VISIBLE);
            } else {
                orderViewHolder.tagView.setVisibility(View.GONE);
            }
        } else {
            orderViewHolder.rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            orderViewHolder.tagView.setVisibility(View.GONE);
        }

        int commodityType = orders.get(i).getCommodityType();

        //1赠品    2兑换券     其他无
        switch (commodityType) {
            case 1:
                orderViewHolder.typeView.setVisibility(View.VISIBLE);
                orderViewHolder.typeView.setText("赠品");
                break;
            case 2:
                orderViewHolder.typeView.setVisibility(View.VISIBLE);
                orderViewHolder.typeView.setText("兑换券");
                break;
            default:
                orderViewHolder.typeView.setVisibility(View.GONE);
                break;
        }


        // Builds the label, adds the approximate marker when realPriceStatus is "0", then ": ",
        // and colours only the "¥" and the price red. Example: realPrice "12.5" with status "0"
        // gives a 7-character prefix, so the span runs from 7 to 12 over "¥12.5".
        String realPrice = orders.get(i).getRealPrice();

        if (TextUtils.isEmpty(realPrice)) {
            orderViewHolder.realPriceView.setVisibility(View.GONE);
        } else {
            orderViewHolder.realPriceView.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            buffer.append("实付单价");
            if ("0".equals(orders.get(i).getRealPriceStatus())) {
                buffer.append("约");
            }
            buffer.append(": ");

            // start marks where the red span begins, right after the label and separator.
            int start = buffer.length();
            buffer.append("¥");
            buffer.append(realPrice);

            SpannableString spannableString = new SpannableString(buffer);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(colorSpan, start, buffer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            orderViewHolder.realPriceView.setText(spannableString);
        }


        // Placed after the row-0 background so that a single-row list ends up with coupon_footer3
        // whatever was set above.
        if (orders.size() == 1) {
            orderViewHolder.rootView.setBackgroundResource(R.drawable.coupon_footer3);
        }
        // Gift rows, and rows of any order type other than "6", hide both return controls. For
        // type "6", returnStatus "2" shows the returned text and ableReturnNum "0" shows the
        // applied text. Otherwise the button appears only when mode is 0. isGift, returnStatus and
        // ableReturnNum are each called with equals, so they must be non-null wherever reached.
        if (!orders.get(i).getIsGift().equals("1")) {
            if (orderType.equals("6")) {
                if (orders.get(i).getReturnStatus().equals("2")) {
                    orderViewHolder.returnStatusView.setVisibility(View.VISIBLE);
                    orderViewHolder.returnButton.setVisibility(View.GONE);
                    orderViewHolder.returnStatusView.setText("已退货");
                } else if (orders.get(i).getAbleReturnNum().equals("0")) {
                    orderViewHolder.returnStatusView.setVisibility(View.VISIBLE);
                    orderViewHolder.returnButton.setVisibility(View.GONE);
                    orderViewHolder.returnStatusView.setText("已申请");
                } else {
                    if (mode == 0) {
                        orderViewHolder.returnButton.setVisibility(View.VISIBLE);
                        orderViewHolder.returnStatusView.setVisibility(View.GONE);
                    } else {
                        orderViewHolder.returnButton.setVisibility(View.GONE);
                        orderViewHolder.returnStatusView.setVisibility(View.GONE);
                    }
                }
            } else {
                orderViewHolder.returnStatusView.setVisibility(View.GONE);
                orderViewHolder.returnButton.setVisibility(View.GONE);
            }
        } else {
            orderViewHolder.returnStatusView.setVisibility(View.GONE);
            orderViewHolder.returnButton.setVisibility(View.GONE);
        }

        // String concatenation prints a null price, quantity, name or gauge as "null".
        orderViewHolder.priceView.setText("¥" + orders.get(i).getPrice());
        orderViewHolder.quantityView.setText("x" + orders.get(i).getNum());
        orderViewHolder.nameView.setText(orders.get(i).getCommodityName() + " " + orders.get(i).getBoxGauge());

        // Clearing first cancels any pending load for the recycled image view, so an earlier row's
        // picture cannot arrive after the default is set.
        if (StringUtils2.isEmpty(orders.get(i).getImageUrl())) {
            Glide.with(context).clear(orderViewHolder.goodsImage);
            orderViewHolder.goodsImage.setImageResource(R.drawable.img_goods_default);
        } else {
            Glide.with(context).load(orders.get(i).getImageUrl())
                    .placeholder(R.drawable.img_goods_default)
                    .error(R.drawable.img_goods_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(orderViewHolder.goodsImage);
        }
        // Only null hides the process line; an empty name still shows the label.
        if (orders.get(i).getProcessName() == null) {
            orderViewHolder.processView.setVisibility(View.GONE);
        } else {
            orderViewHolder.processView.setText("处理方式：" + orders.get(i).getProcessName());
            orderViewHolder.processView.setVisibility(View.VISIBLE);
        }

        // Both this and the row click listener report the position captured at bind time.
        orderViewHolder.returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReturnClickListener != null) {
                    onReturnClickListener.onReturnClick(v, i);
                }
            }
        });
        // Setting a listener makes the status view clickable, so taps on it are consumed there and
        // do not fire the row's click listener.
        orderViewHolder.returnStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Both branches set visibility, because a recycled holder may still show an earlier row's
        // tips.
        if (StringUtils2.isEmpty(orders.get(i).getFixTips())) {
            orderViewHolder.tipsView.setVisibility(View.GONE);
        } else {
            orderViewHolder.tipsView.setVisibility(View.VISIBLE);
            orderViewHolder.tipsView.setText(orders.get(i).getFixTips());
        }
        // Only the last row hides the bottom divider, and a single row counts as both first and
        // last.
        if (i == orders.size() - 1) {
            orderViewHolder.bottomDivider.setVisibility(View.GONE);
        } else {
            orderViewHolder.bottomDivider.setVisibility(View.VISIBLE);
        }

        orderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCommodityClick(v, i);
                }
            }
        });
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is never consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_order, viewGroup, false);
        return new OrderViewHolder(view);
    }

    /**
     * Looks up every child view once per holder, so binding only sets content.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public MultiImageView goodsImage;
        public TextView nameView;
        public TextView quantityView;
        public TextView priceView;
        public TextView returnButton;
        public View bottomDivider;
        public TextView processView;
        public TextView returnStatusView;
        public TextView tipsView;
        public TextView realPriceView;
        public TextView typeView;
        public RelativeLayout rootView;
        public TextView tagView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            goodsImage = (MultiImageView) itemView.findViewById(R.id.goodsPic);
            nameView = (TextView) itemView.findViewById(R.id.goodsName);
            quantityView = (TextView) itemView.findViewById(R.id.goodsNum);
            priceView = (TextView) itemView.findViewById(R.id.goodsPrice);
            returnButton = (TextView) itemView.findViewById(R.id.btn_return);
            bottomDivider = (View) itemView.findViewById(R.id.v_line);
            processView = (TextView) itemView.findViewById(R.id.goodsProcess);
            returnStatusView = (TextView) itemView.findViewById(R.id.returnStatus);
            tipsView = (TextView) itemView.findViewById(R.id.tv_tips);
            realPriceView = (TextView) itemView.findViewById(R.id.tv_realPrice);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            rootView = (RelativeLayout) itemView.findViewById(R.id.rl_item_shop);
            tagView = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * setOrderData, updateOrderData and reloadOrderData each replace the list, mode and
     * serviceType and redraw every row. orderType keeps its value.
     */
    public void setOrderData(List<OrderDetailItems> orders, int mode, String serviceType) {
        this.orders = orders;
        this.mode = mode;
        this.serviceType = serviceType;
        notifyDataSetChanged();
    }

    public void setOnReturnClickListener(OnReturnClickListener onReturnClickListener) {
        this.onReturnClickListener = onReturnClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void updateOrderData(List<OrderDetailItems> orders, int mode, String serviceType) {
        this.orders = orders;
        this.mode = mode;
        this.serviceType = serviceType;
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so a new order type shows only on rows bound afterwards.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public interface OnReturnClickListener {
        void onReturnClick(View view, int position);
    }

    public interface OnItemClickListener2 {
        void onCommodityClick(View view, int position);
    }

    public void reloadOrderData(List<OrderDetailItems> orders, int mode, String serviceType) {
        this.orders = orders;
        this.mode = mode;
        this.serviceType = serviceType;
        notifyDataSetChanged();
    }
}
