/*
 * Fragment base that builds a screen from one fixed root layout holding three view stubs: header,
 * content and bottom. onCreateView inflates that root. onViewCreated then finds the header
 * container and the stubs and calls the subclass's initView, where setHeaderView, setContentView
 * and setBottomView inflate the chosen layouts and record which parts exist. Accessibility setup
 * runs after initView. A ViewStub can be inflated only once, so each setter works a single time
 * per view.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.feature.vertical.view.VerticalContentViewGroup;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import unnamed.ViewAccessibilityDelegate;

public abstract class BaseContentFragment extends ComponentFragment {

    public ViewGroup headerContainer;
    public View headerView;
    public View contentView;
    public View bottomView;
    /**
     * The matching setters set these flags and nothing clears them. They are read through
     * hasHeader, hasContent and hasBottom.
     */
    public boolean headerSet, contentSet, bottomSet;

    public ViewStub headerViewStub;
    public ViewStub contentViewStub;
    public ViewStub bottomViewStub;

    public VerticalContentViewGroup contentRoot;

    /**
     * Inflates the bottom view with the default placement.
     */
    public void setBottomView(int resourceId) {
        setBottomView(resourceId, true);
    }

    /**
     * Inflates the bottom view. If bottomAboveHeader is false, the header container is laid out
     * above the bottom view; in that case this method must be called after setContentView.
     */
    public void setBottomView(int resourceId, boolean bottomAboveHeader) {
        // The stub is found in onViewCreated, so this method works only from there on, normally
        // inside initView.
        bottomViewStub.setLayoutResource(resourceId);
        bottomView = bottomViewStub.inflate();
        bottomSet = true;

        if (!bottomAboveHeader) {
            // The ABOVE rule needs the content set first, and this check enforces that order.
            if (!contentSet) {
                throw new IllegalStateException("for this type bottom, you should call this method after setContentView.");
            }
            // The rule is added to the container's existing params object in place, using the id
            // of the bottom layout's root view.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) headerContainer.getLayoutParams();
            p.addRule(RelativeLayout.ABOVE, bottomView.getId());
        }
    }

    @SuppressWarnings("deprecation")
    public void accessibilitySupportConfig() {
        // header view
        if (hasHeader()) {
            getHeaderView().setFocusable(true);
            getHeaderView().setFocusableInTouchMode(true);
            ViewCompat.setAccessibilityDelegate(getHeaderView(), new ViewAccessibilityDelegate(0, this));
        }

        // a clickable root consumes touch events instead of letting them reach the views behind it
        getView().setClickable(true);
    }

    public <V extends View> V findViewById(int id) {
        // Before the root view exists, or after it is gone, this logs a warning and returns null
        // instead of throwing. onViewCreated uses it to find the container and the stubs.
        if (getView() == null) {
            Logr.warn("view is not ready.");
            return null;
        }
        return getView().findViewById(id);
    }

    /**
     * The cast is unchecked, so a wrong expected type fails with ClassCastException at the call
     * site. The getters for the content and header views behave the same way.
     */
    public <B extends View> B getBottomView() {
        return (B) bottomView;
    }

    public ViewGroup getContentHeaderParentContainer() {
        return headerContainer;
    }

    public <C extends View> C getContentView() {
        return (C) contentView;
    }

    public <H extends View> H getHeaderView() {
        return (H) headerView;
    }

    public final boolean hasBottom() {
        return bottomSet;
    }

    public final boolean hasContent() {
        return contentSet;
    }

    public final boolean hasHeader() {
        return headerSet;
    }

    /**
     * Called from onViewCreated once the view stubs are found; set up the header, content and
     * bottom views here.
     *
     * @param savedInstanceState saved last state.
     */
    public abstract void initView(Bundle savedInstanceState);

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every subclass gets this fixed root, and the cast requires the layout's root to be a
        // VerticalContentViewGroup. The inflate call does not attach the view because the fragment
        // system adds the returned view itself.
        contentRoot = (VerticalContentViewGroup) inflater.inflate(R.layout.appkit_fragment_base_content_layout, container, false);
        return contentRoot;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // container
        headerContainer = (ViewGroup) findViewById(R.id.rl_content_header_container);

        // view stubs
        headerViewStub = findViewById(R.id.vs_header);
        contentViewStub = findViewById(R.id.vs_content);
        bottomViewStub = findViewById(R.id.vs_bottom);

        // initView must run after the stub lookups and before accessibility setup, which reads the
        // header that initView sets.
        initView(savedInstanceState);

        accessibilitySupportConfig();
    }

    public void setContentView(int resourceId) {
        contentViewStub.setLayoutResource(resourceId);
        contentView = contentViewStub.inflate();
        contentSet = true;
    }

    public void setHeaderView(int resourceId) {
        headerViewStub.setLayoutResource(resourceId);
        headerView = headerViewStub.inflate();
        headerSet = true;
    }

    public void setInterceptTouchEventAndNotHandle(boolean intercept) {
        // Does nothing before onCreateView has set contentRoot.
        if (contentRoot != null) {
            contentRoot.setInterceptAndNotHandle(intercept);
        }
    }
}
