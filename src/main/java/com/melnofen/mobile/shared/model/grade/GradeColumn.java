/*
 * A native-backed record for one grade column. It holds identity and content links, points
 * possible and an average grade, attempt and grading dates stored as strings, many student and
 * group progress counters, display strings and several integer type codes. Every field is a direct
 * getter and setter pair in the native library, and no value is derived in Java. AddList copies
 * Java columns into a native GradeColumn array slot by slot, which is how a list of columns
 * becomes native storage.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

//GradeColumn.h
//GradeColumn.java
@Namespace("BBMobileSDK")
@Name("GradeColumn")
@Platform(include = "shared/model/grade/GradeColumn.h", link = "BlackboardMobile")
public class GradeColumn  extends Pointer {

    public GradeColumn() {
        allocate();
    }

    public GradeColumn(int size) {
        allocateArray(size);
    }

    public GradeColumn(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * GetPosition and SetPosition read and write a native field of the column. They are separate
     * from Pointer.position(long), which AddList uses to pick an array slot, so changing one does
     * not move the other.
     */
    public native int GetPosition();
    public native @StdString String GetColumnId();
    public native @StdString String GetColumnName();
    public native @StdString String GetContentId();
    /**
     * Points possible and the average grade are doubles, while the manual grade and manual score
     * further down come back as strings.
     */
    public native double GetPointsPossible();
    public native boolean GetCheckHasQuestions();
    public native @StdString String GetRwdUrl();
    public native @StdString String GetViewUrl();
    public native @StdString String GetStatus();
    /**
     * These dates cross as std::string values, not numbers, so any parsing or comparison is left
     * to the caller.
     */
    public native @StdString String GetSubmissionDate();
    public native @StdString String GetLastAttemptDate();
    public native @StdString String GetAttemptLastGradedDate();
    public native double GetAverageGrade();
    public native int GetMultipleAttempts();
    public native @StdString String GetManualGrade();
    public native @StdString String GetManualScore();
    public native @StdString String GetLastOverrideDate();
    /**
     * Each student counter is its own native int, and Java applies no check between them, for
     * example that submitted does not exceed eligible.
     */
    public native int GetNumStudentsEligibleToBeGraded();
    public native int GetNumStudentsSubmitted();
    public native int GetNumStudentsNeedsGrading();
    public native int GetNumStudentsGradedNeedsPosting();
    public native int GetNumStudentsSubmissionGradedNeedsPosting();
    public native int GetNumStudentsDueDateAccommodatedAndNoSubmission();
    public native int GetNumStudentsPosted();
    /**
     * The group counters follow the student counters field by field and are just as independent of
     * one another.
     */
    public native int GetNumGroupsEligibleToBeGraded();
    public native int GetNumGroupsSubmitted();
    public native int GetNumGroupsNeedsGrading();
    public native int GetNumGroupsGradedNeedsPosting();
    public native int GetNumGroupsSubmissionNeedsPosting();
    public native int GetNumGroupsPosted();
    public native int GetNumGroupsDueDateAccommodatedAndNoSubmission();
    public native int GetNumberOfOverriddenGradesToPost();
    public native int GetNumSubmissionsNeedsGrading();
    public native int GetNumSubmissionsTotal();
    public native boolean GetIsCalculatedColumnGrade();
    public native boolean GetHasAnyPeerReviewsBeenSubmitted();
    /**
     * Display score, colour and grade are strings kept beside the numeric fields and set
     * independently of them.
     */
    public native @StdString String GetDisplayScore();
    public native @StdString String GetDisplayColor();
    public native @StdString String GetDisplayGrade();

    /**
     * The group, anonymous, delegate and overdue flags are plain booleans, set without regard to
     * the counters or dates.
     */
    public native boolean GetGroup();
    public native boolean GetAnonymous();
    public native boolean GetDelegate();
    public native boolean GetIsOverDue();
    public native @StdString String GetModifiedDate();
    public native @StdString String GetDueDateStr();
    public native @StdString String GetDiscussionId();
    public native @StdString String GetCourseOutlineId();
    public native @StdString String GetDiscussionGroupId();
    /**
     * These ints are passed through without checks, so any range rule for them belongs to the
     * native side.
     */
    public native int GetCourseOutLineType();
    public native int GetColumnStatus();
    public native int GetGradeFormatType();
    public native int GetMobileGradingType();

    /**
     * Each setter writes one native field; setting a counter does not update related counters or
     * the display strings.
     */
    public native void SetPosition(int position);
    public native void SetColumnId(@StdString String columnId);
    public native void SetColumnName(@StdString String columnName);
    public native void SetContentId(@StdString String contentId);
    public native void SetPointsPossible(double pointPossible);
    public native void SetCheckHasQuestions(boolean checkQuestion);
    public native void SetRwdUrl(@StdString String rwdUrl);
    public native void SetViewUrl(@StdString String viewUrl);
    public native void SetStatus(@StdString String status);
    public native void SetSubmissionDate(@StdString String submissionDate);
    public native void SetLastAttemptDate(@StdString String lastAttemptDate);
    public native void SetAttemptLastGradedDate(@StdString String gradedDate);
    public native void SetAverageGrade(double averageGrade);
    public native void SetMultipleAttempts(int multipleAttempts);
    public native void SetManualGrade(@StdString String manualGrade);
    public native void SetManualScore(@StdString String manualScore);
    public native void SetLastOverrideDate(@StdString String lastOverrideDate);
    public native void SetNumStudentsEligibleToBeGraded(int numStudentsEligibleToBeGraded);
    public native void SetNumStudentsSubmitted(int numStudentsSubmitted);
    public native void SetNumStudentsNeedsGrading(int numStudentsNeedsGrading);
    public native void SetNumStudentsGradedNeedsPosting(int numStudentsGradedNeedsPosting);
    public native void SetNumStudentsSubmissionGradedNeedsPosting(int numStudentsSubmissionGradedNeedsPosting);
    public native void SetNumStudentsDueDateAccommodatedAndNoSubmission(int numStudentsDueDateAccommodatedAndNoSubmission);
    public native void SetNumStudentsPosted(int numStudentsPosted);
    public native void SetNumGroupsEligibleToBeGraded(int numGroupsEligibleToBeGraded);
    public native void SetNumGroupsSubmitted(int numGroupsSubmitted);
    public native void SetNumGroupsNeedsGrading(int numGroupsNeedsGrading);
    public native void SetNumGroupsGradedNeedsPosting(int numGroupsGradedNeedsPosting);
    public native void SetNumGroupsSubmissionNeedsPosting(int numGroupsSubmissionNeedsPosting);
    public native void SetNumGroupsPosted(int numGroupsPosted);
    public native void SetNumGroupsDueDateAccommodatedAndNoSubmission(int numGroupsDueDateAccommodatedAndNoSubmission);
    public native void SetNumberOfOverriddenGradesToPost(int numberOfOverriddenGradesToPost);
    public native void SetNumSubmissionsNeedsGrading(int numSubmissionsNeedsGrading);
    public native void SetNumSubmissionsTotal(int numSubmissionsTotal);
    public native void SetIsCalculatedColumnGrade(boolean isCalculatedColumnGrade);
    public native void SetHasAnyPeerReviewsBeenSubmitted(boolean hasAnyPeerReviewsBeenSubmitted);
    public native void SetDisplayScore(@StdString String displayScore);
    public native void SetDisplayColor(@StdString String displayColor);
    public native void SetDisplayGrade(@StdString String displayGrade);

    public native void SetGroup(boolean isGroup);
    public native void SetAnonymous(boolean isAnonymous);
    public native void SetDelegate(boolean isDelegate);
    public native void SetIsOverDue(boolean isOverDue);
    public native void SetModifiedDate(@StdString String modifiedDate);
    public native void SetDueDateStr(@StdString String dueDateStr);
    public native void SetDiscussionId(@StdString String discussionId);
    public native void SetCourseOutlineId(@StdString String courseOutlineId);
    public native void SetDiscussionGroupId(@StdString String discussionGroupId);
    public native void SetCourseOutLineType(int courseOutLineType);
    public native void SetColumnStatus(int columnStatus);
    public native void SetGradeFormatType(int gradeFormatType);
    public native void SetMobileGradingType(int mobileGradingType);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends GradeColumn> list) {
        for (int i = 0; i < list.size(); i++) {
            // The array must hold at least list.size() slots, since position(i) only moves this
            // same handle and does not grow the native allocation.
            GradeColumn slot = position(i);
            // put runs the native assignment operator, so the slot receives a copy and each list
            // element remains a separate native instance.
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef GradeColumn put(@ByRef GradeColumn other);
}
