package com.melnofen.mobile.consts.planner;

public enum PlannerConstantEnum$DiscoverModuleType {
    CAREER(0),
    PEOPLE(1),
    SKILL(2),
    MAJOR(3),
    JOB(4),
    DEMAND(5);
    ;

    private final int value;

    public int value() {
        return value;
    }

    PlannerConstantEnum$DiscoverModuleType(int value) {
        this.value = value;
    }

    /**
     * Returns the constant whose code matches. Any unmatched code, such as 6 or -1, falls back to
     * DEMAND.
     */
    public static PlannerConstantEnum$DiscoverModuleType getTypeFromValue(int value) {
        for (PlannerConstantEnum$DiscoverModuleType type : PlannerConstantEnum$DiscoverModuleType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return DEMAND;
    }
}
