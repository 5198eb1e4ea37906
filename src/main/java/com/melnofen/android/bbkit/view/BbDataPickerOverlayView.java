/*
 * A transparent view that catches touches outside a screen rectangle. A press that starts inside
 * the rectangle is declined, so it reaches views beneath. A gesture that starts outside is
 * consumed, and its release is reported to a weakly held listener.
 */
package com.melnofen.android.BbKit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/**
 * A overlay view which capture touch event outside the touchable area.
 */
public class BbDataPickerOverlayView extends View
{

    /**
     * Inclusive screen-coordinate bounds, compared with raw touch positions; both stay at 0,0
     * until setCoordinates is called.
     */
    public int[] topLeft = new int[2];
    public int[] bottomRight = new int[2];
    public WeakReference<OnSortPickerOutsideTouchedListener> listenerRef;

    public BbDataPickerOverlayView(Context context)
    {
        super(context);
    }

    public BbDataPickerOverlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public BbDataPickerOverlayView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView()
    {
        // Fully transparent, and ViewPager.LayoutParams default to match-parent size, so the view
        // can cover its parent.
        setBackgroundColor(0x0);
        setLayoutParams(new ViewPager.LayoutParams());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            float x = event.getRawX();
            float y = event.getRawY();

            // Returning false for a press inside the rectangle declines the whole gesture, so its
            // release does not come here either.
            if (x >= topLeft[0] && x <= bottomRight[0] && y >= topLeft[1] && y <= bottomRight[1])
            {
                return false;
            }
            break;

        // Only reached for gestures whose press landed outside the rectangle and was consumed.
        case MotionEvent.ACTION_UP:
            // A reference that was never set or has been cleared means no callback is made.
            OnSortPickerOutsideTouchedListener listener = listenerRef != null ? listenerRef.get() : null;
            if (listener != null)
            {
                listener.onSortPickerOutsideTouched();
            }
            break;

        default:
            break;
        }
        return true;
    }

    public void setCoordinates(int[] topLeft, int[] bottomRight)
    {
        // The values are copied, so the caller may reuse its arrays.
        this.topLeft[0] = topLeft[0];
        this.topLeft[1] = topLeft[1];

        this.bottomRight[0] = bottomRight[0];
        this.bottomRight[1] = bottomRight[1];
    }

    public void setOnSortPickerOutsideTouchedListener(OnSortPickerOutsideTouchedListener listener)
    {
        // A WeakReference, so the overlay does not keep its listener alive.
        this.listenerRef = new WeakReference<BbDataPickerOverlayView.OnSortPickerOutsideTouchedListener>(listener);
    }

    public interface OnSortPickerOutsideTouchedListener
    {
        void onSortPickerOutsideTouched();
    }

}
