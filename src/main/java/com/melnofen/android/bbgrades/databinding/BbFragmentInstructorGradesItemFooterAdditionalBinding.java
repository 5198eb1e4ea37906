/*
 * Binds the additional item footer layout: a LinearLayout root with a BbKitTintImageView end icon
 * and a BbKitTextView. Both inflate overloads funnel into bind, which resolves the icon first and
 * then the text, throwing for the first one missing. The binding holds these three views in final
 * fields for the caller to use.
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
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbFragmentInstructorGradesItemFooterAdditionalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTintImageView bbGradesFooterEndIcon;

  @NonNull
  public final BbKitTextView bbGradesFooterText;

  public BbFragmentInstructorGradesItemFooterAdditionalBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTintImageView bbGradesFooterEndIcon, @NonNull BbKitTextView bbGradesFooterText) {
    this.rootView = rootView;
    this.bbGradesFooterEndIcon = bbGradesFooterEndIcon;
    this.bbGradesFooterText = bbGradesFooterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentInstructorGradesItemFooterAdditionalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentInstructorGradesItemFooterAdditionalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; the parent, when
    // given, only supplies layout parameters until the explicit addView.
    View root = inflater.inflate(R.layout.bb_fragment_instructor_grades_item_footer_additional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentInstructorGradesItemFooterAdditionalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bb_grades_footer_end_icon;
      BbKitTintImageView bbGradesFooterEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesFooterEndIcon == null) {
        break missingId;
      }

      id = R.id.bb_grades_footer_text;
      BbKitTextView bbGradesFooterText = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesFooterText == null) {
        break missingId;
      }

      // Built only once both lookups succeed. The root cast requires the layout's top view to be a
      // LinearLayout.
      return new BbFragmentInstructorGradesItemFooterAdditionalBinding((LinearLayout) rootView,
          bbGradesFooterEndIcon, bbGradesFooterText);
    }
    // If the icon lookup fails, id is still R.id.bb_grades_footer_end_icon and the text is never
    // searched, so the message names only the icon id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
