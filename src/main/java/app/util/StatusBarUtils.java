/*
 * Changes the status bar through the activity's window. The colour methods clear the translucent
 * flag and let the window draw the bar background before setting the colour; setTransparent also
 * lays the content out under the bar; light and dark mode flip one system UI flag on the decor
 * view. Most public methods are other names that forward to setColor, setTransparent or
 * setLightMode. The height is read from the platform's status_bar_height dimension.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, transparency and icon mode. "Light mode" means a light bar with dark icons;
 * "dark mode" the reverse. An alpha above 0 darkens the colour by that much (0 to 255).
 */
public class StatusBarUtils {

    public static void setColor(Activity activity, int color, int alpha) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only on a window that draws its system bar backgrounds
        // and has no translucent status flag, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(darken(color, alpha));
    }

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, 0);
    }

    /**
     * The arguments are in the other order; alpha 0 passes the colour through unchanged.
     */
    public static void setColor(int color, Activity activity) {
        setColor(activity, color, 0);
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    public static void setStatusBarColor(int color, Activity activity) {
        setColor(activity, color, 0);
    }

    /** Draws the content under a transparent status bar. */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORs the layout flags into the current ones, so system UI flags set elsewhere are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void makeTransparent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    public static void setTranslucentStatus(Activity activity) {
        setTransparent(activity);
    }

    public static void setLightMode(Activity activity) {
        // Light mode sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which asks for dark icons; that is why
        // lightIcons is false here.
        setLightIcons(activity, false);
    }

    public static void setStatusBarLight(Activity activity) {
        setLightMode(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void applyLightMode(Activity activity) {
        setLightMode(activity);
    }

    public static void applyStyle(Activity activity) {
        setLightMode(activity);
    }

    public static void setDarkMode(Activity activity) {
        setLightIcons(activity, true);
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** View.VISIBLE shows the status bar, anything else hides it. */
    public static void setStatusBarVisibility(Activity activity, int visibility) {
        if (visibility == View.VISIBLE) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getHeight(Context context) {
        return getStatusBarHeight(context);
    }

    private static void setLightIcons(Activity activity, boolean lightIcons) {
        // The light status bar flag exists only from API 23 (M), so both modes do nothing on older
        // versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (lightIcons) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static int darken(int color, int alpha) {
        // An alpha of 0 or below returns the colour as given, its own alpha byte included.
        if (alpha <= 0) {
            return color;
        }
        // Each channel is scaled by 1 − alpha/255 and rounded half up; for example, alpha 51 gives
        // a = 0.8, so a channel of 200 becomes (int)(160 + 0.5) = 160 and 255 becomes (int)(204 +
        // 0.5) = 204.
        float a = 1 - alpha / 255f;
        int red = (int) (((color >> 16) & 0xff) * a + 0.5);
        int green = (int) (((color >> 8) & 0xff) * a + 0.5);
        int blue = (int) ((color & 0xff) * a + 0.5);
        // The result is fully opaque whenever it is darkened: the colour's own alpha byte is
        // dropped.
        return 0xff << 24 | red << 16 | green << 8 | blue;
    }
}
