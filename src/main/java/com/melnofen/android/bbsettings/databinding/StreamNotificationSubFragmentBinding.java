/*
 * Gives typed access to a sub-fragment layout whose `ConstraintLayout` root holds one
 * `RecyclerView`. Both `inflate` overloads create the view and hand it to `bind`, which requires
 * the recycler view by ID. If the recycler view is absent, `bind` throws with the resource name of
 * the missing ID.
 */
package com.melnofen.android.bbsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbsettings.R;

public final class StreamNotificationSubFragmentBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView streamRecyclerview;

  public StreamNotificationSubFragmentBinding(ConstraintLayout rootView,
      RecyclerView streamRecyclerview) {
    this.rootView = rootView;
    this.streamRecyclerview = streamRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamNotificationSubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamNotificationSubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so passing true for `attachToParent` needs a non-null `parent` for
    // the `addView` below.
    View root = inflater.inflate(R.layout.stream_notification_sub_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamNotificationSubFragmentBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before the lookup so that, after a `break`, it still names the view that was not
    // found.
    missingId: {
      id = R.id.stream_recyclerview;
      RecyclerView streamRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (streamRecyclerview == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of any other type fails with
      // `ClassCastException`.
      return new StreamNotificationSubFragmentBinding((ConstraintLayout) rootView,
          streamRecyclerview);
    }
    // This runs only when the recycler view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
