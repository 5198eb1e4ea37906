package com.melnofen.android.courseoverview.library.list.viewholder;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewAttentionData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewAttentionView;

import rx.subjects.PublishSubject;

/**
 * Holder of a needs-attention row. A click on the row emits its bound item on the adapter's subject.
 */
public class CourseOverviewAttentionViewHolder extends ViewHolderBase<CourseOverviewAttentionData> {

    public CourseOverviewAttentionViewHolder(CourseOverviewAttentionView itemView, PublishSubject<CourseOverviewBaseItemData> subject) {
        super(itemView);
        mItem = itemView;
        setClickListener(subject);
    }
}
