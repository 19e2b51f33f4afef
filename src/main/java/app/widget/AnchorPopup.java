package app.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.util.ScreenUtils2;

/**
 * A drop-down popup under an anchor view (IntegralActivity's time filter). The subclass binds the
 * inflated layout in initViews(View); the chain sets the width in dp (0: wrap the content), the
 * horizontal / vertical offset in dp, focusable, and whether a touch outside closes it.
 */
public abstract class AnchorPopup {

    private final View anchor;
    private final int layoutRes;
    private int widthDp;
    private int offsetXDp;
    private int offsetYDp;
    private boolean focusable;
    private boolean outsideTouchable;
    private PopupWindow popup;

    public AnchorPopup(View anchor, int layoutRes) {
        this.anchor = anchor;
        this.layoutRes = layoutRes;
    }

    /** Binds the views of the popup's layout. */
    public abstract void initViews(View view);

    public AnchorPopup setWidthDp(int widthDp) {
        this.widthDp = widthDp;
        return this;
    }

    public AnchorPopup setOffsetXDp(int offsetXDp) {
        this.offsetXDp = offsetXDp;
        return this;
    }

    public AnchorPopup setOffsetYDp(int offsetYDp) {
        this.offsetYDp = offsetYDp;
        return this;
    }

    public AnchorPopup setFocusable(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public AnchorPopup setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Shows the popup under the anchor. */
    public void show() {
        if (popup == null) {
            View content = LayoutInflater.from(anchor.getContext()).inflate(layoutRes, null);
            int width = widthDp > 0 ? ScreenUtils2.dp2px(anchor.getContext(), widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
            popup = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            popup.setOutsideTouchable(outsideTouchable);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            initViews(content);
        }
        if (!popup.isShowing()) {
            popup.showAsDropDown(anchor, ScreenUtils2.dp2px(anchor.getContext(), offsetXDp),
                    ScreenUtils2.dp2px(anchor.getContext(), offsetYDp));
        }
    }

    /** Closes the popup. */
    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
