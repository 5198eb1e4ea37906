/*
 * Hosts a vertical RecyclerView under an optional section header and reports its scroll offset to
 * the sibling-fragment base class, capped at the header strip height once the first item has
 * scrolled off. onViewCreated measures the header to derive mStripHeightHalf, then adds a scroll
 * listener that forwards offsets and idle states, and a layout listener that recomputes a dummy
 * footer once item animations settle. The footer tops up content that falls just short of the
 * viewport plus one strip, so such a list can still scroll the full strip.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.adapter.SiblingRecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registering as the ItemAnimatorFinishedListener lets isRunning(this) on the item animator call
 * back onAnimationsFinished when running animations end, or at once if none are running.
 */
public abstract class SiblingRecyclerFragment extends SiblingFragment implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {

    protected SiblingRecyclerViewBaseAdapter mAdapter;
    protected View mHeaderDivider;
    protected RecyclerView mRecyclerView;

    /**
     * Last recorded content total, compared on each pass to skip footer work when nothing changed.
     */
    private int previousFooterHeight = 0;
    /**
     * One shared instance whose height is changed in place and handed to the adapter; height 0
     * means no footer is applied.
     */
    private RecyclerView.LayoutParams dummyFooterParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
    /**
     * Set by updateDummyFooter when it schedules a footer change; refreshScrollState reads it
     * right after.
     */
    private boolean dummyFooterChanged = false;
    /**
     * True when the last layout pass moved or resized the RecyclerView.
     */
    private boolean layoutChanged = false;

    @Override
    public int getScrollY(){
        int mScrollY;
        View child = mRecyclerView.getChildAt(0);

        // Only the first attached child is checked: past adapter position 0 the list is beyond the
        // header, so the full strip (2 * mStripHeightHalf) is reported instead of a real distance;
        // otherwise it is how far that child's top sits above the list, e.g. top -40 gives 40, and
        // no children gives 0.
        if(mRecyclerView.getChildAdapterPosition(child) > 0){
            mScrollY = mStripHeightHalf * 2;
        }
        else if(child != null){
            mScrollY = -child.getTop();
        }
        else{
            mScrollY = 0;
        }
        return mScrollY;
    }

    @Override
    public void smoothScrollBy(int offset){
        mRecyclerView.smoothScrollBy(0, offset);
    }

    @Override
    protected ViewGroup getSiblingHeader(){
        return (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.shared_sibling_header, mRecyclerView, false);
    }

    protected ViewGroup getSiblingHeaderDivider(){
        return (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.shared_sibling_section_header_divider, mRecyclerView, false);
    }

    private void dispatchScroll(int scrollY){
        onScrolled(scrollY);
    }

    @Override
    public boolean isTitleUp() {
        // The title counts as up once the offset passes half the strip, e.g. half 29 needs a
        // scroll of 30.
        if(mRecyclerView != null && getScrollY() > mStripHeightHalf){
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) inflater.inflate(R.layout.shared_sibling_recycler_view, container, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return mRecyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        mSectionName = getArguments().getString("extra_section_name");
        if(mDisplayHeader) {

            if (mHeader == null) {
                mHeader = getSiblingHeader();
            }
            if (mHeaderDivider == null) {
                mHeaderDivider = getSiblingHeaderDivider();
            }

            mPlaceHolderTextView = (TextView) mHeader.findViewById(R.id.header_text);
            mPlaceHolderTextView.setText(mSectionName);


            // A fixed positive height in the header's params is measured exactly; otherwise the
            // header measures to its content with no height limit.
            if (mHeader.getLayoutParams().height > 0) {
                mHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(mHeader.getLayoutParams().height, View.MeasureSpec.EXACTLY));
            } else {
                mHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            }
            // Rounds up, so a 57 px header gives 29 and the full strip 2 * 29 = 58 is never
            // shorter than the header.
            mStripHeightHalf = (mHeader.getMeasuredHeight() + 1) / 2;

            // The arrow UI depends on the strip height, so the listener is told only after it is
            // set.
            if (mIViewPagerEventListener != null) {
                mIViewPagerEventListener.updateArrowUIParameter(getArrowUIParameter());
            }
        }

        if(mRecyclerView != null){

            mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        onScrollFinished(recyclerView);
                    }

                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // Each scroll event recomputes the offset from child positions rather than
                    // summing dy.
                    dispatchScroll(getScrollY());

                }
            });

            mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if(mRecyclerView != null && mRecyclerView.getAdapter() != null) {
                        // A pass with identical bounds still refreshes the footer but alone does
                        // not trigger onScrollFinished.
                        layoutChanged = !(left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom);

                        // Without an animator the refresh runs now; otherwise it waits for
                        // onAnimationsFinished.
                        if(mRecyclerView.getItemAnimator() == null) {
                            refreshScrollState();
                        }
                        else{
                            mRecyclerView.getItemAnimator().isRunning(SiblingRecyclerFragment.this);
                        }
                    }
                }
            });

        }

        updateTitleTextWidth(getArguments().getBoolean("extra_title_with_large_margin"));
    }

    private void applyDummyFooterParams(RecyclerView.LayoutParams dummyFooterParams) {
        mAdapter.setDummyFooterViewLayoutParams(dummyFooterParams);
    }

    /**
     * Also resets the shared height so later comparisons see no footer.
     */
    private void removeDummyFooter() {
        dummyFooterParams.height = 0;
        mAdapter.removeDummyFooterView();
    }

    private void updateDummyFooter() {
        dummyFooterChanged = false;

        // With an empty adapter the footer state is left as it is.
        if (mAdapter.getItemCount() >= 1) {

            // Target content height: the visible height plus one full strip.
            int recyclerViewHeight = mRecyclerView.getMeasuredHeight() + mStripHeightHalf * 2;
            // Vertical padding also takes up scroll range, so the total starts from it.
            int totalItemHeight = mRecyclerView.getPaddingTop() + mRecyclerView.getPaddingBottom();

            // Throwaway parent so mock view holders inflate with layout params; its no-op onLayout
            // never places children.
            final ViewGroup mockContainer = new ViewGroup(getActivity()) {
                @Override
                protected void onLayout(boolean changed, int l, int t, int r, int b) {
                    //no-op
                }
            };
            List<Long> measuredHeaderTags = new ArrayList<>();
            // Fresh mock views are measured for every item, including ones off screen, and the
            // loop stops as soon as the total reaches the target since nothing past it matters.
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                View mockItem = mAdapter.onCreateMockViewHolder(mockContainer, mAdapter.getItemViewType(i), i).itemView;
                mockItem.setTag("Mock View");

                // Ignore measuring the height for the Dummy Footer, as this is where we'll put
                // the height needed to fill any blank below the last item.
                if (i == mAdapter.getItemCount() - 1 && mAdapter.isUseDummyFooter()) {
                    break;
                }

                totalItemHeight += measureItemHeight(mockItem) + mAdapter.getItemDecorInsets(i);
                if (!(totalItemHeight < recyclerViewHeight)) {
                    break;
                }

                // A sticky header adds height once per distinct tag, at its first item; NO_ID
                // means the item has no header.
                if (mAdapter.getStickyHeaderTag(i) != RecyclerView.NO_ID && !measuredHeaderTags.contains(mAdapter.getStickyHeaderTag(i))) {
                    measuredHeaderTags.add(mAdapter.getStickyHeaderTag(i));

                    // add Sticky header that may not be in a currently visible position
                    RecyclerView.ViewHolder mockViewHolder = mAdapter.onCreateStickyHeaderViewHolder(mockContainer);
                    mAdapter.onBindStickyHeaderViewHolder(mockViewHolder, i);

                    View mockHeader = mockViewHolder.itemView;
                    mockHeader.setTag("Mock sticky header");

                    totalItemHeight += measureItemHeight(mockHeader);

                    if (!(totalItemHeight < recyclerViewHeight)) {
                        break;
                    }
                }
            }
            mockContainer.removeAllViews();

            if (totalItemHeight != previousFooterHeight) {
                // Example: measured height 1000 with half 50 gives target 1100; items summing 1040
                // miss by 60, under the 100 strip, so the footer becomes 60 and the recorded total
                // 1100, while items summing 900 miss by 200 and items reaching 1100 give 0, and
                // both of those remove any existing footer.
                int totalDiff = totalItemHeight - recyclerViewHeight;

                if (totalDiff < 0 && Math.abs(totalDiff) < mStripHeightHalf * 2) {
                    if(dummyFooterParams.height != Math.abs(totalDiff)){
                        previousFooterHeight = totalItemHeight + Math.abs(totalDiff);
                        dummyFooterParams.height = Math.abs(totalDiff);
                        dummyFooterChanged = true;
                        // Posted to the current thread's looper so the adapter changes after this
                        // layout callback returns; the activity check skips it once the fragment
                        // is detached.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if(getActivity() != null) {
                                    applyDummyFooterParams(dummyFooterParams);
                                }
                            }
                        });
                    }
                } else if (dummyFooterParams.height != 0) {
                    // Records the measured total, which never includes the footer.
                    previousFooterHeight = totalItemHeight;
                    dummyFooterChanged = true;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            removeDummyFooter();
                        }
                    });
                }
            }
        }
    }

    private int measureItemHeight(View item) {
        if (item.getLayoutParams() == null) {
            // The mock view gets RecyclerView params from the layout manager when it has none or
            // the wrong type, so its margins can be read below.
            item.setLayoutParams(mRecyclerView.getLayoutManager().generateDefaultLayoutParams());
        } else if (!(item.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            item.setLayoutParams(mRecyclerView.getLayoutManager().generateLayoutParams(item.getLayoutParams()));
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) item.getLayoutParams();

        // Specs come from the RecyclerView's size less padding and margins; passing the scroll
        // direction lets the layout manager leave a non-fixed dimension along the scroll axis
        // unbounded.
        final int widthSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                mRecyclerView.getWidth(),
                mRecyclerView.getPaddingLeft() + mRecyclerView.getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin,
                layoutParams.width,
                mRecyclerView.getLayoutManager().canScrollHorizontally());

        final int heightSpec = RecyclerView.LayoutManager.getChildMeasureSpec(
                mRecyclerView.getHeight(),
                mRecyclerView.getPaddingTop() + mRecyclerView.getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin,
                layoutParams.height,
                mRecyclerView.getLayoutManager().canScrollVertically());

        item.measure(widthSpec, heightSpec);
        return item.getMeasuredHeight();
    }

    private void refreshScrollState(){
        updateDummyFooter();

        // onScrollFinished runs only for a scheduled footer change or moved bounds, so passes that
        // change nothing do not re-trigger it.
        if(dummyFooterChanged || layoutChanged) {
            onScrollFinished(mRecyclerView);
        }
    }

    @Override
    public void onAnimationsFinished() {
        refreshScrollState();
    }
}
