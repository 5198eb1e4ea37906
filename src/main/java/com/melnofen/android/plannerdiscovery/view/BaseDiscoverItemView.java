package com.melnofen.android.plannerdiscovery.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.plannerdiscovery.PlannerDiscoverContract;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;

/**
 * Subclasses are inflated and get findViews called while this constructor runs, before their own
 * field initializers. Fields assigned in findViews must have no initializer, or it would overwrite
 * them after inflation.
 */
public abstract class BaseDiscoverItemView extends LinearLayout {

    /**
     * Constructor
     *
     * @param context context
     */
    public BaseDiscoverItemView(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param attrs   AttributeSet
     */
    public BaseDiscoverItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context  context
     * @param attrs    AttributeSet
     * @param defStyle defaultStyle
     */
    public BaseDiscoverItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflateLayout(context);
    }

    /**
     * Get the layout id for the view
     *
     * @return the layout id
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * Find the views in the layout
     */
    protected abstract void findViews();

    /**
     * Bind data to the view
     *
     * @param data     data to bind
     * @param listener  listener to listen the click and the data
     * @param position position of the data
     */
    public abstract void bindView(ItemViewData data,
                                  PlannerDiscoverContract.DiscoverItemClickListener listener,
                                  int position);

    /**
     * Inflate the view with the layout id
     * Be aware of this can only be called in the final constructor
     *
     * @param context context to inflate layout
     */
    private void inflateLayout(Context context) {
        // A layout id of 0 skips inflation and findViews, leaving subclass view fields unset.
        // getLayoutResId must return a constant, since subclass state is not set yet.
        if (getLayoutResId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutResId(), this);
            // Width fills the parent and height wraps the content.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            findViews();
        }
    }
}
