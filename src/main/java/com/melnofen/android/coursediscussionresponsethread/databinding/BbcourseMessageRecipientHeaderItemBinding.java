/*
 * Holds typed references to the recipient header item layout: its ConstraintLayout root, a
 * ConstraintLayout divider container, a plain divider view, the header title and the participant
 * count text. inflate inflates without attaching, optionally adds the view to parent, then calls
 * bind, which looks up the four children in order and throws on the first one missing.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseMessageRecipientHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerTopDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final BBKitHeaderTitleView tvHeader;

  @NonNull
  public final BbKitTextView tvNumberOfParticipants;

  /**
   * Views are stored as given; only bind ensures they are non-null.
   */
  public BbcourseMessageRecipientHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerTopDivider, @NonNull View topDivider,
      @NonNull BBKitHeaderTitleView tvHeader, @NonNull BbKitTextView tvNumberOfParticipants) {
    this.rootView = rootView;
    this.headerTopDivider = headerTopDivider;
    this.topDivider = topDivider;
    this.tvHeader = tvHeader;
    this.tvNumberOfParticipants = tvNumberOfParticipants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseMessageRecipientHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseMessageRecipientHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root; a non-null parent only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.bbcourse_message_recipient_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessageRecipientHeaderItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out of the labeled block with id still set to the missing view;
    // for example, a missing tv_header yields a message naming id/tv_header.
    int id;
    missingId: {
      id = R.id.header_top_divider;
      ConstraintLayout headerTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerTopDivider == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_header;
      BBKitHeaderTitleView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_number_of_participants;
      BbKitTextView tvNumberOfParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfParticipants == null) {
        break missingId;
      }

      // All four children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new BbcourseMessageRecipientHeaderItemBinding((ConstraintLayout) rootView,
          headerTopDivider, topDivider, tvHeader, tvNumberOfParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
