/*
 * Converts a native Program into a mutable bean and back. The constructor lets the base class read
 * the shared fields, then adds the degree, a ClusterBean and one SubProgramBean per native
 * sub-program. toNativeObject rebuilds a fresh Program by copying every base and own field,
 * converting each nested bean through its own toNativeObject. SubProgramBean in turn wraps its
 * linked Program in a new ProgramBean, so both directions recurse through the program/sub-program
 * graph and create new wrapper objects at each level.
 */
package com.melnofen.mobile.models.apt.program.bean;

import com.melnofen.mobile.models.apt.certificate.Certificate;
import com.melnofen.mobile.models.apt.course.AptClass;
import com.melnofen.mobile.models.apt.course.CourseSet;
import com.melnofen.mobile.models.apt.job.IndustryDistribution;
import com.melnofen.mobile.models.apt.job.JobGrowthCluster;
import com.melnofen.mobile.models.apt.program.Program;
import com.melnofen.mobile.models.apt.program.SubProgram;
import com.melnofen.mobile.models.apt.program.Timeline;

import java.util.ArrayList;

public class ProgramBean extends ProgramBaseBean {
    /**
     * Stays 0 when the native program is null or null-flagged, because the constructor returns
     * before reading it.
     */
    private int degree;
    private ClusterBean cluster;
    /**
     * Starts as an empty list so the constructor can append without a null check. setSubPrograms
     * may later replace it, even with null, and toNativeObject tolerates that.
     */
    private ArrayList<SubProgramBean> subPrograms = new ArrayList<>();

    public ProgramBean() {
    }

    public ProgramBean(Program program) {
        super(program);
        // super(program) has already run at this point. A null or null-flagged input therefore
        // leaves degree, cluster and subPrograms at their defaults: 0, null and an empty list.
        if (program == null || program.isNull()) {
            return;
        }
        this.degree = program.GetDegree();

        // A cluster that is null or flags itself null is not wrapped. The cluster field stays
        // null, so toNativeObject later skips SetCluster.
        if (program.GetCluster() != null && !program.GetCluster().isNull()) {
            this.cluster = new ClusterBean(program.GetCluster());
        }

        // Presence is checked through GetSubPrograms, but the loop iterates getSubPrograms. Each
        // element becomes a new SubProgramBean, which may build a ProgramBean again, so nesting
        // depth follows the native data.
        if (program.GetSubPrograms() != null && !program.GetSubPrograms().isNull()) {
            for (SubProgram subProgram : program.getSubPrograms()) {
                SubProgramBean subProgramBean = new SubProgramBean(subProgram);
                this.subPrograms.add(subProgramBean);
            }
        }
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }


    public int getDegree() {
        return degree;
    }


    public void setCluster(ClusterBean cluster) {
        this.cluster = cluster;
    }


    public ClusterBean getCluster() {
        return cluster;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getSubPrograms and toNativeObject.
     */
    public void setSubPrograms(ArrayList<SubProgramBean> subPrograms) {
        this.subPrograms = subPrograms;
    }

    public ArrayList<SubProgramBean> getSubPrograms() {
        return subPrograms;
    }

    /**
     * Builds a new Program field by field, and scalars pass through unchanged. A single nested
     * bean is converted only when it is non-null. For each list, a null or empty bean list means
     * its native setter is never called, and null elements are dropped, so [a, null, b] yields a
     * two-element list.
     */
    @Override
    public Program toNativeObject() {
        Program nativeBean = new Program();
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
        // topJobs is handed over as the same list reference, with no conversion and no null check.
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
        // The fields declared on this class come after the shared base fields.
        // SubProgramBean.toNativeObject repeats the same base part and differs only from here on.
        nativeBean.SetDegree(this.getDegree());
        if (this.getCluster() != null) {
            nativeBean.SetCluster(this.getCluster().toNativeObject());
        }

        // Each SubProgramBean converts its own program and related lists, so this call can recurse
        // back into ProgramBean.toNativeObject. The bean graph must be finite and free of cycles
        // for this method to return.
        if (this.getSubPrograms() != null && this.getSubPrograms().size() > 0) {
            ArrayList<SubProgram> subPrograms = new ArrayList<>();
            for (int i = 0; i < this.getSubPrograms().size(); i++) {
                if (this.getSubPrograms().get(i) != null) {
                    SubProgram currentObj = this.getSubPrograms().get(i).toNativeObject();
                    subPrograms.add(currentObj);
                }
            }
            nativeBean.setSubPrograms(subPrograms);
        }
        return nativeBean;
    }

}
