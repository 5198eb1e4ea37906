/*
 * Converts an academic plan between the native AcademicPlan model and a bean with getters and
 * setters, in both directions. The constructor reads a native plan and builds nested beans for the
 * program, the sub-program, the transfer section and each plan section, using each of those beans'
 * own constructors. toNativeObject walks the same fields back, calling toNativeObject on each
 * nested bean. On the way in, nested parts that are null or report isNull() are left unset; on the
 * way out, null parts are left unset.
 */
package com.melnofen.mobile.models.apt.academicplan.bean;

import com.melnofen.mobile.models.apt.academicplan.AcademicPlan;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanSection;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;

import java.util.ArrayList;

public class AcademicPlanBean {
    private String id;

    private ProgramBean program;

    private SubProgramBean subProgram;

    private double progress;

    private AcademicPlanSectionBean academicPlanTransferSection;

    /**
     * Starts as an empty list so the converting constructor can append sections straight away; a
     * plan built from a null source keeps this empty list.
     */
    private ArrayList<AcademicPlanSectionBean> academicPlanSections = new ArrayList<AcademicPlanSectionBean>();


    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }


    public void setProgram(ProgramBean program) {
        this.program = program;
    }

    public ProgramBean getProgram() {
        return this.program;
    }


    public void setSubProgram(SubProgramBean subProgram) {
        this.subProgram = subProgram;
    }

    public SubProgramBean getSubProgram() {
        return this.subProgram;
    }


    public void setProgress(double progress) {
        this.progress = progress;
    }

    public double getProgress() {
        return this.progress;
    }


    public void setAcademicPlanTransferSection(AcademicPlanSectionBean academicPlanTransferSection) {
        this.academicPlanTransferSection = academicPlanTransferSection;
    }

    public AcademicPlanSectionBean getAcademicPlanTransferSection() {
        return this.academicPlanTransferSection;
    }


    /**
     * Stores the caller's list itself, so later changes to that list show up here; passing null is
     * tolerated by toNativeObject, which then leaves the native sections unset.
     */
    public void setAcademicPlanSections(ArrayList<AcademicPlanSectionBean> academicPlanSections) {
        this.academicPlanSections = academicPlanSections;
    }

    public ArrayList<AcademicPlanSectionBean> getAcademicPlanSections() {
        return this.academicPlanSections;
    }



    public AcademicPlanBean(){}

    /**
     * Leaves every field at its default (null id, zero progress, empty section list) when the
     * source is null or reports isNull(), so such input yields a blank bean.
     */
    public AcademicPlanBean(AcademicPlan source) {
        if(source != null && !source.isNull()) {
            // set member: id
            this.id = source.GetId();

            // set member: program
            if(source.GetProgram() != null && !source.GetProgram().isNull()) {
                this.program = new ProgramBean(source.GetProgram());
            }

            // set member: subProgram
            if(source.GetSubProgram() != null && !source.GetSubProgram().isNull()) {
                this.subProgram = new SubProgramBean(source.GetSubProgram());
            }

            // set member: progress
            this.progress = source.GetProgress();

            // set member: academicPlanTransferSection
            if(source.GetAcademicPlanTransferSection() != null && !source.GetAcademicPlanTransferSection().isNull()) {
                this.academicPlanTransferSection = new AcademicPlanSectionBean(source.GetAcademicPlanTransferSection());
            }

            // set member: academicPlanSections
            if(source.GetAcademicPlanSections() != null && !source.GetAcademicPlanSections().isNull()) {
                // Sections are appended in the source's iteration order, each wrapped by
                // AcademicPlanSectionBean's constructor.
                for(AcademicPlanSection section : source.getAcademicPlanSections()) {
                    AcademicPlanSectionBean item = new AcademicPlanSectionBean(section);
                    this.academicPlanSections.add(item);
                }
            }
        }
    }

    /**
     * Builds a fresh native plan on each call; id and progress are always written, even when null
     * or zero, while program, sub-program and transfer section are set only when this bean holds
     * them.
     */
    public AcademicPlan toNativeObject() {
        AcademicPlan target = new AcademicPlan();

        // get member: id
        target.SetId(this.getId());

        // get member: program
        if(this.getProgram() != null) {
            target.SetProgram(this.getProgram().toNativeObject());
        }

        // get member: subProgram
        if(this.getSubProgram() != null) {
            target.SetSubProgram(this.getSubProgram().toNativeObject());
        }

        // get member: progress
        target.SetProgress(this.getProgress());

        // get member: academicPlanTransferSection
        if(this.getAcademicPlanTransferSection() != null) {
            target.SetAcademicPlanTransferSection(this.getAcademicPlanTransferSection().toNativeObject());
        }

        // get member: academicPlanSections
        if(this.getAcademicPlanSections() != null && this.getAcademicPlanSections().size() > 0) {
            // Runs only for a non-empty list; null entries are skipped, so sections [a, null, b]
            // become a native list of two converted sections in the same order.
            ArrayList<AcademicPlanSection> list = new ArrayList<AcademicPlanSection>();
            for(int i = 0; i < this.getAcademicPlanSections().size(); i++) {
                if(this.getAcademicPlanSections().get(i) != null) {
                    list.add(this.getAcademicPlanSections().get(i).toNativeObject());
                }
            }
            target.setAcademicPlanSections(list);
        }

        return target;
    }
}
