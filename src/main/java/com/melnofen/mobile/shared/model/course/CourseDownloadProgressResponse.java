/*
 * Binds a native download-progress response for one course: a course id, a progress value, a
 * download status and a list of per-outline progress entries, on top of the shared response
 * fields. The shared fields are redeclared as native methods so they read and write this native
 * type. The list crosses the native boundary as a vector through VectorAdapter, and the two
 * lowercase methods convert it to and from a Java ArrayList.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineDownloadProgressResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseDownloadProgressResponse")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/SharedBaseResponse.h",
                "shared/model/outline/CourseOutlineDownloadProgressResponse.h",
                "shared/model/course/CourseDownloadProgressResponse.h"
        },
        link = "BlackboardMobile")
public class CourseDownloadProgressResponse extends SharedBaseResponse {

    public CourseDownloadProgressResponse() {
        this.allocate();
    }

    public CourseDownloadProgressResponse(Pointer p) {
        super(p);
    }

    public CourseDownloadProgressResponse(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Each override redeclares a base-class accessor as native so JavaCPP binds it against this
    // class's native type; none adds Java-side logic.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    public  native  @StdString String GetCourseId();

    public native void SetCourseId(@StdString String courseId);

    public native double GetProgress();

    public native void SetProgress(double progress);

    public native int GetDownloadStatus();

    public native void SetDownloadStatus(int downloadStatus);

    // Returns the vector as a pointer to its first element whose capacity() is the element count;
    // getProgressDetail relies on that count.
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineDownloadProgressResponse>")
    public native CourseOutlineDownloadProgressResponse GetProgressDetail();

    public native void SetProgressDetail(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineDownloadProgressResponse>") CourseOutlineDownloadProgressResponse progressDetail);

    // Never returns null: a null native vector gives an empty list. Each loop step moves the
    // shared pointer to element i with position(i) and wraps it, so for a three-element vector the
    // list holds wrappers built at positions 0, 1 and 2.
    public ArrayList<CourseOutlineDownloadProgressResponse> getProgressDetail() {
        Pointer progressDetails = GetProgressDetail();
        ArrayList<CourseOutlineDownloadProgressResponse> ret = new ArrayList<CourseOutlineDownloadProgressResponse>();
        if (progressDetails != null) {
            for (int i = 0; i < progressDetails.capacity(); i++) {
                ret.add(new CourseOutlineDownloadProgressResponse(progressDetails.position(i)));
            }
        }
        return ret;
    }

    // Allocates a native array of progressDetails.size() elements, fills it through AddList and
    // passes it to the native setter as a vector. A null list throws NullPointerException at
    // size().
    public void setProgressDetail(ArrayList<CourseOutlineDownloadProgressResponse> progressDetails) {
        CourseOutlineDownloadProgressResponse v = new CourseOutlineDownloadProgressResponse(progressDetails.size());
        v.AddList(progressDetails);
        SetProgressDetail(v);
    }
}
