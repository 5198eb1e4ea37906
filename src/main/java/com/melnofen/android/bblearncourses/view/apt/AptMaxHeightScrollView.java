/*
 * Scroll view whose height can be capped: after a normal measure, any height above maxHeight is
 * measured again at exactly maxHeight.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.BbKit.view.BbScrollView;

public class AptMaxHeightScrollView extends BbScrollView {
    /**
     * Zero or less, which is the default, means no cap.
     */
    private int maxHeight;

    public AptMaxHeightScrollView(final Context context) {
        super(context);
    }

    public AptMaxHeightScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(final int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with maxHeight 300, content measured at 500 is remeasured at exactly 300.
        // Content measured at 200 keeps 200 and is measured only once.
        if (maxHeight > 0 && getMeasuredHeight() > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
