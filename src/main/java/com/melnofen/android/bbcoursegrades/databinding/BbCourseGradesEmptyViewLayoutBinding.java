/*
 * View binding for the empty-state layout: a ScrollView root containing a tint image, five text
 * views and two LinearLayout containers. bind looks up the eight children in a fixed order, and
 * the first one that is missing stops the process with a NullPointerException naming it. Once a
 * binding is built, every field refers to a view found in the same tree, and the fields never
 * change.
 */
package com.melnofen.android.bbcoursegrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursegrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbCourseGradesEmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final BbKitTintImageView courseGradesContentEmptyIv;

  @NonNull
  public final BbKitTextView courseGradesContentEmptyTv;

  @NonNull
  public final BbKitTextView courseGradesFilterAndSortTv;

  @NonNull
  public final BbKitTextView courseGradesFilterContentEmptyTv;

  @NonNull
  public final BbKitTextView courseGradesFilterSubContentEmptyTv;

  @NonNull
  public final BbKitTextView courseGradesSubContentEmptyTv;

  @NonNull
  public final LinearLayout courseNoGradesContainer;

  @NonNull
  public final LinearLayout courseNoGradesFilterContainer;

  /**
   * The constructor only stores the views it is given and does no lookup or null check itself.
   * Callers other than bind must pass views taken from the tree under rootView.
   */
  public BbCourseGradesEmptyViewLayoutBinding(@NonNull ScrollView rootView,
      @NonNull BbKitTintImageView courseGradesContentEmptyIv,
      @NonNull BbKitTextView courseGradesContentEmptyTv,
      @NonNull BbKitTextView courseGradesFilterAndSortTv,
      @NonNull BbKitTextView courseGradesFilterContentEmptyTv,
      @NonNull BbKitTextView courseGradesFilterSubContentEmptyTv,
      @NonNull BbKitTextView courseGradesSubContentEmptyTv,
      @NonNull LinearLayout courseNoGradesContainer,
      @NonNull LinearLayout courseNoGradesFilterContainer) {
    this.rootView = rootView;
    this.courseGradesContentEmptyIv = courseGradesContentEmptyIv;
    this.courseGradesContentEmptyTv = courseGradesContentEmptyTv;
    this.courseGradesFilterAndSortTv = courseGradesFilterAndSortTv;
    this.courseGradesFilterContentEmptyTv = courseGradesFilterContentEmptyTv;
    this.courseGradesFilterSubContentEmptyTv = courseGradesFilterSubContentEmptyTv;
    this.courseGradesSubContentEmptyTv = courseGradesSubContentEmptyTv;
    this.courseNoGradesContainer = courseNoGradesContainer;
    this.courseNoGradesFilterContainer = courseNoGradesFilterContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbCourseGradesEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbCourseGradesEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the root take the parent's layout params; the view
    // is then attached by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bb_course_grades_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbCourseGradesEmptyViewLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still names the failed
    // lookup. For example, if course_grades_filter_and_sort_tv is absent, the first two lookups
    // succeed, id is set to that resource, the lookup returns null, and the break lands at the
    // exception below with that name.
    int id;
    missingId: {
      id = R.id.course_grades_content_empty_iv;
      // findChildViewById searches the children of rootView, not rootView itself. The result is
      // cast to the declared type, so a view with a matching id but another class throws
      // ClassCastException here rather than null.
      BbKitTintImageView courseGradesContentEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (courseGradesContentEmptyIv == null) {
        break missingId;
      }

      id = R.id.course_grades_content_empty_tv;
      BbKitTextView courseGradesContentEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (courseGradesContentEmptyTv == null) {
        break missingId;
      }

      id = R.id.course_grades_filter_and_sort_tv;
      BbKitTextView courseGradesFilterAndSortTv = ViewBindings.findChildViewById(rootView, id);
      if (courseGradesFilterAndSortTv == null) {
        break missingId;
      }

      id = R.id.course_grades_filter_content_empty_tv;
      BbKitTextView courseGradesFilterContentEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (courseGradesFilterContentEmptyTv == null) {
        break missingId;
      }

      id = R.id.course_grades_filter_sub_content_empty_tv;
      BbKitTextView courseGradesFilterSubContentEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (courseGradesFilterSubContentEmptyTv == null) {
        break missingId;
      }

      id = R.id.course_grades_sub_content_empty_tv;
      BbKitTextView courseGradesSubContentEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (courseGradesSubContentEmptyTv == null) {
        break missingId;
      }

      id = R.id.course_no_grades_container;
      LinearLayout courseNoGradesContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseNoGradesContainer == null) {
        break missingId;
      }

      id = R.id.course_no_grades_filter_container;
      LinearLayout courseNoGradesFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (courseNoGradesFilterContainer == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast requires the layout root to
      // be a ScrollView.
      return new BbCourseGradesEmptyViewLayoutBinding((ScrollView) rootView,
          courseGradesContentEmptyIv, courseGradesContentEmptyTv, courseGradesFilterAndSortTv,
          courseGradesFilterContentEmptyTv, courseGradesFilterSubContentEmptyTv,
          courseGradesSubContentEmptyTv, courseNoGradesContainer, courseNoGradesFilterContainer);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact missing
    // view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
