package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.course.bean.AptCourseSearchObjectBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Response of Apt course search service
 */
@Name("AptCourseSearchResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourseSearchResponse.h", link = "BlackboardMobile")
public class AptCourseSearchResponse extends BaseResponse {

    /**
     * Allocates a new native search response. aptCourseSearchObjBean starts null.
     */
    public AptCourseSearchResponse() {
        allocate();
    }

    /**
     * Wraps an existing native response without allocating. The Java-side bean is not carried over
     * and starts null.
     */
    public AptCourseSearchResponse(Pointer p) {
        super(p);
    }

    public AptCourseSearchResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Held only on the Java side. SetSearchResult and GetSearchResult neither read nor fill this
     * bean, so the two can disagree.
     */
    AptCourseSearchObjectBean aptCourseSearchObjBean;

    public AptCourseSearchObjectBean getAptCourseSearchObjBean() {
        return aptCourseSearchObjBean;
    }

    public void setAptCourseSearchObjBean(AptCourseSearchObjectBean aptCourseSearchObjBean) {
        this.aptCourseSearchObjBean = aptCourseSearchObjBean;
    }


    /**
     * Gets the search key that the response contains.
     */
    public native @StdString
    String GetSearchKey();

    /**
     * Sets the search key that the response contains.
     */
    public native void SetSearchKey(@StdString String value);

    /**
     * Gets the search result that the response contains.
     *
     * @return AptCourseSearchObject
     */
    public native @SmartPtr(retType = "BBMobileSDK::AptCourseSearchObject")
    AptCourseSearchObject GetSearchResult();

    /**
     * Sets the search result that the response contains.
     */
    @SmartPtr(paramType = "BBMobileSDK::AptCourseSearchObject")
    public native void SetSearchResult(AptCourseSearchObject value);
}
