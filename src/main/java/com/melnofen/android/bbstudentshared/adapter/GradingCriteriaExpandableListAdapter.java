/*
 * Feeds an expandable list of grading criteria. Each group is one entry of criteriaItems, and its
 * children are that entry's criteria levels, so group and child positions index straight into that
 * list. Group rows show the entry's name, a pluralized level count and an expand indicator; the
 * indicator's drawable and the row's divider visibility follow the expanded state. Child rows show
 * a level's name and description, a divider whose left margin depends on whether the row is last,
 * and a point indicator. The indicator's format comes from the criteria type, found by searching
 * criteriaBeans for the bean that holds the same item object, so both lists must share those item
 * instances.
 */
package com.melnofen.android.bbstudentshared.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.mobile.models.student.Constants.GradeCriteriaType;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaBean;
import com.melnofen.mobile.models.student.grade.bean.GradeCriteriaItemBean;

import java.util.ArrayList;

import unnamed.ChildViewHolder;
import unnamed.GroupViewHolder;

/**
 * Rows are recycled through holders stored as view tags, so every bind sets each visual property
 * it touches in both branches.
 */
public class GradingCriteriaExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * The passed list itself is kept, not a copy. Its order defines group positions, and each
     * entry's getCriteriaLevels() defines that group's children.
     */
    private ArrayList<GradeCriteriaItemBean> criteriaItems;
    /**
     * Read only by getCriteriaTypeForItem to find which bean owns a group's item; it plays no part
     * in positions or counts.
     */
    private ArrayList<GradeCriteriaBean> criteriaBeans;
    private Context context;

    /**
     * Overwritten by each bindPointIndicator call with the current group's type, so it only ever
     * holds the type of the last bound child's group.
     */
    private GradeCriteriaType criteriaType;

    private int groupTitlePaddingLeft;// left padding of title in group view
    private int itemPaddingTop; // top padding of content in item view
    private int itemMarginLeft; // left padding of divider in item view
    private int dividerHeight; // height of divider

    public GradingCriteriaExpandableListAdapter(Context context, ArrayList<GradeCriteriaBean> criteriaBeans,
            ArrayList<GradeCriteriaItemBean> childViews) {
        this.context = context;
        // The dimensions are read through context, so context must be assigned before this call.
        initDimensions();
        this.criteriaBeans = criteriaBeans;
        this.criteriaItems = childViews;
    }

    private void initDimensions() {
        itemPaddingTop = context.getResources()
                .getDimensionPixelSize(R.dimen.shared_grading_criteria_item_paddingTop);
        itemMarginLeft = context.getResources()
                .getDimensionPixelSize(R.dimen.shared_grading_criteria_item_marginLeft);
        groupTitlePaddingLeft = context.getResources()
                .getDimensionPixelSize(R.dimen.shared_grading_criteria_group_title_paddingLeft);
        // Unlike the other three lookups, which round and keep a non-zero size at one pixel or
        // more, the offset lookup truncates, so a sub-pixel height becomes zero.
        dividerHeight = context.getResources()
                .getDimensionPixelOffset(R.dimen.shared_grading_criteria_expandable_list_view_divider_widget_height);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the level bean at that index of the group's level list; an out-of-range position
        // throws from the list.
        return criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        ChildViewHolder holder;
        // Inflation and view lookups happen only for a fresh row. Recycled rows reuse the holder
        // from their tag, so the layout must contain all four ids.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the root's XML layout params are not applied.
            convertView = inflater.inflate(R.layout.shared_grading_criteria_item, null);
            holder = new ChildViewHolder(this, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.assessments_grading_criteria_item_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.assessments_grading_criteria_item_content);
            holder.pointIndicator = (TextView) convertView
                    .findViewById(R.id.assessments_grading_criteria_item_point_indicator);
            holder.divider = convertView.findViewById(R.id.assessments_grading_criteria_item_divider);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // Each divider gets its own full-width params of divider height. The last child's divider
        // lines up with the group title; the other dividers use the item margin. The top gap is the
        // same for both.
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dividerHeight);
        // Example: in a group with three levels, children 0 and 1 indent the divider by
        // itemMarginLeft and child 2 by groupTitlePaddingLeft.
        if (isLastChild) {
            layoutParams.setMargins(groupTitlePaddingLeft, itemPaddingTop, 0, 0);
        } else {
            layoutParams.setMargins(itemMarginLeft, itemPaddingTop, 0, 0);
        }
        // Keeps the divider under the description however many lines the description wraps to.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.assessments_grading_criteria_item_content);
        // Set on every bind because a recycled row may have been a last child before.
        holder.divider.setLayoutParams(layoutParams);

        holder.titleView.setText(criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition).getName());
        holder.contentView
                .setText(criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition).getDescription());
        // Visibility and layout params are set in both outcomes there, so a recycled row never
        // keeps a previous level's indicator.
        bindPointIndicator(holder.pointIndicator, groupPosition, childPosition);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero levels gives a group that expands to nothing; a null level list throws here and in
        // getGroupView.
        return criteriaItems.get(groupPosition).getCriteriaLevels().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return criteriaItems.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return criteriaItems.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions too, so with hasStableIds true, ids match rows only while
        // criteriaItems keeps its order.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.shared_grading_criteria_group, null);
            holder = new GroupViewHolder(this, null);
            holder.indicator = (ImageView) convertView.findViewById(R.id.assessments_grading_criteria_group_indicate);
            holder.divider = convertView.findViewById(R.id.assessments_grading_criteria_group_divider);
            holder.titleView = (TextView) convertView.findViewById(R.id.assessments_grading_criteria_group_title);
            holder.contentView = (TextView) convertView.findViewById(R.id.assessments_grading_criteria_group_content);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Expanded groups hide their divider while keeping its space, and collapsed ones show it;
        // both branches are needed for recycled rows.
        if (isExpanded) {
            holder.indicator.setBackgroundResource(R.drawable.shared_grading_criteria_group_expander);
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.indicator.setBackgroundResource(R.drawable.shared_grading_criteria_group_hide);
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.titleView.setText(criteriaItems.get(groupPosition).getName());

        // levelSize both picks the plural form and fills the format. In English, 1 level uses the
        // singular string and 3 uses the other form with 3 inserted.
        int levelSize = criteriaItems.get(groupPosition).getCriteriaLevels().size();
        holder.contentView.setText(context.getResources().getQuantityString(
                R.plurals.shared_grading_criteria_group_level_content,
                levelSize,
                levelSize));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Sizes the indicator to its text: the measured text width plus 20dp of insets, at full parent
     * height. Example: text measuring 30 px where 20dp is 40 px gives a width of 70 px.
     */
    private ViewGroup.LayoutParams measureTextLayout(TextView multiTextView, String text) {
        if (TextUtils.isEmpty(text)) {
            multiTextView.setBackgroundDrawable(null);
        }

        // Changes and returns the view's current params object, so the view must already have
        // layout params from its layout.
        ViewGroup.LayoutParams layoutParams = multiTextView.getLayoutParams();
        Paint textPaint = new Paint();
        textPaint.setTextSize(multiTextView.getTextSize());
        // A new Paint copies only the text size, not the view's typeface, so this width is an
        // estimate of the drawn text.
        float width = textPaint.measureText(text);
        // add left and right inset space
        layoutParams.width = (int) width + PixelUtil.getPXFromDIP(context, 20);
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        // keep at least the inset width
        if (layoutParams.width < PixelUtil.getPXFromDIP(context, 20)) {
            layoutParams.width = PixelUtil.getPXFromDIP(context, 20);
        }

        return layoutParams;
    }

    private void bindPointIndicator(TextView pointIndicator, int groupPosition, int childPosition) {
        String indicator = "";
        boolean hasPointIndicator = true;
        // The type is looked up on each child bind, which scans criteriaBeans every time.
        criteriaType = getCriteriaTypeForItem(groupPosition);
        switch (criteriaType) {
            case NO_POINTS:
                hasPointIndicator = false;
                break;
            case POINTS:
                // Point values are shown as-is, without a format resource.
                indicator = criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition).getValue();
                if (TextUtils.isEmpty(indicator)) {
                    hasPointIndicator = false;
                }
                break;
            case POINT_RANGE:
                String points = criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition).getStartValue();
                String endPoints = criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition)
                        .getEndValue();
                // Range cases need both a start and an end value; if either is missing, the
                // indicator is hidden rather than showing half a range.
                if (TextUtils.isEmpty(points) || TextUtils.isEmpty(endPoints)) {
                    hasPointIndicator = false;
                } else {
                    // Example: a start of 5 and an end of 10 become the two format arguments of
                    // the point range string.
                    indicator = context.getResources()
                            .getString(R.string.shared_grading_criteria_item_point_range, points, endPoints);
                }
                break;
            case PERCENTAGE:
                String percentage = criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition)
                        .getPercent();
                if (TextUtils.isEmpty(percentage)) {
                    hasPointIndicator = false;
                } else {
                    indicator = context.getResources()
                            .getString(R.string.shared_grading_criteria_item_percentage, percentage);
                }
                break;
            case PERCENTAGE_RANGE:
                String percentageRange = criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition)
                        .getStartValue();
                String percentageRangeEnd = criteriaItems.get(groupPosition).getCriteriaLevels().get(childPosition)
                        .getEndValue();
                if (TextUtils.isEmpty(percentageRange) || TextUtils.isEmpty(percentageRangeEnd)) {
                    hasPointIndicator = false;
                } else {
                    indicator = context.getResources()
                            .getString(R.string.shared_grading_criteria_item_percentage_range, percentageRange,
                                    percentageRangeEnd);
                }
                break;
        }

        if (hasPointIndicator) {
            pointIndicator.setVisibility(View.VISIBLE);
            pointIndicator.setLayoutParams(measureTextLayout(pointIndicator, indicator));
            pointIndicator.setText(indicator);
        } else {
            // GONE rather than INVISIBLE, so the indicator takes no space in the row.
            pointIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the group's item from criteriaItems. The first bean whose list contains that item by
     * identity supplies the type. With no such bean, the result is NO_POINTS.
     */
    private GradeCriteriaType getCriteriaTypeForItem(int itemIndex) {
        GradeCriteriaItemBean cItem = criteriaItems.get(itemIndex);
        for (GradeCriteriaBean criteria : criteriaBeans) {
            for (GradeCriteriaItemBean cItemTemp : criteria.getCriteriaItems()) {
                // The match is by identity, so an equal but separate copy of the item matches
                // nothing and falls through to NO_POINTS.
                if (cItemTemp == cItem) {
                    return GradeCriteriaType.getTypeFromValue(criteria.getCriteriaType());
                }
            }
        }
        return GradeCriteriaType.NO_POINTS;
    }
}
