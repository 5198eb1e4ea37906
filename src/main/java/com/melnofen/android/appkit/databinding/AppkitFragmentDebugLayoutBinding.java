/*
 * Binds the debug fragment layout: two text views and a close-with-result button under a
 * LinearLayout root. Inflate feeds the new view to bind, which finds the three children in order
 * and fails on the first absent one, naming it by resource.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitFragmentDebugLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView appkitActivityDebugIntentDetailTv;

  @NonNull
  public final BbKitTextView appkitFragmentDebugDescriptionTv;

  @NonNull
  public final Button fragmentDebugCloseWithResultBtn;

  /**
   * Stores references only; no argument is checked here.
   */
  public AppkitFragmentDebugLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView appkitActivityDebugIntentDetailTv,
      @NonNull BbKitTextView appkitFragmentDebugDescriptionTv,
      @NonNull Button fragmentDebugCloseWithResultBtn) {
    this.rootView = rootView;
    this.appkitActivityDebugIntentDetailTv = appkitActivityDebugIntentDetailTv;
    this.appkitFragmentDebugDescriptionTv = appkitFragmentDebugDescriptionTv;
    this.fragmentDebugCloseWithResultBtn = fragmentDebugCloseWithResultBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitFragmentDebugLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root lacks container layout params until attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitFragmentDebugLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the layout root while
    // using the parent's layout params; addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.appkit_fragment_debug_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitFragmentDebugLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // Order is intent detail, description, then button; for example, if both text views are
    // missing, the message names appkit_activity_debug_intent_detail_tv.
    missingId: {
      id = R.id.appkit_activity_debug_intent_detail_tv;
      BbKitTextView appkitActivityDebugIntentDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (appkitActivityDebugIntentDetailTv == null) {
        break missingId;
      }

      id = R.id.appkit_fragment_debug_description_tv;
      BbKitTextView appkitFragmentDebugDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (appkitFragmentDebugDescriptionTv == null) {
        break missingId;
      }

      id = R.id.fragment_debug_close_with_result_btn;
      Button fragmentDebugCloseWithResultBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDebugCloseWithResultBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or ClassCastException is thrown after all three lookups
      // succeeded.
      return new AppkitFragmentDebugLayoutBinding((LinearLayout) rootView,
          appkitActivityDebugIntentDetailTv, appkitFragmentDebugDescriptionTv,
          fragmentDebugCloseWithResultBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
