/*
 * ScrollView-based vertical scrollable fragment. initCustomView finds a content stub and a
 * placeholder view in the fixed layout, shows the placeholder with a transparent background, and
 * sizes it to the scrollable bar height when that height is not 0. Subclasses then inflate their
 * scroll content through buildScrollContentView. A height change updates the placeholder's params
 * and posts a follow-up action to the placeholder.
 */
package com.melnofen.android.feature.vertical.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.scrollable.ObservableScrollView;

import unnamed.ActionRunnable;

public abstract class VerticalScrollViewFragment<P extends BbPresenter>
        extends VerticalScrollableObservableFragment<P, ObservableScrollView> {

    public View placeHolderView;
    public ViewStub scrollContentViewStub;

    public <V extends View> V buildScrollContentView(int layoutRes) {
        // This works only after initCustomView has found the stub, and only once, since a ViewStub
        // can be inflated a single time. The cast to V is unchecked.
        scrollContentViewStub.setLayoutResource(layoutRes);
        return (V) scrollContentViewStub.inflate();
    }

    @Override
    public final int generateCustomContentLayout() {
        return R.layout.appkit_scrollable_scroll_view;
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        super.initCustomView(savedInstanceState);
        // The stub must be found before buildScrollContentView is called.
        scrollContentViewStub = (ViewStub) findViewById(R.id.vs_scroll_content);

        placeHolderView = findViewById(R.id.place_holder);
        placeHolderView.setVisibility(View.VISIBLE);
        placeHolderView.setBackgroundResource(R.color.transparent);
        if (getScrollableBarHeight() != 0) {
            placeHolderView.getLayoutParams().height = getScrollableBarHeight();
        }
    }

    @Override
    public void onHeaderPlaceHolderHeightChanged(int heightExtra) {
        super.onHeaderPlaceHolderHeightChanged(heightExtra);
        //update view height
        placeHolderView.getLayoutParams().height = heightExtra;
        // Posting runs the action on the placeholder's queue after the current work, so the new
        // height is already in the params when it runs.
        placeHolderView.post(new ActionRunnable(24, this));
    }
}
