/*
 * Groupie row that holds a list of course cards and passes the whole list to its view holder on
 * every bind, which fills the footer container layout from it. The constructor stores the list
 * reference it is given without copying it, so later changes to that list show up on the next
 * bind.
 */
package com.melnofen.android.bbgrades.instructor.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.instructor.viewholder.InstGradeFooterContainerViewHolder;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.CourseCard;
import com.xwray.groupie.Item;

import java.util.List;

public class InstGradeFooterContainer extends Item<InstGradeFooterContainerViewHolder> {
    /**
     * Declared as a raw List, but the only constructor takes List<CourseCard>, so its elements are
     * course cards.
     */
    public final List courseCards;

    @Override
    public void bind(@NonNull InstGradeFooterContainerViewHolder viewHolder, int position) {
        viewHolder.setFooterContainer(courseCards);
    }

    @NonNull
    @Override
    public InstGradeFooterContainerViewHolder createViewHolder(@NonNull View itemView) {
        return new InstGradeFooterContainerViewHolder(itemView);
    }

    public InstGradeFooterContainer(@NonNull List<CourseCard> courseCards) {
        this.courseCards = courseCards;
    }

    @Override
    public int getLayout() {
        return R.layout.bb_fragment_instructor_grades_footer_container;
    }
}
