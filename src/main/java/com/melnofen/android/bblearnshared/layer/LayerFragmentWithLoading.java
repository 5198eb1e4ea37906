/*
 * Adds a bottom loading bar, a bottom error bar with shadow and a full failed page to a layer
 * fragment, all looked up by id in initialize. fetchData clears any shown error, then shows the
 * loading bar unless silent, while the error calls record a status that picks the error style and
 * message. Loading starts through two flags: onLayerAdded sets mHasBeenAdded, then each onResume
 * fetches, and a later onLayerAdded while resumed fetches at once. Showing or hiding each bar
 * moves the content's bottom margin to match its height.
 */
package com.melnofen.android.bblearnshared.layer;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bbkit.view.BbBottomSlidingLoadingView;
import com.melnofen.android.bbkit.view.BbLoadingFailedPage;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.mvp.view.LoadingView;
import com.melnofen.android.bblearnshared.request.LoadingWithError;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bblearnshared.util.LoadingWithErrorHelper;
import com.melnofen.android.bblearnshared.util.PerformanceHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public abstract class LayerFragmentWithLoading extends LayerFragment implements LoadingWithError, LoadingView {
    protected BbBottomSlidingLoadingView mLoadingView;
    protected BbBottomSlidingErrorView mBottomError;
    protected View mBottomErrorShadow;
    protected BbLoadingFailedPage mFailedPage;

    protected boolean mIsSilence = false;

    protected ResponseStatusEnum mResponseStatus;

    protected boolean mHasBeenAdded = false;
    protected boolean mIsResumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate on a new instance, when mIsResumed is still false, so no
        // fetch happens here; it only sets mHasBeenAdded, and the first onResume starts loading.
        onLayerAdded();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Done before super.onViewCreated so the views and the SC_OK status exist when
        // onContainerViewCreated and subclass code run inside it.
        initialize(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // True from onCreate on, so every resume, including a return from the background, fetches
        // again.
        if (mHasBeenAdded) {
            fetchData();
        }
        // This is set after the fetch and cleared in onPause, so onLayerAdded calls fetch at once
        // only while resumed.
        mIsResumed = true;
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so an onLayerAdded arriving while paused defers its fetch
        // to the next onResume.
        mIsResumed = false;
        super.onPause();
    }

    @Override
    public void setSilence(boolean silent) {
        mIsSilence = silent;
    }

    public void initialize(View view) {
        // A new view starts with no error status, so showBottomError before any error picks the
        // default LOADING_ERROR style.
        mResponseStatus = ResponseStatusEnum.SC_OK;
        mLoadingView = (BbBottomSlidingLoadingView) view.findViewById(R.id.loading_view);
        mBottomError = (BbBottomSlidingErrorView) view.findViewById(R.id.bottom_error);
        mFailedPage = (BbLoadingFailedPage) view.findViewById(R.id.failed_page);
        mBottomErrorShadow = view.findViewById(R.id.bottom_error_shadow);
        LoadingWithErrorHelper.initialize(this);
    }

    @Override
    public void fetchData() {
        // Each view may be absent from the layout, in which case findViewById left the field null
        // and that step is skipped.
        if (mFailedPage != null && mFailedPage.isShow()) {
            mFailedPage.slideOut();
        }

        if (mBottomError != null && mBottomError.isShow()) {
            mBottomError.slideOut();
            // The margin drops to 0 with the error bar; showLoadingView raises it again unless
            // silent.
            setContentMarginBottom(0);
        }

        // In silent mode a reload runs with no loading bar and the bottom margin stays 0.
        if (!mIsSilence) {
            showLoadingView();
        }
    }


    @Override
    public void onResponseError(int errorCode, String helpContent) {
        // Kept for showBottomError and getFailedPageMessage, which pick the style and text from
        // it.
        mResponseStatus = ResponseStatusEnum.typeOfValue(errorCode);

        if (mResponseStatus == ResponseStatusEnum.SC_UNKNOWN_ERROR) {
            Logr.error("Unknown errorCode = " + errorCode);
        }

        if (mLoadingView != null) {
            // Unlike hideLoadingView, this leaves the content margin and the performance log
            // untouched.
            mLoadingView.slideOut(false);
        }
    }

    @Override
    public void onLoadingFinish(boolean hasData) {
        if (!hasData) {
            // Only the no-data case shows an error; with data this method does nothing.
            LoadingWithErrorHelper.showResponseError(this);
        }
    }

    @Override
    public void showBottomError() {
        if (isAdded() && mBottomError != null) {
            // Example: an errorCode that maps to SC_NETWORK_ERROR gives NETWORK_ERROR;
            // SC_NEED_AUTHORIZATION keeps whatever style the bar already had.
            switch (mResponseStatus) {
                case SC_INVALID_JSON:
                case SC_REQUEST_ERROR:
                case SC_SERVER_ERROR:
                    mBottomError.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.SERVER_ERROR);
                    break;
                case SC_NETWORK_ERROR:
                    mBottomError.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.NETWORK_ERROR);
                    break;
                case SC_NEED_AUTHORIZATION:
                    break;
                default:
                    mBottomError.setErrorStyle(BbBottomSlidingErrorView.ErrorStyle.LOADING_ERROR);
                    break;
            }

            mBottomError.slideIn();
            // The content is lifted by the error bar's current height so the bar does not cover
            // it.
            setContentMarginBottom(mBottomError.getHeight());
        }
    }

    @Override
    public void showFailedPage() {
        if (mFailedPage != null && isAdded()) {

            mFailedPage.setErrorMessage(getFailedPageMessage());
            mFailedPage.slideIn();
        }
    }

    public String getFailedPageMessage() {
        return LoadingWithErrorHelper.getFailedPageMessage(getActivity(), mResponseStatus);
    }

    @Override
    public void showLoadingView() {
        if (mLoadingView != null) {
            // log performance object
            PerformanceHelper.log(getPerformanceTag(true));

            mLoadingView.slideIn();
            // The margin equals the loading_view_height dimension so content stays above the bar.
            setContentMarginBottom(getResources().getDimensionPixelSize(com.melnofen.android.bbkit.R.dimen.loading_view_height));
        }
    }

    @Override
    public void hideLoadingView(boolean paddingBottom) {
        // justHide is false for callers of the LoadingView interface.
        hideLoadingView(paddingBottom, false);
    }

    public void hideLoadingView(boolean paddingBottom, boolean justHide) {
        if (mLoadingView != null) {
            mLoadingView.slideOut(paddingBottom, justHide);
            setContentMarginBottom(0);

            // log performance object
            PerformanceHelper.log(getPerformanceTag(false));
        }
    }

    @Override
    public boolean needErrorShadow() {
        return true;
    }

    public void setContentMarginBottom(int height) {
        LoadingWithErrorHelper.setContentMarginBottom(getContentView(), height);
    }

    @Override
    public BbBottomSlidingErrorView getBottomErrorView() {
        return mBottomError;
    }


    @Override
    public BbBottomSlidingLoadingView getLoadingView() {
        return mLoadingView;
    }

    @Override
    public BbLoadingFailedPage getFailedPage() {
        return mFailedPage;
    }

    @Override
    public View getErrorShadow() {
        return mBottomErrorShadow;
    }

    public enum LayerLoadEvent {
        STARTED_NO_CACHE,
        STARTED_WITH_CACHE,
        FINISHED_FULL_REFRESH,
        ERROR
    }

    public interface LayerLoadEventListener {
        void onLayerLoadEvent(LayerLoadEvent event);
    }

    protected LayerLoadEventListener mLoadEventListener;

    /**
     * Holds one listener; each call replaces the one before.
     */
    public void setLoadEventListener(LayerLoadEventListener listener) {
        mLoadEventListener = listener;
    }

    @Override
    public void onLayerAdded() {
        // Fetch right away only if already resumed; otherwise onResume() starts loading.
        if (mIsResumed) {
            fetchData();
        }
        // Set after the check, so the first call from onCreate never fetches by itself.
        mHasBeenAdded = true;
    }
}
