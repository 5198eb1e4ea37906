/*
 * Hosts child fragments in a CustomViewPager and acts as their scrollable parent: children forward
 * show and hide requests here, and this fragment toggles its own header and then tells every added
 * child its new role. The child at the pager's current item is marked active and the others
 * inactive, and the inactive ones also learn the header state. Header height changes reach this
 * class through the base onParentHeaderHeightChanged, which passes the summed own and parent
 * height down to each child. initCustomView must run before any dispatch, since it creates the
 * pager and adapter.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;
import com.melnofen.android.feature.vertical.adapter.VerticalViewPagerAdapter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import unnamed.VerticalPageChangeListener;

public abstract class VerticalViewPagerFragment<P extends BbPresenter, A extends VerticalViewPagerAdapter>
        extends VerticalScrollableBaseFragment implements VerticalScrollableParentComponent{
    protected CustomViewPager mViewPager;
    protected A mAdapter;
    public boolean scrollStateLocked;

    /**
     * The active child is found by identity against the adapter's child at the current pager
     * index, so exactly one added child at most gets true.
     */
    @Override
    public void dispatchScrollableState(boolean show) {
        List<VerticalScrollableChildComponent> childComponents = mAdapter.getVerticalScrollableChildComponents();
        VerticalScrollableChildComponent activeChild = mAdapter.getVerticalScrollableChildComponent(mViewPager.getCurrentItem());

        for (VerticalScrollableChildComponent child : childComponents) {
            // Children whose fragments are not yet added are skipped rather than notified.
            if (!child.isAdded()) {
                Logr.debug("child has not been added, skip.");
                continue;
            }
            if (activeChild == child) {
                child.onScrollableActive(true);
            } else {
                child.onScrollableActive(false);
                // Inactive children receive the new header state so they can adjust their own
                // scroll offset while off screen.
                child.onScrollableHeaderHideOrShowChanged(show);
            }
        }
    }

    /**
     * Notify child components that the header height changed.
     *
     * @param height header view current height.
     */
    @Override
    public void dispatchScrollableHeaderHeightChanged(int height) {
        List<VerticalScrollableChildComponent> childComponents = mAdapter.getVerticalScrollableChildComponents();

        for (VerticalScrollableChildComponent child : childComponents) {
            if (!child.isAdded()) {
                Logr.debug("child has not been added, skip.");
                continue;
            }

            // The height passed here is the sum from onHeaderPlaceHolderHeightChanged, for example
            // 56 own plus 48 parent gives 104.
            child.onParentHeaderHeightChanged(height);
        }
    }

    /**
     *
     * @param enable true to allow paging the view pager.
     */
    @Override
    public void canPaginateViewpager(boolean enable) {
        mViewPager.setPagingEnabled(enable);
    }

    /**
     * {@link VerticalScrollableParentComponent#show()}
     *
     * Shows the header and notifies the child components.
     */
    @Override
    public void show() {
        // Acts only when animation or forced hiding applies, the state is not locked, and the
        // header is currently hidden.
        if (isNeedHeaderAnimator() && !scrollStateLocked && !isShown()) {
            super.show();

            dispatchScrollableState(true);
        }
    }

    /**
     * {@link VerticalScrollableParentComponent#hide()}
     *
     * Hides the header and notifies the child components.
     */
    @Override
    public void hide() {
        // Mirrors show: the header must be shown for hide to do anything, and children are then
        // told false.
        if (isNeedHeaderAnimator() && !scrollStateLocked) {
            if (isShown()) {
                super.hide();

                dispatchScrollableState(false);
            }
        }
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        setContentView(R.layout.appkit_scrollable_view_pager);

        // The cast relies on the layout's root being a CustomViewPager.
        mViewPager = (CustomViewPager) getContentView();
        mViewPager.addOnPageChangeListener(new VerticalPageChangeListener(this));

        mAdapter = createViewPagerAdapter();
        mViewPager.setAdapter(mAdapter);

        // Keeps four pages retained on each side of the current one, so those children stay added
        // and get dispatches.
        mViewPager.setOffscreenPageLimit(4);

        mAdapter.setDataSetObserver(new AdapterDataObserver(this));
    }

    public abstract A createViewPagerAdapter();

    @Override
    public void onHeaderPlaceHolderHeightChanged(int totalHeight) {
        super.onHeaderPlaceHolderHeightChanged(totalHeight);

        dispatchScrollableHeaderHeightChanged(totalHeight);
    }

    public void pageToNext(){
        // With an adapter, paging goes through its carousel helper; otherwise the index simply
        // moves by one.
        if(mAdapter!=null) {
            mAdapter.getCarouselAdapterHelper().pageToNext(mViewPager);
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    }

    public void pageToPrev(){
        if(mAdapter!=null) {
            mAdapter.getCarouselAdapterHelper().pageToPre(mViewPager);
        } else {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
        }
    }

    public void pageToSelected(int position){
        mViewPager.setCurrentItem(position);
    }

}
