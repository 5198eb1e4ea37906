/*
 * Shows a copy of the workload options as checkable rows, one per option. Binding shows each
 * option's display text and mirrors its selected flag in both the checked state and the check mark
 * drawable. A tap only reports the option to the listener, so a new selection shows only after the
 * caller passes fresh data to updateData.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.data.apt.AptWorkloadData;

import java.util.ArrayList;
import java.util.List;

/**
 * The workload options of the workload selector, one checkable row each; the selected option is
 * checked. A tap reports the option to the listener.
 */
public class AptAcademicPlanWorkloadAdapter extends RecyclerView.Adapter<AptAcademicPlanWorkloadAdapter.WorkloadViewHolder> {

    private final Context context;
    /**
     * A private copy: the constructor and updateData copy the given list, so later changes to the
     * caller's list show only after updateData.
     */
    private final List<AptWorkloadData> workloads = new ArrayList<>();
    private AptAcademicPlanWorkloadAdapter.WorkloadItemClickedListener listener;

    public AptAcademicPlanWorkloadAdapter(Context context, List<AptWorkloadData> workloads) {
        this.context = context;
        if (workloads != null) {
            this.workloads.addAll(workloads);
        }
    }

    public void setWorkloadItemClickedListener(AptAcademicPlanWorkloadAdapter.WorkloadItemClickedListener listener) {
        this.listener = listener;
    }

    public void updateData(List<AptWorkloadData> data) {
        workloads.clear();
        if (data != null) {
            workloads.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public WorkloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView view = new CheckedTextView(context);
        // A placeholder check mark; each bind replaces it with the on or off drawable for that
        // option.
        view.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new WorkloadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkloadViewHolder holder, int position) {
        final AptWorkloadData workload = workloads.get(position);
        CheckedTextView view = (CheckedTextView) holder.itemView;
        view.setText(workload.getDisplayOption());
        view.setChecked(workload.isSelected());
        view.setCheckMarkDrawable(workload.isSelected() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        // The listener field is read at tap time, so one set after binding still gets taps; the
        // option is the one captured at this bind, and rebinding the row replaces the click
        // listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onWorkloadItemClicked(workload);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The copy is never null, so this is its size, 0 when empty.
        return CollectionUtil.isEmpty(workloads) ? 0 : workloads.size();
    }

    /**
     * Told which workload option was tapped.
     */
    public interface WorkloadItemClickedListener {
        void onWorkloadItemClicked(AptWorkloadData workloadData);
    }

    public static class WorkloadViewHolder extends RecyclerView.ViewHolder {
        public WorkloadViewHolder(View itemView) {
            super(itemView);
        }
    }
}
