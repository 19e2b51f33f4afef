/*
 * Shows a list of image URLs in a RecyclerView, one image view per URL. Empty URLs get a default
 * picture, and an optional tap callback receives the position. There is no constructor, so callers
 * assign context, urls and listener directly.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {

    public Context context;
    /**
     * Must be set before the adapter is attached, because getItemCount and every bind read it;
     * context is also needed to inflate cells.
     */
    public List<String> urls;

    public interface IconItemClickListener{
        void onItemClick(View v, int position);
    }

    public IconItemClickListener listener;

    @NonNull
    @Override
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.wrapper_iphone, parent, false);
        return new IconViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, final int position) {
        // For an empty URL, any Glide request still tied to this recycled view is cleared first,
        // so an older load cannot land after the default picture is set.
        if (StringUtils2.isEmpty(urls.get(position))){
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.drawable.wrapper_default_rec);
        }else {
            Glide.with(context)
                    .load(urls.get(position))
                    .placeholder(R.drawable.wrapper_default_rec)//设置占位图
                    .error(R.drawable.wrapper_default_rec)//这个图片是加载错误 显示的图片 
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//使用Glide的硬盘缓存机制
                    .into(holder.image);
        }

        // The listener field is read at tap time, so it may be assigned after binding. The
        // position reported is the one captured at bind, not re-read on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null){
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class IconViewHolder extends RecyclerView.ViewHolder{

        public MultiImageView image;

        public IconViewHolder(View v) {
            super(v);

            image = v.findViewById(R.id.nine_grid_iv);
        }
    }
}
