/*
 * Holds a native Submission as plain Java fields so it can be kept and edited, then rebuilds a new
 * native Submission from them. The Submission constructor reads each field once and wraps nested
 * native objects and lists in their bean types. toNativeObject walks the same fields in reverse,
 * turning each nested bean back through its own toNativeObject. Primitive fields always cross.
 * Strings, nested beans and lists cross only when present, so an absent value leaves the new
 * native object's default in place. The accessors in between only read and write the fields.
 */
package com.melnofen.mobile.shared.model.outline.bean;



import com.melnofen.mobile.models.student.outline.bean.AssignmentQuestionBean;
import com.melnofen.mobile.models.student.outline.bean.TestQuestionBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.models.student.outline.TestQuestion;

import java.util.ArrayList;
import com.melnofen.mobile.models.student.outline.SubmissionBlock;
import com.melnofen.mobile.shared.model.outline.Question;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

/**
 * Encapsulates a Submission object.
 */
public class SubmissionBean {
    private String id;
    private long submitDate;
    private long startDate;
    private GradeBean grade;
    private int submissionNumber;
    /**
     * Both constructors create this list, so it is null only if setTestQuestions is given null.
     */
    private ArrayList<TestQuestionBean> testQuestions;
    private AssignmentQuestionBean assignmentQuestion;
    private int submissionStatus;
    private CourseWorkBean courseWork;
    private int submissionType;
    private TestViewCriteriaBean testViewCriteria;
    private long timeLeft;
    private String password;
    private long modifyDate;
    private boolean isIgnored;
    /**
     * The setter stores the caller's array itself, so later changes to that array show up in the
     * bean.
     */
    private int[] thirdPartySupports;
    /**
     * submissionBlocks, questions and users stay null after the no-arg constructor, or after
     * reading a null submission. toNativeObject checks them for null before use.
     */
    private ArrayList<SubmissionBlockBean> submissionBlocks;
    private ArrayList<QuestionBean> questions;
    private ArrayList<ProfileBean> users;
    private boolean mixSubmissionBlocks;
    private boolean hasAdditionalSubmissionBlocks;
    private boolean continueAttempt;
    private int gradeStatus;
    private String rwdUrl;
    private String viewUrl;

    public SubmissionBean()
    {
       testQuestions = new ArrayList<TestQuestionBean>();
    }
    
    /**
     * A null reference, or a wrapper over a null pointer, gives a bean with zero scalars, null
     * strings and nested beans, and only the empty test question list.
     */
    public SubmissionBean(Submission submission) {
        testQuestions = new ArrayList<TestQuestionBean>();
        if(submission == null || submission.isNull())
        {
            return;
        }           
        this.id = submission.GetId();     
        this.submitDate = submission.GetSubmitDate();
        this.startDate = submission.GetStartDate();
        
        
        // A nested bean is made only when the native getter returns a non-null wrapper over a
        // non-null pointer; otherwise the field stays null. The getter is called again for each
        // check and once more for the wrap.
        if(submission.GetGrade() != null && !submission.GetGrade().isNull())
        {
            grade = new GradeBean(submission.GetGrade());
        }
        this.submissionNumber = submission.GetSubmissionNumber();
        
        
        // The guard calls GetTestQuestions, but the items come from getTestQuestions. Each
        // TestQuestion is wrapped and appended in the order it is returned.
        if(submission.GetTestQuestions() != null && !submission.GetTestQuestions().isNull())
        {
            for(TestQuestion testQuestion : submission.getTestQuestions())
            {
                TestQuestionBean tqb = new TestQuestionBean(testQuestion);
                testQuestions.add(tqb);
            }
        }
        
        
        if(submission.GetAssignmentQuestion() != null && !submission.GetAssignmentQuestion().isNull())
        {
            assignmentQuestion = new AssignmentQuestionBean(submission.GetAssignmentQuestion());
        }
        this.submissionStatus = submission.GetSubmissionStatus();
        
        
        if(submission.GetCourseWork() != null && !submission.GetCourseWork().isNull())
        {
            courseWork = new CourseWorkBean(submission.GetCourseWork());
        }
        this.submissionType = submission.GetSubmissionType();
        
        
        if(submission.GetTestViewCriteria() != null && !submission.GetTestViewCriteria().isNull())
        {
            testViewCriteria = new TestViewCriteriaBean(submission.GetTestViewCriteria());
        }
        this.timeLeft = submission.GetTimeLeft();     
        this.password = submission.GetPassword();     
        this.modifyDate = submission.GetModifyDate();     
        this.isIgnored = submission.GetIsIgnored();
        // Stored as returned, with no copy made here.
        this.thirdPartySupports = submission.GetThirdPartySupports();
        // These three lists are always created at this point. After a successful read they are
        // non-null even when the native side has no entries.
        this.submissionBlocks = new ArrayList<SubmissionBlockBean>();
        for (SubmissionBlock item : submission.getSubmissionBlocks()) {
            this.submissionBlocks.add(new SubmissionBlockBean(item));
        }
        this.questions = new ArrayList<QuestionBean>();
        for (Question item : submission.getQuestions()) {
            this.questions.add(new QuestionBean(item));
        }
        this.users = new ArrayList<ProfileBean>();
        for (Profile item : submission.getUsers()) {
            this.users.add(new ProfileBean(item));
        }
        this.mixSubmissionBlocks = submission.GetMixSubmissionBlocks();
        this.hasAdditionalSubmissionBlocks = submission.GetHasAdditionalSubmissionBlocks();
        this.continueAttempt = submission.GetIsContinueAttempt();
        this.gradeStatus = submission.GetGradeStatus();
        this.rwdUrl = submission.GetRwdUrl();
        this.viewUrl = submission.GetViewUrl();                              
    }
    
    /**
     * Sets id.
     *
     * @param id the id
     */
    public void setId(String id) {
        this.id = id;
    }
    
    /**
     * Gets id.
     *
     * @return the id
     */
    public String getId() {
        return this.id;
    }
    
    /**
     * Sets submit date.
     *
     * @param submitDate the submit date
     */
    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }
    
    /**
     * Gets submit date.
     *
     * @return the submit date
     */
    public long getSubmitDate() {
        return this.submitDate;
    }
    
    /**
     * Sets start date.
     *
     * @param startDate the start date
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
    
    /**
     * Gets start date.
     *
     * @return the start date
     */
    public long getStartDate() {
        return this.startDate;
    }
    
    /**
     * Sets Grade bean.
     *
     * @param grade the grade
     */
    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }
    
    /**
     * Gets grade bean.
     *
     * @return the grade
     */
    public GradeBean getGrade() {
        return this.grade;
    }
    
    /**
     * Sets submission number.
     *
     * @param submissionNumber the submission number
     */
    public void setSubmissionNumber(int submissionNumber) {
        this.submissionNumber = submissionNumber;
    }
    
    /**
     * Gets submission number.
     *
     * @return the submission number
     */
    public int getSubmissionNumber() {
        return this.submissionNumber;
    }
    
    /**
     * Sets test questions.
     *
     * @param testQuestions the test questions
     */
    public void setTestQuestions(ArrayList<TestQuestionBean> testQuestions) {
        this.testQuestions = testQuestions;
    }
    
    /**
     * Gets test questions.
     *
     * @return the test questions
     */
    public ArrayList<TestQuestionBean> getTestQuestions() {
        return this.testQuestions;
    }
    
    /**
     * Sets assignment question.
     *
     * @param assignmentQuestion the assignment question
     */
    public void setAssignmentQuestion(AssignmentQuestionBean assignmentQuestion) {
        this.assignmentQuestion = assignmentQuestion;
    }
    
    /**
     * Gets assignment question.
     *
     * @return the assignment question
     */
    public AssignmentQuestionBean getAssignmentQuestion() {
        return this.assignmentQuestion;
    }
    
    /**
     * Sets submission status.
     *
     * @param submissionStatus the submission status
     */
    public void setSubmissionStatus(int submissionStatus) {
        this.submissionStatus = submissionStatus;
    }
    
    /**
     * Gets submission status.
     *
     * @return the submission status
     */
    public int getSubmissionStatus() {
        return this.submissionStatus;
    }
    
    /**
     * Sets course work.
     *
     * @param courseWork the course work
     */
    public void setCourseWork(CourseWorkBean courseWork) {
        this.courseWork = courseWork;
    }
    
    /**
     * Gets course work.
     *
     * @return the course work
     */
    public CourseWorkBean getCourseWork() {
        return this.courseWork;
    }
    
    /**
     * Sets submission type.
     *
     * @param submissionType the submission type
     */
    public void setSubmissionType(int submissionType) {
        this.submissionType = submissionType;
    }
    
    /**
     * Gets submission type.
     *
     * @return the submission type
     */
    public int getSubmissionType() {
        return this.submissionType;
    }
    
    /**
     * Sets test view criteria.
     *
     * @param testViewCriteria the test view criteria
     */
    public void setTestViewCriteria(TestViewCriteriaBean testViewCriteria) {
        this.testViewCriteria = testViewCriteria;
    }
    
    /**
     * Gets test view criteria.
     *
     * @return the test view criteria
     */
    public TestViewCriteriaBean getTestViewCriteria() {
        return this.testViewCriteria;
    }
    
    /**
     * Sets time left.
     *
     * @param timeLeft the time left
     */
    public void setTimeLeft(long timeLeft) {
        this.timeLeft = timeLeft;
    }
    
    /**
     * Gets time left.
     *
     * @return the time left
     */
    public long getTimeLeft() {
        return this.timeLeft;
    }
    
    /**
     * Sets password.
     *
     * @param password the password
     */
    public void setPassword(String password) {
        this.password = password;
    }
    
    /**
     * Gets password.
     *
     * @return the password
     */
    public String getPassword() {
        return this.password;
    }
    
    /**
     * Sets modify date.
     *
     * @param modifyDate the modify date
     */
    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }
    
    /**
     * Gets modify date.
     *
     * @return the modify date
     */
    public long getModifyDate() {
        return this.modifyDate;
    }
    
    /**
     * Sets whether or not this is ignored.
     *
     * @param isIgnored is ignored
     */
    public void setIsIgnored(boolean isIgnored) {
        this.isIgnored = isIgnored;
    }
    
    /**
     * Gets whether or not this is ignored.
     *
     * @return whether or not this is ignored
     */
    public boolean isIgnored() {
        return this.isIgnored;
    }
    
    /**
     * This accessor pair is capitalised, unlike the rest of the bean. toNativeObject reads the
     * array through GetThirdPartySupports.
     */
    public int[] GetThirdPartySupports() {
        return thirdPartySupports;
    }

    public void SetThirdPartySupports(int[] thirdPartySupports) {
        this.thirdPartySupports = thirdPartySupports;
    }

        
    /**
     * Creates a new native Submission on every call and fills it from the current fields; nothing
     * is cached between calls.
     */
    public Submission toNativeObject()
    {

        Submission nativeObject =  new Submission();
        // A null string or nested bean is skipped here, so the native object keeps its own default
        // for that field.
        if(getId() != null )
        {
            nativeObject.SetId(getId());
        }                                             
        // Dates and counters are always written, so an unset long or int is sent as zero.
        nativeObject.SetSubmitDate(getSubmitDate());
        nativeObject.SetStartDate(getStartDate());
        if(getGrade() != null )
        {
            nativeObject.SetGrade(getGrade().toNativeObject());
        }                                             
        nativeObject.SetSubmissionNumber(getSubmissionNumber());
        // A list crosses only if it has at least one element, and null elements are dropped. For
        // example, [a, null, b] becomes a native list of two, a then b. An empty list is not sent,
        // which leaves the native list at its default.
        if(getTestQuestions() != null && getTestQuestions().size() > 0)
        {
            ArrayList<TestQuestion> testQuestionList = new ArrayList<TestQuestion>();
            for (int testQuestionInd = 0 ; testQuestionInd < getTestQuestions().size() ;testQuestionInd++ ) {
                if(getTestQuestions().get(testQuestionInd) != null)
                {
                    testQuestionList.add(getTestQuestions().get(testQuestionInd).toNativeObject());   
                }
            }
            nativeObject.setTestQuestions(testQuestionList);
        }                                             
        if(getAssignmentQuestion() != null )
        {
            nativeObject.SetAssignmentQuestion(getAssignmentQuestion().toNativeObject());
        }                                             
        nativeObject.SetSubmissionStatus(getSubmissionStatus());
        if(getCourseWork() != null )
        {
            nativeObject.SetCourseWork(getCourseWork().toNativeObject());
        }                                             
        nativeObject.SetSubmissionType(getSubmissionType());
        if(getTestViewCriteria() != null )
        {
            nativeObject.SetTestViewCriteria(getTestViewCriteria().toNativeObject());
        }                                             
        nativeObject.SetTimeLeft(getTimeLeft());
        if(getPassword() != null )
        {
            nativeObject.SetPassword(getPassword());
        }                                             
        nativeObject.SetModifyDate(getModifyDate());
        nativeObject.SetIsIgnored(isIgnored());
        // Written without a null check, whatever the array holds.
        nativeObject.SetThirdPartySupports(GetThirdPartySupports());
        // Same rule as the test questions: sent only when non-empty, with null entries skipped and
        // each element converted by its own toNativeObject.
        if (this.submissionBlocks != null && this.submissionBlocks.size() > 0) {
            ArrayList<SubmissionBlock> list = new ArrayList<SubmissionBlock>();
            for (int i = 0; i < this.submissionBlocks.size(); i++) {
                if (this.submissionBlocks.get(i) != null) {
                    list.add(this.submissionBlocks.get(i).toNativeObject());
                }
            }
            nativeObject.setSubmissionBlocks(list);
        }
        if (this.questions != null && this.questions.size() > 0) {
            ArrayList<Question> list = new ArrayList<Question>();
            for (int i = 0; i < this.questions.size(); i++) {
                if (this.questions.get(i) != null) {
                    list.add(this.questions.get(i).toNativeObject());
                }
            }
            nativeObject.setQuestions(list);
        }
        if (this.users != null && this.users.size() > 0) {
            ArrayList<Profile> list = new ArrayList<Profile>();
            for (int i = 0; i < this.users.size(); i++) {
                if (this.users.get(i) != null) {
                    list.add(this.users.get(i).toNativeObject());
                }
            }
            nativeObject.setUsers(list);
        }
        // The flags and the grade status are primitives, so they are always written.
        nativeObject.SetMixSubmissionBlocks(this.mixSubmissionBlocks);
        nativeObject.SetHasAdditionalSubmissionBlocks(this.hasAdditionalSubmissionBlocks);
        nativeObject.SetIsContinueAttempt(this.continueAttempt);
        nativeObject.SetGradeStatus(this.gradeStatus);
        // Only the two URL strings are guarded here; each is sent only when non-null.
        if (this.rwdUrl != null) {
            nativeObject.SetRwdUrl(this.rwdUrl);
        }
        if (this.viewUrl != null) {
            nativeObject.SetViewUrl(this.viewUrl);
        }
        return nativeObject;
    }

    /**
     * Returns the live list, not a copy, so changes made through it reach the next toNativeObject
     * call.
     */
    public ArrayList<SubmissionBlockBean> getSubmissionBlocks() {
        return submissionBlocks;
    }

    public void setSubmissionBlocks(ArrayList<SubmissionBlockBean> submissionBlocks) {
        this.submissionBlocks = submissionBlocks;
    }

    public ArrayList<QuestionBean> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionBean> questions) {
        this.questions = questions;
    }

    public ArrayList<ProfileBean> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<ProfileBean> users) {
        this.users = users;
    }

    public boolean isMixSubmissionBlocks() {
        return mixSubmissionBlocks;
    }

    public void setMixSubmissionBlocks(boolean mixSubmissionBlocks) {
        this.mixSubmissionBlocks = mixSubmissionBlocks;
    }

    public boolean isHasAdditionalSubmissionBlocks() {
        return hasAdditionalSubmissionBlocks;
    }

    public void setHasAdditionalSubmissionBlocks(boolean hasAdditionalSubmissionBlocks) {
        this.hasAdditionalSubmissionBlocks = hasAdditionalSubmissionBlocks;
    }

    public boolean isContinueAttempt() {
        return continueAttempt;
    }

    public void setContinueAttempt(boolean continueAttempt) {
        this.continueAttempt = continueAttempt;
    }

    public int getGradeStatus() {
        return gradeStatus;
    }

    public void setGradeStatus(int gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }
}
