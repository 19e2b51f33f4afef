/*
 * Scales a dp value in proportion to the shorter screen side in dp, measured against a design base
 * width, and returns the result in pixels. For example, a 1440-pixel-wide screen at density 3.5 is
 * about 411.4 dp wide, so 10 dp against base 360 gives about 40 px.
 */
package app.tablayout;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return dpToPxWithBase(context, dp, 360);
    }

    public static int dpToPxWithBase(Context context, float dp, float baseDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        float density = metrics.density;
        float screenPortHeightDp = screenHeight / density;
        float screenPortWidthDp = screenWidth / density;
        float useScreenDp = screenPortWidthDp;
        if (screenPortWidthDp > screenPortHeightDp) {
            useScreenDp = screenPortHeightDp;
        }
        // 以baseDp为设计宽度，按屏幕较短边的dp比例换算，再乘以density得到实际像素
        return (int) (useScreenDp * dp / baseDp * density + 0.5f);
    }
}
