/*
 * Abstract base fragment for one term's vertically scrolling course list. Subclasses supply the
 * term through getTerm, which returns null here. With a null term the header is empty and the list
 * gets the grey background. initCustomView styles the content RecyclerView, initializes the
 * presenter and registers adapterObserver on the adapter. onDestroyView later unregisters that
 * observer. onSaveInstanceState writes the first visible position and the term id, and onCreate
 * reads them back before calling super.
 */
package com.melnofen.android.bbcourse.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnofen.android.bbcourse.ModeSwitcher;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;
import com.melnofen.android.feature.vertical.fragment.VerticalRecyclerViewFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbkit.R;

import unnamed.ScrollHolder;

public abstract class CourseListBaseFragment<P extends CourseListBasePresenterImpl, A extends CourseListBaseAdapter> extends VerticalRecyclerViewFragment<P, A> implements CourseListBaseViewer {
  protected CourseListDataProvider mCourseListDataProvider;
  protected ModeSwitcher mModeSwitcher;
  public String termId;
  public int savedPosition;
  /**
   * The same instance is registered in initCustomView and unregistered in onDestroyView, so it
   * must not be replaced between those calls.
   */
  public final ScrollHolder adapterObserver = new ScrollHolder(this);

  public static VerticalRecyclerViewBaseAdapter adapterOf(CourseListBaseFragment fragment) {
    return fragment.mAdapter;
  }

  @Override
  public CharSequence getHeaderText() {
    // getTerm is called twice here. Subclasses that override it should return the same term on
    // both calls.
    if (getTerm() != null) {
      return getTerm().getTitle();
    }
    else {
      return "";
    }
  }

  public Term getTerm() {
    return null;
  }

  public String getTermId() {
    return termId;
  }

  public void initCustomView(Bundle bundle) {
    super.initCustomView(bundle);
    // Motion event splitting is turned off only when accessibility is disabled. When accessibility
    // is on, the view keeps its default setting.
    if (!AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
      getContentView().setMotionEventSplittingEnabled(false);
    }
    // An Ultra-enabled term gets a white background and a 2dp top padding. Any other term, or no
    // term, gets the grey background and keeps its padding.
    if (getTerm() != null && getTerm().isUltraEnabledInstance())
    {
      getContentView().setBackgroundColor(getResources().getColor(R.color.bbkit_white, null));
      int scrollListSpace = getResources().getDimensionPixelSize(R.dimen.bbkit_dimen_2dp);
      getContentView().setPadding(0, scrollListSpace, 0, 0);
    } else {
      getContentView().setBackgroundColor(getResources().getColor(R.color.bbkit_bg_grey));
    }
    ((CourseListBasePresenterImpl)mPresenter).init();
    ((CourseListBaseAdapter)mAdapter).registerAdapterDataObserver(adapterObserver);
  }

  public void onCreate(Bundle bundle) {
    // These keys must match the ones written in onSaveInstanceState. A missing position reads back
    // as 0 and a missing term id as an empty string.
    if (bundle != null) {
      this.savedPosition = bundle.getInt("SAVED_POSITION");
      this.termId = bundle.getString("save_state_term_id", "");
    }
    super.onCreate(bundle);
  }

  public void onDestroyView() {
    // Unregistering an observer that was never registered makes the adapter throw
    // IllegalStateException. The exception is logged so that super.onDestroyView still runs.
    if (this.mAdapter != null) {
      try {
        ((CourseListBaseAdapter)this.mAdapter).unregisterAdapterDataObserver(this.adapterObserver);
      } catch (IllegalStateException e) {
        Logr.error("CourseListBaseFragment", "Observer was not registered", e);
      }
    }
    super.onDestroyView();
  }

  public void onSaveInstanceState(@NonNull Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // The position is saved only for a LinearLayoutManager. findFirstVisibleItemPosition returns
    // -1 when no item is visible, and that value is stored as is.
    if (this.getContentView().getLayoutManager() instanceof LinearLayoutManager) {
      bundle.putInt("SAVED_POSITION", ((LinearLayoutManager)this.getContentView().getLayoutManager()).findFirstVisibleItemPosition());
    }

    // When there is no term, an empty string is saved, which onCreate restores as termId "".
    bundle.putString("save_state_term_id", this.getTerm() != null ? this.getTerm().getTermId() : "");
  }

  public void setCourseListDataProvider(CourseListDataProvider courseListDataProvider) {
    this.mCourseListDataProvider = courseListDataProvider;
  }

  public void setModeSwitcher(ModeSwitcher modeSwitcher) {
    this.mModeSwitcher = modeSwitcher;
  }
}
