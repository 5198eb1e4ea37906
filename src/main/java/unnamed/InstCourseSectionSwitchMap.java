/*
 * Maps the instructor course assessment section enum to case numbers 1 to 4, in the order
 * NEED_ATTENTION, POSTED, NO_SUBMISSION, UNSUPPORTED. The array is built once at class
 * initialization, so a switch over a section branches on fixed values. Constants not listed keep
 * 0.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

public abstract class InstCourseSectionSwitchMap {
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$InstCourseAssessmentSection = new int[SharedConst.InstCourseAssessmentSection.values().length];

    static {
        // Each try guards one constant. If that constant is absent at run time, NoSuchFieldError
        // leaves its slot at 0 and the other sections are still filled.
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$InstCourseAssessmentSection[SharedConst.InstCourseAssessmentSection.NEED_ATTENTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$InstCourseAssessmentSection[SharedConst.InstCourseAssessmentSection.POSTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$InstCourseAssessmentSection[SharedConst.InstCourseAssessmentSection.NO_SUBMISSION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$InstCourseAssessmentSection[SharedConst.InstCourseAssessmentSection.UNSUPPORTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
