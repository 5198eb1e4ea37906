/*
 * Role check outcome with a numeric status: INVALID maps to 0 and VALID maps to 1.
 */
package com.melnofen.android.bblearnshared.service.enums;

public enum RoleCheckStatus {
    INVALID(0), VALID(1);

    private int mStatus;

    private RoleCheckStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

}
