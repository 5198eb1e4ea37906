package com.melnofen.android.bblearnshared.response;

/**
 * The default REST response status, assume certain messages types are used.
 * Please overwrite me if the server use distinct response status!
 *
 */
public class ResponseStatus {

    protected String mErrorMessage;

    /**
     * Defaults to 0, the value of SC_OK, so a status from the empty constructor counts as success
     * in responseIsOk.
     */
    protected int mStatusCode;

    public ResponseStatus() {
    }

    public ResponseStatus(int statusCode, String errorMessage) {
        mStatusCode = statusCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mStatusCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorCode(int errorCode) {
        mStatusCode = errorCode;
    }
}
