/*
 * Exposes a native course-outline service to Java through JavaCPP bindings, where each native
 * lookup returns a response held by a smart pointer. Most native calls have a lowercase Java
 * counterpart that calls them and then decorates the response with Java bean copies of the native
 * sub-objects it carries. A course, graded-course, discussion-folder, roster or outline-object
 * bean is built only when the matching native pointer is present and not a zero address, so
 * callers must expect a returned response with some or all beans unset. Get and refresh pairs
 * differ only in which native call they reach, with the refresh forms passing fetchAll through.
 * The two membership lookups and the two state-setting calls at the end do no conversion at all.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.shared.profile.bean.RosterBean;
import com.melnofen.mobile.models.student.course.CourseResponse;
import com.melnofen.mobile.models.student.course.MembershipResponse;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.DiscussionFolder;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionFolderBean;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.student.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * The annotations bind this class to a C++ class of that name inside the given namespace, pull in
 * its header and link the named native library, so every native method here must match a member of
 * that C++ class by name and parameter types.
 */
@Name("CourseOutlineService")
@Namespace("BBMobileSDK")
@Platform(include="deviceapis/services/student/CourseOutlineService.h", link="BlackboardMobile" )
public class BBCourseOutlineService extends Pointer {
    /**
     * Creates a new native service instance by calling allocate(), which points this object at the
     * constructed C++ object.
     */
    public BBCourseOutlineService() { allocate(); }
    /**
     * Wraps an existing native service at the address held by p instead of constructing a new one.
     */
    public BBCourseOutlineService(Pointer p) { super(p); }
    public native void allocate();
    
    @Deprecated
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse GetCourseOutlineById(String courseId);

    /**
     * Java entry point for the outline lookup: runs the native call, then attaches a CourseBean
     * copy of the returned course.
     */
    @Deprecated
    public CourseResponse getCourseOutlineById(String courseId) {
        CourseResponse response = this.GetCourseOutlineById(courseId);
        // The bean is built only when the response exists and its course pointer is both non-null
        // and not a zero address; otherwise the response is returned as-is with no course bean.
        if(response != null && response.GetCourse() != null && !response.GetCourse().isNull()) {
            CourseBean courseBean = new CourseBean(response.GetCourse());
            response.setCourseBean(courseBean);
        }
        return response;
    }

    /**
     * Same lookup as GetCourseOutlineById, with a fetchAll flag forwarded unchanged to the native
     * refresh.
     */
    @Deprecated
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse RefreshCourseOutlineById(String courseId, boolean fetchAll);

    /**
     * Mirrors getCourseOutlineById step for step, differing only in calling the native refresh.
     */
    @Deprecated
    public CourseResponse refreshCourseOutlineById(String courseId, boolean fetchAll) {
        CourseResponse response = this.RefreshCourseOutlineById(courseId, fetchAll);
        if(response != null && response.GetCourse() != null && !response.GetCourse().isNull()) {
            CourseBean courseBean = new CourseBean(response.GetCourse());
            response.setCourseBean(courseBean);
        }

        return response;
    }

    /**
     * Lazy-loaded form of the outline lookup; its wrapper below applies the same course-bean
     * check.
     */
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse GetLazyLoadedCourseOutlineById(String courseId);

    /**
     * The bean logic here is repeated verbatim in the other three course-outline wrappers, so an
     * edit to it has to be made in each of them.
     */
    public CourseResponse getLazyLoadedCourseOutlineById(String courseId) {
        CourseResponse response = this.GetLazyLoadedCourseOutlineById(courseId);
        if(response != null && response.GetCourse() != null && !response.GetCourse().isNull()) {
            CourseBean courseBean = new CourseBean(response.GetCourse());
            response.setCourseBean(courseBean);
        }
        return response;
    }

    /**
     * Native refresh of the lazy-loaded outline, taking the same fetchAll flag as the other
     * refresh calls.
     */
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse RefreshLazyLoadedCourseOutlineById(String courseId, boolean fetchAll);

    /**
     * Decorates the refreshed response exactly as getLazyLoadedCourseOutlineById does.
     */
    public CourseResponse refreshLazyLoadedCourseOutlineById(String courseId, boolean fetchAll) {
        CourseResponse response = this.RefreshLazyLoadedCourseOutlineById(courseId, fetchAll);
        if(response != null && response.GetCourse() != null && !response.GetCourse().isNull()) {
            CourseBean courseBean = new CourseBean(response.GetCourse());
            response.setCourseBean(courseBean);
        }
        return response;
    }

    /**
     * Private native membership lookup; only the public wrapper below is visible to callers.
     */
    @SmartPtr(retType="BBMobileSDK::MembershipResponse")
    private native MembershipResponse GetMembershipsById(String courseId);

    /**
     * Returns the native membership response untouched: unlike the course wrappers, no bean is
     * built here, so any conversion is left to the caller.
     */
    public MembershipResponse getMembershipsById(String courseId) {
        return this.GetMembershipsById(courseId);
    }

    /**
     * Bound under the singular name RefreshMembershipById, which must match the C++ member exactly
     * even though the public wrapper uses a plural name.
     */
    @SmartPtr(retType="BBMobileSDK::MembershipResponse")
    private native MembershipResponse RefreshMembershipById(String courseId, boolean fetchAll);

    /**
     * Forwards courseId and fetchAll to RefreshMembershipById and returns its response without
     * conversion.
     */
    public MembershipResponse refreshMembershipsById(String courseId, boolean fetchAll) {
        return this.RefreshMembershipById(courseId, fetchAll);
    }

    /**
     * Native lookup whose result the wrapper reads through GetGradedCourse rather than GetCourse.
     */
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    private native CourseResponse GetGradedCourseById(String courseId);

    public CourseResponse getGradedCourseById(String courseId) {
        CourseResponse response = this.GetGradedCourseById(courseId);
        // Unlike the outline wrappers, this also checks response.isNull(), so a smart pointer at a
        // zero address is returned without reading its graded course; the bean goes into the
        // graded-course slot and the plain course bean stays unset.
        if(response != null && !response.isNull() && response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
            CourseBean courseBean = new CourseBean(response.GetGradedCourse());
            response.setGradedCourseBean(courseBean);
        }
        return response;
    }


    /**
     * Private native refresh of the graded course, forwarding fetchAll.
     */
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    private native CourseResponse RefreshGradedCourseById(String courseId, boolean fetchAll);

    /**
     * Refresh form of getGradedCourseById; the null and zero-address checks and the bean placement
     * are the same.
     */
    public CourseResponse refreshGradedCourseById(String courseId, boolean fetchAll) {
        CourseResponse response = this.RefreshGradedCourseById(courseId, fetchAll);
        if(response != null && !response.isNull() && response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
            CourseBean courseBean = new CourseBean(response.GetGradedCourse());
            response.setGradedCourseBean(courseBean);
        }
        return response;
    }

    /**
     * Native batch lookup whose single response may carry a course, a graded course and a
     * discussion folder together.
     */
    @Deprecated
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse GetCourseBatchById(String courseId);

    /**
     * Decorates a batch response with up to three beans, each built independently, so a batch
     * holding only a discussion folder yields a response with just that bean set.
     */
    public CourseResponse getCourseBatchById(String courseId) {
        CourseResponse response = this.GetCourseBatchById(courseId);
        // A null or zero-address response skips all three conversions and is returned as-is.
        if(response != null && !response.isNull()) {
            if(response.GetCourse() != null && !response.GetCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetCourse());
                response.setCourseBean(courseBean);
            }
            if(response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetGradedCourse());
                response.setGradedCourseBean(courseBean);
            }
            // A DiscussionFolderBean is built only when the folder pointer is non-null and
            // non-zero, matching the course checks above.
            if(response.GetDiscussionFolder() != null && !response.GetDiscussionFolder().isNull()) {
                DiscussionFolder discussionFolder = response.GetDiscussionFolder();
                if(discussionFolder != null) {
                    DiscussionFolderBean discussionFolderBean = new DiscussionFolderBean(discussionFolder);
                    response.setDiscussionFolderBean(discussionFolderBean);
                }
            }
        }
        return response;
    }

    /**
     * Deprecated native refresh of the batch lookup, forwarding fetchAll.
     */
    @Deprecated
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse RefreshCourseBatchById(String courseId, boolean fetchAll);

    /**
     * Applies the same three-bean decoration as getCourseBatchById to the refreshed response.
     */
    @Deprecated
    public CourseResponse refreshCourseBatchById(String courseId, boolean fetchAll) {
        CourseResponse response = this.RefreshCourseBatchById(courseId, fetchAll);
        if(response != null && !response.isNull()) {
            if(response.GetCourse() != null && !response.GetCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetCourse());
                response.setCourseBean(courseBean);
            }
            if(response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetGradedCourse());
                response.setGradedCourseBean(courseBean);
            }
            if(response.GetDiscussionFolder() != null && !response.GetDiscussionFolder().isNull()) {
                DiscussionFolder discussionFolder = response.GetDiscussionFolder();
                if(discussionFolder != null) {
                    DiscussionFolderBean discussionFolderBean = new DiscussionFolderBean(discussionFolder);
                    response.setDiscussionFolderBean(discussionFolderBean);
                }
            }
        }
        return response;
    }

    /**
     * Lazy-loaded batch lookup without batchType; the overload taking batchType below is not
     * deprecated.
     */
    @Deprecated
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse GetLazyLoadedCourseBatchById(String courseId);

    /**
     * Same three-bean decoration as getCourseBatchById, applied to the lazy-loaded native result.
     */
    @Deprecated
    public CourseResponse getLazyLoadedCourseBatchById(String courseId) {
        CourseResponse response = this.GetLazyLoadedCourseBatchById(courseId);
        if(response != null && !response.isNull()) {
            if(response.GetCourse() != null && !response.GetCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetCourse());
                response.setCourseBean(courseBean);
            }
            if(response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetGradedCourse());
                response.setGradedCourseBean(courseBean);
            }
            if(response.GetDiscussionFolder() != null && !response.GetDiscussionFolder().isNull()) {
                DiscussionFolder discussionFolder = response.GetDiscussionFolder();
                if(discussionFolder != null) {
                    DiscussionFolderBean discussionFolderBean = new DiscussionFolderBean(discussionFolder);
                    response.setDiscussionFolderBean(discussionFolderBean);
                }
            }
        }
        return response;
    }

    /**
     * Deprecated lazy-loaded batch refresh without batchType, forwarding fetchAll.
     */
    @Deprecated
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse RefreshLazyLoadedCourseBatchById(String courseId, boolean fetchAll);

    /**
     * Converts only course, graded course and discussion folder; membership and detailed course
     * are converted only by the batchType overloads.
     */
    @Deprecated
    public CourseResponse refreshLazyLoadedCourseBatchById(String courseId, boolean fetchAll) {
        CourseResponse response = this.RefreshLazyLoadedCourseBatchById(courseId, fetchAll);
        if(response != null && !response.isNull()) {
            if(response.GetCourse() != null && !response.GetCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetCourse());
                response.setCourseBean(courseBean);
            }
            if(response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetGradedCourse());
                response.setGradedCourseBean(courseBean);
            }
            if(response.GetDiscussionFolder() != null && !response.GetDiscussionFolder().isNull()) {
                DiscussionFolder discussionFolder = response.GetDiscussionFolder();
                if(discussionFolder != null) {
                    DiscussionFolderBean discussionFolderBean = new DiscussionFolderBean(discussionFolder);
                    response.setDiscussionFolderBean(discussionFolderBean);
                }
            }
        }
        return response;
    }

    /**
     * Overload taking batchType, which is handed to native code as-is with no range check on the
     * Java side.
     */
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse GetLazyLoadedCourseBatchById(String courseId, int batchType);

    /**
     * Decorates up to five slots: course, graded course, discussion folder, membership as a
     * RosterBean and detailed course as a second CourseBean. Each is checked independently, so a
     * response holding only membership and detailed course ends with exactly those two beans.
     */
    public CourseResponse getLazyLoadedCourseBatchById(String courseId, int batchType) {
        CourseResponse response = this.GetLazyLoadedCourseBatchById(courseId, batchType);
        if(response != null && !response.isNull()) {
            if(response.GetCourse() != null && !response.GetCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetCourse());
                response.setCourseBean(courseBean);
            }
            if(response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetGradedCourse());
                response.setGradedCourseBean(courseBean);
            }
            if(response.GetDiscussionFolder() != null && !response.GetDiscussionFolder().isNull()) {
                DiscussionFolder discussionFolder = response.GetDiscussionFolder();
                if(discussionFolder != null) {
                    DiscussionFolderBean discussionFolderBean = new DiscussionFolderBean(discussionFolder);
                    response.setDiscussionFolderBean(discussionFolderBean);
                }
            }
            // Membership is converted to a RosterBean here, unlike getMembershipsById, which
            // returns its response unconverted.
            if(response.GetMembership() != null && !response.GetMembership().isNull()) {
                RosterBean rosterBean = new RosterBean(response.GetMembership());
                response.setMembershipBean(rosterBean);
            }
            // The detailed course gets its own CourseBean in a separate slot, so it does not
            // overwrite the plain course bean set above.
            if(response.GetCourseWithDetail() != null && !response.GetCourseWithDetail().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetCourseWithDetail());
                response.setCourseWithDetailBean(courseBean);
            }
        }
        return response;
    }


    /**
     * Parameter order here must follow the C++ member: batchType before fetchAll.
     */
    @SmartPtr(retType="BBMobileSDK::CourseResponse")
    public native CourseResponse RefreshLazyLoadedCourseBatchById(String courseId,int batchType,  boolean fetchAll);

    /**
     * Refresh counterpart of the five-slot batchType wrapper, with identical checks for each slot.
     */
    public CourseResponse refreshLazyLoadedCourseBatchById(String courseId, int batchType,boolean fetchAll) {
        CourseResponse response = this.RefreshLazyLoadedCourseBatchById(courseId, batchType,fetchAll);
        if(response != null && !response.isNull()) {
            if(response.GetCourse() != null && !response.GetCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetCourse());
                response.setCourseBean(courseBean);
            }
            if(response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetGradedCourse());
                response.setGradedCourseBean(courseBean);
            }
            if(response.GetDiscussionFolder() != null && !response.GetDiscussionFolder().isNull()) {
                DiscussionFolder discussionFolder = response.GetDiscussionFolder();
                if(discussionFolder != null) {
                    DiscussionFolderBean discussionFolderBean = new DiscussionFolderBean(discussionFolder);
                    response.setDiscussionFolderBean(discussionFolderBean);
                }
            }
            if(response.GetMembership() != null && !response.GetMembership().isNull()) {
                RosterBean rosterBean = new RosterBean(response.GetMembership());
                response.setMembershipBean(rosterBean);
            }
            if(response.GetCourseWithDetail() != null && !response.GetCourseWithDetail().isNull()) {
                CourseBean courseBean = new CourseBean(response.GetCourseWithDetail());
                response.setCourseWithDetailBean(courseBean);
            }
        }
        return response;
    }

    /**
     * Native lookup of one outline object within a course, keyed by courseId and objectId.
     */
    @Deprecated
    @SmartPtr(retType="BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse GetOutlineObjectById(String courseId,String objectId);

    /**
     * Converts the response's wrapper into a CourseOutlineObject through ObjectWrapperUtil and
     * stores a CourseOutlineObjectBean built from it.
     */
    @Deprecated
    public CourseOutlineObjectResponse getOutlineObjectById(String courseId,String objectId) {
        CourseOutlineObjectResponse response = this.GetOutlineObjectById(courseId, objectId);
        if(response != null) {
            CourseOutlineObjectWrapper wrapper = response.GetOutlineObjectWrapper();
            // The wrapper must be non-null and non-zero before conversion; otherwise the response
            // comes back with no outline bean.
            if(wrapper != null && !wrapper.isNull()) {
                CourseOutlineObjectBean courseBean = CourseOutlineObjectBean.newInstance(ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper));
                response.setCourseOutlineObjectBean(courseBean);
            }
        }
        return response;
    }

    @Deprecated
    @SmartPtr(retType="BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse RefreshOutlineObjectById(String courseId,String objectId);

    /**
     * Refresh form of getOutlineObjectById; here the converted object must also be non-null and
     * non-zero before a bean is made.
     */
    @Deprecated
    public CourseOutlineObjectResponse refreshOutlineObjectById(String courseId,String objectId) {
        CourseOutlineObjectResponse refreshResponse = this.RefreshOutlineObjectById(courseId, objectId);
        if(refreshResponse != null) {
            CourseOutlineObjectWrapper wrapper = refreshResponse.GetOutlineObjectWrapper();
            if(wrapper != null && !wrapper.isNull()) {
                CourseOutlineObject courseOutlineObject = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);
                // If ObjectWrapperUtil yields nothing usable, the response is returned without an
                // outline bean.
                if(courseOutlineObject != null && !courseOutlineObject.isNull()) {
                    CourseOutlineObjectBean resultCourseOutlineObjectBean = CourseOutlineObjectBean.newInstance(courseOutlineObject);
                    refreshResponse.setCourseOutlineObjectBean(resultCourseOutlineObjectBean);
                }
            }
        }
        return refreshResponse;
    }

    /**
     * Overload adding batchType, forwarded as-is to the native lookup.
     */
    @SmartPtr(retType="BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse GetOutlineObjectById(String courseId,String objectId,int batchType);

    /**
     * Same wrapper-to-bean conversion as the two-argument getOutlineObjectById, with batchType
     * passed through.
     */
    public CourseOutlineObjectResponse getOutlineObjectById(String courseId,String objectId,int batchType) {
        CourseOutlineObjectResponse response = this.GetOutlineObjectById(courseId, objectId,batchType);
        if(response != null) {
            CourseOutlineObjectWrapper wrapper = response.GetOutlineObjectWrapper();
            if(wrapper != null && !wrapper.isNull()) {
                CourseOutlineObjectBean courseBean = CourseOutlineObjectBean.newInstance(ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper));
                response.setCourseOutlineObjectBean(courseBean);
            }
        }
        return response;
    }

    /**
     * Native refresh overload that also takes batchType.
     */
    @SmartPtr(retType="BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse RefreshOutlineObjectById(String courseId,String objectId,int batchType);

    /**
     * Same wrapper check, conversion and object check as the two-argument refresh, with batchType
     * passed through.
     */
    public CourseOutlineObjectResponse refreshOutlineObjectById(String courseId,String objectId,int batchType) {
        CourseOutlineObjectResponse refreshResponse = this.RefreshOutlineObjectById(courseId, objectId,batchType);
        if(refreshResponse != null) {
            CourseOutlineObjectWrapper wrapper = refreshResponse.GetOutlineObjectWrapper();
            if(wrapper != null && !wrapper.isNull()) {
                CourseOutlineObject courseOutlineObject = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);
                if(courseOutlineObject != null && !courseOutlineObject.isNull()) {
                    CourseOutlineObjectBean resultCourseOutlineObjectBean = CourseOutlineObjectBean.newInstance(courseOutlineObject);
                    refreshResponse.setCourseOutlineObjectBean(resultCourseOutlineObjectBean);
                }
            }
        }
        return refreshResponse;
    }

    /**
     * Native lookup of a course-link reference object by courseId and objectId.
     */
    @SmartPtr(retType="BBMobileSDK::CourseOutlineObjectResponse")
    private native CourseOutlineObjectResponse SearchCourseLinkReferenceObjectFromCache(String courseId,String objectId);

    /**
     * Decorates the result exactly as refreshOutlineObjectById does, so when the wrapper or the
     * converted object is missing, the response is returned with no outline bean.
     */
    public CourseOutlineObjectResponse searchCourseLinkReferenceObjectFromCache(String courseId, String objectId) {
        CourseOutlineObjectResponse refreshResponse = this.SearchCourseLinkReferenceObjectFromCache(courseId, objectId);
        if(refreshResponse != null) {
            CourseOutlineObjectWrapper wrapper = refreshResponse.GetOutlineObjectWrapper();
            if(wrapper != null && !wrapper.isNull()) {
                CourseOutlineObject courseOutlineObject = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);
                if(courseOutlineObject != null && !courseOutlineObject.isNull()) {
                    CourseOutlineObjectBean resultCourseOutlineObjectBean = CourseOutlineObjectBean.newInstance(courseOutlineObject);
                    refreshResponse.setCourseOutlineObjectBean(resultCourseOutlineObjectBean);
                }
            }
        }
        return refreshResponse;
    }

    /**
     * Native call taking courseId, objectId and an int state; it returns nothing, so the Java side
     * gets no success signal from it.
     */
    public native void SetCourseOutlineObjectState(String courseId,String objectId, int state);

    /**
     * Returns the native boolean result directly, with no Java-side wrapper or conversion.
     */
    public native boolean SetObjectViewDate(String courseId,String objectId);
}
