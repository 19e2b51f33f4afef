package app.util;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Small text helpers for prices, struck-through original prices, count badges and labelled values.
 * Several callers name the same helper differently; those names are kept side by side below.
 */
public class TextViewUtils {

    // ---- texts

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean hasText(CharSequence text) {
        return isNotEmpty(text);
    }

    /** Whether the text is a decimal number such as "12", "-3.5" or "0.10". */
    public static boolean isNumeric(String text) {
        return text != null && text.trim().matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isNumber(String text) {
        return isNumeric(text);
    }

    /** Sets the text, or "" for null. */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    public static void setLabeledText(TextView view, String label, CharSequence value) {
        setText(view, label + (value == null ? "" : value));
    }

    public static void setLabelText(TextView view, String label, CharSequence value) {
        setLabeledText(view, label, value);
    }

    public static void setTextWithSuffix(TextView view, String text, String suffix) {
        setText(view, (text == null ? "" : text) + suffix);
    }

    // ---- prices

    public static void setPrice(TextView view, CharSequence price) {
        setText(view, price);
    }

    public static void setPriceText(TextView view, CharSequence price) {
        setPrice(view, price);
    }

    /** Shows the text struck through, as an original price beside the current one. */
    public static void setOriginalPrice(TextView view, CharSequence price) {
        if (view != null) {
            view.setText(price == null ? "" : price);
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }

    public static void setOriginalPriceText(TextView view, CharSequence price) {
        setOriginalPrice(view, price);
    }

    public static void setOriginPriceText(TextView view, CharSequence price) {
        setOriginalPrice(view, price);
    }

    public static void setStrikePriceText(TextView view, CharSequence price) {
        setOriginalPrice(view, price);
    }

    public static void setStrikethroughText(TextView view, CharSequence price) {
        setOriginalPrice(view, price);
    }

    public static void setStrikeThroughPrice(TextView view, CharSequence price) {
        setOriginalPrice(view, price);
    }

    public static void setStrikeText(TextView view, CharSequence price) {
        setOriginalPrice(view, price);
    }

    public static void setStrikePrice(TextView view, CharSequence price) {
        setOriginalPrice(view, price);
    }

    /**
     * Shows "¥" + the old fee struck through when there is one and it differs from the fee now
     * charged; hides the view otherwise.
     */
    public static void showOldPrice(TextView view, String oldFee, String fee) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(oldFee) || oldFee.equals(fee)) {
            view.setVisibility(View.GONE);
        } else {
            setOriginalPrice(view, "¥" + oldFee);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void showOriginalPrice(TextView view, String oldFee, String fee) {
        showOldPrice(view, oldFee, fee);
    }

    public static void setFreightText(TextView view, String oldFee, String fee) {
        showOldPrice(view, oldFee, fee);
    }

    // ---- counts

    /** A count badge: hidden at 0 or less, "99+" above 99. */
    public static void setCount(TextView view, int count) {
        if (view == null) {
            return;
        }
        if (count > 0) {
            view.setText(count > 99 ? "99+" : String.valueOf(count));
            view.setVisibility(View.VISIBLE);
        } else {
            view.setText("");
            view.setVisibility(View.GONE);
        }
    }

    public static void setBadgeCount(TextView view, int count) {
        setCount(view, count);
    }

    public static void setBadge(TextView view, int count) {
        setCount(view, count);
    }

    public static void setRedPoint(TextView view, int count) {
        setCount(view, count);
    }

    public static void showCount(TextView view, int count) {
        setCount(view, count);
    }

    public static void setCountText(TextView view, int count) {
        setCount(view, count);
    }
}
