package com.melnofen.mobile.consts.planner;

public enum PlannerConstantEnum$InstitutionType {
    TECHNICAL_TRADE_SCHOOL(0),
    COMMUNITY_COLLEGE(1),
    PUBLIC_UNIVERSITY(2),
    PRIVATE_UNIVERSITY(3);
    ;

    private final int value;

    public int value() {
        return value;
    }

    PlannerConstantEnum$InstitutionType(int value) {
        this.value = value;
    }

    /**
     * Codes 0 to 3 map to their constants. Anything else, such as 7, falls back to
     * PRIVATE_UNIVERSITY.
     */
    public static PlannerConstantEnum$InstitutionType getTypeFromValue(int value) {
        for (PlannerConstantEnum$InstitutionType type : PlannerConstantEnum$InstitutionType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return PRIVATE_UNIVERSITY;
    }
}
