/*
 * Converts between a native Curriculum and a bean holding its scalar fields plus a list of
 * CurriculumGroupBean. Conversion recurses: each group bean converts its own members, and each
 * member converts its courses, so one call on a curriculum copies or builds the whole tree. Unlike
 * BaseProgramBean, this class passes its scalar fields to the native setters even when they are
 * null.
 */
package com.melnofen.mobile.planner.model.program.bean;

import com.melnofen.mobile.planner.model.program.Curriculum;
import com.melnofen.mobile.planner.model.program.CurriculumGroup;

import java.util.ArrayList;

public class CurriculumBean {

    /**
     * Curriculum description.
     */

    private String description;

    /**
     * Curriculum effective date.
     */

    private long effectiveDate;

    /**
     * Course groups.
     */

    private ArrayList<CurriculumGroupBean> groups = new ArrayList<CurriculumGroupBean>();

    /**
     * Curriculum id.
     */

    private String id;

    /**
     * Curriculum name.
     */

    private String name;

    /**
     * Total credits of the curriculum.
     */

    private double totalCredits;

    public CurriculumBean() {
    }

    public String getDescription() {
        return description;
    }

    public long getEffectiveDate() {
        return effectiveDate;
    }

    public ArrayList<CurriculumGroupBean> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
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

    public void setEffectiveDate(long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setGroups(ArrayList<CurriculumGroupBean> groups) {
        this.groups = groups;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    /**
     * Null scalars are handed to the native setters unchanged rather than skipped.
     */
    public Curriculum toNativeObject() {
        Curriculum normCur = new Curriculum();
        normCur.SetId(getId());
        normCur.SetName(getName());
        normCur.SetDescription(getDescription());
        normCur.SetEffectiveDate(getEffectiveDate());
        normCur.SetTotalCredits(getTotalCredits());

        // For a null or empty group list, setGroups is never called on the native object.
        // Otherwise null entries are dropped, so beans [a, null, b] give a native list of two
        // groups.
        if (getGroups() != null && getGroups().size() > 0) {
            ArrayList<CurriculumGroup> list = new ArrayList<CurriculumGroup>();
            for (int i = 0; i < getGroups().size(); i++) {
                if (getGroups().get(i) != null) {
                    list.add(getGroups().get(i).toNativeObject());
                }
            }
            normCur.setGroups(list);
        }

        return normCur;
    }

    public CurriculumBean(Curriculum normCur) {

        // For a null or isNull() input, every field keeps its default: null strings, zero
        // effectiveDate and totalCredits, and an empty group list.
        if (normCur != null && !normCur.isNull()) {
            id = normCur.GetId();
            name = normCur.GetName();
            description = normCur.GetDescription();
            effectiveDate = normCur.GetEffectiveDate();
            totalCredits = normCur.GetTotalCredits();

            // The check reads GetGroups while the loop iterates getGroups. Each group is wrapped
            // in iteration order and appended to the existing list.
            if (normCur.GetGroups() != null && !normCur.GetGroups().isNull()) {
                for (CurriculumGroup cgrp : normCur.getGroups()) {
                    CurriculumGroupBean grpbn = new CurriculumGroupBean(cgrp);
                    groups.add(grpbn);
                }
            }
        }

    }
}
