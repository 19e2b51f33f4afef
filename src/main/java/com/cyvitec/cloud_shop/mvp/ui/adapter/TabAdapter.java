/*
 * Shows a row of tabs from a list of TabSearchBean items, each with a name, a check marker and,
 * for the third tab only, a status icon. onCreateViewHolder inflates item_tab, and the holder
 * looks up its views once. onBindViewHolder then restyles each row from the item's check flag and
 * status. Taps go to the one listener set with setOnItemClickListener, and setItems swaps the list
 * and redraws every row.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.TabSearchBean;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder2> {

    /**
     * Must not be null, because getItemCount calls size() on it directly.
     */
    private List<TabSearchBean> items;
    private Context context;

    public TabAdapter(Context context, List<TabSearchBean> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public TabViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
        return new TabViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder2 holder, int position) {
        holder.nameView.setText(items.get(position).getName());
        // Both branches set visibility and colour, so a recycled row never keeps the previous
        // item's checked look. Checked rows show the marker and a green name; other rows hide the
        // marker with INVISIBLE, which keeps its space, and use dark grey.
        if (items.get(position).isCheck()) {
            holder.checkView.setVisibility(View.VISIBLE);
            holder.nameView.setTextColor(Color.parseColor("#6BC90E"));

        } else {
            holder.checkView.setVisibility(View.INVISIBLE);
            holder.nameView.setTextColor(Color.parseColor("#333333"));
        }
        // Only the item at index 2 carries a status icon. Status 0, 1 and 2 each pick one
        // drawable, and any other value leaves the image the view already had while still making
        // it visible.
        if (position == 2) {
            switch (items.get(position).getStatus()) {
                case 0:
                    holder.statusIcon.setImageResource(R.drawable.zhanting);
                    break;
                case 1:
                    holder.statusIcon.setImageResource(R.drawable.shangjia);
                    break;
                case 2:
                    holder.statusIcon.setImageResource(R.drawable.shangjiapinglun);
                    break;
            }
            holder.statusIcon.setVisibility(View.VISIBLE);
        } else {
            holder.statusIcon.setVisibility(View.INVISIBLE);
        }
        // A new listener is attached on every bind. It reports the position captured at bind time
        // and does nothing while no listener is set.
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
        return items.size();
    }

    /**
     * Replaces the list reference and redraws all rows, since notifyDataSetChanged carries no
     * finer change information.
     */
    public void setItems(List<TabSearchBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class TabViewHolder2 extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView statusIcon;
        private LinearLayout layout;
        private View checkView;

        public TabViewHolder2(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            nameView = itemView.findViewById(R.id.txt);
            statusIcon = itemView.findViewById(R.id.status_icon);
            checkView = itemView.findViewById(R.id.v_check);
        }

    }

    public interface OnItemClickListener2 {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener2 onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener2 getOnItemClickListener() {
        return onItemClickListener;
    }
}
