/*
 * Renders DiscoveryCategory names as item_menu_two_class tabs. isFullWidth is fixed at
 * construction and picks one of two styles. Full-width tabs stretch to the parent and switch
 * colour, background and weight with selection. Compact tabs share one background and only switch
 * between bold and normal. setSelected copies the item's flag onto the TextView so that
 * state-based drawables can react.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.ResourceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.DiscoveryCategory;

import java.util.List;

/**
 * 发现-菜单分类adapter
 */
public class MenuClassAdapter extends BaseQuickAdapter<DiscoveryCategory, BaseViewHolder> {

  public boolean isFullWidth;
  public Context context;

  public MenuClassAdapter(List<DiscoveryCategory> data, boolean
      isFullWidth, Context context) {
    super(R.layout.item_menu_two_class, data);
    this.isFullWidth = isFullWidth;
    this.context = context;
  }

  @Override
  public void convert(BaseViewHolder helper, DiscoveryCategory item) {
    TextView textView = helper.getView(R.id.tv);
    textView.setText(item.getCategoryName());
    textView.setSelected(item.isSelected());
    if (isFullWidth) {
      // Changes the width on the row's existing LayoutParams object in place instead of setting
      // new params.
      textView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
      // The selected branch sets colour, background and bold; the unselected branch resets all
      // three, so a recycled tab does not keep the selected style.
      if (item.isSelected()) {
        textView.setTextColor(ResourceUtils.getColor(context, R.color.new_green));
        textView.setBackgroundResource(R.drawable.bg_menu_two_class_select);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        helper.setTypeface(R.id.tv, Typeface.defaultFromStyle(Typeface.BOLD));
      } else {
        helper.setTextColor(R.id.tv,ResourceUtils.getColor(context, R.color.app_text_color));
        helper.setBackgroundRes(R.id.tv, R.drawable.bg_goods_menu_two_class);
        helper.setTypeface(R.id.tv, Typeface.defaultFromStyle(Typeface.NORMAL));
      }
    } else {
      // In compact mode the text colour is never set here, so it stays as the layout defines it.
      helper.setBackgroundRes(R.id.tv, R.drawable.bg_menu_two_class_2);
      if (item.isSelected()) {
        helper.setTypeface(R.id.tv, Typeface.defaultFromStyle(Typeface.BOLD));
      } else {
        helper.setTypeface(R.id.tv, Typeface.defaultFromStyle(Typeface.NORMAL));
      }
    }
  }
}
