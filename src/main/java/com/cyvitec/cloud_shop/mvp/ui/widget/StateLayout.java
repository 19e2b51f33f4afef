/*
 * Swaps between the layout's own children and one lazily built state page that holds an image and
 * a line of text. showContent shows every child but the state page; showState shows only the state
 * page, sets its image and text and, for empty and error pages, makes a tap run the stored refresh
 * action. Each setRefreshListener overload wraps its listener in that one Runnable, so the latest
 * call replaces any earlier listener. The many show and set variants forward to these few.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Container that shows its content, or in its place a loading, empty or error page (an image and a
 * line of text). A tap on the error or empty page calls the refresh listener.
 */
public class StateLayout extends FrameLayout {

    /**
     * Callbacks of a tap on the error or empty page. The screens implement them under different
     * names, so every method has a no-op default and a tap calls them all.
     */
    public interface OnStateRefreshListener {
        default void onRefresh() {} default void onRefreshClick() {} default void onRetry() {} default void onReload() {}
        default void onLoadMore() {} default void onEmptyRefresh() {} default void onExtraAction() {}
        default void onSecondaryAction() {} default void onSecondClick() {}
    }
    public interface RefreshListener {
        default void onRefresh() {} default void onRetry() {} default void onAction() {} default void onEmpty() {}
        default void onEmptyAction() {} default void onSecondaryAction() {}
    }
    public interface OnViewRefreshListener { default void refreshClick() {} default void loginClick() {} }
    public interface OnRefreshListener { default void onReload() {} default void onExtraClick() {} }

    /**
     * Created on the first showState call and added as the last child; null until then.
     */
    private LinearLayout stateView;
    private ImageView stateImage;
    private TextView stateText;
    private int emptyImage = android.R.drawable.ic_menu_info_details;
    private int loadingImage = android.R.drawable.ic_popup_sync;
    /**
     * Built by the latest setRefreshListener call; a tap does nothing while it is null.
     */
    private Runnable refresh;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshListener(OnStateRefreshListener l) {
        refresh = () -> {
            // Every callback runs in this fixed order on a single tap; ones not implemented are
            // the interface's no-ops.
            l.onRefresh(); l.onRefreshClick(); l.onRetry(); l.onReload(); l.onLoadMore(); l.onEmptyRefresh();
            l.onExtraAction(); l.onSecondaryAction(); l.onSecondClick();
        };
    }
    public void setRefreshListener(RefreshListener l) {
        refresh = () -> { l.onRefresh(); l.onRetry(); l.onAction(); l.onEmpty(); l.onEmptyAction(); l.onSecondaryAction(); };
    }
    public void setRefreshListener(OnViewRefreshListener l) { refresh = () -> { l.refreshClick(); l.loginClick(); }; }
    public void setRefreshListener(OnRefreshListener l) { refresh = () -> { l.onReload(); l.onExtraClick(); }; }

    public void setEmptyImage(int resId) { emptyImage = resId; }
    public void setEmptyIcon(int resId) { emptyImage = resId; }
    public void setLoadingImage(int resId) { loadingImage = resId; }
    public void setLoadingIcon(int resId) { loadingImage = resId; }
    /**
     * The id is shown through setImageResource, like the other loading images.
     */
    public void setLoadingLayout(int resId) { loadingImage = resId; }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Before any state page exists, every child is shown; each non-state child is set
            // VISIBLE whatever visibility it had before.
            child.setVisibility(child == stateView ? GONE : VISIBLE);
        }
    }
    public void showContentView() { showContent(); }
    public void showContentLayout() { showContent(); }
    public void f() { showContent(); }

    /**
     * The empty page uses the image from setEmptyImage or setEmptyIcon, or the platform info icon
     * by default.
     */
    public void showEmpty() { showState(emptyImage, "暂无数据", true); }
    public void showEmpty(int resId) { showState(resId, "暂无数据", true); }
    public void showEmpty(int resId, String message) { showState(resId, message, true); }
    /** With a click listener, a tap on the empty page calls it instead of the refresh listener. */
    public void showEmpty(int resId, String message, View.OnClickListener onClick) {
        showState(resId, message, true);
        // This must follow showState, which resets the tap handler to the refresh action; the next
        // showState call restores that action.
        if (onClick != null) stateView.setOnClickListener(onClick);
    }
    public void showEmptyView() { showEmpty(); }
    public void showEmptyView(int resId) { showEmpty(resId); }
    public void showEmptyView(int resId, String message, View.OnClickListener onClick) { showEmpty(resId, message, onClick); }
    public void showEmptyLayout() { showEmpty(); }
    public void h() { showEmpty(); }

    /**
     * Loading pages take no taps: the listener is cleared and the page is made not clickable.
     */
    public void showLoading() { showState(loadingImage, "加载中…", false); }
    public void showLoading(int resId) { showState(resId, "加载中…", false); }
    public void showLoadingView(int resId) { showLoading(resId); }

    public void showError(int resId, String message) { showState(resId, message, true); }
    public void showErrorView(int resId, String message) { showError(resId, message); }
    public void showErrorLayout(int resId, String message) { showError(resId, message); }
    public void showErrorState(int resId, String message) { showError(resId, message); }
    /**
     * Without arguments the error page uses the platform alert icon and a fixed message.
     */
    public void showErrorView() { showError(android.R.drawable.ic_dialog_alert, "加载失败，点击重试"); }

    private void showState(int imageRes, String text, boolean clickable) {
        if (stateView == null) {
            stateView = new LinearLayout(getContext());
            stateView.setOrientation(LinearLayout.VERTICAL);
            stateView.setGravity(Gravity.CENTER);
            stateImage = new ImageView(getContext());
            stateText = new TextView(getContext());
            stateText.setGravity(Gravity.CENTER);
            stateView.addView(stateImage);
            stateView.addView(stateText);
            // MATCH_PARENT makes the page cover the whole layout while the other children are
            // gone.
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == stateView ? VISIBLE : GONE);
        }
        stateImage.setImageResource(imageRes);
        stateText.setText(text);
        // setClickable comes last so a page switching from empty or error to loading stops being
        // clickable; clearing the listener alone leaves the view clickable.
        stateView.setOnClickListener(clickable ? v -> { if (refresh != null) refresh.run(); } : null);
        stateView.setClickable(clickable);
    }
}
