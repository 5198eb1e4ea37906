/*
 * Shows an empty summary page inside a vertical scrolling container, with a sticky header and a
 * button that returns to the overview. create stores a page count and a flag to pass scroll events
 * to the parent. initCustomView builds the content and header, then defers further header work to
 * a posted runnable.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.feature.vertical.fragment.VerticalScrollableBaseFragment;

import unnamed.SwitchingClickListener;

public class AssessmentGradingEmptyFragment extends VerticalScrollableBaseFragment implements Viewer {

  /**
   * The scroll flag is always true, so every instance made here passes its scroll events to the
   * parent; pageCount is stored under key_page_count.
   */
  public static AssessmentGradingEmptyFragment create(int pageCount) {
    Bundle args = new Bundle();
    args.putBoolean("extra_dispatch_scroll_event_to_parent", true);
    args.putInt("key_page_count", pageCount);
    AssessmentGradingEmptyFragment fragment = new AssessmentGradingEmptyFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public CharSequence getHeaderText() {
    return BbAppKitApplication.getInstance().getString(R.string.assessment_grading_batch_summary_title);
  }

  @Override
  public void initCustomView(Bundle savedInstanceState) {
    // The content must be set before getContentView, which is used below to find the return
    // button.
    setContentView(R.layout.assessment_grading_empty_fragment_layout);
    View contentView = getContentView();
    setHeaderView(R.layout.assessment_grading_content_sticky_header_layout);
    // Posting defers the runnable until the header view's message queue runs it, after this setup
    // has returned.
    getHeaderView().post(new EmptyFragmentRuleRunnable(this));
    View returnButton = contentView.findViewById(R.id.return_to_overview);
    returnButton.setOnClickListener(new SwitchingClickListener(6, this));
  }

  @Override
  public void showLoading() {

  }
}
