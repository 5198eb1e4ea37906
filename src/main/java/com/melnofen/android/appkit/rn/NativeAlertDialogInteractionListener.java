package com.melnofen.android.appkit.rn;

public interface NativeAlertDialogInteractionListener {
    /**
     * Show an alert dialog
     * @param title Alert dialog title
     * @param message Alert dialog message
     * @param primary Alert dialog primary button title
     * @param secondary Alert dialog secondary button title
     */
    void alert(String title, String message, String primary, String secondary,
            Callback callback);

    /**
     * Returns an alert id to pass to one of the two dismiss methods below.
     */
    String showAnimatedAlert(String title, String message);

    void dismissAnimatedAlertWithSuccess(String alertId, String title, String message, String doneText, String timeInterval, Callback callback);

    void dismissAnimatedAlertWithFail(String alertId, String title, String message, String doneText, String timeInterval, Callback callback);
    
    interface Callback {
        /**
         * index is one of the Constants.AlertDialog values: 0 primary, 1 secondary, -1 cancel.
         */
        void onButtonClick(int index);
    }
}
