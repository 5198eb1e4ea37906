package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.NextDueItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewNextDueItemView;

import rx.subjects.PublishSubject;

/**
 * Holder of a next due row. A click on the row emits its bound item on the adapter's subject.
 */
public class NextDueViewHolder extends ViewHolderBase<NextDueItemData> {

    public NextDueViewHolder(CourseOverviewNextDueItemView itemView, PublishSubject<CourseOverviewBaseItemData> subject) {
        super(itemView);
        mItem = itemView;
        setClickListener(subject);
    }
}
