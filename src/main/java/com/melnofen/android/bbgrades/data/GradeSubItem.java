/*
 * Mutable model for one row of a grade list. It holds one item's identifiers, its date and score
 * strings, its per-student, per-group and per-submission counts, and a view type that marks what
 * kind of row the item is. Every field is public and also has a plain getter and setter, so
 * callers can read and write it either way. Nothing is checked, copied or derived. Object-typed
 * fields stay null until set, so the Integer counters report null, not zero, for data never filled
 * in. Only three fields have explicit initializers: viewType, showBottomLine and dueItem.
 */
package com.melnofen.android.bbgrades.data;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbkit.data.IconRes;

public class GradeSubItem {

    /**
     * Identifiers, titles, dates and scores are kept as raw strings; no parsing or formatting
     * happens in this class.
     */
    public String contentId;
    public String courseId;
    public String courseOutlineId;
    public String title;
    public String columnId;
    public String dueDate;
    public String manualScore;
    public String manualGrade;
    public String displayScore;
    public String submissionDate;
    public String columnName;
    public String courseName;
    public String submittedColumn;
    /**
     * A primitive int, unlike the boxed fields around it, so it reads 0 when never set and can
     * never be null.
     */
    public int membershipRole;
    /**
     * Boxed Integer, so it stays null until set; unboxing it into an int while unset throws
     * NullPointerException.
     */
    public Integer gradeFormatType;
    public Integer courseOutLineType;

    /**
     * The counters from here down are boxed Integers that start null. The student, submission and
     * overridden-grade counters have int setters, so once set they can't be cleared back to null
     * through a setter. The group counters take Integer and accept null.
     */
    public Integer numStudentsSubmitted;
    public Integer numStudentsEligibleToBeGraded;
    public Integer numStudentsDueDateAccommodatedAndNoSubmission;
    public Integer numStudentsNeedsGrading;
    public Integer numStudentsGradedNeedsPosting;
    public Integer numStudentsPosted;
    public Integer numStudentsSubmissionGradedNeedsPosting;
    public Integer numGroupsSubmitted;
    public Integer numGroupsEligibleToBeGraded;
    public Integer numGroupsDueDateAccommodatedAndNoSubmission;
    public Integer numGroupsNeedsGrading;
    public Integer numGroupsGradedNeedsPosting;
    public Integer numGroupsPosted;
    public Integer numGroupsSubmissionGradedNeedsPosting;
    public Integer numSubmissionsNeedsGrading;
    public Integer numSubmissionsTotal;
    public Integer numberOfOverriddenGradesToPost;
    /**
     * Double values that stay null until set, so any arithmetic on them must first handle the
     * unset case.
     */
    public Double averageGrade;
    /**
     * A primitive boolean that defaults to false; its getter keeps the field's own wording,
     * isHasAnyPeerReviewsBeenSubmitted.
     */
    public boolean hasAnyPeerReviewsBeenSubmitted;
    public Double pointsPossible;
    /**
     * Stored independently of dueDate; nothing in this class computes one from the other.
     */
    public boolean overDue;
    /**
     * Declared as Integer, but setMultipleAttempts takes int, so the field can only go from null
     * to a number.
     */
    public Integer multipleAttempts;
    public Integer position;
    public GradableContent.GradableType gradableType;
    public ContentType contentType;
    public IconRes resourceId;
    public ContentAttribute contentAttribute;

    public Grade grade;
    /**
     * A new item reports GRADE_TITLE until setViewType replaces it.
     */
    public GradeViewType viewType = GradeViewType.GRADE_TITLE;
    public boolean organization;
    /**
     * Starts true, so a caller must clear it explicitly to turn it off.
     */
    public boolean showBottomLine = true;
    /**
     * The explicit false matches Java's default for a boolean field.
     */
    public boolean dueItem = false;

    /**
     * Getters return the stored reference, so objects such as Grade or ContentAttribute come back
     * shared, not copied, and changes made through them show in this item.
     */
    public Double getAverageGrade() {
        return averageGrade;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public ContentAttribute getContentAttribute() {
        return contentAttribute;
    }

    public String getContentId() {
        return contentId;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public Integer getCourseOutLineType() {
        return courseOutLineType;
    }

    public String getCourseOutlineId() {
        return courseOutlineId;
    }

    public String getDisplayScore() {
        return displayScore;
    }

    public String getDueDate() {
        return dueDate;
    }

    public GradableContent.GradableType getGradableType() {
        return gradableType;
    }

    public Grade getGrade() {
        return grade;
    }

    public Integer getGradeFormatType() {
        return gradeFormatType;
    }

    public String getManualGrade() {
        return manualGrade;
    }

    public String getManualScore() {
        return manualScore;
    }

    /**
     * Returns 0 when no role was ever set, because the field is a primitive int.
     */
    public int getMembershipRole() {
        return membershipRole;
    }

    public Integer getMultipleAttempts() {
        return multipleAttempts;
    }

    public Integer getNumGroupsDueDateAccommodatedAndNoSubmission() {
        return numGroupsDueDateAccommodatedAndNoSubmission;
    }

    public Integer getNumGroupsEligibleToBeGraded() {
        return numGroupsEligibleToBeGraded;
    }

    public Integer getNumGroupsGradedNeedsPosting() {
        return numGroupsGradedNeedsPosting;
    }

    public Integer getNumGroupsNeedsGrading() {
        return numGroupsNeedsGrading;
    }

    public Integer getNumGroupsPosted() {
        return numGroupsPosted;
    }

    public Integer getNumGroupsSubmissionGradedNeedsPosting() {
        return numGroupsSubmissionGradedNeedsPosting;
    }

    public Integer getNumGroupsSubmitted() {
        return numGroupsSubmitted;
    }

    public Integer getNumStudentsDueDateAccommodatedAndNoSubmission() {
        return numStudentsDueDateAccommodatedAndNoSubmission;
    }

    public Integer getNumStudentsEligibleToBeGraded() {
        return numStudentsEligibleToBeGraded;
    }

    public Integer getNumStudentsGradedNeedsPosting() {
        return numStudentsGradedNeedsPosting;
    }

    public Integer getNumStudentsNeedsGrading() {
        return numStudentsNeedsGrading;
    }

    public Integer getNumStudentsPosted() {
        return numStudentsPosted;
    }

    public Integer getNumStudentsSubmissionGradedNeedsPosting() {
        return numStudentsSubmissionGradedNeedsPosting;
    }

    /**
     * May return null. A caller writing int n = item.getNumStudentsSubmitted() on an item whose
     * count was never set throws NullPointerException at the unboxing.
     */
    public Integer getNumStudentsSubmitted() {
        return numStudentsSubmitted;
    }

    public Integer getNumSubmissionsNeedsGrading() {
        return numSubmissionsNeedsGrading;
    }

    public Integer getNumSubmissionsTotal() {
        return numSubmissionsTotal;
    }

    public Integer getNumberOfOverriddenGradesToPost() {
        return numberOfOverriddenGradesToPost;
    }

    public Double getPointsPossible() {
        return pointsPossible;
    }

    public Integer getPosition() {
        return position;
    }

    public IconRes getResourceId() {
        return resourceId;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public String getSubmittedColumn() {
        return submittedColumn;
    }

    public String getTitle() {
        return title;
    }

    public GradeViewType getViewType() {
        return viewType;
    }

    public boolean isDueItem() {
        return dueItem;
    }

    public boolean isHasAnyPeerReviewsBeenSubmitted() {
        return hasAnyPeerReviewsBeenSubmitted;
    }

    public boolean isOrganization() {
        return organization;
    }

    public boolean isOverDue() {
        return overDue;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }
    /**
     * Setters assign directly. Negative counts, null strings or null objects are stored as given.
     */
    public void setAverageGrade(Double averageGrade) {
        this.averageGrade = averageGrade;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setContentAttribute(ContentAttribute contentAttribute) {
        this.contentAttribute = contentAttribute;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseOutLineType(Integer courseOutLineType) {
        this.courseOutLineType = courseOutLineType;
    }

    public void setCourseOutlineId(String courseOutlineId) {
        this.courseOutlineId = courseOutlineId;
    }

    public void setDisplayScore(String displayScore) {
        this.displayScore = displayScore;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setDueItem(boolean dueItem) {
        this.dueItem = dueItem;
    }

    public void setGradableType(GradableContent.GradableType gradableType) {
        this.gradableType = gradableType;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setGradeFormatType(Integer gradeFormatType) {
        this.gradeFormatType = gradeFormatType;
    }

    public void setHasAnyPeerReviewsBeenSubmitted(boolean hasAnyPeerReviewsBeenSubmitted) {
        this.hasAnyPeerReviewsBeenSubmitted = hasAnyPeerReviewsBeenSubmitted;
    }

    public void setManualGrade(String manualGrade) {
        this.manualGrade = manualGrade;
    }

    public void setManualScore(String manualScore) {
        this.manualScore = manualScore;
    }

    public void setMembershipRole(int membershipRole) {
        this.membershipRole = membershipRole;
    }

    /**
     * The int argument is autoboxed into the Integer field, so this setter cannot pass null.
     */
    public void setMultipleAttempts(int multipleAttempts) {
        this.multipleAttempts = multipleAttempts;
    }

    /**
     * Takes Integer, so passing null clears the count back to unset.
     */
    public void setNumGroupsDueDateAccommodatedAndNoSubmission(Integer numGroupsDueDateAccommodatedAndNoSubmission) {
        this.numGroupsDueDateAccommodatedAndNoSubmission = numGroupsDueDateAccommodatedAndNoSubmission;
    }

    public void setNumGroupsEligibleToBeGraded(Integer numGroupsEligibleToBeGraded) {
        this.numGroupsEligibleToBeGraded = numGroupsEligibleToBeGraded;
    }

    public void setNumGroupsGradedNeedsPosting(Integer numGroupsGradedNeedsPosting) {
        this.numGroupsGradedNeedsPosting = numGroupsGradedNeedsPosting;
    }

    public void setNumGroupsNeedsGrading(Integer numGroupsNeedsGrading) {
        this.numGroupsNeedsGrading = numGroupsNeedsGrading;
    }

    public void setNumGroupsPosted(Integer numGroupsPosted) {
        this.numGroupsPosted = numGroupsPosted;
    }

    public void setNumGroupsSubmissionGradedNeedsPosting(Integer numGroupsSubmissionGradedNeedsPosting) {
        this.numGroupsSubmissionGradedNeedsPosting = numGroupsSubmissionGradedNeedsPosting;
    }

    public void setNumGroupsSubmitted(Integer numGroupsSubmitted) {
        this.numGroupsSubmitted = numGroupsSubmitted;
    }

    /**
     * Takes a primitive int. If a caller passes a null Integer variable, the unboxing throws
     * NullPointerException before this method runs.
     */
    public void setNumStudentsDueDateAccommodatedAndNoSubmission(int numStudentsDueDateAccommodatedAndNoSubmission) {
        this.numStudentsDueDateAccommodatedAndNoSubmission = numStudentsDueDateAccommodatedAndNoSubmission;
    }

    public void setNumStudentsEligibleToBeGraded(int numStudentsEligibleToBeGraded) {
        this.numStudentsEligibleToBeGraded = numStudentsEligibleToBeGraded;
    }

    public void setNumStudentsGradedNeedsPosting(int numStudentsGradedNeedsPosting) {
        this.numStudentsGradedNeedsPosting = numStudentsGradedNeedsPosting;
    }

    public void setNumStudentsNeedsGrading(int numStudentsNeedsGrading) {
        this.numStudentsNeedsGrading = numStudentsNeedsGrading;
    }

    public void setNumStudentsPosted(int numStudentsPosted) {
        this.numStudentsPosted = numStudentsPosted;
    }

    public void setNumStudentsSubmissionGradedNeedsPosting(int numStudentsSubmissionGradedNeedsPosting) {
        this.numStudentsSubmissionGradedNeedsPosting = numStudentsSubmissionGradedNeedsPosting;
    }

    public void setNumStudentsSubmitted(int numStudentsSubmitted) {
        this.numStudentsSubmitted = numStudentsSubmitted;
    }

    /**
     * Same int-parameter rule as the student counters: a value can be set here, but not cleared
     * back to null.
     */
    public void setNumSubmissionsNeedsGrading(int numSubmissionsNeedsGrading) {
        this.numSubmissionsNeedsGrading = numSubmissionsNeedsGrading;
    }

    public void setNumSubmissionsTotal(int numSubmissionsTotal) {
        this.numSubmissionsTotal = numSubmissionsTotal;
    }

    /**
     * Takes int, so the boxed field can only hold a number once this has been called.
     */
    public void setNumberOfOverriddenGradesToPost(int numberOfOverriddenGradesToPost) {
        this.numberOfOverriddenGradesToPost = numberOfOverriddenGradesToPost;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public void setOverDue(boolean overDue) {
        this.overDue = overDue;
    }

    public void setPointsPossible(Double pointsPossible) {
        this.pointsPossible = pointsPossible;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setResourceId(IconRes resourceId) {
        this.resourceId = resourceId;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }

    public void setSubmittedColumn(String submittedColumn) {
        this.submittedColumn = submittedColumn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Accepts any value, including null, and replaces the GRADE_TITLE default.
     */
    public void setViewType(GradeViewType viewType) {
        this.viewType = viewType;
    }
}
