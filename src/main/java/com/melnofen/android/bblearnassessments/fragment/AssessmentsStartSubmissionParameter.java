/*
 * Carries everything StartSubmissionHelper needs to open a submission: context, course work item,
 * submission, 1-based number, comment-expanded state and an optional fragment. Callers fill the
 * public fields of a Builder obtained from newBuilder and call build, which copies those fields
 * into a new instance exposed only through getters. Both constructors are package-private, so code
 * outside this package must go through newBuilder.
 */
package com.melnofen.android.bblearnassessments.fragment;

import androidx.fragment.app.Fragment;
import android.content.Context;

import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

public class AssessmentsStartSubmissionParameter
{
    private Context context;
    private CourseWorkBean courseWorkBean;
    private SubmissionBean submissionBean;
    private int submissionNum;
    private boolean commentExpanded;
    private Fragment fragment;

    /**
     * Each field is copied once, so later assignments to the builder's fields do not change an
     * instance already built.
     */
    AssessmentsStartSubmissionParameter(Builder builder)
    {
        this.context = builder.mContext;
        this.courseWorkBean = builder.mCourseWorkBean;
        this.submissionBean = builder.mSubmissionBean;
        this.submissionNum = builder.mSubmissionNum;
        this.commentExpanded = builder.mIsCommentExpanded;
        this.fragment = builder.mFragment;
    }

    public Context getContext() {
        return context;
    }

    public CourseWorkBean getCourseWorkBean() {
        return courseWorkBean;
    }

    public SubmissionBean getSubmissionBean() {
        return submissionBean;
    }

    public int getSubmissionNum() {
        return submissionNum;
    }

    public boolean isCommentExpanded() {
        return commentExpanded;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder
    {
        public Context mContext;
        public CourseWorkBean mCourseWorkBean;
        public SubmissionBean mSubmissionBean;
        /**
         * This stays -1 when a caller never sets it; both callers in the grades fragment set it.
         */
        public int mSubmissionNum = -1;
        public boolean mIsCommentExpanded;
        /**
         * Neither caller in the grades fragment sets this field, so getFragment returns null for
         * those parameters.
         */
        public Fragment mFragment;

        Builder()
        {
        }

        public AssessmentsStartSubmissionParameter build() {
            return new AssessmentsStartSubmissionParameter(this);
        }
    }
}
