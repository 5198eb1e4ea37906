/*
 * Shows one section of a sibling pager as a list with an optional header strip holding the section
 * name. While the user scrolls, the first child's offset, capped at twice mStripHeightHalf, is
 * passed to onScrolled. When scrolling stops, the list is nudged so the strip ends up fully shown
 * or fully hidden. After layout changes, one posted ScrollCheckTask totals the content height and
 * adds, resizes or removes a transparent dummy footer so the content reaches the list height plus
 * the strip height, which lets the strip scroll off even in a short list. The
 * mNeedHandleScrollEvent flag, shared by these paths, decides when scroll offsets are reported.
 */
package com.melnofen.android.bblearnshared.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbKit.view.BbAnimatedExpandableListView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.adapter.SiblingFragmentListViewAdapter;
import com.melnofen.android.bblearnshared.adapter.SiblingFragmentListViewBaseAdapter;

public abstract class SiblingListFragment extends SiblingFragment implements AdapterView.OnItemClickListener {

    /**
     * Comes from android.R.id.list or, failing that, from initListViewDelegate; it may stay null,
     * and then list setup is skipped.
     */
    protected ListView mListView;

    /**
     * Non-null only while the padding footer is attached; footer counts subtract it so it never
     * adds to the content height.
     */
    protected View mDummyFooterView;

    protected SiblingOnScrollListener mSiblingOnScrollListener;

    /**
     * True during touch scrolls, flings and the snap scrolls posted by onScrollFinished, and
     * cleared when the list goes idle. onScroll reports offsets only while it is set.
     */
    private boolean mNeedHandleScrollEvent;

    /**
     * Non-null while a check is posted, so repeated layout changes before it runs share one task;
     * the task clears it when it runs.
     */
    private ScrollCheckTask mScrollCheckTask;

    /**
     * Result of updateDummyFooter; ScrollCheckTask removes the footer on REMOVE and repeats the
     * snap check after any real change.
     */
    enum FooterChangeAction {
        ADD,
        UPDATE,
        REMOVE,
        NO_CHANGE
    }

    public SiblingListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shared_sibling_list_view, container, false);
    }

    private void logDebug(String message) {
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Arguments are required here; a missing index reads as 0.
        int nextIndex = args.getInt("extra_section_index");
        mSectionName = args.getString("extra_section_name");
        mListView = (ListView) view.findViewById(android.R.id.list);

        // The cast above succeeds only for a ListView or null, so this branch runs when no view
        // has that id.
        if (!(mListView instanceof ListView)) {
            mListView = initListViewDelegate(view);
        }

        if (mListView != null) {
            mListView.setOnItemClickListener(this);
            // The header is added only once and only when enabled, so a reused list view never
            // gets a second strip.
            if (mListView.getHeaderViewsCount() == 0 && mDisplayHeader) {
                mHeader = getSiblingHeader();
                mPlaceHolderTextView = (TextView) mHeader.findViewById(R.id.header_text);
                mPlaceHolderTextView.setText(mSectionName);
                mListView.addHeaderView(mHeader, null, false);
                // A fixed layout height is measured exactly; otherwise the header sizes itself.
                if (mHeader.getLayoutParams().height > 0) {
                    mHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(mHeader.getLayoutParams().height, View.MeasureSpec.EXACTLY));
                } else {
                    mHeader.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                }
                // This is half the header height rounded up: a 45 px header gives 23, so the full
                // strip distance 2 * mStripHeightHalf is 46.
                mStripHeightHalf = (mHeader.getMeasuredHeight() + 1) / 2;
                // The section index is stored on the list as a string tag.
                mListView.setTag(R.string.bbpager_sibling_section_tag_key_current_index, String.valueOf(nextIndex));
                mSiblingOnScrollListener = new SiblingOnScrollListener();
                mListView.setOnScrollListener(mSiblingOnScrollListener);

                if (mIViewPagerEventListener != null) {
                    mIViewPagerEventListener.updateArrowUIParameter(getArrowUIParameter());
                }
            }

            mListView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(
                        View v,
                        int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom
                ) {
                    // Layout passes before an adapter is set cannot be measured for content
                    // height.
                    if (mListView == null || mListView.getAdapter() == null) {
                        return;
                    }
                    if (needCheckMaxScrollY()) {
                        // Only one check is posted per burst of layout changes; later changes
                        // before it runs just update its flag.
                        if (mScrollCheckTask == null) {
                            mScrollCheckTask = new ScrollCheckTask();
                            mListView.post(mScrollCheckTask);
                        }

                        // The last change before the task runs wins: a move followed by an
                        // unchanged pass leaves the flag false.
                        mScrollCheckTask.layoutChanged = left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom;
                    }

                }
            });
        }
        // Runs even when no list view was found.
        updateTitleTextWidth(getArguments().getBoolean("extra_title_with_large_margin"));
    }

    protected boolean needCheckMaxScrollY() {
        return true;
    }

    @Override
    protected ViewGroup getSiblingHeader() {
        return (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.shared_sibling_header, mListView, false);
    }

    /**
     * Finds the section adapter by one of three routes: inside a HeaderViewListAdapter, which
     * ListView wraps around its adapter once headers or footers exist; as the adapter itself; or
     * as the real adapter of a BbAnimatedExpandableListView. Null means there is no section
     * adapter, and updateDummyFooter then only keeps or drops the footer.
     */
    private SiblingFragmentListViewAdapter getSiblingAdapter(Adapter adapter) {
        SiblingFragmentListViewAdapter siblingAdapter = null;
        if (adapter instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
            if (headerViewListAdapter.getWrappedAdapter() instanceof SiblingFragmentListViewAdapter)
                siblingAdapter = (SiblingFragmentListViewAdapter) headerViewListAdapter.getWrappedAdapter();
        }

        if (adapter instanceof SiblingFragmentListViewBaseAdapter) {
            siblingAdapter = (SiblingFragmentListViewAdapter) adapter;
        } else if (mListView instanceof BbAnimatedExpandableListView) {
            if (((BbAnimatedExpandableListView) mListView).getRealAdapter() instanceof SiblingFragmentListViewAdapter)
                siblingAdapter = (SiblingFragmentListViewAdapter) ((BbAnimatedExpandableListView) mListView).getRealAdapter();
        }
        return siblingAdapter;
    }

    /**
     * Distance the first on-screen child has scrolled above the list top: a child with top -12
     * gives 12, and an empty list gives 0.
     */
    private int getScrollOffsetOfFirstChild() {
        View childView = getListView().getChildAt(0);

        return childView != null ? -childView.getTop() : 0;
    }

    /**
     * Snaps the header strip when position 0 is at the top. With mStripHeightHalf 23, an offset of
     * 10 scrolls back 10 to show the strip, and an offset of 30 scrolls on 46 - 30 + 1 = 17 so the
     * strip just leaves. An offset of 0 while mIsStripTitleUp is set re-reports 0. Each action is
     * posted so it runs after the current scroll callbacks, and the flag is set so that onScroll
     * reports offsets during the smooth scroll.
     */
    @Override
    public void onScrollFinished(final View view) {
        logDebug("onScrollFinished ");

        if (view instanceof ListView) {
            final ListView listView = (ListView) view;
            if (listView.getFirstVisiblePosition() == 0) {

                if (getScrollOffsetOfFirstChild() > 0
                        && getScrollOffsetOfFirstChild() <= mStripHeightHalf) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            mNeedHandleScrollEvent = true;
                            listView.smoothScrollBy(-getScrollOffsetOfFirstChild(), 500);
                        }
                    });

                } else if (getScrollOffsetOfFirstChild() == 0
                        && mIsStripTitleUp) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            boolean wasHandlingScrollEvent = mNeedHandleScrollEvent;
                            mNeedHandleScrollEvent = true;
                            onScrolled(0);
                            // No scroll follows, so the earlier value is put back here.
                            mNeedHandleScrollEvent = wasHandlingScrollEvent;
                        }
                    });
                } else if (getScrollOffsetOfFirstChild() > mStripHeightHalf
                        && getScrollOffsetOfFirstChild() <= 2 * mStripHeightHalf) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            mNeedHandleScrollEvent = true;
                            listView.smoothScrollBy(2 * mStripHeightHalf - getScrollOffsetOfFirstChild() + 1, 500);
                        }
                    });

                }
            }
        }

    }

    /**
     * Prefers a fixed layout height; otherwise it measures with both specs 0, meaning UNSPECIFIED
     * with size 0, and yields 0 if measuring throws NullPointerException.
     */
    private int measureChildHeight(View child) {
        int height = 0;
        if (child != null) {
            if (child.getLayoutParams() != null && child.getLayoutParams().height > 0) {
                height = child.getLayoutParams().height;
            } else {
                try {
                    child.measure(0, 0);
                } catch (NullPointerException exception) {
                    return height;
                }
                height = child.getMeasuredHeight();
            }
        }
        return height;
    }

    /**
     * REMOVE is returned only when a footer exists to remove.
     */
    private FooterChangeAction getFooterChangeAction() {
        return mDummyFooterView == null ? FooterChangeAction.NO_CHANGE : FooterChangeAction.REMOVE;
    }

    /**
     * Adds up header, row, footer and divider heights, stopping once the total reaches the list's
     * measured height plus 2 * mStripHeightHalf, and stores the total in the adapter. If the
     * content falls short by at most that strip distance, the dummy footer is added or resized to
     * fill the gap; otherwise any footer is marked for removal. With checkMaxY false, the work is
     * done only while the adapter's total height is negative.
     */
    private FooterChangeAction updateDummyFooter(ListView list, boolean checkMaxY) {
        int contentTotalHeight = 0;
        Adapter adapter = list.getAdapter();
        SiblingFragmentListViewAdapter siblingAdapter = getSiblingAdapter(adapter);

        HeaderViewListAdapter headerViewListAdapter = null;
        if (adapter instanceof HeaderViewListAdapter)
            headerViewListAdapter = (HeaderViewListAdapter) adapter;

        FooterChangeAction scrollDelta;
        if (siblingAdapter == null) {
            return getFooterChangeAction();
        } else if (siblingAdapter.getTotalHeight() < 0 || checkMaxY) {

            //calculate the header height
            if (headerViewListAdapter != null) {
                int headerCount = list.getHeaderViewsCount();
                // When the dummy footer is present, it is subtracted from the footer count.
                int footerCount = mDummyFooterView == null ? list.getFooterViewsCount() : list.getFooterViewsCount() - 1;
                if (headerCount > 0) {
                    View headerView;

                    //calculate the header height
                    for (int iterator = 0; iterator < headerCount; iterator++) {
                        headerView = headerViewListAdapter.getView(iterator, null, list);
                        int headerHeight = headerView.getHeight();
                        if (headerView != null && headerView.getVisibility() == View.VISIBLE) {

                            // Headers past the last visible position are measured instead of read
                            // from the last layout.
                            if (iterator > getListView().getLastVisiblePosition()) {
                                headerHeight = measureChildHeight(headerView);
                            }
                            contentTotalHeight += headerHeight;
                            int exceedHeight = list.getMeasuredHeight() + 2 * mStripHeightHalf;
                            if (contentTotalHeight >= exceedHeight) {
                                siblingAdapter.setTotalHeight(contentTotalHeight);
                                scrollDelta = getFooterChangeAction();
                                return scrollDelta;
                            }
                        }
                    }
                }

                if (footerCount > 0) {
                    //calculate the footer view
                    View footerView;
                    for (int iterator = 0; iterator < footerCount; iterator++) {
                        // Footers follow the headers and the wrapped rows: with 1 header and 5
                        // rows, the first footer is at position 6.
                        footerView = headerViewListAdapter.getView(iterator
                                        + headerCount
                                        + headerViewListAdapter.getWrappedAdapter().getCount(),
                                null, list);
                        int headerHeight = footerView.getHeight();
                        if (footerView.getVisibility() == View.VISIBLE && footerView != mDummyFooterView) {
                            if (iterator + headerCount
                                    + headerViewListAdapter.getWrappedAdapter().getCount() > list.getLastVisiblePosition()) {
                                headerHeight = measureChildHeight(footerView);
                            }
                            contentTotalHeight += headerHeight;

                            int exceedHeight = list.getMeasuredHeight() + 2 * mStripHeightHalf;
                            if (contentTotalHeight >= exceedHeight) {
                                siblingAdapter.setTotalHeight(contentTotalHeight);
                                scrollDelta = getFooterChangeAction();
                                return scrollDelta;
                            }

                        }
                    }
                }
            }

            // Visible list positions are shifted to section-row indices, so headers make the first
            // value negative.
            int minVisiblePosition = mListView.getFirstVisiblePosition() - list.getHeaderViewsCount();
            int maxVisiblePosition = mListView.getLastVisiblePosition() - list.getHeaderViewsCount();

            int headExtraCount = 0;
            int tailExtraCount = 0;

            // Example: with 1 header and first visible position 0, the value is -1, so the first
            // child, the header already counted, is skipped. With 5 rows and last visible position
            // 7, the max is 6, so the last 2 children, which are footers, are skipped.
            if (minVisiblePosition < 0) {
                headExtraCount = -minVisiblePosition;
            }

            if (maxVisiblePosition >= siblingAdapter.getCount()) {
                tailExtraCount = maxVisiblePosition + 1 - siblingAdapter.getCount();
            }

            for (int i = headExtraCount; i < mListView.getChildCount() - tailExtraCount; i++) {
                View visibleChildView = mListView.getChildAt(i);
                contentTotalHeight += visibleChildView.getHeight();
                int exceedHeight = list.getMeasuredHeight() + 2 * mStripHeightHalf;
                if (contentTotalHeight >= exceedHeight) {
                    siblingAdapter.setTotalHeight(contentTotalHeight);
                    scrollDelta = getFooterChangeAction();
                    return scrollDelta;
                }
            }

            // Rows that are not on screen are built through the adapter and measured, skipping the
            // on-screen rows already counted.
            for (int i = 0; i < siblingAdapter.getCount(); i++) {
                if (i >= minVisiblePosition && i <= maxVisiblePosition) {
                    continue;
                }
                View child = siblingAdapter.getView(i, list);

                if (child != null && child.getVisibility() == View.VISIBLE) {

                    contentTotalHeight += measureChildHeight(child);
                    int exceedHeight = list.getMeasuredHeight() + 2 * mStripHeightHalf;
                    if (contentTotalHeight >= exceedHeight) {
                        siblingAdapter.setTotalHeight(contentTotalHeight);
                        scrollDelta = getFooterChangeAction();
                        return scrollDelta;
                    }
                }
            }

            // Adds one divider between each neighbouring pair of headers, rows and real footers: 1
            // header, 5 rows, no footers and a 2 px divider add 2 * 5 = 10.
            int firstVisibleTop = list.getDividerHeight() * (list.getFooterViewsCount() - (mDummyFooterView != null ? 1 : 0) +
                    list.getHeaderViewsCount() + siblingAdapter.getCount() - 1);

            contentTotalHeight += firstVisibleTop;
            if (contentTotalHeight >= list.getMeasuredHeight() + 2 * mStripHeightHalf) {
                siblingAdapter.setTotalHeight(contentTotalHeight);
                scrollDelta = getFooterChangeAction();
            } else {
                siblingAdapter.setTotalHeight(contentTotalHeight);
                // Example: a list height of 800 and mStripHeightHalf of 23 give a target of 846.
                // Content of 820 leaves 26, which is within 46, so a footer of max(26 - divider,
                // 0) + 1 px is used: 25 px with a 2 px divider.
                int deltaHeight = (list.getMeasuredHeight() + 2 * mStripHeightHalf - contentTotalHeight);
                logDebug("deltaHeight : " + deltaHeight + " --- list height : " + list.getMeasuredHeight());
                // A shortfall larger than the strip distance is not padded, and any existing
                // footer is dropped.
                if (Math.abs(deltaHeight) > 2 * mStripHeightHalf) {
                    scrollDelta = getFooterChangeAction();
                } else if (mDummyFooterView == null) {
                    addDummyFooter(deltaHeight);
                    scrollDelta = FooterChangeAction.ADD;
                } else if (mDummyFooterView.getLayoutParams().height != Math.max(deltaHeight - list.getDividerHeight(), 0) + 1) {

                    mDummyFooterView.getLayoutParams().height = Math.max(deltaHeight - list.getDividerHeight(), 0) + 1;
                    // If a layout is already pending it will apply the new height, so no repeat
                    // check is asked for.
                    if (!mDummyFooterView.isLayoutRequested()) {
                        mDummyFooterView.requestLayout();
                        scrollDelta = FooterChangeAction.UPDATE;
                    } else {
                        scrollDelta = FooterChangeAction.NO_CHANGE;
                    }
                } else {
                    scrollDelta = FooterChangeAction.NO_CHANGE;
                }
            }
        } else {
            scrollDelta = FooterChangeAction.NO_CHANGE;
        }
        return scrollDelta;
    }

    private void addDummyFooter(int height) {
        ListView list = getListView();
        if (list != null) {
            // The divider added before the footer is subtracted, then the ++ below adds 1 px,
            // which matches the resize formula max(height - divider, 0) + 1.
            int ajustHeight = height - list.getDividerHeight();
            Activity activity = getActivity();
            if (activity != null) {
                mDummyFooterView = new View(activity);
                // The footer is transparent and inert, so it only pads the scroll range.
                mDummyFooterView.setEnabled(false);
                mDummyFooterView.setClickable(false);
                mDummyFooterView.setBackgroundColor(getResources().getColor(com.melnofen.android.appkit.R.color.transparent));

                if (ajustHeight < 0) {
                    ajustHeight = 0;
                }
                AbsListView.LayoutParams dummyFooterViewLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ++ajustHeight);
                mDummyFooterView.setLayoutParams(dummyFooterViewLayoutParams);

                if (getActivity() != null && list != null) {
                    list.addFooterView(mDummyFooterView);
                }
            }
        }
    }


    private void removeDummyFooter(View footerView) {
        if (footerView == mDummyFooterView) {
            mDummyFooterView = null;
        }
        mListView.removeFooterView(footerView);
    }

    /**
     * Reports only the first child's offset, not a position across the whole list.
     */
    @Override
    public int getScrollY() {
        return getScrollOffsetOfFirstChild();
    }

    @Override
    public void smoothScrollBy(int offset) {
        getListView().smoothScrollBy(offset, 500);
    }

    /**
     * The title counts as up once position 0 is no longer the first visible.
     */
    @Override
    public boolean isTitleUp() {
        return getListView() != null && getListView().getFirstVisiblePosition() > 0;
    }

    protected ListView getListView() {
        return mListView;
    }

    protected void setListAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onListItemClick((ListView) parent, view, position, id);
    }

    /**
     * subclass can override this method to get the list view from lazy inflation view stub.
     */
    protected ListView initListViewDelegate(View siblingList) {
        return null;
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    /**
     * On idle, onScrollFinished runs before the flag is cleared; its snap runnables are posted, so
     * they set the flag again after this clear.
     */
    public class SiblingOnScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                onScrollFinished(view);
                mNeedHandleScrollEvent = false;
            } else if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                mNeedHandleScrollEvent = true;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (mNeedHandleScrollEvent) {
                // Once position 0 has scrolled off, the offset is capped at the full strip
                // distance 2 * mStripHeightHalf.
                final int scrollOffset = getListView().getFirstVisiblePosition() >= 1 ? (2 * mStripHeightHalf) : getScrollOffsetOfFirstChild();
                onScrolled(scrollOffset);
            }
        }
    }

    /**
     * Posted from the layout listener, so it runs after the pending layout. It keeps the footer in
     * step with the content and, when nothing is scrolling, re-runs the snap check after a footer
     * change or a moved layout so the strip is not left half shown.
     */
    class ScrollCheckTask implements Runnable {
        /**
         * Whether the latest layout change moved the list's bounds.
         */
        private boolean layoutChanged;

        @Override
        public void run() {
            FooterChangeAction result = FooterChangeAction.NO_CHANGE;

            boolean repeatCheckRequired = false;
            // The footer is captured before the update, so REMOVE detaches the view present at
            // that moment.
            View dummyFooter = mDummyFooterView;
            result = updateDummyFooter(mListView, true);
            switch (result) {
                case ADD:
                case UPDATE:
                    repeatCheckRequired = true;
                    break;
                case REMOVE:
                    if (mDummyFooterView != null) {
                        removeDummyFooter(dummyFooter);
                        repeatCheckRequired = true;
                    }
                    break;
                default:
                    break;
            }

            logDebug(" result " + result + " --- mNeedHandleScrollEvent : " + mNeedHandleScrollEvent + " this : " + SiblingListFragment.this.hashCode());

            // Skipped while a scroll is in progress, since onScrollFinished will run when the list
            // goes idle.
            if (!mNeedHandleScrollEvent && (repeatCheckRequired || layoutChanged)) {
                onScrollFinished(mListView);
            }

            // Clearing this lets the next layout change post a fresh check.
            mScrollCheckTask = null;
        }
    }

}
