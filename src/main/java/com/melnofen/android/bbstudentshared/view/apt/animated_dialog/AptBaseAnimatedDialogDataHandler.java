package com.melnofen.android.bbstudentshared.view.apt.animated_dialog;

/**
 * Loads the data an animated dialog shows. It keeps the data of the current request in
 * mModalData; a subclass registers its service handlers when initialized and removes them in
 * onDestroy, which its controller's destroy calls.
 */
public abstract class AptBaseAnimatedDialogDataHandler {

    protected ModalDataBase mModalData;

    protected void onDestroy() {
        mModalData = null;
    }

    /**
     * The data of one request; the response data is set on it once it arrives.
     */
    public static class ModalDataBase {

        private Object responseData;

        public Object getResponseData() {
            return responseData;
        }

        public void setResponseData(Object responseData) {
            this.responseData = responseData;
        }
    }
}
