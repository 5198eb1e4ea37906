/*
 * Converts a native SubProgram into a bean and back. The bean carries the shared base fields plus
 * a link to a program and two lists of related sub-programs: other emphases and alternative
 * tracks. The constructor wraps the linked program in a ProgramBean and each related sub-program
 * in a further SubProgramBean, and toNativeObject walks the same links in reverse. ProgramBean
 * wraps its own sub-programs as SubProgramBean, so the two classes recurse into each other. The
 * native graph has to end for either direction to return.
 */
package com.melnofen.mobile.models.apt.program.bean;

import com.melnofen.mobile.models.apt.certificate.Certificate;
import com.melnofen.mobile.models.apt.course.AptClass;
import com.melnofen.mobile.models.apt.course.CourseSet;
import com.melnofen.mobile.models.apt.job.IndustryDistribution;
import com.melnofen.mobile.models.apt.job.JobGrowthCluster;
import com.melnofen.mobile.models.apt.program.SubProgram;
import com.melnofen.mobile.models.apt.program.Timeline;

import java.util.ArrayList;

public class SubProgramBean extends ProgramBaseBean {
    /**
     * Null unless the native sub-program carries a program that is non-null and not null-flagged.
     * While it is null, toNativeObject skips SetProgram.
     */
    private ProgramBean program;
    /**
     * Both related lists start empty. They are filled only in the constructor or replaced through
     * their setters.
     */
    private ArrayList<SubProgramBean> otherEmphases = new ArrayList<>();
    private ArrayList<SubProgramBean> alternativeTracks = new ArrayList<>();

    public SubProgramBean() {
    }

    public SubProgramBean(SubProgram subProgram) {
        super(subProgram);
        // super(subProgram) runs before this check, so null input still reaches the base
        // constructor. The fields here then keep null and two empty lists.
        if (subProgram == null || subProgram.isNull()) {
            return;
        }

        if (subProgram.GetProgram() != null && !subProgram.GetProgram().isNull()) {
            // A new ProgramBean is built instead of linking an existing one. The same native
            // program reached from several sub-programs therefore becomes several distinct beans.
            ProgramBean programBean = new ProgramBean(subProgram.GetProgram());
            this.program = programBean;
        }

        if (subProgram.GetOtherEmphases() != null && !subProgram.GetOtherEmphases().isNull()) {
            // Each entry recurses into this constructor, which converts that sub-program's own
            // program and related lists in turn.
            for (SubProgram subProgramNative : subProgram.getOtherEmphases()) {
                SubProgramBean subProgramBean = new SubProgramBean(subProgramNative);
                this.otherEmphases.add(subProgramBean);
            }
        }

        // Follows the same pattern as other emphases: a missing or null-flagged list leaves
        // alternativeTracks empty rather than null.
        if (subProgram.GetAlternativeTracks() != null && !subProgram.GetAlternativeTracks().isNull()) {
            for (SubProgram subProgramNative : subProgram.getAlternativeTracks()) {
                SubProgramBean subProgramBean = new SubProgramBean(subProgramNative);
                this.alternativeTracks.add(subProgramBean);
            }
        }
    }

    public void setProgram(ProgramBean program) {
        this.program = program;
    }


    public ProgramBean getProgram() {
        return program;
    }


    /**
     * Stores the given list itself, so outside edits to it change what toNativeObject exports.
     */
    public void setOtherEmphases(ArrayList<SubProgramBean> otherEmphases) {
        this.otherEmphases = otherEmphases;
    }


    public ArrayList<SubProgramBean> getOtherEmphases() {
        return otherEmphases;
    }


    public void setAlternativeTracks(ArrayList<SubProgramBean> alternativeTracks) {
        this.alternativeTracks = alternativeTracks;
    }


    public ArrayList<SubProgramBean> getAlternativeTracks() {
        return alternativeTracks;
    }

    /**
     * Builds a new SubProgram by copying the base fields exactly as ProgramBean.toNativeObject
     * does, then adds the program link and the two related lists. A single nested bean is
     * converted only when non-null. For every list, null or empty means the native setter is
     * skipped and null elements are dropped; for example, three emphases with one null give a
     * native list of two.
     */
    @Override
    public SubProgram toNativeObject() {
        SubProgram nativeBean = new SubProgram();
        nativeBean.SetId(this.getId());
        nativeBean.SetName(this.getName());
        nativeBean.SetDescription(this.getDescription());
        if (this.getSalary() != null) {
            nativeBean.SetSalary(this.getSalary().toNativeObject());
        }
        nativeBean.SetSpecialConsiderations(this.getSpecialConsiderations());
        if (this.getJobGrowths() != null && this.getJobGrowths().size() > 0) {
            ArrayList<JobGrowthCluster> jobGrowths = new ArrayList<>();
            for (int i = 0; i < this.getJobGrowths().size(); i++) {
                if (this.getJobGrowths().get(i) != null) {
                    JobGrowthCluster currentObj = this.getJobGrowths().get(i).toNativeObject();
                    jobGrowths.add(currentObj);
                }
            }
            nativeBean.setJobGrowths(jobGrowths);
        }
        if (this.getIndustryDistribution() != null && this.getIndustryDistribution().size() > 0) {
            ArrayList<IndustryDistribution> industryDistribution = new ArrayList<>();
            for (int i = 0; i < this.getIndustryDistribution().size(); i++) {
                if (this.getIndustryDistribution().get(i) != null) {
                    IndustryDistribution currentObj = this.getIndustryDistribution().get(i).toNativeObject();
                    industryDistribution.add(currentObj);
                }
            }
            nativeBean.setIndustryDistribution(industryDistribution);
        }
        // topJobs passes through as the same reference, unconverted.
        nativeBean.setTopJobs(this.getTopJobs());
        if (this.getAlumniStatistic() != null) {
            nativeBean.SetAlumniStatistic(this.getAlumniStatistic().toNativeObject());
        }
        if (this.getPathway() != null && this.getPathway().size() > 0) {
            ArrayList<Certificate> pathway = new ArrayList<>();
            for (int i = 0; i < this.getPathway().size(); i++) {
                if (this.getPathway().get(i) != null) {
                    Certificate currentObj = this.getPathway().get(i).toNativeObject();
                    pathway.add(currentObj);
                }
            }
            nativeBean.setPathway(pathway);
        }
        nativeBean.SetEnrolDate(this.getEnrolDate());
        nativeBean.SetGradDate(this.getGradDate());
        nativeBean.SetTotalCredits(this.getTotalCredits());
        nativeBean.SetProgramType(this.getProgramType());
        nativeBean.SetActiveStatus(this.getActiveStatus());
        if (this.getEnrolTerm() != null) {
            nativeBean.SetEnrolTerm(this.getEnrolTerm().toNativeObject());
        }
        if (this.getEstGradTerm() != null) {
            nativeBean.SetEstGradTerm(this.getEstGradTerm().toNativeObject());
        }
        nativeBean.SetEnrollStatus(this.getEnrollStatus());
        if (this.getTimelineOptions() != null && this.getTimelineOptions().size() > 0) {
            ArrayList<Timeline> timelineOptions = new ArrayList<>();
            for (int i = 0; i < this.getTimelineOptions().size(); i++) {
                if (this.getTimelineOptions().get(i) != null) {
                    Timeline currentObj = this.getTimelineOptions().get(i).toNativeObject();
                    timelineOptions.add(currentObj);
                }
            }
            nativeBean.setTimelineOptions(timelineOptions);
        }
        if (this.getSelectedTimelineOption() != null) {
            nativeBean.SetSelectedTimelineOption(this.getSelectedTimelineOption().toNativeObject());
        }
        if (this.getCourses() != null && this.getCourses().size() > 0) {
            ArrayList<AptClass> courses = new ArrayList<>();
            for (int i = 0; i < this.getCourses().size(); i++) {
                if (this.getCourses().get(i) != null) {
                    AptClass currentObj = this.getCourses().get(i).toNativeObject();
                    courses.add(currentObj);
                }
            }
            nativeBean.setCourses(courses);
        }
        if (this.getCourseSets() != null && this.getCourseSets().size() > 0) {
            ArrayList<CourseSet> courseSets = new ArrayList<>();
            for (int i = 0; i < this.getCourseSets().size(); i++) {
                if (this.getCourseSets().get(i) != null) {
                    CourseSet currentObj = this.getCourseSets().get(i).toNativeObject();
                    courseSets.add(currentObj);
                }
            }
            nativeBean.setCourseSets(courseSets);
        }
        if (this.getProgramExtSetting() != null) {
            nativeBean.SetProgramExtSetting(this.getProgramExtSetting().toNativeObject());
        }
        nativeBean.SetCompletedCredits(this.getCompletedCredits());
        nativeBean.SetCurrentAvgPoints(this.getCurrentAvgPoints());
        nativeBean.SetProgress(this.getProgress());
        nativeBean.SetCumulativeGPA(this.getCumulativeGPA());
        nativeBean.SetCompleteStatus(this.getCompleteStatus());
        nativeBean.SetFixedPace(this.isFixedPace());
        nativeBean.SetEstNumOfYearToGrad(this.getEstNumOfYearToGrad());
        nativeBean.SetUndeclaredOrUndecided(this.isUndeclaredOrUndecided());
        // Converting the program calls ProgramBean.toNativeObject, which converts its sub-programs
        // again. If those lead back to this sub-program, conversion keeps recursing.
        if (this.getProgram() != null) {
            nativeBean.SetProgram(this.getProgram().toNativeObject());
        }

        // Each related sub-program is converted by this same method, recursing until the lists
        // bottom out. Order is kept because elements are appended in index order.
        if (this.getOtherEmphases() != null && this.getOtherEmphases().size() > 0) {
            ArrayList<SubProgram> otherEmphases = new ArrayList<>();
            for (int i = 0; i < this.getOtherEmphases().size(); i++) {
                if (this.getOtherEmphases().get(i) != null) {
                    SubProgram currentObj = this.getOtherEmphases().get(i).toNativeObject();
                    otherEmphases.add(currentObj);
                }
            }
            nativeBean.setOtherEmphases(otherEmphases);
        }

        // Same rules as the emphases list: an empty track list produces no SetAlternativeTracks
        // call, so the native object is left as constructed for this field.
        if (this.getAlternativeTracks() != null && this.getAlternativeTracks().size() > 0) {
            ArrayList<SubProgram> alternativeTracks = new ArrayList<>();
            for (int i = 0; i < this.getAlternativeTracks().size(); i++) {
                if (this.getAlternativeTracks().get(i) != null) {
                    SubProgram currentObj = this.getAlternativeTracks().get(i).toNativeObject();
                    alternativeTracks.add(currentObj);
                }
            }
            nativeBean.setAlternativeTracks(alternativeTracks);
        }
        return nativeBean;
    }

}
