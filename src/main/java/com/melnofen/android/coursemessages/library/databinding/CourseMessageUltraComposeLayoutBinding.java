/*
 * Wraps a layout whose single FrameLayout root is also exposed as ultraComposeScreenParent. There
 * are no child lookups, so bind only checks for null and casts.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursemessages.library.R;

public final class CourseMessageUltraComposeLayoutBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout ultraComposeScreenParent;

  public CourseMessageUltraComposeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ultraComposeScreenParent) {
    this.rootView = rootView;
    this.ultraComposeScreenParent = ultraComposeScreenParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessageUltraComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageUltraComposeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because attachment is done here with
    // addView after inflating unattached.
    View root = inflater.inflate(R.layout.course_message_ultra_compose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageUltraComposeLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this guard a null rootView would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root, and a root of another type throws ClassCastException
    // here.
    FrameLayout ultraComposeScreenParent = (FrameLayout) rootView;

    return new CourseMessageUltraComposeLayoutBinding((FrameLayout) rootView,
        ultraComposeScreenParent);
  }
}
