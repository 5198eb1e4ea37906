package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.GradesItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewGradesItemView;

import rx.subjects.PublishSubject;

/**
 * Holder of a grade row. A click on the row emits its bound item on the adapter's subject.
 */
public class GradesViewHolder extends ViewHolderBase<GradesItemData> {

    public GradesViewHolder(CourseOverviewGradesItemView itemView, PublishSubject<CourseOverviewBaseItemData> subject) {
        super(itemView);
        mItem = itemView;
        setClickListener(subject);
    }
}
