/*
 * Shows a grouped list of customer-service items with rounded ends in a plain RecyclerView.
 * onBindViewHolder picks background and divider from the row's place, sets the title and reports
 * taps through OnItemClickListener2 with the bound position. The items list is shared by binding,
 * getItemCount and updateItems, and a null list counts as zero rows.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CustomerItem;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {
    public Context context;
    /**
     * The constructor replaces this empty list with the one passed in, which may be null.
     */
    public List<CustomerItem> items = new ArrayList<>();
    public OnItemClickListener2 listener;


    public CustomerAdapter(Context context,List<CustomerItem> items){
        this.context=context;
        this.items=items;
    }



    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder holder, final int position) {
        // The last row hides its divider; with 3 items only position 2 does.
        if(items.size()==position+1){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Position 0 gets the top background, the last position the bottom one, middle rows plain
        // white; a single row then takes the one-item background over the top one it got first.
        if(position==0){
            holder.itemLayout.setBackgroundResource(R.drawable.custom_bg_top);
        }else if(position+1-items.size()==0){
            holder.itemLayout.setBackgroundResource(R.drawable.custom_bg_bottom);
        }else{
            holder.itemLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if(items.size()==1){
            //第一行第一个item
            holder.itemLayout.setBackgroundResource(R.drawable.custom_bg_line1_item1);
        }
        holder.titleView.setText(items.get(position).getTitle());

        // The listener is read at tap time, so one set after binding still gets clicks; the
        // position passed is the one from binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class CustomerViewHolder extends RecyclerView.ViewHolder{

        public TextView titleView;
        public View divider;
        public LinearLayout itemLayout;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        public CustomerViewHolder(View itemView) {
            super(itemView);
            titleView=itemView.findViewById(R.id.title);
            itemLayout = itemView.findViewById(R.id.item_layout);
            divider=itemView.findViewById(R.id.divider);
        }
    }

    /**
     * The new list is taken only when the current one is not null; if the adapter was built with
     * null, this call changes nothing and no refresh happens.
     */
    public void updateItems(List<CustomerItem> items){
        if(this.items != null){
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener2{
        void onItemClick(View v,int position);
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener){
        this.listener = onItemClickListener;
    }
}
