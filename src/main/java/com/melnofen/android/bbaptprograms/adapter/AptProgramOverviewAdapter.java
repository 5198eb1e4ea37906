/*
 * Feeds an animated expandable list of program overview sections, where each entry in items is one
 * group and its children come from that item: certificates for a degree pathway, subprogram data
 * for areas of emphasis, and the item itself for timeline and overview-and-salary. getGroupType
 * chooses between a completeness-statement row and a normal titled row, while getExpandedChildView
 * builds or refills child views. A click is recorded by setClickPositionAndType in both a start
 * and an end map. getGroupView then fires the listener's start call while that group animates or
 * scrolls and its end call once it has settled, removing each entry after use.
 * onItemExpandAnimationUpdate blends background and title colours on every animation frame, and
 * updateData swaps the list and clears cached views and pending entries.
 */
package com.melnofen.android.bbaptprograms.adapter;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbKit.adapter.BbAnimatedExpandableListViewAdapter;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataBase$AptProgramsProgramOverviewItemType;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataCompleteness;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataEmphasis;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataPathWay;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataPathWay$AptOverviewItemDataPathWayCertificate;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataSalary;
import com.melnofen.android.bbaptprograms.data.overview.AptOverviewItemDataTimeline;
import com.melnofen.android.bbaptprograms.util.AptProgramCompletenessStatementHelper;
import com.melnofen.android.bbaptprograms.view.AptProgramOverviewExpandedBaseView;
import com.melnofen.android.bbaptprograms.view.AptProgramOverviewExpandedViewDegreePathway;
import com.melnofen.android.bbaptprograms.view.AptProgramOverviewExpandedViewOtherAreasOfEmphasis;
import com.melnofen.android.bbaptprograms.view.AptProgramOverviewExpandedViewOverviewAndSalary;
import com.melnofen.android.bbaptprograms.view.AptProgramOverviewExpandedViewProgramTimeline;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bbstudentshared.adapter.SiblingFragmentAnimatedExpandViewAdapter;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;

import java.util.ArrayList;
import java.util.HashMap;

public class AptProgramOverviewAdapter extends SiblingFragmentAnimatedExpandViewAdapter
{
    /**
     * Backing list whose index is the group position used by every method; most methods call
     * items.get directly with that position.
     */
    private ArrayList<AptOverviewItemDataBase> items;
    private Context context;
    /**
     * Group positions whose start callback is still pending, filled by setClickPositionAndType and
     * drained by getGroupView while the group is animating or scrolling.
     */
    private HashMap<Integer, AptProgramOverviewAdapter$AnimationType> startAnimationTypes = new HashMap();
    /**
     * Group positions whose end callback is still pending, drained by getGroupView on the first
     * draw after the group stops animating and scrolling.
     */
    private HashMap<Integer, AptProgramOverviewAdapter$AnimationType> endAnimationTypes = new HashMap();
    private AptProgramOverviewAdapter$OnGroupExpandCollapseListener onGroupExpandCollapseListener;
    /**
     * Cached overview-and-salary child, built from the first item that needs it and set back to
     * null by updateData.
     */
    private AptProgramOverviewExpandedViewOverviewAndSalary overviewAndSalaryView;
    /**
     * Cached timeline child, built once and refreshed with updateView on later calls until
     * updateData drops it.
     */
    private AptProgramOverviewExpandedViewProgramTimeline programTimelineView;
    private AptProgramOverviewExpandedViewOtherAreasOfEmphasis otherAreasOfEmphasisView;
    /**
     * Total of getSubTypeCount over all item types, so each subtype of each type can have its own
     * child view type; computed once in the constructor.
     */
    private int realChildTypeCount = 0;

    public AptProgramOverviewAdapter(Context context, ArrayList<AptOverviewItemDataBase> items)
    {
        this.context = context;
        this.items = items;

        // Sums subtype counts across every item type; for example, types with 1, 1, 2 and 3
        // subtypes would give 7 child view types.
        for(int i=0;i< AptOverviewItemDataBase$AptProgramsProgramOverviewItemType.values().length;i++)
        {
            AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type = AptOverviewItemDataBase$AptProgramsProgramOverviewItemType.values()[i];
            realChildTypeCount += type.getSubTypeCount();
        }
    }

    /**
     * Replacing the list also nulls the cached child views and clears both animation maps, so no
     * view built from the old data is handed back and no callback fires for a position that now
     * holds a different item; notifyDataSetChanged then redraws.
     */
    public void updateData(ArrayList<AptOverviewItemDataBase> items)
    {
        this.items = items;
        programTimelineView = null;
        otherAreasOfEmphasisView = null;
        overviewAndSalaryView = null;
        startAnimationTypes.clear();
        endAnimationTypes.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns a child view for one group and child index. With no recycled view it builds one for
     * the group's type; with a recycled view it refills it through updateView. Degree pathway and
     * areas of emphasis children use the element at childPosition of the group's list, and other
     * types use the whole group item.
     */
    private View getExpandedChildView(View view, int groupPosition, int childPosition)
    {
        View expandedChild = view;
        AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type = items.get(groupPosition).getType();
        if(expandedChild == null)
        {
            switch (type)
            {
                case DEGREE_PATHWAY:
                    AptOverviewItemDataPathWay aptOverviewItemDataPathWay = (AptOverviewItemDataPathWay)items.get(groupPosition);
                    // Each certificate at childPosition gets its own new view.
                    expandedChild = new AptProgramOverviewExpandedViewDegreePathway(context,aptOverviewItemDataPathWay.getCertificates().get(childPosition));
                    break;
                case OTHER_AREAS_OF_EMPHASIS:
                    AptOverviewItemDataEmphasis aptOverviewItemDataEmphasis = (AptOverviewItemDataEmphasis)items.get(groupPosition);
                    // The subprogram entry is passed together with its child type taken from
                    // getChildType.
                    expandedChild = new AptProgramOverviewExpandedViewOtherAreasOfEmphasis(context, (AptOverviewItemDataBase)aptOverviewItemDataEmphasis.getSubprogramData().get(childPosition),aptOverviewItemDataEmphasis.getChildType(childPosition));
                    break;
                case PROGRAM_TIMELINE:
                    // The timeline view is created once, and later calls refresh it with the
                    // current group before returning the same instance.
                    if (programTimelineView == null)
                    {
                        programTimelineView = new AptProgramOverviewExpandedViewProgramTimeline(context,(AptOverviewItemDataTimeline)items.get(groupPosition));
                        expandedChild = programTimelineView;
                    } else
                    {
                        programTimelineView.updateView(items.get(groupPosition));
                        expandedChild = programTimelineView;
                    }
                    break;
                case OVERVIEW_AND_SALARY:
                    // Created once, and later calls return the cached instance as it is.
                    if (overviewAndSalaryView == null)
                    {
                        overviewAndSalaryView = new AptProgramOverviewExpandedViewOverviewAndSalary(context,(AptOverviewItemDataSalary)items.get(groupPosition));
                        expandedChild = overviewAndSalaryView;
                    } else
                    {
                        expandedChild = overviewAndSalaryView;
                    }
                    break;
                default:
                    // For any other type the error is logged and expandedChild stays null.
                    Logr.error(getClass().getSimpleName(), "type not support !!!" + type.name());
            }
        } else
        {
            // The recycled view is cast to AptProgramOverviewExpandedBaseView and refilled with
            // the element at childPosition for pathway and emphasis groups, or with the whole
            // group item for every other type.
            switch (type)
            {
                case DEGREE_PATHWAY:
                    AptOverviewItemDataPathWay aptOverviewItemDataPathWay = (AptOverviewItemDataPathWay)items.get(groupPosition);
                    ((AptProgramOverviewExpandedBaseView)expandedChild).updateView((AptOverviewItemDataBase)aptOverviewItemDataPathWay.getCertificates().get(childPosition));
                    break;
                case OTHER_AREAS_OF_EMPHASIS:
                    AptOverviewItemDataEmphasis aptOverviewItemDataEmphasis = (AptOverviewItemDataEmphasis)items.get(groupPosition);
                    ((AptProgramOverviewExpandedBaseView)expandedChild).updateView((AptOverviewItemDataBase)aptOverviewItemDataEmphasis.getSubprogramData().get(childPosition));
                    break;
                default:
                    ((AptProgramOverviewExpandedBaseView)expandedChild).updateView(items.get(groupPosition));
                    break;
            }
        }
        return expandedChild;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return getExpandedChildView(convertView,groupPosition,childPosition);
    }

    /**
     * The item itself reports how many children it has through getSubItemCount.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        return items.get(groupPosition).getSubItemCount();
    }

    @Override
    public int getGroupCount() {
        // Reports zero groups whenever CollectionUtil.isNotEmpty is false for the list.
        return CollectionUtil.isNotEmpty(items)?items.size():0;
    }

    @Override
    public int getGroupTypeCount() {
        return AptProgramOverviewAdapter$GroupViewType.values().length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A position at or past the end gives null instead of throwing.
        return groupPosition < items.size() ? items.get(groupPosition) : null;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Every group is NORMAL_ITEM unless its item type is COMPLETENESS_STATEMENT. A null group
        // also stays NORMAL_ITEM because instanceof fails on null. The result is an ordinal, which
        // getGroupView uses to index GroupViewType.values().
        int type = AptProgramOverviewAdapter$GroupViewType.NORMAL_ITEM.ordinal();

        if (getGroup(groupPosition) instanceof  AptOverviewItemDataBase) {
            AptOverviewItemDataBase itemData = (AptOverviewItemDataBase) getGroup(groupPosition);

            switch (itemData.getType()) {
                case COMPLETENESS_STATEMENT:
                    type = AptProgramOverviewAdapter$GroupViewType.COMPLETENESS_STATEMENT.ordinal();
                    break;
            }
        }

        return type;
    }

    @Override
    public Object getChild(int groupPosition , int childPosition) {
        Object child;
        AptOverviewItemDataBase$AptProgramsProgramOverviewItemType type = items.get(groupPosition).getType();

        switch (type)
        {
            case DEGREE_PATHWAY:
                AptOverviewItemDataPathWay aptOverviewItemDataPathWay = (AptOverviewItemDataPathWay)getGroup(groupPosition);
                child = aptOverviewItemDataPathWay.getCertificates().get(childPosition);
                break;
            case OTHER_AREAS_OF_EMPHASIS:
                AptOverviewItemDataEmphasis aptOverviewItemDataEmphasis = (AptOverviewItemDataEmphasis)getGroup(groupPosition);
                child = aptOverviewItemDataEmphasis.getSubprogramData().get(childPosition);
                break;
            case PROGRAM_TIMELINE:
            case OVERVIEW_AND_SALARY:
                child = getGroup(groupPosition);
                break;
            default:
                child = null;
                Logr.error(getClass().getSimpleName(), "type not support !!!" + type.name());
                break;
        }

        return child;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group position doubles as the group id.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids come from the child object's hashCode, so timeline and overview-and-salary
        // children share their group item's hash; the id is 0 when getChild returns null.
        Object child = getChild(groupPosition,childPosition);
        return child != null?child.hashCode():0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getRealChildType(int groupPosition, int childPosition) {
        // The item picks the child view type from its own subtype numbering.
        return items.get(groupPosition).getChildType(childPosition);
    }

    @Override
    public int getRealChildTypeCount() {
        return realChildTypeCount;
    }

    /**
     * Inflates or reuses a row in the layout chosen by getGroupType, fills it from the group item,
     * and drives the listener callbacks for clicked groups.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        AptProgramOverviewAdapter$GroupViewType type = AptProgramOverviewAdapter$GroupViewType.values()[getGroupType(groupPosition)];
        View groupView = convertView;
        switch (type) {
            case COMPLETENESS_STATEMENT:
                final CompletenessViewHolder completenessViewHolder;

                // New rows keep their holder in the tag, so recycled rows are refilled without
                // calling findViewById again.
                if (convertView == null) {
                    groupView = LayoutInflater.from(context).inflate(R.layout.apt_program_overview_completion_statement_view, null);
                    completenessViewHolder = new CompletenessViewHolder();
                    completenessViewHolder.setCompletionCopy((TextView) groupView.findViewById(R.id.completion_copy));
                    completenessViewHolder.setTopShadow(groupView.findViewById(R.id.completion_top_shadow));
                    groupView.setTag(completenessViewHolder);
                } else {
                    completenessViewHolder = (CompletenessViewHolder) convertView.getTag();
                    groupView = convertView;
                }

                final AptOverviewItemDataCompleteness completenessItemData = (AptOverviewItemDataCompleteness) getGroup(groupPosition);

                // AptProgramCompletenessStatementHelper picks the statement string resource from
                // the item id and its progress.
                int resId = AptProgramCompletenessStatementHelper.getStringId(completenessItemData.getId(), completenessItemData.getProgress());

                completenessViewHolder.getCompletionCopy().setText(BbSpannableStringUtil.getString(context.getString(resId), context));

                // When the APT_MILE_STONE_II feature is off, the statement and its shadow are
                // hidden and the row background becomes transparent.
                if (!FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.APT_MILE_STONE_II)) {
                    completenessViewHolder.getCompletionCopy().setVisibility(View.GONE);
                    completenessViewHolder.getTopShadow().setVisibility(View.GONE);
                    groupView.setBackgroundColor(Color.TRANSPARENT);
                }


                break;
            case NORMAL_ITEM:
                final NormalItemViewHolder holder;
                if (convertView == null)
                {
                    groupView = LayoutInflater.from(context).inflate(R.layout.apt_program_overview_item_view, null);
                    holder = new NormalItemViewHolder();
                    holder.setTitle( (TextView) groupView.findViewById(R.id.apt_program_overview_item_title));
                    holder.setBottomDivider( groupView.findViewById(R.id.apt_program_overview_item_bottom_divider));
                    groupView.setTag(holder);
                } else
                {
                    holder = (NormalItemViewHolder) convertView.getTag();
                    groupView = convertView;
                }

                // Only the last group shows its bottom divider, and only while collapsed. For
                // example, with 5 groups, position 4 collapsed shows it, while position 4 expanded
                // or any other position hides it; INVISIBLE keeps the divider's space.
                if (groupPosition == getGroupCount() - 1 && !isExpanded)
                {
                    holder.getBottomDivider().setVisibility(View.VISIBLE);
                } else
                {
                    holder.getBottomDivider().setVisibility(View.INVISIBLE);
                }
                holder.getTitle().setText(items.get(groupPosition).getTitle());
                // While the group animates or scrolls, only the pending start callback can fire,
                // and the arrow and background are left as they are.
                if ((getGroupInfo(groupPosition).isAnimating() || getGroupInfo(groupPosition).isScrolling()))
                {
                    // The entry is removed right after the call, so one setClickPositionAndType
                    // gives at most one start callback.
                    if(onGroupExpandCollapseListener != null && startAnimationTypes.containsKey(groupPosition))
                    {
                        onGroupExpandCollapseListener.onGroupExpandOrCollapseStarted(groupView,startAnimationTypes.get(groupPosition));
                        startAnimationTypes.remove(groupPosition);
                    }
                } else
                {
                    // Once the group has settled, the arrow drawable and the background colour
                    // match its final expanded or collapsed state.
                    if (isExpanded)
                    {
                        groupView.findViewById(R.id.apt_program_overview_item_expander).setBackgroundResource(R.drawable.accordionarrow0019);
                        groupView.setBackgroundColor(context.getResources().getColor(R.color.background_grey));
                    } else
                    {
                        groupView.findViewById(R.id.apt_program_overview_item_expander).setBackgroundResource(R.drawable.accordionarrow0001);
                        groupView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }

                    // The end callback fires once, on the first settled draw after a click. The
                    // title colour then goes back to the selector, replacing the fixed colours set
                    // frame by frame in onItemExpandAnimationUpdate.
                    if(onGroupExpandCollapseListener != null && endAnimationTypes.containsKey(groupPosition))
                    {
                        onGroupExpandCollapseListener.onGroupExpandOrCollapseEnd(groupView,endAnimationTypes.get(groupPosition));
                        ((TextView) groupView.findViewById(R.id.apt_program_overview_item_title)).setTextColor(context.getResources().getColorStateList(R.color.apt_program_overview_item_text_color_selector));
                        endAnimationTypes.remove(groupPosition);
                    }
                }
                break;
        }

        return groupView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // A child is selectable only if it is an AptOverviewItemDataEmphasisImpl and not the first
        // child of its group; null children and every other type are not selectable.
        return getChild(groupPosition,childPosition) instanceof  AptOverviewItemDataEmphasis$AptOverviewItemDataEmphasisImpl && childPosition != 0;
    }

    //----------------------- block up is implement block ----------------------------

    public void setOnGroupExpandCollapseListener(AptProgramOverviewAdapter$OnGroupExpandCollapseListener onGroupExpandCollapseListener) {
        this.onGroupExpandCollapseListener = onGroupExpandCollapseListener;
    }

    /**
     * Call on a click before the animation runs. Putting the same type in both maps arms one start
     * and one end callback for that group, and a second call for the same position before they
     * fire overwrites the type.
     */
    public void setClickPositionAndType(int positionIndex,AptProgramOverviewAdapter$AnimationType animationType)
    {
        startAnimationTypes.put(positionIndex,animationType);
        endAnimationTypes.put(positionIndex,animationType);
    }

    @Override
    public void onItemExpandAnimationUpdate(View childView, float fraction, boolean isExpand) {
        // Views with no parent are skipped, because the group row is found through the parent's
        // children.
        if(childView.getParent() == null)
            return;

        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        final int startColor = isExpand?context.getResources().getColor(R.color.dark_grey):context.getResources().getColor(R.color.background_grey);
        final int endColor = isExpand?context.getResources().getColor(R.color.background_grey):context.getResources().getColor(R.color.dark_grey);
        int evaluate = (Integer) argbEvaluator.evaluate(fraction, startColor, endColor);
        ArrayList<View> views = new ArrayList<View>();
        View groupView = null;

        // When the list animates a placeholder view, the root view of each expanded child it holds
        // takes the blended colour.
        if(childView instanceof BbAnimatedExpandableListViewAdapter.DummyView)
        {
            for(View view : ((BbAnimatedExpandableListViewAdapter.DummyView) childView).getViews())
            {
                if(view instanceof AptProgramOverviewExpandedBaseView)
                {
                    views.add(view.getRootView());
                }
            }
            // the group title sits right above the animated dummy view
            groupView = ((ViewGroup) childView.getParent()).getChildAt(((ViewGroup) childView.getParent()).indexOfChild(childView) - 1);
        } else if (childView instanceof BbCustomAnimationView)
        {
            View chid = ((ViewGroup) childView.getParent()).getChildAt(((ViewGroup) childView.getParent()).indexOfChild(childView) + 1);
            if(chid instanceof AptProgramOverviewExpandedBaseView)
                views.add(chid);
            groupView = childView;
        }

        if(CollectionUtil.isNotEmpty(views))
        {
            for(View view : views)
            {
                view.setBackgroundColor(evaluate);
            }
        }

        // The group row takes the same background blend, and its title text blends between white
        // and dark grey in the matching direction.
        if(groupView != null)
        {
            groupView.setBackgroundColor(evaluate);
            int textStartColor = isExpand?context.getResources().getColor(R.color.white):context.getResources().getColor(R.color.dark_grey);
            int textEndColor = isExpand?context.getResources().getColor(R.color.dark_grey):context.getResources().getColor(R.color.white);
            int evaluateTextColor = (Integer) argbEvaluator.evaluate(fraction, textStartColor, textEndColor);
            ((TextView) groupView.findViewById(R.id.apt_program_overview_item_title)).setTextColor(evaluateTextColor);
        }
    }


    //----------------------- block down is view holder block -----------------------------

    private class NormalItemViewHolder{
        /**
         * Title label, plus a divider that getGroupView shows only under the last collapsed group.
         */
        private TextView title;
        private View bottomDivider;

        public TextView getTitle() {
            return title;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public View getBottomDivider() {
            return bottomDivider;
        }

        public void setBottomDivider(View bottomDivider) {
            this.bottomDivider = bottomDivider;
        }
    }
    /**
     * Holds the statement text and the top shadow so both can be hidden when the milestone feature
     * is off.
     */
    private class CompletenessViewHolder{
        private TextView completionCopy;
        private View topShadow;

        public View getTopShadow() {
            return topShadow;
        }

        public void setTopShadow(View topShadow) {
            this.topShadow = topShadow;
        }

        public TextView getCompletionCopy() {
            return completionCopy;
        }

        public void setCompletionCopy(TextView completionCopy) {
            this.completionCopy = completionCopy;
        }
    }
}
