/*
 * Converts between the planner SDK's program list types and the planner service's models. A
 * response is first checked for errors. Each group bean then becomes a ProgramGroup and each of
 * its program beans a Program, with null strings replaced by empty ones. Degree values are read
 * only for groups of type DEGREE; other groups and their programs get TECHNICAL_DIPLOMA.
 */
package com.melnofen.android.bbstudent.plannerprogramlist.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.plannerprogramlist.data.DegreeType;
import com.melnofen.android.plannerprogramlist.data.GroupType;
import com.melnofen.android.plannerprogramlist.data.Program;
import com.melnofen.android.plannerprogramlist.data.ProgramGroup;
import com.melnofen.android.plannerprogramlist.data.ProgramList;
import com.melnofen.android.plannerprogramlist.data.SortType;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.program.ProgramsResponse;
import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramBean;
import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramGroupBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PlannerProgramListSDKUtil {

    /**
     * Maps the SDK sort type to the service's integer sort option; anything other than
     * ALPHABETICAL maps to the academic department option. sortType must be non-null for the
     * switch.
     */
    public static int convertSortTypeToProgramSortType(SortType sortType) {
        switch (sortType) {
            case DEPARTMENT:
                return PlannerConstantEnum.ProgramSortOptionType.ACADEMIC_DEPARTMENT.value();
            case ALPHABETICAL:
                return PlannerConstantEnum.ProgramSortOptionType.ALPHABETICAL.value();
            default:
                return PlannerConstantEnum.ProgramSortOptionType.ACADEMIC_DEPARTMENT.value();
        }
    }

    /**
     * A null response throws a GENERAL CommonException, and an error response throws from
     * checkException. A response with a null or empty group list returns null rather than an empty
     * ProgramList.
     */
    public static ProgramList convertProgramsResponseToProgramList(ProgramsResponse response, SortType sortType) throws CommonException {
        if (response == null) {
            throw new CommonException(CommonError.GENERAL);
        }
        checkException(response);
        if (CollectionUtil.isEmpty(response.getProgramGroupBeans())) {
            return null;
        } else {
            ArrayList<InstitutionalProgramGroupBean> institutionalProgramGroupBeans = response.getProgramGroupBeans();
            ProgramList programList = new ProgramList();
            List<ProgramGroup> programGroups = new ArrayList<>();
            for (InstitutionalProgramGroupBean groupBean : institutionalProgramGroupBeans) {
                // convertProgramGroupBean returns null only for a null bean, so null entries are
                // dropped and the remaining groups keep the response's order.
                if (convertProgramGroupBean(groupBean) != null) {
                    programGroups.add(convertProgramGroupBean(groupBean));
                }
            }
            programList.setGroups(programGroups);
            programList.setSortType(sortType);
            return programList;
        }
    }


    private static ProgramGroup convertProgramGroupBean(InstitutionalProgramGroupBean bean) {
        ProgramGroup programGroup = new ProgramGroup();
        if (bean == null) {
            programGroup = null;
        } else {
            programGroup.setGroupType(convertGroupType(bean.getGroupType()));
            programGroup.setName(bean.getGroupName() == null ? "" : bean.getGroupName());
            programGroup.setValue(programGroup.getGroupType() == GroupType.DEGREE ? convertDegreeType(bean.getValue()) : DegreeType.TECHNICAL_DIPLOMA);
            programGroup.setPrograms(convertProgramBeans(bean.getPrograms(), programGroup.getGroupType()));
        }
        return programGroup;
    }


    /**
     * Looks up the service's group type for the integer and maps it to the SDK GroupType; any
     * value not matched by a listed case falls back to UNSPECIFIED.
     */
    private static GroupType convertGroupType(int type) {
        PlannerConstantEnum.ProgramGroupType groupType = PlannerConstantEnum.ProgramGroupType.getTypeFromValue(type);
        switch (groupType) {
            case PROVIDER_MODE:
                return GroupType.PROVIDER_MODE;
            case DEGREE:
                return GroupType.DEGREE;
            case UN_SPECIFIED:
                return GroupType.UNSPECIFIED;
            default:
                return GroupType.UNSPECIFIED;
        }
    }

    /**
     * TECHNICAL_DIPLOMA, ASSOCIATE and CERTIFICATE map directly, and any other service degree type
     * becomes TECHNICAL_DIPLOMA.
     */
    private static DegreeType convertDegreeType(int type) {
        PlannerConstantEnum.ProgramDegreeType degreeType = PlannerConstantEnum.ProgramDegreeType.getTypeFromValue(type);
        switch (degreeType) {
            case TECHNICAL_DIPLOMA:
                return DegreeType.TECHNICAL_DIPLOMA;
            case ASSOCIATE:
                return DegreeType.ASSOCIATE;
            case CERTIFICATE:
                return DegreeType.CERTIFICATE;
            default:
                return DegreeType.TECHNICAL_DIPLOMA;
        }
    }

    private static List<Program> convertProgramBeans(ArrayList<InstitutionalProgramBean> beans, GroupType groupType) {
        List<Program> programList;
        // A null or empty bean list becomes null, not an empty list, so a ProgramGroup's programs
        // may be null.
        if (CollectionUtil.isEmpty(beans)) {
            programList = null;
        } else {
            programList = new ArrayList<>();
            for (InstitutionalProgramBean programBean : beans) {
                if (convertProgramBean(programBean, groupType) != null) {
                    programList.add(convertProgramBean(programBean, groupType));
                }
            }
        }
        return programList;
    }

    private static Program convertProgramBean(InstitutionalProgramBean programBean, GroupType groupType) {
        Program program = new Program();
        if (programBean == null) {
            program = null;
        } else {
            program.setName(programBean.getName() == null ? "" : programBean.getName());
            program.setCipCode(programBean.getCip() == null ? "" : programBean.getCip());
            program.setDepartment(programBean.getDepartment() == null ? "" : programBean.getDepartment());
            program.setProgramId(programBean.getId() == null ? "" : programBean.getId());
            // The bean's degree is used only inside a DEGREE group; for example, a program in a
            // PROVIDER_MODE group reports TECHNICAL_DIPLOMA whatever its bean says.
            program.setDegree(groupType == GroupType.DEGREE ? convertDegreeType(programBean.getDegree()) : DegreeType.TECHNICAL_DIPLOMA);
        }
        return program;
    }


    /**
     * Asks CommonExceptionUtil to turn the response's error state into a CommonException and
     * throws it when one is returned; a null result means no error. The method declares no
     * exceptions, so anything caught is rethrown through sneakyThrow.
     */
    public static void checkException(SharedBaseResponse response) {
        try {
            CommonException exception = CommonExceptionUtil.convert(response);
            if (exception != null) {
                throw exception;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets the caller write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
