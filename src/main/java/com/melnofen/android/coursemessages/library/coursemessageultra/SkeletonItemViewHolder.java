package com.melnofen.android.coursemessages.library.coursemessageultra;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.R;

/**
 * A placeholder row of the Ultra conversation list, shown while the messages load.
 */
public class SkeletonItemViewHolder extends RecyclerView.ViewHolder {

    public SkeletonItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bb_skeleton_course_message_details_list_item, parent, false));
    }
}
