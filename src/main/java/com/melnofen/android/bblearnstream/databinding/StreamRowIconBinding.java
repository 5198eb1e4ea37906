/*
 * Binds the stream_row_icon layout to six child views under its LinearLayout root. The inflate
 * overloads load the layout and call bind, which finds each child by ID in a fixed order and
 * passes the views to the constructor; a child that cannot be found ends bind with a
 * NullPointerException naming its ID. The binding keeps only references to views of the inflated
 * hierarchy.
 */
package com.melnofen.android.bblearnstream.databinding;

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

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnstream.R;

public final class StreamRowIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStreamListItemUnread;

  /**
   * A plain ImageView where the avatar row binding has a BbAvatar; the other five fields and their
   * IDs match that binding.
   */
  @NonNull
  public final ImageView streamListItemIcon;

  @NonNull
  public final RelativeLayout streamListItemLeftFrame;

  @NonNull
  public final BbTextView streamListItemTimestampTablet;

  @NonNull
  public final View streamListItemVertical;

  @NonNull
  public final View streamListItemVerticalTop;

  public StreamRowIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStreamListItemUnread, @NonNull ImageView streamListItemIcon,
      @NonNull RelativeLayout streamListItemLeftFrame,
      @NonNull BbTextView streamListItemTimestampTablet, @NonNull View streamListItemVertical,
      @NonNull View streamListItemVerticalTop) {
    this.rootView = rootView;
    this.ivStreamListItemUnread = ivStreamListItemUnread;
    this.streamListItemIcon = streamListItemIcon;
    this.streamListItemLeftFrame = streamListItemLeftFrame;
    this.streamListItemTimestampTablet = streamListItemTimestampTablet;
    this.streamListItemVertical = streamListItemVertical;
    this.streamListItemVerticalTop = streamListItemVerticalTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamRowIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamRowIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand when asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.stream_row_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamRowIconBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // Each ID is written to id before its lookup, so after a break it names the missing view; with
    // the icon absent, the message names stream_list_item_icon and the four later views are never
    // looked up.
    missingId: {
      id = R.id.iv_stream_list_item_unread;
      ImageView ivStreamListItemUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamListItemUnread == null) {
        break missingId;
      }

      id = R.id.stream_list_item_icon;
      ImageView streamListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemIcon == null) {
        break missingId;
      }

      id = R.id.stream_list_item_left_frame;
      RelativeLayout streamListItemLeftFrame = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemLeftFrame == null) {
        break missingId;
      }

      id = R.id.stream_list_item_timestamp_tablet;
      BbTextView streamListItemTimestampTablet = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemTimestampTablet == null) {
        break missingId;
      }

      id = R.id.stream_list_item_vertical;
      View streamListItemVertical = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemVertical == null) {
        break missingId;
      }

      id = R.id.stream_list_item_vertical_top;
      View streamListItemVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemVerticalTop == null) {
        break missingId;
      }

      // All six views are present here; the root must be a LinearLayout or the cast throws.
      return new StreamRowIconBinding((LinearLayout) rootView, ivStreamListItemUnread,
          streamListItemIcon, streamListItemLeftFrame, streamListItemTimestampTablet,
          streamListItemVertical, streamListItemVerticalTop);
    }
    // Turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
