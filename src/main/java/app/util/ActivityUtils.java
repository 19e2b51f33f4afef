/*
 * Opens the shopping cart screen from any Activity by passing the call straight on to
 * ShoppingCartActivity.start.
 */
package app.util;

import android.app.Activity;

import com.cyvitec.cloud_shop.mvp.ui.activity.ShoppingCartActivity;

/**
 * 应用内Activity跳转工具类
 */
public class ActivityUtils {

    /**
     * 打开购物车页面
     *
     * @param activity   当前Activity
     */
    public static void openShoppingCart(Activity activity, boolean showBackBtn) {
        // showBackBtn is passed through unchanged to the cart screen.
        ShoppingCartActivity.start(activity, showBackBtn);
    }
}
