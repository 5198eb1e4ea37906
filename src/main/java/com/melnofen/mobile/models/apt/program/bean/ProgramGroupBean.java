/*
 * Mirrors a native ProgramGroup as a bean holding a name, a numeric type and a list of
 * ProgramBean, converting in both directions. Each program is wrapped with new ProgramBean on
 * construction and unwrapped with ProgramBean.toNativeObject on export. The whole program and
 * sub-program graph under each program is therefore copied each way.
 */
package com.melnofen.mobile.models.apt.program.bean;

import com.melnofen.mobile.models.apt.program.Program;
import com.melnofen.mobile.models.apt.program.ProgramGroup;

import java.util.ArrayList;

public class ProgramGroupBean {
    private String groupName;
    private int groupType;
    private ArrayList<ProgramBean> programs = new ArrayList<>();

    public ProgramGroupBean() {
    }

    public ProgramGroupBean(ProgramGroup programGroup) {
        // A null or null-flagged group leaves groupName null, groupType 0 and programs empty.
        if (programGroup == null || programGroup.isNull()) {
            return;
        }
        this.groupName = programGroup.GetGroupName();
        this.groupType = programGroup.GetGroupType();
        if (programGroup.GetPrograms() != null && !programGroup.GetPrograms().isNull()) {
            for (Program program : programGroup.getPrograms()) {
                ProgramBean programBean = new ProgramBean(program);
                this.programs.add(programBean);
            }
        }
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


    public String getGroupName() {
        return groupName;
    }


    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }


    public int getGroupType() {
        return groupType;
    }


    public void setPrograms(ArrayList<ProgramBean> programs) {
        this.programs = programs;
    }


    public ArrayList<ProgramBean> getPrograms() {
        return programs;
    }

    public ProgramGroup toNativeObject() {
        ProgramGroup nativeBean = new ProgramGroup();
        nativeBean.SetGroupName(this.getGroupName());
        nativeBean.SetGroupType(this.getGroupType());
        // Name and type are always set. The program list is set only when it is non-null and has
        // entries, and null entries are left out, so three programs with one null export as two.
        if (this.getPrograms() != null && this.getPrograms().size() > 0) {
            ArrayList<Program> programs = new ArrayList<>();
            for (int i = 0; i < this.getPrograms().size(); i++) {
                if (this.getPrograms().get(i) != null) {
                    Program currentObj = this.getPrograms().get(i).toNativeObject();
                    programs.add(currentObj);
                }
            }
            nativeBean.setPrograms(programs);
        }
        return nativeBean;
    }

}
