/*
 * Names the integer status codes a response can carry and maps a raw code back to its constant.
 */
package com.melnofen.android.bblearnshared.response;

public enum ResponseStatusEnum {

    SC_OK(0),
    SC_DATASTORE_ERROR(1),
    SC_NETWORK_ERROR(2),
    SC_NEED_AUTHORIZATION(3),
    SC_REQUEST_ERROR(4),
    SC_SERVER_ERROR(5),
    SC_FORBIDDEN(6),
    SC_ENTITY_TOO_LARGE(7),
    SC_INVALID_JSON(8),
    SC_UNKNOWN_ERROR(9),
    SC_HOLD_FOR_SPECIAL_ERROR(10),
    SC_SCHOOL_UNAVAILABLE(14),

    SC_USERNAME_PASS_ERROR(101),
    SC_RESPONSE_CODE_INVALID_LICENSE(102),
    SC_INVALID_ROLE_CHECK(103),

    SC_TA_PASS_ERROR(201),
    SC_FILE_NOT_EXISTS(202),
    SC_NO_ATTEMPT_REMAIN(203),
    SC_ATTEMPT_ALREADY_SUBMITTED(204),
    SC_NEW_VERSION_DRAFT_FOUND(205),
    SC_DRAFT_FOUND_IN_NEW_ATTEMPT(206),

    SC_DB_FATAL_ERROR(9001),
    SC_CURL_FATAL_ERROR(9002);

    /**
     * Package-private and not final, so code in this package can change a constant's code.
     */
    int mValue;

    ResponseStatusEnum(int value) {
        mValue = value;
    }

    /**
     * Does a linear scan of values() and returns the first constant whose code matches. Any code
     * that has no constant falls back to SC_UNKNOWN_ERROR. For example, 14 gives
     * SC_SCHOOL_UNAVAILABLE, while 11 gives SC_UNKNOWN_ERROR.
     */
    static public ResponseStatusEnum typeOfValue(int value) {
        ResponseStatusEnum result = SC_UNKNOWN_ERROR;

        for(ResponseStatusEnum type:ResponseStatusEnum.values() ) {
            if (type.value() == value) {
                result = type;
                break;
            }
        }

        return result;
    }

    public int value() {
        return mValue;
    }

}
