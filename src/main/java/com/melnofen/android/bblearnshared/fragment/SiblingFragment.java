/*
 * Base for a pager page whose header strip scrolls away with its content and reports this to an
 * IViewPagerEventListener host. Scroll positions are compared with mStripHeightHalf, half the
 * header height: crossing it flips the title up or down once per crossing. A stop partway through
 * the strip either posts an ActionRunnable or snaps the strip fully away. The page also builds the
 * arrow appearance from its header and sets the header's side padding, while subclasses supply the
 * scrolling and the header.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;
import com.melnofen.android.bblearnshared.view.arrow.BbArrowView;
import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import unnamed.ActionRunnable;

public abstract class SiblingFragment extends BbBaseFragment implements IBackKeyListener
{
    /**
     * Passed as the ratio of the arrow UI parameter built in getArrowUIParameter.
     */
    protected static final float ARROW_RATIO = 4.67f;
    protected static final int SNAP_DURATION = 500;

    public static final String EXTRA_SECTION_NAME = "extra_section_name";
    public static final String EXTRA_SECTION_INDEX= "extra_section_index";
    public static final String EXTRA_TITLE_WITH_LARGE_MARGIN = "extra_title_with_large_margin";
    public static final String EXTRA_SHOULD_DISPLAY_SECTION_HEADER = "extra_course_outline_header_visibility";
    protected ViewGroup mHeader;
    /**
     * Half the header strip height in pixels, rounded up; it stays zero until a subclass measures
     * the header.
     */
    protected int mStripHeightHalf;
    /**
     * Last title direction reported to the listener, so each crossing is reported only once.
     */
    protected boolean mIsStripTitleUp;
    protected String mSectionName;
    protected TextView mPlaceHolderTextView;
    protected IViewPagerEventListener mIViewPagerEventListener;
    protected String mLastSectionTitle;
    protected boolean mDisplayHeader;

    public abstract boolean isTitleUp();

    public abstract void smoothScrollBy(int dy);

    public abstract int getScrollY();

    protected abstract ViewGroup getSiblingHeader();

    public void setIViewPagerEventListener(IViewPagerEventListener ref)
    {
        mIViewPagerEventListener = ref;
    }
    
    public IViewPagerEventListener getIViewPagerEventListener()
    {
        return mIViewPagerEventListener;
    }
    
    public int getStripHeightHalf()
    {
        return mStripHeightHalf;
    }

    /**
     * Without a listener the page counts as selected, so resume and pause still drive its
     * visibility.
     */
    @Override
    public boolean isOnTheTop()
    {
        return mIViewPagerEventListener == null || mIViewPagerEventListener.isChildSelected(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = requireArguments();
        mSectionName = arguments.getString(EXTRA_SECTION_NAME);
        mLastSectionTitle = mSectionName;
        mDisplayHeader = arguments.getBoolean(EXTRA_SHOULD_DISPLAY_SECTION_HEADER, true);
        // The section name may be empty only when the header is hidden;
        // EXTRA_SHOULD_DISPLAY_SECTION_HEADER defaults to true.
        if (StringUtil.isEmpty(mSectionName) && mDisplayHeader)
        {
            throw new IllegalStateException("Name of Section cannot be NULL.");
        }
    }

    /**
     * With mStripHeightHalf 40, a stop at scrollY 1 to 40 posts ActionRunnable(10, this), a stop
     * at 41 to 79 snaps to 80 through SmoothScrollRunnable, and 0 or 80 and above do nothing.
     * Posting runs the action after the current event finishes.
     */
    public void onScrollFinished(View targetView)
    {
        if (getScrollY() > 0 && getScrollY() <= mStripHeightHalf)
        {
            targetView.post(new ActionRunnable(10, this));
        }
        else if (getScrollY() > mStripHeightHalf && getScrollY() < mStripHeightHalf * 2)
        {
            //snap it up
            targetView.post(new SmoothScrollRunnable(this));
        }
    }

    /**
     * A scrollY of exactly mStripHeightHalf, or a negative overscroll value, sets neither flag, so
     * the title keeps its current state there.
     */
    public void onScrolled(int scrollY)
    {
        boolean shouldTitleUp = false;
        boolean shouldTitleDown = false;
        if (scrollY >= 0 && scrollY < mStripHeightHalf)
        {
            shouldTitleDown = true;
        }
        else if (scrollY > mStripHeightHalf)
        {
            shouldTitleUp = true;
        }

        // isSameListener is false while mSectionName is null, so a page without a section name
        // never notifies the listener.
        if (isSameListener() && mIViewPagerEventListener != null)
        {
            if (shouldTitleUp && !mIsStripTitleUp)
            {
                mIViewPagerEventListener.onLayerHeaderScrolled(this, -1.0f,
                        BbHeaderAnimationHelper.HeaderTranslateDirection.up, mSectionName);
                mIsStripTitleUp = true;
            }
            else if (shouldTitleDown && mIsStripTitleUp)
            {
                mIViewPagerEventListener.onLayerHeaderScrolled(this, -1.0f,
                        BbHeaderAnimationHelper.HeaderTranslateDirection.down, mSectionName);
                mIsStripTitleUp = false;
            }

            // Sent on every scroll, not just on crossings, with no transition offset, the scroll
            // position as the header offset, and both arrow flags.
            mIViewPagerEventListener.updateArrowPosition(this, IViewPagerEventListener.ARROW_INVALID_TRANSLATION_POSITION,
                    scrollY, IViewPagerEventListener.ARROW_LEFT | IViewPagerEventListener.ARROW_RIGHT);
        }

        mLastSectionTitle = mSectionName;
    }

    /**
     * Compares the section name with the title recorded at the end of the previous onScrolled;
     * onViewCreated and onScrolled both set that title from mSectionName.
     */
    public boolean isSameListener()
    {
        return mSectionName != null && mSectionName.equals(mLastSectionTitle);
    }

    /**
     * Final; subclasses react through onFragmentVisibleDelegate instead.
     */
    @Override
    public final void onFragmentVisible()
    {
        onFragmentVisibleDelegate();
    }

    @Override
    public final void onFragmentInvisible()
    {
        onFragmentInvisibleDelegate();
    }

    public void onFragmentVisibleDelegate()
    {

    }

    public void onFragmentInvisibleDelegate()
    {

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Read from the actual scroll position after super.onResume(), so the next onScrolled
        // compares against the current state and not a stale one.
        mIsStripTitleUp = isTitleUp();
    }

    /**
     * When the header has a background it must be a ColorDrawable, or the cast throws; without a
     * header the transition color stays white and the size is 0.
     */
    public BbArrowView.BbArrowUIParameter getArrowUIParameter()
    {
        int defaultColor = getResources().getColor(R.color.white);
        int transitionColor = defaultColor;
        if (mHeader != null && mHeader.getBackground() != null)
        {
            transitionColor = ((ColorDrawable) mHeader.getBackground()).getColor();
        }
        int defaultArrowColor = getResources().getColor(R.color.arrow_default_color);
        int pressedArrowColor = getResources().getColor(com.melnofen.android.bblearnshared.R.color.magenta);
        ColorStateList arrowColor = ColorUtil.getSelector(defaultArrowColor,
                pressedArrowColor, defaultArrowColor);
        BbArrowView.BbArrowUIParameter parameter = new BbArrowView.BbArrowUIParameter(arrowColor,
                ARROW_RATIO, transitionColor, mHeader != null ? mHeader.getMeasuredHeight() : 0);
        
        // Pads the arrow by half of the total size minus the total size divided by the ratio, then
        // subtracts the section margin: total 140, ratio 4.67 and margin 16 give (140 - about 30)
        // / 2 - 16 = 39 after int truncation.
        int diff = (int) ((parameter.getTotalSize() - parameter.getTotalSize() / parameter.getRatio()) / 2.0f
                -  getResources().getDimension(com.melnofen.android.bblearnshared.R.dimen.sibling_section_margin));

        parameter.setPadding(diff);
        return parameter;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void enableArrowContainer(boolean enable)
    {
        if (mIViewPagerEventListener != null)
        {
            mIViewPagerEventListener.enableArrowContainer(enable);
        }
    }

    public void updateTitleTextWidth(boolean shouldLargeMargin)
    {
        if (mHeader == null) {
            return;
        }
        Resources rs = getResources();

        int padding = shouldLargeMargin ?
                rs.getDimensionPixelSize(com.melnofen.android.bblearnshared.R.dimen.sibling_header_text_view_large_margin) :
                rs.getDimensionPixelSize(com.melnofen.android.bblearnshared.R.dimen.sibling_header_text_view_tiny_margin);

        // Left and right padding are set together to the chosen margin and top and bottom are
        // kept; the call is skipped when both sides already match.
        if (mHeader.getPaddingLeft() != padding || mHeader.getPaddingRight() != padding) {
            mHeader.setPadding(padding, mHeader.getPaddingTop(), padding, mHeader.getPaddingBottom());
        }
    }
}
