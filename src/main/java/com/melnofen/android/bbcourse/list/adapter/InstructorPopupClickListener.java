/*
 * On click, maps the card's instructors through FilterModelMapper(20) into a list, then builds a
 * new scrollable popup from the adapter's popup width and 400. The popup is stored on the adapter,
 * filled with the list and shown centered on the clicked view.
 */
package com.melnofen.android.bbcourse.list.adapter;

import android.view.Gravity;
import android.view.View;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollablePopupDropDown;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.FilterModelMapper;

public final class InstructorPopupClickListener implements View.OnClickListener {
    public final CourseListBaseAdapter adapter;
    public final CourseCard card;

    public InstructorPopupClickListener(CourseListBaseAdapter adapter, CourseCard card) {
        this.adapter = adapter;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        CourseListBaseAdapter adapter = this.adapter;
        CourseCard card = this.card;
        // getInstructors must return a non-null collection, because stream() is called on it
        // directly.
        List list = card.getInstructors().stream().map(new FilterModelMapper(20)).collect(Collectors.toList());
        // A new popup is created on every click, and the adapter field is replaced with it.
        adapter.instructorsPopup = new BbKitScrollablePopupDropDown(adapter.mContext, adapter.mPopupDialogWidth, 400);
        adapter.instructorsPopup.updateData(list);
        adapter.instructorsPopup.showDialog(view, Gravity.CENTER);
    }
}
