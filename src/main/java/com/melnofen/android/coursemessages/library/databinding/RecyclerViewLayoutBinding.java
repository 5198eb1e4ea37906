/*
 * Binds a layout whose root view is itself a RecyclerView and exposes it as both rootView and
 * rvCourseMessages. No id lookup happens; bind casts the root once for each field, so an instance
 * built by bind has both fields pointing to the same object.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursemessages.library.R;

public final class RecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCourseMessages;

  public RecyclerViewLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCourseMessages) {
    this.rootView = rootView;
    this.rvCourseMessages = rvCourseMessages;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check both fields would be null; this throws
    // with message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the layout's only view, so this field comes from the root itself rather than a
    // child lookup; a root that is not a RecyclerView throws ClassCastException here.
    RecyclerView rvCourseMessages = (RecyclerView) rootView;

    return new RecyclerViewLayoutBinding((RecyclerView) rootView, rvCourseMessages);
  }
}
