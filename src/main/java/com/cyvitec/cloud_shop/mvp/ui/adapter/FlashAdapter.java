/*
 * Renders FlashTabBean entries into item_flash_tab rows for a RecyclerView. getItemCount and
 * onBindViewHolder agree that a null or empty list yields one retry cell; otherwise there is one
 * row per tab. Row clicks go to an optional OnItemClickListener and the retry cell's click to an
 * optional OnRetryListener. Either listener may be set or replaced at any time, since each is read
 * when the click happens.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.FlashTabBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time tabs of the flash sale (times in ms): each shows its start time and whether it is coming,
 * on or ended; a filler tab (current time 0) stays blank. The checked tab is highlighted. With no tabs a single "retry" cell asks the retry listener to
 * load them again.
 */
public class FlashAdapter extends RecyclerView.Adapter<FlashAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnRetryListener {
        void onRetry();
    }

    private final Context context;
    /**
     * Held by reference, not copied; changes to it show only after the adapter is notified.
     */
    private final List<FlashTabBean> tabs;
    private OnItemClickListener itemClickListener;
    private OnRetryListener retryListener;

    public FlashAdapter(Context context, List<FlashTabBean> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_flash_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (tabs == null || tabs.isEmpty()) {
            holder.time.setText("");
            holder.state.setText("点击重试");
            holder.itemView.setOnClickListener(v -> {
                if (retryListener != null) retryListener.onRetry();
            });
            return;
        }
        FlashTabBean tab = tabs.get(position);
        // Times arrive as strings and go through number, so a null or unparsable value becomes 0;
        // a current time of 0 blanks both labels.
        long begin = number(tab.getBeginTime()), end = number(tab.getEndTime()), now = number(tab.getCurrentTime());
        holder.time.setText(now == 0 ? "" : new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(begin)));
        // State comes from the three times. With begin 1000 and end 2000, now 500 gives coming,
        // now 1500 gives on, and now 2000 gives ended because end > now is false.
        holder.state.setText(now == 0 ? "" : begin > now ? "即将开抢" : end > now ? "抢购中" : "已结束");
        // Color is set on every bind so a recycled row never keeps the highlight of a previously
        // checked tab.
        int color = tab.isCheck() ? Color.parseColor("#F23030") : Color.parseColor("#333333");
        holder.time.setTextColor(color);
        holder.state.setTextColor(color);
        holder.itemView.setOnClickListener(v -> {
            // getAdapterPosition is read at click time, so the reported position follows later
            // inserts or removals rather than the bind-time position.
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    /**
     * Long.parseLong throws NumberFormatException for null or non-numeric text; catching
     * RuntimeException turns those into 0.
     */
    private static long number(String value) {
        try {
            return Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return tabs == null || tabs.isEmpty() ? 1 : tabs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView time, state;

        ViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_flash_time);
            state = itemView.findViewById(R.id.tv_flash_state);
        }
    }
}
