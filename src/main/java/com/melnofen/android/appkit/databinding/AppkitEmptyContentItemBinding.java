/*
 * Binds the empty-content row layout, whose only looked-up child is a text view. Inflate builds
 * the view and hands it to bind, which finds that text view and casts the root to LinearLayout
 * before constructing the binding.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitEmptyContentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitTextView idAppkitEmptyItemText;

  public AppkitEmptyContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitTextView idAppkitEmptyItemText) {
    this.rootView = rootView;
    this.idAppkitEmptyItemText = idAppkitEmptyItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitEmptyContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitEmptyContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to that parent while
    // keeping the return value the layout root; attaching via addView needs a non-null parent.
    View root = inflater.inflate(R.layout.appkit_empty_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitEmptyContentItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    // With one child, any failure here reports id_appkit_empty_item_text; a root that is not a
    // LinearLayout throws ClassCastException at the constructor call instead.
    missingId: {
      id = R.id.id_appkit_empty_item_text;
      BbKitTextView idAppkitEmptyItemText = ViewBindings.findChildViewById(rootView, id);
      if (idAppkitEmptyItemText == null) {
        break missingId;
      }

      return new AppkitEmptyContentItemBinding((LinearLayout) rootView, idAppkitEmptyItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
