package com.melnofen.android.bbstudentshared.service;

import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTimelineBean;
import com.melnofen.mobile.models.apt.course.bean.AptTimelineExtInfoBean;

import java.util.List;

/**
 * Mutable holder with no validation. Unset fields read as null, 0 or false.
 */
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

    public void setAcademicPlanBean(AcademicPlanBean paramAcademicPlanBean)
    {
        this.academicPlanBean = paramAcademicPlanBean;
    }

    /**
     * The caller's list is kept by reference, so later changes to it show through the getter.
     */
    public void setAptTimelineBeans(List<AptCourseTimelineBean> paramList)
    {
        this.aptTimelineBeans = paramList;
    }

    public void setAptTimelineExtInfoBean(AptTimelineExtInfoBean paramAptTimelineExtInfoBean)
    {
        this.aptTimelineExtInfoBean = paramAptTimelineExtInfoBean;
    }

    public void setMaxYearsAllowed(int paramInt)
    {
        this.maxYearsAllowed = paramInt;
    }

    public void setNeedShowAlert(boolean paramBoolean)
    {
        this.needShowAlert = paramBoolean;
    }

    public void setPlanUpdatingStatus(int paramInt)
    {
        this.planUpdatingStatus = paramInt;
    }
}
