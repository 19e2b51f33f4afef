/*
 * Supplies a RecyclerView with an endless run of group-buy participation rows, cycling through
 * items so scrolling never reaches an end. Each row is inflated from item_auto_search and its
 * views are cached once in ItemHolder. Binding writes the group number, avatar, nickname with
 * minutes, and quantity. items and context are public fields the caller fills before the list
 * binds.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.mvp.model.entity.WithGroupNoInfo;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

public class AutoItemAdapter extends RecyclerView.Adapter<AutoItemAdapter.ItemHolder> {
    /**
     * Both must be set before binding: items must be non-empty for the modulo in onBindViewHolder,
     * and context feeds LayoutInflater and Glide.
     */
    public List<WithGroupNoInfo> items;
    public Context context;

    @Override
    public void onBindViewHolder(@NonNull AutoItemAdapter.ItemHolder holder, int position) {
        // Wraps the large position into the data: with 3 items, position 7 binds 7 % 3 = 1. An
        // empty list makes this modulo divide by zero.
        WithGroupNoInfo item = items.get(position % items.size());
        holder.numberView.setText(""+item.getWithGroupNo());
        if(StringUtils2.isEmpty(item.getUserHeadUrl())){
            // Clearing first stops a pending avatar load from the view's previous item from
            // replacing the default head image.
            Glide.with(context).clear(holder.headView);
            holder.headView.setImageResource(R.drawable.i_head_man);
        }else {
            Glide.with(context).load(item.getUserHeadUrl()).placeholder(R.drawable.i_head_man)
                    .error(R.drawable.i_head_man)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.headView);
        }
        holder.nickView.setText(item.getUserNick()+"  "+item.getMinutes());
        holder.quantityView.setText("+"+item.getQuantity());
    }

    @NonNull
    @Override
    public AutoItemAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_auto_search, parent, false);
        return new ItemHolder(view);
    }

    // Endless list: positions wrap around the data in onBindViewHolder
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    /**
     * Looks each view up once at creation, so binding needs no findViewById calls.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public TextView numberView;
        public MultiImageView headView;
        public TextView nickView;
        public TextView quantityView;

        public ItemHolder(View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.number_view);
            headView = itemView.findViewById(R.id.head_view);
            nickView = itemView.findViewById(R.id.nick_view);
            quantityView = itemView.findViewById(R.id.quantity_view);
        }

    }
}
