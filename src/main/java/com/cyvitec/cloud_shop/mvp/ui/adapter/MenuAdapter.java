/*
 * Binds each Menu entry's image resource, its count, formatted through TextViewUtils.setCountText,
 * and its title into one BaseQuickAdapter row.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.TextViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.Menu;

public class MenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {

  @Override
  public void convert(BaseViewHolder helper, Menu item) {
    ImageView imageView = helper.getView(R.id.img);
    imageView.setImageResource(item.getImgRes());

    TextView tvCount = helper.getView(R.id.tv_count);
    TextViewUtils.setCountText(tvCount, item.getCount());

    helper.setText(R.id.tv_title, item.getTitle());
  }

  /**
   * Passes 0 as the layout id to BaseQuickAdapter; because the constructor is protected, only this
   * package or a subclass can create instances.
   */
  protected MenuAdapter() {
    super(0);
  }
}
