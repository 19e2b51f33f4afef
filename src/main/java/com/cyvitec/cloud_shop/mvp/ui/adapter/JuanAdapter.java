/*
 * Renders coupon rows in a RecyclerView from CouponListEntity items using the listitem_coupon
 * layout, its own view holder and its own click listener. No constructor is declared, so coupons,
 * context and itemClickListener are set through the public fields. context must be set before the
 * first row is created, since onCreateViewHolder inflates with it. Each bind sets the mask,
 * amount, tag, expanded or collapsed backgrounds and texts, then routes taps on the row area and
 * status icon to the listener with the row position.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CouponListEntity;

import java.util.List;

public class JuanAdapter extends RecyclerView.Adapter<JuanAdapter.CouponViewHolder> {

    /**
     * Read on every bind and count; getItemCount returns 0 while it is null, so rows appear only
     * after it is set and the adapter is notified.
     */
    public List<CouponListEntity> coupons;
    public Context context;
    public OnItemClickListener itemClickListener;

    /**
     * Item点击监听回调
     */
    public interface OnItemClickListener {
        /**
         * view is llClick or ivStatus; both report the same position.
         */
        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, final int position) {

        // Unavailable coupons get the mask; both states are set since holders are recycled.
        if (coupons.get(position).isAvailable()) {
            holder.viewMask.setVisibility(View.GONE);
        } else {
            holder.viewMask.setVisibility(View.VISIBLE);
        }

        // Length of the amount string: "5" or "50" gives size 40, "100" gives 36; a null amount
        // would throw here.
        if (coupons.get(position).getReduceAmount().length() > 2) {
            //两位位数以上
            holder.tvAmount.setTextSize(36);
        } else {
            //两位数
            holder.tvAmount.setTextSize(40);
        }
        // Class 1 shows the reduce amount and any other class the fixed gift label; the tag below
        // follows the same test.
        holder.tvAmount.setText(1 == coupons.get(position).getCouponClass() ? coupons.get(position).getReduceAmount() : "赠品");

        holder.tvTag.setVisibility( 1 == coupons.get(position).getCouponClass() ? View.VISIBLE : View.GONE);

        // The expanded state shows the description and the close icon with the first background
        // set; the collapsed state hides it and uses the _1/_2 variants.
        if (coupons.get(position).isShow()) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(coupons.get(position).getCouponDesc());
            holder.ivStatus.setImageResource(R.mipmap.icon_coupon_close);
            if (coupons.get(position).isChecked()) {
                //选中
                holder.llBg.setBackgroundResource(R.mipmap.icon_choose_coupon_bg_white);
            } else {
                holder.llBg.setBackgroundResource(R.mipmap.icon_choose_coupon_bg_gray);
            }
            // Class 2 picks the _2 variant of the row background.
            if (2 == coupons.get(position).getCouponClass()) {
                holder.rlBg.setBackgroundResource(R.mipmap.icon_choose_coupon_bg_1_2);
            } else {
                holder.rlBg.setBackgroundResource(R.mipmap.icon_choose_coupon_bg_1);
            }
        } else {
            holder.tvDesc.setVisibility(View.GONE);
            holder.ivStatus.setImageResource(R.mipmap.icon_coupon_popup);
            if (coupons.get(position).isChecked()) {
                //选中
                holder.llBg.setBackgroundResource(R.mipmap.icon_choose_coupon_bg_white_1);
            } else {
                holder.llBg.setBackgroundResource(R.mipmap.icon_choose_coupon_bg_gray_1);
            }
            if (2 == coupons.get(position).getCouponClass()) {
                holder.rlBg.setBackgroundResource(R.mipmap.icon_choose_coupon_bg_2_2);
            } else {
                holder.rlBg.setBackgroundResource(R.mipmap.icon_choose_coupon_bg_2);
            }
        }
        // These texts are set in both states.
        holder.tvAmountTips.setText(coupons.get(position).getCouponAmountTips());
        holder.tvCouponName.setText(coupons.get(position).getCouponName());
        holder.tvDate.setText(coupons.get(position).getCouponDate());

        // Listeners are recreated per bind with the captured position; with a null listener, taps
        // do nothing.
        holder.llClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view,
                            position);
                }
            }
        });
        holder.ivStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view,
                            position);
                }
            }
        });

    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent but not attached; RecyclerView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.listitem_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlRoot;
        public TextView tvAmount;
        public TextView tvAmountTips;
        public TextView tvCouponName;
        public TextView tvDate;
        public View viewMask;
        public ImageView ivStatus;
        public TextView tvDesc;
        public LinearLayout llClick;
        public RelativeLayout rlBg;
        public LinearLayout llBg;
        public TextView tvTag;

        public CouponViewHolder(View itemView) {
            super(itemView);

            rlRoot = itemView.findViewById(R.id.rl_root);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvAmountTips = itemView.findViewById(R.id.tv_amount_tips);
            // The coupon name view has the id tvTitle.
            tvCouponName = itemView.findViewById(R.id.tvTitle);
            tvDate = itemView.findViewById(R.id.tv_date);
            viewMask = itemView.findViewById(R.id.view_mask);
            ivStatus = itemView.findViewById(R.id.iv_status);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            llClick = itemView.findViewById(R.id.ll_click);
            rlBg = itemView.findViewById(R.id.rl_bg);
            llBg = itemView.findViewById(R.id.ll_bg);
            tvTag = itemView.findViewById(R.id.tv_tag);
        }
    }

    @Override
    public int getItemCount() {

        return coupons == null ? 0 : coupons.size();

    }
}
