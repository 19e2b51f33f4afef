/*
 * Shows a list of TipsEntity choices, each row holding a name and a subtitle inside a stroked box.
 * onBindViewHolder styles the row from the entity's select flag and fills both texts. Taps on the
 * box are forwarded with the row's position to the listener set through setOnItemClickListener.
 * The adapter reads the list it was given in the constructor and has no method to replace it.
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

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.TipsEntity;

import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipsViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads it.
     */
    private List<TipsEntity> items;
    private Context context;

    public TipsAdapter(Context context, List<TipsEntity> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public TipsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tip, parent, false);
        return new TipsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TipsViewHolder holder, int position) {
        // Selected rows get the bg_yello_stroke box and green text on both lines; other rows get
        // bg_gray_stroke and medium grey. Setting both cases on every bind keeps recycled rows
        // from showing a stale selection.
        if (items.get(position).isSelect()) {
            holder.layout.setBackgroundResource(R.drawable.bg_yello_stroke);
            holder.nameView.setTextColor(Color.parseColor("#6ECB0D"));
            holder.subtitleView.setTextColor(Color.parseColor("#6ECB0D"));
        } else {
            holder.layout.setBackgroundResource(R.drawable.bg_gray_stroke);
            holder.nameView.setTextColor(Color.parseColor("#666666"));
            holder.subtitleView.setTextColor(Color.parseColor("#666666"));
        }

        holder.nameView.setText(items.get(position).getName());
        holder.subtitleView.setText(items.get(position).getTxt());

        // The listener is re-created on each bind and passes the bind-time position. With no
        // listener set, taps are ignored.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class TipsViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView, subtitleView;
        private RelativeLayout layout;

        public TipsViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.r_tip);
            subtitleView = itemView.findViewById(R.id.subtitle);
            nameView = itemView.findViewById(R.id.name);
        }
    }

    /**
     * 条目点击的监听事件
     */
    public interface OnItemClickListener2 {
        public void onItemClick(View v, int position);

    }

    /**
     * A single listener slot: setting a new one replaces the old, and null turns off click
     * reporting.
     */
    private TipsAdapter.OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(TipsAdapter.OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public TipsAdapter.OnItemClickListener2 getOnItemClickListener() {
        return onItemClickListener;
    }
}
