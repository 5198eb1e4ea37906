/*
 * Holds the academic-plan and course-timeline results together with a few scalar settings, as a
 * plain mutable bean. Accessors only store and return fields, with no checks, so unset references
 * read as null, the ints as 0 and needShowAlert as false.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTimelineBean;
import com.melnofen.mobile.models.apt.course.bean.AptTimelineExtInfoBean;

import java.util.List;

public class AptCourseSdkBeanData
{
    private AcademicPlanBean academicPlanBean;
    private List<AptCourseTimelineBean> aptTimelineBeans;
    private AptTimelineExtInfoBean aptTimelineExtInfoBean;
    private int maxYearsAllowed;
    private boolean needShowAlert;
    private int planUpdatingStatus;

    public AcademicPlanBean getAcademicPlanBean()
    {
        return this.academicPlanBean;
    }

    public List<AptCourseTimelineBean> getAptTimelineBeans()
    {
        // Returns the very list given to setAptTimelineBeans, so callers that change it change
        // this bean's contents.
        return this.aptTimelineBeans;
    }

    public AptTimelineExtInfoBean getAptTimelineExtInfoBean()
    {
        return this.aptTimelineExtInfoBean;
    }

    public int getMaxYearsAllowed()
    {
        return this.maxYearsAllowed;
    }

    public int getPlanUpdatingStatus()
    {
        return this.planUpdatingStatus;
    }

    public boolean isNeedShowAlert()
    {
        return this.needShowAlert;
    }

    public void setAcademicPlanBean(AcademicPlanBean academicPlanBean)
    {
        this.academicPlanBean = academicPlanBean;
    }

    /**
     * Keeps the caller's list reference without copying it; a null is accepted and later read back
     * as null.
     */
    public void setAptTimelineBeans(List<AptCourseTimelineBean> aptTimelineBeans)
    {
        this.aptTimelineBeans = aptTimelineBeans;
    }

    public void setAptTimelineExtInfoBean(AptTimelineExtInfoBean aptTimelineExtInfoBean)
    {
        this.aptTimelineExtInfoBean = aptTimelineExtInfoBean;
    }

    /**
     * There is no range check, so zero or negative values are stored as given.
     */
    public void setMaxYearsAllowed(int maxYearsAllowed)
    {
        this.maxYearsAllowed = maxYearsAllowed;
    }

    public void setNeedShowAlert(boolean needShowAlert)
    {
        this.needShowAlert = needShowAlert;
    }

    public void setPlanUpdatingStatus(int planUpdatingStatus)
    {
        this.planUpdatingStatus = planUpdatingStatus;
    }
}
