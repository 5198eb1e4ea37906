package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewInstructorItemView;

import rx.subjects.PublishSubject;

/**
 * Holder of a instructor row. A click on the row emits its bound item on the adapter's subject.
 */
public class InstructorViewHolder extends ViewHolderBase<InstructorItemData> {

    public InstructorViewHolder(CourseOverviewInstructorItemView itemView, PublishSubject<CourseOverviewBaseItemData> subject) {
        super(itemView);
        mItem = itemView;
        setClickListener(subject);
    }
}
