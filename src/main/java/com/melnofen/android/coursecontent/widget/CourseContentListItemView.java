/*
 * List row for a course content item, built on BbKitListItemView with its own inner layout. The
 * primary graphic hook is overridden: an icon that carries download status also drives a status
 * icon and a retry icon. fillData adds the newness icon and enables rows for non-group items with
 * availability settings. setConditionalAvailabilityData draws either a single state icon or, for
 * items shown as a sequence, a column of connectors and an icon. In that column each connector's
 * tint comes from whether the neighboring item is completed. setProgressTracking picks the
 * progress icon, with a locked override.
 */
package com.melnofen.android.coursecontent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.DownloadStatusGraphicData;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.android.feature.conditionalavailability.LearningModuleState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.util.List;

public class CourseContentListItemView extends BbKitListItemView {

    /**
     * Read only while the primary graphic is filled, so it has to be set before fillData to affect
     * that bind.
     */
    public boolean autoSyncOn;

    public CourseContentListItemView(Context context) {
        super(context);
    }

    public CourseContentListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseContentListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.content_item_inner_layout;
    }

    @Override
    public void fillPrimaryGraphicalDataDelegate(GraphicalData graphicalData) {
        // Graphics that are not icons hide the whole primary graphic container instead of going to
        // the base class.
        if(graphicalData instanceof IconGraphicalData) {
            super.fillPrimaryGraphicalDataDelegate(graphicalData);

            // Only this subtype touches the download status and retry views; a plain icon gets
            // just the base rendering.
            if(graphicalData instanceof DownloadStatusGraphicData) {
                DownloadStatusGraphicData downloadInfo = (DownloadStatusGraphicData) graphicalData;

                ImageView mDownloadStatusAnimatorView = (ImageView) findViewById(R.id.course_content_download_status_animator_view);
                FrameLayout mDownloadRetryContainer = (FrameLayout) findViewById(R.id.course_content_download_retry_icon_container);
                ImageView mDownloadRetryIcon = (ImageView) findViewById(R.id.course_content_refresh_icon);


                // Resets the status views on each bind (animator shown, retry hidden) before the
                // switch overrides them for its case.
                mDownloadStatusAnimatorView.setVisibility(View.VISIBLE);
                mDownloadRetryContainer.setVisibility(View.GONE);

                // A null status is mapped to NONE, because switching on a null enum would throw a
                // NullPointerException.
                DownloadStatus downloadStatus = downloadInfo.getDownloadStatus() == null ?
                        DownloadStatus.NONE : downloadInfo.getDownloadStatus();

                switch (downloadStatus) {
                    case PENDING_DOWNLOAD:
                        mDownloadStatusAnimatorView.setImageResource(R.drawable.course_content_status_pending_selector);
                        break;
                    case DOWNLOADING:
                        mDownloadStatusAnimatorView.setImageResource(R.drawable.course_content_status_downloading_selector);
                        break;
                    case DOWNLOAD_FINISHED:
                        mDownloadStatusAnimatorView.setImageResource(R.drawable.course_content_status_downloaded_selector);
                        break;
                    case UPDATE_AVAILABLE:
                        // No break here: UPDATE_AVAILABLE falls through and also takes the update
                        // drawable, and it adds the retry icon only when auto sync is off.
                        if (!autoSyncOn) {
                            mDownloadRetryContainer.setVisibility(View.VISIBLE);
                            mDownloadRetryIcon.setImageResource(R.drawable.course_content_item_download_refresh_selector);
                        }
                    case UPDATING:
                    case PENDING_UPDATE:
                        mDownloadStatusAnimatorView.setImageResource(R.drawable.course_content_status_update_selector);
                        break;
                    case UPDATE_ERROR:
                    case ERROR:
                        mDownloadStatusAnimatorView.setImageResource(R.drawable.course_content_status_error_selector);
                        mDownloadRetryContainer.setVisibility(View.VISIBLE);
                        mDownloadRetryIcon.setImageResource(R.drawable.course_content_item_download_error_selector);
                        break;
                    // NONE, including a status that was null, hides the animator entirely.
                    case NONE:
                    default:
                        mDownloadStatusAnimatorView.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            mPrimaryGraphicalContainer.setVisibility(GONE);
        }

    }

    /**
     * Binds the base data first and then sets the newness icon from item.isNew().
     */
    public void fillData(BbKitListItemData data, ContentItem item) {
        fillData(data);
        View newnessIconView = findViewById(R.id.content_newness_icon);
        newnessIconView.setVisibility(item.isNew() ? VISIBLE : GONE);
        // Only non-group items with settings are enabled here; for any other item the enabled and
        // clickable state is left as it was.
        if    (item.getConditionalAvailabilitySettings() != null && !item.isGroup()){
            setEnabled(true);
            setClickable(true);
        }
    }


    /**
     * May return null when the inflated layout has no view with this id.
     */
    @Nullable
    public BbKitTextView getAdditionalTextView() {
        return (BbKitTextView) findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_additional_context_text);
    }

    public View getContentStateIconView() {
        return findViewById(R.id.content_state_icon);
    }

    @Override
    public LinearLayout getProgressTrackerView() {
        return (LinearLayout) findViewById(R.id.ll_progress_tracker);
    }

    public LinearLayout getSequenceContainerView() { return (LinearLayout) findViewById(R.id.sequence_container); }

    public void setAutoSyncOn(boolean autoSyncOn) {
        this.autoSyncOn = autoSyncOn;
    }

    /**
     * When showGreenBar is true the connector is made INVISIBLE, not GONE, so it still takes up
     * its space. Otherwise it is grey for instructors, and for others green only when the
     * sibling has settings and its state is COMPLETED.
     */
    public static void applyConnectorStyle(View view, ContentItem sibling, boolean showGreenBar) {
        if (showGreenBar) {
            view.setVisibility(INVISIBLE);
            return;
        }
        // The tint follows the role on the sibling item, not on this row.
        if (CommonUtil.isInstructorRole(sibling.getRoleMembershipType())) {
            view.getBackground().setTint(ContextCompat
                    .getColor(view.getContext(), com.melnofen.mobile.android.bbkit.R.color.bbkit_divider_grey));
        } else {
            ConditionalAvailabilitySettings lmSiblingSetting = sibling.getConditionalAvailabilitySettings();
            // The state is compared as a raw int against the value of COMPLETED, so a missing
            // settings object counts the same as an item that is not completed.
            if (lmSiblingSetting == null || lmSiblingSetting.getState() != LearningModuleState.COMPLETED.getValue()) {
                view.getBackground().setTint(ContextCompat
                        .getColor(view.getContext(), com.melnofen.mobile.android.bbkit.R.color.bbkit_divider_grey));
            } else {
                view.getBackground().setTint(ContextCompat
                        .getColor(view.getContext(), com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_green));
            }
        }
        view.setVisibility(VISIBLE);
    }

    /**
     * Picks the state drawable. Instructors or a missing settings object get the empty state. A
     * partially visible item is shown as completed or locked. A standalone row hides the icon
     * unless the item is a sequential learning module. Any other case is mapped from the state.
     * For example, a standalone sequential learning module in STARTED gets lm_progress_state.
     */
    public final void applyStateIcon(View view, ContentItem siblingItem, boolean isSiblingItem){
        ConditionalAvailabilitySettings lmItemSettings = siblingItem.getConditionalAvailabilitySettings();
        int res;
        if(CommonUtil.isInstructorRole(siblingItem.getRoleMembershipType()) || lmItemSettings == null){//hide for instructor or no settings.
            res = R.drawable.lm_empty_state;
        }else if(lmItemSettings.getVisibility() == ConditionAvailableVisibility.PARTIALLY_VISIBLE.getValue()){
            if(LearningModuleState.fromValue(lmItemSettings.getState()) == LearningModuleState.COMPLETED) {
                res = R.drawable.lm_completion_state;
            } else {
                res = R.drawable.lm_locked_state;
            }
        } else if(!isSiblingItem && (siblingItem.getType() != ContentType.LEARNINGMODULE || !lmItemSettings.isSequential())) {
            view.setVisibility(GONE);
            return;
        } else {
            // NONE and UNLOCKED both count as available, and any state not listed falls to locked.
            switch (LearningModuleState.fromValue(lmItemSettings.getState())) {
                case NONE:
                case UNLOCKED:
                    res = R.drawable.lm_available_state;
                    break;
                case STARTED:
                    res = R.drawable.lm_progress_state;
                    break;
                case COMPLETED:
                    res = R.drawable.lm_completion_state;
                    break;
                default:
                    res = R.drawable.lm_locked_state;
                    break;
            }
        }

        view.setBackground(getContext().getDrawable(res));
        view.setVisibility(VISIBLE);
    }

    /**
     * index must be valid in contents; sequence rows also read the item at index - 1 as the
     * previous neighbor.
     */
    public void setConditionalAvailabilityData(List<ContentItem> contents, boolean isSiblingItem, int index){
        ContentItem item = contents.get(index);
        ConditionalAvailabilitySettings settings = item.getConditionalAvailabilitySettings();
        boolean roleType = CommonUtil.isInstructorRole(item.getRoleMembershipType());
        // Instructors go on even without settings, because applyStateIcon turns null settings into
        // the empty state.
        if (settings == null && !roleType) {
            getContentStateIconView().setVisibility(GONE);
            getSequenceContainerView().setVisibility(GONE);
        } else {
            // Refers to the same list element as item, at the same index.
            ContentItem parentItem = contents.get(index);
            if (isSiblingItem) {
                View topConnectorView = findViewById(R.id.sequence_top_connector);
                // The first item has no predecessor, so its top connector becomes INVISIBLE and
                // keeps its space; at index 2 the top connector is tinted from item 1 instead.
                if (index != 0) {
                    ContentItem prevSiblingItem = contents.get(index - 1);
                    applyConnectorStyle(topConnectorView, prevSiblingItem, false);
                } else {
                    topConnectorView.setVisibility(INVISIBLE);
                }
                // With 3 items, index 2 gives 3 == 3, so the last row passes true and
                // applyConnectorStyle hides its bottom connector; earlier rows tint it from this
                // item's own state.
                boolean isLastSibling = index + 1 == contents.size();
                View bottomConnectorView = findViewById(R.id.sequence_bottom_connector);
                applyConnectorStyle(bottomConnectorView, parentItem, isLastSibling);

                View stateIconNInSeq = findViewById(R.id.content_state_icon_in_sequence);
                applyStateIcon(stateIconNInSeq, parentItem, isSiblingItem);

                // Sequence rows use the icon inside the sequence column, so the standalone icon is
                // hidden.
                getContentStateIconView().setVisibility(GONE);
                getSequenceContainerView().setVisibility(VISIBLE);
            } else {
                // isSiblingItem is always false in this branch, so this passes false.
                applyStateIcon(getContentStateIconView(), parentItem, isSiblingItem ? true :false);
                getSequenceContainerView().setVisibility(GONE);

                // applyStateIcon has just made the icon visible with the empty drawable;
                // instructors hide it here instead.
                if (roleType) {
                    getContentStateIconView().setVisibility(GONE);
                }
            }
        }
    }

    /**
     * The tracker is always made visible. A partially visible item that is not completed gets the
     * locked icon. Otherwise the icon comes from getProgressTrackerStateIconRes with the count and
     * role flag.
     */
    public void setProgressTracking(ContentItem item, int numberOfItemBeforeProgressPoint, boolean isInstructor) {
        getProgressTrackerView().setVisibility(View.VISIBLE);
        int resID;
        View progressIcon = this.findViewById(R.id.progress_tracker_view);
        ConditionalAvailabilitySettings lmItemSettings = item.getConditionalAvailabilitySettings();
        // Null settings skip the locked check and take the progress-point icon.
        if (lmItemSettings != null && lmItemSettings.getVisibility() == ConditionAvailableVisibility.PARTIALLY_VISIBLE.getValue()
                && LearningModuleState.fromValue(lmItemSettings.getState()) != LearningModuleState.COMPLETED) {
            resID = R.drawable.lm_locked_state;
        } else {
            resID = getProgressTrackerStateIconRes(numberOfItemBeforeProgressPoint, isInstructor);
        }
        progressIcon.setBackground(ContextCompat.getDrawable(getContext(), resID));
    }
}
