/*
 * Holds typed references to the views of the inflated bbcoursecontentsettings_title layout: an
 * edit field, a header, a clear icon, an inner container and the root. The inflate overloads
 * inflate the layout and pass its root to bind. bind finds each descendant by id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. layoutTitleContainer is
 * not looked up; it is the root cast to LinearLayout, so it is the same object as rootView.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

public final class BbcoursecontentsettingsTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitEditText etTitle;

  @NonNull
  public final BBKitHeaderTitleView htvTitleHeader;

  @NonNull
  public final ImageView ivClearSubject;

  @NonNull
  public final LinearLayout layoutEtTitleContainer;

  @NonNull
  public final LinearLayout layoutTitleContainer;

  /**
   * Assigns the six views as given; nothing here verifies that they belong to one tree.
   */
  public BbcoursecontentsettingsTitleBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitEditText etTitle, @NonNull BBKitHeaderTitleView htvTitleHeader,
      @NonNull ImageView ivClearSubject, @NonNull LinearLayout layoutEtTitleContainer,
      @NonNull LinearLayout layoutTitleContainer) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.htvTitleHeader = htvTitleHeader;
    this.ivClearSubject = ivClearSubject;
    this.layoutEtTitleContainer = layoutEtTitleContainer;
    this.layoutTitleContainer = layoutTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcoursecontentsettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches, leaving the caller to
    // place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcoursecontentsettingsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching separately means parent only shapes layout parameters.
    // Passing attachToParent as true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.bbcoursecontentsettings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcoursecontentsettingsTitleBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching. When a break leaves this block, id names the
    // view that was missing, and the lookups after it are skipped.
    missingId: {
      id = R.id.et_title;
      BbKitEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.htv_title_header;
      BBKitHeaderTitleView htvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (htvTitleHeader == null) {
        break missingId;
      }

      id = R.id.iv_clear_subject;
      ImageView ivClearSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSubject == null) {
        break missingId;
      }

      id = R.id.layout_et_title_container;
      LinearLayout layoutEtTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutEtTitleContainer == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root that is not a LinearLayout therefore
      // fails with ClassCastException here, and only when no child is missing.
      LinearLayout layoutTitleContainer = (LinearLayout) rootView;

      return new BbcoursecontentsettingsTitleBinding((LinearLayout) rootView, etTitle, htvTitleHeader,
          ivClearSubject, layoutEtTitleContainer, layoutTitleContainer);
    }
    // For example, a layout without iv_clear_subject yields a message ending in its full resource
    // name, of the form package:id/iv_clear_subject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
