/*
 * Creates the placeholder row shown while the course overview loads. It inflates the skeleton
 * header layout without attaching it to parent, since RecyclerView attaches holder views itself.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

public class SkeletonViewHolder extends ViewHolderBase {

    public SkeletonViewHolder(@NonNull ViewGroup parent, RoleMembershipType membershipType) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bb_course_overview_skeleton_header, parent, false));
        // For an instructor role the grades placeholder is set to GONE, so no space is left for
        // it.
        if(CommonUtil.isInstructorRole(membershipType)) {
            itemView.findViewById(R.id.grades_layout).setVisibility(View.GONE);
        }
    }
}
