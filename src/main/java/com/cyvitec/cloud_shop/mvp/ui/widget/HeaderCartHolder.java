package com.cyvitec.cloud_shop.mvp.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderCartHolder extends RecyclerView.ViewHolder {
    /**
     * Built with a null item view; it holds no views of its own.
     */
    protected HeaderCartHolder() {
        super(null);
    }
}
