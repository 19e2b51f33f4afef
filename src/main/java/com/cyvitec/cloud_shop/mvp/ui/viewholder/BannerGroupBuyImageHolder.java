/*
 * Holds the single image view of one group-buy banner page, looked up once when the holder is
 * created so binding need not search the layout again.
 */
package com.cyvitec.cloud_shop.mvp.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

/** Image page of the group-buy banner. */
public class BannerGroupBuyImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public BannerGroupBuyImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.iv_banner_image);
    }
}
