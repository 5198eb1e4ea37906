/*
 * Stream section kinds keyed by integer codes 0 to 6, with a lookup from a code back to its
 * section.
 */
package com.melnofen.android.bblearnstream.constants;

public enum StreamSectionType {

    ATTENTION(0), UPCOMING(1), TODAY(2), RECENT(3), THIS_WEEK(4), LAST_WEEK(5), OLDER(6);

    private final int mValue;

    private StreamSectionType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * An unmatched code such as 7 resolves to ATTENTION, the same constant as code 0.
     */
    public static StreamSectionType getTypeFromValue(int value) {
        for (StreamSectionType type : StreamSectionType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return ATTENTION;
    }
}
