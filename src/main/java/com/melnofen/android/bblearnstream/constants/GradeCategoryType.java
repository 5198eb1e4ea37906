/*
 * Pairs each grade category with an integer code and resolves codes back to constants. Any code it
 * does not know resolves to GRADE_CATEGORY_CUSTOM_ASSESSMENT.
 */
package com.melnofen.android.bblearnstream.constants;

public enum GradeCategoryType {
    GRADE_CATEGORY_TEST(0), GRADE_CATEGORY_ASSIGNMENT(1), GRADE_CATEGORY_SURVEY(2), GRADE_CATEGORY_EXAM(3),
    GRADE_CATEGORY_HOMEWORK(4), GRADE_CATEGORY_PRESENTATION(5), GRADE_CATEGORY_QUIZ(6), GRADE_CATEGORY_DISCUSSION(7),
    GRADE_CATEGORY_CUSTOM_ASSESSMENT(8);

    private final int mValue;

    private GradeCategoryType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Compares against each constant's code in declaration order. A code of 9, for example,
     * matches none and yields GRADE_CATEGORY_CUSTOM_ASSESSMENT, so callers never receive null.
     */
    public static GradeCategoryType getTypeFromValue(int value) {
        for (GradeCategoryType type : GradeCategoryType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return GRADE_CATEGORY_CUSTOM_ASSESSMENT;
    }
}
