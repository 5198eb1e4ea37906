/*
 * Converts between a native CurriculumGroup and a bean carrying its name, description, credits and
 * a list of CurriculumMemberBean. It sits in the middle of the curriculum tree. CurriculumBean
 * converts each group through this class, and this class converts each member through
 * CurriculumMemberBean, so both directions recurse down to courses.
 */
package com.melnofen.mobile.planner.model.program.bean;

import com.melnofen.mobile.planner.model.program.CurriculumGroup;
import com.melnofen.mobile.planner.model.program.CurriculumMember;

import java.util.ArrayList;

public class CurriculumGroupBean {

    /**
     * Group description.
     */

    private String description;

    /**
     * Curriculum members.
     */

    private ArrayList<CurriculumMemberBean> members = new ArrayList<CurriculumMemberBean>();

    /**
     * Group name.
     */

    private String name;

    /**
     * Total credits of the group.
     */

    private double totalCredits;

    public CurriculumGroupBean() {
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<CurriculumMemberBean> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public double getTotalCredits() {
        return totalCredits;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMembers(ArrayList<CurriculumMemberBean> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    public CurriculumGroup toNativeObject() {
        CurriculumGroup normGroup = new CurriculumGroup();

        // Members are converted before the scalar fields are set. For a null or empty list,
        // setMembers is never called. Null entries are skipped, so [m, null] gives one native
        // member.
        if (getMembers() != null && getMembers().size() > 0) {
            ArrayList<CurriculumMember> list = new ArrayList<CurriculumMember>();
            for (int i = 0; i < getMembers().size(); i++) {
                if (getMembers().get(i) != null) {
                    list.add(getMembers().get(i).toNativeObject());
                }
            }
            normGroup.setMembers(list);
        }

        normGroup.SetDescription(getDescription());
        normGroup.SetName(getName());
        normGroup.SetTotalCredits(getTotalCredits());

        return normGroup;
    }

    public CurriculumGroupBean(CurriculumGroup normGroup) {

        // If the group is null or reports isNull(), the bean keeps null name and description,
        // totalCredits 0 and an empty member list.
        if (normGroup != null && !normGroup.isNull()) {

            if (normGroup.GetMembers() != null && !normGroup.GetMembers().isNull())
            {
                for (CurriculumMember mem : normGroup.getMembers()) {
                    CurriculumMemberBean memBn = new CurriculumMemberBean(mem);
                    members.add(memBn);
                }
            }

            description = normGroup.GetDescription();
            name = normGroup.GetName();
            totalCredits = normGroup.GetTotalCredits();

        }
    }
}
