/*
 * Holds the editable grading state for one submission: current, override and post grades with
 * their statuses, grade rules, current and post grading criteria, rubric flags, feedback
 * completion, an int view status and a needPost flag. It is filled either from an
 * AssessmentGrading's SubmissionInfo or from a parcel. updateFrom later refreshes the
 * submission-derived fields in place and keeps the post grade, post criteria, view status and
 * needPost as they are. Both the constructor and updateFrom give any grade rule that lacks a grade
 * type the current grade's type.
 */
package com.melnofen.android.bbassessmentgrading.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.criteria.GradingCriteria;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeRule;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeStatus;

import java.util.List;

import unnamed.ParcelableModelCreator;

public class AssessmentGradingStickyData implements Parcelable
{

    /**
     * Sets the defaults, then reads: rules, grade, grade status, post grade, override status,
     * feedbackCompleted, multipleCriteria, override grade, current criteria, post criteria,
     * criteria, canOverrideRubric, allowRubricGrading, viewStatus, needPost. Every default set
     * first is overwritten by these reads.
     */
    public AssessmentGradingStickyData(Parcel parcel)
    {
        feedbackCompleted = false;
        criteria = false;
        canOverrideRubric = false;
        allowRubricGrading = false;
        viewStatus = 0;
        needPost = false;
        // This is null when a null rule list was written.
        gradeRules = parcel.createTypedArrayList(GradeRule.CREATOR);
        grade = (Grade)parcel.readParcelable(Grade.class.getClassLoader());
        gradeStatus = (GradeStatus)parcel.readParcelable(GradeStatus.class.getClassLoader());
        postGrade = (Grade)parcel.readParcelable(Grade.class.getClassLoader());
        overrideGradeStatus = (GradeStatus)parcel.readParcelable(GradeStatus.class.getClassLoader());
        boolean flag;
        // Each boolean takes up one byte, and any non-zero value means true.
        if(parcel.readByte() != 0)
            flag = true;
        else
            flag = false;
        feedbackCompleted = flag;
        boolean flag1;
        if(parcel.readByte() != 0)
            flag1 = true;
        else
            flag1 = false;
        multipleCriteria = flag1;
        overrideGrade = (Grade)parcel.readParcelable(Grade.class.getClassLoader());
        currentGradingCriteria = (GradingCriteria)parcel.readParcelable(GradingCriteria.class.getClassLoader());
        postGradingCriteria = (GradingCriteria)parcel.readParcelable(GradingCriteria.class.getClassLoader());
        boolean flag2;
        if(parcel.readByte() != 0)
            flag2 = true;
        else
            flag2 = false;
        criteria = flag2;
        boolean flag3;
        if(parcel.readByte() != 0)
            flag3 = true;
        else
            flag3 = false;
        canOverrideRubric = flag3;
        boolean flag4;
        if(parcel.readByte() != 0)
            flag4 = true;
        else
            flag4 = false;
        allowRubricGrading = flag4;
        // viewStatus is a plain int that sits between the last two boolean bytes, so its position
        // matters as much as theirs.
        viewStatus = parcel.readInt();
        boolean flag5 = false;
        if(parcel.readByte() != 0)
            flag5 = true;
        needPost = flag5;
    }


    /**
     * Requires assessmentgrading.getSubmission() to be non-null, because its getters are called
     * unconditionally. postGrade and postGradingCriteria stay null, and viewStatus and needPost
     * keep their defaults of 0 and false.
     */
    public AssessmentGradingStickyData(AssessmentGrading assessmentgrading)
    {
        feedbackCompleted = false;
        criteria = false;
        canOverrideRubric = false;
        allowRubricGrading = false;
        viewStatus = 0;
        needPost = false;
        SubmissionInfo submissioninfo = assessmentgrading.getSubmission();
        gradeRules = submissioninfo.getGradeRules();
        grade = submissioninfo.getCurrentGrade();
        Grade assessmentGrade = assessmentgrading.getGrade();
        // Without a current grade, start from an empty grade of the column's type and total.
        if(grade == null && assessmentGrade != null)
        {
            // The empty grade copies the type and total score of the assessment grade, passes null
            // for the other three arguments, and takes the assessment grade's input formatter.
            grade = new Grade(assessmentGrade.getGradeType(), null, assessmentGrade.getTotalScore(), null, null);
            grade.setInputFormatter(assessmentGrade.getInputFormatter());
        }
        // Fills in a missing rule grade type from the grade. For example, rules r1 with no type
        // and r2 with type B, under a grade of type A, leave r1 as A and r2 as B. Rules that
        // already have a type are never changed, and nothing happens when the list or the grade is
        // null.
        if(gradeRules != null && grade != null)
        {
            // The loop sets the type on the rule objects in the list returned by getGradeRules; it
            // does not make copies here.
            for(GradeRule graderule : (List<GradeRule>)gradeRules)
            {
                if(graderule.getGradeType() == null)
                    graderule.setGradeType(grade.getGradeType());
            }

        }
        // The remaining fields are copied unchanged from the submission. updateFrom repeats these
        // same assignments, so a field added here must also be added there if it is to be
        // refreshed.
        overrideGradeStatus = submissioninfo.getOverrideGradeStatus();
        gradeStatus = submissioninfo.getCurrentGradeStatus();
        overrideGrade = submissioninfo.getOverrideGrade();
        feedbackCompleted = submissioninfo.isFeedbackCompleted();
        criteria = submissioninfo.isRubricGrading();
        currentGradingCriteria = submissioninfo.getCurrentGradingCriteria();
        canOverrideRubric = submissioninfo.isCanOverrideRubric();
        allowRubricGrading = submissioninfo.isAllowRubricGrading();
        multipleCriteria = submissioninfo.isMultipleCriteria();
    }

    public int describeContents()
    {
        return 0;
    }

    public GradingCriteria getCurrentGradingCriteria()
    {
        return currentGradingCriteria;
    }

    @Nullable
    public Grade getGrade()
    {
        return grade;
    }

    public List<GradeRule> getGradeRules()
    {
        return gradeRules;
    }

    public GradeStatus getGradeStatus()
    {
        return gradeStatus;
    }

    public Grade getOverrideGrade()
    {
        return overrideGrade;
    }

    public GradeStatus getOverrideGradeStatus()
    {
        return overrideGradeStatus;
    }

    public Grade getPostGrade()
    {
        return postGrade;
    }

    public GradingCriteria getPostGradingCriteria()
    {
        return postGradingCriteria;
    }

    public int getViewStatus()
    {
        return viewStatus;
    }

    public boolean isAllowRubricGrading()
    {
        return allowRubricGrading;
    }

    public boolean isCanOverrideRubric()
    {
        return canOverrideRubric;
    }

    public boolean isCriteria()
    {
        return criteria;
    }

    public boolean isFeedbackCompleted()
    {
        return feedbackCompleted;
    }

    public boolean isMultipleCriteria()
    {
        return multipleCriteria;
    }

    public boolean isNeedPost()
    {
        return needPost;
    }

    /**
     * True when viewStatus equals status. A fresh object built from an AssessmentGrading, with no later
     * set, matches 0.
     */
    public boolean isViewStatus(int status)
    {
        return viewStatus == status;
    }

    public void setCanOverrideRubric(boolean flag)
    {
        canOverrideRubric = flag;
    }

    public void setCriteria(boolean flag)
    {
        criteria = flag;
    }

    public void setCurrentGradingCriteria(GradingCriteria gradingcriteria)
    {
        currentGradingCriteria = gradingcriteria;
    }

    public void setFeedbackCompleted(boolean flag)
    {
        feedbackCompleted = flag;
    }

    public void setGrade(Grade grade1)
    {
        grade = grade1;
    }

    public void setGradeRules(List<GradeRule> list)
    {
        gradeRules = list;
    }

    public void setGradeStatus(GradeStatus gradestatus)
    {
        gradeStatus = gradestatus;
    }

    public void setMultipleCriteria(boolean flag)
    {
        multipleCriteria = flag;
    }

    public void setNeedPost(boolean flag)
    {
        needPost = flag;
    }

    public void setOverrideGrade(Grade grade1)
    {
        overrideGrade = grade1;
    }

    public void setOverrideGradeStatus(GradeStatus gradestatus)
    {
        overrideGradeStatus = gradestatus;
    }

    public void setPostGrade(Grade grade1)
    {
        postGrade = grade1;
    }

    public void setPostGradingCriteria(GradingCriteria gradingcriteria)
    {
        postGradingCriteria = gradingcriteria;
    }

    /**
     * Any int is stored without a range check, and isViewStatus compares it by plain equality.
     */
    public void setViewStatus(int status)
    {
        viewStatus = status;
    }

    /**
     * Prints only viewStatus, so grades and flags do not appear in this output.
     */
    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("StickyData{ ViewStatus=");
        stringbuilder.append(viewStatus);
        stringbuilder.append('}');
        return stringbuilder.toString();
    }

    /**
     * Refreshes the submission-derived fields in place. Unlike the constructor, it has no
     * fallback: if the submission has no current grade, grade becomes null and the rule-type fill
     * is skipped. postGrade, postGradingCriteria, viewStatus and needPost stay as they were.
     */
    public void updateFrom(SubmissionInfo submissioninfo)
    {
        gradeRules = submissioninfo.getGradeRules();
        grade = submissioninfo.getCurrentGrade();
        if(gradeRules != null && grade != null)
        {
            for(GradeRule graderule : (List<GradeRule>)gradeRules)
            {
                if(graderule.getGradeType() == null)
                    graderule.setGradeType(grade.getGradeType());
            }

        }
        overrideGradeStatus = submissioninfo.getOverrideGradeStatus();
        gradeStatus = submissioninfo.getCurrentGradeStatus();
        overrideGrade = submissioninfo.getOverrideGrade();
        feedbackCompleted = submissioninfo.isFeedbackCompleted();
        criteria = submissioninfo.isRubricGrading();
        currentGradingCriteria = submissioninfo.getCurrentGradingCriteria();
        canOverrideRubric = submissioninfo.isCanOverrideRubric();
        allowRubricGrading = submissioninfo.isAllowRubricGrading();
        multipleCriteria = submissioninfo.isMultipleCriteria();
    }

    /**
     * Writes in the order the Parcel constructor reads. Note that multipleCriteria comes right
     * after feedbackCompleted rather than with the other rubric flags, and needPost comes last.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeTypedList(gradeRules);
        parcel.writeParcelable(grade, flags);
        parcel.writeParcelable(gradeStatus, flags);
        parcel.writeParcelable(postGrade, flags);
        parcel.writeParcelable(overrideGradeStatus, flags);
        parcel.writeByte((byte) (feedbackCompleted ? 1 : 0));
        parcel.writeByte((byte) (multipleCriteria ? 1 : 0));
        parcel.writeParcelable(overrideGrade, flags);
        parcel.writeParcelable(currentGradingCriteria, flags);
        parcel.writeParcelable(postGradingCriteria, flags);
        parcel.writeByte((byte) (criteria ? 1 : 0));
        parcel.writeByte((byte) (canOverrideRubric ? 1 : 0));
        parcel.writeByte((byte) (allowRubricGrading ? 1 : 0));
        parcel.writeInt(viewStatus);
        parcel.writeByte((byte) (needPost ? 1 : 0));
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels the class.
     */
    public static final Parcelable.Creator<AssessmentGradingStickyData> CREATOR = new ParcelableModelCreator(8);
    public boolean allowRubricGrading;
    public boolean canOverrideRubric;
    public boolean criteria;
    public GradingCriteria currentGradingCriteria;
    public boolean feedbackCompleted;
    public Grade grade;
    /**
     * This is a raw List holding GradeRule objects; the getter and the casts in both loops treat
     * it as List<GradeRule>.
     */
    public List gradeRules;
    public GradeStatus gradeStatus;
    public boolean multipleCriteria;
    public boolean needPost;
    public Grade overrideGrade;
    public GradeStatus overrideGradeStatus;
    public Grade postGrade;
    public GradingCriteria postGradingCriteria;
    /**
     * Both constructors start this at 0 until setViewStatus or a parcel supplies another value.
     */
    public int viewStatus;

}
