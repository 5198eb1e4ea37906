package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseMaterialItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewMaterialNormalItemView;

import rx.subjects.PublishSubject;

/**
 * Holder of a course material row. A click on the row emits its bound item on the adapter's subject.
 */
public class CourseMaterialViewHolder extends ViewHolderBase<CourseMaterialItemData> {

    public CourseMaterialViewHolder(CourseOverviewMaterialNormalItemView itemView, PublishSubject<CourseOverviewBaseItemData> subject) {
        super(itemView);
        mItem = itemView;
        setClickListener(subject);
    }
}
