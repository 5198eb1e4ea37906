/*
 * Defines how one HTTP request is made: doRequest takes the method, URL, body and extra headers,
 * plus a ProgressReporter for byte counts and a RequestCanceller whose flag can ask for
 * cancellation, and returns a Response whose FinishState marks it completed, canceled or failed.
 */
package com.dalrarel.classroom;

import java.util.Map;

/**
 * This encapsulates sending HTTP requests and returning answers.
 */
public interface HTTPClient {
    interface ProgressReporter {
        void setBytesToSend(long bytes);
        void setBytesToReceive(long bytes);

        void reportSent(long bytes);
        void reportReceived(long bytes);
    }

    interface RequestCanceller {
        void setCancel(boolean value);
        boolean isCancelRequested();
    }

    enum FinishState {
        COMPLETED,
        CANCELED,
        FAILED,
    }

    interface Response {
        int getResponseCode();
        String getResponseMsg();
        String getContentType();
        byte[] getContent();
        String getRequestUrl();
        FinishState getFinishState();
    }

    Response doRequest(final String method, final String restAPIURL, final byte[] body, final Map<String, String> customHeaders, final ProgressReporter progressReporter, final RequestCanceller requestCanceller);
};
