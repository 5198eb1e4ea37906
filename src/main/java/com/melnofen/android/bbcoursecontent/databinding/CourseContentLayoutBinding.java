/*
 * Binds course_content_layout, whose root is a RelativeLayout, and keeps typed references to
 * eleven of its descendants. These include the pull-to-refresh layout, the refreshable recycler
 * view layout, the learning module description and progress views, and the empty-state container
 * with its title, description and image. inflate inflates the layout, attaches it to the parent
 * only when asked, and delegates to bind. bind looks up each ID in turn and builds the binding
 * only when all eleven are present; the first absent ID ends the search with a
 * NullPointerException naming that resource.
 */
package com.melnofen.android.bbcoursecontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.views.LearningModuleDescriptionItemView;
import com.melnofen.android.coursecontent.views.LearningModuleProgressItemView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

public final class CourseContentLayoutBinding implements ViewBinding {
  /**
   * Found by ID among the root's descendants, so this is a different view from root even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final LearningModuleDescriptionItemView courseContentDescriptionView;

  @NonNull
  public final LinearLayout courseContentEmptyContainer;

  @NonNull
  public final BbKitTextView courseContentEmptyDescription;

  @NonNull
  public final BbKitTintImageView courseContentEmptyImage;

  @NonNull
  public final BbKitTextView courseContentEmptyTitle;

  @NonNull
  public final LearningModuleProgressItemView courseContentProgressView;

  @NonNull
  public final BbKitRefreshableRecyclerViewLayout courseContentRecycleViewLayout;

  @NonNull
  public final LinearLayout courseContentRvLayout;

  @NonNull
  public final LinearLayout lnrSearchContainer;

  @NonNull
  public final BbKitPullToRefreshLayout pullToRefreshLayout;

  public final RelativeLayout root;

  /**
   * Public and unchecked, so callers building a binding directly must pass the views in this exact
   * parameter order, as bind does.
   */
  public CourseContentLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout containerLayout,
      @NonNull LearningModuleDescriptionItemView courseContentDescriptionView,
      @NonNull LinearLayout courseContentEmptyContainer,
      @NonNull BbKitTextView courseContentEmptyDescription,
      @NonNull BbKitTintImageView courseContentEmptyImage,
      @NonNull BbKitTextView courseContentEmptyTitle,
      @NonNull LearningModuleProgressItemView courseContentProgressView,
      @NonNull BbKitRefreshableRecyclerViewLayout courseContentRecycleViewLayout,
      @NonNull LinearLayout courseContentRvLayout, @NonNull LinearLayout lnrSearchContainer,
      @NonNull BbKitPullToRefreshLayout pullToRefreshLayout) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.courseContentDescriptionView = courseContentDescriptionView;
    this.courseContentEmptyContainer = courseContentEmptyContainer;
    this.courseContentEmptyDescription = courseContentEmptyDescription;
    this.courseContentEmptyImage = courseContentEmptyImage;
    this.courseContentEmptyTitle = courseContentEmptyTitle;
    this.courseContentProgressView = courseContentProgressView;
    this.courseContentRecycleViewLayout = courseContentRecycleViewLayout;
    this.courseContentRvLayout = courseContentRvLayout;
    this.lnrSearchContainer = lnrSearchContainer;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_* attributes get no LayoutParams until
    // the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects. The parent
    // only shapes LayoutParams, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseContentLayoutBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID survives the break.
    int id;
    // IDs are tried in alphabetical order, so only the first missing one is reported even if
    // several are absent.
    missingId: {
      id = R.id.container_layout;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.course_content_description_view;
      // Typed as LearningModuleDescriptionItemView. If the layout puts another class under this
      // ID, the assignment throws ClassCastException rather than breaking out.
      LearningModuleDescriptionItemView courseContentDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (courseContentDescriptionView == null) {
        break missingId;
      }

      id = R.id.course_content_empty_container;
      LinearLayout courseContentEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseContentEmptyContainer == null) {
        break missingId;
      }

      id = R.id.course_content_empty_description;
      BbKitTextView courseContentEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseContentEmptyDescription == null) {
        break missingId;
      }

      id = R.id.course_content_empty_image;
      BbKitTintImageView courseContentEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (courseContentEmptyImage == null) {
        break missingId;
      }

      id = R.id.course_content_empty_title;
      BbKitTextView courseContentEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseContentEmptyTitle == null) {
        break missingId;
      }

      id = R.id.course_content_progress_view;
      LearningModuleProgressItemView courseContentProgressView = ViewBindings.findChildViewById(rootView, id);
      if (courseContentProgressView == null) {
        break missingId;
      }

      id = R.id.course_content_recycle_view_layout;
      BbKitRefreshableRecyclerViewLayout courseContentRecycleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseContentRecycleViewLayout == null) {
        break missingId;
      }

      id = R.id.course_content_rv_layout;
      LinearLayout courseContentRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseContentRvLayout == null) {
        break missingId;
      }

      id = R.id.lnr_search_container;
      LinearLayout lnrSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrSearchContainer == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_layout;
      BbKitPullToRefreshLayout pullToRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after every lookup has passed.
      return new CourseContentLayoutBinding((RelativeLayout) rootView, containerLayout,
          courseContentDescriptionView, courseContentEmptyContainer, courseContentEmptyDescription,
          courseContentEmptyImage, courseContentEmptyTitle, courseContentProgressView,
          courseContentRecycleViewLayout, courseContentRvLayout, lnrSearchContainer,
          pullToRefreshLayout);
    }
    // Example: if lnr_search_container is absent while the nine IDs before it resolve, id holds
    // R.id.lnr_search_container and the message names that resource; pull_to_refresh_layout is
    // then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
