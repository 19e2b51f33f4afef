/*
 * Renders the shopping cart as a sectioned list in which each PromotionNewBean in promotions is a
 * section: a header with the promotion's check state and tips, one row per CommoditiesBean it
 * holds, and an empty footer. setPromotions refills the shared promotions list and calls
 * notifyDataSetChanged, and the overridden count methods then describe the sections and rows to
 * the base class. Each item row is drawn either as a normal goods row or as a gift row, depending
 * on the commodity's gift status. Clicks are not acted on here; they are forwarded with their
 * section and row indexes to the two listener interfaces that the caller sets.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.cloud_shop.mvp.model.entity.PromotionNewBean;
import com.cyvitec.cloud_shop.mvp.ui.widget.DescCartHolder;
import com.cyvitec.cloud_shop.mvp.ui.widget.FoorCartHolder;
import com.cyvitec.cloud_shop.mvp.ui.widget.HeaderCartHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends SectionedRecyclerViewAdapter<HeaderCartHolder, DescCartHolder, FoorCartHolder> {

    /**
     * A single list instance that setPromotions refills in place; every section index passed to
     * the bind methods and listeners is an index into it.
     */
    public List<PromotionNewBean> promotions = new ArrayList<>();

    public Context context;

    /**
     * Receives taps on whole item rows; it may be null, in which case those taps are ignored.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Receives taps on the header check and on the check, add and reduce controls of goods rows;
     * it may be null, in which case those taps are ignored.
     */
    public OnChildClickListener childClickListener;
    /**
     * Created once from the constructor's context and reused by all three create methods.
     */
    public LayoutInflater inflater;

    public interface OnItemClickListener {

        /**
         * group is the section index in promotions, and position is the row index within that
         * section's commodity list.
         */
        void onItemClick(View view, int group, int position);

    }

    public interface OnChildClickListener {

        /**
         * For a header check tap, position is always 0, so a receiver tells it apart from a tap on
         * the first row by the view passed.
         */
        void onChildClick(View view, int group, int position);

    }

    public ShopCartAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears and refills the existing list, then redraws everything; promotionList must be
     * non-null because ArrayList.addAll throws on null, and later changes to promotionList are not
     * seen until this is called again.
     */
    public void setPromotions(List<PromotionNewBean> promotionList) {
        if (promotions != null) {
            promotions.clear();
            promotions.addAll(promotionList);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasFooter(int section) {
        // Every section gets a footer row, and onBindFooterViewHolder leaves it as inflated.
        return true;
    }

    @Override
    public int getSectionCount() {
        // Zero sections when the list is empty, otherwise one section per promotion.
        return StringUtils2.isEmpty(promotions) ? 0 : promotions.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // One row per commodity, and 0 rows when the commodity list is null or when
        // StringUtils2.isEmpty reports it empty; for example, three commodities give three item
        // rows between that section's header and its footer.
        int size = promotions.get(section).getCommodities() != null ? promotions.get(section).getCommodities().size() : 0;
        return StringUtils2.isEmpty(promotions.get(section).getCommodities()) ? 0 : size;
    }


    @Override
    public HeaderCartHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return new HeaderCartHolder(inflater.inflate(R.layout.item_head_cart, parent, false));
    }

    @Override
    public DescCartHolder onCreateItemViewHolder(ViewGroup parent, int childType) {
        return new DescCartHolder(inflater.inflate(R.layout.item_desc_cart, parent, false));
    }

    @Override
    public FoorCartHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return new FoorCartHolder(inflater.inflate(R.layout.item_foot_cart, parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderCartHolder holder, final int position) {

        // A check status of 0 shows the unchecked icon, and any other value shows the checked one.
        if (promotions.get(position).getCheckStatus() == 0) {
            holder.checkImage.setImageResource(R.drawable.uncheck_h);
        } else {
            holder.checkImage.setImageResource(R.drawable.check_h);
        }


        // The tag text is the same for every section; only the tips come from the promotion.
        holder.tagText.setText("促销");
        holder.tipsText.setText(promotions.get(position).getTips());
        // The tap is reported as (section, 0); position is captured when the header is bound, so
        // it stays correct only until the data changes and the header is rebound.
        holder.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    childClickListener.onChildClick(v, position, 0);
                }
            }
        });
    }

    /**
     * Footer rows carry no data, so binding leaves the inflated layout untouched.
     */
    @Override
    public void onBindFooterViewHolder(FoorCartHolder holder, int position) {
    }

    @Override
    public void onBindItemViewHolder(DescCartHolder holder, final int group, final int position) {
        // Read once because it chooses the whole row layout: an empty status draws the goods row,
        // and any other value draws the gift row.
        String giftStatus = promotions.get(group).getCommodities().get(position).getGiftStatus();

        // The tag is shown only for the value 1 and is explicitly hidden otherwise, because a
        // recycled holder may still show it from an earlier row.
        if (promotions.get(group).getCommodities().get(position).getCommodityIsQuickFreeze() == 1) {
            holder.quickFreezeTag.setVisibility(View.VISIBLE);
        } else {
            holder.quickFreezeTag.setVisibility(View.GONE);
        }


        // The last row of a section gets the rounded-bottom background so that the section card
        // closes; with 3 commodities, position 2 matches because 2 + 1 == 3.
        if (position + 1 == promotions.get(group).getCommodities().size()) {
            holder.container.setBackgroundResource(R.drawable.bg_bottom_round_f1f7fa);
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.container.setBackgroundResource(R.drawable.shape_item);
            holder.divider.setVisibility(View.VISIBLE);

        }

        if (StringUtils2.isEmpty(giftStatus)) {
            holder.goodsLayout.setVisibility(View.VISIBLE);
            holder.giftLayout.setVisibility(View.GONE);


            // Clearing the Glide request first stops a pending load from an earlier row from
            // landing on top of the placeholder in this recycled view.
            if (StringUtils2.isEmpty(promotions.get(group).getCommodities().get(position).getImageUrl())) {
                Glide.with(context).clear(holder.image);
                holder.image.setImageResource(R.drawable.item_placeholder);
            } else {
                Glide.with(context)
                        .load(promotions.get(group).getCommodities().get(position).getImageUrl())
                        .placeholder(R.drawable.item_placeholder)
                        .error(R.drawable.item_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.image);
            }

            // When there is no process name, the text is hidden and the placeholder view is shown
            // in its place; otherwise the name is shown after a fixed label prefix.
            if (StringUtils2.isEmpty(promotions.get(group).getCommodities().get(position).getProcessName())) {
                holder.processText.setVisibility(View.GONE);
                holder.processPlaceholder.setVisibility(View.VISIBLE);
            } else {
                holder.processText.setVisibility(View.VISIBLE);
                holder.processPlaceholder.setVisibility(View.GONE);
                holder.processText.setText("处理方式：" + promotions.get(group).getCommodities().get(position).getProcessName());
            }


            if (promotions.get(group).getCommodities().get(position).getCheckStatus() == 0) {
                holder.checkImage.setImageResource(R.drawable.uncheck_h);
            } else {
                holder.checkImage.setImageResource(R.drawable.check_h);
            }

            // isAbleAdd only chooses between two add icons; the add tap is forwarded either way.
            if (promotions.get(group).getCommodities().get(position).isAbleAdd()) {
                holder.addImage.setImageResource(R.drawable.ic_add_ok);
            } else {
                holder.addImage.setImageResource(R.drawable.ic_add);
            }


            // The warning strip's background depends on the row position: a drawable on the last
            // row and a fixed translucent colour on every other row.
            if (position + 1 == promotions.get(group).getCommodities().size()) {
                holder.warningText.setBackgroundResource(R.drawable.bg_return);
            } else {
                holder.warningText.setBackgroundColor(Color.parseColor("#26ff0000"));
            }

            // Divider visibility is written three times in order: earlier by position, here by
            // warning tips, and finally below for the last row. Because the last write wins, the
            // last row never shows a divider, and other rows show one only when there is no
            // warning.
            if (StringUtils2.isEmpty(promotions.get(group).getCommodities().get(position).getStockWarningTips())) {
                holder.warningText.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
                holder.warningText.setVisibility(View.VISIBLE);
                holder.warningText.setText(promotions.get(group).getCommodities().get(position).getStockWarningTips());
            }

            if (position + 1 == promotions.get(group).getCommodities().size()) {
                holder.divider.setVisibility(View.GONE);
            }

            // Name and spec are joined with a single space.
            holder.nameText.setText(promotions.get(group).getCommodities().get(position).getCommodityName() + " " + promotions.get(group).getCommodities().get(position).getCommoditySpec());
            holder.numText.setText(promotions.get(group).getCommodities().get(position).getNum() + "");

            String price = promotions.get(group).getCommodities().get(position).getPrice();
            String originalPrice = promotions.get(group).getCommodities().get(position).getOriginPrice();


            holder.priceText.setText("¥" + price);

            // Example: price "9.90" and origin "12.00" show "¥9.90" and a struck-through "¥12.00",
            // while equal strings hide the original price. The comparison is on text, so "12" and
            // "12.00" count as different.
            if (price.equals(originalPrice)) {
                holder.originPriceText.setVisibility(View.GONE);
            } else {
                // setFlags replaces all paint flags with strike-through plus anti-alias, so the
                // strike stays on this recycled view for later binds too.
                holder.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.originPriceText.getPaint().setAntiAlias(true);
                holder.originPriceText.setText("¥" + originalPrice);
                holder.originPriceText.setVisibility(View.VISIBLE);
            }


            // Add, reduce and check taps all reach childClickListener with the same group and
            // position; the receiver tells them apart by the view passed.
            holder.addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null) {
                        childClickListener.onChildClick(v, group, position);
                    }

                }
            });

            holder.reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null) {
                        childClickListener.onChildClick(v, group, position);
                    }
                }
            });

            holder.checkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null) {
                        childClickListener.onChildClick(v, group, position);
                    }
                }
            });

        } else {
            holder.goodsLayout.setVisibility(View.GONE);
            holder.giftLayout.setVisibility(View.VISIBLE);
            // Status "0" shows only the hint, "1" shows the quantity, and "2" shows the quantity
            // and the mark. Any other value matches no case and leaves these three views as the
            // recycled holder last had them.
            switch (giftStatus) {

                case "0":
                    holder.giftHintView.setVisibility(View.VISIBLE);
                    holder.giftNumText.setVisibility(View.GONE);
                    holder.giftMarkView.setVisibility(View.GONE);
                    break;
                case "1":
                    holder.giftHintView.setVisibility(View.GONE);
                    holder.giftMarkView.setVisibility(View.GONE);
                    holder.giftNumText.setText("x " + promotions.get(group).getCommodities().get(position).getNum());
                    holder.giftNumText.setVisibility(View.VISIBLE);

                    break;
                case "2":
                    holder.giftHintView.setVisibility(View.GONE);
                    holder.giftNumText.setText("x " + promotions.get(group).getCommodities().get(position).getNum());
                    holder.giftNumText.setVisibility(View.VISIBLE);
                    holder.giftMarkView.setVisibility(View.VISIBLE);

                    break;
            }


            // Uses the same clear-then-placeholder handling as the goods image, but targets
            // giftImage.
            if (StringUtils2.isEmpty(promotions.get(group).getCommodities().get(position).getImageUrl())) {
                Glide.with(context).clear(holder.giftImage);
                holder.giftImage.setImageResource(R.drawable.item_placeholder);
            } else {
                Glide.with(context)
                        .load(promotions.get(group).getCommodities().get(position).getImageUrl())
                        .placeholder(R.drawable.item_placeholder)
                        .error(R.drawable.item_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.giftImage);
            }

            if (StringUtils2.isEmpty(promotions.get(group).getCommodities().get(position).getProcessName())) {
                holder.giftProcessText.setVisibility(View.GONE);
                holder.giftProcessPlaceholder.setVisibility(View.VISIBLE);
            } else {
                holder.giftProcessText.setVisibility(View.VISIBLE);
                holder.giftProcessPlaceholder.setVisibility(View.GONE);
                holder.giftProcessText.setText("处理方式：" + promotions.get(group).getCommodities().get(position).getProcessName());
            }

            // Follows the same divider sequence as the goods branch: first by warning tips, then
            // forced off for the last row.
            if (StringUtils2.isEmpty(promotions.get(group).getCommodities().get(position).getStockWarningTips())) {
                holder.warningText.setVisibility(View.GONE);
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
                holder.warningText.setVisibility(View.VISIBLE);
                holder.warningText.setText(promotions.get(group).getCommodities().get(position).getStockWarningTips());
            }

            if (position + 1 == promotions.get(group).getCommodities().size()) {
                holder.divider.setVisibility(View.GONE);
            }

            holder.giftNameText.setText(promotions.get(group).getCommodities().get(position).getCommodityName() + " " + promotions.get(group).getCommodities().get(position).getCommoditySpec());


           String price = promotions.get(group).getCommodities().get(position).getPrice();
            // The gift price is shown with a space after the currency sign, and no original price
            // is shown for gifts.
            holder.giftPriceText.setText("¥ " + (price));
        }


        // The whole-row tap is set for both goods and gift rows, with group and position captured
        // at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, group, position);
                }

            }
        });


    }


    /**
     * The listener field is read on each tap, so replacing it takes effect without rebinding.
     */
    public void setItemClickListener(ShopCartAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    /**
     * The listener field is read on each tap, so replacing it takes effect without rebinding.
     */
    public void setChildClickListener(ShopCartAdapter.OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

}
