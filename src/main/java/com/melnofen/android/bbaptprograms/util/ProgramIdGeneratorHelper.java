/*
 * Builds one string id from a program id and an emphasis id, used as the overview item id.
 */
package com.melnofen.android.bbaptprograms.util;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;

/**
 * Helper class for program id generation
 */
public class ProgramIdGeneratorHelper {

    public static String generateProgramBaseBeanId(ProgramBaseBean programBaseBean){
        String emphasisId = "emphasisId_";
        String programId = "programId_";
        // A ProgramBean with id 42 whose first sub program has id 7 gives
        // "programId_42emphasisId_7", and a SubProgramBean with id 7 under program 42 gives the
        // same string. A missing part leaves only its prefix, so null or any other type yields
        // "programId_emphasisId_".
        if(programBaseBean instanceof ProgramBean){
            ProgramBean programBean = (ProgramBean)programBaseBean;
            programId += programBean.getId();
            if(CollectionUtil.isNotEmpty(programBean.getSubPrograms())){
                emphasisId += programBean.getSubPrograms().get(0).getId();
            }
        }else if(programBaseBean instanceof SubProgramBean ){
            SubProgramBean subProgramBean = (SubProgramBean)programBaseBean;
            emphasisId += subProgramBean.getId();
            if(subProgramBean.getProgram() != null){
                programId += subProgramBean.getProgram().getId();
            }
        }
        return programId + emphasisId;
    }
}
