/*
 * Binds the content settings input layout: a text field, an options container LinearLayout and a
 * RecyclerView list, all under a LinearLayout root. inflate loads the layout, optionally adds it
 * to a parent and passes the root to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first one it cannot find. The fields are final and set once, so
 * a binding keeps pointing at the same views for as long as it is held.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;

public final class BbcourseContentSettingsInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitEditText announcementNewContentEt;

  @NonNull
  public final LinearLayout optionsParentContainer;

  @NonNull
  public final RecyclerView rvList;

  public BbcourseContentSettingsInputBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitEditText announcementNewContentEt,
      @NonNull LinearLayout optionsParentContainer, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.announcementNewContentEt = announcementNewContentEt;
    this.optionsParentContainer = optionsParentContainer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseContentSettingsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseContentSettingsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bbcourse_content_settings_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseContentSettingsInputBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported: if both announcement_new_content_et and
    // rv_list are missing, the message names announcement_new_content_et.
    missingId: {
      id = R.id.announcement_new_content_et;
      BbKitEditText announcementNewContentEt = ViewBindings.findChildViewById(rootView, id);
      if (announcementNewContentEt == null) {
        break missingId;
      }

      id = R.id.options_parent_container;
      LinearLayout optionsParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsParentContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BbcourseContentSettingsInputBinding((LinearLayout) rootView,
          announcementNewContentEt, optionsParentContainer, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
