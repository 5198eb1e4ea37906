/*
 * Shows adapter items in a carousel pager between left and right arrows, and reports selection
 * changes to one listener. Pager index i holds logical item i-1, and onPageSelected maps index 0
 * to the last item and index count+1 to the first. A programmatic selection may first jump beside
 * the target without animation and then move one page. mItemChangeMap records that jump, so
 * onPageSelected can hide the intermediate step and report the original start. mSelectPosition and
 * arrowClicked carry state from one page event to the next.
 */
package com.melnofen.android.bbstudentshared.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.adapter.BbSwipeSelectorBaseAdapter;
import com.melnofen.android.bbstudentshared.util.BbSwipeSelectorViewHelper;

import java.util.HashMap;

public class BbSwipeSelectorView extends RelativeLayout implements View.OnClickListener, BbViewPager.OnPageChangeListener {

    /**
     * Set by an arrow tap so the next reported change counts as user-driven; cleared only when a
     * change is actually reported.
     */
    private boolean arrowClicked = false;
    protected ImageView mLeftArrow;
    protected ImageView mRightArrow;
    protected BbCarouselViewPager mBbViewPager;
    protected BbSwipeSelectorBaseAdapter mBaseAdapter;
    protected BbSwipeSelectorView$OnItemSelectListener mOnItemSelectListener;
    /**
     * Raw pager index of the last selected page, one above the logical item, and possibly 0 or
     * count+1 on the edge pages.
     */
    protected int mSelectPosition;
    //key:指向position ， value：问题变化的position
    protected HashMap<Integer, BbSwipeSelectorView$ItemChange> mItemChangeMap = new HashMap<>();

    public BbSwipeSelectorView(Context context) {
        super(context);
        initView();
    }

    public BbSwipeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BbSwipeSelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setOnItemSelectListener(BbSwipeSelectorView$OnItemSelectListener onItemSelectListener) {
        this.mOnItemSelectListener = onItemSelectListener;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.swipe_selector_view, this);
        mBbViewPager = (BbCarouselViewPager) findViewById(R.id.view_pager);
        // Page events from the pager come back to this view, which turns them into listener
        // callbacks.
        mBbViewPager.setCarouseViewPagerListener(this);
        mLeftArrow = (ImageView) findViewById(R.id.left_arrow);
        mRightArrow = (ImageView) findViewById(R.id.right_arrow);
        mLeftArrow.setOnClickListener(this);
        mRightArrow.setOnClickListener(this);
    }

    public BbSwipeSelectorBaseAdapter getAdapter() {
        return mBaseAdapter;
    }

    public void setAdapter(BbSwipeSelectorBaseAdapter baseAdapter) {
        setAdapter(baseAdapter, 0);
    }

    public void setAdapter(BbSwipeSelectorBaseAdapter baseAdapter, int position) {
        this.mBaseAdapter = baseAdapter;
        mBbViewPager.setAdapter(mBaseAdapter);
        // Logical position 0 becomes pager index 1, selected without animation.
        mSelectPosition = position + 1;
        mBbViewPager.setCurrentItem(mSelectPosition, false);
    }

    public int getSelectPosition() {
        // Returns -1 or count while the pager rests on an edge page, since mSelectPosition keeps
        // the raw index.
        return mSelectPosition - 1;
    }

    public void setSelectPosition(int position) {
        setSelectPosition(position, false);
    }

    public void setSelectPosition(int position, boolean enableSwipeTo) {
        int currentFocusPosition = mBbViewPager.getCurrentItem() - 1;
        BbSwipeSelectorView$TransitionType transitionType = BbSwipeSelectorViewHelper.getTransitionType(mBbViewPager.getCurrentItem() - 1, position, mBaseAdapter.getCountImpl(), enableSwipeTo);
        switch (transitionType) {
            case LEFT: {
                // LEFT stores the jump under the item left of the target and jumps there without
                // animation. For example, current 1 and target 5 store key 4 as (1,5) and go to
                // index 5, which is item 4.
                mItemChangeMap.put(position - 1, new BbSwipeSelectorView$ItemChange(this, currentFocusPosition, position));
                mBbViewPager.setCurrentItem(position, false);
                break;
            }
            case RIGHT: {
                // RIGHT mirrors this from the item right of the target, at pager index position+2.
                mItemChangeMap.put(position + 1, new BbSwipeSelectorView$ItemChange(this, currentFocusPosition, position));
                mBbViewPager.setCurrentItem(position + 2, false);
                break;
            }
            case NONE: {
                break;
            }
        }
        // Final one-page move, and the only move for NONE. In the LEFT example, a selection of
        // item 4 from 1 matches key 4 and is skipped; this step then reports (1,5) and removes key
        // 4.
        mBbViewPager.setCurrentItem(position + 1);

    }

    public void setLeftArrow(int resId) {
        if (null != mLeftArrow) {
            mLeftArrow.setImageResource(resId);
        }
    }

    public void setRightArrow(int resId) {
        if (null != mRightArrow) {
            mRightArrow.setImageResource(resId);
        }
    }

    public ImageView getLeftArrow() {
        return mLeftArrow;
    }

    public ImageView getRightArrow() {
        return mRightArrow;
    }

    @Override
    public void onClick(View view) {
        // Each arrow steps the pager one index, and the flag makes the resulting change count as
        // user-driven.
        if (view.getId() == R.id.left_arrow) {
            arrowClicked = true;
            mBbViewPager.setCurrentItem(mBbViewPager.getCurrentItem() - 1);
        } else if (view.getId() == R.id.right_arrow) {
            arrowClicked = true;
            mBbViewPager.setCurrentItem(mBbViewPager.getCurrentItem() + 1);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        if (null != mOnItemSelectListener) {
            // Maps the previous and new pager indexes to items: with count 5, index 0 is item 4,
            // index 6 is item 0, and any other index minus one.
            int fromPosition = mSelectPosition == 0 ? mBaseAdapter.getCountImpl() - 1 : mSelectPosition == mBaseAdapter.getCountImpl() + 1 ? 0 : mSelectPosition - 1;
            int toPosition;
            if (position == 0) {
                toPosition = mBaseAdapter.getCountImpl() - 1;
            } else if (position == mBaseAdapter.getCountImpl() + 1) {
                toPosition = 0;
            } else {
                toPosition = position - 1;
            }

            // Skips the callback for the intermediate page of a recorded jump.
            if (mItemChangeMap.containsKey(toPosition) && fromPosition == mItemChangeMap.get(toPosition).fromPosition) {
            } else {
                // Moves between indexes that map to the same item, such as 0 and count, report
                // nothing.
                if (fromPosition != toPosition) {

                    // On the step after a recorded jump, reports the jump's start instead and
                    // drops the entry.
                    if (mItemChangeMap.containsKey(fromPosition) && mItemChangeMap.get(fromPosition).toPosition == toPosition) {
                        int currentPosition = fromPosition;
                        fromPosition = mItemChangeMap.get(fromPosition).fromPosition;
                        mItemChangeMap.remove(currentPosition);
                    }

                    if (null != mOnItemSelectListener) {
                        boolean fromUser = mBbViewPager.isFromUser() || arrowClicked;
                        mOnItemSelectListener.onItemSelectChange(fromPosition, toPosition, fromUser);
                        arrowClicked = false;
                    }

                }
            }
        }
        // Updated even when nothing is reported or no listener is set, so the next from position
        // is derived from the page actually shown.
        this.mSelectPosition = position;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 0: idle, 1: dragging, 2: settling
        if (state == 0) {
            if (null != mOnItemSelectListener) {
                mOnItemSelectListener.onItemScrollEnd(mBbViewPager.isFromUser());
            }
        } else if (state == 1) {
            if (null != mOnItemSelectListener) {
                mOnItemSelectListener.onItemScrollStart(mBbViewPager.isFromUser());
            }
        } else if (state == 2) {
            // Both dragging and settling report a start, so a drag that then settles reports start
            // twice.
            if (null != mOnItemSelectListener) {
                mOnItemSelectListener.onItemScrollStart(mBbViewPager.isFromUser());
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Acts only on a real change, keeping the pager's sliding and both arrows in step with
        // this view's enabled state.
        if (enabled != isEnabled()) {
            super.setEnabled(enabled);
            mBbViewPager.setSlidingEnabled(enabled);
            mLeftArrow.setEnabled(enabled);
            mRightArrow.setEnabled(enabled);
        }
    }
}
