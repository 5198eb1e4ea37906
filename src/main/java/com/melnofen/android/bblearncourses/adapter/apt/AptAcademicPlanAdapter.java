/*
 * Turns a list of academic plan items into rows of the header/footer base adapter. Each item's
 * data type is mapped to an ItemViewType, whose ordinal travels as the view type to
 * onCreateNormalItemViewHolder, which picks a view class; onBindNormalItemViewHolder then hands
 * the item to that view. The list is kept by reference, so the caller changes it and notifies, and
 * every created view reports clicks to the one callback given here.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataBase;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanBaseView;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanCertificateView;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanPageTitleView;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanProgramProgressView;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanTextView;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanWorkloadView;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterSiblingRecyclerViewBaseAdapter;

import java.util.List;

/**
 * Header/footer adapter of the academic plan list: one row per plan item, each drawn by the view
 * of its item type. The list is the caller's own, so its changes show after a notify.
 */
public class AptAcademicPlanAdapter extends HeaderFooterSiblingRecyclerViewBaseAdapter {

    /**
     * The caller's list, not a copy; it may be null, in which case the normal item count is 0.
     */
    private final List<AptAcademicPlanDataBase> items;
    private final AptAcademicPlanBaseView.OnAptAcademicPlanItemViewClickCallback clickCallback;

    public AptAcademicPlanAdapter(Context context, List<AptAcademicPlanDataBase> items, AptAcademicPlanBaseView.OnAptAcademicPlanItemViewClickCallback clickCallback) {
        super(context);
        this.items = items;
        this.clickCallback = clickCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType, boolean isDummyFooter) {
        AptAcademicPlanBaseView view;
        // viewType must be an ItemViewType ordinal, 0 to 7, or values() throws
        // ArrayIndexOutOfBoundsException. Only four types have their own view; ENROLL_MESSAGE,
        // NORMAL_MESSAGE, PLAN_CONTENT and PLAN_COURSE all fall to the text view, so PLAN_COURSE
        // (ordinal 6) gets an AptAcademicPlanTextView.
        switch (ItemViewType.values()[viewType]) {
            case PAGE_TITLE:
                view = new AptAcademicPlanPageTitleView(mContext);
                break;
            case PROGRAM_PROGRESS:
                view = new AptAcademicPlanProgramProgressView(mContext);
                break;
            case WORKLOAD:
                view = new AptAcademicPlanWorkloadView(mContext);
                break;
            case PLAN_CERTIFICATE:
                view = new AptAcademicPlanCertificateView(mContext);
                break;
            default:
                view = new AptAcademicPlanTextView(mContext);
                break;
        }
        view.setOnAptAcademicPlanItemViewClickCallback(clickCallback);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AptAcademicPlanAdapter.PlanItemViewHolder(view);
    }

    @Override
    public void onBindNormalItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        AptAcademicPlanBaseView view = (AptAcademicPlanBaseView) holder.itemView;
        // Tells each view whether the list holds more than one item, recomputed on every bind so
        // it follows the current size.
        view.setMultiTerm(CollectionUtil.size(items) > 1);
        view.updateView(items.get(position));
    }

    @Override
    public boolean isNormalItem(int viewType) {
        // Accepts exactly the eight ordinals of ItemViewType; any other view type is reported as
        // not normal.
        return viewType >= 0 && viewType < ItemViewType.values().length;
    }

    @Override
    public int getNormalItemCount() {
        return CollectionUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public int getNormalItemViewType(int normalPosition) {
        // The data type is mapped first, so the view type is an ItemViewType ordinal; for example
        // a CERTIFICATE item gives PLAN_CERTIFICATE, ordinal 7.
        return ItemViewType.fromDataType(items.get(normalPosition).getType()).ordinal();
    }

    /**
     * The ordinals are used as view types.
     */
    public enum ItemViewType {
        PAGE_TITLE,
        PROGRAM_PROGRESS,
        WORKLOAD,
        ENROLL_MESSAGE,
        NORMAL_MESSAGE,
        PLAN_CONTENT,
        PLAN_COURSE,
        PLAN_CERTIFICATE;

        public static ItemViewType fromDataType(AptAcademicPlanDataBase.AptAcademicPlanDataType type) {
            // type must not be null, since a switch on a null enum throws NullPointerException;
            // NORMAL_MESSAGE and any data type not listed map to NORMAL_MESSAGE.
            switch (type) {
                case TITLE:
                    return PAGE_TITLE;
                case PROGRESS:
                    return PROGRAM_PROGRESS;
                case WORKLOAD:
                    return WORKLOAD;
                case ENROLL_MESSAGE_TOP:
                    return ENROLL_MESSAGE;
                case CONTENT:
                    return PLAN_CONTENT;
                case COURSE:
                    return PLAN_COURSE;
                case CERTIFICATE:
                    return PLAN_CERTIFICATE;
                case NORMAL_MESSAGE:
                default:
                    return NORMAL_MESSAGE;
            }
        }
    }

    public static class PlanItemViewHolder extends RecyclerView.ViewHolder {
        public PlanItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
