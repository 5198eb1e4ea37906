/*
 * Binds the show/hide header layout, a LinearLayout root with one BbKitTextView. bind keeps the
 * labelled-block form even for a single lookup: a missing text view breaks out of the block, and
 * the id it searched becomes a resource name in the NullPointerException message.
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

public final class BbFragmentInstructorShowHideHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView showHideHeaderText;

  public BbFragmentInstructorShowHideHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView showHideHeaderText) {
    this.rootView = rootView;
    this.showHideHeaderText = showHideHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentInstructorShowHideHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentInstructorShowHideHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. The view is attached explicitly afterwards,
    // so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.bb_fragment_instructor_show_hide_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentInstructorShowHideHeaderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.show_hide_header_text;
      BbKitTextView showHideHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (showHideHeaderText == null) {
        break missingId;
      }

      // Reached only when the text view was found. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new BbFragmentInstructorShowHideHeaderLayoutBinding((LinearLayout) rootView,
          showHideHeaderText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
