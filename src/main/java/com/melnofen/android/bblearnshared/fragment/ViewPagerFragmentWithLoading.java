package com.melnofen.android.bblearnshared.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragmentWithLoading;
import com.melnofen.android.bblearnshared.view.arrow.BbArrowView;

/**
 * Layer whose content is a view pager of sibling pages. The selected page drives the layer
 * header's title and the arrows that lead to the pages on either side. Subclasses build the pager
 * and its adapter in onCreateView; the pager is the content view. T is the data the adapter's
 * pages are built from.
 */
public abstract class ViewPagerFragmentWithLoading<T> extends LayerFragmentWithLoading implements IViewPagerEventListener,
        IBackKeyListener, View.OnClickListener, LayerConductor.OnConductorStateChangeListener {

    private static final String KEY_VIEW_PAGER_ID = "view_pager_fragment_view_pager_id";

    protected BbViewPager mBbViewPager;
    protected ViewPagerBaseAdapter<T> mBaseAdapter;

    protected View mArrowContainer;
    protected BbArrowView mArrowLeft;
    protected BbArrowView mArrowRight;

    private int mViewPagerId = View.NO_ID;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayerConductor conductor = LayerConductor.getInstance();
        if (conductor != null) {
            conductor.addConductorStateChangeListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mArrowContainer = view.findViewById(R.id.shared_arrow_container);
        mArrowLeft = (BbArrowView) view.findViewById(R.id.shared_arrow_left);
        mArrowRight = (BbArrowView) view.findViewById(R.id.shared_arrow_right);
        if (mArrowLeft != null) {
            mArrowLeft.setOnClickListener(this);
        }
        if (mArrowRight != null) {
            mArrowRight.setOnClickListener(this);
        }

        final ViewPager viewPager = getViewPager();
        if (viewPager != null) {
            mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    onPageScrolledImpl(position, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    onPageSelectedImpl(position);
                }
            };
            viewPager.addOnPageChangeListener(mPageChangeListener);
        }
        updateArrowsVisibility();
    }

    @Override
    public void onDestroyView() {
        ViewPager viewPager = getViewPager();
        if (viewPager != null && mPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LayerConductor conductor = LayerConductor.getInstance();
        if (conductor != null) {
            conductor.removeConductorStateChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_VIEW_PAGER_ID, mViewPagerId);
    }

    /**
     * Each pager on screen needs its own id for its pages' state. The id is kept across
     * recreation, so the pages come back to the same pager.
     */
    protected int getViewPagerId(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getInt(KEY_VIEW_PAGER_ID, View.NO_ID) != View.NO_ID) {
            mViewPagerId = savedInstanceState.getInt(KEY_VIEW_PAGER_ID);
        } else if (mViewPagerId == View.NO_ID) {
            mViewPagerId = View.generateViewId();
        }
        return mViewPagerId;
    }

    /**
     * The pager is the content view when it is one; otherwise the pager the subclass set.
     */
    protected ViewPager getViewPager() {
        View contentView = getContentView();
        if (contentView instanceof ViewPager) {
            return (ViewPager) contentView;
        }
        return mBbViewPager;
    }

    /**
     * The page shown now, or null while it is not created.
     */
    public Fragment getCurrentFragment() {
        ViewPager viewPager = getViewPager();
        if (viewPager == null || mBaseAdapter == null) {
            return null;
        }
        return mBaseAdapter.getFragment(viewPager.getCurrentItem());
    }

    /**
     * Refreshes the pages after their data changed.
     */
    public void notifyListPagerDataChanged() {
        if (!isAdded() || getView() == null) {
            return;
        }
        notifyListPagerDataChangedImpl();
        updateArrowsVisibility();
    }

    protected abstract void notifyListPagerDataChangedImpl();

    protected boolean isCurrentFragmentTitleUp() {
        Fragment fragment = getCurrentFragment();
        return fragment instanceof SiblingFragment && ((SiblingFragment) fragment).isTitleUp();
    }

    /**
     * Called while the pages scroll. Subclasses that follow the scroll override it.
     */
    protected void onPageScrolledImpl(int position, int positionOffsetPixels) {
    }

    /**
     * The header shows the title of the selected page when that page has scrolled its title up.
     */
    protected void onPageSelectedImpl(int position) {
        BbHeaderAnimationHelper.HeaderTranslateDirection direction = isCurrentFragmentTitleUp()
                ? BbHeaderAnimationHelper.HeaderTranslateDirection.up
                : BbHeaderAnimationHelper.HeaderTranslateDirection.down;
        String title = null;
        PagerAdapter adapter = getViewPager() == null ? null : getViewPager().getAdapter();
        if (adapter != null && position < adapter.getCount() && adapter.getPageTitle(position) != null) {
            title = adapter.getPageTitle(position).toString();
        }
        animateHeaderTitle(direction, title);
        updateArrowsVisibility();
    }

    private void animateHeaderTitle(BbHeaderAnimationHelper.HeaderTranslateDirection direction, String title) {
        updateHeaderTitle(direction == BbHeaderAnimationHelper.HeaderTranslateDirection.up ? title : null, null);
        if (mLayerHeader != null) {
            mLayerHeader.animateLayerHeader(new BbHeaderAnimationHelper.HeaderAnimatorParameter(direction),
                    new BbHeaderAnimationHelper.HeaderAnimatorParameter(direction), null);
        }
    }

    // The left arrow shows when there is a page before, the right one when there is one after.
    private void updateArrowsVisibility() {
        ViewPager viewPager = getViewPager();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int count = viewPager.getAdapter().getCount();
        if (mArrowLeft != null) {
            mArrowLeft.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (mArrowRight != null) {
            mArrowRight.setVisibility(current < count - 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        ViewPager viewPager = getViewPager();
        if (viewPager == null) {
            return;
        }
        if (v == mArrowLeft && viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
        } else if (v == mArrowRight && viewPager.getAdapter() != null
                && viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }

    //*********************************************** IViewPagerEventListener ******************************************//

    @Override
    public void onLayerHeaderScrolled(Fragment fragment, float progress, BbHeaderAnimationHelper.HeaderTranslateDirection direction,
                                      String fragmentTitle) {
        if (isChildSelected(fragment)) {
            animateHeaderTitle(direction, fragmentTitle);
        }
    }

    @Override
    public boolean isChildSelected(Fragment child) {
        return child != null && child == getCurrentFragment();
    }

    @Override
    public void updateHeaderTitle(String title, String sectionType) {
        if (mLayerHeader != null) {
            mLayerHeader.updateHeaderContent(title, sectionType);
        }
    }

    /**
     * The arrows follow the selected page's header: they move up with its scroll (headerOffset)
     * and, when a transition offset is given, the flagged arrows are drawn at it.
     */
    @Override
    public void updateArrowPosition(Fragment invoker, float transitionOffset, float headerOffset, int positionFlags) {
        if (!isChildSelected(invoker) || mArrowContainer == null) {
            return;
        }
        mArrowContainer.setTranslationY(-headerOffset);
        if (transitionOffset != ARROW_INVALID_TRANSLATION_POSITION) {
            if ((positionFlags & ARROW_LEFT) != 0 && mArrowLeft != null) {
                mArrowLeft.update(transitionOffset);
            }
            if ((positionFlags & ARROW_RIGHT) != 0 && mArrowRight != null) {
                mArrowRight.update(transitionOffset);
            }
        }
    }

    @Override
    public void updateArrowUIParameter(BbArrowView.BbArrowUIParameter parameter) {
        if (mArrowLeft != null) {
            mArrowLeft.setBbArrowUIParameter(parameter);
        }
        if (mArrowRight != null) {
            mArrowRight.setBbArrowUIParameter(parameter);
        }
    }

    @Override
    public void enableArrowContainer(boolean enable) {
        if (mArrowContainer != null) {
            mArrowContainer.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    //******************************************************** Back ****************************************************//

    /**
     * The selected page gets the back key first.
     */
    @Override
    public boolean onBackKey() {
        Fragment fragment = getCurrentFragment();
        return fragment instanceof IBackKeyListener && fragment.isAdded() && ((IBackKeyListener) fragment).onBackKey();
    }

    /**
     * The header's marquee runs only while the layers are expanded and this layer is shown.
     */
    @Override
    public void onConductorStateChange(LayerConductor.ConductorState state) {
        if (mLayerHeader == null) {
            return;
        }
        if (state == LayerConductor.ConductorState.EXPANDED) {
            mLayerHeader.updateBbMarqueeTextView(!layerPaused);
        } else if (state == LayerConductor.ConductorState.FANNED) {
            mLayerHeader.updateBbMarqueeTextView(false);
        }
    }
}
