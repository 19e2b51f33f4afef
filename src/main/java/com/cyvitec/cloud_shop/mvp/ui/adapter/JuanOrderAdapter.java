/*
 * Renders a list of JuanItemEntity coupons as item_coupon_order cards. Each bind builds the card's
 * look from flags on the entity. isAvailable toggles a mask over the card. Coupon class 1 shows
 * the reduce amount with a symbol, and other classes show a string resource. isShow picks the
 * expanded or collapsed set of drawables and the description. isChecked picks the selected or
 * unselected drawables within that set. Taps on the action layout and on the icon both reach one
 * listener with the row position, and the caller tells them apart by the view passed in.
 * setCouponList swaps the list and rebinds every row.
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

import app.util.ResourceUtils;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.JuanItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 券卡包
 */
public class JuanOrderAdapter extends RecyclerView.Adapter<JuanOrderAdapter.CouponViewHolder> {

  /**
   * While this is null, taps on the action area and the icon do nothing; set it with
   * setOnItemClickListener.
   */
  public CouponItemClickListener onItemClickListener;

  public Context context;
  /**
   * The constructor replaces the initial empty list with the argument; getItemCount still copes if
   * a null list is passed.
   */
  public List<JuanItemEntity> couponList = new ArrayList<>();

  public JuanOrderAdapter(Context context, List<JuanItemEntity> couponList) {
    this.context = context;
    this.couponList = couponList;
  }

  @NonNull
  @Override
  public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_coupon_order, parent, false);
    return new CouponViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
    // The mask is set in both branches because a recycled holder may still show it from an earlier
    // coupon.
    if (couponList.get(position).isAvailable()){
      holder.maskView.setVisibility(View.GONE);
    } else {
      holder.maskView.setVisibility(View.VISIBLE);
    }
    // Class 1 shows getReduceAmount; every other class shows R.string.sure_free, read through
    // ResourceUtils.getStringSafe.
    holder.amountText.setText(
        1 == couponList.get(position).getCouponClass() ? couponList.get(position).getReduceAmount() : ResourceUtils.getStringSafe(context, R.string.sure_free));

    // The size depends on the length of the displayed text: more than two characters gives 32,
    // otherwise 38. For example "100" gets 32 and "50" gets 38. TextView.setTextSize(float) reads
    // the number as sp.
    if(holder.amountText.getText().toString().length()>2){
      holder.amountText.setTextSize(32);
    }else{
      holder.amountText.setTextSize(38);
    }

    // The symbol appears only for class 1, the only class that shows a numeric amount.
    holder.symbolText.setVisibility(
        1 == couponList.get(position).getCouponClass() ? View.VISIBLE : View.GONE);

    // In the expanded state the description is visible, the icon is the open one and the
    // confirm-order card drawables are used. The collapsed branch hides the description and uses
    // the close icon with the minor card drawables.
    if (couponList.get(position).isShow()) {
      holder.descText.setVisibility(View.VISIBLE);
      holder.descText.setText(couponList.get(position).getCouponDesc());
      holder.iconImage.setImageResource(R.drawable.icon_packet_open);
      if (couponList.get(position).isChecked()) {
        holder.cardLayout.setBackgroundResource(R.drawable.bg_confirm_order);
        holder.checkImage.setImageResource(R.drawable.icon_selected);
      } else {
        holder.cardLayout.setBackgroundResource(R.drawable.bg_card);
        holder.checkImage.setImageResource(R.drawable.icon_unselected);
      }
      // Class 2 uses the "_2" bottom background in both the expanded and the collapsed state; any
      // other class uses the plain one.
      if (2 == couponList.get(position).getCouponClass()) {
        holder.backgroundLayout.setBackgroundResource(R.drawable.bg_confirm_order_bottom_2);
      } else {
        holder.backgroundLayout.setBackgroundResource(R.drawable.bg_confirm_order_bottom);
      }
    } else {
      holder.descText.setVisibility(View.GONE);
      holder.iconImage.setImageResource(R.drawable.icon_packet_close);
      if (couponList.get(position).isChecked()) {
        holder.cardLayout.setBackgroundResource(R.drawable.bg_card_minor);
        holder.checkImage.setImageResource(R.drawable.icon_selected);
      } else {
        holder.cardLayout.setBackgroundResource(R.drawable.bg_card_minor_select);
        holder.checkImage.setImageResource(R.drawable.icon_unselected);
      }
      if (2 == couponList.get(position).getCouponClass()) {
        holder.backgroundLayout.setBackgroundResource(R.drawable.bg_card_bottom_2);
      } else {
        holder.backgroundLayout.setBackgroundResource(R.drawable.bg_card_bottom);
      }
    }

    holder.amountTipsText.setText(couponList.get(position).getCouponAmountTips());
    holder.nameText.setText(couponList.get(position).getCouponName());
    holder.dateText.setText(couponList.get(position).getCouponDate());

    // Both click targets report the same position, so the listener must check which view,
    // layout_action or image_icon, it receives.
    holder.actionLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(v, position);
        }
      }
    });

    holder.iconImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(v, position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return couponList == null ? 0 : couponList.size();
  }

  /**
   * Stores the new reference and calls notifyDataSetChanged, so every visible row rebinds; passing
   * null shows an empty list.
   */
  public void setCouponList(List<JuanItemEntity> couponList) {
    this.couponList = couponList;
    notifyDataSetChanged();
  }

  public class CouponViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout couponLayout;

    public TextView amountText;
    public TextView symbolText;
    public TextView amountTipsText;
    public TextView nameText;
    public TextView descText;
    public TextView dateText;
    public ImageView iconImage;
    public ImageView checkImage;
    public LinearLayout actionLayout;
    public LinearLayout cardLayout;
    public RelativeLayout backgroundLayout;
    public View maskView;

    public CouponViewHolder(View itemView) {
      super(itemView);
      couponLayout = itemView.findViewById(R.id.layout_coupon);
      amountText = itemView.findViewById(R.id.text_amount);
      amountTipsText = itemView.findViewById(R.id.text_amount_tips);
      nameText = itemView.findViewById(R.id.text_coupon_name);
      dateText = itemView.findViewById(R.id.text_date);
      maskView = itemView.findViewById(R.id.view_mask);
      iconImage = itemView.findViewById(R.id.image_icon);
      descText = itemView.findViewById(R.id.text_desc);
      actionLayout = itemView.findViewById(R.id.layout_action);
      checkImage = itemView.findViewById(R.id.image_checkbox);
      backgroundLayout = itemView.findViewById(R.id.layout_bottom);
      cardLayout = itemView.findViewById(R.id.layout_card);
      symbolText = itemView.findViewById(R.id.text_symbol);
    }
  }

  /**
   * Gives the tapped view and the position the row was bound with.
   */
  public interface CouponItemClickListener {
    void onItemClick(View view, int position);
  }

  public void setOnItemClickListener(CouponItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }
}
