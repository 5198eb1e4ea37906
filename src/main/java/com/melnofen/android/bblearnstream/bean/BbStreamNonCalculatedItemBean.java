/*
 * Adds grading data to a course outline object: a column id, due date, grade section type,
 * post-grade strategy and four flags, each read and written through simple accessors with no
 * checks or derived values.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamNonCalculatedItemBean extends BbStreamCourseOutlineObjectBean
{
    public String columnId;
    public long dueDate;
    public int gradeSectionType;
    /**
     * Each flag is read through isX but written through setIsX, so code that fills this bean by
     * setter name uses the setIs forms, while JavaBeans introspection reports the read and write
     * sides as separate properties.
     */
    public boolean exempt;
    public boolean externalGrade;
    public boolean graded;
    public boolean postedGrade;
    /**
     * Stored as a plain int with no range enforced, so any value set is returned unchanged.
     */
    public int postGradeStrategy;

    public BbStreamNonCalculatedItemBean()
    {
    }

    public String getColumnId()
    {
        return columnId;
    }

    public long getDueDate()
    {
        return dueDate;
    }

    public int getGradeSectionType()
    {
        return gradeSectionType;
    }

    public int getPostGradeStrategy()
    {
        return postGradeStrategy;
    }

    public boolean isExempt()
    {
        return exempt;
    }

    public boolean isExternalGrade()
    {
        return externalGrade;
    }

    public boolean isGraded()
    {
        return graded;
    }

    public boolean isPostedGrade()
    {
        return postedGrade;
    }

    public void setColumnId(String s)
    {
        columnId = s;
    }

    public void setDueDate(long l)
    {
        dueDate = l;
    }

    public void setGradeSectionType(int i)
    {
        gradeSectionType = i;
    }

    public void setIsExempt(boolean flag)
    {
        exempt = flag;
    }

    public void setIsExternalGrade(boolean flag)
    {
        externalGrade = flag;
    }

    public void setIsGraded(boolean flag)
    {
        graded = flag;
    }

    public void setIsPostedGrade(boolean flag)
    {
        postedGrade = flag;
    }

    public void setPostGradeStrategy(int i)
    {
        postGradeStrategy = i;
    }
}
