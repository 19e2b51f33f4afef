/*
 * Holds one commodity banner page: the main image plus three freight tag image views. All are
 * looked up once when the holder is created, so binding does not search the layout again.
 */
package com.cyvitec.cloud_shop.mvp.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

/** Image page of the commodity banner, with the commodity's freight tags over it. */
public class BannerImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;
    public ImageView ivFreeFreight;
    public ImageView ivSmallFreight;
    public ImageView ivAnotherFreight;

    public BannerImageHolder(View view) {
        super(view);
        imageView = view.findViewById(R.id.iv_banner_image);
        // A missing id in the inflated layout leaves that field null.
        ivFreeFreight = view.findViewById(R.id.iv_free_freight);
        ivSmallFreight = view.findViewById(R.id.iv_small_freight);
        ivAnotherFreight = view.findViewById(R.id.iv_another_freight);
    }
}
