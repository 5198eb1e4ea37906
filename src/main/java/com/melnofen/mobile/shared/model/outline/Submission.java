/*
 * Binds a Java object to the native BBMobileSDK::Submission through JavaCPP, so each field lives
 * in native memory and is read or written by a matching Get/Set native call. Single objects cross
 * as shared pointers, and lists cross through vector adapters that hand back one pointer to a
 * contiguous run of elements. The lower-case list helpers turn such a run into an ArrayList by
 * moving the pointer's position from 0 up to capacity() - 1. They go the other way by allocating a
 * native array of the list's size, filling it with AddList, and passing it to the native setter.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.discussion.Comment;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.profile.Profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.student.outline.SubmissionBlock;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.models.student.outline.TestViewCriteria;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;
import com.melnofen.mobile.models.student.outline.AssignmentQuestion;
import com.melnofen.mobile.models.student.outline.TestQuestion;
import org.bytedeco.javacpp.annotation.StdVector;

@Namespace("BBMobileSDK")
@Name("Submission")
@Platform(
        include = { "shared/model/outline/Attachment.h",
                "shared/model/outline/SubmissionBlock.h",
                "shared/model/outline/TestViewCriteria.h",
                "shared/model/outline/CourseWork.h",
                "shared/model/grade/Grade.h",
                "shared/model/grade/GradeCriteria.h",
                "shared/model/profile/Profile.h",
                "shared/model/outline/Question.h",
                "shared/model/discussion/Comment.h",
                "shared/model/outline/Submission.h" },
        link = "BlackboardMobile" )
public class Submission extends Pointer {


    // Allocates a native array of size Submission elements. AddList fills it slot by slot, so size
    // must be at least the number of entries later copied in.
    public Submission(int size) {
        allocateArray(size);
    }
    // Wraps an existing native address without allocating anything; the list getters build one
    // wrapper like this per element of a returned native array.
    public Submission(Pointer p){
        super(p);
    }
    // Allocates one native Submission for this wrapper.
    public Submission(){
        allocate();
    }


    private native void allocate();

    private native void allocateArray(int size);

    // The comment of the submission.
    public native @SmartPtr(paramType = "BBMobileSDK::Comment") void SetComment(Comment value);
    public native @SmartPtr(retType = "BBMobileSDK::Comment") Comment GetComment();

    // The list of comments.
    public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::Comment>") Comment value);
    // Gives back the vector's elements as one pointer, and getComments uses its capacity() as the
    // element count.
    public native @Adapter("VectorAdapter<BBMobileSDK::Comment>") Comment GetComments();

    // The course work of the submission.
    public native @SmartPtr(paramType = "BBMobileSDK::CourseWork") void SetCourseWork(CourseWork value);
    // CourseWork and Question have no import, so they resolve to the classes of those names in
    // this package.
    public native @SmartPtr(retType = "BBMobileSDK::CourseWork") CourseWork GetCourseWork();

    // The grade id of the submission.
    public native void SetGradeId(@StdString String value);
    public native @StdString String GetGradeId();

    // The grade of the submission.
    public native @SmartPtr(paramType = "BBMobileSDK::Grade") void SetGrade(Grade value);
    public native @SmartPtr(retType = "BBMobileSDK::Grade") Grade GetGrade();

    // The list of rubric evaluations of the submission.
    public native void SetRubricEvaluations(@Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria value);
    public native @Adapter("VectorAdapter<BBMobileSDK::GradeCriteria>") GradeCriteria GetRubricEvaluations();

    // The id of the submission.
    public native void SetId(@StdString String value);
    public native @StdString String GetId();

    // If the submission is ignored.
    public native void SetIsIgnored(boolean value);
    public native boolean GetIsIgnored();

    // The password of the submission.
    public native void SetPassword(@StdString String value);
    public native @StdString String GetPassword();

    // The rwd url of the submission.
    public native void SetRwdUrl(@StdString String value);
    public native @StdString String GetRwdUrl();

    // The submit date of the submission.
    public native void SetSubmitDate( long value);
    public native long GetSubmitDate();

    // The start date of the submission.
    public native void SetStartDate( long value);
    public native long GetStartDate();

    // The view url of the submission.
    public native void SetViewUrl(@StdString String value);
    public native @StdString String GetViewUrl();

    // The submission number.
    public native void SetSubmissionNumber( int value);
    public native int GetSubmissionNumber();

    // The submission status.
    public native void SetSubmissionStatus( int value);
    public native int GetSubmissionStatus();

    // Stored as a raw int, with no Java enum mapping its values here.
    public native void SetSubmissionType( int value);
    public native int GetSubmissionType();
    // If the attempt is continued.
    public native void SetIsContinueAttempt(boolean value);
    public native boolean GetIsContinueAttempt();

    // The time left.
    public native void SetTimeLeft( long value);
    public native long GetTimeLeft();

    // The list of submission blocks.
    public native void SetSubmissionBlocks(@Adapter("VectorAdapter<BBMobileSDK::SubmissionBlock>") SubmissionBlock value);
    public native @Adapter("VectorAdapter<BBMobileSDK::SubmissionBlock>") SubmissionBlock GetSubmissionBlocks();

    // The list of attachments.
    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment value);
    public native @Adapter("VectorAdapter<BBMobileSDK::Attachment>") Attachment GetAttachments();

    // Test View Submission Criteria.
    public native @SmartPtr(paramType = "BBMobileSDK::TestViewCriteria") void SetTestViewCriteria(TestViewCriteria value);
    public native @SmartPtr(retType = "BBMobileSDK::TestViewCriteria") TestViewCriteria GetTestViewCriteria();

    // The list of questions.
    public native void SetQuestions(@Adapter("VectorAdapter<BBMobileSDK::Question>") Question value);
    public native @Adapter("VectorAdapter<BBMobileSDK::Question>") Question GetQuestions();

    // The date this submission was modified.
    public native void SetModifyDate( long value);
    public native long GetModifyDate();

    // If the submission has additional submission blocks.
    public native void SetHasAdditionalSubmissionBlocks(boolean value);
    public native boolean GetHasAdditionalSubmissionBlocks();

    // If the submission blocks are mixed.
    public native void SetMixSubmissionBlocks(boolean value);
    public native boolean GetMixSubmissionBlocks();

    // The grade status of the submission.
    public native void SetGradeStatus( int value);
    public native int GetGradeStatus();

    // Profile list for participants.
    public native void SetUsers(@Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile value);
    public native @Adapter("VectorAdapter<BBMobileSDK::Profile>") Profile GetUsers();


    // Never returns null, because a null native result gives an empty list. position(i) moves p
    // itself and returns it, so each Comment is built while p sits at index i, and p is left at
    // the last index once the loop ends.
    public ArrayList<Comment> getComments(){
        ArrayList<Comment> list = new ArrayList<Comment>();
        Pointer p = GetComments();
        if(p != null){
            for( int i = 0; i < p.capacity(); i++) {
                list.add(new Comment(p.position(i)));
            }
        }
        return list;
    }
    // A null list throws NullPointerException at list.size(). Otherwise this builds a native
    // Comment array with one slot per entry, copies the entries in order through AddList, and
    // hands the array to the native setter.
    public void setComments( ArrayList<Comment> list) {
        Comment comments = new Comment(list.size());
        comments.AddList(list);
        SetComments(comments);
    }

    //attachments
    public ArrayList<Attachment> getAttachments() {
        // Same walk as getComments: an empty list when the native side returns null, otherwise one
        // Attachment per index below capacity().
        ArrayList<Attachment> list = new ArrayList<Attachment>();
        Pointer p = GetAttachments();
        if(p != null) {
            for( int i = 0; i < p.capacity(); i++) {
                list.add(new Attachment(p.position(i)));
            }
        }
        return list;
    }
    // Mirrors setComments: the array is sized by list.size(), filled by AddList and passed to
    // SetAttachments.
    public void setAttachments( ArrayList<Attachment> list) {
        Attachment attachments = new Attachment(list.size());
        attachments.AddList(list);
        SetAttachments(attachments);
    }

    //questions
    public ArrayList<Question> getQuestions() {
        // Same null handling and index walk as the other list getters, here wrapping each element
        // as a Question.
        ArrayList<Question> list = new ArrayList<Question>();
        Pointer p = GetQuestions();
        if(p != null) {
            for( int i = 0; i < p.capacity(); i++) {
                list.add(new Question(p.position(i)));
            }
        }
        return list;
    }
    // For a list of 3 questions, a 3-slot native array is allocated, AddList copies entries 0, 1
    // and 2 into slots 0, 1 and 2 and resets the position to 0, and SetQuestions then reads from
    // the first slot.
    public void setQuestions(ArrayList<Question> list) {
        Question questions = new Question(list.size());
        questions.AddList(list);
        SetQuestions(questions);
    }

    // Wraps each native GradeCriteria element, from index 0 up to capacity() - 1, into the
    // returned list.
    public ArrayList<GradeCriteria> getRubricEvaluations() {
        ArrayList<GradeCriteria> list = new ArrayList<GradeCriteria>();
        Pointer p = GetRubricEvaluations();
        if(p != null) {
            for( int i = 0; i < p.capacity(); i++) {
                list.add(new GradeCriteria(p.position(i)));
            }
        }
        return list;
    }
    // A null list throws NullPointerException, and an empty list yields a zero-size native array.
    public void setRubricEvaluations( ArrayList<GradeCriteria> list) {
        GradeCriteria datas = new GradeCriteria(list.size());
        datas.AddList(list);
        SetRubricEvaluations(datas);
    }

    // The returned list is empty both when the native pointer is null and when its capacity is 0.
    public ArrayList<SubmissionBlock> getSubmissionBlocks(){
        ArrayList<SubmissionBlock> list = new ArrayList<SubmissionBlock>();
        Pointer p = GetSubmissionBlocks();
        if(p != null) {
            for( int i = 0; i < p.capacity(); i++) {
                list.add(new SubmissionBlock(p.position(i)));
            }
        }
        return list;
    }

    // Same sizing and AddList copy as the other list setters, here for SubmissionBlock elements.
    public void setSubmissionBlocks(ArrayList<SubmissionBlock> list) {
        SubmissionBlock datas = new SubmissionBlock(list.size());
        datas.AddList(list);
        SetSubmissionBlocks(datas);
    }

    // Sizes the native Profile array to the list and copies the entries in order before calling
    // SetUsers.
    public void setUsers( ArrayList<Profile> list) {
        Profile users = new Profile(list.size());
        users.AddList(list);
        SetUsers(users);
    }

    // Builds one Profile wrapper per native element, indexed from 0 up to capacity() - 1.
    public ArrayList<Profile> getUsers() {
        ArrayList<Profile> list = new ArrayList<Profile>();
        Pointer p = GetUsers();
        if(p != null) {
            for( int i = 0; i < p.capacity(); i++) {
                list.add(new Profile(p.position(i)));
            }
        }
        return list;
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Submission> list) {
        for (int i = 0; i < list.size(); i++) {
            Submission slot = position(i);
            slot.put(list.get(i));
        }
        // JavaCPP passes pointer arguments at their current position, so without this reset a
        // native setter would start reading at the last slot, for example slot 2 of a 3-slot
        // array.
        position(0);
    }

    // Maps to the native copy assignment operator. It assigns other into the element at this
    // pointer's current position and returns that element by reference.
    public native @Name("operator =") @ByRef Submission put(@ByRef Submission other);

    // Held on the native side as a shared pointer to BBMobileSDK::AssignmentQuestion.
    @SmartPtr(paramType = "BBMobileSDK::AssignmentQuestion")
    public native void SetAssignmentQuestion(AssignmentQuestion value);

    // Takes a Java int array that the native side receives as a std::vector of ints.
    public native void SetThirdPartySupports(@StdVector int[] value);

    @SmartPtr(retType = "BBMobileSDK::AssignmentQuestion")
    public native AssignmentQuestion GetAssignmentQuestion();

    public native @StdVector int[] GetThirdPartySupports();

    @Adapter("VectorAdapter<BBMobileSDK::TestQuestion>")
    public native TestQuestion GetTestQuestions();
    public native void SetTestQuestions(@Adapter("VectorAdapter<BBMobileSDK::TestQuestion>") TestQuestion questions);

    // A null list throws NullPointerException. Otherwise this uses the same sizing and AddList
    // copy as the other list setters before calling SetTestQuestions.
    public void setTestQuestions(ArrayList<TestQuestion> value) {
        TestQuestion question = new TestQuestion(value.size());
        question.AddList(value);
        SetTestQuestions(question);
    }

    /**
     * Never returns null: a null native result gives an empty list. Each wrapper is built at
     * index i of the returned array.
     */
    public ArrayList<TestQuestion> getTestQuestions() {
        TestQuestion question = GetTestQuestions();
        ArrayList<TestQuestion> testQuestions = new ArrayList<TestQuestion>();
        if (question != null) {
            for (int i = 0; i < question.capacity(); i++) {
                testQuestions.add(new TestQuestion(question.position(i)));
            }
        }
        return testQuestions;
    }
}
