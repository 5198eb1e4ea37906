/*
 * Fills the title and description text views of the description layout, which are looked up once
 * in initialize, parsing the description as HTML markup.
 */
package com.melnofen.android.bbcourse.detail.view.holder;

import android.text.Html;
import android.view.View;

import com.melnofen.android.bbcourse.detail.R;
import com.melnofen.android.bbcoursecalendar.widget.groupadapter.ViewHolderLayoutRes;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.divider.BaseDividerViewHolder;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CourseDetailDescriptionViewHolder extends BaseDividerViewHolder {

    @ViewHolderLayoutRes
    public static final int LAYOUT_RES = R.layout.course_detail_item_description_layout;
    public BbKitTextView titleView;
    public BbKitTextView descriptionView;

    public CourseDetailDescriptionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initialize() {
        titleView = (BbKitTextView) itemView.findViewById(R.id.tv_title);
        descriptionView = (BbKitTextView) itemView.findViewById(R.id.tv_desc);
    }

    public void setDescription(String desc) {
        // A null description is replaced by an empty string before parsing, so the parser always
        // gets a string and the view is simply left blank.
        descriptionView.setText(Html.fromHtml(desc == null ? "" : desc));
    }

    public void setTitle(String title) {
        // The title is set as plain text and is not parsed as HTML.
        titleView.setText(title);
    }
}
