/*
 * Builds one spannable string: each tag's name from CommodityTagView.tagName, padded by a space on
 * each side and shown white on red, then a plain separating space, then the text; tags with no
 * name are skipped. Tags "New" and "Hot" with text "Milk" give " New   Hot  Milk".
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/** Text view that puts the commodity's tags (white on red) before its text. */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextWithTags(String text, List<?> tags) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (tags != null) {
            for (Object tag : tags) {
                String name = CommodityTagView.tagName(tag);
                if (name == null || name.isEmpty()) continue;
                int start = sb.length();
                sb.append(' ').append(name).append(' ');
                // Both spans cover the padded name but not the separator, and EXCLUSIVE_EXCLUSIVE
                // keeps later appends outside them.
                sb.setSpan(new BackgroundColorSpan(Color.parseColor("#F23030")), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(Color.WHITE), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(' ');
            }
        }
        sb.append(text == null ? "" : text);
        setText(sb);
    }

    public void setTagText(String text, List<?> tags) {
        setTextWithTags(text, tags);
    }
}
