/*
 * Binds the stream_row_avatar layout to six child views under its LinearLayout root: two images
 * (an ImageView and a BbAvatar), a RelativeLayout frame, a BbTextView and two plain Views. inflate
 * loads the layout and passes its root to bind, which resolves the children by ID one at a time
 * and hands them to the constructor. The first lookup that returns null ends bind with a
 * NullPointerException naming that ID.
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

import com.melnofen.android.bbkit.view.BbAvatar;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnstream.R;

public final class StreamRowAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStreamListItemUnread;

  @NonNull
  public final BbAvatar streamListItemAvatar;

  @NonNull
  public final RelativeLayout streamListItemLeftFrame;

  @NonNull
  public final BbTextView streamListItemTimestampTablet;

  /**
   * streamListItemVertical and streamListItemVerticalTop are typed as plain View, so only View
   * methods are reachable on them without a cast.
   */
  @NonNull
  public final View streamListItemVertical;

  @NonNull
  public final View streamListItemVerticalTop;

  /**
   * Assigns the views without checking them; bind is the path that ensures each one was found
   * under rootView.
   */
  public StreamRowAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStreamListItemUnread, @NonNull BbAvatar streamListItemAvatar,
      @NonNull RelativeLayout streamListItemLeftFrame,
      @NonNull BbTextView streamListItemTimestampTablet, @NonNull View streamListItemVertical,
      @NonNull View streamListItemVerticalTop) {
    this.rootView = rootView;
    this.ivStreamListItemUnread = ivStreamListItemUnread;
    this.streamListItemAvatar = streamListItemAvatar;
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
  public static StreamRowAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamRowAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params; attaching is the separate addView step below,
    // which dereferences parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stream_row_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static StreamRowAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // The six lookups follow constructor order and id always holds the latest ID tried, so the
    // code after the block reports exactly the one that came back null; a layout lacking only
    // stream_list_item_vertical_top passes five lookups and fails on the sixth.
    missingId: {
      id = R.id.iv_stream_list_item_unread;
      ImageView ivStreamListItemUnread = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamListItemUnread == null) {
        break missingId;
      }

      id = R.id.stream_list_item_avatar;
      BbAvatar streamListItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemAvatar == null) {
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

      return new StreamRowAvatarBinding((LinearLayout) rootView, ivStreamListItemUnread,
          streamListItemAvatar, streamListItemLeftFrame, streamListItemTimestampTablet,
          streamListItemVertical, streamListItemVerticalTop);
    }
    // getResourceName resolves the ID through the root's resources, and the message then ends in
    // id/ plus the missing entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
