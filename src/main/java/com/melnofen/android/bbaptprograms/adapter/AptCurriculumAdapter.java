/*
 * Supplies a RecyclerView with a curriculum list in which normal position 0 is a disclaimer row
 * and each later position p shows items[p-1]. getNormalItemViewType turns a position into a
 * BasicViewItemType ordinal, and onCreateNormalItemViewHolder turns that ordinal back into a type
 * to build either an inflated disclaimer or category holder or a course-style view wrapped in a
 * CourseItemViewHolder. onBindNormalItemViewHolder fills the holder again from the position. The
 * disclaimer text depends on whether items is empty and on startYear, and updateData replaces both
 * together before redrawing every row.
 */
package com.melnofen.android.bbaptprograms.adapter;

import com.melnofen.android.bbaptprograms.view.curriculum.AptCurriculumBaseView$OnItemClickListener;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.HtmlUtil;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumGroupData;
import com.melnofen.android.bbaptprograms.data.curriculum.AptCurriculumItemData;
import com.melnofen.android.bbaptprograms.view.curriculum.AptCourseNormalView;
import com.melnofen.android.bbaptprograms.view.curriculum.AptCourseSetManyToManyView;
import com.melnofen.android.bbaptprograms.view.curriculum.AptCourseSetOneToTwoView;
import com.melnofen.android.bbaptprograms.view.curriculum.AptCurriculumBaseView;
import com.melnofen.android.bbaptprograms.view.curriculum.AptElectiveView;
import com.melnofen.android.bbstudentshared.adapter.recyclerview.headerfooter.HeaderFooterSiblingRecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryViewHolder;
import unnamed.CourseItemViewHolder;
import unnamed.DisclaimerViewHolder;

/**
 * Curriculum Adapter
 */
public class AptCurriculumAdapter extends HeaderFooterSiblingRecyclerViewBaseAdapter
{
    /**
     * Only the disclaimer uses this value, formatted as startYear-(startYear+1).
     */
    private int startYear; // apt curriculum year
    /**
     * Holds a copy of the caller's entries, made in the constructor and in updateData, so later
     * changes to the caller's list are not seen until updateData runs.
     */
    private List<AptCurriculumItemData> items = new ArrayList<>();
    /**
     * Handed to a course view only when that view is created, so setting it later does not reach
     * views already built.
     */
    private AptCurriculumBaseView$OnItemClickListener curriculumItemClickListener;


    /**
     * data must not be null, because ArrayList.addAll throws NullPointerException on null.
     */
    public AptCurriculumAdapter(Context ctx, List<AptCurriculumItemData> data, int year)
    {
        super(ctx);
        items.addAll(data);
        startYear = year;
        updateRycBasicCount();
    }

    public void setOnItemClickListener(AptCurriculumBaseView$OnItemClickListener listener)
    {
        curriculumItemClickListener = listener;
    }

    /**
     * True for values below the six BasicViewItemType constants, i.e. 0 to 5; 6 or more is not
     * treated as normal.
     */
    @Override
    public boolean isNormalItem(int pos)
    {
        return pos < BasicViewItemType.values().length;
    }

    /**
     * One row per item plus the disclaimer; e.g. 3 items give 4 rows, and an empty list gives only
     * the disclaimer row (1).
     */
    @Override
    public int getNormalItemCount()
    {
        return CollectionUtil.isNotEmpty(items) ? items.size() + 1 : 1;
    }

    @Override
    public int getNormalItemViewType(int position)
    {
        BasicViewItemType type;
        // Position 0 is the disclaimer; every other position is shifted by one, so position 3
        // reads items.get(2).
        switch (position)
        {
            case 0:
                type = BasicViewItemType.DISCLAIMER;
                break;
            default:
                type = BasicViewItemType.getBasicItemTypeFromData(items.get(position - 1));
                break;
        }
        // The ordinal is the view type, and both onCreateNormalItemViewHolder and isNormalItem
        // rely on it indexing BasicViewItemType.values().
        return type.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalItemViewHolder(ViewGroup parent, int viewType,
            boolean isHeaderFooterView)
    {
        RecyclerView.ViewHolder holder = null;
        BasicViewItemType type = BasicViewItemType.values()[viewType];
        View view = null;
        switch (type)
        {
            case DISCLAIMER:
                // attachToRoot is false, so the RecyclerView attaches the row itself while the
                // parent still supplies layout params.
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.apt_curriculum_disclaimer, parent, false);
                DisclaimerViewHolder disclaimerViewHolder = new DisclaimerViewHolder(this, view);
                disclaimerViewHolder.disclaimerText =
                        (TextView) view.findViewById(R.id.apt_curriculum_disclaimer);
                holder = disclaimerViewHolder;
                break;
            case CATEGORY:
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.apt_curriculum_category_title, parent, false);
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(this, view);
                categoryViewHolder.categoryTitleText = (TextView) view.findViewById(
                        R.id.apt_curriculum_category_title);
                categoryViewHolder.creditTitleText =
                        (TextView) view.findViewById(R.id.apt_curriculum_credit_title);
                holder = categoryViewHolder;
                break;
            // The four course-style cases only build a view; their holder is created after the
            // switch.
            case REQUIREMENT_ELECTIVE_X_Y:
                view = new AptCourseSetManyToManyView(mContext);
                break;
            case REQUIREMENT_ELECTIVE_1_2:
                view = new AptCourseSetOneToTwoView(mContext);
                break;
            case COURSE:
                view = new AptCourseNormalView(mContext);
                break;
            case GENERAL_ELECTIVE:
                view = new AptElectiveView(mContext);
                break;
            default:
                Logr.error("JobsAndIndustryAdapter", "type error, type=" + type);
                break;
        }
        // When the view is an AptCurriculumBaseView, a CourseItemViewHolder replaces any holder
        // set above.
        if (view instanceof AptCurriculumBaseView)
        {
            // If no listener was set yet, the view keeps none, even if one is set later.
            if (curriculumItemClickListener != null)
            {
                ((AptCurriculumBaseView) view).setOnItemClickListener(curriculumItemClickListener);
            }
            holder = new CourseItemViewHolder(this, (AptCurriculumBaseView) view);
        }
        return holder;
    }

    @Override
    public void onBindNormalItemViewHolder(RecyclerView.ViewHolder holder, int pos)
    {
        // The type is derived again from the position instead of from the holder, so the
        // instanceof checks below guard against the two disagreeing; a mismatch is only logged and
        // the row is left unbound.
        BasicViewItemType type = BasicViewItemType.values()[getBasicItemViewType(pos)];
        switch (type)
        {
            case COURSE:
            case REQUIREMENT_ELECTIVE_X_Y:
            case REQUIREMENT_ELECTIVE_1_2:
            case GENERAL_ELECTIVE:
                // pos must be at least 1 because pos-1 indexes items and position 0 is the
                // disclaimer.
                if (pos >= 1 && holder instanceof CourseItemViewHolder)
                {
                    CourseItemViewHolder.bindItem((CourseItemViewHolder) holder, items.get(pos - 1));
                }
                else
                {
                    Log.e("JobsAndIndustryAdapter", "error!, pos = " + pos + ",holder=" + holder);
                }
                break;
            case CATEGORY:
                if (pos >= 1 && holder instanceof CategoryViewHolder)
                {
                    // bindCategory receives an index into items, already shifted by one.
                    bindCategory((CategoryViewHolder) holder, pos - 1);
                }
                else
                {
                    Log.e("JobsAndIndustryAdapter", "error!, pos = " + pos + ",holder=" + holder);
                }
                break;
            case DISCLAIMER:
                // The text is rebuilt on every bind from the current items and startYear.
                bindDisclaimer((DisclaimerViewHolder) holder);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the list and the year together, keeping the same list object, then redraws every
     * row so the disclaimer picks up both.
     */
    public void updateData(List<AptCurriculumItemData> aptCurriculumItemDatas, int year)
    {
        items.clear();
        items.addAll(aptCurriculumItemDatas);
        startYear = year;
        updateRycBasicCount();
        notifyDataSetChanged();
    }

    private void bindDisclaimer(DisclaimerViewHolder holder)
    {
        StringBuilder builder = new StringBuilder();
        // A non-empty list inserts the year range into the disclaimer format string; an empty list
        // shows only the header string.
        if (CollectionUtil.isNotEmpty(items))
        {
            String startYearText = startYear + "-" + (startYear + 1);
            builder.append(
                    String.format(mContext.getResources()
                            .getString(R.string.student_apt_curriculum_disclarmer), startYearText));
        }
        else
        {
            builder.append(mContext.getString(R.string.student_apt_curriculum_disclarmer_header));
        }
        holder.disclaimerText.setText(Html.fromHtml(builder.toString()));
    }

    private void bindCategory(CategoryViewHolder holder, int pos)
    {
        // pos here is an index into items, not an adapter position.
        AptCurriculumItemData itemData = items.get(pos);
        // The credit column label is fixed text and does not come from the data.
        holder.creditTitleText.setText("CR");

        CategoryViewHolder.setFirstGroup(holder, itemData.isFirstGroup());
        // The title is the group type's format string with the group size filled in; for non-group
        // data only an error is logged, and the text views keep whatever they showed before.
        if (itemData.getAptCurriculumData() instanceof AptCurriculumGroupData)
        {
            String categoryTitle = String.format(itemData.getGroupType()
                            .getTitle(mContext),
                    ((AptCurriculumGroupData) itemData.getAptCurriculumData()).getGroupSize());
            holder.categoryTitleText.setText(HtmlUtil.getPlainText("" + categoryTitle));
        }
        else
        {
            Logr.error("JobsAndIndustryAdapter", "Category data bind error");
        }
    }

    /**
     * The ordinals serve as RecyclerView view types, so reordering these constants changes every
     * view type number.
     */
    public enum BasicViewItemType
    {
        DISCLAIMER,
        CATEGORY,
        COURSE,
        REQUIREMENT_ELECTIVE_1_2,
        REQUIREMENT_ELECTIVE_X_Y,
        GENERAL_ELECTIVE;

        /**
         * Maps each data item type to the view type of the same name; an item type not listed
         * keeps the GENERAL_ELECTIVE default. A null item type throws NullPointerException at the
         * switch.
         */
        public static BasicViewItemType getBasicItemTypeFromData(AptCurriculumItemData data)
        {
            BasicViewItemType type = BasicViewItemType.GENERAL_ELECTIVE;
            switch (data.getItemType())
            {
                case COURSE:
                    type = BasicViewItemType.COURSE;
                    break;
                case REQUIREMENT_ELECTIVE_1_2:
                    type = BasicViewItemType.REQUIREMENT_ELECTIVE_1_2;
                    break;
                case REQUIREMENT_ELECTIVE_X_Y:
                    type = BasicViewItemType.REQUIREMENT_ELECTIVE_X_Y;
                    break;
                case GENERAL_ELECTIVE:
                    type = BasicViewItemType.GENERAL_ELECTIVE;
                    break;
                case CATEGORY:
                    type = BasicViewItemType.CATEGORY;
                    break;
            }

            return type;
        }
    }
}
