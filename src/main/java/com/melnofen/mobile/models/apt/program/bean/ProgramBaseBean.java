/*
 * Holds a program's data as a plain bean and converts it to and from the ProgramBase model type.
 * The ProgramBase constructor copies scalar fields directly and wraps each nested model object or
 * list element in its matching bean, such as SalaryBean, TimelineBean or AptClassBean.
 * toNativeObject walks the same fields the other way, calling each nested bean's own
 * toNativeObject. Lists start out empty rather than null, so a bean built from a null source or by
 * the no-argument constructor still hands out usable lists. Getters return the live list objects
 * and list setters replace them, so callers share that state with the bean.
 */
package com.melnofen.mobile.models.apt.program.bean;

import com.melnofen.mobile.models.apt.academicplan.bean.ProgramEnrolmentBean;
import com.melnofen.mobile.models.apt.alumni.bean.AlumniStatisticBean;
import com.melnofen.mobile.models.apt.certificate.Certificate;
import com.melnofen.mobile.models.apt.certificate.bean.CertificateBean;
import com.melnofen.mobile.models.apt.course.AptClass;
import com.melnofen.mobile.models.apt.course.ClassGroup;
import com.melnofen.mobile.models.apt.course.CourseSet;
import com.melnofen.mobile.models.apt.course.bean.AptClassBean;
import com.melnofen.mobile.models.apt.course.bean.ClassGroupBean;
import com.melnofen.mobile.models.apt.course.bean.CourseSetBean;
import com.melnofen.mobile.models.apt.job.IndustryDistribution;
import com.melnofen.mobile.models.apt.job.JobGrowthCluster;
import com.melnofen.mobile.models.apt.job.bean.IndustryDistributionBean;
import com.melnofen.mobile.models.apt.job.bean.JobGrowthClusterBean;
import com.melnofen.mobile.models.apt.job.bean.SalaryBean;
import com.melnofen.mobile.models.apt.program.ProgramBase;
import com.melnofen.mobile.models.apt.program.Timeline;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

public class ProgramBaseBean {
    /**
     * Each list field starts as an empty ArrayList. The constructor only appends to these, and
     * toNativeObject treats an empty list the same as null by not setting the matching ProgramBase
     * list.
     */
    private ArrayList<JobGrowthClusterBean> jobGrowths = new ArrayList<>();
    private ArrayList<IndustryDistributionBean> industryDistribution = new ArrayList<>();
    /**
     * Plain job names copied from the source's StringWrapper elements. Unlike the other lists,
     * this one holds no bean type and is passed back to ProgramBase without conversion.
     */
    private ArrayList<String> topJobs = new ArrayList<>();
    private ArrayList<CertificateBean> pathway = new ArrayList<>();

    private ArrayList<TimelineBean> timelineOptions = new ArrayList<>();
    private ArrayList<AptClassBean> courses = new ArrayList<>();
    private ArrayList<CourseSetBean> courseSets = new ArrayList<>();
    private ArrayList<ClassGroupBean> classGroups = new ArrayList<>();
    /**
     * Nested objects such as this one stay null when the source lacks them, and toNativeObject
     * checks each for null before converting it.
     */
    private ProgramExtSettingBean programExtSetting;
    private String id;
    private String name;
    private String description;
    private SalaryBean salary;
    private String specialConsiderations;
    private AlumniStatisticBean alumniStatistic;
    /**
     * enrolDate and gradDate are longs copied as-is in both directions; the code applies no unit
     * or time-zone conversion.
     */
    private long enrolDate;
    private long gradDate;
    private double totalCredits;
    private int programType;
    private int activeStatus;
    private ProgramEnrolmentBean enrolTerm;
    private ProgramEnrolmentBean estGradTerm;
    private int enrollStatus;
    /**
     * Kept separately from timelineOptions. The constructor wraps it in its own new TimelineBean,
     * so it is a distinct object even if an equal entry appears in the list.
     */
    private TimelineBean selectedTimelineOption;
    private double completedCredits;
    private double currentAvgPoints;
    private double progress;
    private double cumulativeGPA;
    private int completeStatus;
    private boolean fixedPace;
    private int estNumOfYearToGrad;
    private boolean undeclaredOrUndecided;

    /**
     * Leaves every number at zero, both booleans false, each nested object null and each list
     * empty, ready to be filled through the setters.
     */
    public ProgramBaseBean() {
    }

    /**
     * Copies a ProgramBase field by field. Each nested object or list is read only when its getter
     * returns non-null and its isNull() is false; otherwise the bean keeps its default of null or
     * an empty list.
     */
    public ProgramBaseBean(ProgramBase aptProgram) {
        // Returning early on a null source, or one whose isNull() is true, leaves the bean exactly
        // as the no-argument constructor would: for example, totalCredits 0.0, id null, courses
        // empty.
        if (aptProgram == null || aptProgram.isNull()) return;

        this.id = aptProgram.GetId();
        this.name = aptProgram.GetName();
        this.description = aptProgram.GetDescription();

        // A salary whose isNull() is true is treated like a missing one, leaving salary null
        // rather than wrapping an empty value.
        if (aptProgram.GetSalary() != null && !aptProgram.GetSalary().isNull()) {
            this.salary = new SalaryBean(aptProgram.GetSalary());
        }

        this.specialConsiderations = aptProgram.GetSpecialConsiderations();

        // Presence is tested through GetJobGrowths() while the elements come from getJobGrowths().
        // Every list block below pairs its two accessors the same way.
        if (aptProgram.GetJobGrowths() != null && !aptProgram.GetJobGrowths().isNull()) {
            for (JobGrowthCluster val : aptProgram.getJobGrowths()) {
                // Each element becomes a new bean appended in source order, so index i in
                // jobGrowths matches index i in the source, and duplicates are kept.
                JobGrowthClusterBean wrappedVal = new JobGrowthClusterBean(val);
                this.jobGrowths.add(wrappedVal);
            }
        }

        if (aptProgram.GetIndustryDistribution() != null && !aptProgram.GetIndustryDistribution().isNull()) {
            for (IndustryDistribution val : aptProgram.getIndustryDistribution()) {
                IndustryDistributionBean wrappedVal = new IndustryDistributionBean(val);
                this.industryDistribution.add(wrappedVal);
            }
        }

        if(null != aptProgram.GetTopJobs()
                && !aptProgram.GetTopJobs().isNull()){
            for (StringWrapper stringWrapper : aptProgram.getTopJobs()) {
                // new String(...) copies the wrapper's text into a separate Java String, so the
                // bean's list holds only plain strings and no StringWrapper objects.
                String jobName = new String(stringWrapper.GetString());
                this.topJobs.add(jobName);
            }
        }

        if (aptProgram.GetAlumniStatistic() != null && !aptProgram.GetAlumniStatistic().isNull()) {
            this.alumniStatistic = new AlumniStatisticBean(aptProgram.GetAlumniStatistic());
        }
        if (aptProgram.GetPathway() != null && !aptProgram.GetPathway().isNull()) {
            for (Certificate val : aptProgram.getPathway()) {
                CertificateBean wrappedVal = new CertificateBean(val);
                this.pathway.add(wrappedVal);
            }
        }

        // Primitives have no null case, so they are copied without checks.
        this.enrolDate = aptProgram.GetEnrolDate();
        this.gradDate = aptProgram.GetGradDate();
        this.totalCredits = aptProgram.GetTotalCredits();
        this.programType = aptProgram.GetProgramType();
        this.activeStatus = aptProgram.GetActiveStatus();

        // enrolTerm and estGradTerm become separate ProgramEnrolmentBean objects, even if the
        // source returns the same term for both.
        if (aptProgram.GetEnrolTerm() != null && !aptProgram.GetEnrolTerm().isNull()) {
            this.enrolTerm = new ProgramEnrolmentBean(aptProgram.GetEnrolTerm());
        }
        if (aptProgram.GetEstGradTerm()!=null && !aptProgram.GetEstGradTerm().isNull()) {
            this.estGradTerm = new ProgramEnrolmentBean(aptProgram.GetEstGradTerm());
        }
        this.enrollStatus = aptProgram.GetEnrollStatus();
        if (null != aptProgram.GetTimelineOptions() && !aptProgram.GetTimelineOptions().isNull()) {
            for (Timeline val : aptProgram.getTimelineOptions()) {
                TimelineBean wrappedVal = new TimelineBean(val);
                this.timelineOptions.add(wrappedVal);
            }
        }
        if (aptProgram.GetSelectedTimelineOption()!=null && !aptProgram.GetSelectedTimelineOption().isNull()) {
            this.selectedTimelineOption = new TimelineBean(aptProgram.GetSelectedTimelineOption());
        }

        // courses and courseSets are filled independently; no link between a course and the sets
        // containing it is built here.
        if (aptProgram.GetCourses() != null && !aptProgram.GetCourses().isNull()) {
            for (AptClass val : aptProgram.getCourses()) {
                AptClassBean wrappedVal = new AptClassBean(val);
                this.courses.add(wrappedVal);
            }
        }
        if (aptProgram.GetCourseSets() != null && !aptProgram.GetCourseSets().isNull()) {
            for (CourseSet val : aptProgram.getCourseSets()) {
                CourseSetBean wrappedVal = new CourseSetBean(val);
                this.courseSets.add(wrappedVal);
            }
        }

        // Without a present extension setting, programExtSetting stays null, and toNativeObject
        // then leaves the ProgramBase setting unset.
        if (aptProgram.GetProgramExtSetting() != null && !aptProgram.GetProgramExtSetting().isNull()) {
            this.programExtSetting = new ProgramExtSettingBean(aptProgram.GetProgramExtSetting());
        }

        // These figures (completed credits, average points, progress, GPA) are copied verbatim;
        // this bean derives none of them from courses or classGroups.
        this.completedCredits = aptProgram.GetCompletedCredits();
        this.currentAvgPoints = aptProgram.GetCurrentAvgPoints();
        this.progress = aptProgram.GetProgress();
        this.cumulativeGPA = aptProgram.GetCumulativeGPA();
        this.completeStatus = aptProgram.GetCompleteStatus();
        this.fixedPace = aptProgram.GetFixedPace();
        this.estNumOfYearToGrad = aptProgram.GetEstNumOfYearToGrad();
        this.undeclaredOrUndecided = aptProgram.GetUndeclaredOrUndecided();

        // classGroups uses the same guard-then-wrap pattern, so an absent source leaves the list
        // empty, not null.
        if(null != aptProgram.GetClassGroups()
                && !aptProgram.GetClassGroups().isNull()){
            for (ClassGroup classGroup : aptProgram.getClassGroups()) {
                ClassGroupBean bean = new ClassGroupBean(classGroup);
                this.classGroups.add(bean);
            }
        }
    }

    /**
     * Scalar and string setters store values as given; nothing here checks ranges or consistency
     * between fields such as completedCredits and totalCredits.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSalary(SalaryBean salary) {
        this.salary = salary;
    }

    public SalaryBean getSalary() {
        return salary;
    }

    public void setSpecialConsiderations(String specialConsiderations) {
        this.specialConsiderations = specialConsiderations;
    }

    public String getSpecialConsiderations() {
        return specialConsiderations;
    }

    /**
     * List setters store the given reference, not a copy, and accept null. toNativeObject then
     * skips that list because of its null check, except topJobs, which is passed on regardless.
     */
    public void setJobGrowths(ArrayList<JobGrowthClusterBean> jobGrowths) {
        this.jobGrowths = jobGrowths;
    }

    /**
     * List getters return the bean's own list, so adding to the result changes what toNativeObject
     * converts.
     */
    public ArrayList<JobGrowthClusterBean> getJobGrowths() {
        return jobGrowths;
    }

    public void setIndustryDistribution(ArrayList<IndustryDistributionBean> industryDistribution) {
        this.industryDistribution = industryDistribution;
    }

    public ArrayList<IndustryDistributionBean> getIndustryDistribution() {
        return industryDistribution;
    }

    public void setTopJobs(ArrayList<String> topJobs) {
        this.topJobs = topJobs;
    }

    public ArrayList<String> getTopJobs() {
        return this.topJobs;
    }

    public void setAlumniStatistic(AlumniStatisticBean alumniStatistic) {
        this.alumniStatistic = alumniStatistic;
    }

    public AlumniStatisticBean getAlumniStatistic() {
        return alumniStatistic;
    }

    public void setPathway(ArrayList<CertificateBean> pathway) {
        this.pathway = pathway;
    }

    public ArrayList<CertificateBean> getPathway() {
        return pathway;
    }

    public void setEnrolDate(long enrolDate) {
        this.enrolDate = enrolDate;
    }

    public long getEnrolDate() {
        return enrolDate;
    }

    public void setGradDate(long gradDate) {
        this.gradDate = gradDate;
    }

    public long getGradDate() {
        return gradDate;
    }

    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    public double getTotalCredits() {
        return totalCredits;
    }

    public void setProgramType(int programType) {
        this.programType = programType;
    }

    public int getProgramType() {
        return programType;
    }

    public void setActiveStatus(int activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getActiveStatus() {
        return activeStatus;
    }

    public void setEnrolTerm(ProgramEnrolmentBean enrolTerm) {
        this.enrolTerm = enrolTerm;
    }

    public ProgramEnrolmentBean getEnrolTerm() {
        return enrolTerm;
    }

    public void setEstGradTerm(ProgramEnrolmentBean estGradTerm) {
        this.estGradTerm = estGradTerm;
    }

    public ProgramEnrolmentBean getEstGradTerm() {
        return estGradTerm;
    }

    public void setEnrollStatus(int enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public int getEnrollStatus() {
        return enrollStatus;
    }

    public void setTimelineOptions(ArrayList<TimelineBean> timelineOptions) {
        this.timelineOptions = timelineOptions;
    }

    public ArrayList<TimelineBean> getTimelineOptions() {
        return timelineOptions;
    }

    public void setSelectedTimelineOption(TimelineBean selectedTimelineOption) {
        this.selectedTimelineOption = selectedTimelineOption;
    }

    public TimelineBean getSelectedTimelineOption() {
        return selectedTimelineOption;
    }

    public void setCourses(ArrayList<AptClassBean> courses) {
        this.courses = courses;
    }

    public ArrayList<AptClassBean> getCourses() {
        return courses;
    }

    public void setCourseSets(ArrayList<CourseSetBean> courseSets) {
        this.courseSets = courseSets;
    }

    public ArrayList<CourseSetBean> getCourseSets() {
        return courseSets;
    }

    public void setProgramExtSetting(ProgramExtSettingBean programExtSetting) {
        this.programExtSetting = programExtSetting;
    }

    public ProgramExtSettingBean getProgramExtSetting() {
        return programExtSetting;
    }

    public void setCompletedCredits(double completedCredits) {
        this.completedCredits = completedCredits;
    }

    public double getCompletedCredits() {
        return completedCredits;
    }

    public void setCurrentAvgPoints(double currentAvgPoints) {
        this.currentAvgPoints = currentAvgPoints;
    }

    public double getCurrentAvgPoints() {
        return currentAvgPoints;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public double getProgress() {
        return progress;
    }

    public void setCumulativeGPA(double cumulativeGPA) {
        this.cumulativeGPA = cumulativeGPA;
    }

    public double getCumulativeGPA() {
        return cumulativeGPA;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public void setFixedPace(boolean fixedPace) {
        this.fixedPace = fixedPace;
    }

    public boolean isFixedPace() {
        return fixedPace;
    }

    public void setEstNumOfYearToGrad(int estNumOfYearToGrad) {
        this.estNumOfYearToGrad = estNumOfYearToGrad;
    }

    public int getEstNumOfYearToGrad() {
        return estNumOfYearToGrad;
    }

    public void setUndeclaredOrUndecided(boolean undeclaredOrUndecided) {
        this.undeclaredOrUndecided = undeclaredOrUndecided;
    }

    public boolean isUndeclaredOrUndecided() {
        return undeclaredOrUndecided;
    }

    public void setClassGroups(ArrayList<ClassGroupBean> classGroups) {
        this.classGroups = classGroups;
    }

    public ArrayList<ClassGroupBean> getClassGroups() {
        return classGroups;
    }

    /**
     * Builds a new ProgramBase from the current field values. Nested beans and list elements are
     * converted with their own toNativeObject. Null nested beans and null or empty lists leave the
     * corresponding ProgramBase field unset.
     */
    public ProgramBase toNativeObject() {

        ProgramBase programBase = new ProgramBase();

        // Strings are passed through even when null, unlike nested objects, which are checked
        // first.
        programBase.SetId(this.getId());
        programBase.SetName(this.getName());
        programBase.SetDescription(this.getDescription());
        if (null != this.getSalary()) {
            programBase.SetSalary(this.getSalary().toNativeObject());
        }
        programBase.SetSpecialConsiderations(this.getSpecialConsiderations());

        // The size check means an empty list is never sent, so ProgramBase keeps whatever list
        // value it starts with.
        if (this.getJobGrowths() != null && this.getJobGrowths().size() > 0) {
            ArrayList<JobGrowthCluster>
                    jobGrowthClusterLinkedList = new ArrayList<>();
            for (int index = 0; index < this.getJobGrowths().size(); index++) {
                // Null elements are dropped rather than converted, so a three-element list with
                // one null entry yields a two-element list.
                if (this.getJobGrowths().get(index) != null) {
                    jobGrowthClusterLinkedList.add(this.getJobGrowths().get(index).toNativeObject());
                }
            }
            // The list handed over is a new ArrayList, so later additions to or removals from
            // jobGrowths do not change the ProgramBase list.
            programBase.setJobGrowths(jobGrowthClusterLinkedList);
        }
        if (this.getIndustryDistribution() != null && this.getIndustryDistribution().size() > 0) {
            ArrayList<IndustryDistribution>
                    industryDistributionList = new ArrayList<>();
            for (int index = 0; index < this.getIndustryDistribution().size(); index++) {
                if (this.getIndustryDistribution().get(index) != null) {
                    industryDistributionList.add(this.getIndustryDistribution().get(index).toNativeObject());
                }
            }
            programBase.setIndustryDistribution(industryDistributionList);
        }
        // topJobs is handed over directly with no size or null check. A null or empty list still
        // reaches setTopJobs, and the bean's own list object is what gets passed.
        programBase.setTopJobs(this.getTopJobs());
        if (null != this.getAlumniStatistic()) {
            programBase.SetAlumniStatistic(this.getAlumniStatistic().toNativeObject());
        }
        // Same pattern as jobGrowths: skip an empty list, drop null entries, and convert the rest
        // in order.
        if (this.getPathway() != null && this.getPathway().size() > 0) {
            ArrayList<Certificate> pathwayList = new ArrayList<>();
            for (int index = 0; index < this.getPathway().size(); index++) {
                if (this.getPathway().get(index) != null) {
                    pathwayList.add(this.getPathway().get(index).toNativeObject());
                }
            }
            programBase.setPathway(pathwayList);
        }

        // Scalars are copied back unconditionally, so a default-built bean sends zeros for all of
        // them.
        programBase.SetEnrolDate(this.getEnrolDate());
        programBase.SetGradDate(this.getGradDate());
        programBase.SetTotalCredits(this.getTotalCredits());
        programBase.SetProgramType(this.getProgramType());
        programBase.SetActiveStatus(this.getActiveStatus());
        // Each term is converted only if set; a null term leaves the ProgramBase term unset rather
        // than cleared.
        if (null != this.getEnrolTerm()) {
            programBase.SetEnrolTerm(this.getEnrolTerm().toNativeObject());
        }
        if (null != this.getEstGradTerm()) {
            programBase.SetEstGradTerm(this.getEstGradTerm().toNativeObject());
        }
        programBase.SetEnrollStatus(this.getEnrollStatus());
        if (this.getTimelineOptions() != null && this.getTimelineOptions().size() > 0) {
            ArrayList<Timeline> timelineArrayList = new ArrayList<>();
            for (int index = 0; index < this.getTimelineOptions().size(); index++) {
                if (this.getTimelineOptions().get(index) != null) {
                    timelineArrayList.add(this.getTimelineOptions().get(index).toNativeObject());
                }
            }
            programBase.setTimelineOptions(timelineArrayList);
        }
        // Converted independently of timelineOptions; nothing here checks that the selection
        // appears in that list.
        if (null != this.getSelectedTimelineOption()) {
            programBase.SetSelectedTimelineOption(this.getSelectedTimelineOption().toNativeObject());
        }
        // Course beans become AptClass items in the same order as the courses list, minus any null
        // entries.
        if (this.getCourses() != null && this.getCourses().size() > 0) {
            ArrayList<AptClass> aptClassArrayList = new ArrayList<>();
            for (int index = 0; index < this.getCourses().size(); index++) {
                if (this.getCourses().get(index) != null) {
                    aptClassArrayList.add(this.getCourses().get(index).toNativeObject());
                }
            }
            programBase.setCourses(aptClassArrayList);
        }
        if (this.getCourseSets() != null && this.getCourseSets().size() > 0) {
            ArrayList<CourseSet> courseSetArrayList = new ArrayList<>();
            for (int index = 0; index < this.getCourseSets().size(); index++) {
                if (this.getCourseSets().get(index) != null) {
                    courseSetArrayList.add(this.getCourseSets().get(index).toNativeObject());
                }
            }
            programBase.setCourseSets(courseSetArrayList);
        }
        if (null != this.getProgramExtSetting()) {
            programBase.SetProgramExtSetting(this.getProgramExtSetting().toNativeObject());
        }

        // These progress values pass through unchanged; toNativeObject does not recompute them
        // from courses.
        programBase.SetCompletedCredits(this.getCompletedCredits());
        programBase.SetCurrentAvgPoints(this.getCurrentAvgPoints());
        programBase.SetProgress(this.getProgress());
        programBase.SetCumulativeGPA(this.getCumulativeGPA());
        programBase.SetCompleteStatus(this.getCompleteStatus());
        programBase.SetFixedPace(this.isFixedPace());
        programBase.SetEstNumOfYearToGrad(this.getEstNumOfYearToGrad());
        programBase.SetUndeclaredOrUndecided(this.isUndeclaredOrUndecided());

        // Class groups follow the same skip-empty, drop-null, convert-in-order pattern as the
        // other lists.
        if (this.getClassGroups() != null && this.getClassGroups().size() > 0) {
            ArrayList<ClassGroup> classGroupArrayList = new ArrayList<>();
            for (int index = 0; index < this.getClassGroups().size(); index++) {
                if (this.getClassGroups().get(index) != null) {
                    classGroupArrayList.add(this.getClassGroups().get(index).toNativeObject());
                }
            }
            programBase.setClassGroups(classGroupArrayList);
        }

        // Each call creates a new ProgramBase, so calling twice yields two distinct objects built
        // from the same bean state.
        return programBase;
    }
}
