/*
 * Binds a native SubProgram model object to Java through JavaCPP. Most getters and setters are
 * native methods mapped onto the C++ class. The Java list methods convert between ArrayList and
 * native vectors. A list setter allocates a native array the size of the list, copies each element
 * into it with the native copy assignment in AddList, and hands the array to a native Set method
 * whose VectorAdapter turns it into a vector. A list getter calls the native Get method, whose
 * adapter returns a pointer spanning the vector, and wraps each element in its own Java object.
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

/**
 * Binds to BBMobileSDK::SubProgram from the named header, linked against the BlackboardMobile
 * library.
 */
@Name("SubProgram")
@Platform(include="deviceapis/models/apt/program/SubProgram.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class SubProgram extends ProgramBase  {


    /**
     * Creates a fresh native SubProgram through allocate, so the wrapper has its own native object
     * before any Set call.
     */
    public SubProgram() {
        allocate();
    }

    @Override
    public void setJobGrowths(ArrayList<JobGrowthCluster> jobGrowthArrayList) {
        // Staging array with one native slot per list element. AddList fills the slots by copy
        // assignment, so the native side gets copies of the list's objects, not references to
        // them. A null list throws NullPointerException at size().
        JobGrowthCluster jobGrowthClusterCluster = new JobGrowthCluster(jobGrowthArrayList.size());
        jobGrowthClusterCluster.AddList(jobGrowthArrayList);
        // The VectorAdapter builds the native vector from the pointer and its element count. With
        // three clusters in the list, the native side receives a three-element vector.
        SetJobGrowths(jobGrowthClusterCluster);
    }

    @Override
    public ArrayList<JobGrowthCluster> getJobGrowths() {
        JobGrowthCluster jobGrowthClusterCluster = GetJobGrowths();
        ArrayList<JobGrowthCluster> jobGrowthArrayList = new ArrayList<>();
        // A null result from the native getter yields an empty list instead of failing.
        if (jobGrowthClusterCluster != null) {
            // capacity is the element count the adapter gave the returned pointer. position(i)
            // moves that shared pointer to element i, and the Pointer copy constructor keeps the
            // offset. So each new wrapper addresses one element of the same native buffer: a
            // 2-element vector gives wrappers at positions 0 and 1.
            for (int i = 0; i < jobGrowthClusterCluster.capacity(); i++) {
                jobGrowthArrayList.add(new JobGrowthCluster(jobGrowthClusterCluster.position(i)));
            }
        }
        return jobGrowthArrayList;
    }

    @Override
    public void setIndustryDistribution(ArrayList<IndustryDistribution> industryDistributionArrayList) {
        // Same staging pattern as setJobGrowths, sized from the list so AddList never writes past
        // the array.
        IndustryDistribution industryDistributionCluster = new IndustryDistribution(industryDistributionArrayList.size());
        industryDistributionCluster.AddList(industryDistributionArrayList);
        SetIndustryDistribution(industryDistributionCluster);
    }

    @Override
    public ArrayList<IndustryDistribution> getIndustryDistribution() {
        IndustryDistribution industryDistributionCluster = GetIndustryDistribution();
        ArrayList<IndustryDistribution> industryDistributionArrayList = new ArrayList<>();
        if (industryDistributionCluster != null) {
            for (int i = 0; i < industryDistributionCluster.capacity(); i++) {
                industryDistributionArrayList.add(new IndustryDistribution(industryDistributionCluster.position(i)));
            }
        }
        return industryDistributionArrayList;
    }

    @Override
    public void setTopJobs(ArrayList<String> topJobArrayList) {
        ArrayList<StringWrapper> stringWrapperArrayList = new ArrayList<>();
        StringWrapper stringWrapperCluster = new StringWrapper(topJobArrayList.size());

        // Top jobs arrive as plain strings, so each one first goes into a newly allocated
        // StringWrapper. The wrappers are then copied into the native array together. A null entry
        // throws NullPointerException at toString.
        for (int i = 0; i < topJobArrayList.size(); i++) {
            StringWrapper stringWrapper = new StringWrapper();
            //noinspection ConstantConditions
            stringWrapper.SetString(topJobArrayList.get(i).toString());

            stringWrapperArrayList.add(stringWrapper);
        }
        stringWrapperCluster.AddList(stringWrapperArrayList);
        SetTopJobs(stringWrapperCluster);

    }

    @Override
    public ArrayList<StringWrapper> getTopJobs() {
        // Returns the wrappers rather than strings, so callers read the text through
        // StringWrapper. The element type differs from what setTopJobs accepts.
        StringWrapper stringWrapperCluster = GetTopJobs();
        ArrayList<StringWrapper> topJobArrayList = new ArrayList<>();
        if (stringWrapperCluster != null) {
            for (int i = 0; i < stringWrapperCluster.capacity(); i++) {
                topJobArrayList.add(new StringWrapper(stringWrapperCluster.position(i)));
            }
        }
        return topJobArrayList;
    }

    @Override
    public void setPathway(ArrayList<Certificate> certificateArrayList) {
        // Certificates are copied into a native array sized to the list, then passed to the vector
        // setter.
        Certificate certificateCluster = new Certificate(certificateArrayList.size());
        certificateCluster.AddList(certificateArrayList);
        SetPathway(certificateCluster);
    }

    @Override
    public ArrayList<Certificate> getPathway() {
        Certificate certificateCluster = GetPathway();
        ArrayList<Certificate> certificateArrayList = new ArrayList<>();
        if (certificateCluster != null) {
            for (int i = 0; i < certificateCluster.capacity(); i++) {
                certificateArrayList.add(new Certificate(certificateCluster.position(i)));
            }
        }
        return certificateArrayList;
    }

    @Override
    public void setTimelineOptions(ArrayList<Timeline> timelineArrayList) {
        // Timeline's own AddList needs no cast, since its list is typed to Timeline.
        Timeline timelineCluster = new Timeline(timelineArrayList.size());
        timelineCluster.AddList(timelineArrayList);
        SetTimelineOptions(timelineCluster);
    }

    @Override
    public ArrayList<Timeline> getTimelineOptions() {
        Timeline timelineCluster = GetTimelineOptions();
        ArrayList<Timeline> timelineArrayList = new ArrayList<>();
        if (timelineCluster != null) {
            for (int i = 0; i < timelineCluster.capacity(); i++) {
                // Each Timeline wraps one element of the returned buffer through the
                // non-allocating Pointer constructor.
                timelineArrayList.add(new Timeline(timelineCluster.position(i)));
            }
        }
        return timelineArrayList;
    }

    @Override
    public void setCourses(ArrayList<AptClass> aptClassArrayList) {
        // Courses use the same staging-and-copy path as the other list setters.
        AptClass aptClassCluster = new AptClass(aptClassArrayList.size());
        aptClassCluster.AddList(aptClassArrayList);
        SetCourses(aptClassCluster);
    }

    @Override
    public ArrayList<AptClass> getCourses() {
        AptClass aptClassCluster = GetCourses();
        ArrayList<AptClass> aptClassArrayList = new ArrayList<>();
        if (aptClassCluster != null) {
            for (int i = 0; i < aptClassCluster.capacity(); i++) {
                aptClassArrayList.add(new AptClass(aptClassCluster.position(i)));
            }
        }
        return aptClassArrayList;
    }

    @Override
    public void setCourseSets(ArrayList<CourseSet> courseSetArrayList) {
        CourseSet courseSetCluster = new CourseSet(courseSetArrayList.size());
        courseSetCluster.AddList(courseSetArrayList);
        SetCourseSets(courseSetCluster);
    }

    @Override
    public ArrayList<CourseSet> getCourseSets() {
        CourseSet courseSetCluster = GetCourseSets();
        ArrayList<CourseSet> courseSetArrayList = new ArrayList<>();
        if (courseSetCluster != null) {
            for (int i = 0; i < courseSetCluster.capacity(); i++) {
                courseSetArrayList.add(new CourseSet(courseSetCluster.position(i)));
            }
        }
        return courseSetArrayList;
    }

    @Override
    public void setClassGroups(ArrayList<ClassGroup> classGroupArrayList) {
        // An empty list gives a zero-size staging array, and AddList's loop does nothing.
        ClassGroup classGroupCluster = new ClassGroup(classGroupArrayList.size());
        classGroupCluster.AddList(classGroupArrayList);
        SetClassGroups(classGroupCluster);
    }

    @Override
    public ArrayList<ClassGroup> getClassGroups() {
        ClassGroup classGroupCluster = GetClassGroups();
        ArrayList<ClassGroup> classGroupArrayList = new ArrayList<>();
        if (classGroupCluster != null) {
            for (int i = 0; i < classGroupCluster.capacity(); i++) {
                classGroupArrayList.add(new ClassGroup(classGroupCluster.position(i)));
            }
        }
        return classGroupArrayList;
    }


    /**
     * Not an override. Other emphases are SubPrograms themselves, so the staging array is a
     * SubProgram array from the int constructor, and AddList's cast holds for every element.
     */
    public void setOtherEmphases(ArrayList<SubProgram> otherEmphases) {
        SubProgram subProgramCluster = new SubProgram(otherEmphases.size());
        subProgramCluster.AddList(otherEmphases);
        SetOtherEmphases(subProgramCluster);
    }

    public ArrayList<SubProgram> getOtherEmphases() {
        SubProgram subProgramCluster = GetOtherEmphases();
        ArrayList<SubProgram> subProgramArrayList = new ArrayList<>();
        if (subProgramCluster != null) {
            for (int i = 0; i < subProgramCluster.capacity(); i++) {
                // Uses the Pointer constructor, so no new native object is allocated per element;
                // each wrapper views one element of the returned buffer.
                subProgramArrayList.add(new SubProgram(subProgramCluster.position(i)));
            }
        }
        return subProgramArrayList;
    }

    /**
     * Alternative tracks follow the same pattern as other emphases, with their own native setter.
     */
    public void setAlternativeTracks(ArrayList<SubProgram> alternativeTracks) {
        SubProgram subProgramCluster = new SubProgram(alternativeTracks.size());
        subProgramCluster.AddList(alternativeTracks);
        SetAlternativeTracks(subProgramCluster);
    }

    public ArrayList<SubProgram> getAlternativeTracks() {
        SubProgram subProgramCluster = GetAlternativeTracks();
        ArrayList<SubProgram> subProgramArrayList = new ArrayList<>();
        if (subProgramCluster != null) {
            for (int i = 0; i < subProgramCluster.capacity(); i++) {
                subProgramArrayList.add(new SubProgram(subProgramCluster.position(i)));
            }
        }
        return subProgramArrayList;
    }

    private native void allocate();

    /**
     * Wraps an existing native SubProgram without allocating. The list getters use it for each
     * element view.
     */
    public SubProgram(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size SubPrograms as the staging buffer for AddList. Its capacity
     * equals size.
     */
    public SubProgram(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    /**
     * Scalar fields map directly to the native getters and setters of the same names.
     */
    @Override
    public native double GetCumulativeGPA();
    @Override
    public native double GetTotalCredits();
    @Override
    public native double GetCompletedCredits();
    @Override
    public native double GetProgress();
    @Override
    public native double GetCurrentAvgPoints();
    /**
     * VectorAdapter getters return a pointer over the native vector's elements, with capacity set
     * to the vector size. getPathway and the other list getters read that capacity.
     */
    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::Certificate>") Certificate GetPathway();
    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::JobGrowthCluster>") JobGrowthCluster GetJobGrowths();
    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::IndustryDistribution>") IndustryDistribution GetIndustryDistribution();
    @Override
    public native int GetProgramType();
    @Override
    public native int GetCompleteStatus();
    @Override
    public native int GetEstNumOfYearToGrad();
    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetTopJobs();
    /**
     * StdString converts between std::string and Java String in both directions.
     */
    @Override
    public native @StdString String GetName();

    @Override
    public native int GetEnrollStatus();
    @Override
    public native @StdString String GetDescription();
    @Override
    public native boolean GetUndeclaredOrUndecided();

    /**
     * SmartPtr members pass and return the nested object through a native smart pointer of the
     * named type, not by value.
     */
    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment")
    void SetEnrolTerm(ProgramEnrolment programEnrolment);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")
    ProgramEnrolment GetEnrolTerm();
    @Override
    public native long GetEnrolDate();

    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment")
    void SetEstGradTerm(ProgramEnrolment programEnrolment);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")
    ProgramEnrolment GetEstGradTerm();

    @Override
    public native int GetActiveStatus();

    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::AlumniStatistic")
    void SetAlumniStatistic(AlumniStatistic alumniStatistic);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::AlumniStatistic")
    AlumniStatistic GetAlumniStatistic();

    @Override
    public native long GetGradDate();

    @Override
    public native void SetCumulativeGPA(double cumulativeGPA);

    @Override
    public native void SetTotalCredits(double totalCredits);

    @Override
    public native void SetCompletedCredits(double completedCredits);

    @Override
    public native void SetProgress(double progress);

    @Override
    public native void SetCurrentAvgPoints(double currentAvgPoints);

    @Override
    public native void SetPathway(@Adapter("VectorAdapter<BBMobileSDK::Certificate>") Certificate pathway);

    @Override
    public native void SetJobGrowths(@Adapter("VectorAdapter<BBMobileSDK::JobGrowthCluster>") JobGrowthCluster jobGrowths);

    @Override
    public native void SetIndustryDistribution(@Adapter("VectorAdapter<BBMobileSDK::IndustryDistribution>") IndustryDistribution industryDistribution);

    @Override
    public native void SetProgramType(int programType);

    @Override
    public native void SetCompleteStatus(int completeStatus);

    @Override
    public native void SetEstNumOfYearToGrad(int estNumOfYearToGrad);

    @Override
    public native void SetTopJobs(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper topJobs);

    @Override
    public native void SetName(@StdString String name);

    @Override
    public native void SetDescription(@StdString String description);

    @Override
    public native void SetEnrollStatus(int enrollStatus);

    @Override
    public native void SetActiveStatus(int activeStatus);

    @Override
    public native void SetUndeclaredOrUndecided(boolean undeclaredOrUndecided);

    @Override
    public native void SetEnrolDate(long enrolDate);

    @Override
    public native void SetGradDate(long gradDate);

    @Override
    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::AptClass>") AptClass courses);

    @Override
    public native void SetCourseSets(@Adapter("VectorAdapter<BBMobileSDK::CourseSet>") CourseSet courseSets);

    @Override
    public native void SetClassGroups(
            @Adapter("VectorAdapter<BBMobileSDK::ClassGroup>") ClassGroup classGroups);


    /**
     * These vector members are declared here rather than as ProgramBase overrides. The Java list
     * methods above wrap them.
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::SubProgram>") SubProgram GetOtherEmphases();

    public native void SetOtherEmphases(
            @Adapter("VectorAdapter<BBMobileSDK::SubProgram>") SubProgram otherEmphases);

    public native @Adapter("VectorAdapter<BBMobileSDK::SubProgram>") SubProgram GetAlternativeTracks();

    public native void SetAlternativeTracks(
            @Adapter("VectorAdapter<BBMobileSDK::SubProgram>") SubProgram alternativeTracks);

    /**
     * Sets and reads the Program this object refers to, held through a smart pointer.
     */
    public native @SmartPtr(paramType = "BBMobileSDK::Program") void SetProgram(Program program);

    public native @SmartPtr(retType = "BBMobileSDK::Program") Program GetProgram();

    @Override
    public native boolean GetFixedPace();
    @Override
    public native void SetFixedPace(boolean isFixedPace);

    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::Timeline>") Timeline GetTimelineOptions();

    @Override
    public native void SetTimelineOptions(
            @Adapter("VectorAdapter<BBMobileSDK::Timeline>") Timeline timelineOptions);

    /**
     * The selected timeline option is held separately from the timeline options vector, through
     * its own smart pointer.
     */
    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::Timeline") void SetSelectedTimelineOption(Timeline timeline);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::Timeline") Timeline GetSelectedTimelineOption();

    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::ProgramExtSetting") void SetProgramExtSetting(ProgramExtSetting setting);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::ProgramExtSetting") ProgramExtSetting GetProgramExtSetting();

    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::AptClass>") AptClass GetCourses();

    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::CourseSet>") CourseSet GetCourseSets();

    @Override
    public native @Adapter("VectorAdapter<BBMobileSDK::ClassGroup>") ClassGroup GetClassGroups();

    @Override
    public native @StdString String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native @SmartPtr(retType = "BBMobileSDK::Salary") Salary GetSalary();

    @Override
    public native @SmartPtr(paramType = "BBMobileSDK::Salary") void SetSalary(Salary salary);

    @Override
    public native @StdString String GetSpecialConsiderations();

    @Override
    public native void SetSpecialConsiderations(@StdString String specialConsiderations);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ProgramBase> list) {
        // The array must have at least list.size() slots. Every setter in this class ensures this
        // by sizing the array from the same list.
        for (int i = 0; i < list.size(); i++) {
            SubProgram slot = position(i);
            // The cast throws ClassCastException for any element that is another ProgramBase
            // subclass.
            slot.put((SubProgram) list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the C++ copy assignment. It copies other's fields into the element at this pointer's
     * current position and returns that element by reference.
     */
    public native @Name("operator =") @ByRef SubProgram put(@ByRef SubProgram other);
}
