/*
 * Binds the stream_no_updates_today layout to its header title text and its icon. The inflate
 * overloads load the layout and delegate to bind, which looks up both children by ID beneath the
 * LinearLayout root and throws a NullPointerException naming the first one it cannot find.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnstream.R;

public final class StreamNoUpdatesTodayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbTextView streamListHeaderTitle;

  @NonNull
  public final ImageView streamListItemIcon;

  public StreamNoUpdatesTodayBinding(@NonNull LinearLayout rootView,
      @NonNull BbTextView streamListHeaderTitle, @NonNull ImageView streamListItemIcon) {
    this.rootView = rootView;
    this.streamListHeaderTitle = streamListHeaderTitle;
    this.streamListItemIcon = streamListItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamNoUpdatesTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamNoUpdatesTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView when requested,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.stream_no_updates_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamNoUpdatesTodayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // The title is looked up first, so if both views are absent the message names
    // stream_list_header_title.
    missingId: {
      id = R.id.stream_list_header_title;
      BbTextView streamListHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (streamListHeaderTitle == null) {
        break missingId;
      }

      id = R.id.stream_list_item_icon;
      ImageView streamListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemIcon == null) {
        break missingId;
      }

      // Both views were found; the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new StreamNoUpdatesTodayBinding((LinearLayout) rootView, streamListHeaderTitle,
          streamListItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
