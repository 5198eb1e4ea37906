/*
 * Binds a bar layout holding a single button. The detail screen's binding also uses it to wrap the
 * view it finds by id bottom_button_container. With only one lookup, bind checks it directly
 * instead of using a labelled block.
 */
package com.melnofen.android.assessmentdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class BbassessmentDetailIncBarButtonsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final BbKitButton bottomButton;

  /**
   * Always the same object as rootView, since bind assigns the root to both fields.
   */
  @NonNull
  public final View bottomButtonContainer;

  public BbassessmentDetailIncBarButtonsBinding(@NonNull View rootView,
      @NonNull BbKitButton bottomButton, @NonNull View bottomButtonContainer) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomButtonContainer = bottomButtonContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbassessmentDetailIncBarButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbassessmentDetailIncBarButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbassessment_detail_inc_bar_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbassessmentDetailIncBarButtonsBinding bind(@NonNull View rootView) {
    // Only bottom_button is searched. The root is not cast, so any View type is accepted as the
    // container.
    int id = R.id.bottom_button;
    BbKitButton bottomButton = ViewBindings.findChildViewById(rootView, id);
    if (bottomButton == null) {
      // Converts the id to its resource name for the message. This is also the error a
      // detail-screen bind reports when the bar lacks its button.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View bottomButtonContainer = rootView;

    return new BbassessmentDetailIncBarButtonsBinding(rootView, bottomButton,
        bottomButtonContainer);
  }
}
