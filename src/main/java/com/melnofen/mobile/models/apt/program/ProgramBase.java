/*
 * Binds a native program record to Java through JavaCPP, so the class holds no Java fields and
 * every value lives in the native object. Strings and numbers pass through native getter and
 * setter pairs, and single nested objects pass through smart-pointer accessors. Each list has a
 * native pair working on a native array and a Java pair that converts an ArrayList to and from
 * that array. The setter fills a temporary array made with the size constructor and passes it on,
 * and the getter wraps each slot of the returned array as its own element object.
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

/**
 * JavaCPP reads these annotations to find the C++ class by name and namespace, the header to
 * include and the library to link when it generates the JNI glue for the native methods below.
 */
@Name("ProgramBase")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/program/ProgramBase.h", link = "BlackboardMobile")
public class ProgramBase extends Pointer {
    // Allocates a new native ProgramBase
    public ProgramBase() { allocate(); }
    /**
     * JavaCPP generates this to construct one native ProgramBase and store its address in this
     * Pointer; the Pointer(Pointer) constructor skips it and only shares an existing address.
     */
    private native void allocate();
    // Used only by Java to turn C++ objects into Java objects
    public ProgramBase(Pointer p) { super(p); }
    // Used only by Java to turn C++ objects into array of Java objects
    public ProgramBase(int size) { allocateArray(size); }
    /**
     * Constructs a native array of size default objects and sets capacity to size, which lets
     * position(i) address each element.
     */
    private native void allocateArray(int size);

    @StdString
    public native String GetId();
    public native void SetId(@StdString String pId);

    @StdString
    public native String GetName();
    public native void SetName(@StdString String pName);

    public native double GetProgress();
    public native void SetProgress(double pProgress);

    public native int GetProgramType();
    public native void SetProgramType(int pProgramType);

    public native long GetEnrolDate();
    public native void SetEnrolDate(long pEnrollDate);

    public native long GetGradDate();
    public native void SetGradDate(long pGradDate);

    /**
     * The native getter returns a smart pointer, and JavaCPP wraps the object it points to as a
     * ProgramEnrolment; EstGradTerm, ProgramExtSetting, Salary, AlumniStatistic and the selected
     * timeline use the same pattern.
     */
    @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")
    public native ProgramEnrolment GetEnrolTerm();
    /**
     * The Java wrapper's native object is handed to the setter as the smart pointer type named in
     * paramType.
     */
    @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment")
    public native void SetEnrolTerm(ProgramEnrolment term);

    @StdString
    public native String GetSpecialConsiderations();
    public native void SetSpecialConsiderations(@StdString String pSpecialConsiderations);

    @SmartPtr(retType = "BBMobileSDK::ProgramExtSetting")
    public native ProgramExtSetting GetProgramExtSetting();
    @SmartPtr(paramType = "BBMobileSDK::ProgramExtSetting")
    public native void SetProgramExtSetting(ProgramExtSetting pProgramExtSetting);

    @StdString
    public native String GetDescription();
    public native void SetDescription(@StdString String pDescription);

    @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")
    public native ProgramEnrolment GetEstGradTerm();
    @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment")
    public native void SetEstGradTerm(ProgramEnrolment pEstGradTerm);

    public native boolean GetFixedPace();
    public native void SetFixedPace(boolean pFixedPace);

    public native int GetEstNumOfYearToGrad();
    public native void SetEstNumOfYearToGrad(int pEstNumOfYearToGrad);

    public native int GetActiveStatus();
    public native void SetActiveStatus(int pActiveStatus);

    public native int GetEnrollStatus();
    public native void SetEnrollStatus(int pEnrollStatus);

    public native int GetCompleteStatus();
    public native void SetCompleteStatus(int pCompleteStatus);

    public native double GetTotalCredits();
    public native void SetTotalCredits(double pTotalCredits);

    public native double GetCompletedCredits();
    public native void SetCompletedCredits(double pCompletedCredits);

    public native double GetCurrentAvgPoints();
    public native void SetCurrentAvgPoints(double pCurrentAvgPoints);

    public native double GetCumulativeGPA();
    public native void SetCumulativeGPA(double pCumulativeGPA);

    public native boolean GetUndeclaredOrUndecided();
    public native void SetUndeclaredOrUndecided(boolean pUndeclaredOrUndecided);

    @SmartPtr(retType = "BBMobileSDK::Salary")
    public native Salary GetSalary();
    @SmartPtr(paramType = "BBMobileSDK::Salary")
    public native void SetSalary(Salary pSalary);

    @SmartPtr(retType ="BBMobileSDK::AlumniStatistic")
    public native AlumniStatistic GetAlumniStatistic();
    @SmartPtr(paramType = "BBMobileSDK::AlumniStatistic")
    public native void SetAlumniStatistic(AlumniStatistic pAlumniStatistic);

    /**
     * Stages the list in a native JobGrowthCluster array of zones.size() slots and fills it with
     * the element type's AddList. It then passes the array to the native setter, whose vector
     * adapter reads it as a std::vector; a null list throws NullPointerException at size().
     */
    public void setJobGrowths(ArrayList<JobGrowthCluster> zones){
        JobGrowthCluster arr=new JobGrowthCluster(zones.size());
        arr.AddList(zones);
        SetJobGrowths(arr);
    }

    /**
     * Wraps each element of the native vector as a separate Java object; a null result from
     * GetJobGrowths gives an empty list, never null.
     */
    public ArrayList<JobGrowthCluster> getJobGrowths(){
        JobGrowthCluster zone=GetJobGrowths();
        ArrayList<JobGrowthCluster> arrayList=new ArrayList<>();
        if(zone == null) return arrayList;
        // capacity() is the element count the vector adapter reported; for three clusters the loop
        // builds wrappers at positions 0, 1 and 2.
        for(int i=0;i<zone.capacity();i++){
            // position(i) moves zone itself and returns it, and the Pointer copy constructor takes
            // that position. Each new wrapper therefore addresses slot i, while zone is left at
            // the last index.
            JobGrowthCluster jobGrowthCluster=new JobGrowthCluster(zone.position(i));
            arrayList.add(jobGrowthCluster);
        }

        return arrayList;
    }

    /**
     * The adapter turns the returned std::vector into a pointer to its elements with capacity set
     * to the vector size.
     */
    @Adapter("VectorAdapter<BBMobileSDK::JobGrowthCluster>")
    public native JobGrowthCluster GetJobGrowths();

    /**
     * The adapter builds the std::vector the native setter receives from the staged array's
     * elements.
     */
    public native void SetJobGrowths(@Adapter("VectorAdapter<BBMobileSDK::JobGrowthCluster>") JobGrowthCluster jobGrowths);

    /**
     * Same staging as setJobGrowths, for IndustryDistribution elements.
     */
    public void setIndustryDistribution(ArrayList<IndustryDistribution> zones){
        IndustryDistribution arr=new IndustryDistribution(zones.size());
        arr.AddList(zones);
        SetIndustryDistribution(arr);
    }

    /**
     * Same null handling and per-slot wrapping as getJobGrowths.
     */
    public ArrayList<IndustryDistribution> getIndustryDistribution(){
        IndustryDistribution zone=GetIndustryDistribution();
        ArrayList<IndustryDistribution> arrayList=new ArrayList<>();
        if(zone == null) return arrayList;
        for(int i=0;i<zone.capacity();i++){
            IndustryDistribution industryDistribution=new IndustryDistribution(zone.position(i));
            arrayList.add(industryDistribution);
        }

        return arrayList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::IndustryDistribution>")
    public native IndustryDistribution GetIndustryDistribution();

    public native void SetIndustryDistribution(@Adapter("VectorAdapter<BBMobileSDK::IndustryDistribution>") IndustryDistribution industryDistribution);

    /**
     * Unlike the other list setters this one takes plain strings. Each string becomes a new native
     * StringWrapper, the wrappers are copied into a native array sized to the input, and that
     * array goes to the vector setter.
     */
    public void setTopJobs(ArrayList<String> stringArrayList) {
        ArrayList<StringWrapper> wrappers = new ArrayList<>();
        StringWrapper arrWrapper = new StringWrapper(stringArrayList.size());

        for (int i = 0; i < stringArrayList.size(); i++) {
            StringWrapper wrapper = new StringWrapper();
            // A null element throws NullPointerException at toString().
            wrapper.SetString(stringArrayList.get(i).toString());
            wrappers.add(wrapper);
        }
        arrWrapper.AddList(wrappers);
        SetTopJobs(arrWrapper);
    }

    /**
     * Returns the StringWrapper views of the native vector, not Java strings, so its type does not
     * mirror setTopJobs; a null native result gives an empty list.
     */
    public ArrayList<StringWrapper> getTopJobs() {
        StringWrapper arrWrapper = GetTopJobs();
        ArrayList<StringWrapper> stringArrayList = new ArrayList<>();
        if (arrWrapper == null)
            return stringArrayList;
        for (int i = 0; i < arrWrapper.capacity(); i++) {
            StringWrapper ele = new StringWrapper(arrWrapper.position(i));
            stringArrayList.add(ele);
        }

        return stringArrayList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>")
    public native StringWrapper GetTopJobs();

    public native void SetTopJobs(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper topJobs);

    /**
     * Pathway is stored as a vector of Certificate; the list is staged the same way as in the
     * other list setters.
     */
    public void setPathway(ArrayList<Certificate> certificateArrayList) {
        Certificate arrWrapper = new Certificate(certificateArrayList.size());
        arrWrapper.AddList(certificateArrayList);
        SetPathway(arrWrapper);
    }

    /**
     * A null native result gives an empty list; otherwise there is one Certificate per slot, in
     * vector order.
     */
    public ArrayList<Certificate> getPathway() {
        Certificate arrWrapper = GetPathway();
        ArrayList<Certificate> certificateArrayList = new ArrayList<>();
        if (arrWrapper == null)
            return certificateArrayList;
        for (int i = 0; i < arrWrapper.capacity(); i++) {
            Certificate ele = new Certificate(arrWrapper.position(i));
            certificateArrayList.add(ele);
        }

        return certificateArrayList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Certificate>")
    public native Certificate GetPathway();

    public native void SetPathway(@Adapter("VectorAdapter<BBMobileSDK::Certificate>") Certificate pathway);

    /**
     * Stages the Timeline list for SetTimelineOptions; the selected timeline is stored through its
     * own accessor pair below.
     */
    public void setTimelineOptions(ArrayList<Timeline> options) {
        Timeline arr = new Timeline(options.size());
        arr.AddList(options);
        SetTimelineOptions(arr);
    }

    public ArrayList<Timeline> getTimelineOptions() {
        Timeline timelines = GetTimelineOptions();
        ArrayList<Timeline> arrayList = new ArrayList<>();
        if (timelines == null)
            return arrayList;
        for (int i = 0; i < timelines.capacity(); i++) {
            Timeline timeline = new Timeline(timelines.position(i));
            arrayList.add(timeline);
        }

        return arrayList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Timeline>")
    public native Timeline GetTimelineOptions();

    public native void SetTimelineOptions(@Adapter("VectorAdapter<BBMobileSDK::Timeline>") Timeline timelineOptions);

    /**
     * Holds a single Timeline through a smart pointer, separate from the options vector; nothing
     * here checks that it is one of the options.
     */
    @SmartPtr(retType = "BBMobileSDK::Timeline")
    public native Timeline GetSelectedTimelineOption();
    @SmartPtr(paramType = "BBMobileSDK::Timeline")
    public native void SetSelectedTimelineOption(Timeline selectedTimeline);

    /**
     * Same staging for AptClass elements; CourseSets and ClassGroups below repeat the pattern with
     * their own types.
     */
    public void setCourses(ArrayList<AptClass> list) {
        AptClass arr = new AptClass(list.size());
        arr.AddList(list);
        SetCourses(arr);
    }

    /**
     * One AptClass per vector slot; an empty list when the native getter returns null.
     */
    public ArrayList<AptClass> getCourses() {
        AptClass courses = GetCourses();
        ArrayList<AptClass> arrayList = new ArrayList<>();
        if (courses == null)
            return arrayList;
        for (int i = 0; i < courses.capacity(); i++) {
            AptClass course = new AptClass(courses.position(i));
            arrayList.add(course);
        }

        return arrayList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::AptClass>")
    public native AptClass GetCourses();

    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::AptClass>") AptClass courses);

    public void setCourseSets(ArrayList<CourseSet> list) {
        CourseSet arr = new CourseSet(list.size());
        arr.AddList(list);
        SetCourseSets(arr);
    }

    public ArrayList<CourseSet> getCourseSets() {
        CourseSet courseSets = GetCourseSets();
        ArrayList<CourseSet> arrayList = new ArrayList<>();
        if (courseSets == null)
            return arrayList;
        for (int i = 0; i < courseSets.capacity(); i++) {
            CourseSet courseSet = new CourseSet(courseSets.position(i));
            arrayList.add(courseSet);
        }

        return arrayList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::CourseSet>")
    public native CourseSet GetCourseSets();

    public native void SetCourseSets(@Adapter("VectorAdapter<BBMobileSDK::CourseSet>") CourseSet courseSets);

    public void setClassGroups(ArrayList<ClassGroup> list) {
        ClassGroup arr = new ClassGroup(list.size());
        arr.AddList(list);
        SetClassGroups(arr);
    }

    public ArrayList<ClassGroup> getClassGroups() {
        ClassGroup classGroups = GetClassGroups();
        ArrayList<ClassGroup> arrayList = new ArrayList<>();
        if (classGroups == null)
            return arrayList;
        for (int i = 0; i < classGroups.capacity(); i++) {
            ClassGroup classGroup = new ClassGroup(classGroups.position(i));
            arrayList.add(classGroup);
        }

        return arrayList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::ClassGroup>")
    public native ClassGroup GetClassGroups();

    public native void SetClassGroups(@Adapter("VectorAdapter<BBMobileSDK::ClassGroup>") ClassGroup classGroups);
}
