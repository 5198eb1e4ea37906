package com.melnofen.android.bblearncourses.fragment.documentpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

import java.util.ArrayList;

/**
 * The document picker's attachment list, for a document with several attachments: it lists them
 * by title (or file name), and a tapped one is returned as the outline picker returns a document
 * with one attachment: the document holding only that attachment, and the course, under the same
 * two keys the fragment receives.
 */
public class CourseAttachmentFragment extends ListFragment {

    private DocumentBean document;
    private CourseBean course;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        document = BundleUtil.getFromBundle(getArguments(), "extra_document_bean", DocumentBean.class);
        course = BundleUtil.getFromBundle(getArguments(), "extra_course_bean", CourseBean.class);
        ArrayList<String> names = new ArrayList<>();
        for (AttachmentBean attachment : document.getAttachments()) {
            names.add(TextUtils.isEmpty(attachment.getTitle()) ? attachment.getFileName() : attachment.getTitle());
        }
        setListAdapter(new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ArrayList<AttachmentBean> picked = new ArrayList<>();
        picked.add(document.getAttachments().get(position));
        document.setAttachments(picked);
        Bundle outBundle = new Bundle();
        BundleUtil.saveIntoBundle(outBundle, "extra_document_bean", document, DocumentBean.class);
        BundleUtil.saveIntoBundle(outBundle, "extra_course_bean", course, CourseBean.class);
        Intent intent = new Intent();
        intent.putExtras(outBundle);
        requireActivity().setResult(Activity.RESULT_OK, intent);
        requireActivity().finish();
    }
}
