/*
 * Binds a layout whose root is a ScrollView to typed fields for one text view and one button.
 * inflate builds the layout and passes it to bind. bind looks up both views by id under the root
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.melnofen.android.bbassessmentgrading.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AssessmentGradingEmptyFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final BbKitTextView courseTimelineEmptyTitle;

  @NonNull
  public final BbKitButton returnToOverview;

  public AssessmentGradingEmptyFragmentLayoutBinding(@NonNull ScrollView rootView,
      @NonNull BbKitTextView courseTimelineEmptyTitle, @NonNull BbKitButton returnToOverview) {
    this.rootView = rootView;
    this.courseTimelineEmptyTitle = courseTimelineEmptyTitle;
    this.returnToOverview = returnToOverview;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentGradingEmptyFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentGradingEmptyFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs layout params, and attaching waits for addView, so a null
    // parent is accepted when attachToParent is false.
    View root = inflater.inflate(R.layout.assessment_grading_empty_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentGradingEmptyFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding that view's id; the title is checked before the
    // button, so a layout missing both reports only the title.
    missingId: {
      id = R.id.course_timeline_empty_title;
      BbKitTextView courseTimelineEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTimelineEmptyTitle == null) {
        break missingId;
      }

      id = R.id.return_to_overview;
      BbKitButton returnToOverview = ViewBindings.findChildViewById(rootView, id);
      if (returnToOverview == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both lookups succeed, so a root that is a ViewGroup
      // but not a ScrollView surfaces as ClassCastException rather than a missing-id error.
      return new AssessmentGradingEmptyFragmentLayoutBinding((ScrollView) rootView,
          courseTimelineEmptyTitle, returnToOverview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
