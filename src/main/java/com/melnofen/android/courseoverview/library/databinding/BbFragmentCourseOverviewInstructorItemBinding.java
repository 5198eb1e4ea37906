/*
 * Binds the instructor item layout, whose root is a RelativeLayout, to a holder for the root and
 * six child views looked up by id. Both inflate overloads create the view and pass it to bind.
 * bind checks the children one at a time in a fixed order, nesting each lookup inside the success
 * of the one before. It builds the binding only if all six are found; otherwise it throws naming
 * the first missing id.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbFragmentCourseOverviewInstructorItemBinding implements ViewBinding {
  
 /**
  * bind fills both this field and rlRoot from the same cast rootView, so they refer to the one
  * root object and getRoot returns it.
  */
 public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout idCourseOverviewItemContentLl;
  
  @NonNull
  public final BbKitTintImageView idCourseOverviewItemEndIcon;
  
  @NonNull
  public final BbKitAvatarView idCourseOverviewItemStartIcon;
  
  @NonNull
  public final FrameLayout idCourseOverviewItemStartLayout;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemSubTitle;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemTitle;
  
  @NonNull
  public final RelativeLayout rlRoot;
  
  @NonNull
  public static BbFragmentCourseOverviewInstructorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseOverviewInstructorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the item itself, not the parent, because attach is false. That
    // lets bind search the item's own children. Attaching afterwards through addView needs a
    // non-null parent whenever attachToParent is true.
    View view = inflater.inflate(R.layout.bb_fragment_course_overview_instructor_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
  
  /**
   * Stores references only and does no lookups or checks. bind passes the same RelativeLayout as
   * both the first and the last argument.
   */
  public BbFragmentCourseOverviewInstructorItemBinding(RelativeLayout rootLayout, LinearLayout idCourseOverviewItemContentLl, BbKitTintImageView idCourseOverviewItemEndIcon, BbKitAvatarView idCourseOverviewItemStartIcon, FrameLayout idCourseOverviewItemStartLayout, BbKitTextView idCourseOverviewItemSubTitle, BbKitTextView idCourseOverviewItemTitle, RelativeLayout rlRoot) {
    this.rootLayout = rootLayout;
    this.idCourseOverviewItemContentLl = idCourseOverviewItemContentLl;
    this.idCourseOverviewItemEndIcon = idCourseOverviewItemEndIcon;
    this.idCourseOverviewItemStartIcon = idCourseOverviewItemStartIcon;
    this.idCourseOverviewItemStartLayout = idCourseOverviewItemStartLayout;
    this.idCourseOverviewItemSubTitle = idCourseOverviewItemSubTitle;
    this.idCourseOverviewItemTitle = idCourseOverviewItemTitle;
    this.rlRoot = rlRoot;
  }

  @NonNull
  public static BbFragmentCourseOverviewInstructorItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing
    int missingId = R.id.id_course_overview_item_content_ll;
     // Each step stores its id in missingId before searching, so when a null result ends the
     // chain, missingId holds exactly the id that failed and no later id is ever searched. The ids
     // are checked alphabetically, which decides the reported id when several are absent.
     LinearLayout idCourseOverviewItemContentLl = ViewBindings.findChildViewById(rootView, missingId);
     if (idCourseOverviewItemContentLl != null) {
      missingId = R.id.id_course_overview_item_end_icon;
       BbKitTintImageView idCourseOverviewItemEndIcon = ViewBindings.findChildViewById(rootView, missingId);
       if (idCourseOverviewItemEndIcon != null) {
        missingId = R.id.id_course_overview_item_start_icon;
         BbKitAvatarView idCourseOverviewItemStartIcon = ViewBindings.findChildViewById(rootView, missingId);
         if (idCourseOverviewItemStartIcon != null) {
          missingId = R.id.id_course_overview_item_start_layout;
           FrameLayout idCourseOverviewItemStartLayout = ViewBindings.findChildViewById(rootView, missingId);
           if (idCourseOverviewItemStartLayout != null) {
            missingId = R.id.id_course_overview_item_sub_title;
             BbKitTextView idCourseOverviewItemSubTitle = ViewBindings.findChildViewById(rootView, missingId);
             if (idCourseOverviewItemSubTitle != null) {
              missingId = R.id.id_course_overview_item_title;
               BbKitTextView idCourseOverviewItemTitle = ViewBindings.findChildViewById(rootView, missingId);
               // All six children have been found at this point; the cast below throws
               // ClassCastException if the layout root is not a RelativeLayout.
               if (idCourseOverviewItemTitle != null) {
                 // The root view is also the rl_root view
                 RelativeLayout rlRoot = (RelativeLayout) rootView;
                 return new BbFragmentCourseOverviewInstructorItemBinding(rlRoot, idCourseOverviewItemContentLl, idCourseOverviewItemEndIcon, idCourseOverviewItemStartIcon, idCourseOverviewItemStartLayout, idCourseOverviewItemSubTitle, idCourseOverviewItemTitle, rlRoot);
               }
             }
           }
         }
       }
     }
    // getResourceName turns the int id into its full resource name for the message. For example, a
    // layout lacking only the subtitle leaves missingId at the sub_title id, so the exception
    // names that id, and the title is never searched.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
