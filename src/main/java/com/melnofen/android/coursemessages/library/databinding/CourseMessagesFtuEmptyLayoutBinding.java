/*
 * Binds a layout whose root is a LinearLayout holding one BbKitButton and two BbKitTextView
 * children, all found by id. The inflate methods inflate the layout and hand the root to bind.
 * bind checks the three ids in order and throws naming the first one it cannot find; it builds the
 * object only when all three are present.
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
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseMessagesFtuEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitButton ftuMessageNew;

  @NonNull
  public final BbKitTextView tvFtuEmptyDescription;

  @NonNull
  public final BbKitTextView tvFtuEmptyTitle;

  /**
   * Takes the views as given with no checks; only bind verifies they exist.
   */
  public CourseMessagesFtuEmptyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitButton ftuMessageNew, @NonNull BbKitTextView tvFtuEmptyDescription,
      @NonNull BbKitTextView tvFtuEmptyTitle) {
    this.rootView = rootView;
    this.ftuMessageNew = ftuMessageNew;
    this.tvFtuEmptyDescription = tvFtuEmptyDescription;
    this.tvFtuEmptyTitle = tvFtuEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseMessagesFtuEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessagesFtuEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; parent only shapes its layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.course_messages_ftu_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a LinearLayout root; the cast happens after all three lookups pass, so a missing id is
   * reported before a wrong root type.
   */
  @NonNull
  public static CourseMessagesFtuEmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order decides which id the error names: if both text views are missing, the message names
      // tv_ftu_empty_description because it is checked first.
      id = R.id.ftu_message_new;
      BbKitButton ftuMessageNew = ViewBindings.findChildViewById(rootView, id);
      if (ftuMessageNew == null) {
        break missingId;
      }

      id = R.id.tv_ftu_empty_description;
      BbKitTextView tvFtuEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFtuEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_ftu_empty_title;
      BbKitTextView tvFtuEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFtuEmptyTitle == null) {
        break missingId;
      }

      return new CourseMessagesFtuEmptyLayoutBinding((LinearLayout) rootView, ftuMessageNew,
          tvFtuEmptyDescription, tvFtuEmptyTitle);
    }
    // id still holds the lookup that broke out of the block, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
