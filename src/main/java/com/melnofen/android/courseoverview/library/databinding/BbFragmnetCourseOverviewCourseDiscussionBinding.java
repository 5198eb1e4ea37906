/*
 * Binds the course discussion item layout, a RelativeLayout root with a content LinearLayout and
 * three text views looked up by id. inflate builds the view and passes it to bind, and the
 * constructor only stores references. bind checks the four ids in alphabetical order, each inside
 * the success of the previous one. It returns a binding only when all are present, and otherwise
 * throws naming the first missing id.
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

public final class BbFragmnetCourseOverviewCourseDiscussionBinding implements ViewBinding {
  
 /**
  * Holds the cast rootView from bind and is what getRoot returns.
  */
 public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout idCourseOverviewItemContentLl;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemSecondSubTitle;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemSubTitle;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemTitle;
  
  @NonNull
  public static BbFragmnetCourseOverviewCourseDiscussionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmnetCourseOverviewCourseDiscussionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated item, not the parent, is what bind needs, hence attach false; a true
    // attachToParent needs a non-null parent for addView.
    View view = inflater.inflate(R.layout.bb_fragmnet_course_overview_course_discussion, parent, false);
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
   * Three parameters share the BbKitTextView type, so a call with their positions swapped compiles
   * but stores the wrong views.
   */
  public BbFragmnetCourseOverviewCourseDiscussionBinding(RelativeLayout rootLayout, LinearLayout idCourseOverviewItemContentLl, BbKitTextView idCourseOverviewItemSecondSubTitle, BbKitTextView idCourseOverviewItemSubTitle, BbKitTextView idCourseOverviewItemTitle) {
    this.rootLayout = rootLayout;
    this.idCourseOverviewItemContentLl = idCourseOverviewItemContentLl;
    this.idCourseOverviewItemSecondSubTitle = idCourseOverviewItemSecondSubTitle;
    this.idCourseOverviewItemSubTitle = idCourseOverviewItemSubTitle;
    this.idCourseOverviewItemTitle = idCourseOverviewItemTitle;
  }

  @NonNull
  public static BbFragmnetCourseOverviewCourseDiscussionBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing
    int missingId = R.id.id_course_overview_item_content_ll;
     // missingId is updated before each lookup. For example, if the subtitle is missing, missingId
     // ends at the sub_title id and the title lookup never runs.
     LinearLayout idCourseOverviewItemContentLl = ViewBindings.findChildViewById(rootView, missingId);
     if (idCourseOverviewItemContentLl != null) {
      missingId = R.id.id_course_overview_item_second_sub_title;
       BbKitTextView idCourseOverviewItemSecondSubTitle = ViewBindings.findChildViewById(rootView, missingId);
       if (idCourseOverviewItemSecondSubTitle != null) {
        missingId = R.id.id_course_overview_item_sub_title;
         BbKitTextView idCourseOverviewItemSubTitle = ViewBindings.findChildViewById(rootView, missingId);
         if (idCourseOverviewItemSubTitle != null) {
          missingId = R.id.id_course_overview_item_title;
           BbKitTextView idCourseOverviewItemTitle = ViewBindings.findChildViewById(rootView, missingId);
           if (idCourseOverviewItemTitle != null) {
             // All four children were found; the cast requires the layout root to be a
             // RelativeLayout.
             return new BbFragmnetCourseOverviewCourseDiscussionBinding((RelativeLayout) rootView, idCourseOverviewItemContentLl, idCourseOverviewItemSecondSubTitle, idCourseOverviewItemSubTitle, idCourseOverviewItemTitle);
           }
         }
       }
     }
    // Builds the message from the resource name of the id that ended the chain.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
