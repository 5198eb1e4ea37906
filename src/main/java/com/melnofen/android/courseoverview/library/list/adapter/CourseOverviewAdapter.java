/*
 * Backs the course overview RecyclerView. It keeps a list of item data and maps each item's group
 * type to a ViewType; course material items are also split by their material type. It then builds
 * the matching item view and holder and binds the item at each position. While the viewer reports
 * skeleton loading, the list is replaced by one skeleton row, so item count, view type and binding
 * all check that state first and must agree. Clickable holders get the shared clickSubject, so
 * taps reach subscribers of getPositionClicks as the bound item data.
 */
package com.melnofen.android.courseoverview.library.list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.courseoverview.library.CourseOverviewViewer;
import com.melnofen.android.courseoverview.library.data.CourseMaterial;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.list.CourseOverviewAttentionView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewCourseDetailItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewGradesItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewGroupTitleItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewInstructorItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewMaterialNormalItemView;
import com.melnofen.android.courseoverview.library.list.CourseOverviewNextDueItemView;
import com.melnofen.android.courseoverview.library.list.viewholder.CourseMaterialViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.CourseOverviewAttentionViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.GradesViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.GroupTitleViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.InstructorViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.NextDueViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.SkeletonViewHolder;
import com.melnofen.android.courseoverview.library.list.viewholder.ViewHolderBase;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.subjects.PublishSubject;

public class CourseOverviewAdapter extends RecyclerView.Adapter<ViewHolderBase> {

    /**
     * View types reach RecyclerView as ordinals, and onCreateViewHolder turns them back with
     * values()[viewType], so each constant returned by getItemViewType needs a case there.
     */
    public enum ViewType {
        TITLE,
        NEXT_DUE,
        INSTRUCTOR,
        COURSE_MATERIAL_NORMAL,
        COURSE_MATERIAL_GRADES,
        COURSE_MATERIAL_COURSE_DETAIL,
        COURSE_MATERIAL_COURSE_DISCUSSION,
        NEED_ATTENTION,
        COURSE_GRADE,
        FOOTER,
        SKELETON_VIEW,
    }

    /**
     * Filled only through setItemData, which copies the given elements into this list. getData
     * hands out this same live list, so edits made through it are not announced to RecyclerView.
     */
    public final ArrayList<CourseOverviewBaseItemData> itemData;
    public final Context context;
    public final CourseOverviewViewer viewer;
    /**
     * One subject shared by every clickable holder this adapter creates; as a PublishSubject it
     * delivers a click only to subscribers present at that moment.
     */
    public final PublishSubject<CourseOverviewBaseItemData> clickSubject = PublishSubject.create();
    public final RoleMembershipType membershipType;

    public CourseOverviewAdapter(Context context, CourseOverviewViewer viewer, RoleMembershipType membershipType) {
        this.itemData = new ArrayList<>();
        this.context = context;
        this.viewer = viewer;
        this.membershipType = membershipType;
    }

    public List<CourseOverviewBaseItemData> getData() {
        return itemData;
    }

    @Override
    public int getItemCount() {
        // Skeleton mode shows exactly one placeholder row however many items are held; for
        // example, 0 or 12 items both give a count of 1.
        return viewer.isSkeletonLoading() ? 1 : itemData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Checked before indexing itemData, which may be empty while loading; the single row at
        // position 0 then becomes a skeleton.
        if(viewer.isSkeletonLoading()) {
            return ViewType.SKELETON_VIEW.ordinal();
        }
        switch (itemData.get(position).getGroupDataType()) {
            case NEED_ATTENTION:
                return ViewType.NEED_ATTENTION.ordinal();
            case TITLE:
                return ViewType.TITLE.ordinal();
            case INSTRUCTOR:
                return ViewType.INSTRUCTOR.ordinal();
            case NEXT_DUE:
                return ViewType.NEXT_DUE.ordinal();
            case COURSE_MATERIAL:
                // Material rows split further by material type: GRADES, COURSE_DETAILS and
                // DISCUSSIONS get their own types, and any other material type falls back to
                // COURSE_MATERIAL_NORMAL.
                if (itemData.get(position).getItemDataType() == CourseMaterial.Type.GRADES) {
                    return ViewType.COURSE_MATERIAL_GRADES.ordinal();
                } else if (itemData.get(position).getItemDataType() == CourseMaterial.Type.COURSE_DETAILS) {
                    return ViewType.COURSE_MATERIAL_COURSE_DETAIL.ordinal();
                } else if (itemData.get(position).getItemDataType() == CourseMaterial.Type.DISCUSSIONS) {
                    return ViewType.COURSE_MATERIAL_COURSE_DISCUSSION.ordinal();

                }else {
                    return ViewType.COURSE_MATERIAL_NORMAL.ordinal();
                }
            case COURSE_GRADES:
                return ViewType.COURSE_GRADE.ordinal();
        }
        return -1;
    }

    /**
     * Exposes the subject only as an Observable, so subscribers can listen to clicks but cannot
     * push items into it.
     */
    public Observable<? extends CourseOverviewBaseItemData> getPositionClicks() {
        return clickSubject.asObservable();
    }

    public void setItemData(List<? extends CourseOverviewBaseItemData> data){
        // A null list is ignored and the current items stay; otherwise the list is replaced and
        // the whole RecyclerView is refreshed.
        if (data != null) {
            itemData.clear();
            itemData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @NotNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (ViewType.values()[viewType]) {
            case TITLE:
                // Title rows get no click subject, so taps on them are never reported.
                return new GroupTitleViewHolder(new CourseOverviewGroupTitleItemView(context).setViewer(viewer));
            case NEXT_DUE:
                return new NextDueViewHolder(((CourseOverviewNextDueItemView)new CourseOverviewNextDueItemView(context).setViewer(viewer)), clickSubject);
            case INSTRUCTOR:
                return new InstructorViewHolder(((CourseOverviewInstructorItemView) new CourseOverviewInstructorItemView(context).setViewer(viewer)), clickSubject);
            case COURSE_MATERIAL_NORMAL:
                return new CourseMaterialViewHolder(((CourseOverviewMaterialNormalItemView) new CourseOverviewMaterialNormalItemView(context).setViewer(viewer)), clickSubject);
            case COURSE_MATERIAL_GRADES:
                return new CourseMaterialViewHolder(((CourseOverviewMaterialNormalItemView) new CourseOverviewMaterialNormalItemView(context).setViewer(viewer)), clickSubject);
            case COURSE_MATERIAL_COURSE_DETAIL:
                // Course detail rows use their own item view class but the same
                // CourseMaterialViewHolder as the other material rows.
                return new CourseMaterialViewHolder(((CourseOverviewMaterialNormalItemView) new CourseOverviewCourseDetailItemView(context).setViewer(viewer)), clickSubject);
            case COURSE_MATERIAL_COURSE_DISCUSSION:
                return new CourseMaterialViewHolder(((CourseOverviewMaterialNormalItemView) new CourseOverviewMaterialNormalItemView(context).setViewer(viewer)), clickSubject);
            case NEED_ATTENTION:
                return new CourseOverviewAttentionViewHolder((CourseOverviewAttentionView)new CourseOverviewAttentionView(context).setViewer(viewer), clickSubject);
            case COURSE_GRADE:
                return new GradesViewHolder(((CourseOverviewGradesItemView) new CourseOverviewGradesItemView(context).setViewer(viewer)), clickSubject);
            case SKELETON_VIEW:
                // The skeleton row is inflated against parent and uses the membership type to
                // choose which placeholders to show.
                return new SkeletonViewHolder(parent, membershipType);
            default:
                throw new IllegalArgumentException("Invalid viewType:" + viewType);

        }
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolderBase holder, int position) {
        // The skeleton holder has no item to show, and in skeleton mode there may be no data at
        // position 0.
        if (holder instanceof SkeletonViewHolder) {
            //Skip binding in skeleton loading mode
            return;
        }
        // Positions outside the list are skipped rather than throwing, which leaves the holder
        // showing whatever it showed before.
        if (itemData != null && position < itemData.size() && position > -1) {
            final CourseOverviewBaseItemData positionData = itemData.get(position);
            holder.fillData(positionData);
        }
    }
}
