/*
 * Holds typed references to the views of the course message details layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads end in bind. bind finds each required
 * child by id beneath the root, wraps the two included sub-layouts in their own binding objects
 * and passes everything to the constructor. Once construction succeeds, every field points to a
 * view inside the root's tree, and getRoot returns that root as a RelativeLayout.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitScrollView;

public final class BbcourseMessageDetailsFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so a root of any
   * other type fails with ClassCastException before this field is ever set.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final View announcementBtnView;

  /**
   * Binding for the included attachment container layout. It is built by that class's own bind on
   * the view found under the include id, so the children of that container are resolved as well.
   */
  @NonNull
  public final BbcourseMessagesAttachmentItemContainerBinding bbcourseMessagesDetailsAttachmentContainer;

  @NonNull
  public final LinearLayout createBottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutButtonLl;

  @NonNull
  public final LinearLayout layoutSaveButtonLl;

  @NonNull
  public final LinearLayout llAttachmentContainer;

  @NonNull
  public final BbKitScrollView mainContainer;

  @NonNull
  public final BbKitButton messageReply;

  @NonNull
  public final BbKitButton messageReplyAll;

  @NonNull
  public final LinearLayout messageReplyLineContainer;

  @NonNull
  public final FrameLayout offlineBar;

  @NonNull
  public final LinearLayout replyAllContainer;

  @NonNull
  public final LinearLayout replyBtnContainer;

  /**
   * Binding for the included skeleton layout. It is created the same way as the attachment
   * container, from the view found under skeleton_layout.
   */
  @NonNull
  public final BbSkeletonCourseMessageDetailsBinding skeletonLayout;

  /**
   * Stores each reference as given, without checks; bind is the path that makes sure none of them
   * is null.
   */
  public BbcourseMessageDetailsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull View announcementBtnView,
      @NonNull BbcourseMessagesAttachmentItemContainerBinding bbcourseMessagesDetailsAttachmentContainer,
      @NonNull LinearLayout createBottomLayout, @NonNull View divider,
      @NonNull LinearLayout layoutButtonLl, @NonNull LinearLayout layoutSaveButtonLl,
      @NonNull LinearLayout llAttachmentContainer, @NonNull BbKitScrollView mainContainer,
      @NonNull BbKitButton messageReply, @NonNull BbKitButton messageReplyAll,
      @NonNull LinearLayout messageReplyLineContainer, @NonNull FrameLayout offlineBar,
      @NonNull LinearLayout replyAllContainer, @NonNull LinearLayout replyBtnContainer,
      @NonNull BbSkeletonCourseMessageDetailsBinding skeletonLayout) {
    this.rootView = rootView;
    this.announcementBtnView = announcementBtnView;
    this.bbcourseMessagesDetailsAttachmentContainer = bbcourseMessagesDetailsAttachmentContainer;
    this.createBottomLayout = createBottomLayout;
    this.divider = divider;
    this.layoutButtonLl = layoutButtonLl;
    this.layoutSaveButtonLl = layoutSaveButtonLl;
    this.llAttachmentContainer = llAttachmentContainer;
    this.mainContainer = mainContainer;
    this.messageReply = messageReply;
    this.messageReplyAll = messageReplyAll;
    this.messageReplyLineContainer = messageReplyLineContainer;
    this.offlineBar = offlineBar;
    this.replyAllContainer = replyAllContainer;
    this.replyBtnContainer = replyBtnContainer;
    this.skeletonLayout = skeletonLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a container and is not attached
   * anywhere; the caller adds it later.
   */
  @NonNull
  public static BbcourseMessageDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so bind always receives the
   * layout's own root rather than the parent. Passing parent still lets the inflater build layout
   * params that suit it. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static BbcourseMessageDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_message_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in a fixed order. The first absent view aborts the whole bind,
   * so a layout lacking any of these ids never yields a half-filled binding.
   */
  @NonNull
  public static BbcourseMessageDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the id that
    // failed. For example, if divider is missing, the first three lookups succeed and id equals
    // R.id.divider when control reaches the throw.
    missingId: {
      id = R.id.announcement_btn_view;
      View announcementBtnView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBtnView == null) {
        break missingId;
      }

      id = R.id.bbcourse_messages_details_attachment_container;
      View bbcourseMessagesDetailsAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbcourseMessagesDetailsAttachmentContainer == null) {
        break missingId;
      }
      // The included layout is bound right after its root is found. If that nested bind misses one
      // of its own views, it throws from inside that call rather than breaking out here.
      BbcourseMessagesAttachmentItemContainerBinding bbcourseMessagesDetailsAttachmentContainerBinding = BbcourseMessagesAttachmentItemContainerBinding.bind(bbcourseMessagesDetailsAttachmentContainer);

      id = R.id.create_bottom_layout;
      LinearLayout createBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (createBottomLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_button_ll;
      LinearLayout layoutButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonLl == null) {
        break missingId;
      }

      id = R.id.layout_save_button_ll;
      LinearLayout layoutSaveButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveButtonLl == null) {
        break missingId;
      }

      id = R.id.ll_attachment_container;
      LinearLayout llAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
      BbKitScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.message_reply;
      BbKitButton messageReply = ViewBindings.findChildViewById(rootView, id);
      if (messageReply == null) {
        break missingId;
      }

      id = R.id.message_reply_all;
      BbKitButton messageReplyAll = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyAll == null) {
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

      id = R.id.reply_all_container;
      LinearLayout replyAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyAllContainer == null) {
        break missingId;
      }

      id = R.id.reply_btn_container;
      LinearLayout replyBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyBtnContainer == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      // The skeleton root is only needed as a plain View, because it is immediately wrapped in its
      // own binding below.
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      BbSkeletonCourseMessageDetailsBinding skeletonLayoutBinding = BbSkeletonCourseMessageDetailsBinding.bind(skeletonLayout);

      // Reached only when all fifteen lookups succeeded. The cast assumes the root passed to bind
      // is a RelativeLayout.
      return new BbcourseMessageDetailsFragmentBinding((RelativeLayout) rootView, announcementBtnView,
          bbcourseMessagesDetailsAttachmentContainerBinding, createBottomLayout, divider,
          layoutButtonLl, layoutSaveButtonLl, llAttachmentContainer, mainContainer, messageReply,
          messageReplyAll, messageReplyLineContainer, offlineBar, replyAllContainer,
          replyBtnContainer, skeletonLayoutBinding);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception ends bind without returning, so no binding object exists for a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
