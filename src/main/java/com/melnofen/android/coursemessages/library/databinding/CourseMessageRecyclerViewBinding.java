/*
 * Binds a RelativeLayout-rooted layout holding a BbKitPullToRefreshLayout, a pull_content frame,
 * an offline bar frame, a divider, a FloatingActionButton, a ZeroStateMessageView and an included
 * empty-state layout. inflate creates the tree and delegates to bind. bind checks each required
 * child in turn and throws a NullPointerException naming the first missing ID. The included view
 * is wrapped in its own CourseMessagesFtuEmptyLayoutBinding, so its children are reached through
 * emptyViewContainer rather than through fields of this class.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CourseMessageRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final View divider;

  /**
   * Holds a nested binding built from the empty_view_container view, not the view itself.
   */
  @NonNull
  public final CourseMessagesFtuEmptyLayoutBinding emptyViewContainer;

  @NonNull
  public final FloatingActionButton fabMessage;

  @NonNull
  public final RelativeLayout messageListContainer;

  @NonNull
  public final FrameLayout offlineBar;

  @NonNull
  public final FrameLayout pullContent;

  @NonNull
  public final BbKitPullToRefreshLayout pullRefreshUltra;

  @NonNull
  public final ZeroStateMessageView zeroStateLayout;

  public final RelativeLayout rootView;

  public CourseMessageRecyclerViewBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull CourseMessagesFtuEmptyLayoutBinding emptyViewContainer,
      @NonNull FloatingActionButton fabMessage, @NonNull RelativeLayout messageListContainer,
      @NonNull FrameLayout offlineBar, @NonNull FrameLayout pullContent,
      @NonNull BbKitPullToRefreshLayout pullRefreshUltra,
      @NonNull ZeroStateMessageView zeroStateLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyViewContainer = emptyViewContainer;
    this.fabMessage = fabMessage;
    this.messageListContainer = messageListContainer;
    this.offlineBar = offlineBar;
    this.pullContent = pullContent;
    this.pullRefreshUltra = pullRefreshUltra;
    this.zeroStateLayout = zeroStateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens through addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_message_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_view_container;
      // The included view is first found as a plain View so that its presence can be checked
      // before the nested bind wraps it. The nested binding is built before the fab_message lookup
      // runs.
      View emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }
      CourseMessagesFtuEmptyLayoutBinding binding_emptyViewContainer = CourseMessagesFtuEmptyLayoutBinding.bind(emptyViewContainer);

      id = R.id.fab_message;
      FloatingActionButton fabMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabMessage == null) {
        break missingId;
      }

      // There is no lookup here: the list container is the root view itself, so
      // messageListContainer and getRoot return the same object and no missing-ID check applies.
      // The cast runs after three lookups, so a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      RelativeLayout messageListContainer = (RelativeLayout) rootView;

      id = R.id.offline_bar;
      FrameLayout offlineBar = ViewBindings.findChildViewById(rootView, id);
      if (offlineBar == null) {
        break missingId;
      }

      id = R.id.pull_content;
      FrameLayout pullContent = ViewBindings.findChildViewById(rootView, id);
      if (pullContent == null) {
        break missingId;
      }

      id = R.id.pull_refresh_ultra;
      BbKitPullToRefreshLayout pullRefreshUltra = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshUltra == null) {
        break missingId;
      }

      id = R.id.zero_state_layout;
      ZeroStateMessageView zeroStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroStateLayout == null) {
        break missingId;
      }

      return new CourseMessageRecyclerViewBinding((RelativeLayout) rootView, divider,
          binding_emptyViewContainer, fabMessage, messageListContainer, offlineBar, pullContent,
          pullRefreshUltra, zeroStateLayout);
    }
    // For example, when offline_bar is absent, id still holds R.id.offline_bar from the assignment
    // before its lookup, so the exception names offline_bar and the lookups after it are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
