/*
 * Binds a journal screen layout made of a RelativeLayout root holding a FrameLayout container.
 * inflate builds the tree unattached, optionally adds it to a parent and calls bind. bind requires
 * the container id and fails with its resource name if the container is absent.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;

public final class BbcourseJournalActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, since bind casts the root itself rather than looking it
   * up.
   */
  @NonNull
  public final RelativeLayout courseJournalActivityRoot;

  @NonNull
  public final FrameLayout courseJournalContainer;

  public BbcourseJournalActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout courseJournalActivityRoot,
      @NonNull FrameLayout courseJournalContainer) {
    this.rootView = rootView;
    this.courseJournalActivityRoot = courseJournalActivityRoot;
    this.courseJournalContainer = courseJournalContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseJournalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseJournalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_journal_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseJournalActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for the root, but the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      RelativeLayout courseJournalActivityRoot = (RelativeLayout) rootView;

      id = R.id.course_journal_container;
      // A null result means no view below the root carries this id, which sends control to the
      // exception below.
      FrameLayout courseJournalContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseJournalContainer == null) {
        break missingId;
      }

      return new BbcourseJournalActivityBinding((RelativeLayout) rootView,
          courseJournalActivityRoot, courseJournalContainer);
    }
    // Reached only when the container lookup failed, so id still holds
    // R.id.course_journal_container and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
