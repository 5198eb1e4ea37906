/*
 * Binds the table header layout: a required content text view and an action button that may be
 * absent. bind checks only the text view, so a header without the button still binds with that
 * field left null, and callers must check it before use.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentTableHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Null whenever the inflated layout has no view with this ID.
   */
  @Nullable
  public final BbKitButton bbkitTableHeaderActBtn;

  @NonNull
  public final BbKitTextView bbkitTableHeaderContentTv;

  public BbassessmentTableHeaderBinding(@NonNull RelativeLayout rootView,
      @Nullable BbKitButton bbkitTableHeaderActBtn,
      @NonNull BbKitTextView bbkitTableHeaderContentTv) {
    this.rootView = rootView;
    this.bbkitTableHeaderActBtn = bbkitTableHeaderActBtn;
    this.bbkitTableHeaderContentTv = bbkitTableHeaderContentTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bbassessment_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentTableHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The action button is optional in this layout
      id = R.id.bbkit_table_header_act_btn;
      // Not null-checked, so no break can occur here and id is reassigned right after; the error
      // path can only ever name the content text view.
      BbKitButton bbkitTableHeaderActBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bbkit_table_header_content_tv;
      BbKitTextView bbkitTableHeaderContentTv = ViewBindings.findChildViewById(rootView, id);
      if (bbkitTableHeaderContentTv == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new BbassessmentTableHeaderBinding((RelativeLayout) rootView, bbkitTableHeaderActBtn,
          bbkitTableHeaderContentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
