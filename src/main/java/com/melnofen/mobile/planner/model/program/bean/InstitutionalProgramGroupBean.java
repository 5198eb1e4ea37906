/*
 * Converts between a native InstitutionalProgramGroup and a bean holding a group name, type, value
 * and a list of InstitutionalProgramBean. Each program is converted through
 * InstitutionalProgramBean, which converts its base fields and plans in turn. One call therefore
 * copies the whole group of programs together with their plans.
 */
package com.melnofen.mobile.planner.model.program.bean;

import com.melnofen.mobile.planner.model.program.InstitutionalProgram;
import com.melnofen.mobile.planner.model.program.InstitutionalProgramGroup;

import java.util.ArrayList;

public class InstitutionalProgramGroupBean {

    /**
     * Group name.
     */

    private String groupName;

    /**
     * Group type.
     */

    private int groupType;

    /**
     * Programs in this group.
     */

    private ArrayList<InstitutionalProgramBean> programs = new ArrayList<InstitutionalProgramBean>();

    /**
     * Value.
     */

    private int value;

    public InstitutionalProgramGroupBean() {
    }

    public String getGroupName() {
        return groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public ArrayList<InstitutionalProgramBean> getPrograms() {
        return programs;
    }

    public int getValue() {
        return value;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setPrograms(ArrayList<InstitutionalProgramBean> programs) {
        this.programs = programs;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public InstitutionalProgramGroup toNativeObject() {
        InstitutionalProgramGroup normIpg = new InstitutionalProgramGroup();
        normIpg.SetGroupName(getGroupName());
        normIpg.SetGroupType(getGroupType());

        // For a null or empty program list, setPrograms is never called. Otherwise null entries
        // are skipped, so [p1, null, p2] gives two native programs. Name, type and value are
        // always written.
        if (getPrograms() != null && getPrograms().size() > 0) {
            ArrayList<InstitutionalProgram> list = new ArrayList<InstitutionalProgram>();
            for (int i = 0; i < getPrograms().size(); i++) {
                if (getPrograms().get(i) != null) {
                    list.add(getPrograms().get(i).toNativeObject());
                }
            }
            normIpg.setPrograms(list);
        }
        normIpg.SetValue(getValue());


        return normIpg;
    }

    public InstitutionalProgramGroupBean(InstitutionalProgramGroup normIpg) {

        // A null or isNull() group leaves groupName null, groupType and value 0, and the program
        // list empty.
        if (normIpg != null && !normIpg.isNull()) {
            groupName = normIpg.GetGroupName();
            groupType = normIpg.GetGroupType();
            if (normIpg.GetPrograms() != null && !normIpg.GetPrograms().isNull())
            {
                // Programs are wrapped in iteration order. The check reads GetPrograms while the
                // loop reads getPrograms.
                for (InstitutionalProgram ip : normIpg.getPrograms()) {
                    InstitutionalProgramBean bn = new InstitutionalProgramBean(ip);
                    programs.add(bn);
                }
            }

            value = normIpg.GetValue();
        }
    }
}
