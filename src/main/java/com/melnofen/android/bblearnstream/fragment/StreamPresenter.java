/*
 * Sits between a stream screen and StreamDataProvider: the screen's requests are forwarded to the
 * provider, and the presenter also serves as the provider's StreamResponsesCallback, relaying each
 * result back to the viewer. Cached and refreshed stream loads pass this presenter as the
 * callback. Their data therefore comes back through getStreamResponse and reaches the viewer's
 * parseResponse. Apart from the enum conversion in markItemDismissed, every method forwards its
 * arguments unchanged.
 */
package com.melnofen.android.bblearnstream.fragment;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bblearnstream.StreamDataProvider;
import com.melnofen.android.bblearnstream.bean.BbStreamResponseData;
import com.melnofen.android.bblearnstream.constants.StreamEventType;
import com.melnofen.android.bblearnstream.util.StreamResponsesCallback;

public class StreamPresenter extends BbPresenter<StreamPresenter.StreamViewer, StreamDataProvider> implements StreamResponsesCallback {

    /**
     * Holds the same provider instance given to the superclass constructor; every outgoing request
     * below goes through this field.
     */
    public final StreamDataProvider streamDataProvider;

    /**
     * Viewer contract the presenter calls into. Each method here has a same-named callback on the
     * presenter, except parseResponse, which getStreamResponse feeds.
     */
    public interface StreamViewer extends AbstractViewer {
        void parseResponse(@NonNull BbStreamResponseData bbStreamResponseData);

        void onStreamLoaded();

        void shouldShowDashboard(boolean show);

        void onRefreshResponseHandled();

        void displayFTUEDialog();

        void showSkeletonLoader();

        void handleErrorResponse(int requestType, CommonException e, boolean bannerReappears);
    }

    public StreamPresenter(StreamViewer viewer, StreamDataProvider dataProvider) {
        super(viewer, dataProvider);
        streamDataProvider = dataProvider;
    }

    @Override
    public void onStreamLoaded() {
        mViewer.onStreamLoaded();
    }

    @Override
    public void onRefreshResponseHandled() {
        mViewer.onRefreshResponseHandled();
    }

    public void onInitService() {streamDataProvider.onInitService();}
    public void destroyService() {
        streamDataProvider.onDestroyService();
    }

    public void getCachedStreamSections() {
        // Passing this makes the presenter the receiver of the provider's responses for this load.
        streamDataProvider.getCachedStreams(this);
    }

    public void refreshStreamSections() {
        streamDataProvider.refreshStreams(this);
    }

    public void markItemDismissed(String id, StreamEventType streamEventType, String dateString, String type) {
        // The event type is sent as its ordinal, so reordering StreamEventType constants changes
        // the value the provider receives. A null event type throws NullPointerException.
        streamDataProvider.markItemDismissed(id, streamEventType.ordinal(), dateString, type);
    }

    @Override
    public void shouldShowDashboard(boolean shouldShowDashboard) {
        mViewer.shouldShowDashboard(shouldShowDashboard);
    }

    public void getDashboardVisibilityStatus() {
        streamDataProvider.getDashboardVisibilityStatus();
    }

    @Override
    public void getStreamResponse(@NonNull BbStreamResponseData bbStreamResponseData) {
        mViewer.parseResponse(bbStreamResponseData);
    }

    public void updateLearningModuleOpenedState(String currentCourseId, String itemId, int itemType, boolean isOpened) {
        streamDataProvider.updateLearningModuleOpenedState(currentCourseId, itemId, itemType, isOpened);
    }

    public void notifyReviewPromptCompleted(boolean forceTrigger) {
        streamDataProvider.notifyReviewPromptCompleted(forceTrigger);
    }

    public void fetchFtueStatus() {
        streamDataProvider.fetchFtueStatus();
    }

    @Override
    public void displayFTUEDialog() {
        mViewer.displayFTUEDialog();
    }

    public void setFtueStatus() {
        streamDataProvider.setFtueStatus();
    }
    @Override
    public void showSkeletonLoader() {
        mViewer.showSkeletonLoader();
    }

    @Override
    public void handleErrorResponse(int requestType, CommonException e, boolean bannerReappears) {
        mViewer.handleErrorResponse(requestType, e, bannerReappears);
    }
}
