/*
 * View binding for course_detail_fragment_layout, a FrameLayout holding two ViewStubs, one for the
 * content page and one for the empty page. bind finds both stubs by ID and throws if either is
 * missing; inflate builds the tree, optionally attaches it, and then binds. flRoot and rootView
 * point to the same FrameLayout.
 */
package com.melnofen.android.bbcourse.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.detail.R;

public final class CourseDetailFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * After ViewStub.inflate the stub removes itself from its parent, so this field then refers to a
   * detached stub, not to the inflated page.
   */
  @NonNull
  public final ViewStub contentPageStub;

  @NonNull
  public final ViewStub emptyPageStub;

  @NonNull
  public final FrameLayout flRoot;

  /**
   * Parameters come in a different order than the fields: both stubs first, then the root twice.
   */
  public CourseDetailFragmentLayoutBinding(@NonNull ViewStub contentPageStub,
      @NonNull ViewStub emptyPageStub, @NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.contentPageStub = contentPageStub;
    this.emptyPageStub = emptyPageStub;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still names the stub that was not found.
    missingId: {
      id = R.id.content_page_stub;
      ViewStub contentPageStub = ViewBindings.findChildViewById(rootView, id);
      if (contentPageStub == null) {
        break missingId;
      }

      id = R.id.empty_page_stub;
      ViewStub emptyPageStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyPageStub == null) {
        break missingId;
      }

      FrameLayout flRoot = (FrameLayout) rootView;

      return new CourseDetailFragmentLayoutBinding(contentPageStub, emptyPageStub,
          (FrameLayout) rootView, flRoot);
    }
    // Turns the missing ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
