/*
 * Supplies banner pages to BaseBannerAdapter. Each ModelItem becomes an inflated page whose
 * circular image view is loaded with the item's picture URL at high priority and with full disk
 * caching.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lonn.core.adapter.BaseBannerAdapter;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ModelItem;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ImageBannerAdapter extends BaseBannerAdapter<ModelItem> {

    public ImageBannerAdapter(Context context, List<ModelItem> data) {
        super(context, data);
    }

    @Override
    public View createView(ModelItem bannerEntity, Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent, so layout_ attributes on its XML root are not
        // applied. The pager receives the inner CircleImageView returned below, not the inflated
        // root.
        View view = inflater.inflate(R.layout.home_item_banner, null, false);
        CircleImageView imageView = view.findViewById(R.id.promotion_banner_container);

        Glide.with(context)
                .load(bannerEntity.getPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH).into(imageView);
        return imageView;
    }

}
