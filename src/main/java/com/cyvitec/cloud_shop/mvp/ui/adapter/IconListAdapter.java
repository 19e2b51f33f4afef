/*
 * Binds image URL strings into list cells, using the library's holder and context. Empty URLs show
 * the default picture.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.ui.widget.MultiImageView;

import java.util.List;

public class IconListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IconListAdapter(@Nullable List<String> urlList) {
        super(R.layout.wrapper_iphone_list,urlList);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String url) {
        // Clearing the target before setting the default picture keeps an unfinished load from an
        // earlier bind of this recycled cell from showing over it.
        if (StringUtils2.isEmpty(url)){
            Glide.with(mContext).clear((MultiImageView) helper.getView(R.id.nine_grid_iv));
            helper.setImageResource(R.id.nine_grid_iv,R.drawable.wrapper_default_rec);
        }else {
            // Non-empty URLs use the default picture both as placeholder and on error.
            // DiskCacheStrategy.ALL keeps both the source data and the decoded result in Glide's
            // disk cache.
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.wrapper_default_rec)
                    .error(R.drawable.wrapper_default_rec)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((MultiImageView) helper.getView(R.id.nine_grid_iv));
        }
    }
}
