package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Text view that shows an amount as a price: "¥" and two decimals; an amount that is no number shows as it is. */
public class MoneyTextView extends AppCompatTextView {

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAmount(Object amount) {
        String text = amount == null ? "" : String.valueOf(amount).trim();
        try {
            text = new BigDecimal(text.isEmpty() ? "0" : text).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            // shown as given
        }
        setText("¥" + text);
    }
}
