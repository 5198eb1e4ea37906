/*
 * Common holder for course overview rows: fillData stores the bound item and hands it to the row
 * view, and setClickListener makes taps on that view emit the stored item.
 */
package com.melnofen.android.courseoverview.library.list.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewNormalItemView;

import rx.subjects.PublishSubject;

public abstract class ViewHolderBase<D extends CourseOverviewBaseItemData> extends RecyclerView.ViewHolder {
    /**
     * Not assigned here; a subclass must set it before fillData or setClickListener is called,
     * since both call into it.
     */
    protected CourseOverviewNormalItemView mItem;

    /**
     * Read by ViewHolderClickListener on each tap. Because fillData ignores null, a click reports
     * the most recently bound non-null item.
     */
    protected CourseOverviewBaseItemData mData;
    public ViewHolderBase(View view) {
        super(view);
    }

    public void fillData(D itemData) {
        if(itemData != null) {
            mData = itemData;
            mItem.fillData(itemData);
        }
    }

    public void setClickListener(PublishSubject<CourseOverviewBaseItemData> subject) {
        mItem.setOnClickListener(new ViewHolderClickListener(this, subject));
    }

}
