/*
 * Callbacks through which stream loading reports its data, loader and dialog display, load and
 * refresh completion, errors with a response type and an empty-view flag, and dashboard
 * visibility.
 */
package com.melnofen.android.bblearnstream.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bblearnstream.bean.BbStreamResponseData;

public interface StreamResponsesCallback
{
    void getStreamResponse(BbStreamResponseData streamResponseData);
    void showSkeletonLoader();
    void onStreamLoaded();
    void displayFTUEDialog();
    void onRefreshResponseHandled();
    void handleErrorResponse(int responseType, CommonException exception, boolean needShowEmptyView);
    void shouldShowDashboard(boolean showDashboard);
}
