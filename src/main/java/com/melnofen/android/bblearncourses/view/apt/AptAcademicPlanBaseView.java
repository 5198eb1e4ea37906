package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataBase;

/**
 * APT academic plan base(abstract) view class. This is one of view class related to APT module plan list, which maintains the
 * common contract methods and some necessary basic settings. When you want to customize a new item view for list, you must
 * make this class as its parent or ancestor.
 *
 */
public abstract class AptAcademicPlanBaseView extends LinearLayout implements View.OnClickListener {
    protected Context mContext;
    protected ViewGroup mContentView;
    protected AptAcademicPlanDataBase mData;
    protected View mConnectLineView;
    protected View mInnerLineView;
    protected boolean mIsMultiTerm;
    protected boolean mAutoAlignLine;
    protected AptAcademicPlanBaseView.OnAptAcademicPlanItemViewClickCallback mOnAptAcademicPlanItemViewClickCallback;

    /**
     * setupView runs inside this constructor, before subclass constructors and field initialisers.
     * Fields set in inflateView must have no initialiser, or they are reset afterwards. mData is
     * still null here, so only inflation happens.
     */
    public AptAcademicPlanBaseView(Context context) {
        super(context);
        mContext = context;
        setupView();
    }

    private void setupView() {
        setView();
    }

    /**
     * Set up the view of this class.
     */
    protected final void setView() {
        // Inflation happens once; later updates reuse the same views.
        if (mContentView == null) {
            inflateView();
        }
        // Content and layout wait until data is present, normally through updateView.
        if (getData() != null) {
            setViewImpl();
            updateLayout();
        }
    }

    /**
     * Update the data of this view, also in which all the views related to it will be updated automatically too. This method
     * internally calls {@link #setView()} directly.
     */
    public void updateView(AptAcademicPlanDataBase data) {
        mData = data;
        setView();
    }

    /**
     * Inflate the layout of different item, this layout depends on different view class itself.
     */
    public abstract void inflateView();

    /**
     * This method is used to update the views' content, which is the core method, must be overwritten by subclass.
     */
    public abstract void setViewImpl();

    /**
     * This method is used to update the layout params of line views which are {@link #mConnectLineView} and {@link #mInnerLineView}.
     */
    protected final void updateLayout() {
        if (mConnectLineView != null) {
            ViewGroup.LayoutParams params = mConnectLineView.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                ((MarginLayoutParams) params).leftMargin = getResources().getDimensionPixelOffset(R.dimen.bb_plan_list_connect_line_left_margin);
            }
            // mData must be non-null here. The connect line is hidden for the foot item and for
            // single-term plans.
            if (mData.isFootItem() || !mIsMultiTerm) {
                mConnectLineView.setVisibility(View.GONE);
            } else {
                mConnectLineView.setVisibility(View.VISIBLE);
            }
        }
        if (mInnerLineView != null) {
            ViewGroup.LayoutParams params = mInnerLineView.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                ((MarginLayoutParams) params).leftMargin = getResources().getDimensionPixelOffset(R.dimen.bb_plan_list_connect_line_left_margin);
            }
        }
        setDefaultPadding();
    }

    /**
     * Set up the default layout padding, considering of whether the head and bottom line view needs to align and combine with
     * this view.
     */
    protected final void setDefaultPadding() {
        final int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.apt_academic_plan_padding);
        // With auto-align, vertical padding is zeroed so line views can meet the neighbouring
        // items; otherwise current vertical padding is kept.
        setPadding(horizontalPadding, mAutoAlignLine ? 0 : getPaddingTop(), horizontalPadding, mAutoAlignLine ? 0 : getPaddingBottom());
        setDefaultPaddingImpl();
    }

    /**
     * If subclass want to change its layout according to {@link #mAutoAlignLine}, please overwrite this method.
     * This method is called at {@link #setDefaultPadding()} finally.
     */
    protected void setDefaultPaddingImpl() {
        // to be override by subclass.
    }

    /**
     * The method is used to change the height of inner line view.
     */
    protected void dynamicChangeInnerLineHeight(int height) {
        if (mData != null && mInnerLineView != null) {
            // Mutates the existing params in place; no layout request is made here.
            mInnerLineView.getLayoutParams().height = height;
        }
    }

    /**
     *
     * @param isMultiTerm The multi term status of this date.
     */
    public void setMultiTerm(boolean isMultiTerm) {
        // Read only in updateLayout, so it takes effect on the next setView or updateView.
        mIsMultiTerm = isMultiTerm;
    }

    /**
     * Unchecked cast: T must match the real data class, or the caller gets a ClassCastException
     * where it assigns the result.
     */
    protected <T extends AptAcademicPlanDataBase> T getData() {
        return (T) mData;
    }

    /**
     * Set the basic data object of this view item.
     * @param data head data object
     */
    public void setData(AptAcademicPlanDataBase data) {
        // Only stores the data; unlike updateView, no views are refreshed.
        this.mData = data;
    }

    public void setOnAptAcademicPlanItemViewClickCallback(AptAcademicPlanBaseView.OnAptAcademicPlanItemViewClickCallback onAptMyPlanItemViewClickCallback) {
        mOnAptAcademicPlanItemViewClickCallback = onAptMyPlanItemViewClickCallback;
    }

    @Override
    public void onClick(View v) {
        if (mOnAptAcademicPlanItemViewClickCallback != null) {
            mOnAptAcademicPlanItemViewClickCallback.onItemClicked(getData(), v);
        }
    }

    /**
     * Callback used for the click action of item view
     */
    public interface OnAptAcademicPlanItemViewClickCallback {
        /**
         * data is null if the view is clicked before any data was set.
         */
        public void onItemClicked(AptAcademicPlanDataBase data, View v);
    }
}
