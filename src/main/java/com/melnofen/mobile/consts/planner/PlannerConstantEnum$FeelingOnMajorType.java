package com.melnofen.mobile.consts.planner;

public enum PlannerConstantEnum$FeelingOnMajorType {
    NONE(0),
    THRILLED(1),
    HAPPY(2),
    SATISFIED(3),
    UNHAPPY(4);
    ;

    private final int value;

    public int value() {
        return value;
    }

    PlannerConstantEnum$FeelingOnMajorType(int value) {
        this.value = value;
    }

    /**
     * Codes 0 to 4 map to their constants. Any other value returns UNHAPPY rather than null.
     */
    public static PlannerConstantEnum$FeelingOnMajorType getTypeFromValue(int value) {
        for (PlannerConstantEnum$FeelingOnMajorType type : PlannerConstantEnum$FeelingOnMajorType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return UNHAPPY;
    }
}
