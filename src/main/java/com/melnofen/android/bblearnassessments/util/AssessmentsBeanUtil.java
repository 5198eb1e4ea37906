package com.melnofen.android.bblearnassessments.util;

import android.content.Context;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

import java.util.ArrayList;

/**
 * Helpers over the student CourseWorkBean for the assessment screens (the same rules as
 * AssessmentDetailBeanUtil applies to the shared bean).
 */
public class AssessmentsBeanUtil {

    public static class CourseWorkBeanParameter {
        public boolean misLastSubmitDraft;
        public int mLastSubmissionNum;
        public SubmissionBean mLastSubmissionBean;
    }

    /**
     * The number of the next attempt, or of the draft in progress with that draft as
     * mLastSubmissionBean.
     */
    public static CourseWorkBeanParameter getCourseWorkBeanParameter(CourseWorkBean courseWorkBean) {
        CourseWorkBeanParameter value = new CourseWorkBeanParameter();
        value.misLastSubmitDraft = courseWorkBean.isLastSubmitDraft();
        value.mLastSubmissionNum = courseWorkBean.getCurrentSubmissionNumber();

        if (!value.misLastSubmitDraft) {
            value.mLastSubmissionNum++;
        } else {
            ArrayList<SubmissionBean> submissions = courseWorkBean.getSubmissions();
            if (CollectionUtil.isNotEmpty(submissions)) {
                value.mLastSubmissionBean = submissions.get(submissions.size() - 1);
            }
        }

        return value;
    }

    /**
     * The number of the last submission made.
     */
    public static int getLastSubmissionNum(CourseWorkBean courseWorkBean) {
        return courseWorkBean.getCurrentSubmissionNumber();
    }

    public static boolean hasDueDate(CourseWorkBean courseWorkBean) {
        // Long.MAX_VALUE stands for no due date, and a null bean has none.
        return courseWorkBean != null && courseWorkBean.getDueDate() < Long.MAX_VALUE;
    }

    /**
     * Overdue when late submissions are not accepted and the due date has passed. A null bean is
     * treated as overdue.
     */
    public static boolean isCourseWorkOverDue(CourseWorkBean bean) {
        if (bean != null) {
            if (!bean.isAllowLateSubmissions()) {
                long dueDate = bean.getDueDate();
                return dueDate < Long.MAX_VALUE && System.currentTimeMillis() >= dueDate;
            }
        } else {
            Logr.error("isCourseWorkOverDue", "CourseWorkBean is null ");
            return true;
        }
        return false;
    }

    public static String getLoadingFailedMessage(Context context) {
        return context.getString(com.melnofen.android.bblearnshared.R.string.server_failed_loading_error);
    }
}
