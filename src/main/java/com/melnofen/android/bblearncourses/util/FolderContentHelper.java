/*
 * Adds, updates and removes header views on a course ListView: a folder description and a "no
 * content" placeholder used for both folders and discussions. Each header is remembered in a
 * ListView tag keyed by a view id, so repeated calls update, add or remove it instead of adding a
 * duplicate. The folder and discussion placeholders share the same tag key, so the list holds at
 * most one placeholder, and removeEmptyView clears either kind.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.BbKit.view.BbExpandableTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.outline.bean.FolderBean;

public class FolderContentHelper {
    /**
     * A non-empty description creates the header once and afterwards only rewrites its text. A
     * null bean or empty description removes the header and clears the tag, so the next call
     * inflates a new one.
     */
    public static void addFolderDescription(ListView listView, FolderBean folderBean) {
        View descriptionView = (View) listView.getTag(R.id.folder_description);

        if (folderBean != null && !TextUtils.isEmpty(folderBean.getDescription())) {
            if (descriptionView == null) {
                descriptionView = LayoutInflater.from(listView.getContext()).inflate(R.layout.course_folder_description, listView, false);
                BbExpandableTextView expandableTextView = (BbExpandableTextView) descriptionView.findViewById(R.id.folder_description);
                // The description is converted to plain text through HtmlUtil.getPlainText before
                // being shown, rather than rendered as HTML.
                expandableTextView.setExpandableText(HtmlUtil.getPlainText(folderBean.getDescription()), 3);
                listView.addHeaderView(descriptionView);
                listView.setTag(R.id.folder_description, descriptionView);

            } else {
                BbExpandableTextView expandableTextView = (BbExpandableTextView) descriptionView.findViewById(R.id.folder_description);
                expandableTextView.setExpandableText(HtmlUtil.getPlainText(folderBean.getDescription()), 3);
            }

        } else {
            if (descriptionView != null) {
                listView.removeHeaderView(descriptionView);
                listView.setTag(R.id.folder_description, null);
            }
        }
    }

    public static void addFolderEmptyView(Context context, ListView listView, FolderBean folderBean) {
        View containerView = (View) listView.getTag(R.id.course_no_content_container);

        // The placeholder shows only for a non-null folder with no items. A null folder or one
        // with items removes it.
        if (folderBean != null && CollectionUtil.isEmpty(folderBean.getItems())) {
            // An already present placeholder is left as it is; its image and texts are set only
            // when it is first inflated.
            if (containerView == null) {
                containerView = LayoutInflater.from(context).inflate(R.layout.course_no_content, listView, false);

                ImageView imageView = (ImageView) containerView.findViewById(R.id.no_outline_content_icon);
                TextView textView = (TextView) containerView.findViewById(R.id.no_outline_content_display_message);
                TextView subMessageView = (TextView) containerView.findViewById(R.id.no_outline_content_sub_message);

                imageView.setImageResource(R.drawable.course_folder_desert);
                textView.setText(R.string.course_folder_display_message);
                subMessageView.setText(R.string.course_folder_sub_message);

                listView.addHeaderView(containerView);
                listView.setTag(R.id.course_no_content_container, containerView);
            }

        } else {
            removeEmptyView(listView);
        }
    }

    public static void addDiscussionEmptyView(Context context, ListView listView, DiscussionGroupBean bean) {
        View containerView = (View) listView.getTag(R.id.course_no_content_container);

        // Mirrors addFolderEmptyView, but tests the discussion thread list instead of folder
        // items.
        if (bean != null && CollectionUtil.isEmpty(bean.getDiscussionThreads())) {
            if (containerView == null) {
                containerView = LayoutInflater.from(context).inflate(R.layout.course_no_content, listView, false);

                ImageView imageView = (ImageView) containerView.findViewById(R.id.no_outline_content_icon);
                TextView textView = (TextView) containerView.findViewById(R.id.no_outline_content_display_message);
                TextView subMessageView = (TextView) containerView.findViewById(R.id.no_outline_content_sub_message);

                // When a user must post a thread before seeing others, the empty list gets the
                // post-first message; otherwise it gets the plain empty-folder message. This
                // choice is made only when the placeholder is first created.
                if (bean.getDiscussionGroupSetting().isThreadCreatedRequiredToViewOtherThreads()) {
                    imageView.setImageResource(R.drawable.course_discussion_original_thought);
                    textView.setText(R.string.student_course_discussions_folder_post_first_title);
                    subMessageView.setText(R.string.student_course_discussions_folder_post_first_desc);

                } else {
                    imageView.setImageResource(R.drawable.course_empty_discussion_folder);
                    textView.setText(R.string.student_course_discussions_folder_empty_title);
                    subMessageView.setText(R.string.student_course_discussions_folder_empty_desc);
                }

                listView.addHeaderView(containerView);
                listView.setTag(R.id.course_no_content_container, containerView);
            }

        } else {
            removeEmptyView(listView);
        }
    }

    public static void removeEmptyView(ListView listView) {
        // Does nothing when no placeholder is tagged. Clearing the tag lets the next add call
        // inflate and add a new placeholder.
        View emptyView = (View) listView.getTag(R.id.course_no_content_container);
        if (emptyView != null) {
            listView.removeHeaderView(emptyView);
            listView.setTag(R.id.course_no_content_container, null);
        }
    }
}
