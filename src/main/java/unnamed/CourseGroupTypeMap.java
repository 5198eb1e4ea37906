/*
 * Builds a table, indexed by each GroupDataType constant's ordinal, holding the case number a
 * switch over those constants branches on. It is filled once in the static initializer, and slots
 * for constants not listed stay 0.
 */
package unnamed;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;

/* Maps GroupDataType constants to the case numbers of a switch over them. */
public abstract class CourseGroupTypeMap {
    /**
     * Sized to the enum's constant count at run time. Each listed constant gets a fixed value from
     * 1 to 6 whatever its ordinal; for example, TITLE always maps to 2.
     */
    public static final int[] $SwitchMap$com$blackboard$android$courseoverview$library$data$itemdata$CourseOverviewBaseItemData$GroupDataType = new int[CourseOverviewBaseItemData.GroupDataType.values().length];

    static {
        // Each assignment has its own try. If a constant no longer exists at run time, the
        // NoSuchFieldError skips only that entry and the rest are still filled.
        try {
            $SwitchMap$com$blackboard$android$courseoverview$library$data$itemdata$CourseOverviewBaseItemData$GroupDataType[CourseOverviewBaseItemData.GroupDataType.NEED_ATTENTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$android$courseoverview$library$data$itemdata$CourseOverviewBaseItemData$GroupDataType[CourseOverviewBaseItemData.GroupDataType.TITLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$android$courseoverview$library$data$itemdata$CourseOverviewBaseItemData$GroupDataType[CourseOverviewBaseItemData.GroupDataType.INSTRUCTOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$android$courseoverview$library$data$itemdata$CourseOverviewBaseItemData$GroupDataType[CourseOverviewBaseItemData.GroupDataType.NEXT_DUE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$android$courseoverview$library$data$itemdata$CourseOverviewBaseItemData$GroupDataType[CourseOverviewBaseItemData.GroupDataType.COURSE_MATERIAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$blackboard$android$courseoverview$library$data$itemdata$CourseOverviewBaseItemData$GroupDataType[CourseOverviewBaseItemData.GroupDataType.COURSE_GRADES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
