/*
 * Shows cart-style commodity rows in a RecyclerView. Each row has an image, a name with its spec,
 * a processing method, a quick-freeze tag, a stock warning, a check state, a quantity and prices.
 * The caller fills the adapter through replaceCommodities, which copies the items into the
 * adapter's own list and triggers a full rebind. onCreateViewHolder inflates one layout, and
 * CommodityViewHolder looks up its views once. After that, onBindViewHolder sets each view from
 * the commodity at that position. Clicks on the check icon, add icon, minus icon and whole row all
 * go to one OnItemClickListener, which receives the clicked view and the bound position.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CommoditiesBean;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The list, listener and context are public fields, so other code can change them directly;
 * getItemCount guards against the list having been set to null.
 */
public class ShopNormalAdapter extends RecyclerView.Adapter<ShopNormalAdapter.CommodityViewHolder> {

    /**
     * Starts empty and non-null; replaceCommodities only fills it while it is non-null and
     * otherwise does nothing.
     */
    public List<CommoditiesBean> commodities =new ArrayList<>();
    public OnItemClickListener itemClickListener;
    /**
     * Used both to inflate rows and as the scope of the Glide requests.
     */
    public Context context;

    public ShopNormalAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return commodities == null?0:commodities.size();
    }


    /**
     * Copies the given items into the existing list instead of keeping the caller's list, so later
     * changes to the caller's list do not reach the adapter. A null argument makes addAll throw
     * after the list has already been cleared. notifyDataSetChanged then rebinds every row, which
     * refreshes both the click positions and the first/last backgrounds.
     */
    public void replaceCommodities(List<CommoditiesBean> commodity){
        if (this.commodities !=null){
            this.commodities.clear();
            this.commodities.addAll(commodity);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public CommodityViewHolder  onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.coupon_rv_item, parent,
                false);
        return new CommodityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommodityViewHolder holder, final int position) {
        // Only the value 1 shows the tag. Both branches set visibility because a recycled holder
        // may still carry the previous row's state.
        if (commodities.get(position).getCommodityIsQuickFreeze() == 1) {
            holder.quickFreezeTag.setVisibility(View.VISIBLE);
        } else {
            holder.quickFreezeTag.setVisibility(View.GONE);
        }

        //RecyclerView有多个条目，第一个和最后一个使用不同的背景，其他条目使用相同的背景
        if (position == 0) {

            holder.itemLayout.setBackgroundResource(R.drawable.ic_up_bg);
        } else if (position + 1 == commodities.size()) {

            holder.itemLayout.setBackgroundResource(R.drawable.ic_shopcart_foot);
        } else {

            holder.itemLayout.setBackgroundResource(R.drawable.ic_shopcart_center_bg);
        }

        if (commodities.size() == 1) { //当RecyclerView只有一个条目的时候使用此背景应用

            // Overrides the first-row background set above. With one item, position 0 first gets
            // ic_up_bg and then ic_shopcart_all_bg. With three items, positions 0, 1 and 2 get up,
            // center and foot.
            holder.itemLayout.setBackgroundResource(R.drawable.ic_shopcart_all_bg);
        }

        if (StringUtils2.isEmpty(commodities.get(position).getImageUrl())) {

            // Clearing cancels any load still pending on a recycled holder, so an earlier image
            // cannot arrive later and replace the default.
            Glide.with(context).clear(holder.images);
            holder.images.setImageResource(R.drawable.ic_default);
        } else {

            // Both placeholder and error fall back to the default image; DiskCacheStrategy.ALL
            // caches both the source and the transformed result.
            Glide.with(context)
                    .load(commodities.get(position).getImageUrl())
                    .placeholder(R.drawable.ic_default)
                    .error(R.drawable.ic_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.images);
        }

        // Exactly one of the two texts is shown: the process text when a name exists, otherwise
        // the no-process text.
        if (StringUtils2.isEmpty(commodities.get(position).getProcessName())) {
            holder.processText.setVisibility(View.GONE);
            holder.noProcessText.setVisibility(View.VISIBLE);
        } else {
            holder.processText.setVisibility(View.VISIBLE);
            holder.noProcessText.setVisibility(View.GONE);
            holder.processText.setText("处理方式：" + commodities.get(position).getProcessName());
        }
        if (commodities.get(position).isAbleAdd()) { // 判断商品是否可以购买
            holder.addIcon.setImageResource(R.drawable.ic_add_icon); // 可以购买使用此图片
        } else {
            holder.addIcon.setImageResource(R.drawable.ic_disable_add_icon); // 禁止购买使用此图片
        }

        // The last row's warning text gets a drawable background; every other row gets a fixed
        // color.
        if (position+1 == commodities.size()){
            holder.getStockWarningText().setBackgroundResource(R.drawable.no_check_bg);
        }else{
            holder.getStockWarningText().setBackgroundColor(Color.parseColor("#26ff0000"));
        }

        //没有库存预警提示时隐藏预警文字并显示stockWarningLayout，否则相反
        if (StringUtils2.isEmpty(commodities.get(position).getStockWarningTips())) {
            holder.getStockWarningText().setVisibility(View.GONE);
            holder.stockWarningLayout.setVisibility(View.VISIBLE);
        } else {
            holder.stockWarningLayout.setVisibility(View.GONE);
            holder.getStockWarningText().setVisibility(View.VISIBLE);
            holder.getStockWarningText().setText(commodities.get(position).getStockWarningTips());
        }
        // Runs after the tips check, so the last row never shows stockWarningLayout, even when it
        // has no tips.
        if (position+1 == commodities.size()){
            holder.stockWarningLayout.setVisibility(View.GONE);
        }

        // Only 0 counts as unchecked; any other value shows the checked image.
        if (commodities.get(position).getCheckStatus() ==  0) { //判断商品的选中状态
            holder.checkIcon.setImageResource(R.drawable.ic_commodity_uncheck); // 未选中使用此图片
        } else {
            holder.checkIcon.setImageResource(R.drawable.red_checked); // 选中使用此图片
        }

        holder.nameText.setText(commodities.get(position).getCommodityName() + " " + commodities.get(position).getCommoditySpec());
        // Appending an empty string hands setText text rather than a number.
        holder.numText.setText(commodities.get(position).getNum() + "");


        String nowPrice = commodities.get(position).getPrice();
        String originPrice = commodities.get(position).getOriginPrice();
        holder.priceText.setText("¥" + nowPrice);

        //现价与原价相同时隐藏原价，否则显示带删除线的原价
        if (nowPrice.equals(originPrice)) {
            holder.originPriceText.setVisibility(View.INVISIBLE);
        } else {
            // setFlags replaces every paint flag, leaving only anti-alias and strike-through.
            holder.originPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originPriceText.getPaint().setAntiAlias(true);
            holder.originPriceText.setText("¥" + originPrice);
            holder.originPriceText.setVisibility(View.VISIBLE);
        }

        // Each of the four listeners captures the position at bind time and reports it together
        // with the clicked view, so the receiver tells the actions apart by the view. The
        // positions stay current only because every row is rebound after replaceCommodities.
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //选中状态，条目点击，加减符号点击都会执行此操作
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //选中状态，条目点击，加减符号点击都会执行此操作
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.minusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //选中状态，条目点击，加减符号点击都会执行此操作
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //选中状态，条目点击，加减符号点击都会执行此操作
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Null is allowed; clicks are then ignored.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * A non-static inner class, so each holder keeps a reference to the adapter; views are looked
     * up once per created holder, not on every bind.
     */
    public class CommodityViewHolder extends RecyclerView.ViewHolder {

        public MultiImageView images;

        public ImageView addIcon;

        public ImageView checkIcon;

        public ImageView minusIcon;

        public TextView processText;

        public TextView nameText;

        public TextView quickFreezeTag;

        public TextView priceText;

        public TextView originPriceText;

        public TextView numText;

        public TextView noProcessText;

        public LinearLayout itemLayout;

        public View stockWarningLayout;

        public TextView stockWarningText;


        public CommodityViewHolder(View itemView) {
            super(itemView);
            //初始化控件
            checkIcon = itemView.findViewById(R.id.check_icon);

            images = itemView.findViewById(R.id.img);

            addIcon = itemView.findViewById(R.id.add_icon);

            minusIcon = itemView.findViewById(R.id.minus_icon);

            processText = itemView.findViewById(R.id.process_text);

            nameText = itemView.findViewById(R.id.name_text);

            priceText = itemView.findViewById(R.id.price_text);

            quickFreezeTag = itemView.findViewById(R.id.quick_freeze_tag);

            originPriceText = itemView.findViewById(R.id.origin_price_text);

            numText = itemView.findViewById(R.id.num_text);

            stockWarningLayout = itemView.findViewById(R.id.stockWarning_layout);

            noProcessText = itemView.findViewById(R.id.no_process_text);

            itemLayout = itemView.findViewById(R.id.item_layout);

            stockWarningText = itemView.findViewById(R.id.stock_warning_text);
        }
        /**
         * Returns the same view as the public stockWarningText field.
         */
        public TextView getStockWarningText() {
            return stockWarningText;
        }
    }
}
