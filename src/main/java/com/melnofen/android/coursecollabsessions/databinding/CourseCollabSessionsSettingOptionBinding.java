/*
 * Wraps a layout whose root is itself a BbKitTintImageView with no children to look up, so bind
 * only casts the given view.
 */
package com.melnofen.android.coursecollabsessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class CourseCollabSessionsSettingOptionBinding implements ViewBinding {
  @NonNull
  public final BbKitTintImageView rootView;

  public CourseCollabSessionsSettingOptionBinding(@NonNull BbKitTintImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BbKitTintImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCollabSessionsSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCollabSessionsSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the image view itself. With attachToParent true it is
    // added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.course_collab_sessions_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCollabSessionsSettingOptionBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new CourseCollabSessionsSettingOptionBinding((BbKitTintImageView) rootView);
  }
}
