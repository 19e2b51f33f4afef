// Stand-in for RWidgetHelper's RImageView (com.ruffian.library.widget), which no registry here serves:
// an ImageView clipped to rounded corners or a circle, with a border whose colour can change (attributes in
// stubs/res/values/attrs_rwidget.xml).
package com.ruffian.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvitec.cloud_shop.R;

public class RImageView extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private float borderWidth;
    private float cornerRadius;
    private boolean circle;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RImageView);
        try {
            borderWidth = a.getDimension(R.styleable.RImageView_border_width, 0);
            borderPaint.setColor(a.getColor(R.styleable.RImageView_border_color, 0));
            cornerRadius = a.getDimension(R.styleable.RImageView_corner_radius, 0);
            circle = a.getBoolean(R.styleable.RImageView_is_circle, false);
        } finally {
            a.recycle();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        float radius = circle ? Math.min(getWidth(), getHeight()) / 2f : cornerRadius;
        if (radius > 0) {
            clip.reset();
            clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            float half = borderWidth / 2;
            rect.inset(half, half);
            canvas.drawRoundRect(rect, Math.max(0, radius - half), Math.max(0, radius - half), borderPaint);
        }
    }
}
