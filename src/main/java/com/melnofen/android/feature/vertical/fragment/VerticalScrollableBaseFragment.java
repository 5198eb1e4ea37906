package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.feature.vertical.VerticalScrollableChildComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableHeaderComponent;
import com.melnofen.android.feature.vertical.VerticalScrollableParentComponent;
import com.melnofen.android.feature.vertical.view.VerticalScrollableSectionBar;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import unnamed.ActionRunnable;
import unnamed.HeaderTouchListener;
import unnamed.LayoutChangeListener2;

/**
 * VerticalScrollableBaseFragment
 * <p>
 * It handling the show and hide the header view when a fragment contains scrollable view
 * ex. recyclerview, listview, webview, scrollerview.
 * <p>
 * or it helper to dispatch the state to parent when the fragment embedded in a parent.
 * <p>
 * When you need parent to handling the scroll event you should set a EXTRA_DISPATCH_SCROLL_EVENT_TO_PARENT = true to the arguments when you set up,
 * then all scroll event will dispatch to parent, you need to notify parent with your scroll changed, status changed.
 * such as
 * call {@link VerticalViewPagerFragment#hide()} when current scroll state is not moving.
 */
public abstract class VerticalScrollableBaseFragment extends BaseContentFragment implements VerticalScrollableChildComponent, VerticalScrollableHeaderComponent {
    /**
     * if true all scroll event will dispatch to parent.
     */
    protected static final String EXTRA_DISPATCH_SCROLL_EVENT_TO_PARENT = "extra_dispatch_scroll_event_to_parent";

    /**
     * If this fragment is an child, we can force hide the header view
     */
    protected static final String EXTRA_FORCE_HIDE_HEADER_VIEW = "extra_force_hide_header_view";

    /**
     * If we decided to disable header view animation, we can put it true.
     */
    protected static final String EXTRA_DISABLE_HEADER_ANIMATION = "extra_disable_header_animation";

    /**
     * Whether this fragment is the active scrollable child.
     */
    public boolean scrollableActive;

    /**
     * Is current header view is shown
     */
    public boolean headerViewShown;

    /**
     * If true, we do not need animate this
     */
    public boolean dispatchScrollEventToParent;

    /**
     * If ture, we do not need show the header when showing this fragment alone.
     */
    public boolean forceHideHeaderView;

    /**
     * The section window for control show or hide for a view.
     */
    public VerticalScrollableSectionBar sectionBar;

    /**
     * The parent fragment.
     */
    public VerticalScrollableParentComponent parentComponent;

    public int parentHeaderHeight;

    public int ownHeaderHeight;
    public int headerTextViewId;
    public int courseTileHeaderTextViewId;
    public boolean headerAnimationEnabled;

    /**
     * Header show and hide run when animation is enabled or the header is forced hidden. Without
     * arguments both stay false, so show() and hide() do nothing unless scroll events go to the
     * parent.
     */
    public final boolean isNeedHeaderAnimator(){
        return headerAnimationEnabled||forceHideHeaderView;
    }

    /**
     * Listens to layout changes of the header view.
     */
    public LayoutChangeListener2 ownHeaderLayoutChangeListenerImpl = new LayoutChangeListener2(8, this);

    @Override
    public void attachScrollableParentComponent(VerticalScrollableParentComponent parentComponent) {
        this.parentComponent = parentComponent;
    }

    @Override
    public void attachScrollableParentComponentHeight(int parentHeaderHeight) {
        this.parentHeaderHeight = parentHeaderHeight;
    }

    @Override
    public int getScrollableBarHeight() {
        // The bar height belongs to whoever owns the header: the parent's in dispatch mode,
        // otherwise this fragment's own.
        return dispatchScrollEventToParent ? parentHeaderHeight : ownHeaderHeight;
    }

    /**
     * check the arguments.
     * then initial custom view, handle parent header view, hide and show sections.
     * Header height should be equal to toolbar height at list height.
     *
     * @param savedInstanceState The fragment saved instance
     */
    @Override
    public final void initView(Bundle savedInstanceState) {
        // initial default status
        headerViewShown = null == savedInstanceState || savedInstanceState.getBoolean("extra_is_header_view_shown");

        // The section bar is created before the arguments are read and before initCustomView, so
        // subclass setup and setHeaderView always find it non-null.
        sectionBar = new VerticalScrollableSectionBar();

        Bundle args = getArguments();
        // With no arguments all flags keep their field defaults: no dispatch to parent, no forced
        // hide, and header animation off.
        if (null != args) {
            dispatchScrollEventToParent = args.getBoolean(EXTRA_DISPATCH_SCROLL_EVENT_TO_PARENT, false);
            forceHideHeaderView = args.getBoolean(EXTRA_FORCE_HIDE_HEADER_VIEW, false);
            boolean headerAnimationDisabled = args.getBoolean(EXTRA_DISABLE_HEADER_ANIMATION,false);
            headerAnimationEnabled = !headerAnimationDisabled;
        }

        // This must follow the argument read, or the section bar would always get the default
        // false.
        sectionBar.setNeedDoAnimator(headerAnimationEnabled);

        // save window section target view
        initCustomView(savedInstanceState);
    }

    public abstract void initCustomView(Bundle savedInstanceState);

    /**
     * scrollable active state that called by parent fragment.
     *
     * @param active true is active, or false.
     */
    @Override
    public void onScrollableActive(boolean active) {
        scrollableActive = active;
        if (active) {
            // The active child stops intercepting touches and refreshes its header text. Inactive
            // children intercept touches without handling them.
            setInterceptTouchEventAndNotHandle(false);

            updateHeaderText(getHeaderText());
        }else{
            setInterceptTouchEventAndNotHandle(true);
        }
    }

    /**
     * The state of the scrollable header shown or hidden
     *
     * @param hide the state of header.
     */
    @Override
    public void onScrollableHeaderHideOrShowChanged(boolean hide) {
        // nothing todo
    }

    @Override
    public final boolean isScrollableActive() {
        return scrollableActive;
    }

    /**
     * Notify height changed to child.
     * call when parent header height changed.
     *
     * @param height The height of parent header view.
     */
    @Override
    public void onParentHeaderHeightChanged(int height) {
        // ignore the same parent header height
        if (parentHeaderHeight == height) {
            // An unchanged height returns early, so subclasses are not re-notified with the same
            // placeholder height.
            Logr.debug("height is not changed.");
            return;
        }
        parentHeaderHeight = height;

        // The placeholder covers both headers. For example, an own height of 56 plus a parent
        // height of 120 gives 176.
        onHeaderPlaceHolderHeightChanged(ownHeaderHeight + parentHeaderHeight);
    }

    /**
     * Change the header placeholder height when own custom header view height or
     * parent header view height changed.
     *
     * @param totalHeight the header placeholder height
     */
    public void onHeaderPlaceHolderHeightChanged(int totalHeight) {
    }

    /**
     * Notify the parent component scroll state when the header view shown or hidden.
     * ps: This method should be override in subclass and notify the state.
     */
    @Override
    public void show() {
        // Is other has observable and not scrollable in down direction. then call this direct
        if (dispatchScrollEventToParent) {
            // In dispatch mode the parent owns the header. With no parent attached yet, this is a
            // no-op.
            if (null != parentComponent) {
                parentComponent.show();
            }
        } else if (isNeedHeaderAnimator()) {
            // The state check keeps the section bar from re-running its animation when it is
            // already shown.
            if(!isShown()) {
                sectionBar.show();
            }
        }
    }

    /**
     * Notify parent component scroll status when the header view shown or hidden.
     * ps: This method should be override in subclass and notify the state.
     */
    @Override
    public void hide() {
        // Is other has observable and not scrollable in down direction. then call this direct
        if (dispatchScrollEventToParent) {
            if (null != parentComponent) {
                parentComponent.hide();
            }
        } else if (isNeedHeaderAnimator()) {
            if(isShown()) {
                sectionBar.hide();
            }
        }
    }

    @Override
    public boolean isShown() {
        // In dispatch mode, a missing parent reports the header as hidden.
        return dispatchScrollEventToParent ? (null!=parentComponent && parentComponent.isShown()) : sectionBar.isShown();
    }

    /**
     * check the state of header view of custom context, shown or hidden.
     *
     * @param savedInstanceState the fragment instance need to save.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // This stores the section bar's own state, even in dispatch mode. initView reads it back,
        // and treats missing saved state as shown.
        savedInstanceState.putBoolean("extra_is_header_view_shown", sectionBar.isShown());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener is only removed when a header exists. Forced-hidden fragments return before
        // it is added.
        if (hasHeader()) {
            getHeaderView().removeOnLayoutChangeListener(ownHeaderLayoutChangeListenerImpl);
            ownHeaderLayoutChangeListenerImpl = null;
        }
    }

    /**
     * Add the layout change listener for get the custom header view height.
     * When getScrollableBarHeight be called that may be do not have the accurate height.
     *
     * @param value the header view resId.
     */
    @Override
    public void setHeaderView(int value) {
        // -1 means there is no header text view, so setHeaderText skips it.
        setHeaderView(value, -1);
    }

    public void setHeaderView(int headerLayoutRes, int headerTextViewId) {
        // A forced-hidden fragment never installs a header, so the section bar keeps no target
        // view.
        if(forceHideHeaderView){
            // return this if child fragment
            return;
        }

        super.setHeaderView(headerLayoutRes);

        // assign the new window
        sectionBar.setTargetView(getHeaderView());
        // This restores the shown state read in initView.
        sectionBar.setTargetShownState(headerViewShown);

        // The id is stored before updateHeaderText below, which reads it.
        this.headerTextViewId = headerTextViewId;

        // onDestroy removes this listener again.
        getHeaderView().addOnLayoutChangeListener(ownHeaderLayoutChangeListenerImpl);

        // update text when header layout updated
        updateHeaderText(getHeaderText());

        getHeaderView().post(new ActionRunnable(25, this));

        if(hasHeader()) {
            getHeaderView().setOnTouchListener(new HeaderTouchListener(4));
        }
    }

    @Override
    public void setTitle(CharSequence value) {
        // In dispatch mode the child's title is ignored, so it never replaces the parent's toolbar
        // title.
        if(dispatchScrollEventToParent){
            return;
        }

        super.setTitle(value);
    }

    /**
     * Update the toolbar title when parent exist and but the endpoint reached the child handle it.
     * Set the parent toolbar title when the header view updated by child.
     * @param value The content that expected show in the toolbar.
     */
    @Override
    public void updateHeaderText(CharSequence value) {
        if (dispatchScrollEventToParent) {
            // Only the active child pushes its text to the parent, so off-screen pages cannot
            // overwrite it.
            if (null != parentComponent && isScrollableActive()) {
                parentComponent.updateHeaderText(value);
            }

            return ;
        }

        setHeaderText(value, headerTextViewId);

        // The same text also goes to the course tile header view, if one was set.
        setHeaderText(value, courseTileHeaderTextViewId);
    }

    public void setHeaderText(CharSequence value, int headerTextViewId) {
        if (headerTextViewId == -1) {
            Logr.debug("this fragment not have a header text view id.");
            return;
        }

        View customTextView = findViewById(headerTextViewId);

        // instanceof is also false for null, so a view that is missing or is not a TextView is
        // skipped.
        if (!(customTextView instanceof TextView)) {
            Logr.debug("this viewId is not ready, should be called after the ui is ready.");
            return ;
        }

        TextView headerTextView = (TextView) customTextView;
        headerTextView.setText(value);
    }

    /**
     *
     * @return don't implement getHeaderText method to return valid header text.
     *          pass the toolbar title resource id to {@link #setHeaderText(CharSequence, int)}
     */
    @Override
    public CharSequence getHeaderText() {
        // The default is empty. Subclasses supply the real text.
        return "";
    }

    /**
     * set the header text view id to {@link VerticalScrollableBaseFragment#courseTileHeaderTextViewId}
     *
     * @param thisHeaderTextViewId is a {@link android.widget.TextView} or its descendant
     */
    public void setCourseTileHeaderText(int thisHeaderTextViewId) {
        this.courseTileHeaderTextViewId = thisHeaderTextViewId;
    }
}
