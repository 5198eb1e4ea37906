package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$OutlineObjectResponse;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectResponse;

/**
 * Looks up the outline object a course link refers to (keyword: the referenced object's id) in the
 * cache of the core and answers SEARCH_OUTLINE_OBJECT_BY_ID with an OutlineObjectResponse (that id
 * and the given type with the bean found). No answer from the core is an unknown error.
 */
public final class SearchOutlineObjectTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final String courseId;
    public final String keyword;
    public final int courseOutlineType;
    public final int requestId;

    public SearchOutlineObjectTask(CoursesServiceSdk sdk, String courseId, String keyword, int courseOutlineType, int requestId) {
        this.sdk = sdk;
        this.courseId = courseId;
        this.keyword = keyword;
        this.courseOutlineType = courseOutlineType;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        CourseOutlineObjectResponse response = CoursesServiceSdk.getOutlineService(sdk).searchCourseLinkReferenceObjectFromCache(courseId, keyword);
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        CoursesServiceSdk$OutlineObjectResponse result = new CoursesServiceSdk$OutlineObjectResponse(keyword, courseOutlineType,
                (response == null || response.isNull()) ? null : response.getCourseOutlineObjectBean());
        sdk.handleCallBack(CoursesServiceCallbackActions.SEARCH_OUTLINE_OBJECT_BY_ID, new Response<>(result, status), requestId, true);
    }
}
