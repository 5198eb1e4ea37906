/*
 * Base for sticky-header course search adapters. Subclasses fill their data in setData, and
 * updateData pairs that with a full redraw. Row clicks go to an optional inner listener along with
 * the AptSearchCourseData held in the clicked view's tag.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.view.View;

import com.melnofen.android.bblearnshared.adapter.StickyHeaderBaseAdapter;
import com.melnofen.android.bbstudentshared.data.apt.AptSearchCourseData;

import java.util.List;

public abstract class BbStudentSearchViewResultAdapter extends StickyHeaderBaseAdapter implements View.OnClickListener {

    private BbStudentSearchViewResultAdapter.CourseSearchItemInnerClickListener itemInnerClickListener;


    public void setOnItemInnerClickListener(BbStudentSearchViewResultAdapter.CourseSearchItemInnerClickListener listener) {
        this.itemInnerClickListener = listener;
    }

    public void updateData(List<?> list){
        // setData runs before notifyDataSetChanged, so the redraw reads the new data.
        setData(list);
        notifyDataSetChanged();
    }

    public abstract void setData(List<?> list);

    @Override
    public void onClick(View v) {
        if(itemInnerClickListener != null){
            // The view's tag must be an AptSearchCourseData or null, otherwise the cast throws
            // ClassCastException.
            itemInnerClickListener.onItemClick(v,(AptSearchCourseData)v.getTag());
        }
    }

    public interface CourseSearchItemInnerClickListener {
            void onItemClick(View v,AptSearchCourseData info);
        }
}
