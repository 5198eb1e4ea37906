/*
 * Maps program descriptors to a bean class and to an overview program type.
 */
package com.melnofen.android.bbaptprograms.util;

import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase$AptProgramsProgramType;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;

public class ProgramTypeHelper {
    /**
     * Only the sub program name decides: an empty one selects ProgramBean and anything else
     * selects SubProgramBean; programName is not read.
     */
    public static Class<? extends ProgramBaseBean> getProgramBeanType(String programName, String subProgramName){
        return StringUtil.isEmpty(subProgramName) ? ProgramBean.class : SubProgramBean.class;
    }

    /**
     * The int is matched against enum ordinals, so 0 gives the first constant, and any value
     * outside the constant range throws IllegalArgumentException.
     */
    public static AptOverviewItemDataBase$AptProgramsProgramType getProgramType(int programType){
        for (AptOverviewItemDataBase$AptProgramsProgramType type : AptOverviewItemDataBase$AptProgramsProgramType.values()) {
            if (programType == type.ordinal()) {
                return type;
            }
        }
        throw new IllegalArgumentException("value not matched, type invalid");
    }
}
