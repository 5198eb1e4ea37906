package com.melnofen.android.bbgrades.student;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.student.data.GradesBeanModel;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * The student's grades list: one row per course. A click on a row is published on eventSubject;
 * clicks on a row's sub-items and its show-more label go to the callback.
 */
public class GradesAdapter extends RecyclerView.Adapter<GradeItemViewHolder> {
    public final Context context;
    public final GradeAdapterCallback adapterCallback;
    /**
     * The rows' data. Readers that scan it lock on the list itself.
     */
    public final ArrayList<GradesBeanModel> items = new ArrayList<>();
    public final PublishSubject<GradesBeanModel> eventSubject = PublishSubject.create();

    public GradesAdapter(Context context, GradeAdapterCallback adapterCallback) {
        this.context = context;
        this.adapterCallback = adapterCallback;
    }

    /**
     * Replaces the rows with a copy of the given list; a null list empties it.
     */
    public void setItems(List<GradesBeanModel> grades) {
        synchronized (items) {
            items.clear();
            if (grades != null) {
                items.addAll(grades);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public GradeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GradeItemView itemView = new GradeItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GradeItemViewHolder(itemView, eventSubject);
    }

    @Override
    public void onBindViewHolder(GradeItemViewHolder holder, int position) {
        holder.fillData(items.get(position), adapterCallback);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
