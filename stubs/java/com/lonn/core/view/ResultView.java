// Stand-in for com.lonn.core, a banner widget library that no registry here serves, written from its
// callers: a centred picture and message shown over a container (e.g. when loading failed) and hidden again.
package com.lonn.core.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ResultView extends LinearLayout {

    private final ImageView imageView;
    private final TextView textView;

    public ResultView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the picture and message filling the parent (added once; shown again on later calls). */
    public void show(ViewGroup parent, int drawableRes, String message) {
        if (drawableRes != 0) imageView.setImageResource(drawableRes);
        textView.setText(message);
        if (getParent() != parent) {
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(VISIBLE);
        bringToFront();
    }

    public void hide(ViewGroup parent) {
        if (getParent() == parent) parent.removeView(this);
    }
}
