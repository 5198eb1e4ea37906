/*
 * Shows a plain-text description under a header whose indicator icon shows whether it is expanded;
 * collapsing hides the description with GONE. fillData sets the text and the expansion state
 * together. Taps on the description container go to a ClickDispatcher built with this view.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import unnamed.ClickDispatcher;

public class DiscussionGroupUltraDescriptionItemView extends LinearLayout {
  public BbKitTextView descriptionView;
  public BbKitTintImageView interactiveButton;
  public ItemClickListener expansionStateListener;
  /**
   * Starts true, so the description shows until fillData supplies a state.
   */
  public boolean expanded = true;

  public DiscussionGroupUltraDescriptionItemView(Context context) {
    super(context);
    initView(context);
  }

  public DiscussionGroupUltraDescriptionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public DiscussionGroupUltraDescriptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @RequiresApi(api = 21)
  public DiscussionGroupUltraDescriptionItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  public final void initView(Context context) {
    // Inflates the layout into this view, so the lookups below find its children.
    inflate(context, R.layout.bbcourse_discussion_group_description_item, this);
    descriptionView = (BbKitTextView) findViewById(R.id.id_course_content_description);
    interactiveButton = (BbKitTintImageView) findViewById(R.id.bbkit_interactive_button);
    final LinearLayout descriptionContainer = (LinearLayout) findViewById(R.id.description_container);
    descriptionContainer.setOnClickListener(new ClickDispatcher(0, this));
  }

  public final void updateExpansionState() {
    // Expanded shows the text and turns the indicator 180 degrees; collapsed returns it to 0, the
    // same convention as the other item views in this package.
    if (this.expanded) {
      descriptionView.setVisibility(VISIBLE);
      interactiveButton.setRotation(180);
    } else {
      descriptionView.setVisibility(GONE);
      interactiveButton.setRotation(0);
    }
  }

  public void fillData(String description, boolean expanded) {
    // The text is set even when collapsed, so expanding later shows the current description
    // without another fillData call.
    descriptionView.setText(description);
    this.expanded = expanded;
    updateExpansionState();
  }

  public void setExpansionStateChangeListener(ItemClickListener<ThreadListItemData> listener) {
    this.expansionStateListener = listener;
  }
}
