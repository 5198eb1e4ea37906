/*
 * Binds the new-activity layout: a LinearLayout root that holds a FrameLayout used as the course
 * settings fragment container. inflate creates the view tree and hands its root to bind. bind
 * casts the root, looks up the one required child, and either builds the binding or throws an
 * exception naming the missing ID. The root is exposed twice, as rootView and
 * bbCourseMessagesRoot, and both point at the same LinearLayout.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;

public final class BbcourseMessagesNewActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bbCourseMessagesRoot;

  @NonNull
  public final FrameLayout courseSettingsFragmentContainer;

  /**
   * The frame layout comes first here, ahead of the two root references, so callers must follow
   * this parameter order rather than the field order.
   */
  public BbcourseMessagesNewActivityBinding(@NonNull FrameLayout courseSettingsFragmentContainer,
      @NonNull LinearLayout rootView, @NonNull LinearLayout bbCourseMessagesRoot) {
    this.rootView = rootView;
    this.bbCourseMessagesRoot = bbCourseMessagesRoot;
    this.courseSettingsFragmentContainer = courseSettingsFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseMessagesNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseMessagesNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_messages_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessagesNewActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if the child exists.
      LinearLayout linearLayout = (LinearLayout) rootView;
      id = R.id.course_settings_fragment_container;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new BbcourseMessagesNewActivityBinding(frameLayout, linearLayout, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
