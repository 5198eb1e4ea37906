/*
 * View binding for course_detail_header_layout: bind requires one child view with ID view_header
 * under a LinearLayout root and throws if it is absent, and inflate creates the tree before
 * binding it.
 */
package com.melnofen.android.bbcourse.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.detail.R;

public final class CourseDetailHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewHeader;

  /**
   * The header view comes before the root here, the reverse of the field order.
   */
  public CourseDetailHeaderLayoutBinding(@NonNull View viewHeader,
      @NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching, so the parent only supplies layout params; with
   * attachToParent true it is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static CourseDetailHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_detail_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If view_header is missing, id still holds R.id.view_header and the message below names it.
    missingId: {
      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      return new CourseDetailHeaderLayoutBinding(viewHeader, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
