/*
 * Binds a layout whose root is a LinearLayout holding one BbKitTextView. inflate creates the
 * layout, adds it to a parent only when asked, and passes it to bind. bind finds the text view by
 * id and throws a NullPointerException naming that id when it is absent.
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

public final class BbloginLayoutPasswordResetBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView bbkitTvPasswordReset;

  public BbloginLayoutPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView bbkitTvPasswordReset) {
    this.rootView = rootView;
    this.bbkitTvPasswordReset = bbkitTvPasswordReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginLayoutPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginLayoutPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.bblogin_layout_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginLayoutPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bbkit_tv_password_reset;
      BbKitTextView bbkitTvPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (bbkitTvPasswordReset == null) {
        break missingId;
      }

      // Casting the root means bind also throws ClassCastException when given a view that is not a
      // LinearLayout, even if the text view is found.
      return new BbloginLayoutPasswordResetBinding((LinearLayout) rootView, bbkitTvPasswordReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
