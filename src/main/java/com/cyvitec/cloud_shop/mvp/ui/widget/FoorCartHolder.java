package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Section footer of the shopping cart; its layout shows only the section's closing edge. */
public class FoorCartHolder extends RecyclerView.ViewHolder {

    public FoorCartHolder(View itemView) {
        super(itemView);
    }
}
