/*
 * Binds the host activity layout: a LinearLayout root with a FrameLayout child that holds
 * fragments. inflate loads the layout, optionally attaches it, and passes the root to bind. bind
 * looks up the fragment container by ID and exposes the root both as rootView and as
 * courseSettingsHostRoot.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;

public final class BbcourseContentSettingsNewActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout courseSettingsFragmentContainer;

  @NonNull
  public final LinearLayout courseSettingsHostRoot;

  /**
   * The container comes first and the root second here, unlike the root-first order of the other
   * bindings, so positional calls must follow this order.
   */
  public BbcourseContentSettingsNewActivityBinding(
      @NonNull FrameLayout courseSettingsFragmentContainer, @NonNull LinearLayout rootView,
      @NonNull LinearLayout courseSettingsHostRoot) {
    this.rootView = rootView;
    this.courseSettingsFragmentContainer = courseSettingsFragmentContainer;
    this.courseSettingsHostRoot = courseSettingsHostRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseContentSettingsNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseContentSettingsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.bbcourse_content_settings_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseContentSettingsNewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_settings_fragment_container;
      FrameLayout courseSettingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseSettingsFragmentContainer == null) {
        break missingId;
      }

      // The root is reused without a lookup, so only the fragment container can trigger the
      // missing-ID exception; a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout courseSettingsHostRoot = (LinearLayout) rootView;

      return new BbcourseContentSettingsNewActivityBinding(courseSettingsFragmentContainer,
          (LinearLayout) rootView, courseSettingsHostRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
