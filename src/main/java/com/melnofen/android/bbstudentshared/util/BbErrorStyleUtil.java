package com.melnofen.android.bbstudentshared.util;

import com.melnofen.android.bbkit.view.BbBottomSlidingErrorView;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;

/**
 * Picks the bottom error bar's style for a response status, as the layers do: server-side
 * failures, network failures, authorization, an unavailable school, and a loading error for the
 * rest.
 */
public class BbErrorStyleUtil {

    public static BbBottomSlidingErrorView.ErrorStyle getErrorStyle(ResponseStatusEnum status) {
        if (status == null) {
            return BbBottomSlidingErrorView.ErrorStyle.LOADING_ERROR;
        }
        switch (status) {
            case SC_INVALID_JSON:
            case SC_REQUEST_ERROR:
            case SC_SERVER_ERROR:
                return BbBottomSlidingErrorView.ErrorStyle.SERVER_ERROR;
            case SC_NETWORK_ERROR:
                return BbBottomSlidingErrorView.ErrorStyle.NETWORK_ERROR;
            case SC_NEED_AUTHORIZATION:
                return BbBottomSlidingErrorView.ErrorStyle.AUTHORIZATION_ERROR;
            case SC_SCHOOL_UNAVAILABLE:
                return BbBottomSlidingErrorView.ErrorStyle.SCHOOL_UNAVAILABLE;
            default:
                return BbBottomSlidingErrorView.ErrorStyle.LOADING_ERROR;
        }
    }
}
