/*
 * An EditText that rejects multi-character input containing characters outside the accepted
 * ranges, restoring the previous text and showing a toast. Each constructor registers one
 * TextWatcher: beforeTextChanged saves the text and the cursor end, and onTextChanged checks the
 * inserted span. Restoring with setText re-enters the watcher, so ignoreChange marks that one
 * nested change to be skipped and then resets itself.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import app.util.ToastUtils;

public class ContainsEmojiEditText extends EditText {
    public int cursorPosition;
    public Context context;

    public String lastText;

    public boolean ignoreChange;

    public ContainsEmojiEditText(Context context) {
        super(context);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addEmojiWatcher();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        addEmojiWatcher();
    }

    /**
     * A character above U+FFFF, which covers most emoji, is stored as two surrogate chars in
     * U+D800–U+DFFF; that gap lies outside every range here, so either half fails.
     */
    public static boolean isValidChar(char c) {
        return c == '\0' || c == '\t' || c == '\n' || c == '\r'
                || c >= ' ' && c <= '\ud7ff'
                || c >= '\ue000' && c <= '\ufffd'
                || c >= 0x10000 && c <= 0x10FFFF;
    }

    public static boolean containsEmoji(String s){
        int len = s.length();
        for (int i = 0; i < len; i++) {
            if (!isValidChar(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public final void addEmojiWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(!ignoreChange){
                    cursorPosition = getSelectionEnd();
                    lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(!ignoreChange){
                    // Only insertions of two or more chars are checked; a surrogate pair is two
                    // chars, so a single such emoji still reaches this check.
                    if(count >= 2){
                        CharSequence input = s.subSequence(start, start + count);
                        if(containsEmoji(input.toString())){
                            // Set before setText, whose nested onTextChanged call reaches the else
                            // branch and clears the flag.
                            ignoreChange = true;
                            ToastUtils.show("不支持输入Emoji表情符号");
                            setText(lastText);
                            Editable text = getText();
                            if (text instanceof Spannable) {
                                // After the restore, the cursor moves to the end of the text.
                                Selection.setSelection(text, text.length());
                            }
                        }
                    }
                }else{
                    ignoreChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
