/*
 * Lists cancel reasons as text rows, gives the last row its own background, and reports taps
 * through an optional OnReasonClickListener. Each holder keeps the background its layout was
 * inflated with, so a reused row can be reset once it is no longer last. The listener is read when
 * a tap happens, so it may be set before or after binding.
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
import com.cyvitec.cloud_shop.mvp.model.entity.CancelReasonBean;

import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder> {
    public Context mContext;
    public List<CancelReasonBean> mReasons;
    /**
     * May stay null, in which case taps are ignored.
     */
    public OnReasonClickListener itemClickListener;

    public CancelReasonAdapter(Context mContext, List<CancelReasonBean> mReasons) {
        this.mContext = mContext;
        this.mReasons = mReasons;
    }

    @Override
    public void onBindViewHolder(@NonNull CancelReasonViewHolder holder, int position) {
        // With 4 reasons, only position 3 gets the last-item background.
        if (position == mReasons.size() - 1) {
            holder.reasonText.setBackgroundResource(R.drawable.cancel_reason_last_item_bg);
        } else {
            // Restoring the saved background matters because a holder that once showed the last
            // row would otherwise keep that background when rebound elsewhere.
            holder.reasonText.setBackground(holder.defaultBackground);
        }
        holder.reasonText.setText(mReasons.get(position).getOptionName());

        // Each bind sets a fresh listener that reports the position given to this bind.
        holder.reasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onReasonClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called with it.
        return mReasons == null ? 0 : mReasons.size();
    }

    @NonNull
    @Override
    public CancelReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cancel_reason, parent, false);
        return new CancelReasonViewHolder(inflate);
    }

    public class CancelReasonViewHolder extends RecyclerView.ViewHolder {

        public TextView reasonText;
        /**
         * Captured at creation, before any bind changes the background.
         */
        private android.graphics.drawable.Drawable defaultBackground;

        public CancelReasonViewHolder(View itemView) {
            super(itemView);
            reasonText = (TextView) itemView.findViewById(R.id.reasonText);
            defaultBackground = reasonText.getBackground();
        }
    }


    public void setItemClickListener(OnReasonClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnReasonClickListener {
        void onReasonClick(View view, int position);

    }
}
