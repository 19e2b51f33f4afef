/*
 * Binds each ModelItem into a fixed-width menu cell. The cell is sized to about a sixth of the
 * screen, then the label and picture are filled in.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageLoader2;
import app.util.ScreenUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.ModelItem;

import java.util.List;

public class HomeMenuFreeAdapter extends BaseQuickAdapter<ModelItem,BaseViewHolder> {

    public HomeMenuFreeAdapter(List<ModelItem> data) {
        super(R.layout.item_free,data);
    }

    @Override
    public void convert(BaseViewHolder helper, ModelItem item) {
        //设置分区标题内容
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_content);
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        // The width is recomputed on each bind using int division. A 1080-wide screen gives (1080
        // + 20) / 6 = 183, so six cells add up to 1098, slightly wider than the screen.
        constraintLayout.getLayoutParams().width = (int) ((screenWidth+20)/6);

        helper.setText(R.id.tv_3, item.getLabel());
        ImageView imageView = helper.getView(R.id.iv_0);

        ImageLoader2.loadImage(mContext, imageView, item.getPicUrl());
    }
}
