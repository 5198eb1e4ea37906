/*
 * Shows course models as list rows, each with a colored icon, a title and a separator. Row views
 * are recycled through a holder stored in the view's tag. setCourses replaces the whole list, and
 * the last row is always drawn without a separator.
 */
package com.melnofen.android.collaborate.sharedfiles.documentpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.data.dataprovider.ICourseModel;
import com.melnofen.mobile.android.bbfoundation.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class CoursePickerAdapter extends ArrayAdapter<ICourseModel>
{

    public CoursePickerAdapter(Context context)
    {
        // Resource id 0 is passed because getView inflates its own layout. A fresh ArrayList backs
        // the adapter so that clear and addAll can modify it.
        super(context, 0, new ArrayList<ICourseModel>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder2 holder;
        // The three child views are looked up once per inflated row; a recycled row reads them
        // back from its tag.
        if(convertView == null)
        {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.collab_course_picker_item_layout, parent, false);
            holder = new ViewHolder2();
            holder.titleView = (TextView)convertView.findViewById(R.id.collab_course_list_item_title);
            holder.iconView = (ImageView)convertView.findViewById(R.id.collab_course_list_item_icon);
            holder.separatorView = convertView.findViewById(R.id.collab_course_list_item_separator);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder2)convertView.getTag();
        }
        ICourseModel item = getItem(position);
        // The course's color string is parsed on every bind, so a recycled row never keeps the
        // previous course's color.
        int color = UiUtil.parseColor(item.getColor(), 0);
        holder.iconView.setBackgroundColor(color);
        holder.titleView.setText(item.getName());
        // Only the last row hides its separator. Recycled
        // rows are reset both ways.
        if(position == getCount() - 1)
        {
            holder.separatorView.setVisibility(View.GONE);
        } else
        {
            holder.separatorView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public void setCourses(List<? extends ICourseModel> courseList)
    {
        // Clearing before adding keeps a reload from appending duplicates. A null list would fail
        // in addAll.
        clear();
        addAll(courseList);
    }

    /**
     * Caches the child views of one row so rebinding skips findViewById.
     */
    static class ViewHolder2
    {

        TextView titleView;
        ImageView iconView;
        View separatorView;

        ViewHolder2()
        {
        }
    }
}
