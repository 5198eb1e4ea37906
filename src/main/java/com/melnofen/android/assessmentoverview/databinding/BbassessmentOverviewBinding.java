/*
 * Binds the overview screen layout, which holds a list and a bottom action bar brought in from
 * another layout. bind looks up both views by ID and throws if either is missing. The bottom bar
 * view is wrapped in its own binding, so its buttons are reached through bottomActionContainer
 * rather than directly. Both inflate overloads end in bind.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentoverview.R;

public final class BbassessmentOverviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * A nested binding rather than a raw view; its own bind has already checked the bar's children.
   */
  @NonNull
  public final BbassessmentOverviewGradeBottomActionBinding bottomActionContainer;

  @NonNull
  public final RecyclerView overviewContent;

  public BbassessmentOverviewBinding(@NonNull RelativeLayout root,
      @NonNull BbassessmentOverviewGradeBottomActionBinding bottomActionContainer,
      @NonNull RecyclerView overviewContent) {
    this.root = root;
    this.bottomActionContainer = bottomActionContainer;
    this.overviewContent = overviewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbassessmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with false so that bind receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.bbassessment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewBinding bind(@NonNull View rootView) {
    // Holds the last required ID looked up, used to name the missing view in the exception.
    int id;
    missingId: {
      id = R.id.bottom_action_container;
      View bottomActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionContainer == null) {
        break missingId;
      }
      // Delegates to the bottom bar's bind, which can itself throw a NullPointerException naming
      // one of that layout's missing children.
      BbassessmentOverviewGradeBottomActionBinding bindBottomActionContainer = BbassessmentOverviewGradeBottomActionBinding.bind(bottomActionContainer);

      id = R.id.overview_content;
      RecyclerView overviewContent = ViewBindings.findChildViewById(rootView, id);
      if (overviewContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new BbassessmentOverviewBinding((RelativeLayout) rootView, bindBottomActionContainer,
          overviewContent);
    }
    // Reached only by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
