/*
 * Binds the discussion group fragment layout: a RelativeLayout root with a bottom button
 * container, a create-thread FloatingActionButton, a BbKitPullToRefreshLayout, a RecyclerView and
 * skeleton loading views. inflate creates the view tree and passes its root to bind. bind resolves
 * the six required children in a fixed order and returns a binding only when it finds all of them.
 * The grade pill placeholder is an included layout, so it is exposed as its own nested binding
 * rather than as a plain view. Any missing child stops binding with a NullPointerException naming
 * the first id that was not found.
 */
package com.melnofen.android.coursediscussiongroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CourseDiscussionGroupFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout bottomBtnContainer;

  @NonNull
  public final FloatingActionButton btnCreateThread;

  @NonNull
  public final BbKitPullToRefreshLayout pullRefreshDiscussionList;

  @NonNull
  public final RecyclerView rvDiscussionList;

  @NonNull
  public final BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding skGradePillLoader;

  @NonNull
  public final LinearLayout skeletonLoadingLayout;

  public CourseDiscussionGroupFragmentBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout bottomBtnContainer,
      @NonNull FloatingActionButton btnCreateThread,
      @NonNull BbKitPullToRefreshLayout pullRefreshDiscussionList,
      @NonNull RecyclerView rvDiscussionList,
      @NonNull BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding skGradePillLoader,
      @NonNull LinearLayout skeletonLoadingLayout) {
    this.root = root;
    this.bottomBtnContainer = bottomBtnContainer;
    this.btnCreateThread = btnCreateThread;
    this.pullRefreshDiscussionList = pullRefreshDiscussionList;
    this.rvDiscussionList = rvDiscussionList;
    this.skGradePillLoader = skGradePillLoader;
    this.skeletonLoadingLayout = skeletonLoadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseDiscussionGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDiscussionGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated RelativeLayout rather than
    // parent. A given parent still supplies layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.course_discussion_group_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDiscussionGroupFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a break leaves id at the lookup that failed. For
        // example, if btn_create_thread is absent, the message ends with that resource's full
        // name, in the form package:id/btn_create_thread.
        missingId: {
      id = R.id.bottom_btn_container;
      LinearLayout bottomBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnContainer == null) {
        break missingId;
      }

      id = R.id.btn_create_thread;
      FloatingActionButton btnCreateThread = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateThread == null) {
        break missingId;
      }

      id = R.id.pull_refresh_discussion_list;
      BbKitPullToRefreshLayout pullRefreshDiscussionList = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshDiscussionList == null) {
        break missingId;
      }

      id = R.id.rv_discussion_list;
      RecyclerView rvDiscussionList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscussionList == null) {
        break missingId;
      }

      id = R.id.sk_grade_pill_loader;
      View skGradePillLoader = ViewBindings.findChildViewById(rootView, id);
      if (skGradePillLoader == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is found, and it receives that view as
      // its own root.
      BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding binding_skGradePillLoader = BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding.bind(skGradePillLoader);

      id = R.id.skeleton_loading_layout;
      LinearLayout skeletonLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLoadingLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new CourseDiscussionGroupFragmentBinding((RelativeLayout) rootView, bottomBtnContainer,
          btnCreateThread, pullRefreshDiscussionList, rvDiscussionList, binding_skGradePillLoader,
          skeletonLoadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
