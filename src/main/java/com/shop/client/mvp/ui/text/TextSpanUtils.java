/*
 * Builds a SpannableString from a full text and a list of SpanItem entries. Each entry's substring
 * gets an absolute pixel size, a foreground colour and, if asked, bold. Entries are matched in
 * list order against the unchanged text, so two entries with the same substring both style its
 * first occurrence.
 */
package com.shop.client.mvp.ui.text;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.List;

/**
 * Styles parts of a text: each SpanItem gives a part (its first occurrence in the text gets the
 * style) with a text size in pixels, a colour and bold or not.
 */
public class TextSpanUtils {

    public static class SpanItem {
        public final String text;
        public final int textSizePx;
        public final int color;
        public final boolean bold;

        public SpanItem(String text, int textSizePx, int color, boolean bold) {
            this.text = text;
            this.textSizePx = textSizePx;
            this.color = color;
            this.bold = bold;
        }
    }

    public static SpannableString build(Context context, String fullText, List<SpanItem> items) {
        // A null text becomes empty, so every later indexOf simply finds nothing.
        SpannableString spannable = new SpannableString(fullText == null ? "" : fullText);
        if (items == null) {
            return spannable;
        }
        for (SpanItem item : items) {
            // A null or empty part maps to -1 and is skipped. An empty part would otherwise match
            // at 0 and make a zero-length SPAN_EXCLUSIVE_EXCLUSIVE span, which Android rejects.
            // For example, in "合计 ¥99" the part "¥99" starts at 3, so end is 6.
            int start = item.text == null || item.text.isEmpty() ? -1 : spannable.toString().indexOf(item.text);
            if (start < 0) {
                continue;
            }
            int end = start + item.text.length();
            spannable.setSpan(new AbsoluteSizeSpan(item.textSizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(item.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (item.bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
