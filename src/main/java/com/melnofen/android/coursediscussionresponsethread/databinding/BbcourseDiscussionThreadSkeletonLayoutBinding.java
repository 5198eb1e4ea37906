/*
 * Binds the thread loading skeleton, a ScrollView root whose one required child is an included
 * grade pill placeholder with its own binding. bind finds that child by id, binds it through the
 * nested binding class, and wraps both. A missing child ends in a NullPointerException naming its
 * id. The discussion thread fragment binding calls this bind for its skeleton_thread_details view,
 * so a failure here surfaces while that screen is being bound.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursediscussionresponsethread.R;

public final class BbcourseDiscussionThreadSkeletonLayoutBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding skGradePillLoader;

  public BbcourseDiscussionThreadSkeletonLayoutBinding(@NonNull ScrollView rootView,
      @NonNull BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding skGradePillLoader) {
    this.rootView = rootView;
    this.skGradePillLoader = skGradePillLoader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionThreadSkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionThreadSkeletonLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_discussion_thread_skeleton_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionThreadSkeletonLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.sk_grade_pill_loader;
      // Looked up as a plain View and handed to the nested binding's bind, which applies its own
      // checks to the included layout.
      View skGradePillLoader = ViewBindings.findChildViewById(rootView, id);
      if (skGradePillLoader == null) {
        break missingId;
      }
      BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding binding_skGradePillLoader = BbcourseDiscussionGradePillSkeletonLayoutIncludeBinding.bind(skGradePillLoader);

      // The cast requires the root to be a ScrollView; another root type throws
      // ClassCastException.
      return new BbcourseDiscussionThreadSkeletonLayoutBinding((ScrollView) rootView,
          binding_skGradePillLoader);
    }
    // Only sk_grade_pill_loader is looked up here, so reaching this line means that include was
    // not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
