/*
 * Binds message entities into RecyclerView rows and forwards row taps. The list from the
 * constructor is held by reference, so the caller changes it in place and then notifies;
 * getItemCount treats a null list as empty. Each bind sets the title, content, time, unread dot
 * and a new click listener, so a recycled row keeps nothing from its last message.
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
import com.cyvitec.cloud_shop.mvp.model.entity.NewsEntity;

import java.util.List;

/** The user's messages: title, content and time, with a dot on the unread ones; a tap tells the listener. */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * Receives the tapped row view and its adapter position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<NewsEntity> items;
    private OnItemClickListener listener;

    public NewsAdapter(Context context, List<NewsEntity> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsEntity news = items.get(position);
        holder.title.setText(news.getTitle());
        holder.content.setText(news.getContent());
        // The time text is shown exactly as the entity returns it; nothing here formats it.
        holder.time.setText(news.getSendTimeStamp());
        // An isRead of 0 means unread, and any other value hides the dot. Both branches set
        // visibility, so a recycled row never keeps a stale dot.
        holder.unread.setVisibility(news.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, and the position may be -1 for a row that is being
            // removed.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, content, time;
        final View unread;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_news_title);
            content = itemView.findViewById(R.id.tv_news_content);
            time = itemView.findViewById(R.id.tv_news_time);
            unread = itemView.findViewById(R.id.v_news_unread);
        }
    }
}
