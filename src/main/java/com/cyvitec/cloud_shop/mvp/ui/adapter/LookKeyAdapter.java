/*
 * Shows KeyShopInfo names in item_look_key rows and colours the first occurrence of the current
 * search keyword. setKeyword only stores the value. Rows pick it up on their next convert call, so
 * the caller must refresh the adapter for a new keyword to show.
 */
package com.cyvitec.cloud_shop.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.util.StringUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.KeyShopInfo;

import java.util.List;

public class LookKeyAdapter extends BaseQuickAdapter<KeyShopInfo, BaseViewHolder> {

  public Context context;
  public String keyword;

  public LookKeyAdapter(Context context, List<KeyShopInfo> data) {
    super(R.layout.item_look_key, data);
    this.context = context;
  }

  @Override
  public void convert(BaseViewHolder helper, KeyShopInfo item) {
    if (StringUtils2.isEmpty(keyword)) {
      helper.setText(R.id.text_name, item.getShowName());
    } else {
      // index is the first match and len is the exclusive end of the span. For the name "apple
      // pie" and the keyword "pie", index is 6 and len is 9, so characters 6 to 8 are coloured;
      // when there is no match the plain name is set.
      int index = item.getShowName().indexOf(keyword);
      int len = index + keyword.length();
      if (len == 0 || index == -1) {
        helper.setText(R.id.text_name, item.getShowName());
      } else {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getShowName());
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#43c117"));
        // SPAN_EXCLUSIVE_INCLUSIVE would extend the colour to text inserted at the span's end;
        // this builder is not edited after the span is set.
        spannableString.setSpan(redSpan, index, len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.text_name,spannableString);
      }
    }
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }
}
