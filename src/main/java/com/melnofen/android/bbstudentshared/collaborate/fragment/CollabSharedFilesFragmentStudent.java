/*
 * Replaces the base upload action with the Student course document picker when a picker intent
 * exists and the user is logged in. The picker result (request 100) must carry both a document
 * bean and a course bean; if either is missing, an error toast is shown. Documents whose details
 * are not loaded are refreshed through CourseOutlineObjectRefreshHelper, which reports back to
 * onRefreshFinished; loaded ones upload at once. Uploading takes the document's first attachment
 * and passes the course name, URL and file name to CollabLibraryCache. A picker result of 777456
 * switches to the local file picker.
 */
package com.melnofen.android.bbstudentshared.collaborate.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSharedFilesFragment;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;
import com.melnofen.android.bblearnshared.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.service.CourseOutlineObjectRefreshHelper;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.DocumentTypeToken;

/**
 * Custom Student implementation on top of the base Collaborate shared files fragment.
 * <p/>
 * This uses the Student course document picker when available
 */
public class CollabSharedFilesFragmentStudent extends CollabSharedFilesFragment implements CourseOutlineObjectRefreshHelper.OnRefreshListener, CallbackCancelable
{

    @Override
    public void onUploadFileButtonClicked()
    {
        Intent courseDocumentPickerIntent = FeatureFactoryStudentBase.getStudentInstance().getCourseFeature().getCourseDocumentPickerIntent(getActivity());
        // Despite its name, this holds whether LoginService reports a logged-in user; without a
        // login, or without a picker intent, the base upload runs.
        boolean isScheduleLogin = ServiceManagerBase.getInstance().get(LoginService.class).isUserLoggedIn();

        if(courseDocumentPickerIntent != null && isScheduleLogin)
        {
            // The reflective Type of the extension collection is handed to BundleUtil together
            // with the value, so the list is saved into the intent with its element type.
            Type documentTypeToken = new DocumentTypeToken(this).getType();
            BundleUtil.saveIntoBundle(courseDocumentPickerIntent,
                    "extraCoursePickerSupportedDocumentTypes",
                    CollabZsdkApiHelper.getSupportedDocumentExtensions(), documentTypeToken);
            // Request code 100 must match the case handled in onActivityResult.
            startActivityForResult(courseDocumentPickerIntent, 100);
        }
        else
        {
            // standard implementation
            super.onUploadFileButtonClicked();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
        case 100:
            // A missing result intent or missing extras are ignored without any message.
            if (resultCode == Activity.RESULT_OK)
            {
                if(data != null)
                {
                    Bundle extras = data.getExtras();
                    if (extras != null)
                    {
                        DocumentBean customDocumentBean = BundleUtil.getFromBundle(extras, "extra_document_bean", DocumentBean.class);
                        CourseBean customCourseBean = BundleUtil.getFromBundle(extras, "extra_course_bean", CourseBean.class);

                        // The error toast needs an attached activity; if the fragment is detached,
                        // the result is dropped silently.
                        if (customDocumentBean == null || customCourseBean == null)
                        {
                            if (getActivity() != null)
                            {
                                Toast.makeText(getActivity(), R.string.collab_share_file_picker_general_error, Toast.LENGTH_LONG).show();
                            }
                            return;
                        }

                        // Details are loaded using the picker's course id; the refreshed object
                        // arrives later in onRefreshFinished on this fragment.
                        if (customDocumentBean.isNeedLoadDetail())
                        {
                            CourseOutlineObjectRefreshHelper refreshHelper = new CourseOutlineObjectRefreshHelper(this);
                            refreshHelper.refreshCourseOutlineObjectRefreshed(customCourseBean.getCourseId(), customDocumentBean);
                        }
                        else
                        {
                            getAndUploadRemoteFile(customDocumentBean);
                        }
                    }
                }
            }
            else if (resultCode == 777456)
            {
                // picker asked for a local file instead
                startLocalFilePicker();
            }
            // Any other result for request 100, such as a cancel, does nothing.
            break;
        default:
            // Request codes other than 100 belong to the base fragment.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRefreshFinished(CourseOutlineObjectBean courseOutlineObjectBean)
    {
        // A refreshed object that is not a DocumentBean becomes null, which makes
        // getAndUploadRemoteFile show the error toast.
        DocumentBean documentBean = courseOutlineObjectBean instanceof DocumentBean ? (DocumentBean) courseOutlineObjectBean : null;

        getAndUploadRemoteFile(documentBean);
    }

    @Override
    public boolean shouldCancelCallbacks()
    {
        // Always false, so refresh callbacks are delivered whatever the fragment's attachment
        // state.
        return false;
    }

    @Override
    public boolean onRefreshFailed(int errorCode, String lastFailureReason)
    {
        // A failed refresh uploads nothing and shows no toast here.
        return false;
    }

    protected void getAndUploadRemoteFile(DocumentBean customDocumentBean)
    {
        if (customDocumentBean != null)
        {
            ArrayList<AttachmentBean> attachmentList = customDocumentBean.getAttachments();
            AttachmentBean customAttachmentBean = null;

            // Only the first attachment is used: a document with attachments [a, b] uploads a
            // only. A null or empty list uploads nothing and shows no toast.
            if (attachmentList != null && attachmentList.size() != 0)
            {
                customAttachmentBean = attachmentList.get(0);
            }

            if (customAttachmentBean != null)
            {
                // The course name comes from the document's own course, not from the course bean
                // the picker returned.
                CollabLibraryCache.getInstance().getAndUploadRemoteFile(customDocumentBean.getCourse().getName(),
                        customAttachmentBean.getDocUrl(), customAttachmentBean.getFileName());
            }
        }
        else if (getActivity() != null)
        {
            // Reached only when the document is null; the toast needs an attached activity.
            Toast.makeText(getActivity(), R.string.collab_share_file_picker_general_error, Toast.LENGTH_LONG).show();
        }

    }
}
