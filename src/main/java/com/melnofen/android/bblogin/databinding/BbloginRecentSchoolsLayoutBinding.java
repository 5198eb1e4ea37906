/*
 * Binds the bblogin_recent_schools_layout layout: a LinearLayout root holding a RecyclerView.
 * inflate builds the tree and passes its root to bind. bind finds the list by ID and throws a
 * NullPointerException naming the ID if it is absent.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;

public final class BbloginRecentSchoolsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecentSchools;

  public BbloginRecentSchoolsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecentSchools) {
    this.rootView = rootView;
    this.rvRecentSchools = rvRecentSchools;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginRecentSchoolsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginRecentSchoolsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bblogin_recent_schools_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginRecentSchoolsLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The labelled block lets a failed lookup skip the constructor and fall through to the error
    // below with id still set.
    missingId: {
      id = R.id.rv_recent_schools;
      RecyclerView rvRecentSchools = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSchools == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new BbloginRecentSchoolsLayoutBinding((LinearLayout) rootView, rvRecentSchools);
    }
    // A missing list yields a message ending in id/rv_recent_schools.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
