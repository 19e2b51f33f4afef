package app.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen sizes and dp-to-pixel conversion. The forms without a Context use the system display
 * density; all round to the nearest pixel like {@link ViewUtils#dp2px(Context, double)}.
 */
public class ScreenUtils2 {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return ViewUtils.dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return ViewUtils.dp2px(context, dp);
    }

    /** dp to pixels for a fractional dp value, rounded to the nearest pixel. */
    public static int dpToPxFloat(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A square banner: as high as the screen is wide. */
    public static int getBannerHeight(Context context) {
        return getScreenWidth(context);
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
