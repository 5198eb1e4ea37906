/*
 * Java binding, built with JavaCPP, for a native service that changes the courses in a plan and
 * looks up course lists. It covers adding, removing and changing courses, the modal data for those
 * actions, elective options, course search, recommendations and general electives. Each public
 * method returns null without calling native code when a required id is null. Otherwise it calls
 * the private native method, and if a response comes back it wraps the native payload in a Java
 * bean stored on that response. Four response kinds are used, each paired with its own bean type:
 * trigger, modal, elective option and search.
 */
package com.melnofen.mobile.api.deviceapi.apt;

import com.melnofen.mobile.models.apt.course.AptCourseModalResponse;
import com.melnofen.mobile.models.apt.course.AptCourseSearchResponse;
import com.melnofen.mobile.models.apt.course.AptCourseTriggerResponse;
import com.melnofen.mobile.models.apt.course.ElectiveOptionResponse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseModalObjectBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;
import com.melnofen.mobile.models.apt.course.bean.ElectiveOptionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("AptCourseService")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/services/apt/AptCourseService.h", link = {"BlackboardMobile"})
public class BBAptCourseService extends Pointer {

    // allocate() creates the native service object that this Pointer then addresses; the other
    // constructor wraps one that already exists.
    public BBAptCourseService() {
        allocate();
    }

    public BBAptCourseService(Pointer instance) {
        super(instance);
    }

    // The smart pointer annotation makes JavaCPP receive the C++ result as a handle of the named
    // type and expose it as the Java response.
    @SmartPtr(retType = "BBMobileSDK::AptCourseTriggerResponse")
    private native AptCourseTriggerResponse TriggerAddAptCourse(String planId, String courseId);

    public AptCourseTriggerResponse triggerAddAptCourse(String planId, String courseId) {
        AptCourseTriggerResponse response = null;

        // Both the plan id and the course id are required; the response's trigger object is
        // wrapped so callers read plain Java fields.
        if (planId != null && courseId != null) {
            response = TriggerAddAptCourse(planId, courseId);

            if (response != null) {
                response.setAptCourseTriggerObjectBean(new AptCourseTriggerObjectBean(response.GetTriggerObject()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseTriggerResponse")
    private native AptCourseTriggerResponse TriggerRemoveAptCourse(String planId, String courseId);

    public AptCourseTriggerResponse triggerRemoveAptCourse(String planId, String courseId) {
        AptCourseTriggerResponse response = null;

        // Same checks and bean step as triggerAddAptCourse; only the native call differs.
        if (planId != null && courseId != null) {
            response = TriggerRemoveAptCourse(planId, courseId);

            if (response != null) {
                response.setAptCourseTriggerObjectBean(new AptCourseTriggerObjectBean(response.GetTriggerObject()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseModalResponse")
    private native AptCourseModalResponse GetAddAptCourseModalInfo(String planId, String courseId);

    public AptCourseModalResponse getAddAptCourseModalInfo(String planId, String courseId) {
        AptCourseModalResponse response = null;

        // Fetches the modal data for adding a course, and the modal object is wrapped in a bean;
        // both ids must be non-null.
        if (planId != null && courseId != null) {
            response = GetAddAptCourseModalInfo(planId, courseId);

            if (response != null) {
                response.setAptCourseModalObjectBean(new AptCourseModalObjectBean(response.GetModalObject()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseModalResponse")
    private native AptCourseModalResponse GetRemoveAptCourseModalInfo(String planId, String courseId);

    public AptCourseModalResponse getRemoveAptCourseModalInfo(String planId, String courseId) {
        AptCourseModalResponse response = null;

        // Same checks as the add variant; only the native call differs.
        if (planId != null && courseId != null) {
            response = GetRemoveAptCourseModalInfo(planId, courseId);

            if (response != null) {
                response.setAptCourseModalObjectBean(new AptCourseModalObjectBean(response.GetModalObject()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::ElectiveOptionResponse")
    private native ElectiveOptionResponse GetProgramElectiveCoursesById(String id, String courseId, String programId);

    // The sub-program variant takes one extra id; the public method below chooses between the two
    // native calls.
    @SmartPtr(retType = "BBMobileSDK::ElectiveOptionResponse")
    private native ElectiveOptionResponse GetSubProgramElectiveCoursesById(String id, String courseId, String programId,
                                                                           String subProgramId);

    public ElectiveOptionResponse getProgramElectiveCoursesById(String id, String courseId, String programId,
                                                                String subProgramId, boolean isSubProgramElective) {
        ElectiveOptionResponse response = null;

        // The flag picks the native call and also which ids are required. subProgramId must be
        // non-null only for a sub-program elective and is ignored otherwise: with
        // isSubProgramElective false and subProgramId null, the program call still runs.
        if (isSubProgramElective == true) {
            if (id != null && courseId != null && programId != null && subProgramId != null) {
                response = GetSubProgramElectiveCoursesById(id, courseId, programId, subProgramId);
            }
        } else {
            if (id != null && courseId != null && programId != null) {
                response = GetProgramElectiveCoursesById(id, courseId, programId);
            }
        }

        // The bean step sits after both branches, so it applies to whichever call ran and is
        // skipped when neither did.
        if (response != null) {
            response.setElectiveOptionBean(new ElectiveOptionBean(response.GetElectiveOption()));
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseSearchResponse")
    private native AptCourseSearchResponse SearchAptCourses(String id, String courseId, boolean forceRefresh);

    public AptCourseSearchResponse searchAptCoursesWithElectiveOption(String id, String courseId , boolean forceRefresh) {

        AptCourseSearchResponse response = null;

        // This search is the only method here that also rejects empty ids, so an empty id or
        // course id returns null without a native call.
        if (id != null && !id.isEmpty() && courseId != null && !courseId.isEmpty()) {
            response = SearchAptCourses(id, courseId, forceRefresh);
            if (response != null) {
                response.setAptCourseSearchObjBean(new AptCourseSearchObjectBean(response.GetSearchResult()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseSearchResponse")
    private native AptCourseSearchResponse GetRecommendedAptCourses(String planId, String limit, String programId, int index);

    // limit is passed as a string and index as an int straight to the native layer; only the three
    // strings are null-checked.
    public AptCourseSearchResponse getRecommendedAptCourseList(String planId, String limit, String programId, int index) {
        AptCourseSearchResponse response = null;

        if (planId != null && limit != null && programId != null) {
            response = GetRecommendedAptCourses(planId, limit, programId, index);
            if (response != null) {
                response.setAptCourseSearchObjBean(new AptCourseSearchObjectBean(response.GetSearchResult()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseSearchResponse")
    private native AptCourseSearchResponse RefreshRecommendedAptCourses(String planId, String limit, String programId, int index, boolean forceRefresh);

    // Same checks as getRecommendedAptCourseList, with forceRefresh passed through to the native
    // refresh.
    public AptCourseSearchResponse refreshRecommendedAptCourseList(String planId, String limit, String programId, int index, boolean forceRefresh) {
        AptCourseSearchResponse response = null;

        if (planId != null && limit != null && programId != null) {
            response = RefreshRecommendedAptCourses(planId, limit, programId, index, forceRefresh);

            if (response != null) {
                response.setAptCourseSearchObjBean(new AptCourseSearchObjectBean(response.GetSearchResult()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseTriggerResponse")
    private native AptCourseTriggerResponse TriggerChangeAptCourse(String planId, String oldTermId,String newTermId);

    public AptCourseTriggerResponse triggerChangeAptCourse(String planId,String oldTermId ,String newTermId) {
        AptCourseTriggerResponse response = null;

        // The plan id and both term ids must be non-null before the native trigger runs.
        if (planId != null && oldTermId != null && newTermId != null) {
            response = TriggerChangeAptCourse(planId, oldTermId, newTermId);

            if (response != null) {
                response.setAptCourseTriggerObjectBean(new AptCourseTriggerObjectBean(response.GetTriggerObject()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseTriggerResponse")
    private native AptCourseTriggerResponse TriggerAddClassToScheduleBatchByTermId(String schoolId, String programId, String planId);

    @SmartPtr(retType = "BBMobileSDK::AptCourseTriggerResponse")
    public AptCourseTriggerResponse triggerAddClassToScheduleBatchByTermId(String schoolId, String programId, String planId) {
        AptCourseTriggerResponse response = null;

        if (programId != null && schoolId != null && planId != null) {
            response = TriggerAddClassToScheduleBatchByTermId(schoolId, programId, planId);

            // This trigger also checks isNull(), so a response wrapping a null native address
            // comes back without a bean instead of reaching GetTriggerObject().
            if (response != null && !response.isNull()) {
                response.setAptCourseTriggerObjectBean(new AptCourseTriggerObjectBean(response.GetTriggerObject()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseTriggerResponse")
    private native AptCourseTriggerResponse TriggerRemoveGeneralElectiveSlot(String planId, double index);

    public AptCourseTriggerResponse triggerRemoveGeneralElectiveSlot(String planId, double index) {
        AptCourseTriggerResponse response = null;

        // Only the plan id is checked; the slot index is a double and is forwarded unchanged,
        // whatever its value.
        if (planId != null) {
            response = TriggerRemoveGeneralElectiveSlot(planId, index);

            if (response != null) {
                response.setAptCourseTriggerObjectBean(new AptCourseTriggerObjectBean(response.GetTriggerObject()));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseModalResponse")
    private native AptCourseModalResponse RefreshChangeAptCourseModalInfo(String planId, String oldTermId, String newTermId);

    public AptCourseModalResponse refreshChangeAptCourseModalInfo(String planId, String oldTermId, String newTermId) {
        AptCourseModalResponse response = null;
        // Same three-id check as triggerChangeAptCourse, but it returns modal data instead of a
        // trigger result.
        if (planId != null && oldTermId != null && newTermId != null) {
            response = RefreshChangeAptCourseModalInfo(planId, oldTermId, newTermId);

            if (response != null) {
                response.setAptCourseModalObjectBean(new AptCourseModalObjectBean(response.GetModalObject()));
            }
        }
        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseSearchResponse")
    private native AptCourseSearchResponse GetProgramGeneralElectivesById(String programId);

    @SmartPtr(retType = "BBMobileSDK::AptCourseSearchResponse")
    private native AptCourseSearchResponse GetSubProgramGeneralElectivesById(String programId, String subProgramId);

    public AptCourseSearchResponse getGeneralElectiveListById(String programId, String subProgramId, boolean isSubProgramElective) {
        AptCourseSearchResponse response = null;

        // As in getProgramElectiveCoursesById, the flag selects the native call and whether
        // subProgramId is required; the search bean is then built for either branch.
        if (isSubProgramElective == true) {
            if (programId != null && subProgramId != null) {
                response = GetSubProgramGeneralElectivesById(programId, subProgramId);
            }
        } else {
            if (programId != null) {
                response = GetProgramGeneralElectivesById(programId);
            }
        }

        if (response != null) {
            response.setAptCourseSearchObjBean(new AptCourseSearchObjectBean(response.GetSearchResult()));
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseSearchResponse")
    private native AptCourseSearchResponse RefreshProgramGeneralElectivesById(String programId, boolean bForceRefresh);

    @SmartPtr(retType = "BBMobileSDK::AptCourseSearchResponse")
    private native AptCourseSearchResponse RefreshSubProgramGeneralElectivesById(String programId, String subProgramId, boolean bForceRefresh);

    public AptCourseSearchResponse refreshGeneralElectiveListById(String programId, String subProgramId, boolean isSubProgramElective, boolean bForceRefresh) {
        AptCourseSearchResponse response = null;

        // The refresh counterpart of getGeneralElectiveListById: bForceRefresh is forwarded to
        // whichever native call the flag selects.
        if (isSubProgramElective == true) {
            if (programId != null && subProgramId != null) {
                response = RefreshSubProgramGeneralElectivesById(programId, subProgramId, bForceRefresh);
            }
        } else {
            if (programId != null) {
                response = RefreshProgramGeneralElectivesById(programId, bForceRefresh);
            }
        }

        if (response != null) {
            response.setAptCourseSearchObjBean(new AptCourseSearchObjectBean(response.GetSearchResult()));
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AptCourseModalResponse")
    private native AptCourseModalResponse RefreshRemoveGeneralElectiveSlotModalInfo(String planId, double index);

    public AptCourseModalResponse refreshRemoveSlotModalInfo(String planId, double index) {
        AptCourseModalResponse response = null;
        // Only planId is checked; index passes through unchanged to the native modal refresh, and
        // the modal object is wrapped as in the other modal methods.
        if (planId != null) {
            response = RefreshRemoveGeneralElectiveSlotModalInfo(planId, index);

            if (response != null) {
                response.setAptCourseModalObjectBean(new AptCourseModalObjectBean(response.GetModalObject()));
            }
        }
        return response;
    }

    // Native allocator called by the no-argument constructor.
    public native void allocate();

}
