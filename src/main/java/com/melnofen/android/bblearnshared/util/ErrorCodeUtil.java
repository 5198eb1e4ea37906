/*
 * Maps a numeric response status to a user-facing error category by first resolving it through
 * ResponseStatusEnum.typeOfValue. Invalid JSON, server and request errors all become SERVER_ERROR.
 * Any status not listed in the switch keeps DEFAULT.
 */
package com.melnofen.android.bblearnshared.util;

import com.melnofen.android.BbKit.view.dialog.CommonError;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;

public class ErrorCodeUtil {

    public static CommonError errorCodeConvert(int code) {
        CommonError err = CommonError.DEFAULT;
        ResponseStatusEnum response = ResponseStatusEnum.typeOfValue(code);
        switch (response) {
            case SC_NETWORK_ERROR:
                err = CommonError.NETWORK_ERROR;
                break;
            case SC_INVALID_JSON:
            case SC_SERVER_ERROR:
            case SC_REQUEST_ERROR:
                err = CommonError.SERVER_ERROR;
                break;
            case SC_SCHOOL_UNAVAILABLE:
                err = CommonError.SCHOOL_UNAVAILABLE;
                break;
            case SC_NEED_AUTHORIZATION:
                err = CommonError.AUTHORIZATION_ERROR;
                break;
            default:
                break;
        }
        return err;
    }
}
