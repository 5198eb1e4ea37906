package com.melnofen.android.coursemessages.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.melnofen.android.coursemessages.library.R;

public class MaxHeightScrollView extends ScrollView {

    /**
     * Height cap in pixels. Stays 0 when built from code or in the layout editor, which measures
     * the view at zero height.
     */
    public int maxHeight;

    /**
     * Constructor for code
     *
     * @param context
     *            Context
     */
    public MaxHeightScrollView(Context context) {
        super(context);

    }

    /**
     * Constructor for xml layout
     *
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     */
    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            readStyledAttributes(context, attrs);
        }
    }

    /**
     * Constructor for xml layout
     *
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     * @param defStyle
     *            style
     */
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            readStyledAttributes(context, attrs);
        }
    }

    /**
     * Constructor for xml layout
     *
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     * @param defStyleAttr
     *            style
     * @param defStyleRes
     *            theme
     */
    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        if (!isInEditMode()) {
            readStyledAttributes(context, attrs);
        }
    }

    /**
     * Get the custom xml attributes.
     *
     * @param context
     *            Context
     * @param attrs
     *            AttributeSet
     */
    public final void readStyledAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
            // Without the attribute the cap is 200 pixels, not dp, so its size varies with screen
            // density.
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 200);
            a.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height constraint is replaced, not combined: the view takes its content
        // height up to maxHeight. With a 300-pixel cap, 500 pixels of content shows 300 and
        // scrolls; 120 pixels shows 120.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
