package com.melnofen.mobile.consts.planner;

public enum PlannerConstantEnum$FeelingOnLoanType {
    NONE(0),
    CONFIDENT(1),
    FINE(2),
    CONFUSED(3),
    OVERWHELMED(4);
    ;

    private final int value;

    public int value() {
        return value;
    }

    PlannerConstantEnum$FeelingOnLoanType(int value) {
        this.value = value;
    }

    /**
     * Codes 0 to 4 map to their constants. Any other value falls back to OVERWHELMED and never
     * returns null.
     */
    public static PlannerConstantEnum$FeelingOnLoanType getTypeFromValue(int value) {
        for (PlannerConstantEnum$FeelingOnLoanType type : PlannerConstantEnum$FeelingOnLoanType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return OVERWHELMED;
    }
}
