/*
 * Binds the stream notification screen: a FrameLayout root with a divider, a message text and a
 * RecyclerView. The inflate methods create the tree and call bind. bind finds the three children
 * by id and throws, naming the first one missing. Otherwise it builds a holder whose rootView and
 * rootLayout are the same object.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * ViewBinding 类：与布局文件 R.layout.stream_notification_fragment 绑定，
 * FrameLayout 为根，包含一条分割线、一个消息文本和一个 RecyclerView。
 */
public final class StreamNotificationFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dividerInfoMessage;

  /**
   * Same instance as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final BbKitTextView streamNotificationMessage;

  @NonNull
  public final RecyclerView streamRecyclerview;

  public StreamNotificationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull View dividerInfoMessage, @NonNull FrameLayout rootLayout,
      @NonNull BbKitTextView streamNotificationMessage,
      @NonNull RecyclerView streamRecyclerview) {
    this.rootView = rootView;
    this.dividerInfoMessage = dividerInfoMessage;
    this.rootLayout = rootLayout;
    this.streamNotificationMessage = streamNotificationMessage;
    this.streamRecyclerview = streamRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind needs, with LayoutParams
    // from parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.stream_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamNotificationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break to the throw below, where id names the view not found.
    missingId: {
      id = R.id.divider_info_message;
      View dividerInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (dividerInfoMessage == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of another type still reports a missing divider, but
      // once the divider is found it fails here with ClassCastException.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.stream_notification_message;
      BbKitTextView streamNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (streamNotificationMessage == null) {
        break missingId;
      }

      id = R.id.stream_recyclerview;
      RecyclerView streamRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (streamRecyclerview == null) {
        break missingId;
      }

      return new StreamNotificationFragmentBinding((FrameLayout) rootView, dividerInfoMessage,
          rootLayout, streamNotificationMessage, streamRecyclerview);
    }
    // The message gives the full resource name, e.g. ending in ":id/stream_recyclerview" when only
    // the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
