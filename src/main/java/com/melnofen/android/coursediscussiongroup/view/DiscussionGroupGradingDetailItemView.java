/*
 * Shows a collapsible grading-details card: a title plus up to three rows for max score, grading
 * criteria and due date. fillData picks the rows by each item's ThreadListItemType from a
 * GroupedThreadListItemData. It then stores the data and the expansion flag and calls
 * updateExpansionState. Clicks on the description container and on the grading-criteria row go to
 * handlers created in initView.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.viewdata.GroupedThreadListItemData;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemType;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

import java.util.List;

import unnamed.SwitchingClickListener;

public class DiscussionGroupGradingDetailItemView extends LinearLayout {
  public BbKitTextView groupTitleView;
  public LinearLayout gradeDetailsContainer;
  public BbKitListItemView maxScoreView;
  public BbKitListItemView gradingCriteriaView;
  public BbKitListItemView dueDateView;
  public GradingDetailClickListener gradesClickListener;
  public BbKitTintImageView interactiveButton;
  public GroupedThreadListItemData groupedData;
  public ItemClickListener expansionStateListener;
  /**
   * Starts true, so the details show until fillData passes a value.
   */
  public boolean expanded = true;

  public DiscussionGroupGradingDetailItemView(Context context) {
    super(context);
    initView(context);
  }

  public DiscussionGroupGradingDetailItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public DiscussionGroupGradingDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @RequiresApi(api = 21)
  public DiscussionGroupGradingDetailItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  public final void initView(Context context) {
    // Inflates into this view, so the layout's views become children and findViewById can resolve
    // them here.
    inflate(context, R.layout.bbcourse_discussion_group_grading_details_item, this);
    groupTitleView = (BbKitTextView) findViewById(R.id.id_course_overview_group_title);
    gradeDetailsContainer = (LinearLayout) findViewById(R.id.grade_details_container);
    dueDateView = (BbKitListItemView) findViewById(R.id.grade_details_due_date);
    maxScoreView = (BbKitListItemView) findViewById(R.id.grade_details_max_score);
    gradingCriteriaView = (BbKitListItemView) findViewById(R.id.grade_details_grade_criteria);
    interactiveButton = (BbKitTintImageView) findViewById(R.id.bbkit_interactive_button);
    final LinearLayout descriptionContainer = (LinearLayout) findViewById(R.id.description_container);
    descriptionContainer.setOnClickListener(new SwitchingClickListener(28, this));
    // Only the grading-criteria row gets a click handler here, and fillData leaves it with its own
    // background, unlike the other two rows.
    gradingCriteriaView.setOnClickListener(new GradingDetailClickHandler(this));
  }

  public final void updateExpansionState() {
    // Expanded shows the details and turns the indicator 180 degrees; collapsed hides them with
    // GONE and returns the indicator to 0.
    if (this.expanded) {
      gradeDetailsContainer.setVisibility(VISIBLE);
      interactiveButton.setRotation(180);
    } else {
      gradeDetailsContainer.setVisibility(GONE);
      interactiveButton.setRotation(0);
    }
  }

  /**
   * res is a string resource for the title. data.getGroupedThreadList() must be non-null, since
   * the loop iterates over it directly.
   */
  public void fillData(@StringRes int res, GroupedThreadListItemData data, boolean expanded) {
    groupTitleView.setText(getResources().getString(res));
    List<ThreadListItemData> dataList = data.getGroupedThreadList();
    // A row is shown only when a matching item exists. All rows are hidden first, so a reused
    // view drops rows from earlier data.
    maxScoreView.setVisibility(GONE);
    gradingCriteriaView.setVisibility(GONE);
    dueDateView.setVisibility(GONE);
    // Items of any other type are skipped. When two items share a type, the later one overwrites
    // the row filled by the earlier one.
    for (ThreadListItemData threadListItemData : dataList) {
      if (threadListItemData.getThreadListItemType() == ThreadListItemType.MAX_SCORE) {
        maxScoreView.setVisibility(VISIBLE);
        maxScoreView.fillData(threadListItemData);
        // The max score row is made unclickable and given the non-selectable background and text
        // state. The due date row below gets the same background and text state, but its clickable
        // flag is left unchanged.
        maxScoreView.setClickable(false);
        maxScoreView.setBackgroundResource(R.drawable.bbcourse_discussion_group_grade_non_selectable_background_selector);
        maxScoreView.disableTextSelectorState();
      } else if (threadListItemData.getThreadListItemType() == ThreadListItemType.GRADING_CRITERIA) {
        gradingCriteriaView.setVisibility(VISIBLE);
        gradingCriteriaView.fillData(threadListItemData);
      } else if (threadListItemData.getThreadListItemType() == ThreadListItemType.DUE_DATE) {
        dueDateView.setVisibility(VISIBLE);
        dueDateView.fillData(threadListItemData);
        dueDateView.disableTextSelectorState();
        dueDateView.setBackgroundResource(R.drawable.bbcourse_discussion_group_grade_non_selectable_background_selector);
      }
    }
    // Stored after the rows are filled. The expanded argument replaces the current state, so a
    // reused view shows the state its data asks for.
    this.groupedData = data;
    this.expanded = expanded;
    updateExpansionState();
  }

  public void setExpansionStateChangeListener(ItemClickListener<ThreadListItemData> listener) {
    this.expansionStateListener = listener;
  }

  public void setOnGradesClickListener(GradingDetailClickListener listener) {
    this.gradesClickListener = listener;
  }

  public interface GradingDetailClickListener {
    void onGradesCriteriaClick();
  }
}
