/*
 * Pairs each error case with two string resource ids: the message to show and the label for its
 * button. Several cases reuse the same pair. REQUEST_ERROR matches DEFAULT, and TA_SERVER_ERROR
 * matches SERVER_ERROR. Code that must tell such cases apart has to compare the constants, not the
 * ids.
 */
package com.melnofen.android.BbKit.view.dialog;

import com.melnofen.android.BbKit.R;

public enum CommonError {
    /**
     * Most TA cases below keep this default button label and differ only in their message.
     */
    DEFAULT(R.string.default_error_messaging_text, R.string
            .default_error_button_text),
    /**
     * Shows its own message but borrows the network error button label.
     */
    LICENSE_ERROR(R.string.license_error_message_text, R.string
            .network_error_button_text),
    NETWORK_ERROR(R.string.network_error_message_text, R.string
        .network_error_button_text),
    /**
     * Shares its button label with NETWORK_ERROR but has a separate message.
     */
    TA_NETWORK_ERROR(R.string.ta_network_error_message_text, R.string
        .network_error_button_text),
    TA_SERVER_ERROR(R.string.server_error_message_text, R.string
            .server_error_button_text),
    /**
     * The save and submit variants have their own TA network messages but use the default button
     * label, not the network one.
     */
    TA_NETWORK_ERROR_SAVE(R.string.ta_network_error_message_text_save, R.string
            .default_error_button_text),
    TA_NETWORK_ERROR_SUBMIT(R.string.ta_network_error_message_text_submit, R.string
            .default_error_button_text),
    TA_NO_ATTEMPT_REMAIN(R.string.ta_error_message_no_attempt_remain, R.string
            .default_error_button_text),
    TA_ATTEMPT_ALREADY_SUBMITTED(R.string.ta_error_message_attempt_already_submitted, R.string
            .default_error_button_text),
    TA_NEW_VERSION_DRAFT_FOUND(R.string.ta_error_message_new_draft_found, R.string
            .default_error_button_text),
    TA_DRAFT_FOUND_IN_NEW_ATTEMPT(R.string.ta_error_message_new_draft_new_attempt, R.string
            .default_error_button_text),
    TA_SC_FORBIDDEN(R.string.ta_error_message_sc_forbidden, R.string
        .default_error_button_text),
    REQUEST_ERROR(R.string.default_error_messaging_text, R.string
            .default_error_button_text),
    SERVER_ERROR(R.string.server_error_message_text, R.string
            .server_error_button_text),
    LOGIN_ERROR(R.string.login_error_messaging_text, R.string
            .login_error_button_text),
    /**
     * Reuses the default button label instead of the login one used by LOGIN_ERROR.
     */
    AUTHORIZATION_ERROR(R.string.login_error_authorization,R.string
            .default_error_button_text),
    LOADING_ERROR(R.string.loading_error_messaging_text, R.string
            .loading_error_button_text),
    SCHOOL_UNAVAILABLE(R.string.server_error_school_unavailable, R.string.server_error_button_text)
    ;
    /**
     * Read directly by callers as resource ids; each constant sets both once through the
     * constructor.
     */
    public int ERROR_MESSAGE_RESOURCE_ID;
    public int BUTTON_TEXT_RESOURCE_ID;

    CommonError(int errorMsgId, int buttonTextId) {
        this.ERROR_MESSAGE_RESOURCE_ID = errorMsgId;
        this.BUTTON_TEXT_RESOURCE_ID = buttonTextId;
    }

}
