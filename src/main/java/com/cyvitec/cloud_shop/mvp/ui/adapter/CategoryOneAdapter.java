/*
 * Binds first-level categories into rows, each showing the name, the large picture and a selected
 * or unselected style. Each row is styled only from its FirstCategory's isSelected flag, so the
 * caller changes that flag and refreshes the adapter to move the selection.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.ruffian.library.widget.RImageView;
import com.cyvitec.cloud_shop.mvp.model.entity.FirstCategory;

import java.util.List;

public class CategoryOneAdapter extends BaseQuickAdapter<FirstCategory, BaseViewHolder> {
    public Context context;

    public CategoryOneAdapter(List<FirstCategory> data, Context context) {
        super(R.layout.item_category_one, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, FirstCategory firstCategory) {
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        RImageView iv_icon = baseViewHolder.getView(R.id.riv_category_icon);
        tv_title.setText(firstCategory.getFirstDisplayedLevelName());
        // Only a null picture goes to the clearing branch; an empty string is passed to the
        // loader.
        if (firstCategory.getFirstDisplayedLevelBigPic() != null) {
            ImageLoader2.loadImage(context, iv_icon, firstCategory.getFirstDisplayedLevelBigPic());
        } else {
            // Forget the old url (ImageLoader2 skips a url equal to the tag) and cancel its load.
            iv_icon.setTag(null);
            ImageLoader2.loadImage(context, iv_icon, null);
        }
        // Both branches set the border colour, the text colour and the background, so a recycled row
        // never keeps the other state.
        if (firstCategory.isSelected()) {
            // The selected row gets a highlight border on the icon, white text and a title
            // background drawable.
            iv_icon.setBorderColor(ContextCompat.getColor(context, R.color.category_select_solid));
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv_title.setBackgroundResource(R.drawable.category_recly_title_background);
        } else {
            iv_icon.setBorderColor(ContextCompat.getColor(context, R.color.transparent));
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.autopilot_menu_unselected));
            tv_title.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        }

    }
}
