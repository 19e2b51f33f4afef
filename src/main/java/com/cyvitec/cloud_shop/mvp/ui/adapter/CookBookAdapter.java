/*
 * Binds cookbook entries into fixed-ratio cards: convert sizes cover and title from the screen
 * width, sets the name, and loads the cover at low Glide priority, taking the video URL when the
 * picture type is 3.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ScreenUtils2;
import app.image.ImageLoader2;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryFragmentData;

public class CookBookAdapter extends BaseQuickAdapter<DiscoveryFragmentData, BaseViewHolder> {
    public Context context;

    protected CookBookAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoveryFragmentData item) {

        ImageView cover = helper.getView(R.id.cook_book_cover);

        ViewGroup.LayoutParams params = cover.getLayoutParams();
        // Width is screen / 2.8 and height width / 1.7333; on 1080 pixels that is 385 by 222.
        // Sizing reads the base-class mContext, while the image load uses the public context
        // field.
        int cardWidth = (int) (ScreenUtils2.getScreenWidth(mContext) / 2.8f);
        params.width = cardWidth;
        params.height = (int) (cardWidth / (1.73333333f));
        cover.setLayoutParams(params);

        TextView titleText = helper.getView(R.id.cook_book_title);

        // The title is held to the card width so it lines up under the cover.
        titleText.getLayoutParams().width = cardWidth;

        helper.setText(R.id.cook_book_title, item.getCookbookName());


        String coverUrl = item.getDefaultPicUrl();
        if (item.getDefaultPicType() == 3) {
            coverUrl = item.getDefaultVideoUrl();
        }
        ImageLoader2.loadImageWithPriority(context, cover, coverUrl, Priority.LOW);

    }
}
