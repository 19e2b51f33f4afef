/*
 * Displays a list of image URLs as gift images in a RecyclerView. The default picture stands in
 * for empty URLs, and there is no click handling. Callers set context and urls directly, since
 * there is no constructor.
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

public class IconGiftAdapter extends RecyclerView.Adapter<IconGiftAdapter.GiftViewHolder> {

    public Context context;
    /**
     * Both fields must be assigned before the adapter is attached: inflation needs context, and
     * getItemCount and every bind read urls.
     */
    public List<String> urls;

    @NonNull
    @Override
    public GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.wrapper_gift, parent, false);
        return new GiftViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftViewHolder holder, final int position) {
        // Clearing before setting the default picture stops an earlier Glide load for this
        // recycled holder from replacing it.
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
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    public class GiftViewHolder extends RecyclerView.ViewHolder{
        public MultiImageView image;

        public GiftViewHolder(View v) {
            super(v);

            image = v.findViewById(R.id.nine_grid_iv);
        }
    }

}
