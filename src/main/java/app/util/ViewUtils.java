/*
 * Small view helpers: dp-to-pixel conversion and a solid-colored rounded-rectangle background.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

public class ViewUtils {
    public static int dp2px(Context context, double dpValue) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel, so 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * density + 0.5);
    }

    public static void setCornerBackground(View view, String color, float[] corners) {
        if (view == null || TextUtils.isEmpty(color)) {
            return;
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        try {
            gradientDrawable.setColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Corner radii need eight values, an x and a y radius for each corner; any other input
        // gives square corners.
        if (corners == null || corners.length != 8) {
            corners = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        }
        gradientDrawable.setCornerRadii(corners);
        view.setBackground(gradientDrawable);
    }
}
