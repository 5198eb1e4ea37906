/*
 * Lists recommended courses in a RecyclerView with sticky section headers. Each row shows the
 * course abbreviation in an icon view, the course name and a status subtitle. The courses are
 * copied into an internal list at construction and again by updateData. Adapter positions are
 * reduced by getHeaderCount before they index that list. Rows whose courses share a title id fall
 * under the same sticky header. A row click goes to this adapter's onClick, which passes the
 * course stored in the row's tag to the registered listener. currentCourseId and programElective
 * are read during bind, so changing them takes effect on the next redraw.
 */
package com.melnofen.android.bblearncourses.adapter.apt;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanCourseIconView;
import com.melnofen.android.bblearnshared.adapter.SiblingRecyclerViewBaseAdapter;
import com.melnofen.android.bbstudentshared.data.apt.AptSearchCourseData;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.util.ArrayList;
import java.util.List;

import unnamed.AptRecommendedCourseHeaderViewHolder;
import unnamed.AptRecommendedCourseItemViewHolder;

public class AptRecommendedCourseAdapter extends SiblingRecyclerViewBaseAdapter implements View.OnClickListener {
    /**
     * Compared against each course id during bind to mark the current selection.
     */
    private String currentCourseId;
    private String termId;

    private Context context = null;
    private LayoutInflater inflater;
    private AptCourseSearchItemClickListener itemClickListener;

    private List<AptSearchCourseData> courses = new ArrayList<>();

    /**
     * When true, a course scheduled for another term is labelled as already added instead of
     * having its subtitle hidden.
     */
    private boolean programElective;

    public AptRecommendedCourseAdapter(Context context, List<AptSearchCourseData> courses, String termId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.courses.clear();
        this.courses.addAll(courses);
        this.termId = termId;
    }

    public void setOnItemClickListener(AptCourseSearchItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void updateTermId(String termId) {
        this.termId = termId;
    }

    public void setCurrentCourseId(String courseId) {
        this.currentCourseId = courseId;
    }

    /**
     * The list is replaced and clearHeader runs before notifyDataSetChanged, so the full redraw
     * sees only the new courses.
     */
    public void updateData(List<AptSearchCourseData> courses) {
        this.courses.clear();
        this.courses.addAll(courses);
        clearHeader();
        notifyDataSetChanged();
    }

    @Override
    public long getStickyHeaderTag(int position) {
        // Positions inside the header range, and courses without title data, return -1. For
        // example, with one header, position 3 reads course index 2 and returns that course's
        // title id.
        if (position >= getHeaderCount()) {
            AptSearchCourseData item = getItem(position - getHeaderCount());
            if (item != null && item.getAptSearchCourseTitleData() != null) {
                return item.getAptSearchCourseTitleData().getTitleId();
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType, boolean isPullUp) {
        View v = inflater.inflate(R.layout.apt_recommended_course_item_view, parent, false);
        AptRecommendedCourseItemViewHolder viewHolder = new AptRecommendedCourseItemViewHolder(this, v);
        viewHolder.iconView = v.findViewById(R.id.apt_course_item_icon);
        viewHolder.titleView = (TextView) v.findViewById(R.id.apt_course_item_title);
        viewHolder.subtitleView = (TextView) v.findViewById(R.id.apt_course_item_subtitle);
        viewHolder.borderBottomView = v.findViewById(R.id.apt_course_item_border_bottom);
        // Every row shares this adapter as its click listener. onClick reads the course from the
        // tag set in bindItemViewHolder, so a row must be bound before its click means anything.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindBasicItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AptRecommendedCourseItemViewHolder) holder, position);
    }

    @Override
    public int getBasicItemCount() {
        // Returns 0 for a null or empty list as well.
        return CollectionUtil.isEmpty(courses) ? 0 : courses.size();
    }

    @Override
    public int getBasicItemViewType(int position) {
        return 0;    //no multiple view
    }

    public AptSearchCourseData getItem(int position) {
        // A negative or too-large position, or an empty list, gives null instead of an exception.
        // The bind methods log that case and leave the views untouched.
        return (CollectionUtil.isNotEmpty(courses) && position > -1 && position < courses.size()) ? courses.get(position) : null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateStickyHeaderViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.apt_recommended_course_item_header_view, parent, false);
        AptRecommendedCourseHeaderViewHolder viewHolder = new AptRecommendedCourseHeaderViewHolder(this, v);
        viewHolder.headerContainer = (ViewGroup) v.findViewById(R.id.apt_course_item_header);
        viewHolder.headerTextView = (TextView) v.findViewById(R.id.apt_course_item_header_text);
        return viewHolder;
    }

    @Override
    public void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Shifted by getHeaderCount, matching the index used in getStickyHeaderTag.
        bindHeaderViewHolder((AptRecommendedCourseHeaderViewHolder) holder, position - getHeaderCount());
    }

    private void bindHeaderViewHolder(AptRecommendedCourseHeaderViewHolder viewHolder, int position) {
        AptSearchCourseData item = getItem(position);
        if (item == null) {
            Logr.error(getClass().getName(), "setViewHolderHeader item is null with position : " + position);
        } else {
            // Reads the title data without a null check, so it depends on the course carrying
            // title data.
            viewHolder.headerTextView.setText(item.getAptSearchCourseTitleData().getTitleString());
        }
    }

    public void setProgramElective(boolean isProgramElective) {
        this.programElective = isProgramElective;
    }

    private void bindItemViewHolder(AptRecommendedCourseItemViewHolder viewHolder, int position) {
        AptSearchCourseData item = getItem(position);
        if (item == null) {
            Logr.error(getClass().getName(), "setViewHolderItem item is null with position : " + position);
        } else {
            ((AptAcademicPlanCourseIconView) viewHolder.iconView).setText(item.getAbbreviation());
            viewHolder.titleView.setText(item.getCourseName());
            viewHolder.itemView.setTag(item);
            // Holders are recycled, so enabled state, subtitle visibility and full opacity are
            // reset before the checks below dim the row or hide the subtitle.
            viewHolder.itemView.setEnabled(true);
            viewHolder.subtitleView.setVisibility(View.VISIBLE);
            viewHolder.itemView.setAlpha(1);
            // The checks run in priority order: current selection, not available in term (dimmed
            // to 0.5), enrolled, then scheduled. A current course that is also unavailable
            // therefore shows "current selection" at full opacity. The course id must not be null
            // for equals.
            if (item.getCourseId().equals(currentCourseId)) {
                viewHolder.subtitleView.setText(R.string.student_apt_course_search_item_elective_current_selection);
            } else if (!item.isAvailInTerm()) {
                viewHolder.subtitleView.setText(context.getResources().getString(R.string.student_apt_course_search_item_not_available));
                viewHolder.itemView.setAlpha(0.5f);
            } else if (item.getEnrollStatus() == BbAptConstantEnum.BbProgramEnrollStatusType.ENROLLED) {
                viewHolder.subtitleView.setText(context.getResources().getString(R.string.student_apt_course_search_item_already_taken));
            } else if (!TextUtils.isEmpty(item.getAptCourseData().getScheduledTermId())) {
                if (item.getAptCourseData().getIsScheduledTerm()) {
                    viewHolder.subtitleView.setText(R.string.student_apt_course_search_item_currently_enrolled);
                    viewHolder.itemView.setAlpha(0.5f);
                } else if (programElective) {
                    viewHolder.subtitleView.setText(context.getResources().getString(R.string.student_apt_course_search_item_already_added));
                } else{
                    viewHolder.subtitleView.setVisibility(View.GONE);
                }
            } else {
                viewHolder.subtitleView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(itemClickListener != null){
            // The tag holds the AptSearchCourseData set during bind.
            itemClickListener.onItemClick(v,(AptSearchCourseData)v.getTag());
        }
    }
}
