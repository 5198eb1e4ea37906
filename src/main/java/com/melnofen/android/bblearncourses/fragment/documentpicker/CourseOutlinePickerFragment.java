/*
 * Reuses the course outline screen as a document picker. Tapping a document either returns that
 * document to the calling activity or opens an attachment picker. The supported document types
 * come from the fragment arguments, and a tapped outline object is acted on once its fade-in
 * animation ends. Which outcome happens depends on how many attachments the document has. The
 * result Intent carries the document and its course under extra_document_bean and
 * extra_course_bean, and the attachment picker receives the same two keys as its arguments.
 */
package com.melnofen.android.bblearncourses.fragment.documentpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

import java.util.List;

import unnamed.SupportedTypeToken;

public class CourseOutlinePickerFragment extends CourseOutlineFragment {
    @SuppressWarnings("unchecked")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        // This is assigned before super.onCreate, so the field is already set while the parent's
        // onCreate runs. The SupportedTypeToken supplies the generic type used to read the value
        // back from the arguments.
        mSupportedDocumentTypes =
            BundleUtil.getFromBundle(getArguments(), "extraCoursePickerSupportedDocumentTypes", new SupportedTypeToken(this).getType());

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType type) {
		switch (type) {
            // Only a finished fade-in on a DOCUMENT item is handled here. Other outline types and
            // other animation types go to the parent, and a fade-in with no last clicked object
            // does nothing at all.
            case TYPE_FADE_IN:
                if (mLastClickedObjectBean != null) {
                    StudentConstantEnum.CourseOutlineType courseOutlineType =
                        StudentConstantEnum.CourseOutlineType.getTypeFromValue(mLastClickedObjectBean.getCourseOutLineType());
                    switch (courseOutlineType) {
                        case DOCUMENT:
							selectCourseItem(mLastClickedObjectBean);
                            break;
                        default:
                            super.onAnimatedEnd(type);
                            break;
                    }
                }
                break;
            default:
                super.onAnimatedEnd(type);
                break;
        } 
    }

    protected void selectCourseItem(CourseOutlineObjectBean bean) {
        if (bean instanceof DocumentBean) {
            DocumentBean documentBean = (DocumentBean) bean;
            List attachments = documentBean.getAttachments();

            // A document with no attachments does nothing. Exactly one attachment returns the
            // document at once, while a document with, say, three attachments opens the picker
            // instead.
            if (CollectionUtil.isNotEmpty(attachments)) {
                if (attachments.size() == 1) {
                    returnDocumentResult(documentBean);
                } else {
                    showAttachmentPicker(documentBean);
                }
            }
        }
    }

    /**
     * Return selected document information.
     * @param bean Document selected by user
     */
    private void returnDocumentResult(DocumentBean bean) {
        // This is skipped when the fragment has no activity, since setting the result and
        // finishing both need one.
        if (getActivity() != null) {
            Bundle outBundle = new Bundle();
            BundleUtil.saveIntoBundle(outBundle, "extra_document_bean", bean, DocumentBean.class);
            BundleUtil.saveIntoBundle(outBundle, "extra_course_bean", mCourseBean, CourseBean.class);
            final Intent intent = new Intent();
            intent.putExtras(outBundle);

            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    /**
     * Replace the current fragment with CourseAttachmentFragment.
     */
    private void showAttachmentPicker(DocumentBean documentBean) {
        CourseAttachmentFragment fragment = new CourseAttachmentFragment();

        // Add information needed for pick attachment from document.
        Bundle extras = new Bundle();
        BundleUtil.saveIntoBundle(extras, "extra_document_bean", documentBean, DocumentBean.class);
        BundleUtil.saveIntoBundle(extras, "extra_course_bean", mCourseBean, CourseBean.class);
        fragment.setArguments(extras);

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.course_document_picker_frame, fragment, "attachments");
        // Adding the transaction to the back stack lets Back return from the attachment list to
        // the outline instead of leaving the picker.
        transaction.addToBackStack(CourseAttachmentFragment.class.getName());
        transaction.commit();
    }
}
