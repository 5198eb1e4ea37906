/*
 * Binds the views of the course_message_ultra_detail_layout resource into one object, with a typed
 * final field for each child. Callers either use inflate, which inflates the layout and passes the
 * root to bind, or call bind directly on a root they already hold. bind searches for each required
 * child by ID in a fixed order and stops at the first one it cannot find, naming that ID in a
 * NullPointerException. The tab action child is the only one that may be absent; when it is, its
 * field stays null.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.base.view.CourseMessageDetailView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

/**
 * A view binding class for the layout R.layout.course_message_ultra_detail_layout
 */
public final class CourseMessageUltraDetailLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbEditorView bbEditorView;

  @NonNull
  public final FrameLayout detailComposeUltraContainer;

  @NonNull
  public final LinearLayout disableReply;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout editorParentContainer;

  @NonNull
  public final ImageView ivUltraCollapse;

  @NonNull
  public final ImageView ivUltraComposeSend;

  @NonNull
  public final ImageView ivUltraExpand;

  @NonNull
  public final LinearLayout messageReplyLineContainer;

  @NonNull
  public final FrameLayout offlineBar;

  @NonNull
  public final BbKitPullToRefreshLayout pullRefreshUltra;

  @NonNull
  public final LinearLayout slSkeletonViews;

  /**
   * Null when no view with ID tab_action_buttons exists under the root. Otherwise it holds a
   * nested binding built from that view by its own bind method, so callers must null-check it
   * before use.
   */
  @Nullable
  public final BbCourseMessagesTabDetailActionLayoutBinding tabActionButtons;

  @NonNull
  public final View viewTopLine;

  @NonNull
  public final CourseMessageDetailView wvMessageDetailView;

  /**
   * Stores the references as given, without checking them; only bind verifies that the non-null
   * ones are really present.
   */
  public CourseMessageUltraDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BbEditorView bbEditorView, @NonNull FrameLayout detailComposeUltraContainer,
      @NonNull LinearLayout disableReply, @NonNull View divider,
      @NonNull RelativeLayout editorParentContainer, @NonNull ImageView ivUltraCollapse,
      @NonNull ImageView ivUltraComposeSend, @NonNull ImageView ivUltraExpand,
      @NonNull LinearLayout messageReplyLineContainer, @NonNull FrameLayout offlineBar,
      @NonNull BbKitPullToRefreshLayout pullRefreshUltra, @NonNull LinearLayout slSkeletonViews,
      @Nullable BbCourseMessagesTabDetailActionLayoutBinding tabActionButtons,
      @NonNull View viewTopLine, @NonNull CourseMessageDetailView wvMessageDetailView) {
    this.rootView = rootView;
    this.bbEditorView = bbEditorView;
    this.detailComposeUltraContainer = detailComposeUltraContainer;
    this.disableReply = disableReply;
    this.divider = divider;
    this.editorParentContainer = editorParentContainer;
    this.ivUltraCollapse = ivUltraCollapse;
    this.ivUltraComposeSend = ivUltraComposeSend;
    this.ivUltraExpand = ivUltraExpand;
    this.messageReplyLineContainer = messageReplyLineContainer;
    this.offlineBar = offlineBar;
    this.pullRefreshUltra = pullRefreshUltra;
    this.slSkeletonViews = slSkeletonViews;
    this.tabActionButtons = tabActionButtons;
    this.viewTopLine = viewTopLine;
    this.wvMessageDetailView = wvMessageDetailView;
  }

  /**
   * Returns the same RelativeLayout instance that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container shapes the root's layout parameters and the caller
   * must attach the root itself.
   */
  @NonNull
  public static CourseMessageUltraDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageUltraDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build layout parameters that
    // suit that parent. addView then attaches the root only when asked, and a true attachToParent
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.course_message_ultra_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageUltraDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so after a break leaves the labeled block,
    // id still names the view that was not found. For example, if disable_reply is missing, the
    // first two lookups pass, id becomes R.id.disable_reply, the search returns null, and the
    // exception message ends with that resource's name.
    int id;
    missingId: {
      id = R.id.bbEditorView;
      BbEditorView bbEditorView = ViewBindings.findChildViewById(rootView, id);
      if (bbEditorView == null) {
        break missingId;
      }

      id = R.id.detail_compose_ultra_container;
      FrameLayout detailComposeUltraContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailComposeUltraContainer == null) {
        break missingId;
      }

      id = R.id.disable_reply;
      LinearLayout disableReply = ViewBindings.findChildViewById(rootView, id);
      if (disableReply == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editor_parent_container;
      RelativeLayout editorParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (editorParentContainer == null) {
        break missingId;
      }

      id = R.id.iv_ultra_collapse;
      ImageView ivUltraCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraCollapse == null) {
        break missingId;
      }

      id = R.id.iv_ultra_compose_send;
      ImageView ivUltraComposeSend = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraComposeSend == null) {
        break missingId;
      }

      id = R.id.iv_ultra_expand;
      ImageView ivUltraExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraExpand == null) {
        break missingId;
      }

      id = R.id.message_reply_line_container;
      LinearLayout messageReplyLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyLineContainer == null) {
        break missingId;
      }

      id = R.id.offline_bar;
      FrameLayout offlineBar = ViewBindings.findChildViewById(rootView, id);
      if (offlineBar == null) {
        break missingId;
      }

      id = R.id.pull_refresh_ultra;
      BbKitPullToRefreshLayout pullRefreshUltra = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshUltra == null) {
        break missingId;
      }

      id = R.id.slSkeletonViews;
      LinearLayout slSkeletonViews = ViewBindings.findChildViewById(rootView, id);
      if (slSkeletonViews == null) {
        break missingId;
      }

      // Optional view: absent in some layout variants
      View tabActionButtons = ViewBindings.findChildViewById(rootView, R.id.tab_action_buttons);
      // The optional lookup never assigns id and never breaks, so a missing tab action view cannot
      // trigger the exception. id keeps the slSkeletonViews ID until the next lookup overwrites
      // it.
      BbCourseMessagesTabDetailActionLayoutBinding tabActionButtonsBinding = null;
      if (tabActionButtons != null) {
        tabActionButtonsBinding = BbCourseMessagesTabDetailActionLayoutBinding.bind(tabActionButtons);
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      id = R.id.wvMessageDetailView;
      CourseMessageDetailView wvMessageDetailView = ViewBindings.findChildViewById(rootView, id);
      if (wvMessageDetailView == null) {
        break missingId;
      }

      // The root is cast only after every required child has been found. A root of another type
      // therefore fails here with a ClassCastException rather than with the missing-ID message.
      return new CourseMessageUltraDetailLayoutBinding((RelativeLayout) rootView, bbEditorView,
          detailComposeUltraContainer, disableReply, divider, editorParentContainer, ivUltraCollapse,
          ivUltraComposeSend, ivUltraExpand, messageReplyLineContainer, offlineBar,
          pullRefreshUltra, slSkeletonViews, tabActionButtonsBinding, viewTopLine,
          wvMessageDetailView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
