/*
 * Binds the tablet course message screen layout to typed references: its FrameLayout root and four
 * FrameLayout containers found by id. Callers either use inflate, which creates the layout and
 * then calls bind, or call bind on an existing view. bind requires every container and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;

public final class ActivityCourseMessageTabletBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout courseMessageTabletRoot;

  @NonNull
  public final FrameLayout courseMessagesDialogScreenContainer;

  @NonNull
  public final FrameLayout courseMessagesDynamicContainer;

  @NonNull
  public final FrameLayout courseMessagesFullScreenContainer;

  @NonNull
  public final FrameLayout courseMessagesStaticContainer;

  public ActivityCourseMessageTabletBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout courseMessageTabletRoot,
      @NonNull FrameLayout courseMessagesDialogScreenContainer,
      @NonNull FrameLayout courseMessagesDynamicContainer,
      @NonNull FrameLayout courseMessagesFullScreenContainer,
      @NonNull FrameLayout courseMessagesStaticContainer) {
    this.rootView = rootView;
    this.courseMessageTabletRoot = courseMessageTabletRoot;
    this.courseMessagesDialogScreenContainer = courseMessagesDialogScreenContainer;
    this.courseMessagesDynamicContainer = courseMessagesDynamicContainer;
    this.courseMessagesFullScreenContainer = courseMessagesFullScreenContainer;
    this.courseMessagesStaticContainer = courseMessagesStaticContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseMessageTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseMessageTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root rather than the parent;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_course_message_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseMessageTabletBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out of this block on a miss, so id always holds
    // the id that was not found. For example, if the dialog container is found but the dynamic one
    // is not, id is R.id.course_messages_dynamic_container when the block exits.
    missingId: {
      // This cast fails with a ClassCastException if the given view is not a FrameLayout.
      FrameLayout courseMessageTabletRoot = (FrameLayout) rootView;

      id = R.id.course_messages_dialog_screen_container;
      FrameLayout courseMessagesDialogScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseMessagesDialogScreenContainer == null) {
        break missingId;
      }

      id = R.id.course_messages_dynamic_container;
      FrameLayout courseMessagesDynamicContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseMessagesDynamicContainer == null) {
        break missingId;
      }

      id = R.id.course_messages_full_screen_container;
      FrameLayout courseMessagesFullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseMessagesFullScreenContainer == null) {
        break missingId;
      }

      id = R.id.course_messages_static_container;
      FrameLayout courseMessagesStaticContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseMessagesStaticContainer == null) {
        break missingId;
      }

      return new ActivityCourseMessageTabletBinding((FrameLayout) rootView, courseMessageTabletRoot,
          courseMessagesDialogScreenContainer, courseMessagesDynamicContainer,
          courseMessagesFullScreenContainer, courseMessagesStaticContainer);
    }
    // Reached only after a break; getResourceName gives the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
