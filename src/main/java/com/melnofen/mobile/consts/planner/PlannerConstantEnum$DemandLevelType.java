package com.melnofen.mobile.consts.planner;

public enum PlannerConstantEnum$DemandLevelType {
    SLOWING_DOWN(0),
    STEADY(1),
    HIGH(2);
    ;

    private final int value;

    public int value() {
        return value;
    }

    PlannerConstantEnum$DemandLevelType(int value) {
        this.value = value;
    }

    /**
     * Any number other than 0, 1 or 2, including negatives, maps to HIGH rather than null.
     */
    public static PlannerConstantEnum$DemandLevelType getTypeFromValue(int value) {
        for (PlannerConstantEnum$DemandLevelType type : PlannerConstantEnum$DemandLevelType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return HIGH;
    }
}
