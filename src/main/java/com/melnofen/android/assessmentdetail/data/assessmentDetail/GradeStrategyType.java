package com.melnofen.android.assessmentdetail.data.assessmentDetail;

/**
 * Which attempt's grade counts, with the codes of the core's grade strategy.
 */
public enum GradeStrategyType {
    LAST(0),
    FIRST(1),
    LOWEST(2),
    HIGHEST(3),
    AVERAGE(4);

    private final int value;

    GradeStrategyType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * An unknown code gives null.
     */
    public static GradeStrategyType fromValue(int value) {
        for (GradeStrategyType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }

    public static GradeStrategyType getTypeFromValue(int value) {
        return fromValue(value);
    }
}
