/*
 * Binds a list of IntegralBean records to item_integral rows in a RecyclerView. onCreateViewHolder
 * inflates a row and IntegralViewHolder looks up its views once. onBindViewHolder then fills in
 * the texts, picks the row's background by where the row sits in the list so that the first and
 * last rows get their own shapes, and puts a plus sign before point values that have no minus
 * sign. Row taps go to onItemClickListener with the bound position, but only when a listener has
 * been assigned.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.IntegralBean;

import java.util.List;

/**
 * 积分明细adapter
 */
public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.IntegralViewHolder> {

  /**
   * Has no setter, so callers assign this public field directly; while it is null, row taps are
   * ignored.
   */
  public IntegralItemClickListener onItemClickListener;

  public Context context;
  /**
   * The constructor stores the caller's list reference, so later edits to that list show only
   * after the caller notifies the adapter.
   */
  public List<IntegralBean> integralBeans;

  public IntegralAdapter(Context context, List<IntegralBean> integralBeans) {
    this.context = context;
    this.integralBeans = integralBeans;
  }

  @NonNull
  @Override
  public IntegralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_integral, parent, false);
    return new IntegralViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull IntegralViewHolder holder, final int position) {
    // Each text is set on every bind because holders are recycled; the empty bill code case below
    // writes "" for the same reason, so a reused row never keeps the previous row's code.
    holder.typeText.setText(integralBeans.get(position).getIntegralTypeName());
    holder.sourceText.setText(integralBeans.get(position).getSourceTypeName());
    holder.tradeTimeText.setText(integralBeans.get(position).getTradeTime());
    if (!StringUtils2.isEmpty(integralBeans.get(position).getBillCode())) {
      holder.billCodeText.setText(integralBeans.get(position).getBillCode());
    } else {
      holder.billCodeText.setText("");
    }
    // Background follows the position: the first row gets shape_r6 with no bottom line, the last
    // gets shape_b6 with the line shown, and middle rows get a plain colour. With three items,
    // position 0 gets shape_r6, position 2 gets shape_b6 (2 + 1 == 3) and position 1 gets the
    // plain colour.
    if (position == 0) {
      holder.container.setBackgroundResource(R.drawable.shape_r6);
      holder.bottomLine.setVisibility(View.GONE);
    } else if (position + 1 == integralBeans.size()) {
      holder.bottomLine.setVisibility(View.VISIBLE);
      holder.container.setBackgroundResource(R.drawable.shape_b6);
    } else {
      holder.bottomLine.setVisibility(View.GONE);
      holder.container.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    // A single row is both first and last. It first takes the position 0 branch, which hides the
    // bottom line, and this line then replaces shape_r6 with shape_r6_b6.
    if (integralBeans.size() == 1) {
      holder.container.setBackgroundResource(R.drawable.shape_r6_b6);
    }
    // Any value containing '-' is shown as it is, and any other value gets a leading "+", so "-20"
    // becomes "-20分" and "15" becomes "+15分". getIntegral must return non-null for contains to
    // run.
    String value = integralBeans.get(position).getIntegral();
    if (value.contains("-")) {
      holder.integralText.setText(value + "分");
    } else {
      holder.integralText.setText("+" + value + "分");
    }

    // A new listener is created on each bind and captures the position this row was bound with.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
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
    // A null list yields zero rows instead of an exception.
    return integralBeans == null ? 0 : integralBeans.size();
  }

  public class IntegralViewHolder extends RecyclerView.ViewHolder {
    public TextView typeText;
    public TextView billCodeText;
    public TextView sourceText;
    public TextView tradeTimeText;
    public TextView integralText;

    public View divider;
    public View bottomLine;
    public RelativeLayout container;

    public IntegralViewHolder(View itemView) {
      super(itemView);
      typeText = itemView.findViewById(R.id.item_coupon_body_type);
      billCodeText = itemView.findViewById(R.id.item_coupon_bord_code);
      sourceText = itemView.findViewById(R.id.item_coupon_source);
      tradeTimeText = itemView.findViewById(R.id.item_coupon_use_time);
      integralText = itemView.findViewById(R.id.item_coupon_value);
      divider = itemView.findViewById(R.id.divider);
      bottomLine = itemView.findViewById(R.id.item_bottom_line);
      container = itemView.findViewById(R.id.container);
    }
  }

  /**
   * Reports the tapped row view and its bound position.
   */
  public interface IntegralItemClickListener {
    void onItemClick(View view, int position);
  }
}
