/*
 * Binds the grades row layout, a relative layout root holding a grades content layout, a grade
 * pill view, a content linear layout, title and subtitle text views, an end icon and one plain
 * view. It shares the ids grades_content, grades_pill_view, item_content_ll and view with the
 * grades skeleton binding. Here, though, the pill must be a grade pill view, and the row adds the
 * icon and two text views. inflate builds the tree and passes the root to bind, which checks seven
 * ids in order and throws on the first missing one.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbFragmentCourseOverviewGradesBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout idCourseOverviewGradesContent;

  /**
   * A child under this id that is not a BbKitGradePillView makes bind fail with a
   * ClassCastException at the lookup, not with the missing-view error.
   */
  @NonNull
  public final BbKitGradePillView idCourseOverviewGradesPillView;

  @NonNull
  public final LinearLayout idCourseOverviewItemContentLl;

  @NonNull
  public final BbKitTintImageView idCourseOverviewItemEndIcon;

  @NonNull
  public final BbKitTextView idCourseOverviewItemSubTitle;

  @NonNull
  public final BbKitTextView idCourseOverviewItemTitle;

  /**
   * Fetched by the bare id view, the same one the grades skeleton binding uses. Nothing beyond
   * View is required of it.
   */
  @NonNull
  public final View view;

  public BbFragmentCourseOverviewGradesBinding(RelativeLayout rootView,
      RelativeLayout idCourseOverviewGradesContent,
      BbKitGradePillView idCourseOverviewGradesPillView, LinearLayout idCourseOverviewItemContentLl,
      BbKitTintImageView idCourseOverviewItemEndIcon,
      BbKitTextView idCourseOverviewItemSubTitle, BbKitTextView idCourseOverviewItemTitle,
      View view) {
    this.rootView = rootView;
    this.idCourseOverviewGradesContent = idCourseOverviewGradesContent;
    this.idCourseOverviewGradesPillView = idCourseOverviewGradesPillView;
    this.idCourseOverviewItemContentLl = idCourseOverviewItemContentLl;
    this.idCourseOverviewItemEndIcon = idCourseOverviewItemEndIcon;
    this.idCourseOverviewItemSubTitle = idCourseOverviewItemSubTitle;
    this.idCourseOverviewItemTitle = idCourseOverviewItemTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentCourseOverviewGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseOverviewGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below does any attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bb_fragment_course_overview_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentCourseOverviewGradesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.id_course_overview_grades_content;
      RelativeLayout idCourseOverviewGradesContent = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewGradesContent == null) {
        break missingId;
      }

      id = R.id.id_course_overview_grades_pill_view;
      BbKitGradePillView idCourseOverviewGradesPillView = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewGradesPillView == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_content_ll;
      LinearLayout idCourseOverviewItemContentLl = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemContentLl == null) {
        break missingId;
      }

      // The end icon is checked after the content layout and before the two text views, so a
      // layout lacking both the icon and the title reports the icon.
      id = R.id.id_course_overview_item_end_icon;
      BbKitTintImageView idCourseOverviewItemEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemEndIcon == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_sub_title;
      BbKitTextView idCourseOverviewItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemSubTitle == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_title;
      BbKitTextView idCourseOverviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Several arguments share a type: two relative layouts counting the root, and two text
      // views. Their order has to match the constructor's, since swapped text views would compile
      // and bind each field to the other's view.
      return new BbFragmentCourseOverviewGradesBinding((RelativeLayout) rootView,
          idCourseOverviewGradesContent, idCourseOverviewGradesPillView,
          idCourseOverviewItemContentLl, idCourseOverviewItemEndIcon, idCourseOverviewItemSubTitle,
          idCourseOverviewItemTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
