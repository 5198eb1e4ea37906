/*
 * Binds the floating widget layout. bind looks up the close icon, its container and the main
 * button image by id, reuses the root RelativeLayout as floatingWidgetFl, and passes all five
 * views to the constructor. Both inflate overloads funnel into bind, so a layout lacking any of
 * the three children fails as soon as it is inflated.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;

public final class AppkitFloatingWidgetLayoutBinding implements ViewBinding {

  public final RelativeLayout rootView;
  @NonNull
  public final RelativeLayout floatingWidgetFl;

  @NonNull
  public final AppCompatImageView floatingButtonCloseIv;

  @NonNull
  public final RelativeLayout floatingButtonCloseRl;

  @NonNull
  public final ImageView floatingButtonIv;

  /**
   * Stores references only; when built by bind, rootView and floatingWidgetFl are the same object.
   */
  public AppkitFloatingWidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView floatingButtonCloseIv,
      @NonNull RelativeLayout floatingButtonCloseRl, @NonNull ImageView floatingButtonIv,@NonNull RelativeLayout floatingWidgetFl) {
    this.rootView = rootView;
    this.floatingButtonCloseIv = floatingButtonCloseIv;
    this.floatingButtonCloseRl = floatingButtonCloseRl;
    this.floatingButtonIv = floatingButtonIv;
    this.floatingWidgetFl = floatingWidgetFl;

  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitFloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params on the root until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitFloatingWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params; attaching happens through addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.appkit_floating_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitFloatingWidgetLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Lookups run close icon, close container, then button image, and the first absent one stops
    // the search, so a layout missing both close views reports floating_button_close_iv.
    missingId: {
      id = R.id.floating_button_close_iv;
      AppCompatImageView floatingButtonCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonCloseIv == null) {
        break missingId;
      }

      id = R.id.floating_button_close_rl;
      RelativeLayout floatingButtonCloseRl = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonCloseRl == null) {
        break missingId;
      }

      id = R.id.floating_button_iv;
      ImageView floatingButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (floatingButtonIv == null) {
        break missingId;
      }
      // Throws ClassCastException if the inflated root is not a RelativeLayout, even though all
      // three children were found.
      RelativeLayout floatingWidgetFl = (RelativeLayout) rootView;
      return new AppkitFloatingWidgetLayoutBinding((RelativeLayout) rootView, floatingButtonCloseIv,
          floatingButtonCloseRl, floatingButtonIv,floatingWidgetFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
