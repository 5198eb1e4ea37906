/*
 * Binds the stream_item_with_avatar layout, whose binding holds only its LinearLayout root:
 * inflate loads the layout, adds it to parent when asked, and passes it to bind, which checks for
 * null and casts.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bblearnstream.R;

public final class StreamItemWithAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public StreamItemWithAvatarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemWithAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemWithAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stream_item_with_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemWithAvatarBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only input this method rejects by name; a root
    // that is not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StreamItemWithAvatarBinding((LinearLayout) rootView);
  }
}
