/*
 * Shows each ImgBean's thumbnail in a RecyclerView grid cell, falling back to a default picture
 * when the thumbnail URL is empty. Taps are reported through an optional GridItemClickListener.
 * Context and list come through the constructor, and the listener can be set later with
 * setListener.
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
import com.cyvitec.cloud_shop.mvp.model.entity.ImgBean;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

public class IconGridAdapter extends RecyclerView.Adapter<IconGridAdapter.GridViewHolder> {

    public Context context;
    public List<ImgBean> images;

    /**
     * Callback for cell taps. The position is the adapter position captured when the cell was
     * bound.
     */
    public interface GridItemClickListener{
        void onItemClick(View v, int position);
    }

    public GridItemClickListener listener;

    /**
     * May be called after binding: each tap reads the field, and taps are ignored while it is
     * null.
     */
    public void setListener(GridItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.wrapper_iphone, parent, false);
        return new GridViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GridViewHolder holder, final int position) {
        // Only the thumbnail URL is used. Clearing first stops a pending load from an earlier bind
        // of this holder from replacing the default picture.
        if (StringUtils2.isEmpty(images.get(position).getThumbnailImg())){
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.drawable.wrapper_default_rec);
        }else {
            Glide.with(context)
                    .load(images.get(position).getThumbnailImg())
                    .placeholder(R.drawable.wrapper_default_rec)//设置占位图
                    .error(R.drawable.wrapper_default_rec)//这个图片是加载错误 显示的图片 
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//使用Glide的硬盘缓存机制
                    .into(holder.image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null){
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    /**
     * The list reference is stored as given and read by getItemCount and every bind, so it must
     * not be null.
     */
    public IconGridAdapter(Context context, List<ImgBean> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder{
         public MultiImageView image;

        public GridViewHolder(View v) {
            super(v);

            image = v.findViewById(R.id.nine_grid_iv);
        }
    }


}
