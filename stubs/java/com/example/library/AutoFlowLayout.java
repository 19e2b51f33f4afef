// Stand-in for AutoFlowLayout (com.example.library), which no registry here serves: lays its children out
// in lines that wrap (or in one line), each line left-aligned or centred, marks the tapped child selected
// (alone, or toggled when multi-checked) and reports the tap with the child's index.
package com.example.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AutoFlowLayout extends ViewGroup {

    /** Told of a tap on a child: its index and view. */
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private boolean lineCenter;
    private boolean singleLine;
    private boolean multiChecked;
    private OnItemClickListener onItemClickListener;
    /** Per child, the line it was measured into (for centring). */
    private final List<Integer> lineOfChild = new ArrayList<>();
    private final List<Integer> lineWidths = new ArrayList<>();

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no XML attributes of its own, so line centring, single-line and multi-check
     * stay off until their setters are called; the library's layout also takes these settings from
     * layout attributes.
     */
    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineCenter(boolean lineCenter) {
        this.lineCenter = lineCenter;
        requestLayout();
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    public void setMultiChecked(boolean multiChecked) {
        this.multiChecked = multiChecked;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Replaces the children with these views. */
    public void setAllViews(List<View> views) {
        removeAllViews();
        if (views == null) return;
        for (View view : views) addView(view);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            if (multiChecked) {
                v.setSelected(!v.isSelected());
            } else {
                for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
                v.setSelected(true);
            }
            if (onItemClickListener != null) onItemClickListener.onItemClick(indexOfChild(v), v);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        lineOfChild.clear();
        lineWidths.clear();
        int line = 0, lineWidth = 0, lineHeight = 0, totalHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                lineOfChild.add(-1);
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                if (singleLine) {
                    lineOfChild.add(-1);
                    continue;
                }
                lineWidths.add(lineWidth);
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                line++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineOfChild.add(line);
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        lineWidths.add(lineWidth);
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int currentLine = -1, x = 0, y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount() && i < lineOfChild.size(); i++) {
            View child = getChildAt(i);
            int line = lineOfChild.get(i);
            if (line < 0) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            if (line != currentLine) {
                if (currentLine >= 0) y += lineHeight;
                currentLine = line;
                lineHeight = 0;
                x = getPaddingLeft() + (lineCenter ? Math.max(0, (available - lineWidths.get(line)) / 2) : 0);
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
