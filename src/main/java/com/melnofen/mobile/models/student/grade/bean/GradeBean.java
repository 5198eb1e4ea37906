/*
 * Holds a grade as plain Java fields and converts it to and from the native Grade wrapper. The
 * Grade constructor reads every native field, wraps the submission in a SubmissionBean and wraps
 * each comment in a CommentBean. toNativeObject allocates a fresh Grade and writes the fields
 * back, turning the submission and comments into native objects through their own toNativeObject
 * methods.
 */
package com.melnofen.mobile.models.student.grade.bean;

import com.melnofen.mobile.models.student.discussion.Comment;
import com.melnofen.mobile.models.student.discussion.bean.CommentBean;
import com.melnofen.mobile.models.student.grade.Grade;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

import java.util.ArrayList;

public class GradeBean
{
    /**
     * Starts as an empty list so the native-reading constructor can append to it. setComments may
     * replace it with null, which toNativeObject tolerates.
     */
    private ArrayList<CommentBean> comments = new ArrayList();
    private int currentGradeScaleIndex;
    private String displayScore;
    private String id;
    private double grade;
    private int gradeFormatType;
    private long gradedDate;
    private int gradeLevel;
    private int graderRole;
    private int gradeScaleSize;
    private boolean isFinalGrade;
    private boolean isOfficial;
    private SubmissionBean submission;
    private double totalGrade;

    public GradeBean() {}

    /**
     * A null Grade, or one whose address is null, leaves every field at its Java default: null
     * strings, zero numbers, false flags and an empty comment list.
     */
    public GradeBean(Grade nGrade)
    {
        if ((nGrade != null) && (!nGrade.isNull()))
        {
            setId(nGrade.GetId());
            setGrade(nGrade.GetGrade());
            setGradeLevel(nGrade.GetGradeLevel());
            setGradeFormatType(nGrade.GetGradeFormatType());
            setTotalGrade(nGrade.GetTotalGrade());
            setDisplayScore(nGrade.GetDisplayScore());
            setGradedDate(nGrade.GetGradedDate());
            setIsFinalGrade(nGrade.GetIsFinalGrade());
            // GetSubmission is called up to three times here. A null wrapper or a null address
            // skips the submission and leaves it null.
            if ((nGrade.GetSubmission() != null) && (!nGrade.GetSubmission().isNull())) {
                setSubmission(new SubmissionBean(nGrade.GetSubmission()));
            }
            // The raw vector is only tested for presence. The loop then calls getComments, which
            // fetches the vector again and wraps each index, and each wrapper becomes a
            // CommentBean in native order.
            if ((nGrade.GetComments() != null) && (!nGrade.GetComments().isNull())) {
                for (Comment tempComment : nGrade.getComments())
                {
                    CommentBean tComment = new CommentBean(tempComment);
                    this.comments.add(tComment);
                }
            }
            setIsOfficial(nGrade.GetIsOfficial());
            setGraderRole(nGrade.GetGraderRole());
            setGradeScaleSize(nGrade.GetGradeScaleSize());
            setCurrentGradeScaleIndex(nGrade.GetCurrentGradeScaleIndex());
        }
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return this.id;
    }

    public void setGrade(double grade)
    {
        this.grade = grade;
    }

    public double getGrade()
    {
        return this.grade;
    }

    public void setGradeLevel(int gradeLevel)
    {
        this.gradeLevel = gradeLevel;
    }

    public int getGradeLevel()
    {
        return this.gradeLevel;
    }

    public void setGradeFormatType(int gradeFormatType)
    {
        this.gradeFormatType = gradeFormatType;
    }

    public int getGradeFormatType()
    {
        return this.gradeFormatType;
    }

    public void setTotalGrade(double totalGrade)
    {
        this.totalGrade = totalGrade;
    }

    public double getTotalGrade()
    {
        return this.totalGrade;
    }

    public void setDisplayScore(String displayScore)
    {
        this.displayScore = displayScore;
    }

    public String getDisplayScore()
    {
        return this.displayScore;
    }

    public void setGradedDate(long gradedDate)
    {
        this.gradedDate = gradedDate;
    }

    public long getGradedDate()
    {
        return this.gradedDate;
    }

    public void setIsFinalGrade(boolean isFinalGrade)
    {
        this.isFinalGrade = isFinalGrade;
    }

    public boolean isFinalGrade()
    {
        return this.isFinalGrade;
    }

    public void setSubmission(SubmissionBean submission)
    {
        this.submission = submission;
    }

    public SubmissionBean getSubmission()
    {
        return this.submission;
    }

    public void setComments(ArrayList<CommentBean> comments)
    {
        this.comments = comments;
    }

    public ArrayList<CommentBean> getComments()
    {
        return this.comments;
    }

    public void setIsOfficial(boolean isOfficial)
    {
        this.isOfficial = isOfficial;
    }

    public boolean isOfficial()
    {
        return this.isOfficial;
    }

    public void setGraderRole(int graderRole)
    {
        this.graderRole = graderRole;
    }

    public int getGraderRole()
    {
        return this.graderRole;
    }

    public void setGradeScaleSize(int gradeScaleSize)
    {
        this.gradeScaleSize = gradeScaleSize;
    }

    public int getGradeScaleSize()
    {
        return this.gradeScaleSize;
    }

    public void setCurrentGradeScaleIndex(int currentGradeScaleIndex)
    {
        this.currentGradeScaleIndex = currentGradeScaleIndex;
    }

    public int getCurrentGradeScaleIndex()
    {
        return this.currentGradeScaleIndex;
    }

    /**
     * Builds a new native Grade on every call; it goes to the caller, and nothing here keeps a
     * reference to it.
     */
    public Grade toNativeObject()
    {
        Grade nGrade = new Grade();
        // Strings are set only when non-null, so a bean with no id or display score leaves those
        // native fields as allocate() made them.
        if (getId() != null) {
            nGrade.SetId(getId());
        }
        nGrade.SetGrade(getGrade());
        nGrade.SetGradeLevel(getGradeLevel());
        nGrade.SetGradeFormatType(getGradeFormatType());
        nGrade.SetTotalGrade(getTotalGrade());
        if (getDisplayScore() != null) {
            nGrade.SetDisplayScore(getDisplayScore());
        }
        nGrade.SetGradedDate(getGradedDate());
        nGrade.SetIsFinalGrade(isFinalGrade());
        // The submission crosses as a smart pointer built from the bean's own native conversion.
        if (getSubmission() != null) {
            nGrade.SetSubmission(getSubmission().toNativeObject());
        }
        // A null or empty list skips setComments entirely. Null entries are dropped, so [c1, null,
        // c2] gives a native vector of two comments, and a list holding only nulls still calls
        // setComments with zero elements.
        if ((getComments() != null) && (getComments().size() > 0))
        {
            ArrayList<Comment> tempList = new ArrayList();
            for (int i = 0; i < getComments().size(); i++) {
                if (getComments().get(i) != null) {
                    tempList.add(getComments().get(i).toNativeObject());
                }
            }
            nGrade.setComments(tempList);
        }
        nGrade.SetIsOfficial(isOfficial());
        nGrade.SetGraderRole(getGraderRole());
        nGrade.SetGradeScaleSize(getGradeScaleSize());
        nGrade.SetCurrentGradeScaleIndex(getCurrentGradeScaleIndex());
        return nGrade;
    }
}
