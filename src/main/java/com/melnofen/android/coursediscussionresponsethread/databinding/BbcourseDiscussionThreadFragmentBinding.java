/*
 * Holds typed references to every view the discussion thread screen's layout needs, so callers can
 * reach them without repeated lookups. inflate builds the tree with a RelativeLayout root and
 * hands it to bind. bind looks up twenty-five required children in a fixed order and builds the
 * binding only if all are present. The first missing id stops the lookups and is reported in a
 * NullPointerException. The skeleton_thread_details child is wrapped in
 * BbcourseDiscussionThreadSkeletonLayoutBinding, so that layout's own required view must also
 * exist for this bind to succeed.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.base.view.discussion.OriginalDiscussionWebView;
import com.melnofen.android.base.view.discussion.UltraDiscussionReplyView;
import com.melnofen.android.base.view.discussion.UltraDiscussionWebView;
import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;

public final class BbcourseDiscussionThreadFragmentBinding implements ViewBinding {
  /**
   * This is the RelativeLayout returned by getRoot; bind casts the inflated root to this type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final UltraDiscussionReplyView bbEditorView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout editorParentContainer;

  @NonNull
  public final FrameLayout frmLeftNavigationArrow;

  @NonNull
  public final FrameLayout frmRightNavigationArrow;

  @NonNull
  public final ConstraintLayout groupNavContainer;

  @NonNull
  public final View groupNavDivider;

  @NonNull
  public final ImageView ivLeftGroupNewness;

  @NonNull
  public final ImageView ivRightGroupNewness;

  @NonNull
  public final ImageView ivUltraCollapse;

  @NonNull
  public final ImageView ivUltraExpand;

  @NonNull
  public final ImageView ivUltraSend;

  @NonNull
  public final LinearLayout llOriginalAddReplyContainer;

  @NonNull
  public final LinearLayout llReplyViewContainer;

  @NonNull
  public final FrameLayout offlineBar;

  @NonNull
  public final BbKitPullToRefreshLayout pullRefreshDiscussionThread;

  @NonNull
  public final RelativeLayout rlDiscussionContainer;

  @NonNull
  public final FrameLayout skeletonRightNavigationArrow;

  /**
   * Exposed as a nested binding rather than a View; its root view is reached through getRoot() on
   * that binding.
   */
  @NonNull
  public final BbcourseDiscussionThreadSkeletonLayoutBinding skeletonThreadDetails;

  @NonNull
  public final BbKitTextView tvDiscussionGroupTitle;

  @NonNull
  public final FrameLayout ultraComposeContainer;

  @NonNull
  public final View viewTopLine;

  /**
   * Typed as a LinearLayout, so the view under this id must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout wvDiscussionDetailView;

  /**
   * The OriginalDiscussionWebView and the UltraDiscussionWebView are both required; the layout
   * must contain each of them for bind to succeed.
   */
  @NonNull
  public final OriginalDiscussionWebView wvOriginalDiscussionWebView;

  @NonNull
  public final UltraDiscussionWebView wvUltraDiscussionWebView;

  /**
   * Arguments follow the same order as bind's lookups. Each is stored as passed, without null
   * checks, so bind is the route that ensures each refers to a found view.
   */
  public BbcourseDiscussionThreadFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull UltraDiscussionReplyView bbEditorView, @NonNull View divider,
      @NonNull RelativeLayout editorParentContainer, @NonNull FrameLayout frmLeftNavigationArrow,
      @NonNull FrameLayout frmRightNavigationArrow, @NonNull ConstraintLayout groupNavContainer,
      @NonNull View groupNavDivider, @NonNull ImageView ivLeftGroupNewness,
      @NonNull ImageView ivRightGroupNewness, @NonNull ImageView ivUltraCollapse,
      @NonNull ImageView ivUltraExpand, @NonNull ImageView ivUltraSend,
      @NonNull LinearLayout llOriginalAddReplyContainer,
      @NonNull LinearLayout llReplyViewContainer, @NonNull FrameLayout offlineBar,
      @NonNull BbKitPullToRefreshLayout pullRefreshDiscussionThread,
      @NonNull RelativeLayout rlDiscussionContainer,
      @NonNull FrameLayout skeletonRightNavigationArrow,
      @NonNull BbcourseDiscussionThreadSkeletonLayoutBinding skeletonThreadDetails,
      @NonNull BbKitTextView tvDiscussionGroupTitle, @NonNull FrameLayout ultraComposeContainer,
      @NonNull View viewTopLine, @NonNull LinearLayout wvDiscussionDetailView,
      @NonNull OriginalDiscussionWebView wvOriginalDiscussionWebView,
      @NonNull UltraDiscussionWebView wvUltraDiscussionWebView) {
    this.rootView = rootView;
    this.bbEditorView = bbEditorView;
    this.divider = divider;
    this.editorParentContainer = editorParentContainer;
    this.frmLeftNavigationArrow = frmLeftNavigationArrow;
    this.frmRightNavigationArrow = frmRightNavigationArrow;
    this.groupNavContainer = groupNavContainer;
    this.groupNavDivider = groupNavDivider;
    this.ivLeftGroupNewness = ivLeftGroupNewness;
    this.ivRightGroupNewness = ivRightGroupNewness;
    this.ivUltraCollapse = ivUltraCollapse;
    this.ivUltraExpand = ivUltraExpand;
    this.ivUltraSend = ivUltraSend;
    this.llOriginalAddReplyContainer = llOriginalAddReplyContainer;
    this.llReplyViewContainer = llReplyViewContainer;
    this.offlineBar = offlineBar;
    this.pullRefreshDiscussionThread = pullRefreshDiscussionThread;
    this.rlDiscussionContainer = rlDiscussionContainer;
    this.skeletonRightNavigationArrow = skeletonRightNavigationArrow;
    this.skeletonThreadDetails = skeletonThreadDetails;
    this.tvDiscussionGroupTitle = tvDiscussionGroupTitle;
    this.ultraComposeContainer = ultraComposeContainer;
    this.viewTopLine = viewTopLine;
    this.wvDiscussionDetailView = wvDiscussionDetailView;
    this.wvOriginalDiscussionWebView = wvOriginalDiscussionWebView;
    this.wvUltraDiscussionWebView = wvUltraDiscussionWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionThreadFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionThreadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // bind needs for its RelativeLayout cast. A non-null parent still supplies layout params.
    // Callers must pass a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bbcourse_discussion_thread_fragment, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the root already received from parent during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionThreadFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error code
    // below, with id recording which lookup failed.
    missingId: {
      id = R.id.bbEditorView;
      // findChildViewById returns null when no child of rootView has the id. Its result is cast to
      // the declared type, so a view of another class under this id throws ClassCastException here
      // instead.
      UltraDiscussionReplyView bbEditorView = ViewBindings.findChildViewById(rootView, id);
      if (bbEditorView == null) {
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

      id = R.id.frm_left_navigation_arrow;
      FrameLayout frmLeftNavigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (frmLeftNavigationArrow == null) {
        break missingId;
      }

      id = R.id.frm_right_navigation_arrow;
      FrameLayout frmRightNavigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (frmRightNavigationArrow == null) {
        break missingId;
      }

      id = R.id.group_nav_container;
      ConstraintLayout groupNavContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupNavContainer == null) {
        break missingId;
      }

      id = R.id.group_nav_divider;
      View groupNavDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupNavDivider == null) {
        break missingId;
      }

      id = R.id.iv_left_group_newness;
      ImageView ivLeftGroupNewness = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftGroupNewness == null) {
        break missingId;
      }

      id = R.id.iv_right_group_newness;
      ImageView ivRightGroupNewness = ViewBindings.findChildViewById(rootView, id);
      if (ivRightGroupNewness == null) {
        break missingId;
      }

      id = R.id.iv_ultra_collapse;
      ImageView ivUltraCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraCollapse == null) {
        break missingId;
      }

      id = R.id.iv_ultra_expand;
      ImageView ivUltraExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraExpand == null) {
        break missingId;
      }

      id = R.id.iv_ultra_send;
      ImageView ivUltraSend = ViewBindings.findChildViewById(rootView, id);
      if (ivUltraSend == null) {
        break missingId;
      }

      id = R.id.ll_original_add_reply_container;
      LinearLayout llOriginalAddReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalAddReplyContainer == null) {
        break missingId;
      }

      // The ids here mix snake_case and camelCase. Each must match the layout's id exactly, or
      // this lookup returns null.
      id = R.id.llReplyViewContainer;
      LinearLayout llReplyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llReplyViewContainer == null) {
        break missingId;
      }

      id = R.id.offline_bar;
      FrameLayout offlineBar = ViewBindings.findChildViewById(rootView, id);
      if (offlineBar == null) {
        break missingId;
      }

      id = R.id.pull_refresh_discussion_thread;
      BbKitPullToRefreshLayout pullRefreshDiscussionThread = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshDiscussionThread == null) {
        break missingId;
      }

      id = R.id.rlDiscussionContainer;
      RelativeLayout rlDiscussionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscussionContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_right_navigation_arrow;
      FrameLayout skeletonRightNavigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRightNavigationArrow == null) {
        break missingId;
      }

      id = R.id.skeleton_thread_details;
      // Looked up as a plain View because it is passed to the nested binding's bind rather than
      // stored directly.
      View skeletonThreadDetails = ViewBindings.findChildViewById(rootView, id);
      if (skeletonThreadDetails == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. If sk_grade_pill_loader is absent
      // inside the skeleton, that bind throws naming that id, before later ids such as viewTopLine
      // are ever checked.
      BbcourseDiscussionThreadSkeletonLayoutBinding binding_skeletonThreadDetails = BbcourseDiscussionThreadSkeletonLayoutBinding.bind(skeletonThreadDetails);

      id = R.id.tv_discussion_group_title;
      BbKitTextView tvDiscussionGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionGroupTitle == null) {
        break missingId;
      }

      id = R.id.ultraComposeContainer;
      FrameLayout ultraComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ultraComposeContainer == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      id = R.id.wvDiscussionDetailView;
      LinearLayout wvDiscussionDetailView = ViewBindings.findChildViewById(rootView, id);
      if (wvDiscussionDetailView == null) {
        break missingId;
      }

      id = R.id.wvOriginalDiscussionWebView;
      OriginalDiscussionWebView wvOriginalDiscussionWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvOriginalDiscussionWebView == null) {
        break missingId;
      }

      id = R.id.wvUltraDiscussionWebView;
      UltraDiscussionWebView wvUltraDiscussionWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvUltraDiscussionWebView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups and the nested bind have succeeded. The root
      // cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new BbcourseDiscussionThreadFragmentBinding((RelativeLayout) rootView, bbEditorView,
          divider, editorParentContainer, frmLeftNavigationArrow, frmRightNavigationArrow,
          groupNavContainer, groupNavDivider, ivLeftGroupNewness, ivRightGroupNewness,
          ivUltraCollapse, ivUltraExpand, ivUltraSend, llOriginalAddReplyContainer,
          llReplyViewContainer, offlineBar, pullRefreshDiscussionThread, rlDiscussionContainer,
          skeletonRightNavigationArrow, binding_skeletonThreadDetails, tvDiscussionGroupTitle,
          ultraComposeContainer, viewTopLine, wvDiscussionDetailView, wvOriginalDiscussionWebView,
          wvUltraDiscussionWebView);
    }
    // id holds the first lookup that returned null. For example, if offline_bar is absent, every
    // earlier view was found and no later one was searched, and getResourceName gives its
    // package:id/offline_bar form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
