/*
 * Binds a LinearLayout-rooted layout to typed fields: a RelativeLayout content area, an attachment
 * ImageView, a BbKitAvatarView, two LinearLayouts for sender and profile, a
 * BbKitIFrameScrollWebView and five BbKitTextViews. Either inflate overload creates the view tree
 * and hands it to bind, and callers may also call bind on a view they inflated themselves. bind
 * looks up every required child by ID and builds the holder from the results. A missing child
 * stops binding with a NullPointerException naming that ID, so the layout and this class must
 * agree on IDs and view types.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitIFrameScrollWebView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Each field is assigned once in the constructor, so callers reach the views directly without
 * repeated findViewById calls.
 */
public final class CourseMessageOriginalDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final BbKitAvatarView ivThumbnail;

  @NonNull
  public final LinearLayout llSender;

  @NonNull
  public final BbKitIFrameScrollWebView messageDetails;

  @NonNull
  public final BbKitTextView messageTitle;

  @NonNull
  public final BbKitTextView tvMessageSender;

  @NonNull
  public final BbKitTextView tvMessageTimeStamp;

  @NonNull
  public final BbKitTextView tvMessageToList;

  @NonNull
  public final BbKitTextView tvMessageToListLabel;

  @NonNull
  public final LinearLayout userProfile;

  /**
   * The view that bind received, exposed through getRoot as a LinearLayout.
   */
  public final LinearLayout root;

  public CourseMessageOriginalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView ivAttachment,
      @NonNull BbKitAvatarView ivThumbnail, @NonNull LinearLayout llSender,
      @NonNull BbKitIFrameScrollWebView messageDetails, @NonNull BbKitTextView messageTitle,
      @NonNull BbKitTextView tvMessageSender, @NonNull BbKitTextView tvMessageTimeStamp,
      @NonNull BbKitTextView tvMessageToList, @NonNull BbKitTextView tvMessageToListLabel,
      @NonNull LinearLayout userProfile) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.ivAttachment = ivAttachment;
    this.ivThumbnail = ivThumbnail;
    this.llSender = llSender;
    this.messageDetails = messageDetails;
    this.messageTitle = messageTitle;
    this.tvMessageSender = tvMessageSender;
    this.tvMessageTimeStamp = tvMessageTimeStamp;
    this.tvMessageToList = tvMessageToList;
    this.tvMessageToListLabel = tvMessageToListLabel;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseMessageOriginalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that the root's layout params are built for it.
   * Attaching is done here with addView, and only when attachToParent is true, so passing true
   * with a null parent fails at addView.
   */
  @NonNull
  public static CourseMessageOriginalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_message_original_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageOriginalDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the ID that was not
      // found.
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_attachment;
      ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      BbKitAvatarView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_sender;
      LinearLayout llSender = ViewBindings.findChildViewById(rootView, id);
      if (llSender == null) {
        break missingId;
      }

      id = R.id.message_details;
      BbKitIFrameScrollWebView messageDetails = ViewBindings.findChildViewById(rootView, id);
      if (messageDetails == null) {
        break missingId;
      }

      id = R.id.message_title;
      BbKitTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_sender;
      BbKitTextView tvMessageSender = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSender == null) {
        break missingId;
      }

      id = R.id.tv_message_time_stamp;
      BbKitTextView tvMessageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTimeStamp == null) {
        break missingId;
      }

      id = R.id.tv_message_to_list;
      BbKitTextView tvMessageToList = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageToList == null) {
        break missingId;
      }

      id = R.id.tv_message_to_list_label;
      BbKitTextView tvMessageToListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageToListLabel == null) {
        break missingId;
      }

      id = R.id.userProfile;
      LinearLayout userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new CourseMessageOriginalDetailsBinding((LinearLayout) rootView, contentLayout,
          ivAttachment, ivThumbnail, llSender, messageDetails, messageTitle, tvMessageSender,
          tvMessageTimeStamp, tvMessageToList, tvMessageToListLabel, userProfile);
    }
    // Reached only through a break. For example, if iv_thumbnail is absent, id still holds
    // R.id.iv_thumbnail, and getResourceName turns it into its package:id/iv_thumbnail form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
