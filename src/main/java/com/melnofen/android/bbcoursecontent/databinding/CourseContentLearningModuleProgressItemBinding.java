/*
 * Holds direct references to the views of the course_content_learning_module_progress_item layout.
 * Its root is a LinearLayout containing two BbKitTextView labels, a ProgressBar and an inner
 * LinearLayout. Both inflate overloads end in bind, and callers with an already inflated root can
 * call bind directly. bind resolves every child by ID once, so later code reads the public fields
 * instead of repeating view lookups.
 */
package com.melnofen.android.bbcoursecontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseContentLearningModuleProgressItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView contentItemStates;

  @NonNull
  public final ProgressBar courseContentItemProgressbar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final BbKitTextView textSequenceOn;

  public CourseContentLearningModuleProgressItemBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView contentItemStates, @NonNull ProgressBar courseContentItemProgressbar,
      @NonNull LinearLayout progressContainer, @NonNull BbKitTextView textSequenceOn) {
    this.rootView = rootView;
    this.contentItemStates = contentItemStates;
    this.courseContentItemProgressbar = courseContentItemProgressbar;
    this.progressContainer = progressContainer;
    this.textSequenceOn = textSequenceOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseContentLearningModuleProgressItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseContentLearningModuleProgressItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.course_content_learning_module_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseContentLearningModuleProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a break leaves the block, it still holds the ID of the
    // first child that was not found, and the exception below names that ID.
    missingId: {
      id = R.id.content_item_states;
      BbKitTextView contentItemStates = ViewBindings.findChildViewById(rootView, id);
      if (contentItemStates == null) {
        break missingId;
      }

      id = R.id.course_content_item_progressbar;
      ProgressBar courseContentItemProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (courseContentItemProgressbar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.text_sequence_on;
      BbKitTextView textSequenceOn = ViewBindings.findChildViewById(rootView, id);
      if (textSequenceOn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CourseContentLearningModuleProgressItemBinding((LinearLayout) rootView,
          contentItemStates, courseContentItemProgressbar, progressContainer, textSequenceOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
