/*
 * Binds the stream_item_text layout to typed references to its ten child views. Either inflate
 * overload loads the layout and hands the root to bind, which looks up each required child by ID
 * and passes them, with the root cast to LinearLayout, to the constructor. The binding only holds
 * these references and keeps no other state. A missing child stops bind with a
 * NullPointerException naming that ID, so a layout edit that removes or renames one of these IDs
 * fails at bind time rather than when the view is later used.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.view.StreamButton;

public final class StreamItemTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View courseColor;

  @NonNull
  public final FrameLayout streamBtnContainer;

  @NonNull
  public final StreamButton streamListItemBtnPlaceholder;

  @NonNull
  public final StreamButton streamListItemButton;

  @NonNull
  public final BbTextView streamListItemDescription;

  @NonNull
  public final LinearLayout streamListItemExpandedView;

  @NonNull
  public final BbTextView streamListItemHeader;

  @NonNull
  public final BbTextView streamListItemSubtitle;

  @NonNull
  public final BbTextView streamListItemTimestamp;

  @NonNull
  public final BbTextView streamListItemTitle;

  /**
   * Stores the given views as they are and does no lookup or checking of its own; bind is the path
   * that ensures each view was found under rootView.
   */
  public StreamItemTextBinding(@NonNull LinearLayout rootView, @NonNull View courseColor,
      @NonNull FrameLayout streamBtnContainer,
      @NonNull StreamButton streamListItemBtnPlaceholder, @NonNull StreamButton streamListItemButton,
      @NonNull BbTextView streamListItemDescription, @NonNull LinearLayout streamListItemExpandedView,
      @NonNull BbTextView streamListItemHeader, @NonNull BbTextView streamListItemSubtitle,
      @NonNull BbTextView streamListItemTimestamp, @NonNull BbTextView streamListItemTitle) {
    this.rootView = rootView;
    this.courseColor = courseColor;
    this.streamBtnContainer = streamBtnContainer;
    this.streamListItemBtnPlaceholder = streamListItemBtnPlaceholder;
    this.streamListItemButton = streamListItemButton;
    this.streamListItemDescription = streamListItemDescription;
    this.streamListItemExpandedView = streamListItemExpandedView;
    this.streamListItemHeader = streamListItemHeader;
    this.streamListItemSubtitle = streamListItemSubtitle;
    this.streamListItemTimestamp = streamListItemTimestamp;
    this.streamListItemTitle = streamListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and attaching is
    // always false here; when asked, attaching is done by the explicit addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.stream_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws even when the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static StreamItemTextBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID of the view not
    // found, and the code after the block reports that one; if courseColor and the header are both
    // absent, only the courseColor ID is named.
    missingId: {
      id = R.id.courseColor;
      View courseColor = ViewBindings.findChildViewById(rootView, id);
      if (courseColor == null) {
        break missingId;
      }

      id = R.id.stream_btn_container;
      FrameLayout streamBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (streamBtnContainer == null) {
        break missingId;
      }

      id = R.id.stream_list_item_btn_placeholder;
      StreamButton streamListItemBtnPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemBtnPlaceholder == null) {
        break missingId;
      }

      id = R.id.stream_list_item_button;
      StreamButton streamListItemButton = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemButton == null) {
        break missingId;
      }

      id = R.id.stream_list_item_description;
      BbTextView streamListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemDescription == null) {
        break missingId;
      }

      id = R.id.stream_list_item_expanded_view;
      LinearLayout streamListItemExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemExpandedView == null) {
        break missingId;
      }

      id = R.id.stream_list_item_header;
      BbTextView streamListItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemHeader == null) {
        break missingId;
      }

      id = R.id.stream_list_item_subtitle;
      BbTextView streamListItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemSubtitle == null) {
        break missingId;
      }

      id = R.id.stream_list_item_timestamp;
      BbTextView streamListItemTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemTimestamp == null) {
        break missingId;
      }

      id = R.id.stream_list_item_title;
      BbTextView streamListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new StreamItemTextBinding((LinearLayout) rootView, courseColor, streamBtnContainer,
          streamListItemBtnPlaceholder, streamListItemButton, streamListItemDescription,
          streamListItemExpandedView, streamListItemHeader, streamListItemSubtitle,
          streamListItemTimestamp, streamListItemTitle);
    }
    // getResourceName gives the ID in package:type/entry form, so the message ends in
    // id/stream_list_item_header when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
