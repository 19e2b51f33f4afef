/*
 * Holds the dialog's settings in fields and turns them into an AlertDialog only in build(), which
 * stores it for showDialog, dismiss and isShowing. showDialog builds on first use, shows, then
 * applies button colours, title colour and message gravity, since those views exist only after
 * show. Title, message and button changes made after build reach the screen only through another
 * build(); cancelable and cancelOnTouchOutside also update an existing dialog.
 */
package com.shop.app.mvp.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The app's prompt dialog: a title, a message and up to two buttons, built in a chain and shown
 * with showDialog(); the same object then closes it (dismiss) and tells whether it is showing.
 * A button whose text is empty is left out. Each button closes the dialog and calls its listener
 * with the button's view.
 * <p>
 * The short names (title, message, positiveButton, ...) and the set* names do the same. Styles
 * (setStyle/setType) all look the same here.
 */
public class AlertDialogBuilder {

    /** Listener of the positive button. */
    public interface ConfirmClickListener extends View.OnClickListener {
    }

    /** Listener of the negative button. */
    public interface CancelClickListener extends View.OnClickListener {
    }

    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    /**
     * null means the theme's colour is kept.
     */
    private Integer positiveColor;
    private Integer negativeColor;
    private Integer titleColor;
    private Integer messageGravity;
    /**
     * Both default to true, so a plain dialog closes on back and on an outside touch.
     */
    private boolean cancelable = true;
    private boolean cancelOnTouchOutside = true;
    /**
     * Null until build(); each build replaces it.
     */
    private AlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * create, with and builder all do the same as the constructor.
     */
    public static AlertDialogBuilder create(Context context) {
        return new AlertDialogBuilder(context);
    }

    public static AlertDialogBuilder with(Context context) {
        return new AlertDialogBuilder(context);
    }

    public static AlertDialogBuilder builder(Context context) {
        return new AlertDialogBuilder(context);
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AlertDialogBuilder title(CharSequence title) {
        return setTitle(title);
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder message(CharSequence message) {
        return setMessage(message);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder positiveButton(CharSequence text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlertDialogBuilder setConfirmButton(CharSequence text, View.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder negativeButton(CharSequence text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public AlertDialogBuilder setCancelButton(CharSequence text, View.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    public AlertDialogBuilder setStyle(int style) {
        return this;
    }

    public AlertDialogBuilder setType(int type) {
        return this;
    }

    /** Colour of both buttons' text. */
    public AlertDialogBuilder setButtonColor(int color) {
        // Sets both sides; a later positiveColor or negativeColor overrides one of them.
        positiveColor = color;
        negativeColor = color;
        return this;
    }

    public AlertDialogBuilder positiveColor(int color) {
        positiveColor = color;
        return this;
    }

    public AlertDialogBuilder negativeColor(int color) {
        negativeColor = color;
        return this;
    }

    public AlertDialogBuilder titleColor(int color) {
        titleColor = color;
        return this;
    }

    /** A android.view.Gravity value for the message text. */
    public AlertDialogBuilder messageGravity(int gravity) {
        messageGravity = gravity;
        return this;
    }

    public AlertDialogBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Also applied at once to a dialog already built.
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public AlertDialogBuilder cancelOnTouchOutside(boolean cancel) {
        cancelOnTouchOutside = cancel;
        if (dialog != null) {
            // Outside touches close it only when it is cancelable too: cancelable(false) with
            // cancelOnTouchOutside(true) passes false.
            dialog.setCanceledOnTouchOutside(cancelable && cancel);
        }
        return this;
    }

    public AlertDialogBuilder build() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // An empty title sets nothing, so the dialog has no title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The message is set even when null or empty.
        builder.setMessage(message);
        // Empty button text leaves the button out and its listener unused.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, buttonListener(positiveListener));
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, buttonListener(negativeListener));
        }
        // A new dialog each time; a second build drops the reference to the first, so dismiss and
        // isShowing then act on the new one.
        dialog = builder.create();
        dialog.setCancelable(cancelable);
        // Same rule as cancelOnTouchOutside: a dialog that is not cancelable never closes on an
        // outside touch.
        dialog.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside);
        return this;
    }

    /**
     * Adapts a View listener: AlertDialog closes the dialog after this runs, and the listener gets
     * the pressed Button from getButton(which).
     */
    private DialogInterface.OnClickListener buttonListener(final View.OnClickListener listener) {
        return (d, which) -> {
            // With a null listener the button still closes the dialog.
            if (listener != null) {
                listener.onClick(((AlertDialog) d).getButton(which));
            }
        };
    }

    public AlertDialogBuilder showDialog() {
        // Builds on demand, so a chain ending in showDialog needs no build() call.
        if (dialog == null) {
            build();
        }
        dialog.show();
        // Buttons exist only once shown; a null colour keeps the default.
        colour(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positiveColor);
        colour(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negativeColor);
        // The span covers the whole title; a colour with an empty title has no effect.
        if (titleColor != null && !TextUtils.isEmpty(title)) {
            SpannableString colouredTitle = new SpannableString(title);
            colouredTitle.setSpan(new ForegroundColorSpan(titleColor), 0, colouredTitle.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            dialog.setTitle(colouredTitle);
        }
        if (messageGravity != null) {
            // android.R.id.message is the platform's message view; if the layout lacks it the
            // gravity is skipped.
            TextView messageView = dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setGravity(messageGravity);
            }
        }
        return this;
    }

    public AlertDialogBuilder show() {
        return showDialog();
    }

    public AlertDialogBuilder display() {
        return showDialog();
    }

    /**
     * Does nothing when either the button or the colour is missing.
     */
    private static void colour(Button button, Integer color) {
        if (button != null && color != null) {
            button.setTextColor(color);
        }
    }

    public void dismiss() {
        // Before build, or when the dialog is already closed, this does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        // false before build.
        return dialog != null && dialog.isShowing();
    }

    public boolean isDialogShowing() {
        return isShowing();
    }
}
