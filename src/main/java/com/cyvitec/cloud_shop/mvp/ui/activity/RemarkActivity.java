/*
 * Edits a free-text order remark of at most 100 characters and returns it to the caller. onCreate
 * fills the box from the "content" extra and reads the order object passed as
 * "Bean_CreateOrderInfo". Input filters limit which characters can be typed, and a text watcher
 * shows how many characters are left. The save action in the title bar writes the trimmed text
 * into the order and returns both with result code 100.
 */
package com.cyvitec.cloud_shop.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.ToastUtils;
import app.util.StringUtils2;

import com.cyvitec.cloud_shop.R;
import com.cyvitec.cloud_shop.mvp.model.entity.CreateOrderInfo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RemarkActivity extends AppCompatActivity {
  public EditText etRemark;
  public TextView tvCount;
  public String remark;
  public CommonTitleBar titleBar;
  public CreateOrderInfo orderInfo;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_remark);
    etRemark=findViewById(R.id.et_remark);
    tvCount=findViewById(R.id.tv_count);
    titleBar = findViewById(R.id.title_bar_remark);
    // Prefills the box only when the "content" extra is non-empty.
    if (!StringUtils2.isEmpty(getIntent().getStringExtra("content"))){
      etRemark.setText(getIntent().getStringExtra("content"));
    }
    orderInfo = (CreateOrderInfo) getIntent().getSerializableExtra("Bean_CreateOrderInfo");
    titleBar.setListener((v, action, extra) -> handleTitleClick(v, action, extra));
    titleBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    /** 只允许输入汉字、字母、数字和下划线 */
    InputFilter noEmojiFilter = new InputFilter() {
      // Matches any character that is not an ASCII letter, digit, underscore or CJK ideograph in
      // the range U+4E00 to U+9FA5.
      public Pattern emoji = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
      @Override
      public CharSequence filter(
          CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Matcher emojiMatcher = emoji.matcher(source);
        // The whole inserted chunk is checked at once. Typing "ab" passes unchanged, but pasting
        // "a b" is dropped entirely and shows a toast, because the space matches.
        if (!emojiMatcher.find()) {
          return null;
        }
        ToastUtils.show("只能输入汉字,英文，数字");
        return "";
      }
    };
    etRemark.addTextChangedListener(textWatcher);
    // The character filter runs before the length filter, which caps the content at 100
    // characters.
    etRemark.setFilters(new InputFilter[] {noEmojiFilter,new InputFilter.LengthFilter(100)});

  }
  private void handleTitleClick(View view, int action, String extra){
    switch (action) {
      case 2:
        this.onBackPressed();
        break;
      // Save reads the EditText directly, not the remark field. It expects orderInfo to have been
      // passed in, and sends result code 100 with both "content" and the updated order.
      case 3:
        String s = etRemark.getText().toString().trim();
        orderInfo.setRemark(s);
        Intent intent = new Intent();
        intent.putExtra("content", s);
        intent.putExtra("Bean_CreateOrderInfo", orderInfo);
        setResult(100, intent);
        this.finish();
        break;
    }
  }

  /* 监听输入框 */
  public TextWatcher textWatcher =
      new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          remark = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
          int length = s.length();
          // Shows the remaining allowance; for example, 30 characters typed displays "70/100个字".
          int count = 100 - length;
          tvCount.setText(String.valueOf(count) + "/100个字");
        }
      };

}
