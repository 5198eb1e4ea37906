/*
 * Wraps a single DiscussionThreadGradeDetail in a mutable holder whose field starts null; the
 * getter returns whatever setGradeDetail last stored, without copying it.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.model;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadGradeDetail;

public class JournalGradeModel
{

    public JournalGradeModel()
    {
    }

    public DiscussionThreadGradeDetail getGradeDetail()
    {
        return gradeDetail;
    }

    public void setGradeDetail(DiscussionThreadGradeDetail gradeDetail)
    {
        this.gradeDetail = gradeDetail;
    }

    public DiscussionThreadGradeDetail gradeDetail;
}
