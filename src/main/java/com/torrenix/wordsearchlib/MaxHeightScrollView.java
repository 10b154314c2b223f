/*
 * Caps a ScrollView's height: when a positive maximum is set, measurement offers the content at
 * most that many pixels, and the rest is reached by scrolling.
 */
package com.torrenix.wordsearchlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 *
 * description:a ScrollView that has Max height
 */
public class MaxHeightScrollView extends ScrollView{

    /**
     * In pixels; -1, or any value of 0 or less, leaves measurement to the parent's spec.
     */
    private int mMaxHeight = -1;

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightSpec;
        // The parent's height spec is replaced, not combined, so the cap is the only height limit
        // while it is set.
        if (mMaxHeight > 0)
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        else
            heightSpec = heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public int getMaxHeight() {
        return mMaxHeight;
    }

    /**
     * Setters do not request layout, so a new cap takes effect on the next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    public void setMaxHeightDensity(int maxHeight) {
        // Converts dp to pixels and truncates: 101 at density 1.5 gives 151.
        mMaxHeight = (int) (maxHeight * getContext().getResources().getDisplayMetrics().density);
    }

}
