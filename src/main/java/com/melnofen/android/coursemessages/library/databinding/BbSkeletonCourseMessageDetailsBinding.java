/*
 * Binds a layout whose root is a BBKitShimmerLayout, exposing four children as final fields: two
 * plain Views and two LinearLayouts. Inflation hands the root to bind, which checks ids in a fixed
 * order and builds the object only when all four exist.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbkit.view.BBKitShimmerLayout;

public final class BbSkeletonCourseMessageDetailsBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, narrowed to BBKitShimmerLayout.
   */
  public final BBKitShimmerLayout root;

  @NonNull
  public final View ivThumbnail1;

  @NonNull
  public final LinearLayout llSender1;

  @NonNull
  public final View messageTitle1;

  @NonNull
  public final LinearLayout userProfile1;

  public BbSkeletonCourseMessageDetailsBinding(BBKitShimmerLayout root,
      @NonNull View ivThumbnail1, @NonNull LinearLayout llSender1, @NonNull View messageTitle1,
      @NonNull LinearLayout userProfile1) {
    this.root = root;
    this.ivThumbnail1 = ivThumbnail1;
    this.llSender1 = llSender1;
    this.messageTitle1 = messageTitle1;
    this.userProfile1 = userProfile1;
  }

  @Override
  @NonNull
  public BBKitShimmerLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbSkeletonCourseMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbSkeletonCourseMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // attachToParent true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.bb_skeleton_course_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbSkeletonCourseMessageDetailsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in the order listed, so with several children absent only the first one
      // reached is reported.
      id = R.id.iv_thumbnail1;
      View ivThumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail1 == null) {
        break missingId;
      }

      id = R.id.ll_sender1;
      LinearLayout llSender1 = ViewBindings.findChildViewById(rootView, id);
      if (llSender1 == null) {
        break missingId;
      }

      id = R.id.message_title1;
      View messageTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle1 == null) {
        break missingId;
      }

      id = R.id.userProfile1;
      LinearLayout userProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (userProfile1 == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a root that is not a
      // BBKitShimmerLayout surfaces as ClassCastException rather than the missing-view error.
      return new BbSkeletonCourseMessageDetailsBinding((BBKitShimmerLayout) rootView, ivThumbnail1,
          llSender1, messageTitle1, userProfile1);
    }
    // If iv_thumbnail1 and ll_sender1 are found but message_title1 is not, id still holds
    // message_title1's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
