package com.melnofen.android.bblearnshared.layer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbkit.view.BbMenuOptionNavigationPhone;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.event.IBackKeyListener;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.view.BbLayerHeader;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.Collection;

/**
 * Base fragment for layers. The modal flag, pause state and container id are stored in the saved
 * state bundle, so they come back when the fragment is recreated.
 */
public abstract class LayerFragment extends ComponentFragment implements Layer, CallbackCancelable, IBackKeyListener {

    public static final String EXTRA_IS_MODAL = "EXTRA_IS_MODAL";
    private static final String KEY_IS_LAYER_PAUSED = "IS_LAYER_PAUSED";
    private static final String KEY_IS_MODAL_FRAGMENT = "IS_MODAL_FRAGMENT";
    private static final String KEY_CONTAINER_ID = "CONTAINER_ID";
    // The request code this layer was added with, and the result it hands back.
    private static final String KEY_LAYER_REQUEST_CODE = "LAYER_REQUEST_CODE";
    private static final String KEY_LAYER_RESULT_STATUS = "LAYER_RESULT_STATUS";
    private static final String KEY_LAYER_RESULT_DATA = "LAYER_RESULT_DATA";
    protected int mContainerId;
    public boolean layerPaused = true;
    protected View mAnimatedHeaderView;
    protected BbLayerHeader mLayerHeader;

    protected boolean mIsModalFragment = false;

    @Override
    public String getLayerTag() {
        // The tag is the class name, so two instances of one class share a tag. getCanonicalName
        // returns null for anonymous and local classes.
        return this.getClass().getCanonicalName();
    }

    @Override
    public View getContainerView() {
        if (getView() != null) {
            // This is null before the view is created and after it is destroyed.
            return (ViewGroup) getView().getParent();
        }

        return null;
    }

    @Override
    public Collection<Animator> getEnterAnimation(View targetView) {
        return null;
    }

    @Override
    public int getSupportedOrientationMode() {
        return BbLearnApplication.getInstance().getDefaultScreenOrientation();
    }

    @Override
    public boolean shouldAnimateEnabled() {
        return true;
    }

    @Override
    public boolean isTopBounceAnimationEnabled() {
        return true;
    }

    @Override
    public LayerFragment getFragment() {
        return this;
    }

    @Override
    public boolean isBaseLayer() {
        return false;
    }

    @Override
    public boolean isModalLayer() {
        return mIsModalFragment;
    }

    @Override
    public final void finish() {
        // The base isOnTheTop returns false, so the log is written unless a subclass overrides
        // isOnTheTop. The layer is dismissed only when it is the conductor's top layer.
        if (!isOnTheTop()) {
            Logr.error("We only support finish layer from TOP !!!");
        }
        LayerConductor conductor = LayerConductor.getInstance();
        if (conductor != null && conductor.getTopLayer() == this) {
            conductor.dismissTopLayer();
        }
    }

    /**
     * Finishes this layer and hands the result status and data to the layer that added it for a
     * result; they reach it through onFragmentResultDelegate.
     */
    public void finishWithResult(int resultStatus, Bundle resultData) {
        addLayerResult(resultStatus, resultData);
        finish();
    }

    /**
     * Sets the result this layer hands back when it is dismissed, replacing an earlier one. It is
     * kept apart from a result this layer receives, which comes under the LayerDataKey keys.
     */
    public void addLayerResult(int resultStatus, Bundle resultData) {
        Bundle arguments = getOrCreateArguments();
        arguments.putInt(KEY_LAYER_RESULT_STATUS, resultStatus);
        arguments.putBundle(KEY_LAYER_RESULT_DATA, resultData);
    }

    /**
     * Drops the result set so far, so the layer hands back nothing.
     */
    public void clearLayerResult() {
        if (getArguments() != null) {
            getArguments().remove(KEY_LAYER_RESULT_STATUS);
            getArguments().remove(KEY_LAYER_RESULT_DATA);
        }
    }

    /**
     * The request code this layer was added with for a result, or -1.
     */
    public int getRequestCode() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getInt(KEY_LAYER_REQUEST_CODE, -1) : -1;
    }

    void setRequestCode(int requestCode) {
        getOrCreateArguments().putInt(KEY_LAYER_REQUEST_CODE, requestCode);
    }

    /**
     * True when this layer was added for a result and has set one.
     */
    boolean hasLayerResult() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.containsKey(KEY_LAYER_REQUEST_CODE)
                && arguments.containsKey(KEY_LAYER_RESULT_STATUS);
    }

    int getLayerResultStatus() {
        return getArguments().getInt(KEY_LAYER_RESULT_STATUS);
    }

    Bundle getLayerResultData() {
        return getArguments().getBundle(KEY_LAYER_RESULT_DATA);
    }

    private Bundle getOrCreateArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        return arguments;
    }

    /**
     * Slides the layer down from where it is to below the hosting view. Null while the layer has
     * no container view.
     */
    @Override
    public ObjectAnimator getSlideLayerDownOutAnimation() {
        View containerView = getContainerView();
        if (containerView == null) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerView, "y", containerView.getY(),
                LayerConductorPhone.HOSTING_VIEW_HEIGHT);
        animator.setDuration(300);
        animator.setInterpolator(new AccelerateInterpolator());
        return animator;
    }

    @Override
    public void setContainerId(int id) {
        mContainerId = id;
    }

    @Override
    public int getContainerId() {
        return mContainerId;
    }

    /**
     * Method that gets called when container view for this layer is created.
     */
    protected void onContainerViewCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onLayerAdded() {
        // No-op. Subclasses can override
    }

    @Override
    public void onLayerRemoved() {
        // No-op. Subclasses can override
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mIsModalFragment = getArguments().getBoolean(EXTRA_IS_MODAL);
        }

        // This runs after the arguments are read, so on recreation the saved modal flag replaces
        // EXTRA_IS_MODAL.
        if (savedInstanceState != null) {
            mIsModalFragment = savedInstanceState.getBoolean(KEY_IS_MODAL_FRAGMENT);
            layerPaused = savedInstanceState.getBoolean(KEY_IS_LAYER_PAUSED);
            setContainerId(savedInstanceState.getInt(KEY_CONTAINER_ID));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_LAYER_PAUSED, layerPaused);
        outState.putBoolean(KEY_IS_MODAL_FRAGMENT, mIsModalFragment);
        outState.putInt(KEY_CONTAINER_ID, getContainerId());
    }

    @Override
    public final void onLayerResume() {
        // layerPaused starts as true, so the first resume on an added fragment always sends the
        // hint. Repeated resumes and calls while not added do nothing.
        if (layerPaused && isAdded()) {
            layerPaused = false;
            setUserVisibleHint(true);
        }
    }

    @Override
    public final void onLayerPause() {
        // This mirrors onLayerResume: the hint is sent only when the state actually changes.
        if (!layerPaused && isAdded()) {
            layerPaused = true;
            setUserVisibleHint(false);
        }
    }

    @Override
    public final void onFragmentVisible() {
        onFragmentVisibleDelegate();
        // Deliver a pending result passed through the arguments.
        if (getArguments() != null && getArguments().containsKey(LayerDataKey.KEY_RESPONSE_CODE.name()) && getArguments().containsKey(LayerDataKey.KEY_RESULT_STATUS.name())) {
            // Both the code and status keys must be present. The result data bundle is optional.
            onFragmentResult();
        }
        if (mLayerHeader != null) {
            mLayerHeader.updateBbMarqueeTextView(true);
        }
    }

    /**
     * This method is called when the fragment a user interactive fragment become visible to users.
     * <p/>
     * If Fragment need to do extra things other than update the {@link BbLayerHeader}, this method should be override.
     */
    protected void onFragmentVisibleDelegate() {
        //NO-OP, subclass can override
    }

    @Override
    public final void onFragmentInvisible() {
        onFragmentInvisibleDelegate();
        if (mLayerHeader != null) {
            mLayerHeader.updateBbMarqueeTextView(false);
        }
    }

    /**
     * This method is called when the fragment a user interactive fragment become invisible to users.
     * If Fragment need to do extra things other than update the {@link BbLayerHeader}, this method should be override.
     */
    protected void onFragmentInvisibleDelegate() {
        //NO-OP, subclass can override
    }

    /**
     * Reads the result values from {@code getArguments()}: {@code KEY_RESPONSE_CODE}, {@code KEY_RESULT_DATA}, {@code KEY_RESULT_STATUS}.
     * The values are removed from the arguments and then {@code onFragmentResultDelegate} is called with them.
     */
    public final void onFragmentResult() {
        if (getArguments() == null) {
            Logr.debug("Arguments is null and we can't fetch data, ignore onFragmentResult callback");
            return;
        }
        // getInt returns 0 for a missing key when this is called directly.
        int requestCode = getArguments().getInt(LayerDataKey.KEY_RESPONSE_CODE.name());
        int responseStatus = getArguments().getInt(LayerDataKey.KEY_RESULT_STATUS.name());
        Bundle extraDatas = getArguments().getBundle(LayerDataKey.KEY_RESULT_DATA.name());
        // The keys are removed before the delegate runs, so a result is delivered once. Later
        // visibility changes do not deliver it again.
        getArguments().remove(LayerDataKey.KEY_RESPONSE_CODE.name());
        getArguments().remove(LayerDataKey.KEY_RESULT_DATA.name());
        getArguments().remove(LayerDataKey.KEY_RESULT_STATUS.name());
        onFragmentResultDelegate(requestCode, responseStatus, extraDatas);
    }

    /**
     * This method is the delegate of {@code onFragmentResult}
     */
    protected void onFragmentResultDelegate(int requestCode, int resultStatus, Bundle extraDatas) {
        //NO-OP, subclass can override
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This hook runs before mLayerHeader is looked up for this view.
        onContainerViewCreated(savedInstanceState);

        // If layer needs to handle the header, to initialize it inside.
        // Please use the new view - BbLayerHeader if possible
        mLayerHeader = (BbLayerHeader) view.findViewById(R.id.layer_header_content);
        // Hide the old header if we have
        View oldHeader = view.findViewById(R.id.layer_header_layout);
        if (oldHeader != null) {
            oldHeader.setVisibility(View.GONE);
        }
        // The cast fails if the parent's layout params are not MarginLayoutParams. In that case
        // the error is logged and the margin stays unchanged.
        try {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = 0;

            view.requestLayout();
        } catch (Exception e) {
            Logr.error("LayerFragment", "Exception caught", e);
        }

    }

    @Override
    public void populateHeaderView(View headerView) {
        LinearLayout headerOptions = (LinearLayout) headerView.findViewById(R.id.layer_header_options);
        // Options are cleared first, so repopulating, as updateIsModalFragment does, does not
        // duplicate them. The header view must contain layer_header_options.
        headerOptions.removeAllViews();

        /**
         * Using {@link #mIsModalFragment} to distinguish whether need to show the header navigation.
         * This means users are on modal page and remove the navigation button.
         */
        BbMenuOptionNavigationPhone headerNavigation = (BbMenuOptionNavigationPhone) headerView.findViewById(R.id.layer_header_navigation);
        if (headerNavigation != null) {
            headerNavigation.setVisibility(mIsModalFragment ? View.GONE : View.VISIBLE);
        }
    }

    public boolean isCommitAllowStateLoss() {
        return false;
    }

    public void updateIsModalFragment(boolean isModalFragment) {
        // The header is rebuilt only when the flag actually changes.
        if (mIsModalFragment != isModalFragment) {
            mIsModalFragment = isModalFragment;

            // Rebuild the header if we have
            if (getContainerView() != null) {
                View headerRoot = getContainerView().findViewById(R.id.layer_header_layout);

                if (headerRoot != null) {
                    populateHeaderView(headerRoot);
                }
            }
        }
    }

    @Override
    public boolean isOnTheTop() {
        return false;
    }

    @Override
    public boolean shouldCancelCallbacks() {
        // Callbacks are dropped once the fragment is no longer attached to an activity.
        return !isAdded() || isDetached();
    }

    @Override
    public boolean onBackKey() {
        // Pops child fragments first; false leaves the back key to the conductor, which then
        // dismisses this layer.
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.getBackStackEntryCount() > 0) {
            return childFragmentManager.popBackStackImmediate();
        }
        return false;
    }


    public enum LayerDataKey {
        KEY_RESPONSE_CODE,
        KEY_RESULT_STATUS,
        KEY_RESULT_DATA
    }

}
