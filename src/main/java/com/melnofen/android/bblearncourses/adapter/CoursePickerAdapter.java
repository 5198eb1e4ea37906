/*
 * Shows courses for picking, each row having a colour swatch from the course colour, the course
 * name and a separator under every row but the last. Rows are recycled through a view holder kept
 * in the view's tag, so layout lookups happen only when a row is first inflated.
 */
package com.melnofen.android.bblearncourses.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.UiUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.List;

import unnamed.CoursePickerViewHolder;

public class CoursePickerAdapter extends ArrayAdapter<CourseBean> {
    public CoursePickerAdapter(Context context, List<CourseBean> items) {
        super(context, 0, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoursePickerViewHolder holder;
        // findViewById runs only for new rows; reused rows get their holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).
                    inflate(R.layout.course_picker_item_layout, parent, false);
            holder = new CoursePickerViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.collab_course_list_item_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.collab_course_list_item_icon);
            holder.separator = convertView.findViewById(R.id.collab_course_list_item_separator);
            convertView.setTag(holder);
        } else {
            holder = (CoursePickerViewHolder) convertView.getTag();
        }

        CourseBean course = getItem(position);
        // Color.TRANSPARENT is passed as the fallback for a colour that cannot be parsed.
        int parsedColor = UiUtil.parseColor(course.getColor(), Color.TRANSPARENT);
        holder.icon.setBackgroundColor(parsedColor);
        holder.title.setText(course.getName());

        // With 4 courses, only position 3 hides its separator; the visibility is set both ways
        // because rows are reused.
        if (position == getCount() - 1) {
            holder.separator.setVisibility(View.GONE);
        } else {
            holder.separator.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
