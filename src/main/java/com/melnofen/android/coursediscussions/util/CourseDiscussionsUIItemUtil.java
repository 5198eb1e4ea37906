/*
 * Builds BbKitListItemData rows from discussion group and discussion thread list items.
 * convertUIListItemData picks a builder from the item's type and casts the item to match. Each
 * builder fills in the row's parts from the item's flags: icon, name, due date, status text, group
 * title, enabled state and progress tracker fields. Hidden or unavailable items get a layered icon
 * drawable instead of a plain resource id. The methods are static and hold no state, but they read
 * strings through the given Context's resources.
 */
package com.melnofen.android.coursediscussions.util;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursediscussion.R;
import com.melnofen.android.coursediscussions.data.DiscussionBaseListItem;
import com.melnofen.android.coursediscussions.data.DiscussionGroupListItem;
import com.melnofen.android.coursediscussions.data.DiscussionThreadListItem;
import com.melnofen.android.coursediscussions.view.CustomAdditionalInfoData;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.IconRes;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.Calendar;

public class CourseDiscussionsUIItemUtil {
    /**
     * Returns null for a null item. The context is not checked, so it must be non-null because
     * getResources is called on it.
     */
    public static BbKitListItemData createGroupListItemData(final Context context, final DiscussionGroupListItem
            discussionGroupListItem, final boolean isOrganization, final boolean isSubCell) {
        if (null == discussionGroupListItem) {
            return null;
        }

        Resources resources = context.getResources();
        BbKitListItemData bbKitListItemData = new BbKitListItemData();
        bbKitListItemData.setEnable(true);
        // Rows start non-interactive; only the sub-cell branch below switches interactivity on.
        bbKitListItemData.setInteractive(false);

        bbKitListItemData.setNew(discussionGroupListItem.showNewnessIndicator());

        // With two or more assigned groups the generic group-discussion string is used. With
        // exactly one, that group's own title is used. With a null or empty list, no group title
        // is set.
        if (discussionGroupListItem.getAssignedGroups() != null && !discussionGroupListItem.getAssignedGroups().isEmpty()) {
            if (discussionGroupListItem.getAssignedGroups().size() > 1) {
                bbKitListItemData.setGroupTitle(resources.getString(R.string.bbcourse_discussions_group_discussion));
            } else {
                bbKitListItemData.setGroupTitle(discussionGroupListItem.getAssignedGroups().get(0).getGroupTitle());
            }
        }

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        ContentAttribute attribute = new ContentAttribute();
        // NORMAL only when the item is both available and not hidden; otherwise HIDDEN. The same
        // attribute goes into the icon lookup, so the icon reflects this state.
        StateType state = (discussionGroupListItem.isAvailableToStudent() && !discussionGroupListItem.isHiddenFromStudent())? StateType.NORMAL : StateType.HIDDEN;
        attribute.setStateType(state);
        // If gradeDetails is null, use group icon else use graded group icon
        IconRes res = BbKitIconUtil.contentIconWithType((discussionGroupListItem.getGradeDetail() == null) ?
                        ContentType.DISCUSSION_GROUP : ContentType.GRADED_DISCUSSION_GROUP, attribute);
        // Hidden items get a layered drawable built by LayerDrawableUtil from the same icon id,
        // rather than the plain resource id.
        if (attribute.getStateType() == StateType.HIDDEN) {
            iconGraphicalData.setDrawable(LayerDrawableUtil.getLayerDrawableUtil(context, res.getDrawableId()));
        } else {
            iconGraphicalData.setIconResId(res.getDrawableId());
        }
        bbKitListItemData.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(discussionGroupListItem.getName());
        contentInfoData.setAxString(discussionGroupListItem.getName());
        bbKitListItemData.setPrimaryInfo(contentInfoData);

        // Both strings stay null when there is no due date, so the secondary info below is
        // skipped. Otherwise they share the "due" format: one holds the display date text and the
        // other the accessibility date text.
        String axDueDateStr = null;
        String dueDateStr = null;
        if (discussionGroupListItem.getDueDate() != null) {
            Calendar dueDate = Calendar.getInstance();
            // The due date is an epoch-milliseconds value that is converted to a Date for
            // formatting.
            dueDate.setTimeInMillis(discussionGroupListItem.getDueDate());
            dueDateStr = String.format(resources.getString(R.string.bbcourse_discussions_list_item_due), DateFormatUtil
                    .getDateTimeStringFromDate(dueDate.getTime(), resources));

            axDueDateStr = String.format(resources.getString(R.string.bbcourse_discussions_list_item_due), DateFormatUtil
                    .getAxDateTimeStringFromDate(dueDate.getTime(), resources));
        }

        if (!StringUtil.isEmpty(dueDateStr)) {
            ContentInfoData secondaryInfoData = new ContentInfoData();
            secondaryInfoData.setDisplayString(dueDateStr);
            secondaryInfoData.setAxString(axDueDateStr);
            bbKitListItemData.setSecondaryInfo(secondaryInfoData);
        }

        CustomAdditionalInfoData additionalInfoData = new CustomAdditionalInfoData();
        additionalInfoData.setExtraInfoText(discussionGroupListItem.getDescription());

        // The checks run in priority order: hidden, then unavailable, then conditional release.
        // For example, an item that is both hidden and unavailable shows only the hidden text.
        // isOrganization picks alternate wording for the first two cases only.
        String hiddenOrUnavailableDescription = null;
        if (discussionGroupListItem.isHiddenFromStudent()) {
            hiddenOrUnavailableDescription = isOrganization ? resources.getString(R.string.bbcourse_discussions_list_item_hidden_organization) : resources.getString(R.string.bbcourse_discussions_list_item_hidden);
        } else if (!discussionGroupListItem.isAvailableToStudent()) {
            hiddenOrUnavailableDescription = isOrganization ? resources.getString(R.string.bbcourse_discussions_list_item_unavailable_organization) : resources.getString(R.string.bbcourse_discussions_list_item_unavailable);
        } else if (discussionGroupListItem.isConditionalRelease()) {
            hiddenOrUnavailableDescription = resources.getString(R.string.bbcourse_discussions_list_item_conditional_release);
        }

        // The status row is attached only when one of the three cases above produced text.
        if (!StringUtil.isEmpty(hiddenOrUnavailableDescription)) {
            CustomAdditionalInfoData customAdditionalInfoData = new CustomAdditionalInfoData();
            customAdditionalInfoData.setAdditionalInfoLayoutResId(R.layout.course_discussion_custom_additional_info_layout);
            if (discussionGroupListItem.isConditionalRelease()) {
                customAdditionalInfoData.setGraphicalIconResId(R.drawable.course_discussion_conditional_release_selector);
            } else {
                customAdditionalInfoData.setGraphicalIconResId(R.drawable.discussion_group_invisible_selector);
            }
            customAdditionalInfoData.setDisplayString(hiddenOrUnavailableDescription);
            bbKitListItemData.setAdditionalContentInfo(customAdditionalInfoData);
        }

        // A null thread count is shown as 0. For a sub-cell, the row becomes interactive and the
        // count goes into the extra description. Otherwise the count goes into the count
        // description, and a non-empty description fills the extra description.
        if (isSubCell) {
            bbKitListItemData.setInteractive(true);
            int discussionsNum = (discussionGroupListItem.getNumberOfThreads() != null) ? discussionGroupListItem.getNumberOfThreads() : 0;
            bbKitListItemData.setExtraDescription(String.format(resources.getString(R.string.bbcourse_discussions_list_item_discussions_new), discussionsNum));
        } else {
            int discussionsNum = (discussionGroupListItem.getNumberOfThreads() != null) ? discussionGroupListItem.getNumberOfThreads() : 0;
            bbKitListItemData.setCountDescription(String.format(resources.getString(R.string.bbcourse_discussions_list_item_discussions_new), discussionsNum));
            if (!StringUtil.isEmpty(discussionGroupListItem.getDescription())) {
                bbKitListItemData.setExtraDescription(discussionGroupListItem.getDescription());
            }
        }

        // Progress tracker state and review permissions are copied only for sub-cells.
        if (isSubCell) {
            bbKitListItemData.setProgressTrackerState(discussionGroupListItem.getProgressTrackerState());
            bbKitListItemData.setCanHaveProgressTrackerReviewState(discussionGroupListItem.isCanHaveProgressTrackerReviewState());
            bbKitListItemData.setCanUpdateProgressTrackerReviewState(discussionGroupListItem.isCanUpdateProgressTrackerReviewState());
        }

        return bbKitListItemData;
    }

    /**
     * Returns null when either the item or the context is null.
     */
    public static BbKitListItemData createThreadListItemData(final Context context, final DiscussionThreadListItem
            discussionThreadListItem, final boolean isOrganization, final boolean isProgressTrackerEnabled) {
        if (null == discussionThreadListItem || null == context) {
            return null;
        }

        Resources resources = context.getResources();
        BbKitListItemData<IconGraphicalData, GraphicalData> bbKitListItemData = new BbKitListItemData();

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        // The icon is dimmed through a layered drawable whenever the thread is unavailable or
        // hidden.
        if (discussionThreadListItem.isAvailableToStudent() && !discussionThreadListItem.isHiddenFromStudent()) {
            iconGraphicalData.setIconResId(R.drawable.discussion_thread_list_item_selector);
        } else {
            iconGraphicalData.setDrawable(LayerDrawableUtil.getLayerDrawableUtil(context, R.drawable.discussion_thread_list_item_selector));
        }
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
        bbKitListItemData.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(discussionThreadListItem.getName());
        bbKitListItemData.setPrimaryInfo(contentInfoData);

        // The secondary info is attached only when a due date exists. Unlike group rows, no
        // accessibility string is set here.
        ContentInfoData secondaryInfoData = new ContentInfoData();
        if (discussionThreadListItem.getDueDate() != null) {
            Calendar dueDate = Calendar.getInstance();
            dueDate.setTimeInMillis(discussionThreadListItem.getDueDate());
            secondaryInfoData.setDisplayString(String.format(resources.getString(R.string.bbcourse_discussions_list_item_due), DateFormatUtil
                    .getDateTimeStringFromDate(dueDate.getTime(), resources)));
            bbKitListItemData.setSecondaryInfo(secondaryInfoData);
        }

        // The layout is always set, but the text and icon are filled only by the first matching
        // case: hidden, then unavailable, then conditional availability for an instructor role.
        // When none matches, the info stays without text.
        CustomAdditionalInfoData additionalInfoData = new CustomAdditionalInfoData();
        additionalInfoData.setAdditionalInfoLayoutResId(R.layout.course_discussion_custom_additional_info_layout);
        if (discussionThreadListItem.isHiddenFromStudent()) {
            String hiddenText = isOrganization ? resources.getString(R.string.bbcourse_discussions_list_item_hidden_organization) : resources.getString(R.string.bbcourse_discussions_list_item_hidden);
            additionalInfoData.setDisplayString(hiddenText);
            additionalInfoData.setGraphicalIconResId(R.drawable.discussion_group_invisible_selector);
        } else if (!discussionThreadListItem.isAvailableToStudent()) {
            String hiddenText = isOrganization ? resources.getString(R.string.bbcourse_discussions_list_item_unavailable_organization) : resources.getString(R.string.bbcourse_discussions_list_item_unavailable);
            additionalInfoData.setDisplayString(hiddenText);
            additionalInfoData.setGraphicalIconResId(R.drawable.discussion_group_invisible_selector);
        } else if (discussionThreadListItem.getConditionalAvailabilitySettings() != null &&
                CommonUtil.isInstructorRole(discussionThreadListItem.getRoleMembershipType())) {
            additionalInfoData.setDisplayString(resources.getString(
                    com.melnofen.mobile.android.bbkit.R.string.bbkit_conditional_availability_enabled_text));
            additionalInfoData.setGraphicalIconResId(com.melnofen.mobile.android.bbkit.R.drawable.bbkit_lm_conditional_release_selector);
        }

        if (!StringUtil.isEmpty(discussionThreadListItem.getDescription())) {
            bbKitListItemData.setExtraDescription(discussionThreadListItem.getDescription());
        }

        // Attach the additional info for students when there is no conditional availability,
        // or for instructors
        if ((discussionThreadListItem.getConditionalAvailabilitySettings() == null && CommonUtil.isStudent())
            || CommonUtil.isInstructorRole(discussionThreadListItem.getRoleMembershipType())) {
            bbKitListItemData.setAdditionalContentInfo(additionalInfoData);
        }

        bbKitListItemData.setInteractive(false);
        bbKitListItemData.setNew(discussionThreadListItem.showNewnessIndicator());

        // Group threads are always enabled and get the same group-title rule as group rows. A
        // non-instructor thread with conditional settings is enabled only when its visibility
        // equals ConditionAvailableVisibility.VISIBLE's value. Every other thread is enabled.
        if (discussionThreadListItem.isGroup()) {
            bbKitListItemData.setEnable(true);
            if (discussionThreadListItem.getAssignedGroups() != null && !discussionThreadListItem.getAssignedGroups().isEmpty()) {
                if (discussionThreadListItem.getAssignedGroups().size() > 1) {
                    bbKitListItemData.setGroupTitle(resources.getString(R.string.bbcourse_discussions_group_discussion));
                } else {
                    bbKitListItemData.setGroupTitle(discussionThreadListItem.getAssignedGroups().get(0).getGroupTitle());
                }
            }
        } else if (discussionThreadListItem.getConditionalAvailabilitySettings() != null &&
                (!CommonUtil.isInstructorRole(discussionThreadListItem.getRoleMembershipType()))) {
            bbKitListItemData.setEnable(discussionThreadListItem.getConditionalAvailabilitySettings().getVisibility() == ConditionAvailableVisibility.VISIBLE.getValue()
                    ? true : false);
        } else {
            bbKitListItemData.setEnable(true);
        }

        // Progress tracker state and review permissions are copied only when the flag is set.
        if (isProgressTrackerEnabled) {
            bbKitListItemData.setProgressTrackerState(discussionThreadListItem.getProgressTrackerState());
            bbKitListItemData.setCanHaveProgressTrackerReviewState(discussionThreadListItem.isCanHaveProgressTrackerReviewState());
            bbKitListItemData.setCanUpdateProgressTrackerReviewState(discussionThreadListItem.isCanUpdateProgressTrackerReviewState());
        }

        return bbKitListItemData;
    }

    /**
     * Returns null for a null item, for an item type other than DISCUSSION_GROUP or DISCUSSION, or
     * when the item's class does not match its type. In that last case the ClassCastException is
     * caught and logged.
     */
    public static BbKitListItemData<IconGraphicalData, GraphicalData> convertUIListItemData(final Context context, final
    DiscussionBaseListItem discussionBaseListItem, final boolean isOrganization, final boolean isSubCell) {
        BbKitListItemData listItemData = null;
        try {
            if (null == discussionBaseListItem)
                return listItemData;

            switch (discussionBaseListItem.getItemType()) {
                case DISCUSSION_GROUP: {
                    // The isSubCell flag is passed through as the group builder's sub-cell flag.
                    listItemData = createGroupListItemData(context, (DiscussionGroupListItem) discussionBaseListItem, isOrganization, isSubCell);
                }
                break;

                case DISCUSSION: {
                    // The isSubCell flag is passed as the thread builder's
                    // isProgressTrackerEnabled argument, so sub-cell thread rows get progress
                    // tracker fields.
                    listItemData = createThreadListItemData(context, (DiscussionThreadListItem) discussionBaseListItem, isOrganization, isSubCell);
                }
                break;

                default:
                    break;
            }
        } catch (ClassCastException e) {
            // The failed cast is logged and listItemData stays null, so callers receive null
            // instead of an exception.
            Logr.error(CourseDiscussionsUIItemUtil.class.getCanonicalName(), "Only support discussion group & discussion thread !!!");
        }
        return listItemData;
    }

}
