package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.SubmissionAttachmentResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Submission service
 */
@Name("SharedSubmissionService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/SharedSubmissionService.h", link = "BlackboardMobile")
public class BBSharedSubmissionService extends Pointer {

    public BBSharedSubmissionService() {
        super();
        allocate();
    }

    public native void allocate();

    public BBSharedSubmissionService(Pointer p) {
        super(p);
    }

    /**
     * Wraps the native function BBMobileSDK::SharedSubmissionService::RefreshSubmissionAttachment.
     *
     * @param courseId
     * @param shouldUseCache
     * @param gradableContentId The Gradable Content Id that you are looking for more details
     * @param annotationAttachmentId The Annotation Attachment Id that you are looking for
     * @return Submission attachment response model, or a response carrying a request error code when an id is null.
     */
    public SubmissionAttachmentResponse refreshSubmissionAttachment(final String courseId,
                                                                    final boolean shouldUseCache,
                                                                    final String gradableContentId,
                                                                    final String annotationAttachmentId) {

        // Unlike the journal service, a null id does not produce null. The caller gets a fresh
        // response carrying ResponseCodeRequestError, and the native call is skipped, so callers
        // can check the error code uniformly.
        if (courseId == null || gradableContentId == null || annotationAttachmentId == null) {
            SubmissionAttachmentResponse response = new SubmissionAttachmentResponse();
            response.SetErrorCode(SharedConst.ResponseCode.ResponseCodeRequestError.value());
            return response;
        }
        return RefreshSubmissionAttachment(courseId, shouldUseCache, gradableContentId,annotationAttachmentId);
    }

    /**
     * The native side returns a shared pointer, which JavaCPP wraps as the response model.
     */
    @SmartPtr(retType = "BBMobileSDK::SubmissionAttachmentResponse")
    private native SubmissionAttachmentResponse RefreshSubmissionAttachment(@StdString String courseId, boolean shouldUseCache, @StdString String gradableContentId, @StdString String annotationAttachmentId);
}
