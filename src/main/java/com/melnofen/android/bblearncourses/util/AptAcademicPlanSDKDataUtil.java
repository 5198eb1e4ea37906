/*
 * Converts academic plan beans from the service model into AptAcademicPlanData and builds the data
 * for choosing a primary program. convertSelectProgramData passes the response's plan beans to
 * convertAcademicPlanDataList. That method calls convertAcademicPlanData on each bean and keeps
 * only the non-null, not-completed results. convertSelectProgramData then marks the plan whose id
 * equals the response's active plan id as the current primary program. For each plan, term, status
 * and enrolment come from the sub-program when there is one and from the program otherwise. The
 * methods are static and keep no state.
 */
package com.melnofen.android.bblearncourses.util;

import android.support.annotation.Nullable;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearncourses.data.apt.primaryprogram.AptSelectProgramData;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanListResponse;
import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanBean;
import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;

import java.util.ArrayList;
import java.util.List;

public class AptAcademicPlanSDKDataUtil
{
    public static List<AptAcademicPlanData> convertAcademicPlanDataList(List<AcademicPlanBean> academicPlanBeanList)
    {
        // A null input list gives null, not an empty list, so callers must check for null before
        // iterating.
        if (null == academicPlanBeanList)
        {
            return null;
        }

        List<AptAcademicPlanData> programList = new ArrayList<>();
        for (AcademicPlanBean academicPlanBean : academicPlanBeanList)
        {
            AptAcademicPlanData academicPlanData = convertAcademicPlanData(academicPlanBean);
            // Completed plans are dropped here. Beans with neither a program nor a sub-program
            // come back null and are dropped too, so the result can be shorter than the input.
            if (null != academicPlanData && academicPlanData.getCompleteStatusType() != AptAcademicPlanData.CompleteStatusType.COMPLETED)
            {
                programList.add(academicPlanData);
            }
        }

        return programList;
    }

    @Nullable
    public static AptAcademicPlanData convertAcademicPlanData(@Nullable AcademicPlanBean academicPlanBean)
    {
        if (null == academicPlanBean)
        {
            return null;
        }

        AptAcademicPlanData aptAcademicPlanData = new AptAcademicPlanData();

        SubProgramBean subProgramBean = academicPlanBean.getSubProgram();
        ProgramBean programBean = academicPlanBean.getProgram();

        // At least one of the two is needed. Past this check, every branch that dereferences
        // programBean runs only when subProgramBean is null, so programBean is non-null there.
        if (null == programBean && null == subProgramBean)
        {
            return null;
        }

        // The graduation term, complete status and enrol status below all prefer the sub-program.
        // Example: a bean with program "X" and sub-program "Y" takes these three values from "Y".
        ProgramEnrolmentBean estGradTermBean;
        if (null == subProgramBean)
        {
            estGradTermBean = programBean.getEstGradTerm();
        }
        else
        {
            estGradTermBean = subProgramBean.getEstGradTerm();
        }

        int completeStatus;
        if (null == subProgramBean)
        {
            completeStatus = programBean.getCompleteStatus();
        }
        else
        {
            completeStatus = subProgramBean.getCompleteStatus();
        }

        String mainName;
        // The main name prefers the program. With only a sub-program it falls back to the
        // sub-program's parent program name, or "" if that parent is null. In the "X"/"Y" example
        // the name is "X" and the sub-name is "Y".
        if (null == programBean)
        {
            mainName = (null == subProgramBean.getProgram()) ? "" : subProgramBean.getProgram().getName();
        }
        else
        {
            mainName = programBean.getName();
        }

        String subName;
        if (null == subProgramBean)
        {
            subName = "";
        }
        else
        {
            subName = subProgramBean.getName();
        }


        int enrolStatusType;
        if (null == subProgramBean)
        {
            enrolStatusType = programBean.getEnrollStatus();
        }
        else
        {
            enrolStatusType = subProgramBean.getEnrollStatus();
        }

        aptAcademicPlanData.setEnrollStatusType(AptAcademicPlanData.EnrollStatusType.getTypeFromValue(enrolStatusType));
        aptAcademicPlanData.setId(academicPlanBean.getId());
        aptAcademicPlanData.setName(mainName);
        aptAcademicPlanData.setSubName(subName);
        // A missing graduation term becomes "" rather than null.
        aptAcademicPlanData.setGraduateTermName((null == estGradTermBean) ? "" : estGradTermBean.getName());
        aptAcademicPlanData.setCompleteStatusType(AptAcademicPlanData.CompleteStatusType.fromIntStatus(completeStatus));
        return aptAcademicPlanData;
    }

    public static AptSelectProgramData convertSelectProgramData(AcademicPlanListResponse academicPlanListResponse)
    {
        if (null == academicPlanListResponse)
        {
            return null;
        }

        AptSelectProgramData aptSelectProgramData = new AptSelectProgramData();
        aptSelectProgramData.setNewAdmitted(academicPlanListResponse.GetIsNewProgramAdmitted());
        aptSelectProgramData.setAptAcademicPlanDataList(convertAcademicPlanDataList(academicPlanListResponse.getPlanBeans()));

        // The list is searched only when an active plan id is present. The first plan with a
        // matching id wins. If no id matches, the current primary program is never set here.
        if (StringUtil.isNotEmpty(academicPlanListResponse.GetActivePlanId()))
        {
            for (AptAcademicPlanData planData : aptSelectProgramData.getAptAcademicPlanDataList())
            {
                // Plans with a null id are skipped instead of compared.
                if (null != planData.getId() && planData.getId().equals(academicPlanListResponse.GetActivePlanId()))
                {
                    aptSelectProgramData.setCurrentPrimaryProgram(planData);
                    break;
                }
            }
        }

        return aptSelectProgramData;
    }
}
