/*
 * Lists reason options as plain text rows and reports a tap through the OnItemClickListener2 set
 * on it, passing the tapped view and row position. Rows are inflated with the context passed in,
 * not the parent's.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ReasonBean;

import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {
    public Context context;
    public List<ReasonBean> reasons;

    public ReasonAdapter(Context context, List<ReasonBean> reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    @NonNull
    @Override
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.cancel_refund_reason_parent_item_layout, parent, false);
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, final int position) {
        holder.reasonText.setText(reasons.get(position).getOptionName());
        // A new listener is set on each bind. It reports the position this row had when bound and
        // reads listener at tap time, so setListener may come after binding and a null listener
        // ignores taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return reasons == null ? 0 : reasons.size();
    }
    public OnItemClickListener2 listener;
    public void setListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View v, int position);
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        public TextView reasonText;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            this.reasonText = itemView.findViewById(R.id.item_cancel_refund_reason);
        }
    }
}
