/*
 * Wraps a GradeItemView for a RecyclerView. It remembers the last bean it bound and sends
 * whole-row clicks to a FieldClickListener that receives this holder and the event PublishSubject.
 */
package com.melnofen.android.bbgrades.student;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.student.data.GradesBeanModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.subjects.PublishSubject;

import unnamed.FieldClickListener;

public class GradeItemViewHolder extends RecyclerView.ViewHolder {

    public GradesBeanModel gradesBean;
    public final GradeItemView gradeItemView;

    public GradeItemViewHolder(GradeItemView itemView, PublishSubject<GradesBeanModel> eventPublishSubject) {
        super(itemView);

        gradeItemView = itemView;
        gradeItemView.setOnClickListener(new FieldClickListener(5, this, eventPublishSubject));
    }

    public void fillData(GradesBeanModel gradesBean, GradeAdapterCallback adapterCallback) {
        // A null bean is logged and ignored. The previously stored bean and the view's contents
        // stay as they were.
        if (null == gradesBean) {
            Logr.warn("GradeItemViewHolder", "The grade bean is null, you should check your data manager and avoid pass null object to view holder.");
            return;
        }

        // The bean is stored before the view is filled.
        this.gradesBean = gradesBean;
        gradeItemView.fillData(gradesBean, adapterCallback);
    }
}
