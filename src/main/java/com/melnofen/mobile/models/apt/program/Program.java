/*
 * Binds the native BBMobileSDK Program to Java through JavaCPP as a ProgramBase subclass whose
 * accessors are mostly native overrides. Scalars and strings cross directly, single nested objects
 * cross as smart pointers, and each collection crosses through a VectorAdapter as one native array
 * typed by its element class. Each lowercase setter turns a Java list into such an array: it sizes
 * the array with the int constructor, fills it through that element type's AddList and hands it to
 * the native setter. Each lowercase getter walks the returned array back into separate wrappers,
 * and AddList with put lets an array of Program be filled the same way.
 */
package com.melnofen.mobile.models.apt.program;

import com.melnofen.mobile.models.apt.academicplan.ProgramEnrolment;
import com.melnofen.mobile.models.apt.alumni.AlumniStatistic;
import com.melnofen.mobile.models.apt.certificate.Certificate;
import com.melnofen.mobile.models.apt.course.AptClass;
import com.melnofen.mobile.models.apt.course.ClassGroup;
import com.melnofen.mobile.models.apt.course.CourseSet;
import com.melnofen.mobile.models.apt.job.IndustryDistribution;
import com.melnofen.mobile.models.apt.job.JobGrowthCluster;
import com.melnofen.mobile.models.apt.job.Salary;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("Program")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/program/Program.h", link = "BlackboardMobile")
public class Program extends ProgramBase {
    public Program() {
        allocate();
    }

    /**
     * Allocates a native array of i Program objects, the form AddList fills slot by slot.
     */
    public Program(int i) {
        allocateArray(i);
    }

    public Program(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);

    @Override
    public native int GetCompleteStatus();

    @Override
    public native void SetCompleteStatus(int status);

    @Override
    public native int GetActiveStatus();

    @Override
    public native void SetActiveStatus(int status);

    @Override
    public native int GetProgramType();

    @Override
    public native void SetProgramType(int type);

    @Override
    public native int GetEnrollStatus();

    @Override
    public native void SetEnrollStatus(int status);

    /**
     * Credits, progress and averages cross as double values, with no rounding on the Java side.
     */
    @Override
    public native double GetTotalCredits();

    @Override
    public native void SetTotalCredits(double totalCredits);

    @Override
    public native double GetCompletedCredits();

    @Override
    public native void SetCompletedCredits(double credit);

    @Override
    public native double GetProgress();

    @Override
    public native void SetProgress(double progress);

    @Override
    public native double GetCurrentAvgPoints();

    @Override
    public native void SetCurrentAvgPoints(double currentAvg);

    @Override
    public native double GetCumulativeGPA();

    @Override
    public native void SetCumulativeGPA(double gpa);

    @Override
    @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment") public native ProgramEnrolment GetEnrolTerm();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment") public native void SetEnrolTerm(ProgramEnrolment term);

    @Override
    @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment") public native ProgramEnrolment GetEstGradTerm();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment") public native void SetEstGradTerm(ProgramEnrolment gradTerm);

    @Override
    public native int GetEstNumOfYearToGrad();

    @Override
    public native void SetEstNumOfYearToGrad(int estNumOfYearToGrad);

    public native int GetDegree();

    public native void SetDegree(int degree);

    @Override
    @StdString public native String GetSpecialConsiderations();

    @Override
    public native void SetSpecialConsiderations(@StdString String considerations);

    @Override
    @SmartPtr(retType = "BBMobileSDK::ProgramExtSetting") public native ProgramExtSetting GetProgramExtSetting();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::ProgramExtSetting") public native void SetProgramExtSetting(ProgramExtSetting setting);

    @Override
    @SmartPtr(retType = "BBMobileSDK::AlumniStatistic") public native AlumniStatistic GetAlumniStatistic();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::AlumniStatistic") public native void SetAlumniStatistic(AlumniStatistic statistic);

    @Override
    @StdString public native String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    @StdString public native String GetName();

    @Override
    public native void SetName(@StdString String name);

    @Override
    @StdString public native String GetDescription();

    @Override
    public native void SetDescription(@StdString String description);

    @Override
    public native boolean GetUndeclaredOrUndecided();

    @Override
    public native void SetUndeclaredOrUndecided(boolean undecided);

    /**
     * The selected option is one Timeline passed by smart pointer, while the option list further
     * down crosses as a whole vector through the adapter.
     */
    @Override
    @SmartPtr(retType = "BBMobileSDK::Timeline") public native Timeline GetSelectedTimelineOption();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Timeline") public native void SetSelectedTimelineOption(Timeline selectedTimelineOption);

    @Override
    @SmartPtr(retType = "BBMobileSDK::Salary") public native Salary GetSalary();

    @Override
    @SmartPtr(paramType = "BBMobileSDK::Salary") public native void SetSalary(Salary salary);

    /**
     * The argument stands for the whole native vector, not one element; setJobGrowths builds it
     * from a Java list, and GetJobGrowths returns the same kind of array.
     */
    @Override
    public native void SetJobGrowths(@Adapter("VectorAdapter<BBMobileSDK::JobGrowthCluster>") JobGrowthCluster jobGrowth);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::JobGrowthCluster>") public native JobGrowthCluster GetJobGrowths();

    @Override
    public native void SetIndustryDistribution(@Adapter("VectorAdapter<BBMobileSDK::IndustryDistribution>") IndustryDistribution industryDistribution);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::IndustryDistribution>") public native IndustryDistribution GetIndustryDistribution();

    /**
     * Top jobs cross as StringWrapper elements rather than plain strings, so setTopJobs wraps each
     * string before this call.
     */
    @Override
    public native void SetTopJobs(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper topJobs);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") public native StringWrapper GetTopJobs();

    @Override
    public native void SetPathway(@Adapter("VectorAdapter<BBMobileSDK::Certificate>") Certificate pathway);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Certificate>") public native Certificate GetPathway();

    @Override
    public native void SetTimelineOptions(@Adapter("VectorAdapter<BBMobileSDK::Timeline>") Timeline timelineOptions);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::Timeline>") public native Timeline GetTimelineOptions();

    @SmartPtr(retType = "BBMobileSDK::Cluster") public native Cluster GetCluster();

    @SmartPtr(paramType = "BBMobileSDK::Cluster") public native void SetCluster(Cluster cluster);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::AptClass>") public native AptClass GetCourses();

    @Override
    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::AptClass>") AptClass courses);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::CourseSet>") public native CourseSet GetCourseSets();

    @Override
    public native void SetCourseSets(@Adapter("VectorAdapter<BBMobileSDK::CourseSet>") CourseSet courseSets);

    @Override
    @Adapter("VectorAdapter<BBMobileSDK::ClassGroup>") public native ClassGroup GetClassGroups();

    @Override
    public native void SetClassGroups(@Adapter("VectorAdapter<BBMobileSDK::ClassGroup>") ClassGroup classGroups);

    @Adapter("VectorAdapter<BBMobileSDK::SubProgram>") public native SubProgram GetSubPrograms();

    public native void SetSubPrograms(@Adapter("VectorAdapter<BBMobileSDK::SubProgram>") SubProgram subProgram);

    @Override
    public native boolean GetFixedPace();

    @Override
    public native void SetFixedPace(boolean fixedPace);

    /**
     * Dates cross as 64-bit integers; no conversion to Java date types is done here.
     */
    @Override
    public native long GetGradDate();

    @Override
    public native void SetGradDate(long gradDate);

    @Override
    public native long GetEnrolDate();

    @Override
    public native void SetEnrolDate(long enrolDate);

    /**
     * Copies the list into native memory in three steps: allocate an array of the list's size,
     * copy each element into its slot, then pass the array to the native setter. With three
     * entries, JobGrowthCluster(3) gives slots 0 to 2, AddList fills them in order, and
     * SetJobGrowths receives that three-element array. An empty list gives a zero-length array and
     * AddList copies nothing.
     */
    @Override
    public void setJobGrowths(ArrayList<JobGrowthCluster> jobGrowthCluster) {
        JobGrowthCluster jobGrowthCluster1 = new JobGrowthCluster(jobGrowthCluster.size());
        jobGrowthCluster1.AddList(jobGrowthCluster);
        SetJobGrowths(jobGrowthCluster1);
    }

    @Override
    public ArrayList<JobGrowthCluster> getJobGrowths() {
        // Returns a new Java list with one wrapper per element of the native array; a null result
        // from the native getter gives an empty list.
        JobGrowthCluster tempJobGrowthCluster = GetJobGrowths();
        ArrayList<JobGrowthCluster> jobGrowthCluster = new ArrayList<JobGrowthCluster>();

        // capacity() is taken as the element count. position(i) moves the temporary pointer to
        // element i, and the Pointer constructor copies that address and position, so each wrapper
        // stays on its own element after the loop moves on. With capacity 3, the list holds
        // wrappers for elements 0, 1 and 2.
        for (int i = 0; tempJobGrowthCluster != null && i < tempJobGrowthCluster.capacity(); i++) {
            jobGrowthCluster.add(new JobGrowthCluster(tempJobGrowthCluster.position(i)));
        }

        return jobGrowthCluster;
    }

    @Override
    public void setIndustryDistribution(ArrayList<IndustryDistribution> industryDistribution) {
        IndustryDistribution industryDistribution1 = new IndustryDistribution(industryDistribution.size());
        industryDistribution1.AddList(industryDistribution);
        SetIndustryDistribution(industryDistribution1);
    }

    @Override
    public ArrayList<IndustryDistribution> getIndustryDistribution() {
        IndustryDistribution tempIndustryDistribution = GetIndustryDistribution();
        ArrayList<IndustryDistribution> industryDistribution = new ArrayList<IndustryDistribution>();

        // The null test sits in the loop condition, so a null result skips the loop and the empty
        // list is returned.
        for (int i = 0; tempIndustryDistribution != null && i < tempIndustryDistribution.capacity(); i++) {
            industryDistribution.add(new IndustryDistribution(tempIndustryDistribution.position(i)));
        }

        return industryDistribution;
    }

    @Override
    public void setTopJobs(ArrayList<String> topJobs) {
        // Turns each String into a new StringWrapper first, since the vector adapter carries
        // StringWrapper elements; AddList then copies those wrappers into the sized native array.
        ArrayList<StringWrapper> jobStrings = new ArrayList<StringWrapper>();
        // jobs is sized from topJobs, so it has one slot for each wrapper built below.
        StringWrapper jobs = new StringWrapper(topJobs.size());

        for (int i = 0; i < topJobs.size(); i++) {
            StringWrapper temp = new StringWrapper();
            // A null entry in topJobs throws NullPointerException here, before any native setter
            // call.
            temp.SetString(topJobs.get(i).toString());
            jobStrings.add(temp);
        }

        jobs.AddList(jobStrings);
        SetTopJobs(jobs);
    }

    @Override
    public ArrayList<StringWrapper> getTopJobs() {
        // Returns the wrappers themselves, not String values, so the result type differs from the
        // one setTopJobs takes.
        StringWrapper tempJobs = GetTopJobs();
        ArrayList<StringWrapper> topJobs = new ArrayList<StringWrapper>();

        for (int i = 0; tempJobs != null && i < tempJobs.capacity(); i++) {
            topJobs.add(new StringWrapper(tempJobs.position(i)));
        }

        return topJobs;
    }

    @Override
    public void setPathway(ArrayList<Certificate> pathway) {
        // The array is sized from the list before AddList fills it, which matches one native slot
        // to each entry, as in setJobGrowths.
        Certificate pathway1 = new Certificate(pathway.size());
        pathway1.AddList(pathway);
        SetPathway(pathway1);
    }

    @Override
    public ArrayList<Certificate> getPathway() {
        Certificate tempCertificate = GetPathway();
        ArrayList<Certificate> certificate = new ArrayList<Certificate>();

        for (int i = 0; tempCertificate != null && i < tempCertificate.capacity(); i++) {
            certificate.add(new Certificate(tempCertificate.position(i)));
        }

        return certificate;
    }

    @Override
    public void setTimelineOptions(ArrayList<Timeline> timelineOptions) {
        Timeline timelineOptions1 = new Timeline(timelineOptions.size());
        timelineOptions1.AddList(timelineOptions);
        SetTimelineOptions(timelineOptions1);
    }

    @Override
    public ArrayList<Timeline> getTimelineOptions() {
        Timeline timelineTemp = GetTimelineOptions();
        ArrayList<Timeline> timelineOptions = new ArrayList<Timeline>();

        for (int i = 0; timelineTemp != null && i < timelineTemp.capacity(); i++) {
            timelineOptions.add(new Timeline(timelineTemp.position(i)));
        }

        return timelineOptions;
    }

    @Override
    public void setCourses(ArrayList<AptClass> courses) {
        // An AptClass array of courses.size() slots is filled in list order and then passed whole
        // to SetCourses.
        AptClass courses1 = new AptClass(courses.size());
        courses1.AddList(courses);
        SetCourses(courses1);
    }

    @Override
    public ArrayList<AptClass> getCourses() {
        AptClass tempCourses = GetCourses();
        ArrayList<AptClass> courses = new ArrayList<AptClass>();

        for (int i = 0; tempCourses != null && i < tempCourses.capacity(); i++) {
            courses.add(new AptClass(tempCourses.position(i)));
        }

        return courses;

    }

    @Override
    public void setCourseSets(ArrayList<CourseSet> courseSets) {
        CourseSet courseSets1 = new CourseSet(courseSets.size());
        courseSets1.AddList(courseSets);
        SetCourseSets(courseSets1);
    }

    @Override
    public ArrayList<CourseSet> getCourseSets() {
        CourseSet tempCourseSets = GetCourseSets();
        ArrayList<CourseSet> courseSets = new ArrayList<CourseSet>();

        for (int i = 0; tempCourseSets != null && i < tempCourseSets.capacity(); i++) {
            // Each CourseSet wrapper addresses element i of the returned native array rather than
            // holding a copy of its fields, so edits made through it land in that array.
            courseSets.add(new CourseSet(tempCourseSets.position(i)));
        }

        return courseSets;

    }

    @Override
    public void setClassGroups(ArrayList<ClassGroup> classGroups) {
        ClassGroup classGroups1 = new ClassGroup(classGroups.size());
        classGroups1.AddList(classGroups);
        SetClassGroups(classGroups1);
    }

    @Override
    public ArrayList<ClassGroup> getClassGroups() {
        ClassGroup tempClassGroups = GetClassGroups();
        ArrayList<ClassGroup> classGroups = new ArrayList<ClassGroup>();

        for (int i = 0; tempClassGroups != null && i < tempClassGroups.capacity(); i++) {
            classGroups.add(new ClassGroup(tempClassGroups.position(i)));
        }

        return classGroups;

    }

    public void setSubPrograms(ArrayList<SubProgram> subPrograms) {
        // SubProgram lists use the same steps; once filled, the SubProgram array is passed to
        // SetSubPrograms as one vector.
        SubProgram subPrograms1 = new SubProgram(subPrograms.size());
        subPrograms1.AddList(subPrograms);
        SetSubPrograms(subPrograms1);
    }

    public ArrayList<SubProgram> getSubPrograms() {
        SubProgram tempSubPrograms = GetSubPrograms();
        ArrayList<SubProgram> subPrograms = new ArrayList<SubProgram>();

        for (int i = 0; tempSubPrograms != null && i < tempSubPrograms.capacity(); i++) {
            // Reading back mirrors getJobGrowths: one SubProgram wrapper per element, up to the
            // array's capacity.
            subPrograms.add(new SubProgram(tempSubPrograms.position(i)));
        }

        return subPrograms;

    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ProgramBase> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same object moved to slot i, so slot and this are one
            // wrapper; put then copies entry i into that slot.
            Program slot = position(i);
            // Each entry is cast to Program, so a ProgramBase entry of another class throws
            // ClassCastException.
            slot.put((Program) list.get(i));
        }
        position(0);
    }

    /**
     * Binds the native copy assignment operator: the fields of other are copied into the object at
     * this pointer's current position, and the result is returned by reference.
     */
    public native @Name("operator =") @ByRef Program put(@ByRef Program other);
}
