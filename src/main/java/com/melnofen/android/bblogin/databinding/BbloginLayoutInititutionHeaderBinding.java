/*
 * Binds a header whose root is a LinearLayout holding three BbKitTextView children. inflate builds
 * the layout, adds it to a parent only on request, and hands it to bind. bind looks up each text
 * view by id in a fixed order and returns all three with the root. The first id that is not found
 * ends the lookups with a NullPointerException carrying that id's resource name.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbloginLayoutInititutionHeaderBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView tvInstitutionChange;

  @NonNull
  public final BbKitTextView tvUniversityTitle;

  @NonNull
  public final BbKitTextView tvWelcomeTo;

  public BbloginLayoutInititutionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView tvInstitutionChange, @NonNull BbKitTextView tvUniversityTitle,
      @NonNull BbKitTextView tvWelcomeTo) {
    this.rootView = rootView;
    this.tvInstitutionChange = tvInstitutionChange;
    this.tvUniversityTitle = tvUniversityTitle;
    this.tvWelcomeTo = tvWelcomeTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginLayoutInititutionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginLayoutInititutionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use it for layout params without attaching;
    // attaching happens on the next lines, so attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.bblogin_layout_inititution_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginLayoutInititutionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the exception, so the
    // constructor is reached only when all three lookups succeed.
    missingId: {
      id = R.id.tv_institution_change;
      BbKitTextView tvInstitutionChange = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitutionChange == null) {
        break missingId;
      }

      id = R.id.tv_university_title;
      BbKitTextView tvUniversityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUniversityTitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_to;
      BbKitTextView tvWelcomeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTo == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all three lookups have passed.
      return new BbloginLayoutInititutionHeaderBinding((LinearLayout) rootView, tvInstitutionChange,
          tvUniversityTitle, tvWelcomeTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
