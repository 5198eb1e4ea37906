/*
 * Shows a list of course grades in a RecyclerView, one row per course, with a title, a large grade
 * pill and a message. Unavailable courses are dimmed and disabled. The adapter holds the list it
 * is given by reference and does not copy it. dataUpdate swaps in a whole new list and redraws
 * every row. Each bind builds a fresh click listener for that row's course.
 */
package com.melnofen.android.bblearngrades.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.BbKit.view.BbGradePillView;
import com.melnofen.android.bblearngrades.R;
import com.melnofen.android.bbstudentshared.util.BbGradePillUtil;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.ArrayList;

import unnamed.GradeClickListener;

public class GradesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * Held by reference: the fragment passes in the presenter's own list, so an item changed there
     * shows up after the next notify.
     */
    private ArrayList<CourseBean> courses;

    public GradesAdapter(Context context, ArrayList<CourseBean> courses) {
        this.mContext = context;
        this.courses = courses;
        // Item ids are just positions (see getItemId), so they are not kept stable across updates.
        setHasStableIds(false);
    }

    public void dataUpdate(ArrayList<CourseBean> courses) {
        this.courses = courses;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grades_item_view, parent, false);
        // The cast requires the root of the inflated layout to be a LinearLayout; the holder keeps
        // it so it can dim and disable the whole row.
        ViewHolderGrade vh = new ViewHolderGrade(this, (LinearLayout) v);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderGrade vh = (ViewHolderGrade) holder;
        vh.setData(courses.get(position), getOnClickListener(courses.get(position)));
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one kind of row, so every position reports view type 0.
        int viewType = 0;

        return viewType;
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View.OnClickListener getOnClickListener(CourseBean course) {
        // Returns null for a null course, so no listener is made for it.
        return (course != null ? new GradeClickListener(this, course) : null);
    }

    public static class ViewHolderGrade extends RecyclerView.ViewHolder {


        protected TextView mTitle;
        protected LinearLayout mRoot;
        protected BbGradePillView mGrade;
        protected TextView mMessage;

        final GradesAdapter gradesAdapter;

        public ViewHolderGrade(GradesAdapter gradesAdapter, LinearLayout v) {
            super(v);
            this.gradesAdapter = gradesAdapter;
            mRoot = v;
            mGrade = (BbGradePillView) v.findViewById(R.id.grade);
            mGrade.setGradePillSize(BbGradePillView.GradePillSize.LARGE);
            mTitle = (TextView) v.findViewById(R.id.grade_title);
            mMessage = (TextView) v.findViewById(R.id.grade_msg);
        }

        public void setData(CourseBean course, View.OnClickListener onClickListener) {

            // Fills both the grade pill and the message view from the course's grade.
            BbGradePillUtil.setData(gradesAdapter.mContext, mGrade, course.getGrade(), null, mMessage, true);

            mTitle.setText(course.getName());
            ((ViewGroup) mGrade.getParent()).setOnClickListener(onClickListener);

            // Alpha and the enabled state are set again on every bind because holders are reused
            // for other rows; an unavailable course is drawn at half opacity.
            if (course.isAvailable()) {
                mRoot.setAlpha(1.0f);
            } else {
                mRoot.setAlpha(0.5f);
            }
            mRoot.setEnabled(course.isAvailable());
        }

    }
}
