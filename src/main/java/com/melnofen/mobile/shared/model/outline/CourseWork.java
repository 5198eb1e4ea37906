/*
 * Exposes a native C++ course-work record to Java through JavaCPP, so every getter and setter
 * reads or writes the wrapped native object and no property is kept in a Java field. Scalars cross
 * by value, strings are converted to and from std::string, and single nested objects travel as
 * smart pointers. Each vector-valued property has a pair of native accessors that pass a
 * contiguous element array through VectorAdapter, plus Java wrappers that turn that array into an
 * ArrayList and back. The constructors decide whether an instance owns new native memory or only
 * views memory that already exists.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.config.ContentSettingsConfig;
import com.melnofen.mobile.shared.model.config.UiSection;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.grade.CourseOutlineGradeSummary;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCategory;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;
import com.melnofen.mobile.models.student.outline.TestViewCriteria;
import com.melnofen.mobile.shared.model.outline.Outcome;
import com.melnofen.mobile.models.student.outline.Attachment;

/**
 * Binds the class to the C++ type CourseWork in namespace BBMobileSDK; the listed headers are
 * included in the generated JNI glue, so each native type named in a signature below needs its
 * header here, and the glue links against the library named by link.
 */
@Namespace("BBMobileSDK")
@Name("CourseWork")
@Platform(include = {"shared/model/outline/GradableCourseOutlineObject.h",
        "shared/model/outline/Attachment.h",
        "shared/model/outline/TestViewCriteria.h",
        "shared/model/course/Course.h",
        "shared/model/config/ContentSettingsConfig.h",
        "shared/model/config/UiSection.h",
        "shared/model/grade/Grade.h",
        "shared/model/grade/CourseOutlineGradeSummary.h",
        "shared/model/discussion/DiscussionThread.h",
        "shared/model/grade/GradeCriteria.h",
        "shared/model/profile/Profile.h",
        "shared/model/outline/ScormAdvancedSetting.h",
        "shared/model/grade/GradeScale.h",
        "shared/model/outline/Submission.h",
        "shared/model/grade/GradeCategory.h",
        "shared/model/outline/Outcome.h",
        "shared/model/outline/CourseWork.h"},
        link = "BlackboardMobile")
public class CourseWork extends GradableCourseOutlineObject {
    // Allocates a new native object that this wrapper owns, so JavaCPP releases it when the
    // wrapper is deallocated.
    public CourseWork() {
        allocate();
    }

    // Views native memory that already exists, such as one element of an array read by a list
    // getter, without allocating or copying; the address and position are taken from p.
    public CourseWork(Pointer p) {
        super(p);
    }

    // Allocates a native array of i objects, the same form the list setters build for their
    // element types before handing it to a VectorAdapter.
    public CourseWork(int i) {
        allocateArray(i);
    }

    // Generated native bodies for the constructors; they are private, so only the constructors
    // above attach native memory.
    private native void allocate();
    private native void allocateArray(int i);

    // These overrides forward to the native CourseWork members, so a caller holding a
    // GradableCourseOutlineObject reaches this type's fields; @StdString converts the value at
    // every call, so each get builds a new Java String.
    @Override @StdString public native String GetId();
    @Override public native void SetId(@StdString String id);
    @Override @StdString public native String GetViewUrl();
    @Override public native void SetViewUrl(@StdString String id);
    @Override @StdString public native String GetTitle();
    @Override public native void SetTitle(@StdString String id);
    @Override public native boolean GetIsAvailable();
    @Override public native void SetIsAvailable(boolean is);
    @Override public native int GetVisibleState();
    @Override public native void SetVisibleState(int value);
    @Override public native long GetCreatedDate();
    @Override public native void SetCreatedDate(long value);
    @Override @StdString public native String GetDescription();
    @Override public native void SetDescription(@StdString String id);
    @Override public native int GetLocalObjectState();
    @Override public native void SetLocalObjectState(int value);
    @Override public native int GetCourseOutLineType();
    @Override public native void SetCourseOutLineType(int value);
    @Override public native long GetAvailableStartDate();
    @Override public native void SetAvailableStartDate(long value);
    @Override public native long GetAvailableEndDate();
    @Override public native void SetAvailableEndDate(long value);
    // @SmartPtr passes the course as a smart pointer to BBMobileSDK::Course, so the Java object
    // returned refers to the same native Course instead of a copy.
    @Override @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
    @Override @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course value);
    @Override public native int GetCourseContentDeleteCriteria();
    @Override public native void SetCourseContentDeleteCriteria(int value);
    @Override @StdString public native String GetRwdUrl();
    @Override public native void SetRwdUrl(@StdString String id);
    @Override @SmartPtr(retType = "BBMobileSDK::ContentSettingsConfig") public native ContentSettingsConfig GetContentSettingsConfig();
    @Override @SmartPtr(paramType = "BBMobileSDK::ContentSettingsConfig") public native void SetContentSettingsConfig(ContentSettingsConfig value);
    @Override @SmartPtr(retType = "BBMobileSDK::ContentSettingsValues") public native ContentSettingsValues GetContentSettingsValues();
    @Override @SmartPtr(paramType = "BBMobileSDK::ContentSettingsValues") public native void SetContentSettingsValues(ContentSettingsValues value);
    @Override @StdString public native String GetSettingsWebUrl();
    @Override public native void SetSettingsWebUrl(@StdString String id);
    @Override public native boolean GetIsSettingsSupportedForContent();
    @Override public native void SetIsSettingsSupportedForContent(boolean value);
    @Override public native long GetLastSubmitDate();
    @Override public native void SetLastSubmitDate(long value);
    @Override @StdString public native String GetColumnId();
    @Override public native void SetColumnId(@StdString String id);
    @Override @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary") public native CourseOutlineGradeSummary GetSummary();
    @Override @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary") public native void SetSummary(CourseOutlineGradeSummary value);
    @Override @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetAverageGrade();
    @Override @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetAverageGrade(Grade value);
    @Override @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();
    @Override @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade value);
    @Override public native boolean GetIsGraded();
    @Override public native void SetIsGraded(boolean value);
    // The native grade-scale vector crosses as one GradeScale pointer whose capacity is the
    // element count; the ArrayList wrappers below are the usual way to use it.
    @Override @Adapter("VectorAdapter<BBMobileSDK::GradeScale>") public native GradeScale GetGradeScales();
    @Override public native void SetGradeScales(@Adapter("VectorAdapter<BBMobileSDK::GradeScale>") GradeScale value);
    // Builds a Java list with one GradeScale wrapper per native element, in vector order.
    @Override
    public ArrayList<GradeScale> getGradeScales(){
        Pointer obj = GetGradeScales();
        ArrayList<GradeScale> list = new ArrayList<GradeScale>();
        // A null array and an empty vector both end as an empty list, so callers cannot tell them
        // apart.
        if(obj != null)
            for(int i = 0; i < obj.capacity(); i++)
                list.add(new GradeScale(obj.position(i)));
        return list;
    }
    @Override
    public void setGradeScales(ArrayList<GradeScale> value){
        // Allocates a native array of value.size() elements; a null list throws
        // NullPointerException here, and an empty list gives a zero-element array.
        GradeScale obj = new GradeScale(value.size());
        // The array is filled through AddList before the native call, because the adapter reads
        // the elements when SetGradeScales runs.
        obj.AddList(value);
        // The VectorAdapter turns the filled array into a std::vector of GradeScale for the native
        // setter.
        SetGradeScales(obj);
    }
    @Override public native int GetMobileGradingType();
    @Override public native void SetMobileGradingType(int value);
    @Override public native boolean GetIsGroup();
    @Override public native void SetIsGroup(boolean value);
    @Override public native long GetDueDate();
    @Override public native void SetDueDate(long value);
    @StdString public native String GetInstruction();
    public native void SetInstruction(@StdString String value);
    // @StdVector copies the native int vector into a new Java array and copies an argument array
    // back into a vector, so editing the returned array changes nothing until it is passed to
    // SetQuestionTypes.
    @StdVector public native int[] GetQuestionTypes();
    public native void SetQuestionTypes(@StdVector int[] value);
    // Submissions use the same array-plus-list pattern as grade scales.
    @Adapter("VectorAdapter<BBMobileSDK::Submission>") public native Submission GetSubmissions();
    public native void SetSubmissions(@Adapter("VectorAdapter<BBMobileSDK::Submission>") Submission value);
    // Returns an empty list when no array comes back; otherwise entry i views element i of the
    // returned array.
    public ArrayList<Submission> getSubmissions(){
        Pointer obj = GetSubmissions();
        ArrayList<Submission> list = new ArrayList<Submission>();
        if(obj != null)
            for(int i = 0; i < obj.capacity(); i++)
                list.add(new Submission(obj.position(i)));
        return list;
    }
    // Sizes a native Submission array to the list, fills it through AddList, then stores it
    // through SetSubmissions; a null list throws NullPointerException.
    public void setSubmissions(ArrayList<Submission> value){
        Submission obj = new Submission(value.size());
        obj.AddList(value);
        SetSubmissions(obj);
    }
    // Held by smart pointer rather than inside the submissions vector, so it comes back as a
    // single Submission wrapper, not as an array.
    @SmartPtr(retType = "BBMobileSDK::Submission") public native Submission GetUnsyncedSubmission();
    @SmartPtr(paramType = "BBMobileSDK::Submission") public native void SetUnsyncedSubmission(Submission value);
    // Int, boolean and long properties such as this one cross JNI by value with no conversion, so
    // nothing is cached on the Java side and each get calls the native getter again.
    public native int GetPostGradeStrategy();
    public native void SetPostGradeStrategy(int value);
    public native int GetCurrentGradedNumber();
    public native void SetCurrentGradedNumber(int value);
    public native boolean GetFresh();
    public native void SetFresh(boolean value);
    public native int GetGradeStatus();
    public native void SetGradeStatus(int value);
    public native boolean GetIsLastSubmitDraft();
    public native void SetIsLastSubmitDraft(boolean value);
    public native boolean GetHasAnswerableQuestions();
    public native void SetHasAnswerableQuestions(boolean value);
    public native boolean GetHasQuestions();
    public native void SetHasQuestions(boolean value);
    public native boolean GetCheckHasQuestions();
    public native void SetCheckHasQuestions(boolean value);
    public native boolean GetHasPassword();
    public native void SetHasPassword(boolean value);
    public native boolean GetHasResponses();
    public native void SetHasResponses(boolean value);
    // Group members are a native Profile vector, exposed both as a raw array and as a list.
    @Adapter("VectorAdapter<BBMobileSDK::Profile>") public native Profile GetGroupMembers();
    public native void SetGroupMembers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);
    public ArrayList<Profile> getGroupMembers(){
        Pointer obj = GetGroupMembers();
        ArrayList<Profile> list = new ArrayList<Profile>();
        if(obj != null)
            for(int i = 0; i < obj.capacity(); i++)
                list.add(new Profile(obj.position(i)));
        return list;
    }
    // Same contract as the other list setters: the list size fixes the array size, and a null list
    // throws before any native call.
    public void setGroupMembers(ArrayList<Profile> value){
        Profile obj = new Profile(value.size());
        obj.AddList(value);
        SetGroupMembers(obj);
    }
    // Grade criteria form a vector handled through the same adapter and list conversion as the
    // other vectors.
    @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") public native GradeCriteria GetGradeCriterias();
    public native void SetGradeCriterias(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria value);
    public ArrayList<GradeCriteria> getGradeCriterias(){
        Pointer obj = GetGradeCriterias();
        ArrayList<GradeCriteria> list = new ArrayList<GradeCriteria>();
        if(obj != null)
            for(int i = 0; i < obj.capacity(); i++)
                list.add(new GradeCriteria(obj.position(i)));
        return list;
    }
    public void setGradeCriterias(ArrayList<GradeCriteria> value){
        GradeCriteria obj = new GradeCriteria(value.size());
        obj.AddList(value);
        SetGradeCriterias(obj);
    }
    @StdString public native String GetGradeCriteriasId();
    public native void SetGradeCriteriasId(@StdString String value);
    public native int GetFailedReason();
    public native void SetFailedReason(int value);
    public native int GetGradeStrategy();
    public native void SetGradeStrategy(int value);
    public native int GetLastOperation();
    public native void SetLastOperation(int value);
    public native long GetDraftSavedDate();
    public native void SetDraftSavedDate(long value);
    public native int GetMaxNumberOfSubmission();
    public native void SetMaxNumberOfSubmission(int value);
    public native int GetCurrentSubmissionNumber();
    public native void SetCurrentSubmissionNumber(int value);
    @StdString public native String GetLastSubmissionId();
    public native void SetLastSubmissionId(@StdString String value);
    public native boolean GetIsAnonymous();
    public native void SetIsAnonymous(boolean value);
    public native int GetNextDueDay();
    public native void SetNextDueDay(int value);
    public native boolean GetIsTestpaperSupported();
    public native void SetIsTestpaperSupported(boolean value);
    @StdString public native String GetUnsupportedTestpaperSetting();
    public native void SetUnsupportedTestpaperSetting(@StdString String value);
    public native long GetTimeLimit();
    public native void SetTimeLimit(long value);
    public native long GetSoftTimeLimit();
    public native void SetSoftTimeLimit(long value);
    public native boolean GetIsTimerOn();
    public native void SetIsTimerOn(boolean value);
    public native boolean GetIsAutoSubmitOn();
    public native void SetIsAutoSubmitOn(boolean value);
    // Overrides the parent accessor, so a call made through the parent type reaches this native
    // member.
    @Override public native boolean GetIsExempt();
    @Override public native void SetIsExempt(boolean value);
    // Test view criteria travel as a smart pointer; the getter can give null when the native
    // pointer is empty, so check before use.
    @SmartPtr(retType = "BBMobileSDK::TestViewCriteria") public native TestViewCriteria GetTestViewCriteria();
    @SmartPtr(paramType = "BBMobileSDK::TestViewCriteria") public native void SetTestViewCriteria(TestViewCriteria value);
    // Outcome vector accessors, converted by the list wrappers that follow.
    @Adapter("VectorAdapter<BBMobileSDK::Outcome>") public native Outcome GetOutcomes();
    public native void SetOutcomes(@Adapter("VectorAdapter<BBMobileSDK::Outcome>") Outcome value);
    public ArrayList<Outcome> getOutcomes(){
        Pointer obj = GetOutcomes();
        ArrayList<Outcome> list = new ArrayList<Outcome>();
        // A native vector of two outcomes gives capacity 2, so the loop adds wrappers at positions
        // 0 and 1; a null array skips the loop and returns an empty list.
        if(obj != null)
            for(int i = 0; i < obj.capacity(); i++)
                list.add(new Outcome(obj.position(i)));
        return list;
    }
    // Sizes the native Outcome array to the list before AddList fills it; the array must be full
    // when SetOutcomes hands it to the adapter.
    public void setOutcomes(ArrayList<Outcome> value){
        Outcome obj = new Outcome(value.size());
        obj.AddList(value);
        SetOutcomes(obj);
    }
    // Discussion and grade category are single nested objects passed as smart pointers, like the
    // course.
    @SmartPtr(retType = "BBMobileSDK::DiscussionThread") public native DiscussionThread GetDiscussion();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThread") public native void SetDiscussion(DiscussionThread value);
    @SmartPtr(retType = "BBMobileSDK::GradeCategory") public native GradeCategory GetGradeCategory();
    @SmartPtr(paramType = "BBMobileSDK::GradeCategory") public native void SetGradeCategory(GradeCategory value);
    public native boolean GetIsForceComplete();
    public native void SetIsForceComplete(boolean value);
    public native boolean GetIsGradable();
    public native void SetIsGradable(boolean value);
    public native boolean GetHasAdditionalAttempt();
    public native void SetHasAdditionalAttempt(boolean value);
    // Attachment vector, converted with the same array-plus-list pattern.
    @Adapter("VectorAdapter<BBMobileSDK::Attachment>") public native Attachment GetAttachments();
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment value);
    public ArrayList<Attachment> getAttachments(){
        Pointer obj = GetAttachments();
        ArrayList<Attachment> list = new ArrayList<Attachment>();
        if(obj != null)
            for(int i = 0; i < obj.capacity(); i++)
                list.add(new Attachment(obj.position(i)));
        return list;
    }
    // A null list throws NullPointerException at value.size() before SetAttachments is reached.
    public void setAttachments(ArrayList<Attachment> value){
        Attachment obj = new Attachment(value.size());
        obj.AddList(value);
        SetAttachments(obj);
    }
    // Although each accessor names one UiSection, the property is a native vector and is read and
    // written as an array.
    @Adapter("VectorAdapter<BBMobileSDK::UiSection>") public native UiSection GetUiSection();
    public native void SetUiSection(@Adapter("VectorAdapter<BBMobileSDK::UiSection>") UiSection value);
    // Converts the UiSection array into a list, which is empty when the native side returns no
    // array.
    public ArrayList<UiSection> getUiSection(){
        Pointer obj = GetUiSection();
        ArrayList<UiSection> list = new ArrayList<UiSection>();
        if(obj != null)
            for(int i = 0; i < obj.capacity(); i++)
                list.add(new UiSection(obj.position(i)));
        return list;
    }
    public void setUiSection(ArrayList<UiSection> value){
        UiSection obj = new UiSection(value.size());
        obj.AddList(value);
        SetUiSection(obj);
    }
    // SCORM advanced settings travel as a smart pointer to the native object rather than as a
    // copy.
    @SmartPtr(retType = "BBMobileSDK::ScormAdvancedSetting") public native ScormAdvancedSetting GetScormAdvancedSetting();
    @SmartPtr(paramType = "BBMobileSDK::ScormAdvancedSetting") public native void SetScormAdvancedSetting(ScormAdvancedSetting value);
    @StdString public native String GetTestpaperWebLink();
    public native void SetTestpaperWebLink(@StdString String value);
    public native boolean GetIsDelegate();
    public native void SetIsDelegate(boolean value);
    // Overrides of parent accessors, reaching this type's native members through the parent type.
    @Override public native int GetGradeSectionType();
    @Override public native void SetGradeSectionType(int value);
    @Override public native long GetRecentPostDate();
    @Override public native void SetRecentPostDate(long value);
    // Boolean flags written here go straight to the native object, so no Java copy needs to be
    // kept in step.
    public native boolean GetAllowLateSubmissions();
    public native void SetAllowLateSubmissions(boolean value);
    public native boolean GetAllowRubricGrading();
    public native void SetAllowRubricGrading(boolean value);
    public native boolean GetCanOverrideRubric();
    public native void SetCanOverrideRubric(boolean value);
}
