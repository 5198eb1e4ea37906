/*
 * Enumerates two attribution partners, each holding a fixed integer code in mValue.
 */
package com.melnofen.android.contentattribution.data;

public enum PartnerType {

    BURNING_GLASS(0),
    ROADTRIP_NATION(1),
    ;

    private int mValue;

    PartnerType(int value) {
        this.mValue = value;
    }
}
