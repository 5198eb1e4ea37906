/*
 * Exposes a native submission-detail response to Java through JavaCPP and adds bean converters for
 * the current submission and the grade item. The native getters and setters map one-to-one onto
 * the C++ object's fields. The lower-case bean methods turn native submission and outline objects
 * into Java beans and back. Reads return null when the native object is missing or sits at address
 * zero, so callers must null-check the beans. The grade-item bean is read through the outline
 * object wrapper, while setGradeItemBean writes through SetGradeItem.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The Name, Namespace and Platform annotations bind this class to the C++ type of the same name in
 * the given namespace, compile it against the listed headers and link the named native library.
 */
@Name("InstSubmissionDetailResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Submission.h", "shared/model/SharedBaseResponse.h",
        "shared/model/outline/CourseOutlineObject.h", "inst/model/grade/InstSubmissionDetailResponse.h"},
        link = "BlackboardMobile")//linking the .h and namespace for SDK classes
public class InstSubmissionDetailResponse extends SharedBaseResponse{

    // allocate creates a new native object owned by this wrapper. allocateArray reserves size
    // native objects. The Pointer form wraps an existing native address without allocating, which
    // is how results of native calls arrive.
    public InstSubmissionDetailResponse(){allocate();}
    public InstSubmissionDetailResponse(int size) { allocateArray(size);}
    public InstSubmissionDetailResponse(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    // SmartPtr unwraps the native shared pointer into a Submission. The result may be null or may
    // wrap address zero, which is why the bean getter checks both.
    @SmartPtr(retType = "BBMobileSDK::Submission")
    public native Submission GetCurrentSubmission();
    // Returns null unless a native submission exists; otherwise it copies the submission into a
    // new SubmissionBean.
    public SubmissionBean getCurrentSubmissionBean() {
        if (this.GetCurrentSubmission() != null && !this.GetCurrentSubmission().isNull()) {
            return new SubmissionBean(this.GetCurrentSubmission());
        } else {
            return null;
        }
    }

    @Override
    public native int GetErrorCode();

    @StdString
    @Override
    public native String GetErrorMessage();

    @Override
    public native boolean GetIsCacheValid();

    // Not an override: the rubric-grading flag belongs to this response alone, not to the shared
    // base type.
    public native boolean GetIsRubricGrading();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetOutlineObjectWrapper();

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetGradeItem();

    // This is a two-step lookup. The wrapper must be non-null with a non-zero address, and then
    // ObjectWrapperUtil must extract a non-null outline object from it. If either step fails the
    // method returns null. GetGradeItem is not used on this path.
    public CourseOutlineObjectBean getGradeItemBean() {
        CourseOutlineObjectWrapper wrapper = this.GetOutlineObjectWrapper();
        if (wrapper != null && !wrapper.isNull()) {
            CourseOutlineObject gradeItem = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);
            if (gradeItem != null && !gradeItem.isNull()) {
                return CourseOutlineObjectBean.newInstance(gradeItem);
            }
        }
        return null;
    }

    @Override
    public native int  GetOriginalHttpStatusCode();

    @SmartPtr(paramType = "BBMobileSDK::Submission")
    public native void SetCurrentSubmission(Submission submission);

    // submissionBean must be non-null, or a NullPointerException is thrown before any native call.
    // The bean is turned into a new native object and then stored.
    public void setCurrentSubmissionBean(SubmissionBean submissionBean){
        this.SetCurrentSubmission(submissionBean.toNativeObject());
    }

    @Override
    public native void SetErrorCode(int error_code);

    @Override
    public native void SetErrorMessage(@StdString String error);

    @Override
    public native void SetIsCacheValid(boolean is_cache_valid);

    public native void SetIsRubricGrading(boolean is_rubric_grading);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean is_use_error_message_from_server);

    @Override
    public native void SetCacheUpdateTime(long cache_update_time);

    @Override
    public native void SetCode(int code);

    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetGradeItem(CourseOutlineObject gradeItem);

    // gradeItemBean must be non-null. Its native form is stored through SetGradeItem, the setter
    // paired with GetGradeItem rather than with the wrapper used by getGradeItemBean.
    public void setGradeItemBean(CourseOutlineObjectBean gradeItemBean) {
        this.SetGradeItem(gradeItemBean.toNativeObject());
    }

    @Override
    public native void SetOriginalHttpStatusCode(int original_http_status_code);

}
