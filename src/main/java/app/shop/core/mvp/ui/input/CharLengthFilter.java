package app.shop.core.mvp.ui.input;

import android.text.InputFilter;

/**
 * Limits an input field to a number of characters: the smaller of the two limits given. Typing
 * past it keeps what still fits.
 */
public class CharLengthFilter extends InputFilter.LengthFilter {

    public CharLengthFilter(int maxChars, int maxLength) {
        super(Math.min(maxChars, maxLength));
    }
}
