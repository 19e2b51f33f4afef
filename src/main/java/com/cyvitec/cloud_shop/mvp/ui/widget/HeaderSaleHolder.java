/*
 * Binds an after-sale section header row; both text views are found once in the constructor, and
 * the adapter fills these public fields on each bind.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.cloud_shop.R;

/** Section header of the after-sale list: return code and status. */
public class HeaderSaleHolder extends RecyclerView.ViewHolder {

    public TextView codeText;
    public TextView statusText;

    public HeaderSaleHolder(View itemView) {
        super(itemView);
        codeText = itemView.findViewById(R.id.tv_return_code);
        statusText = itemView.findViewById(R.id.tv_status);
    }
}
