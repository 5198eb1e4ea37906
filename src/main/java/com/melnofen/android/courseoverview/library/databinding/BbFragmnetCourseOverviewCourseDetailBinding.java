/*
 * Binds the course detail item layout, a RelativeLayout root with a content LinearLayout and four
 * text views found by id. inflate creates the view from the course detail layout and passes it to
 * bind. bind looks up the five children in a fixed order and constructs the binding only when all
 * are non-null. Otherwise it throws a NullPointerException naming the first absent id.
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
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbFragmnetCourseOverviewCourseDetailBinding implements ViewBinding {
  
 /**
  * Returned by getRoot; holds the view bind received, cast to RelativeLayout.
  */
 public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout idCourseOverviewItemContentLl;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemSecondSubTitle;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemSubTitle;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemThirdSubTitle;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemTitle;
  
  @NonNull
  public static BbFragmnetCourseOverviewCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmnetCourseOverviewCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the item view that bind searches. With attachToParent true,
    // parent must be non-null for addView.
    View view = inflater.inflate(R.layout.bb_fragmnet_course_overview_course_detail, parent, false);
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
   * Four of the parameters are BbKitTextView, so only their position tells them apart; bind passes
   * second, sub, third and then title, matching this order.
   */
  public BbFragmnetCourseOverviewCourseDetailBinding(RelativeLayout rootLayout, LinearLayout idCourseOverviewItemContentLl, BbKitTextView idCourseOverviewItemSecondSubTitle, BbKitTextView idCourseOverviewItemSubTitle, BbKitTextView idCourseOverviewItemThirdSubTitle, BbKitTextView idCourseOverviewItemTitle) {
    this.rootLayout = rootLayout;
    this.idCourseOverviewItemContentLl = idCourseOverviewItemContentLl;
    this.idCourseOverviewItemSecondSubTitle = idCourseOverviewItemSecondSubTitle;
    this.idCourseOverviewItemSubTitle = idCourseOverviewItemSubTitle;
    this.idCourseOverviewItemThirdSubTitle = idCourseOverviewItemThirdSubTitle;
    this.idCourseOverviewItemTitle = idCourseOverviewItemTitle;
  }

  @NonNull
  public static BbFragmnetCourseOverviewCourseDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing
    int missingId = R.id.id_course_overview_item_content_ll;
     // Example: for a layout lacking only the third subtitle, the first three lookups succeed,
     // missingId is then set to the third_sub_title id, the lookup returns null, and the chain
     // exits with that id left for the message.
     LinearLayout idCourseOverviewItemContentLl = ViewBindings.findChildViewById(rootView, missingId);
     if (idCourseOverviewItemContentLl != null) {
      missingId = R.id.id_course_overview_item_second_sub_title;
       BbKitTextView idCourseOverviewItemSecondSubTitle = ViewBindings.findChildViewById(rootView, missingId);
       if (idCourseOverviewItemSecondSubTitle != null) {
        missingId = R.id.id_course_overview_item_sub_title;
         BbKitTextView idCourseOverviewItemSubTitle = ViewBindings.findChildViewById(rootView, missingId);
         if (idCourseOverviewItemSubTitle != null) {
          missingId = R.id.id_course_overview_item_third_sub_title;
           BbKitTextView idCourseOverviewItemThirdSubTitle = ViewBindings.findChildViewById(rootView, missingId);
           if (idCourseOverviewItemThirdSubTitle != null) {
            missingId = R.id.id_course_overview_item_title;
             BbKitTextView idCourseOverviewItemTitle = ViewBindings.findChildViewById(rootView, missingId);
             if (idCourseOverviewItemTitle != null) {
               // Reached only with all five children present; the cast throws ClassCastException
               // if the root is not a RelativeLayout.
               return new BbFragmnetCourseOverviewCourseDetailBinding((RelativeLayout) rootView, idCourseOverviewItemContentLl, idCourseOverviewItemSecondSubTitle, idCourseOverviewItemSubTitle, idCourseOverviewItemThirdSubTitle, idCourseOverviewItemTitle);
             }
           }
         }
       }
     }
    // The int id is converted to its resource name so the exception text identifies the missing
    // view by name.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
