package com.melnofen.android.coursecontent.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecontent.R;

/**
 * A placeholder row of the course content list, shown while the content loads.
 */
public class SkeletonItemViewHolder extends RecyclerView.ViewHolder {

    public SkeletonItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bb_course_overview_skeleton_item, parent, false));
    }
}
