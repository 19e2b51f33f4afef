/*
 * Shows refund items in groups: each outer row holds a nested RecyclerView driven by one
 * RefundSonAdapter, which receives that row's list of items, its group index and the refund type.
 * All groups share one view type, so any holder may be reused for any group. setGroups swaps in a
 * new list and redraws every row, which reaches the child adapters through onBindViewHolder.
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

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.RefundItems;

import java.util.ArrayList;
import java.util.List;

public class RefundParentAdapter extends RecyclerView.Adapter<RefundParentAdapter.ViewHolder> {

    public Context context;
    public List<List<RefundItems>> groups = new ArrayList<>();
    /**
     * Passed to each child adapter when it is created; each child keeps the value it got then.
     */
    public int refundType;


    public RefundParentAdapter(Context context,List<List<RefundItems>> groups,int refundType) {
        this.context = context;
        this.groups = groups;
        this.refundType = refundType;
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant view type; this class gives the value no other use.
        return 100;
    }

    @NonNull
    @Override
    public RefundParentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.refund_parent_item_layout, parent, false);
        return new RefundParentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundParentAdapter.ViewHolder holder, int position) {
        //重置集合
        holder.groups.clear();
        //将数据添加到集合中
        holder.groups.addAll(groups);
        // The child adapter is created once per holder, from the group at the position of its
        // first bind. On reuse it is kept: its group and position are updated, then it is redrawn.
        if (holder.sonAdapter == null) {
            // holder.groups holds all groups, copied on every bind, so it is indexed by adapter
            // position; position 2 takes the third group.
            holder.sonAdapter = new RefundSonAdapter(context, holder.groups.get(position),position,refundType);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.rvItemItem.setLayoutManager(layoutManager);
            holder.rvItemItem.setAdapter(holder.sonAdapter);
        } else {
            // The child's list is replaced by reference, so it is the same inner list object held
            // in this adapter's groups.
            holder.sonAdapter.items = holder.groups.get(position);
            //更新位置
            holder.sonAdapter.setPosition(position);
            //刷新列表
            holder.sonAdapter.notifyDataSetChanged();
        }
    }




    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_item_item)
        public RecyclerView rvItemItem;
        //子Adapter
        public RefundSonAdapter sonAdapter;
        //数据，子数据
        public List<List<RefundItems>> groups = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list by reference; a null list gives zero rows.
     */
    public void setGroups(List<List<RefundItems>> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }
}
