/*
 * Binds a list of HaveJuanEntity coupons to item_juan_list rows. For each row it picks the amount
 * text and its size, the expanded or collapsed detail style, and the claim button state. Taps on
 * the claim button and on the expand icon both go to a single ItemClickListener along with the row
 * position. A row's look is read only from its entity, so it changes only when the entity changes
 * and the row is bound again. setCoupons swaps the list and redraws every row, and a null list
 * counts as empty.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.cyvitec.cloud_shop.mvp.model.entity.HaveJuanEntity;

import java.util.List;

/**
 * 优惠券列表适配器
 */
public class JuanHaveAdapter extends RecyclerView.Adapter<JuanHaveAdapter.CouponViewHolder> {
	public Context context;
	/**
	 * Held by reference, not copied; it may be null, and getItemCount then reports 0 rows.
	 */
	public List<HaveJuanEntity> coupons;
	/**
	 * May stay null, in which case taps are ignored.
	 */
	public ItemClickListener listener;     //点击事件处理的监听类

	public JuanHaveAdapter(Context context, List<HaveJuanEntity> coupons) {
		this.context = context;
		this.coupons = coupons;
	}

	/**
	 * 改变优惠券列表，并刷新RecyclerView
	 */
	public void setCoupons(List<HaveJuanEntity> coupons) {
		// There is no per-item diff, so every visible row is rebound from the new list.
		this.coupons = coupons;
		notifyDataSetChanged();
	}

	/**
	 * 设置点击事件监听
	 */
	public void setListener(ItemClickListener listener) {
		// Can be set after rows are bound, because the click handlers read this field when tapped,
		// not when bound.
		this.listener = listener;
	}

	@NonNull
	@Override
	public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView attaches the row itself; passing parent still
		// lets the root's layout params apply.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_juan_list, parent, false);
		CouponViewHolder viewHolder = new CouponViewHolder(convertView);
		return viewHolder;
	}

	/**
	 * Every branch sets both states of each view (size, visibility, icon, backgrounds, button),
	 * because recycled holders would otherwise keep the previous coupon's look.
	 */
	@Override
	public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
		//金额文本较长时调整字号
		int length = coupons.get(position).getReduceAmount() == null
				? 0 : coupons.get(position).getReduceAmount().length();
		// For example, "5" and "10" keep size 40, while "100" or "9.9" drop to 36; a null amount
		// counts as length 0.
		if (length > 2) {
			holder.reduceAmountText.setTextSize(36);
		} else {
			holder.reduceAmountText.setTextSize(40);
		}

		//优惠减免文本：券类型为1时显示优惠金额，否则显示“赠品”
		if(1 == coupons.get(position).getCouponClass()) {
			holder.reduceAmountText.setText(coupons.get(position).getReduceAmount());
		}else {
			holder.reduceAmountText.setText("赠品");
		}

		// Uses the same class-1 test as the amount text, so the label appears only on coupons that
		// show a money amount.
		holder.giftLabelText.setVisibility(1 == coupons.get(position).getCouponClass() ? View.VISIBLE : View.GONE);
		holder.amountTipsText.setText(coupons.get(position).getCouponAmountTips());
		holder.couponNameText.setText(coupons.get(position).getCouponName());
		holder.shopTypeText.setText(coupons.get(position).getShopTypeTips());
		//优惠券有效时间
		holder.availableTimeText.setText(coupons.get(position).getAvailableTime());

		// In both states, class 2 gets the type2 right background and every other class gets
		// type1; the _1 and _0 suffixes follow the expanded and collapsed states.
		if (coupons.get(position).isShow()) {    //展开状态，显示优惠券详细说明
			holder.couponDescText.setVisibility(View.VISIBLE);
			holder.couponDescText.setText(coupons.get(position).getCouponDesc());
			holder.iconImage.setImageResource(R.drawable.ic_juan_rule_expand);	//展开icon
			holder.leftBackground.setBackgroundResource(R.drawable.shape_bg_juan0);
			if(2 == coupons.get(position).getCouponClass()) {
				holder.rightBackground.setBackgroundResource(R.drawable.shape_right_juan_type2_1);
			}else {
				holder.rightBackground.setBackgroundResource(R.drawable.shape_right_juan_type1_1);
			}
		} else {  //收起状态，隐藏优惠券详细说明
			holder.couponDescText.setVisibility(View.GONE);
			holder.iconImage.setImageResource(R.drawable.ic_juan_rule_normal);
			holder.leftBackground.setBackgroundResource(R.drawable.shape_bg_juan1);
			if(2 == coupons.get(position).getCouponClass()) {
				holder.rightBackground.setBackgroundResource(R.drawable.shape_right_juan_type2_0);
			}else {
				holder.rightBackground.setBackgroundResource(R.drawable.shape_right_juan_type1_0);
			}

		}
		int lastQuantity = coupons.get(position).getLimitQuantity(); //限领数量
		//设置领取按钮的显示状态
		if (coupons.get(position).isChecked()) {
			holder.actionButton.setText("已领完");
			holder.actionButton.setTextColor(Color.parseColor("#999999"));
			holder.actionButton.setBackgroundResource(R.drawable.shape_bg_has_juan);
		} else {
			//按钮显示 领取/已领取
			if (lastQuantity > 0){
				holder.actionButton.setText("领取");
				holder.actionButton.setTextColor(Color.parseColor("#6BC90E"));
				holder.actionButton.setBackgroundResource(R.drawable.shape_bg_not_has_juan);
			}else {
				holder.actionButton.setText("已领取");
				holder.actionButton.setTextColor(Color.parseColor("#999999"));
				holder.actionButton.setBackgroundResource(R.drawable.shape_bg_has_juan);
			}

			// Remaining stock is total minus total claimed. For example, total 100 and got 100
			// leaves 0, so 已领完 replaces 领取 even when the limit is still above 0.
			int lastQuantity1 = coupons.get(position).getTotalQuantity() - coupons.get(position).getTotalGetQuantity();
			if(lastQuantity1 <= 0) {
				holder.actionButton.setText("已领完");
				holder.actionButton.setTextColor(Color.parseColor("#999999"));
				holder.actionButton.setBackgroundResource(R.drawable.shape_bg_has_juan);
			}
		}
		// The button and the icon report the same position, so the passed view is the only way the
		// listener can tell a claim tap from an expand tap.
		holder.actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		});
		holder.iconImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		});

	}

	/**
	 * Looks up each child view once per inflated row, so binding does no findViewById calls.
	 */
	public class CouponViewHolder extends RecyclerView.ViewHolder {
		public TextView reduceAmountText;    //优惠减免文本，根据优惠券类型决定
		public TextView amountTipsText;
		public TextView couponNameText;
		public TextView shopTypeText;

		public TextView availableTimeText;    //优惠券的有效期文本
		public TextView couponDescText;      //优惠券的具体描述

		public ImageView iconImage;   //展开icon
		public LinearLayout leftBackground;
		public RelativeLayout rightBackground;
		public TextView actionButton;             //领取按钮

		public TextView giftLabelText;

		public CouponViewHolder(View view) {
			super(view);
			reduceAmountText = view.findViewById(R.id.reduceAmountText);
			amountTipsText = view.findViewById(R.id.amountTipsText);
			couponNameText = view.findViewById(R.id.couponNameText);
			shopTypeText = view.findViewById(R.id.shopTypeText);

			couponDescText = view.findViewById(R.id.couponDescText);
			actionButton = view.findViewById(R.id.actionButton);
			availableTimeText = view.findViewById(R.id.availableTimeText);
			iconImage = view.findViewById(R.id.iconImage);
			leftBackground = view.findViewById(R.id.leftBackground);
			rightBackground = view.findViewById(R.id.rightBackground);
			giftLabelText = view.findViewById(R.id.giftLabelText);
		}
	}

	@Override
	public int getItemCount() {
		// Lets the adapter be built with, or reset to, a null list without crashing.
		return coupons == null ? 0 : coupons.size();
	}


	/**
	 * 点击事件监听接口
	 */
	public interface ItemClickListener {
		/**
		 * view is the tapped child (the button or the icon), and position is the row's adapter
		 * position at bind time.
		 */
		void onItemClick(View view, int position);
	}

}
