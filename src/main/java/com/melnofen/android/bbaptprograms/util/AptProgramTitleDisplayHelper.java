package com.melnofen.android.bbaptprograms.util;

import android.text.TextUtils;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;

/**
 * Apt program display name format utils.
 */
public class AptProgramTitleDisplayHelper {

    /**
     * Combine the program name and emphasis by given program impl instance.
     */
    public static String getProgramDisplayString(ProgramBean programBean){
        // A null program gives "". Only the first sub-program's name is combined. With none, the
        // program name is returned as is, possibly null.
        String name = null;
        if(programBean == null){
            Logr.error(AptProgramTitleDisplayHelper.class.getCanonicalName(), "invalid program obj");
            return "";
        }
        if(CollectionUtil.isNotEmpty(programBean.getSubPrograms())){
            String programName = programBean.getName();
            String emphasisName = programBean.getSubPrograms().get(0).getName();
            name = getProgramDisplayString(programName, emphasisName);
        }else{  //If can't find any sub program, return program name
            name = programBean.getName();
        }
        return name;
    }

    /**
     * Combine the program name and emphasis by given two strings.
     */
    public static String getProgramDisplayString(String programName, String emphasisName){
        // If either name is empty the other is returned, and both empty give "". Otherwise
        // "Nursing" and "Pediatrics" give "Nursing - Pediatrics".
        String result = "";
        if(TextUtils.isEmpty(programName) && !TextUtils.isEmpty(emphasisName)){
            result = emphasisName;
        }else if(TextUtils.isEmpty(emphasisName) && !TextUtils.isEmpty(programName)){
            result = programName;
        }else if(TextUtils.isEmpty(emphasisName) && TextUtils.isEmpty(programName)){
            result = "";
        }else{
            result = programName + " - " + emphasisName;
        }
        return result;
    }
}
