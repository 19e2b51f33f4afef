package b.a.b;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.util.ScreenUtils2;

/**
 * A drop-down popup under an anchor view (IntegralActivity's time filter), under the name the
 * code gives it. The subclass binds the inflated layout in s(View); the chain sets x = width in
 * dp (0: wrap the content), y / z = horizontal / vertical offset in dp, v = focusable, w = closes
 * on a touch outside. A() shows it, e() closes it.
 */
public abstract class b_2 {

    private final View anchor;
    private final int layoutRes;
    private int widthDp;
    private int offsetXDp;
    private int offsetYDp;
    private boolean focusable;
    private boolean outsideTouchable;
    private PopupWindow popup;

    public b_2(View anchor, int layoutRes) {
        this.anchor = anchor;
        this.layoutRes = layoutRes;
    }

    /** Binds the views of the popup's layout. */
    public abstract void s(View view);

    public b_2 x(int widthDp) {
        this.widthDp = widthDp;
        return this;
    }

    public b_2 y(int offsetXDp) {
        this.offsetXDp = offsetXDp;
        return this;
    }

    public b_2 z(int offsetYDp) {
        this.offsetYDp = offsetYDp;
        return this;
    }

    public b_2 v(boolean focusable) {
        this.focusable = focusable;
        return this;
    }

    public b_2 w(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Shows the popup under the anchor. */
    public void A() {
        if (popup == null) {
            View content = LayoutInflater.from(anchor.getContext()).inflate(layoutRes, null);
            int width = widthDp > 0 ? ScreenUtils2.dp2px(anchor.getContext(), widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT;
            popup = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            popup.setOutsideTouchable(outsideTouchable);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            s(content);
        }
        if (!popup.isShowing()) {
            popup.showAsDropDown(anchor, ScreenUtils2.dp2px(anchor.getContext(), offsetXDp),
                    ScreenUtils2.dp2px(anchor.getContext(), offsetYDp));
        }
    }

    /** Closes the popup. */
    public void e() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
