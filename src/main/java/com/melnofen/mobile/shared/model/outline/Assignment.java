/*
 * Binds the native BBMobileSDK Assignment class to Java through JavaCPP, overriding the CourseWork
 * accessors with native methods so each read or write acts on the native object. Scalars, strings
 * and single linked objects such as grades or the course pass through annotations that convert
 * std::string and smart pointers at the boundary. Each list-valued property has two layers: a
 * native Get/Set pair exchanging one pointer across a native vector, and a Java get/set pair that
 * converts that pointer to or from an ArrayList element by element. A constructor must run before
 * any accessor, since all state lives in native memory.
 */
package com.melnofen.mobile.shared.model.outline;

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
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.Outcome;

/**
 * The include list names the native headers that the signatures below depend on, and link names
 * the native library the generated glue is linked against.
 */
@Namespace("BBMobileSDK")
@Name("Assignment")
@Platform(include={ "shared/model/grade/GradeCriteria.h",
        "shared/model/outline/Attachment.h",
        "shared/model/profile/Profile.h",
        "shared/model/outline/TestViewCriteria.h",
        "shared/model/course/Course.h",
        "shared/model/grade/GradeScale.h",
        "shared/model/outline/Submission.h",
        "shared/model/outline/CourseWork.h",
        "shared/model/grade/Grade.h",
        "shared/model/grade/CourseOutlineGradeSummary.h",
        "shared/model/discussion/DiscussionThread.h",
        "shared/model/grade/GradeCategory.h",
        "shared/model/outline/Outcome.h",
        "shared/model/outline/Assignment.h" }, link="BlackboardMobile")
public class Assignment extends CourseWork {


    // Allocates a new native Assignment that all the accessors then read and write.
    public Assignment() {
        allocate();
    }

    // Wraps a native Assignment that already exists at the given pointer's address, without
    // allocating.
    public Assignment(Pointer p) {
        super(p);
    }

    // Allocates a native array of size Assignments, with this wrapper at the first element.
    public Assignment(int size) {
        allocateArray(size);
    }


    // Int and long properties such as this one pass through JavaCPP as plain values with no
    // conversion.
    @Override
    public native int GetFailedReason();

    @Override
    public native void SetFailedReason(int failedReason);

    @Override
    public native void SetAllowRubricGrading(boolean allowRubricGrading);

    @Override
    public native int GetNextDueDay();

    @Override
    public native void SetNextDueDay(int nextDueDay);

    // @SmartPtr makes JavaCPP return the Grade held by the native smart pointer as a Grade
    // wrapper; on the setter it does the reverse, handing a smart pointer of that type to the
    // native setter.
    @Override
    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetAverageGrade();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetAverageGrade(Grade averageGrade);

    // @StdVector converts the native int vector to a new Java int array on return, so changing the
    // array does not change the native vector; SetQuestionTypes writes a new one back.
    @Override
    @StdVector
    public native int[] GetQuestionTypes();

    // The Java int array is copied into a native vector before the native setter runs.
    @Override
    public native void SetQuestionTypes(@StdVector int[] questionTypes);

    @Override
    public native int GetCurrentGradedNumber();

    @Override
    public native void SetCurrentGradedNumber(int currentGradedNumber);

    @Override
    public native int GetCurrentSubmissionNumber();

    @Override
    public native void SetCurrentSubmissionNumber(int currentSubmissionNumber);

    @Override
    public native long GetCreatedDate();

    @Override
    public native void SetCreatedDate(long createdDate);

    @Override
    public native boolean GetIsLastSubmitDraft();

    @Override
    public native void SetIsLastSubmitDraft(boolean isLastSubmitDraft);

    @Override
    public native boolean GetHasAdditionalAttempt();

    @Override
    public native void SetHasAdditionalAttempt(boolean hasAdditionalAttempt);

    @Override
    public native boolean GetHasPassword();

    @Override
    public native void SetHasPassword(boolean hasPassword);

    @Override
    public native boolean GetHasQuestions();

    @Override
    public native void SetHasQuestions(boolean hasQuestions);

    @Override
    public native long GetAvailableStartDate();

    @Override
    public native void SetAvailableStartDate(long availableStartDate);

    @Override
    public native long GetAvailableEndDate();

    @Override
    public native void SetAvailableEndDate(long availableEndDate);

    @Override
    public native boolean GetIsAnonymous();

    @Override
    public native void SetIsAnonymous(boolean isAnonymous);

    @Override
    public native boolean GetIsGroup();

    @Override
    public native void SetIsGroup(boolean isGroup);

    @Override
    public native boolean GetIsDelegate();

    @Override
    public native void SetIsDelegate(boolean isDelegate);

    // @StdString converts between std::string and Java String on every call, so each get builds a
    // new String and each set copies the text into native memory.
    @Override
    @StdString
    public native String GetInstruction();

    @Override
    public native void SetInstruction(@StdString String instruction);

    @Override
    @StdString
    public native String GetDescription();

    @Override
    public native void SetDescription(@StdString String description);

    @Override
    public native int GetVisibleState();

    @Override
    public native void SetVisibleState(int visibleState);

    @Override
    @StdString
    public native String GetViewUrl();

    @Override
    public native void SetViewUrl(@StdString String viewUrl);

    @Override
    public native boolean GetAllowLateSubmissions();

    @Override
    @StdString
    public native String GetColumnId();
    @Override
    public native void SetColumnId(@StdString String columnId);

    @Override
    public native void SetAllowLateSubmissions(boolean allowLateSubmissions);

    @Override
    public native int GetGradeSectionType();

    @Override
    public native void SetGradeSectionType(int gradeSectionType);

    @Override
    public native int GetLastOperation();

    @Override
    public native void SetLastOperation(int lastOperation);

    @Override
    public native long GetRecentPostDate();

    @Override
    public native void SetRecentPostDate(long recentPostDate);

    @Override
    public native int GetPostGradeStrategy();

    @Override
    public native void SetPostGradeStrategy(int postGradeStrategy);

    @Override
    public native boolean GetIsForceComplete();

    @Override
    public native void SetIsForceComplete(boolean isForceComplete);

    @StdString
    @Override
    public native String GetUnsupportedTestpaperSetting();

    @Override
    public native void SetUnsupportedTestpaperSetting(@StdString String unsupportedTestpaperSetting);

    @Override
    public native boolean GetIsTestpaperSupported();

    @Override
    public native void SetIsTestpaperSupported(boolean isTestpaperSupported);

    @Override
    @StdString
    public native String GetTestpaperWebLink();

    @Override
    public native void SetTestpaperWebLink(@StdString String testpaperWebLink);

    @Override
    public native boolean GetCheckHasQuestions();

    @Override
    public native void SetCheckHasQuestions(boolean checkHasQuestions);

    @Override
    public native int GetCourseOutLineType();

    @Override
    public native void SetCourseOutLineType(int courseOutLineType);

    // Private so that only the constructors allocate; JavaCPP generates the native bodies of both
    // methods.
    private native void allocate();

    private native void allocateArray(int size);

    // The same @SmartPtr conversion as the grade accessors, here for the linked Course object.
    @Override
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    @Override
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native CourseOutlineGradeSummary GetSummary();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineGradeSummary")
    public native void SetSummary(CourseOutlineGradeSummary summary);

    @Override
    @StdString
    public native String GetTitle();

    @Override
    public native void SetTitle(@StdString String title);

    //---------------- Grade support ----------------//
    @Override
    public native int GetGradeStrategy();

    @Override
    public native void SetGradeStrategy(int gradeStrategy);

    @Override
    @StdString
    public native String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native long GetDueDate();

    @Override
    public native void SetDueDate(long dueDate);

    @Override
    public native long GetDraftSavedDate();

    @Override
    public native void SetDraftSavedDate(long draftSavedDate);

    @Override
    public native long GetLastSubmitDate();

    @Override
    public native void SetLastSubmitDate(long lastSubmitDate);

    @Override
    @StdString
    public native String GetLastSubmissionId();

    @Override
    public native void SetLastSubmissionId(@StdString String lastSubmissionId);

    @Override
    public native int GetLocalObjectState();

    @Override
    public native void SetLocalObjectState(int localObjectState);

    @Override
    public native int GetGradeStatus();

    @Override
    public native void SetGradeStatus(int gradeStatus);

    @Override
    public native int GetMobileGradingType();

    @Override
    public native void SetMobileGradingType(int mobileGradingType);

    @SmartPtr(retType = "BBMobileSDK::Grade")
    @Override
    public native Grade GetGrade();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    @Override
    public native boolean GetIsGraded();

    @Override
    public native void SetIsGraded(boolean isGraded);

    @Override
    public native boolean GetIsExempt();

    @Override
    public native void SetIsExempt(boolean isExempt);

    @Override
    public native boolean GetFresh();

    @Override
    public native void SetFresh(boolean fresh);

    @Override
    @StdString
    public native String GetRwdUrl();

    @Override
    public native void SetRwdUrl(@StdString String rwdUrl);

    @Override
    public native boolean GetCanOverrideRubric();

    @Override
    public native void SetCanOverrideRubric(boolean canOverrideRubric);

    @Override
    public native boolean GetAllowRubricGrading();

    @Override
    public native int GetMaxNumberOfSubmission();

    @Override
    public native void SetMaxNumberOfSubmission(int maxNumberOfSubmission);

    @Override
    public native long GetTimeLimit();

    @Override
    public native void SetTimeLimit(long timeLimit);

    @Override
    public native long GetSoftTimeLimit();

    @Override
    public native void SetSoftTimeLimit(long softTimeLimit);

    @Override
    public native boolean GetIsTimerOn();

    @Override
    public native void SetIsTimerOn(boolean isTimerOn);

    @Override
    public native boolean GetIsAutoSubmitOn();

    @Override
    public native void SetIsAutoSubmitOn(boolean isAutoSubmitOn);

    @Override
    @SmartPtr(retType = "BBMobileSDK::TestViewCriteria")
    public native TestViewCriteria GetTestViewCriteria();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::TestViewCriteria")
    public native void SetTestViewCriteria(TestViewCriteria testViewCriteria);

    @SmartPtr(retType = "BBMobileSDK::DiscussionThread")
    public native DiscussionThread GetConversation();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionThread")
    public native void SetConversation(DiscussionThread discussionThread);

    @Override
    @SmartPtr(retType = "BBMobileSDK::DiscussionThread")
    public native DiscussionThread GetDiscussion();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThread")
    public native void SetDiscussion(DiscussionThread discussionThread);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Submission")
    public native Submission GetUnsyncedSubmission();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Submission")
    public native void SetUnsyncedSubmission(Submission submission);

    @Override
    @SmartPtr(retType = "BBMobileSDK::GradeCategory")
    public native GradeCategory GetGradeCategory();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::GradeCategory")
    public native void SetGradeCategory(GradeCategory gradeCategory);

    @Override
    @StdString
    public native String GetGradeCriteriasId();

    @Override
    public native void SetGradeCriteriasId(@StdString String gradeCriteriasId);

    // Builds a Java list from the native attachment vector: GetAttachments returns one Attachment
    // pointer whose capacity is the element count, and wrapping each position(i) in a new
    // Attachment addresses element i. For a vector of three, capacity is 3 and the loop yields
    // wrappers at positions 0, 1 and 2. A null result gives an empty list, so callers never
    // receive null from this method.
    @Override
    public ArrayList<Attachment> getAttachments(){
        Attachment cAttachments = GetAttachments();
        ArrayList<Attachment> attachments = new ArrayList<>();
        if (cAttachments != null){
            // position mutates and returns the same pointer, so the one local is reused and each
            // new wrapper records the position set just before it was built.
            for(int i=0; i<cAttachments.capacity(); i++)
                attachments.add(new Attachment(cAttachments.position(i)));
        }
        return attachments;
    }

    // Same conversion as getAttachments, for grade criteria; a null or empty native vector gives
    // an empty list.
    @Override
    public ArrayList<GradeCriteria> getGradeCriterias(){
        GradeCriteria cGradeCriterias = GetGradeCriterias();
        ArrayList<GradeCriteria> gradeCriterias = new ArrayList<>();
        if (cGradeCriterias!= null){
            for(int i=0; i<cGradeCriterias.capacity(); i++)
                gradeCriterias.add(new GradeCriteria(cGradeCriterias.position(i)));
        }
        return gradeCriterias;
    }

    // Same conversion as getAttachments, for grade scales; a null or empty native vector gives an
    // empty list.
    @Override
    public ArrayList<GradeScale> getGradeScales(){
        GradeScale cGradeScales = GetGradeScales();
        ArrayList<GradeScale> gradeScales = new ArrayList<>();
        if (cGradeScales != null){
            for(int i=0; i<cGradeScales.capacity(); i++)
                gradeScales.add(new GradeScale(cGradeScales.position(i)));
        }
        return gradeScales;
    }

    // Same conversion as getAttachments, for group member profiles; a null or empty native vector
    // gives an empty list.
    @Override
    public ArrayList<Profile> getGroupMembers(){
        Profile cGroupMembers = GetGroupMembers();
        ArrayList<Profile> groupMembers = new ArrayList<>();
        if (cGroupMembers != null){
            for(int i=0; i<cGroupMembers.capacity(); i++)
                groupMembers.add(new Profile(cGroupMembers.position(i)));
        }
        return groupMembers;
    }

    // Same conversion as getAttachments, for submissions; a null or empty native vector gives an
    // empty list.
    @Override
    public ArrayList<Submission> getSubmissions(){
        Submission cSubmissions = GetSubmissions();
        ArrayList<Submission> submissions = new ArrayList<>();
        if (cSubmissions != null){
            for(int i=0; i<cSubmissions.capacity(); i++)
                submissions.add(new Submission(cSubmissions.position(i)));
        }
        return submissions;
    }

    // Same conversion as getAttachments, for outcomes; a null or empty native vector gives an
    // empty list.
    @Override
    public ArrayList<Outcome> getOutcomes(){
        Outcome cOutcomes = GetOutcomes();
        ArrayList<Outcome> outcomes = new ArrayList<>();
        if (cOutcomes != null){
            for(int i=0; i<cOutcomes.capacity(); i++)
                outcomes.add(new Outcome(cOutcomes.position(i)));
        }
        return outcomes;
    }

    // These native getters return each vector through VectorAdapter as a single element pointer;
    // the ArrayList getters above are the element-by-element view built from them.
    @Override
    @Adapter(value="VectorAdapter<BBMobileSDK::Attachment>")
    public native Attachment GetAttachments();

    @Override
    @Adapter(value="VectorAdapter<BBMobileSDK::GradeCriteria>")
    public native GradeCriteria GetGradeCriterias();

    @Override
    @Adapter(value="VectorAdapter<BBMobileSDK::GradeScale>")
    public native GradeScale GetGradeScales();

    @Override
    @Adapter(value="VectorAdapter<BBMobileSDK::Profile>")
    public native Profile GetGroupMembers();

    @Override
    @Adapter(value="VectorAdapter<BBMobileSDK::Submission>")
    public native Submission GetSubmissions();

    @Override
    @Adapter(value="VectorAdapter<BBMobileSDK::Outcome>")
    public native Outcome GetOutcomes();

    // Converts a Java list into the native vector: a native Attachment array is allocated with one
    // slot per list element, AddList is given the list, and the array is passed to SetAttachments,
    // whose VectorAdapter turns it into the native vector. A list of two allocates a two-element
    // array; an empty list allocates a zero-element one, and a null list throws
    // NullPointerException at size().
    @Override
    public void setAttachments(ArrayList<Attachment> attachments){
        Attachment cAttachments = new Attachment(attachments.size());
        cAttachments.AddList(attachments);
        SetAttachments(cAttachments);
    }

    // Sizes a native GradeCriteria array from the list before AddList, then passes it on,
    // following the same steps as setAttachments; a null list throws at size().
    @Override
    public void setGradeCriterias(ArrayList<GradeCriteria> gradeCriterias){
        GradeCriteria cGradeCriterias = new GradeCriteria(gradeCriterias.size());
        cGradeCriterias.AddList(gradeCriterias);
        SetGradeCriterias(cGradeCriterias);
    }

    // Sizes a native GradeScale array from the list before AddList, then passes it on, following
    // the same steps as setAttachments; a null list throws at size().
    @Override
    public void setGradeScales(ArrayList<GradeScale> gradeScales){
        GradeScale cGradeScales = new GradeScale(gradeScales.size());
        cGradeScales.AddList(gradeScales);
        SetGradeScales(cGradeScales);
    }

    // Sizes a native Profile array from the list before AddList, then passes it on, following the
    // same steps as setAttachments; a null list throws at size().
    @Override
    public void setGroupMembers(ArrayList<Profile> groupMembers){
        Profile cGroupMembers = new Profile(groupMembers.size());
        cGroupMembers.AddList(groupMembers);
        SetGroupMembers(cGroupMembers);
    }

    // Sizes a native Submission array from the list before AddList, then passes it on, following
    // the same steps as setAttachments; a null list throws at size().
    @Override
    public void setSubmissions(ArrayList<Submission> submissions){
        Submission cSubmissions = new Submission(submissions.size());
        cSubmissions.AddList(submissions);
        SetSubmissions(cSubmissions);
    }

    // Sizes a native Outcome array from the list before AddList, then passes it on, following the
    // same steps as setAttachments; a null list throws at size().
    @Override
    public void setOutcomes(ArrayList<Outcome> outcomes){
        Outcome cOutcomes = new Outcome(outcomes.size());
        cOutcomes.AddList(outcomes);
        SetOutcomes(cOutcomes);
    }

    // The adapter converts the pointer passed in to the native vector type before the native
    // setter runs; the ArrayList setters above build that pointer.
    @Override
    public native void SetAttachments(@Adapter(value="VectorAdapter<BBMobileSDK::Attachment>") Attachment attachments);

    @Override
    public native void SetGradeCriterias(@Adapter(value="VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria gradeCriterias);

    @Override
    public native void SetGradeScales(@Adapter(value="VectorAdapter<BBMobileSDK::GradeScale>")GradeScale gradeScales);

    @Override
    public native void SetGroupMembers(@Adapter(value="VectorAdapter<BBMobileSDK::Profile>") Profile groupMembers);

    @Override
    public native void SetSubmissions(@Adapter(value="VectorAdapter<BBMobileSDK::Submission>") Submission submissions);

    @Override
    public native void SetOutcomes(@Adapter(value="VectorAdapter<BBMobileSDK::Outcome>") Outcome outcomes);

    // Native flag read and written directly on the native object, like the other boolean
    // properties.
    @Override
    public native boolean GetIsAvailable();

    @Override
    public native void SetIsAvailable(boolean isAvailable);

}
