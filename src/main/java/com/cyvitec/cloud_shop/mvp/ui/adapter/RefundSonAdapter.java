/*
 * Binds one refund item per row inside a group. getIsGift picks the normal or gift layout, and
 * refundType picks which fields are read: 2 uses the applied number, commodity app name, spec,
 * picture URL and process object. Other values use the returnable count, commodity name, box
 * gauge, image URL and process name, with 0 also showing the request layout and setting the check
 * icon image. Each row's index is stored in its view tag at bind, and the two icon listeners, made
 * once per holder, pass it with the adapter's current group position to
 * RefundApplyActivity.adjustReturnNum.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundItems;
import com.cyvitec.cloud_shop.mvp.ui.activity.RefundApplyActivity;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

public class RefundSonAdapter extends RecyclerView.Adapter<RefundSonAdapter.RefundItemViewHolder> {

    /**
     * The group's rows, the same list object the parent adapter holds; the parent swaps it on
     * reuse before notifyDataSetChanged. It must be non-null when rows are bound; getItemCount
     * treats null as empty.
     */
    public List<RefundItems> items;

    /**
     * The group's index in the parent list, not a row index. Listeners read it at tap time, so a
     * value from setPosition reaches existing holders.
     */
    public int position;

    public Context context;

    /**
     * 0 shows the request layout and sets the check icon, 2 reads the apply-side fields, and any
     * other value reads the same fields as 0 but into the summary layout.
     */
    public int refundType;

    public RefundSonAdapter(Context context, List<RefundItems> items, int position, int refundType) {
        this.context = context;
        this.items = items;
        this.position = position;
        this.refundType = refundType;
    }

    /**
     * Only stores the index; the parent calls notifyDataSetChanged after it.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RefundItemViewHolder holder, int position) {
        // Kept on the row view so the listeners, built once in the holder constructor, can read
        // which row they belong to now.
        holder.itemView.setTag(position);
        // 0 is a normal item; any other value is drawn as a gift.
        if (items.get(position).getIsGift() == 0) {
            holder.normalLayout.setVisibility(View.VISIBLE);
            holder.giftLayout.setVisibility(View.GONE);
            // Every type but 0, 2 included, shows the summary layout instead of the request one.
            if (refundType == 0) {
                holder.requestLayout.setVisibility(View.VISIBLE);
                holder.summaryLayout.setVisibility(View.GONE);
            } else {
                holder.requestLayout.setVisibility(View.GONE);
                holder.summaryLayout.setVisibility(View.VISIBLE);
            }
            // Type 2 shows the total amount and applied number instead of the paid total and
            // returnable count.
            if (refundType == 2) {
                // Html.fromHtml renders the amount in red after the label; for an amount of 12.5
                // the red part reads ¥12.5.
                String tempString = "实付：<font color='#FF0000'>¥" +
                        items.get(position).getTotalAmount() + "</font>";
                holder.payText.setText(Html.fromHtml(tempString));
                holder.countText.setText("申请数量：" + items.get(position).getNumber());
                holder.title.setText(items.get(position).getCommodityAppName() + "  " +
                        items.get(position).getCommoditySpec());
                // Clearing the view's Glide request first keeps an earlier load for a recycled
                // view from replacing the default picture later.
                if (StringUtils2.isEmpty(items.get(position).getCommodityPicUrl())) {
                    Glide.with(context).clear(holder.picture);
                    holder.picture.setImageResource(R.drawable.default_goods_picture);
                } else {
                    Glide.with(context).load(items.get(position).getCommodityPicUrl())
                            .placeholder(R.drawable.default_goods_picture)
                            .error(R.drawable.default_goods_picture)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.picture);
                }
                // Type 2 takes the process name through the nested process object; a null object
                // hides the line.
                if (items.get(position).getProcess() == null) {
                    holder.processText.setVisibility(View.GONE);
                } else {
                    holder.processText.setText("处理方式：" + items.get(position).getProcess().getProcessName());
                    holder.processText.setVisibility(View.VISIBLE);
                }
            } else {
                // Type 0 writes into price and returnCountText; other types write into payText and
                // countText, matching the layout shown for them above.
                if (refundType == 0) {
                    String tempString = "实付：<font color='#FF0000'>¥" +
                            items.get(position).getActualPayTotal() + "</font>";
                    holder.price.setText(Html.fromHtml(tempString));
                    holder.returnCountText.setText("可退数量：" +
                            items.get(position).getAbleReturnNum());
                } else {
                    String tempString = "实付：<font color='#FF0000'>¥" +
                            items.get(position).getActualPayTotal() + "</font>";
                    holder.payText.setText(Html.fromHtml(tempString));
                    holder.countText.setText("可退数量：" + items.get(position).getAbleReturnNum());
                }

                // For types other than 2 the title joins commodity name and box gauge with two
                // spaces.
                holder.title.setText(items.get(position).getCommodityName() + "  " +
                        items.get(position).getBoxGauge());

                if (items.get(position).getProcessName() == null) {
                    holder.processText.setVisibility(View.GONE);
                } else {
                    holder.processText.setText("处理方式：" + items.get(position).getProcessName());
                    holder.processText.setVisibility(View.VISIBLE);
                }

                // Same clearing as above, with getImageUrl as the source.
                if (StringUtils2.isEmpty(items.get(position).getImageUrl())) {
                    Glide.with(context).clear(holder.picture);
                    holder.picture.setImageResource(R.drawable.default_goods_picture);
                } else {
                    Glide.with(context).load(items.get(position).getImageUrl())
                            .placeholder(R.drawable.default_goods_picture)
                            .error(R.drawable.default_goods_picture)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.picture);
                }
            }

            // Only for refundType 0. getAbleReturnNum must be a decimal integer string, or
            // parseInt throws NumberFormatException. A value of exactly 1 shows the unable check
            // icon; a larger one the minus of a count at 1, as a reused holder may hold either.
            if (refundType == 0 && Integer.parseInt(items.get(position).getAbleReturnNum()) == 1) {
                holder.checkIcon.setImageResource(R.drawable.goods_unselect_icon_unable);
            } else if (refundType == 0) {
                holder.checkIcon.setImageResource(R.drawable.ix_sub_f);
            }
        } else {
            holder.normalLayout.setVisibility(View.GONE);
            // Gift rows hide the normal layout, so its views set on other binds are not shown.
            holder.giftLayout.setVisibility(View.VISIBLE);

            // Type 2 gifts read number, app name, spec, process object and commodity picture URL;
            // other types read returnable count, commodity name, box gauge, process name and image
            // URL, as normal rows do.
            if (refundType == 2) {
                // A gift's price is always the fixed zero text.
                holder.giftPrice.setText("¥0.00");
                holder.giftCount.setText("x " + items.get(position).getNumber());
                holder.giftTitle.setText(items.get(position).getCommodityAppName() + "  " + items.get(position).getCommoditySpec());
                if (items.get(position).getProcess() == null) {
                    holder.giftProcessText.setVisibility(View.GONE);
                } else {
                    holder.giftProcessText.setText("处理方式：" + items.get(position).getProcess().getProcessName());
                    holder.giftProcessText.setVisibility(View.VISIBLE);
                }
                if (StringUtils2.isEmpty(items.get(position).getCommodityPicUrl())) {
                    // As with normal rows, the pending load on giftPicture is cleared so the
                    // default image stays.
                    Glide.with(context).clear(holder.giftPicture);
                    holder.giftPicture.setImageResource(R.drawable.default_goods_picture);
                } else {
                    Glide.with(context).load(items.get(position).getCommodityPicUrl())
                            .placeholder(R.drawable.default_goods_picture)
                            .error(R.drawable.default_goods_picture)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.giftPicture);
                }
            } else {
                holder.giftPrice.setText("¥0.00");
                holder.giftCount.setText("x " + items.get(position).getAbleReturnNum());
                holder.giftTitle.setText(items.get(position).getCommodityName() + "  " +
                        items.get(position).getBoxGauge());
                if (items.get(position).getProcessName() == null) {
                    holder.giftProcessText.setVisibility(View.GONE);
                } else {
                    holder.giftProcessText.setText("处理方式：" + items.get(position).getProcessName());
                    holder.giftProcessText.setVisibility(View.VISIBLE);
                }
                if (StringUtils2.isEmpty(items.get(position).getImageUrl())) {
                    Glide.with(context).clear(holder.giftPicture);
                    holder.giftPicture.setImageResource(R.drawable.default_goods_picture);
                } else {
                    Glide.with(context).load(items.get(position).getImageUrl())
                            .placeholder(R.drawable.default_goods_picture)
                            .error(R.drawable.default_goods_picture)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.giftPicture);
                }
            }
        }

        // Hides the divider under the last row only; with 3 items, row 2 hides it and rows 0 and 1
        // show it.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // This runs last for every row except refundType 2. processText therefore ends up driven
        // by getProcessName alone, replacing the visibility and text set above.
        if (refundType == 2) {
            // processText stays as set from the process object above.
        } else if (StringUtils2.isEmpty(items.get(position).getProcessName())) {
            holder.processText.setVisibility(View.GONE);
        } else {
            holder.processText.setText("处理方式：" + items.get(position).getProcessName());
            holder.processText.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RefundItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, which the listeners also cast to
        // RefundApplyActivity.
        View view = LayoutInflater.from(context).inflate(R.layout.refund_son_item_layout, parent, false);
        return new RefundItemViewHolder(view);
    }

    /**
     * An inner class, so its listeners read the enclosing adapter's position field and context.
     */
    public class RefundItemViewHolder extends RecyclerView.ViewHolder {

        public View divider;

        public MultiImageView picture;

        public TextView title;

        public TextView price;

        public TextView countText;

        public ImageView checkIcon;

        public LinearLayout normalLayout;

        public LinearLayout giftLayout;

        public RelativeLayout summaryLayout;

        public LinearLayout requestLayout;

        public TextView processText;

        public TextView giftProcessText;

        public TextView giftTitle;

        public MultiImageView giftPicture;

        public TextView giftPrice;

        public TextView giftCount;

        public TextView returnCountText;

        /**
         * toggleIcon and toggleText are only passed on to adjustReturnNum; this adapter never sets
         * their content.
         */
        public ImageView toggleIcon;

        public TextView toggleText;

        /**
         * Filled for types other than 0; price and returnCountText are filled for type 0 instead.
         */
        public TextView payText;

        public RefundItemViewHolder(View itemView) {
            super(itemView);
            // findViewById runs once per holder; an id missing from the layout leaves its field
            // null.
            this.picture = itemView.findViewById(R.id.item_refund_son_picture);
            this.giftPicture = itemView.findViewById(R.id.item_refund_gift_picture);
            this.title = itemView.findViewById(R.id.item_refund_title);
            this.giftTitle = itemView.findViewById(R.id.item_refund_gift_title);
            this.giftPrice = itemView.findViewById(R.id.item_refund_gift_price);
            this.price = itemView.findViewById(R.id.item_refund_price);
            this.divider = itemView.findViewById(R.id.item_refund_divider);
            this.normalLayout = itemView.findViewById(R.id.item_refund_layout);
            this.giftLayout = itemView.findViewById(R.id.item_refund_gift_layout);
            this.summaryLayout = itemView.findViewById(R.id.item_refund_count_layout);
            this.requestLayout = itemView.findViewById(R.id.item_refund_num_layout);
            this.processText = itemView.findViewById(R.id.item_refund_process);
            this.giftProcessText = itemView.findViewById(R.id.item_refund_gift_process);
            this.returnCountText = itemView.findViewById(R.id.item_refund_return_count);
            this.toggleIcon = itemView.findViewById(R.id.item_increase_refund_number);
            this.toggleText = itemView.findViewById(R.id.item_refund_number);
            this.checkIcon = itemView.findViewById(R.id.item_refund_check);
            this.giftCount = itemView.findViewById(R.id.item_refund_gift_count);
            this.countText = itemView.findViewById(R.id.item_refund_count);
            this.payText = itemView.findViewById(R.id.item_refund_actual_pay);

            // The context must be a RefundApplyActivity, or the cast throws ClassCastException on
            // tap. The call gets the group index, the row index from the tag, the tapped icon, the
            // other icon and the count text.
            checkIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RefundApplyActivity) context).adjustReturnNum(
                            position, (int) itemView.getTag(), checkIcon,
                            toggleIcon, toggleText);
                }
            });
            // Same call as above with the two icons in swapped order.
            toggleIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((RefundApplyActivity) context).adjustReturnNum(
                            position, (int) itemView.getTag(), toggleIcon,
                            checkIcon, toggleText);
                }
            });
        }
    }
}
