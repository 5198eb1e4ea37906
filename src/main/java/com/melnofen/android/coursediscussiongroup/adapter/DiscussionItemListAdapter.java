/*
 * Backs the course discussion group list. It keeps its own list of ThreadListItemData rows, and
 * getItemViewType maps each row to its ThreadListItemType ordinal. onCreateViewHolder builds the
 * matching view, and onBindViewHolder fills it and wires its click listeners. setItemDatas must
 * run first, because the other list methods read mItemDatas directly. getItemData, deleteData and
 * undoData work as a set: getItemData records the found index, deleteData removes the row,
 * undoData reinserts it at that index, and both refresh the thread header text.
 */
package com.melnofen.android.coursediscussiongroup.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.model.GradeModel;
import com.melnofen.android.coursediscussiongroup.view.CustomAdditionalInfoListItemView;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupGradingDetailItemView;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupOriginalDescriptionItemView;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupOverallGradeView;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupUltraDescriptionItemView;
import com.melnofen.android.coursediscussiongroup.viewdata.GroupedThreadListItemData;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.DiscussionExpandableType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ActionInfoClickListener;
import unnamed.GradeCriteriaClickListener;
import unnamed.ThreadItemClickListener;

/**
 * View types are ThreadListItemType ordinals, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder all test ints taken from the same enum.
 */
public class DiscussionItemListAdapter extends RecyclerView.Adapter {

    //A flag is added to check whether the margins are already set.
    public static boolean marginsCaptured = false;
    /**
     * Start and top margins of a thread row's additional container before any no-icon adjustment.
     * They are static, so one captured pair serves every adapter instance for as long as the
     * process lives.
     */
    public static int savedMarginStart;
    public static int savedTopMargin;

    /**
     * Null until the first setItemDatas call; after that the same list is cleared and refilled
     * rather than replaced.
     */
    protected List<ThreadListItemData> mItemDatas;
    public boolean isOrganization;
    public boolean progressTrackingEnabled;

    /**
     * A plain holder: binding reads holder.itemView and casts it to the view class that
     * onCreateViewHolder chose for the row's type.
     */
    public static class BaseViewHolder  extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

    }

    public final LayoutInflater layoutInflater;
    public final Activity activity;
    /**
     * Index of the last row that getItemData matched, which undoData uses as its insert position.
     * For an undo to restore a row to its place, getItemData must find the row before deleteData
     * removes it.
     */
    public int lastFoundIndex = 0;
    public ItemClickListener itemClickListener;
    /**
     * Read when an OVERALL_GRADE row is bound; it may be null and is passed to the view as it is.
     */
    public @Nullable GradeModel gradeModel;
    public final CourseDiscussionGroupPresenter presenter;

    public final ArrayList itemCache = new ArrayList<>();

    @UiThread
    public DiscussionItemListAdapter(Activity activity, CourseDiscussionGroupPresenter presenter) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
        this.presenter = presenter;
    }

    @UiThread
    public void deleteData(ThreadListItemData itemData, int unreadCount) {
        // Removal matches the given object by equals. The header then gets the new count, and the
        // whole list is redrawn because every row after the removed one shifts up.
        mItemDatas.remove(itemData);
        updateHeaderThreadCount(unreadCount);
        notifyDataSetChanged();
    }
    @UiThread
    public void setOverallGradeData(@Nullable GradeModel gradeModel){
        // This only stores the model; it appears the next time the OVERALL_GRADE row is bound,
        // since no change notification is sent here.
        this.gradeModel = gradeModel;
    }

    @UiThread
       public void undoData(ThreadListItemData itemData, int unreadCount) {
        // Reinserts at the index recorded by the last getItemData match; ArrayList.add throws
        // IndexOutOfBoundsException if that index is greater than the current size.
        mItemDatas.add(lastFoundIndex, itemData);
        updateHeaderThreadCount(unreadCount);
        notifyDataSetChanged();
    }

    public final void updateHeaderThreadCount(int unreadCount){
        // Integer.MAX_VALUE means no header was found. The loop runs to the end, so if there are
        // several HEADER_THREADS rows, the last one is the one updated.
        int headerIndex = Integer.MAX_VALUE;
        for (int i=0; i<mItemDatas.size(); i++) {
            final ThreadListItemType itemType = mItemDatas.get(i).getThreadListItemType();
            if (ThreadListItemType.HEADER_THREADS.equals(itemType)) {
                headerIndex = i;
            }
        }
        if (headerIndex != Integer.MAX_VALUE) {
            String threads = activity.getString(R.string.bbcourse_discussion_group_list_header_threads);
            // The header row's extra description is the string resource formatted with
            // unreadCount; the caller must notify the adapter for the new text to show, as
            // deleteData and undoData do.
            mItemDatas.get(headerIndex).setExtraDescription(String.format(threads, unreadCount));
        }
    }

    @UiThread
    public @Nullable ThreadListItemData getItemData(@NonNull String id) {
        for (int i=0; i<mItemDatas.size(); i++) {
            // Rows with an empty id are skipped, so they never match. The first matching row wins,
            // and its index is kept for undoData.
            if (!StringUtil.isEmpty(mItemDatas.get(i).getId())
                    && mItemDatas.get(i).getId().equals(id)) {
                lastFoundIndex = i;
                return mItemDatas.get(i);
            }
        }

        // When nothing matches, lastFoundIndex keeps its previous value.
        return null;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(mItemDatas);
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions return -1, which is no ThreadListItemType ordinal, so it falls
        // through to the unknown-type branches.
        if (position < 0 || position >= CollectionUtil.size(mItemDatas)) {
            return -1;
        }

        ThreadListItemType itemType = mItemDatas.get(position).getThreadListItemType();
        return itemType.ordinal();
    }

    public final void bindOriginalDescription(DiscussionGroupOriginalDescriptionItemView item, ThreadListItemData itemData, int headerTitle, int viewType) {
        // The expansion-status key depends on the view type: COMMENT rows use the feedback key and
        // every other caller uses the topic key. The school domain name comes from the
        // application's preferences.
        item.fillData(BbBaseApplication.getInstance().getAndroidPrefs().getSchoolDomainName(), headerTitle, itemData, viewType == ThreadListItemType.COMMENT.ordinal() ? DiscussionExpandableType.DISCUSSION_FEEDBACK_EXPANSION_STATUS.value() : DiscussionExpandableType.DISCUSSION_TOPIC_EXPANSION_STATUS.value(), itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;
        ThreadListItemData itemData = mItemDatas.get(position);
        int viewType = getItemViewType(position);
        if (viewType == ThreadListItemType.OVERALL_GRADE.ordinal()) {
            DiscussionGroupOverallGradeView item = (DiscussionGroupOverallGradeView) itemView;
            item.fillData(gradeModel);
        }
        else if (viewType == ThreadListItemType.HEADER_THREADS.ordinal()) {
            BbKitTextView forumTitleBbKitTextView = (BbKitTextView) itemView.findViewById(R.id.id_course_group_title);
            forumTitleBbKitTextView.setText(itemData.getExtraDescription());
        }
        else if (viewType == ThreadListItemType.COMMENT.ordinal()) {
            DiscussionGroupOriginalDescriptionItemView item = (DiscussionGroupOriginalDescriptionItemView) itemView;
            bindOriginalDescription(item, itemData, R.string.bbcourse_discussion_group_header_feedback, viewType);
        }
        else if (viewType == ThreadListItemType.DESCRIPTION.ordinal()) {
            DiscussionGroupOriginalDescriptionItemView item = (DiscussionGroupOriginalDescriptionItemView) itemView;
            bindOriginalDescription(item, itemData, R.string.bbcourse_discussion_group_header_topic, viewType);
        }
        else if (viewType == ThreadListItemType.GRADING_DETAILS.ordinal()) {
            DiscussionGroupGradingDetailItemView item = (DiscussionGroupGradingDetailItemView) itemView;
            if (itemData instanceof GroupedThreadListItemData) {
                item.fillData(R.string.bbcourse_discussion_group_header_grade_details, (GroupedThreadListItemData) itemData, itemData.isContentExpanded());
            }
        }
        else if (viewType == ThreadListItemType.ULTRA_DESCRIPTION.ordinal()) {
            DiscussionGroupUltraDescriptionItemView item = (DiscussionGroupUltraDescriptionItemView) itemView;
            item.fillData(itemData.getExtraDescription(), itemData.isContentExpanded());
        }
        else if (viewType == ThreadListItemType.THREAD.ordinal()) {
            BbKitListItemView item = (BbKitListItemView) holder.itemView;
            final BbKitListItemData listItemData = mItemDatas.get(position);
            ViewGroup layout = (ViewGroup) item.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_additional_container);

            // The additional container's layout params are changed in place. Those changes stay on
            // the recycled view, so they have to be set again on every bind.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();

            // Check if the iconId is present in AdditionalContentInfo of BbKitListItemData object;
            // if so the original margins are kept.
            if (listItemData.getAdditionalContentInfo()  != null && listItemData.getAdditionalContentInfo().getGraphicalIconResId() != -1) {
                if (marginsCaptured) {
                    layoutParams.topMargin = savedTopMargin;
                    layoutParams.setMarginStart(savedMarginStart);

                }
            } else {
                if (!marginsCaptured) {
                    // Capture the initial values only once
                    savedMarginStart = layoutParams.getMarginStart();
                    savedTopMargin = layoutParams.topMargin;
                    marginsCaptured = true;
                }
                layoutParams.topMargin = 0;
                float margin =  activity.getResources().getDimension(R.dimen.bbcourse_discussion_group_thread_additional_text_padding_start_if_no_icon);
                layoutParams.setMarginStart((int) margin);
            }
            // The progress-tracking flag is stored on the row data before fillData, so the view is
            // filled with it; listItemData is this same object.
            mItemDatas.get(position).setIsProgressTrackingEnabled(progressTrackingEnabled);
            item.fillData(listItemData);
            // These styling calls run after fillData, so they are the last settings applied to the
            // text views in this bind.
            item.getSecondaryTextView().setMaxLines(Integer.MAX_VALUE);
            if(item.getPrimaryTextView() != null) {
                item.getPrimaryTextView().setFontStyle(BbKitFontStyle.SEMI_BOLD);
                item.getPrimaryTextView().setSingleLine();
            }

            // The sub-primary text view may not be in the layout, so it is looked up and
            // null-checked before it is styled.
            if (item.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_sub_primary_text)!=null){
                BbKitTextView bbkitListItemSubPrimaryTitle = (BbKitTextView) item.findViewById(com.melnofen.mobile.android.bbkit.R.id.bbkit_list_item_sub_primary_text);
                bbkitListItemSubPrimaryTitle.setFontStyle(BbKitFontStyle.SEMI_BOLD);
            }

        }
        else if (viewType == ThreadListItemType.NO_THREAD_ILLUSTRATION.ordinal() ||
                viewType == ThreadListItemType.NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD.ordinal() ||
                    viewType == ThreadListItemType.REQUIRES_RESPONSE_FIRST_ILLUSTRATION.ordinal()) {
            // Illustration views need no binding
        } else {
            // Unknown types are logged and thrown, as in onCreateViewHolder, so a
            // ThreadListItemType with no branch here fails when it is bound.
            String errMsg = "Unknown view type: " + viewType;
            Logr.error(errMsg);
            throw new IllegalArgumentException(errMsg);
        }

        // Setup click
        itemView.setClickable(itemData.isClickable());
        // Listeners are built on each bind with the current position and data, so a recycled
        // clickable view reports the row it now shows. Grading-detail and BbKit list views also
        // get listeners for their inner controls: grade criteria, action info and the progress
        // tracker.
        if (itemData.isClickable()) {
            itemView.setOnClickListener(new ThreadItemClickListener(this, itemView, position, itemData));
            if(itemView instanceof DiscussionGroupGradingDetailItemView) {
                DiscussionGroupGradingDetailItemView item = (DiscussionGroupGradingDetailItemView) itemView;
                item.setOnGradesClickListener(new GradeCriteriaClickListener(this, itemView, position, itemData));
            }

            if(itemView instanceof BbKitListItemView) {
                BbKitListItemView item = (BbKitListItemView) itemView;
                item.setActionInfoClickEventListeners(new ActionInfoClickListener(this, itemView, position, itemData));
                item.getProgressTrackerView().setOnClickListener(new ProgressTrackerClickListener(this, position, itemView));
            }

        }
        // Enabled follows the row data, while every row is made focusable whatever its type or
        // clickability.
        itemView.setEnabled(itemData.isEnable());
        itemView.setFocusable(true);
    }

    public final ViewGroup createEmptyStateView(ViewGroup parent, int illustrationResId, int titleResId,
                                           int subtitleResId) {
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself; the
        // three resource ids fill the image, the title and the subtitle.
        ViewGroup emptyStateView = (ViewGroup) layoutInflater.inflate(
                R.layout.bbcourse_discussion_group_empty_state_view_new, parent, false);
        emptyStateView.<ImageView>findViewById(R.id.iv_illustration).setImageResource(illustrationResId);
        emptyStateView.<TextView>findViewById(R.id.tv_title).setText(titleResId);
        emptyStateView.<TextView>findViewById(R.id.tv_subtitle).setText(subtitleResId);
        return emptyStateView;
    }

    @NotNull
    @Override
    @UiThread
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View childView;
        // Expandable views receive itemClickListener as their expansion listener here, when they
        // are created. setItemClickListener must therefore run before the first views are built,
        // or those views keep the earlier value.
        if (viewType == ThreadListItemType.HEADER_THREADS.ordinal()) {
            childView = layoutInflater.inflate(R.layout.bbcourse_discussion_group_header_item, parent, false);
        }
        else if (viewType == ThreadListItemType.OVERALL_GRADE.ordinal()) {
            childView = new DiscussionGroupOverallGradeView(activity);
        }
        else if (viewType == ThreadListItemType.COMMENT.ordinal() || viewType == ThreadListItemType.DESCRIPTION.ordinal()) {
            DiscussionGroupOriginalDescriptionItemView titleView = new DiscussionGroupOriginalDescriptionItemView(activity);
            titleView.setExpansionStateChangeListener(itemClickListener);
            childView = titleView;
        }
        else if (viewType == ThreadListItemType.ULTRA_DESCRIPTION.ordinal()) {
            DiscussionGroupUltraDescriptionItemView titleView = new DiscussionGroupUltraDescriptionItemView(activity);
            titleView.setExpansionStateChangeListener(itemClickListener);
            childView = titleView;
        }
        else if (viewType == ThreadListItemType.GRADING_DETAILS.ordinal()) {
            DiscussionGroupGradingDetailItemView titleView = new DiscussionGroupGradingDetailItemView(activity);
            titleView.setExpansionStateChangeListener(itemClickListener);
            childView = titleView;
        }
        else if (viewType == ThreadListItemType.THREAD.ordinal()) {
            childView = new CustomAdditionalInfoListItemView(activity);
        }
        else if (viewType == ThreadListItemType.NO_THREAD_ILLUSTRATION.ordinal()) {
            // NO_THREAD_ILLUSTRATION and REQUIRES_RESPONSE_FIRST_ILLUSTRATION build identical
            // views from the newer layout, while the CANNOT_CREATE_THREAD case below inflates the
            // older layout inline.
            childView = createEmptyStateView(parent, R.drawable.ic_bbcourse_discussion_group_no_thread_no_reply_illustration, R.string.bbcourse_discussion_group_no_thread_title_cannot_create_thread_new, R.string.bbcourse_discussion_group_no_thread_subtitle_cannot_create_thread_new);
        } else if (viewType == ThreadListItemType.NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD.ordinal()) {
            ViewGroup emptyStateView = (ViewGroup) layoutInflater.inflate(
                    R.layout.bbcourse_discussion_group_empty_state_view, parent, false);
            emptyStateView.<ImageView>findViewById(R.id.iv_illustration).setImageResource(R.drawable.bbcourse_discussion_group_no_thread_illustration);
            emptyStateView.<TextView>findViewById(R.id.tv_title).setText(R.string.bbcourse_discussion_group_no_thread_title_cannot_create_thread);
            emptyStateView.<TextView>findViewById(R.id.tv_subtitle).setText(R.string.bbcourse_discussion_group_no_thread_subtitle_cannot_create_thread_organization);
            childView = emptyStateView;
        } else if (viewType == ThreadListItemType.REQUIRES_RESPONSE_FIRST_ILLUSTRATION.ordinal()) {
            childView = createEmptyStateView(parent, R.drawable.ic_bbcourse_discussion_group_no_thread_no_reply_illustration, R.string.bbcourse_discussion_group_no_thread_title_cannot_create_thread_new, R.string.bbcourse_discussion_group_no_thread_subtitle_cannot_create_thread_new);
        } else {
            String errMsg = "Unknown view type: " + viewType;
            Logr.error(errMsg);
            throw new IllegalArgumentException(errMsg);
        }

        return new BaseViewHolder(childView);
    }

    public void setOrganization(boolean isOrganization) {
    }

    @UiThread
    public void setItemDatas(List<ThreadListItemData> itemDatas, boolean progressTrackingEnabled) {
        this.progressTrackingEnabled = progressTrackingEnabled;
        // The list object is created once and then reused. The entries of itemDatas are copied in,
        // so later changes to the caller's list do not reach the adapter; a null itemDatas makes
        // addAll throw.
        if (mItemDatas == null) {
            mItemDatas = new ArrayList<>();
        } else {
            mItemDatas.clear();
        }
        mItemDatas.addAll(itemDatas);
        this.notifyDataSetChanged();
    }

    @MainThread
    public void setItemClickListener(ItemClickListener<ThreadListItemData> clickItemListener) {
        // This only stores the listener. Expandable views created earlier keep the one they were
        // given in onCreateViewHolder, while bindOriginalDescription passes the current value on
        // every bind.
        itemClickListener = clickItemListener;
    }
}
