/*
 * Holds the three views of the cart's promotion section header, found by ID once when the row is
 * created so binding code can set them directly.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

public class HeaderCartHolder extends RecyclerView.ViewHolder {

    /** The promotion section header of the cart: its check box, tag and tips. */
    public ImageView checkImage;
    public TextView tagText;
    public TextView tipsText;

    public HeaderCartHolder(View itemView) {
        super(itemView);
        checkImage = itemView.findViewById(R.id.check_image);
        tagText = itemView.findViewById(R.id.tv_tag);
        tipsText = itemView.findViewById(R.id.tv_tips);
    }

    /**
     * Passes null as the item view, so no lookups run and all three fields stay null.
     */
    protected HeaderCartHolder() {
        super(null);
    }
}
