package com.melnofen.android.bblearnstream;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.bblearnstream.util.StreamResponsesCallback;

/**
 * The stream data provider provides access to stream related data to the stream components.
 */
public abstract class StreamDataProvider extends BaseDataProviderImpl {

    /**
     * Get cached streams asynchronously.
     *
     * @param callback The callback of requesting streams.
     */
    public abstract void getCachedStreams(final StreamResponsesCallback callback);


    /**
     * Set the dismissed state of the given item.
     *
     * @param courseId   The course id of the stream item.
     * @param contentType The type of the stream item.
     * @param contentId  The content id of the stream item.
     * @param name The name of the in-module dismissal callback
     */
    public abstract void markItemDismissed(final String courseId, final int contentType,
                                           final String contentId,
                                           final String name);

    /**
     * Get dashboard visibility status.
     */
    public abstract void getDashboardVisibilityStatus();

    /**
     * Refresh streams asynchronously.
     *
     * @param callback The callback of requesting streams.
     */
    public abstract void refreshStreams(final StreamResponsesCallback callback);

    /**
     * Takes no callback, so the fetched status is not handed back through this call.
     */
    public abstract void fetchFtueStatus();

    /**
     * Notify review prompt is completed.
     */
    public abstract void notifyReviewPromptCompleted(final boolean feedbackProvided);

    /**
     * Takes no argument, so the caller cannot choose the value that gets recorded.
     */
    public abstract void setFtueStatus();

    /**
     * Setup counterpart of onDestroyService. Anything an implementation starts here should be
     * released there.
     */
    public abstract void onInitService();

    /**
     * Called for teardown. Streams requested after this point have no guarantee of a running
     * service.
     */
    public abstract void onDestroyService();

    /**
     * updates the local in-memory state and cache knowledge of the learning module stream item.
     * @param courseId The course id of the stream item.
     * @param contentId  The content id of the stream item.
     * @param contentType The type of the stream item.
     * @param hasOpened whether the item has opened.
     */
    public abstract void updateLearningModuleOpenedState(final String courseId, final String contentId,
                                           final int contentType,
                                           final boolean hasOpened);
}
