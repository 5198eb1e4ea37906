/*
 * Binds the empty-state row layout to typed fields: inflate builds the view tree and hands it to
 * bind, which looks up the single required text view and wraps it with the root. A missing child
 * fails fast with a NullPointerException naming the resource, rather than producing a binding with
 * a null field.
 */
package com.melnofen.android.assessmentoverview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbassessmentOverviewInstItemEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView instOverviewEmptyText;

  public BbassessmentOverviewInstItemEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView instOverviewEmptyText) {
    this.rootView = rootView;
    this.instOverviewEmptyText = instOverviewEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentOverviewInstItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentOverviewInstItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bbassessment_overview_inst_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentOverviewInstItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inst_overview_empty_text;
      BbKitTextView instOverviewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (instOverviewEmptyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BbassessmentOverviewInstItemEmptyBinding((LinearLayout) rootView,
          instOverviewEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
