/*
 * Shows a vertical list of order groups, and each row hosts a nested RecyclerView whose RvvAdapter
 * lists the OrderItems of one group. On each bind, the holder copies all groups, gets a fresh
 * inner adapter for the group at the bound position, and shows its bottom view only on the last
 * row. ButterKnife fills the holder's two views when the holder is built.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvitec.cloud_shop.mvp.model.entity.OrderItems;

import java.util.ArrayList;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder>{

    public Context context;
    public ArrayList<ArrayList<OrderItems>> groups;

    public RvAdapter(Context context, ArrayList<ArrayList<OrderItems>> groups) {
        this.context = context;
        this.groups= groups;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's own list is emptied and refilled with every group on each bind and then
        // indexed by position. With 3 groups, binding position 1 gives the inner adapter
        // groups.get(1), with 1 passed as its group index.
        ViewHolder.getGroups(holder).clear();
        ViewHolder.getGroups(holder).addAll(groups);
        // The layout manager is created once per holder. Later binds reuse it and attach a new
        // inner adapter for the bound group.
        if (ViewHolder.getInnerAdapter(holder) == null) {
            ViewHolder.setInnerAdapter(holder, new RvvAdapter(context,ViewHolder.getGroups(holder).get(position),position));
            LinearLayoutManager manager = new LinearLayoutManager(context);
            holder.rvItemItem.setLayoutManager(manager);
            holder.rvItemItem.setAdapter(ViewHolder.getInnerAdapter(holder));
        } else {
            ViewHolder.setInnerAdapter(holder, new RvvAdapter(context,ViewHolder.getGroups(holder).get(position),position));
            holder.rvItemItem.setAdapter(ViewHolder.getInnerAdapter(holder));
        }

        // With 3 groups, only position 2 shows vBottom.
        if ((position+1) == groups.size()){
            holder.vBottom.setVisibility(View.VISIBLE);
        }else {
            holder.vBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null group list gives zero rows.
        return groups == null ? 0 : groups.size();
    }

    @NonNull
    @Override
    public RvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131493053, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type means every row comes from the same layout and any holder can be
        // reused for any group.
        return 100;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131297237) public RecyclerView rvItemItem;
        @BindView(2131297661) public View vBottom;

        public ArrayList<ArrayList<OrderItems>> groups=new ArrayList<>();
        public RvvAdapter innerAdapter;

        public ViewHolder(View view) {
            super(view);
            // rvItemItem and vBottom are set only after this call, through
            // RvAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }

        public static ArrayList<ArrayList<OrderItems>> getGroups(ViewHolder holder) {
            return holder.groups;
        }

        public static RvvAdapter getInnerAdapter(ViewHolder holder) {
            return holder.innerAdapter;
        }

        /**
         * Returns the adapter it stored so the caller can use it inline.
         */
        public static RvvAdapter setInnerAdapter(ViewHolder holder, RvvAdapter innerAdapter) {
            holder.innerAdapter = innerAdapter;
            return innerAdapter;
        }
    }
}
