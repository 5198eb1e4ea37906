/*
 * Binds the course overview fragment layout, whose root is a pull-to-refresh layout wrapping a
 * refreshable recycler view layout. inflate creates the tree from the layout resource and passes
 * the root to bind. bind looks up only the recycler view layout by id, and fails with a
 * NullPointerException naming that id if it is absent.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

public final class BbFragmentCourseOverviewBinding implements ViewBinding {
  public final BbKitPullToRefreshLayout rootView;

  @NonNull
  public final BbKitRefreshableRecyclerViewLayout idCourseOverviewRvLayout;

  /**
   * Refers to the same object as rootView. It is exposed under a second name rather than found by
   * a child lookup.
   */
  @NonNull
  public final BbKitPullToRefreshLayout pullToRefreshLayout;

  public BbFragmentCourseOverviewBinding(BbKitPullToRefreshLayout rootView,
      BbKitRefreshableRecyclerViewLayout idCourseOverviewRvLayout,
      BbKitPullToRefreshLayout pullToRefreshLayout) {
    this.rootView = rootView;
    this.idCourseOverviewRvLayout = idCourseOverviewRvLayout;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  @Override
  @NonNull
  public BbKitPullToRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentCourseOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does any attaching, so parent here only shapes the root's layout params. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.bb_fragment_course_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentCourseOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.id_course_overview_rv_layout;
      BbKitRefreshableRecyclerViewLayout idCourseOverviewRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewRvLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the pull-to-refresh layout. The cast throws
      // a ClassCastException if the root is some other view class.
      BbKitPullToRefreshLayout pullToRefreshLayout = (BbKitPullToRefreshLayout) rootView;

      return new BbFragmentCourseOverviewBinding((BbKitPullToRefreshLayout) rootView,
          idCourseOverviewRvLayout, pullToRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
