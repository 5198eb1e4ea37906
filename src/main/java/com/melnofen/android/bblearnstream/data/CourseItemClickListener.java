package com.melnofen.android.bblearnstream.data;

import android.view.View;

import com.melnofen.android.bblearnstream.adapter.StreamAdapter;
import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;

import rx.subjects.PublishSubject;

/**
 * Marks the clicked course item as selected on its owner and publishes a click event.
 */
public final class CourseItemClickListener implements View.OnClickListener {
    public final StreamItemCourseItemMultiple owner;
    public final BbStreamCourseOutlineObjectBean courseItem;

    public CourseItemClickListener(StreamItemCourseItemMultiple owner, BbStreamCourseOutlineObjectBean courseItem) {
        this.owner = owner;
        this.courseItem = courseItem;
    }

    @Override
    public final void onClick(View v) {
        // The selection is stored before the event is published, so subscribers reading
        // owner.courseItem see the clicked item.
        owner.courseItem = courseItem;
        PublishSubject<StreamAdapter.Event> subject = owner.mPublishSubject;
        // If no subject has been set yet, a click only updates the selection.
        if (subject != null) {
            subject.onNext(new StreamAdapter.Event(owner, 0));
        }
    }
}
