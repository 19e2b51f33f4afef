/*
 * Binds a group-buy participation record to a row: its group number, the user's avatar loaded
 * through Glide with a default image, commodity name, nickname, minutes text and a "+quantity"
 * count.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import com.cyvitec.cloud_shop.R;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.mvp.model.entity.WithGroupNoInfo;

public class ArtilceAdapter extends BaseQuickAdapter<WithGroupNoInfo, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, WithGroupNoInfo item) {
        TextView tvLingHao  = helper.getView(R.id.number_view);
        ImageView miv = helper.getView(R.id.head_view);
        TextView tvDes = helper.getView(R.id.tv_des);
        TextView tvRname = helper.getView(R.id.tv_rname);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvNum = helper.getView(R.id.quantity_view);

        tvLingHao.setText(""+item.getWithGroupNo());
        if(StringUtils2.isEmpty(item.getUserHeadUrl())){
            // Clearing first cancels any Glide load still pending for this recycled view, so a
            // late result cannot replace the default avatar.
            Glide.with(context).clear(miv);
            miv.setImageResource(R.drawable.img_default_4);
        }else {
            Glide.with(context).load(item.getUserHeadUrl()).
                    placeholder(R.drawable.img_default_4).
                    error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(miv);
        }
        tvDes.setText(item.getCommodityName()+" ");
        tvRname.setText(item.getUserNick());
        tvTime.setText(item.getMinutes());
        tvNum.setText("+"+item.getQuantity());
    }

    /**
     * convert reads this through Glide.with, so it must be set before any row binds; Glide rejects
     * a null Context.
     */
    public Context context;

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected ArtilceAdapter (){
        super(0);
    }


}
