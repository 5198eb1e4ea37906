/*
 * Shows course search results with sticky headers. The base class's updateData calls setData to
 * refill the list and then redraws. Positions index the course list directly, with no header
 * offset. Each row's subtitle states the course's status, and termId decides whether a scheduled
 * course counts as currently enrolled or as already added. Row clicks go to the base onClick,
 * which forwards the course held in the view's tag.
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
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.view.apt.AptAcademicPlanCourseIconView;
import com.melnofen.android.bbstudentshared.data.apt.AptSearchCourseData;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AptSearchCourseHeaderViewHolder;
import unnamed.AptSearchCourseItemViewHolder;

public class AptSearchCourseAdapter extends BbStudentSearchViewResultAdapter {
    private String currentCourseId;
    private String termId;

    private Context context = null;
    private LayoutInflater inflater;

    private List<AptSearchCourseData> courses = new ArrayList<>();

    public AptSearchCourseAdapter(Context context, String termId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.termId = termId;
    }

    public void updateTermId(String termId) {
        this.termId = termId;
    }

    public void setCurrentCourseId(String courseId) {
        this.currentCourseId = courseId;
    }

    @Override
    public void updateData(List<?> list) {
        // Delegates to the base class, which calls setData and then notifyDataSetChanged.
        super.updateData(list);
    }

    @Override
    public void setData(List<?> list) {
        courses.clear();
        // The elements are not checked here. An element that is not an AptSearchCourseData fails
        // with ClassCastException when it is later read through getItem. setData does not notify,
        // so callers that need a redraw use updateData.
        courses.addAll((Collection<? extends AptSearchCourseData>) list);
        clearHeader();
    }

    @Override
    public long getStickyHeaderTag(int position) {
        // Returns -1 for an out-of-range position or a course without title data.
        AptSearchCourseData item = getItem(position);
        if (item != null && item.getAptSearchCourseTitleData() != null) {
            return item.getAptSearchCourseTitleData().getTitleId();
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.apt_recommended_course_item_view, parent, false);
        AptSearchCourseItemViewHolder viewHolder = new AptSearchCourseItemViewHolder(this, v);
        viewHolder.iconView = v.findViewById(R.id.apt_course_item_icon);
        viewHolder.titleView = (TextView) v.findViewById(R.id.apt_course_item_title);
        viewHolder.subtitleView = (TextView) v.findViewById(R.id.apt_course_item_subtitle);
        viewHolder.borderBottomView = v.findViewById(R.id.apt_course_item_border_bottom);
        // The base class's onClick reads the course from the tag set in bindItemViewHolder.
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AptSearchCourseItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.isEmpty(courses) ? 0 : courses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateStickyHeaderViewHolder(ViewGroup parent) {
        View v = inflater.inflate(R.layout.apt_recommended_course_item_header_view, parent, false);
        AptSearchCourseHeaderViewHolder viewHolder = new AptSearchCourseHeaderViewHolder(this, v);
        viewHolder.headerContainer = (ViewGroup) v.findViewById(R.id.apt_course_item_header);
        viewHolder.headerTextView = (TextView) v.findViewById(R.id.apt_course_item_header_text);
        return viewHolder;
    }

    @Override
    public void onBindStickyHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeaderViewHolder((AptSearchCourseHeaderViewHolder) holder, position);
    }

    public AptSearchCourseData getItem(int position) {
        // A negative or too-large position, or an empty list, gives null instead of an exception.
        return (CollectionUtil.isNotEmpty(courses) && position > -1 && position < courses.size()) ? courses.get(position) : null;
    }

    private void bindHeaderViewHolder(AptSearchCourseHeaderViewHolder viewHolder, int position) {
        AptSearchCourseData item = getItem(position);
        if (item == null) {
            Logr.error(getClass().getName(), "setViewHolderHeader item is null with position : " + position);
        } else {
            viewHolder.headerTextView.setText(item.getAptSearchCourseTitleData().getTitleString());
        }
    }

    private void bindItemViewHolder(AptSearchCourseItemViewHolder viewHolder, int position) {
        AptSearchCourseData item = getItem(position);
        if (item == null) {
            Logr.error(getClass().getName(), "setViewHolderItem item is null with position : " + position);
            // Returns without changing the row's views.
            return;
        }
        ((AptAcademicPlanCourseIconView) viewHolder.iconView).setText(item.getAbbreviation());
        viewHolder.titleView.setText(item.getCourseName());
        viewHolder.itemView.setTag(item);
        // Holders are recycled, so enabled state, subtitle visibility and full opacity are reset
        // before the checks below change them.
        viewHolder.itemView.setEnabled(true);
        viewHolder.subtitleView.setVisibility(View.VISIBLE);
        viewHolder.itemView.setAlpha(1);
        // The checks run in priority order: current selection, not available in term (dimmed),
        // enrolled, then scheduled term. The course id must not be null for equals.
        if (item.getCourseId().equals(currentCourseId)) {
            viewHolder.subtitleView.setText(R.string.student_apt_course_search_item_elective_current_selection);
        } else if (!item.isAvailInTerm()) {
            viewHolder.subtitleView.setText(context.getResources().getString(R.string.student_apt_course_search_item_not_available));
            viewHolder.itemView.setAlpha(0.5f);
        } else if (item.getEnrollStatus() == BbAptConstantEnum.BbProgramEnrollStatusType.ENROLLED) {
            viewHolder.subtitleView.setText(context.getResources().getString(R.string.student_apt_course_search_item_already_taken));
        } else if (!TextUtils.isEmpty(item.getAptCourseData().getScheduledTermId())) {
            // For example, a course scheduled for "T2" while termId is "T2" shows "currently
            // enrolled" dimmed to 0.5. If termId is "T3", it shows "already added". updateTermId
            // changes this outcome on the next bind.
            if (StringUtil.equals(item.getAptCourseData().getScheduledTermId(), termId)) {
                viewHolder.subtitleView.setText(context.getResources().getString(R.string.student_apt_course_search_item_currently_enrolled));
                viewHolder.itemView.setAlpha(0.5f);
            } else {
                viewHolder.subtitleView.setText(context.getResources().getString(R.string.student_apt_course_search_item_already_added));
            }
        } else {
            viewHolder.subtitleView.setVisibility(View.GONE);
        }
    }
}
