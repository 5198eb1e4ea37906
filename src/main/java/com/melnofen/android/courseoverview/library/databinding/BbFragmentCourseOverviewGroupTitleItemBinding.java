/*
 * Inflates or wraps the group title item layout and keeps its LinearLayout root, a title text view
 * and a shadow divider view as final fields. Both inflate overloads end in bind. bind looks up the
 * two children by id, title first, and either builds the binding or throws naming the first id it
 * could not find.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbFragmentCourseOverviewGroupTitleItemBinding implements ViewBinding {
  
 public final LinearLayout rootLayout;

 @NonNull
 public final BbKitTextView idCourseOverviewGroupTitle;
 
  @NonNull
  public final View idCourseOverviewGroupTitleShadowDivider;
  
  @NonNull
  public static BbFragmentCourseOverviewGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseOverviewGroupTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item's own root rather than the parent, and
    // that root is what bind needs; the parent still supplies layout params. Passing
    // attachToParent as true requires a non-null parent for addView.
    View view = inflater.inflate(R.layout.bb_fragment_course_overview_group_title_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
   
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
  
  public BbFragmentCourseOverviewGroupTitleItemBinding(View idCourseOverviewGroupTitleShadowDivider, LinearLayout rootLayout, BbKitTextView idCourseOverviewItemTitle) {
    this.rootLayout = rootLayout;
    // The constructor argument named idCourseOverviewItemTitle is stored in
    // idCourseOverviewGroupTitle.
    this.idCourseOverviewGroupTitle = idCourseOverviewItemTitle;
    this.idCourseOverviewGroupTitleShadowDivider = idCourseOverviewGroupTitleShadowDivider;
  }

  @NonNull
  public static BbFragmentCourseOverviewGroupTitleItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing
    int missingId = R.id.id_course_overview_group_title;
     BbKitTextView idCourseOverviewItemTitle = ViewBindings.findChildViewById(rootView, missingId);
     if (idCourseOverviewItemTitle != null) {
      missingId = R.id.id_course_overview_group_title_shadow_divider;
       View idCourseOverviewGroupTitleShadowDivider = ViewBindings.findChildViewById(rootView, missingId);
       if (idCourseOverviewGroupTitleShadowDivider != null) {
         // Reached only when both lookups are non-null; the cast requires the layout root to be a
         // LinearLayout.
         return new BbFragmentCourseOverviewGroupTitleItemBinding(idCourseOverviewGroupTitleShadowDivider, (LinearLayout) rootView, idCourseOverviewItemTitle);
       }
     }
    // Example: if the title is found but the divider is not, missingId has already moved to the
    // divider id, so the message names the divider.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
