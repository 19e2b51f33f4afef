/*
 * Edits a digit-only password capped at six characters and paints it itself as six outlined boxes
 * with a dot in each filled box. Every text change repaints and calls onInputChanged; reaching six
 * characters then also calls onInputComplete with the text.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Pay-password field: six boxes with a dot for each digit typed. The listener hears of every
 * change, and when the sixth digit is typed it gets the whole password.
 */
public class PasswordInputView extends AppCompatEditText {

    public interface OnInputOverListener {
        void onInputComplete(String result);

        void onInputChanged();
    }

    private static final int LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnInputOverListener listener;

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter keeps the text from exceeding six, so the complete callback fires when
        // the sixth digit arrives.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // With no background and no cursor, the boxes drawn in onDraw are the only visible field.
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setmInputOverListener(OnInputOverListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (listener != null) listener.onInputChanged();
        // onInputChanged runs before onInputComplete for the same change.
        if (text != null && text.length() == LENGTH && listener != null) {
            listener.onInputComplete(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the digits themselves never show. Example: 600 x 100 px
        // gives 100 px boxes and dots of radius 12.5 at each box centre.
        float box = getWidth() / (float) LENGTH;
        int typed = length();
        for (int i = 0; i < LENGTH; i++) {
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, getHeight() - 1, borderPaint);
            if (i < typed) canvas.drawCircle(i * box + box / 2, getHeight() / 2f, Math.min(box, getHeight()) / 8, dotPaint);
        }
    }
}
