/*
 * Binds the two children of the bbgrades_course_sub_category_item layout, a bar view and a
 * sub-category name text view, beneath a LinearLayout root. inflate creates the layout and hands
 * its root to bind, which finds both children or throws naming the first missing id; getRoot
 * returns that LinearLayout.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbgradesCourseSubCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View gradeSubItemViewBar;

  @NonNull
  public final BbKitTextView tvSubCategoryName;

  /**
   * Unlike the other bindings here, the bar view comes before rootView in the parameter list; bind
   * passes them in this order, and a direct caller must too.
   */
  public BbgradesCourseSubCategoryItemBinding(@NonNull View gradeSubItemViewBar,
      @NonNull LinearLayout rootView, @NonNull BbKitTextView tvSubCategoryName) {
    this.rootView = rootView;
    this.gradeSubItemViewBar = gradeSubItemViewBar;
    this.tvSubCategoryName = tvSubCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbgradesCourseSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbgradesCourseSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout's own root rather than
    // the parent; the parent only supplies layout params, and attaching happens just below.
    View root = inflater.inflate(R.layout.bbgrades_course_sub_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbgradesCourseSubCategoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.grade_sub_item_view_bar;
      View gradeSubItemViewBar = ViewBindings.findChildViewById(rootView, id);
      if (gradeSubItemViewBar == null) {
        break missingId;
      }

      id = R.id.tv_sub_category_name;
      BbKitTextView tvSubCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view is not a LinearLayout; it runs only
      // after both children were found.
      return new BbgradesCourseSubCategoryItemBinding(gradeSubItemViewBar, (LinearLayout) rootView,
          tvSubCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
