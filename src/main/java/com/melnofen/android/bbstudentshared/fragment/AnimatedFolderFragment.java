/*
 * Base list fragment that hosts an animated folder list container inside a touch-interceptable
 * root layout. onCreateView builds the view and locates the container. The container then backs
 * the list, saves its folder contexts into the state bundle, and restores them through
 * restoreFolderContext. The arrow button, and the back key while more than one folder context
 * exists, start the hiding animation. Touches are swallowed from that moment until re-enabled, or
 * for at most two seconds. Subclasses decide item clicks through performListItemClick.
 */
package com.melnofen.android.bbstudentshared.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melnofen.android.BbKit.view.BbAnimatedFolder.BbAnimatedFolderListViewContainer;
import com.melnofen.android.bblearnshared.fragment.SiblingListFragment;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.adapter.AnimatedFolder;
import com.melnofen.android.bbstudentshared.view.BbTouchInterceptableLayout;

import java.util.ArrayList;

public abstract class AnimatedFolderFragment extends SiblingListFragment implements View.OnClickListener, AnimatedFolder, BbTouchInterceptableLayout.InterceptTouchListener {

    private static final int TAP_TO_BACK_TOGGLE_DISABLE_INTERVAL = 2000;
    /**
     * Static and non-final, so one value is shared by every instance of every subclass; it starts
     * at the 2000 ms interval.
     */
    private static int touchInterceptTimeout = TAP_TO_BACK_TOGGLE_DISABLE_INTERVAL;

    public BbAnimatedFolderListViewContainer mFolderListViewContainer;

    public BbTouchInterceptableLayout mRootContentView;

    private boolean interceptTouch = false;
    /**
     * Stamped by enableTouchEvent, not by real touches; it stays -1 until the first call.
     */
    private long lastTouchTime = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootContentView = (BbTouchInterceptableLayout) inflater.inflate(R.layout.shared_animated_folder_fragment_layout, null);
        // Routes the layout's intercept decision to onInterceptTouchEventDelegate below.
        mRootContentView.setInterceptTouchListener(this);
        initFolderListViewContainer();

        return mRootContentView;
    }

    public void restoreFolderContext(Bundle savedInstanceState) {
        // Needs mFolderListViewContainer from onCreateView. A null bundle, or one without this
        // key, leaves the container as it is.
        if (savedInstanceState != null && savedInstanceState.get("extra_folder_list_view_context") != null) {
            ArrayList contexts = savedInstanceState.getParcelableArrayList("extra_folder_list_view_context");
            mFolderListViewContainer.restoreFromContexts(contexts);
            if (isOnTheTop()) {
                // the arrow container is enabled only when no sub folder is open
                enableArrowContainer(!(contexts != null && contexts.size() > 1));
            }
        }
    }

    @Override
    public ListView initListViewDelegate(View view) {
        return mFolderListViewContainer.getRootListView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFolderListViewContainer.saveContexts(outState);
    }

    @Override
    public BbAnimatedFolderListViewContainer getContainer() {
        return mFolderListViewContainer;
    }

    @Override
    public AdapterView.OnItemClickListener getItemClickListener() {
        return this;
    }

    private void initFolderListViewContainer() {
        mFolderListViewContainer = (BbAnimatedFolderListViewContainer) mRootContentView.findViewById(R.id.folder_list_view_container);
        mFolderListViewContainer.initAnimatedFolderHeader();
    }

    private void hideFolderList() {
        // Repeated arrow or back presses during a running animation are ignored, so the
        // touch-block timestamp is not restamped either.
        if (!mFolderListViewContainer.isInAnimating()) {
            mFolderListViewContainer.prepareHidingAnimation();
            mFolderListViewContainer.startAnimation();

            enableTouchEvent(false);
        }
    }

    public void enableTouchEvent(boolean enable) {
        lastTouchTime = System.currentTimeMillis();
        // Disabling sets interceptTouch and restarts the timeout clock through lastTouchTime.
        interceptTouch = enable ? false : true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.course_outline_folder_arrow) {
            hideFolderList();
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // do not forward the click event if the subclass has handled it
        if (!performListItemClick(l, v, position)) {
            super.onListItemClick(l, v, position, id);
        }
    }

    @Override
    public boolean onBackKey() {
        boolean consumeEvent = false;
        // if inside a sub folder, just hide the folder
        if (mFolderListViewContainer.getFolderListViewContexts().size() > 1) {
            hideFolderList();
            consumeEvent = true;
        } else {
            consumeEvent = super.onBackKey();
        }

        return consumeEvent;
    }

    @Override
    public boolean onInterceptTouchEventDelegate() {
        // Example: touch is disabled at t=0 ms, so a touch at 1500 ms is intercepted. At 2100 ms
        // the flag is cleared and the touch passes, so a missing re-enable cannot block input for
        // good.
        if (System.currentTimeMillis() - lastTouchTime > touchInterceptTimeout && interceptTouch) {
            interceptTouch = false;
        }
        return interceptTouch;
    }

    /**
     * Return true when the subclass handled the click; false forwards it to SiblingListFragment's
     * own handling.
     */
    public abstract boolean performListItemClick(ListView l, View v, int position);
}
