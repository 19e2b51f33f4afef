/*
 * Extends NestedScrollView with the system touch slop and two flags, floatHide and listAtTop. Both
 * flags are true by default and changed through their setters, and nothing in this class reads the
 * flags or the slop.
 */
package com.cyvitec.cloud_shop.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class JudgeNestedScrollView extends NestedScrollView
{

    /**
     * The minimum finger travel in pixels, scaled for the screen, before a move counts as a
     * scroll. Every constructor sets it.
     */
    public int touchSlop;

    public boolean floatHide=true;

    public boolean listAtTop=true;

    public void setFloatHide(boolean floatHide)
    {
        this.floatHide=floatHide;
    }

    public void setListAtTop(boolean listAtTop)
    {
        this.listAtTop=listAtTop;
    }

    public JudgeNestedScrollView(@NonNull Context context)
    {
        super(context, null);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);

    }

    public JudgeNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

       // Reads the touch slop. The two-argument constructor chains here; the one-argument
       // constructor reads it itself.
       touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

}
