/*
 * Expandable stream item grouping several course outline objects. Its course is taken from the
 * first object in the list, or is null when the list is empty. inflateExpandedView stores the
 * expander views and builds numbered text rows for the objects, each wired to a
 * CourseItemClickListener for its object. Textbook and syllabus rows are shown dimmed and
 * disabled.
 */
package com.melnofen.android.bblearnstream.data;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;
import com.melnofen.android.bblearnstream.util.StudentConstantEnum;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;

import unnamed.StreamItemTouchListener;

public class StreamItemCourseItemMultiple extends StreamItemWithExpander implements StreamItemWithOutline {

    public final ArrayList<BbStreamCourseOutlineObjectBean> items;
    /**
     * Public and mutable. While it is null, getCourseOutlineType returns UNSUPPORTED.
     */
    public BbStreamCourseOutlineObjectBean courseItem;

    public StreamItemCourseItemMultiple(ArrayList<BbStreamCourseOutlineObjectBean> items, StreamItemData data,
            String id) {
        // Guards against an empty list before reading the first object; a null list also counts as
        // empty here.
        super(CollectionUtil.isNotEmpty(items) ? items.get(0).getCourse() : null, data, id);

        this.items = items;
    }

    @Override
    public BbStreamCourseOutlineObjectBean getCourseItem() {
        return courseItem;
    }

    @Override
    public StudentConstantEnum.CourseOutlineType getCourseOutlineType() {
        return courseItem != null
                ? StudentConstantEnum.CourseOutlineType.getTypeFromValue(courseItem.getCourseOutLineType())
                : StudentConstantEnum.CourseOutlineType.UNSUPPORTED;
    }

    @Override
    public int getIconResId() {
        return (mIsAttention ? R.drawable.shared_course_object_document_multiple_warning_selector
                : R.drawable.shared_course_object_document_multiple_selector);
    }

    /**
     * Adds one numbered row per item to the expanded view; when there are more than five items,
     * the fifth row shows how many items remain instead.
     */
    @Override
    public void inflateExpandedView(LinearLayout expandedView, TextView expanderText, ImageView expanderIcon) {
        // Logs and returns without touching the stored views if any view is missing or the list is
        // empty or null.
        if (null == expandedView || null == expanderIcon || null == expanderText || CollectionUtil.isEmpty(items)) {
            Logr.error("Null view(s) or empty items in " + getClass().getSimpleName());
            return;
        }

        mExpandedView = expandedView;
        mExpanderText = expanderText;
        mExpanderIcon = expanderIcon;

        Context ctx = expandedView.getContext();
        TextView itemTextView;
        // Counts only rows that show a title, so it both numbers those rows and tells when four
        // have been added.
        int i = 0;
        for (BbStreamCourseOutlineObjectBean item : items) {
            itemTextView = (TextView) View.inflate(ctx, R.layout.stream_expanded_item, null);
            // Enabled state and alpha are set before the summary check, so a summary row takes
            // them from the fifth object.
            itemTextView.setEnabled(!isTextbookOrSyllabus(item));
            itemTextView.setAlpha(isTextbookOrSyllabus(item) ? 0.6f : 1.0f);
            // Trace with 7 objects: rows 1 to 4 show titles. On the fifth object i is 4 and 7 > 5,
            // so one non-clickable row says 7 - 4 = 3 more items and the loop stops. With exactly
            // 5 objects the test fails and the fifth title is shown normally.
            if (i == 4 && items.size() > 5) {
                itemTextView.setText(
                        ctx.getResources().getQuantityString(R.plurals.stream_more_items, items.size() - 4,
                                (items.size() - 4)));
                itemTextView.setClickable(false);
                expandedView.addView(itemTextView);
                break;
            }
            itemTextView.setText((++i) + ". " + item.getTitle());
            // Adds a touch listener only when the item has a course; otherwise null leaves the row
            // without one.
            itemTextView.setOnTouchListener(mCourse != null ? new StreamItemTouchListener() : null);
            itemTextView.setOnClickListener(new CourseItemClickListener(this, item));
            expandedView.addView(itemTextView);
        }
    }

    /**
     * Compares the outline type code with the values of TEXTBOOK, TEXTBOOK_MANUAL and SYLLABUS;
     * matching rows get 0.6 alpha and are disabled.
     */
    public static boolean isTextbookOrSyllabus(BbStreamCourseOutlineObjectBean item) {
        return item.getCourseOutLineType() == ContentType.TEXTBOOK.getValue() ||
                item.getCourseOutLineType() == ContentType.TEXTBOOK_MANUAL.getValue() ||
                item.getCourseOutLineType() == ContentType.SYLLABUS.getValue();
    }
}
