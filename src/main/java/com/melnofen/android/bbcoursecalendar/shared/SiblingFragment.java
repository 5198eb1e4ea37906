package com.melnofen.android.bbcoursecalendar.shared;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;
import com.melnofen.android.bblearnshared.view.arrow.BbArrowView;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.mobile.android.bbkit.R;

import unnamed.ActionRunnable;

/**
 * Abstraction of the relationship and interaction between 2 adjacent layer torn down fragments
 * This fragment is meant to encapsulated the scrolling interception when the layer tears down and
 * the semantics of updating information in the surrounding frame (header/arrow/header)
 */
public abstract class SiblingFragment extends ComponentFragment implements IBackKeyListener {

    /**
     * Passed to BbArrowUIParameter and also used through getRatio() to derive the arrow padding.
     */
    protected static final float ARROW_RATIO = 4.67f;
    protected static final int SNAP_DURATION = 500;
    public static final String EXTRA_SECTION_NAME = "extra_section_name";
    public static final String EXTRA_SECTION_INDEX = "extra_section_index";
    public static final String EXTRA_SHOULD_DISPLAY_SECTION_HEADER = "extra_course_outline_header_visibility";

    /**
     * Stays 0 until a subclass sets it after measuring the header. All scroll thresholds below are
     * multiples of this value.
     */
    protected int mStripHeightHalf = 0;
    protected boolean mDisplayHeader;

    /**
     * Whether the header was last reported as up. Up and down events are sent only when this
     * changes, not on every scroll step.
     */
    protected boolean mIsStripTitleUp = false;

    protected TextView mPlaceHolderTextView;
    protected ViewGroup mHeader;
    protected String mLastSectionTitle;
    protected String mSectionName;
    protected IViewPagerEventListener mIViewPagerEventListener;

    public static final String EXTRA_TITLE_WITH_LARGE_MARGIN = "extra_title_with_large_margin";

    public SiblingFragment() {
    }

    /**
     * Initialize the sibling header view
     *
     * @return header view in sibling page.
     */
    public abstract ViewGroup getSiblingHeader();

    /**
     * Return true when this layer hits top position.
     *
     * @return true when he layer hits top position.
     */
    public abstract boolean isTitleUp();

    /**
     * Return scroll posistion of this layer.
     *
     * @return scroll posistion of this layer.
     */
    public abstract int getScrollY();

    /**
     * scroll by vertical direction.
     * @param y vertical distance to scroll, in pixels
     */
    public abstract void smoothScrollBy(int y);

    /**
     * This method returns same listener.
     *
     * @return If mSectionName euqals to which the last time mSectionName has been set .
     */
    public boolean isSameListener() {
        // Returns false when mSectionName is null. The value it compares against is stored at the
        // end of onScrolled.
        if (mSectionName != null) {
            if (mSectionName.equals(mLastSectionTitle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method return arrow UI parameter.
     *
     * @return the arrow UI parameter object.
     */
    public BbArrowView.BbArrowUIParameter getArrowUIParameter() {
        // White is the fallback when there is no header or the header has no background.
        int headerColor = getResources().getColor(R.color.bbkit_white);
        if (mHeader != null && mHeader.getBackground() != null) {
            // Assumes any header background is a ColorDrawable. Any other drawable type throws
            // ClassCastException.
            ColorDrawable colorDrawable = (ColorDrawable) mHeader.getBackground();
            headerColor = colorDrawable.getColor();
        }
        ColorStateList colorStateList = ColorUtil.getSelector(getResources().getColor(R.color.bbkit_ax_red),
                getResources().getColor(R.color.bbkit_black),
                getResources().getColor(R.color.bbkit_ax_red));
        // Needs mHeader to be set and already measured. An unmeasured header gives a height of 0.
        BbArrowView.BbArrowUIParameter arrowUIParameter = new
                BbArrowView.BbArrowUIParameter(colorStateList, ARROW_RATIO, headerColor, mHeader.getMeasuredHeight());
        // Example: total size 140 with ratio 4.67 gives 140 / 4.67 ≈ 29.98, and (140 - 29.98) / 2
        // ≈ 55.0. The 7dp dimension in pixels is then subtracted.
        float paddingArrowWidth = (arrowUIParameter.getTotalSize()
                - arrowUIParameter.getTotalSize() / arrowUIParameter.getRatio()) / 2.0F;
        arrowUIParameter.setPadding((int) (paddingArrowWidth - getResources().getDimension(R.dimen.bbkit_7dp)));

        return arrowUIParameter;
    }

    /**
     * this method use to (dis)enable arrow container touch event.
     * @param isEnable true to enable the arrow container, false to disable it
     */
    public void enableArrowContainer(boolean isEnable) {
        if (mIViewPagerEventListener != null) {
            mIViewPagerEventListener.enableArrowContainer(isEnable);
        }
    }

    public IViewPagerEventListener getIViewPagerEventListener(){
        return mIViewPagerEventListener;
    }


    /**
     * Return the strip height half value.
     *
     * @return the strip height half value.
     */
    public int getStripHeightHalf() {
        return mStripHeightHalf;
    }

    /**
     * Set the view pager event listener.
     *
     * @param iViewPagerEventListener listener to be notified of scroll and arrow changes
     */
    public void setIViewPagerEventListener(IViewPagerEventListener iViewPagerEventListener){
        mIViewPagerEventListener = iViewPagerEventListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws IllegalStateException when no arguments bundle was set, so this fragment must be
        // created with arguments.
        requireArguments();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the up flag with the real scroll position, so the first onScrolled after resume
        // sends the correct up or down event.
        mIsStripTitleUp = isTitleUp();
    }

    /**
     * Delegate call back when fragment has been flipped over to be visible.
     */
    public void onFragmentVisibleDelegate() {
    }

    /**
     * Delegate call back fragment has been flipped over to be invisible.
     */
    public void onFragmentInvisibleDelegate() {
    }

    /**
     * final, so subclasses hook visibility only through the two delegate methods.
     */
    @SuppressWarnings("unused") // Framework callback.
    @Override
    public final void onFragmentVisible() {
        onFragmentVisibleDelegate();
    }

    @SuppressWarnings("unused") // Framework callback.
    @Override
    public final void onFragmentInvisible() {
        onFragmentInvisibleDelegate();
    }

    /**
     * Whether this fragment is on the top.
     * @return true when no listener is set or this fragment is the selected child.
     */
    @Override
    public boolean isOnTheTop() {

        if (mIViewPagerEventListener == null) {
            return true;
        }

        return mIViewPagerEventListener.isChildSelected(this);
    }

    /**
     * After scrolling stops: a position of 1 to half posts ActionRunnable, and a position above
     * half but below the full strip snaps to the full strip. Example with half 50: 30 posts
     * ActionRunnable and 70 snaps to 100. Positions 0 and 100 or more do nothing. Posting runs the
     * action on the UI thread after the current event.
     */
    public void onScrollFinished(final View iChildView) {
        if (getScrollY() > 0 && getScrollY() <= mStripHeightHalf) {
            iChildView.post(new ActionRunnable(11, this));
        } else if (getScrollY() > mStripHeightHalf && getScrollY() < mStripHeightHalf * 2) {
            iChildView.post(new SnapScrollRunnable(this));
        }
    }

    /**
     * When this item is scrolled correctly scroll the other item
     *
     * @param scrollY : Amount of pixels scrolled vertically
     */
    public void onScrolled(int scrollY) {
        // With half 50, positions 0-49 count as the profile header and 51 and up as the tab
        // header. Exactly 50 matches neither, so the flag keeps its state.
        boolean hasIntersectionWithProfileHeader = scrollY >= 0 && scrollY < mStripHeightHalf;
        boolean hasIntersectionWithTabHeader = scrollY > mStripHeightHalf;

        // Nothing is sent unless the section name matches the one recorded on the previous call.
        if (isSameListener()) {
            if (mIViewPagerEventListener != null) {
                if (hasIntersectionWithTabHeader && !mIsStripTitleUp ) {
                    mIViewPagerEventListener
                            .onLayerHeaderScrolled(this, -1,
                                    BbHeaderAnimationHelper.HeaderTranslateDirection.up, mSectionName);
                    mIsStripTitleUp = true;

                } else if(hasIntersectionWithProfileHeader && mIsStripTitleUp){
                    mIViewPagerEventListener
                            .onLayerHeaderScrolled(this, -1,
                                    BbHeaderAnimationHelper.HeaderTranslateDirection.down, mSectionName);
                    mIsStripTitleUp = false;
                }

                // update the arrow height;
                mIViewPagerEventListener.updateArrowPosition(this, Integer.MIN_VALUE, scrollY, 3);
            }
        }

        // Recorded after the checks, so the first scroll after a section name change sends no
        // header or arrow update.
        mLastSectionTitle = mSectionName;
    }

    /**
     * Reset padding for the member name to avoid when the text size is too long
     * The distance to right side is too close, too long
     * @param withLargeMargin true to use the large horizontal padding, false for the small one
     */
    public void updateTitleTextWidth(boolean withLargeMargin) {
        // Does nothing when there is no header. Padding is only reset when the left or right side
        // differs, which avoids a needless relayout.
        int margin;
        if (mHeader != null) {
            if (withLargeMargin) {
                margin = getResources().getDimensionPixelSize(R.dimen.bbkit_10dp);
            } else {
                margin = getResources().getDimensionPixelSize(R.dimen.bbkit_2dp);
            }
            if (mHeader.getPaddingLeft() != margin || mHeader.getPaddingRight() != margin) {
                mHeader.setPadding(margin, mHeader.getPaddingTop(),margin, mHeader.getPaddingBottom());
            }
        }
    }
}
