/*
 * Wraps the file_view_content_footer_layout resource, whose root is itself a BbKitButton. bind
 * checks for null and casts that root without any child lookup, so rootView and exportButton
 * always refer to the same object.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;

public final class FileViewContentFooterLayoutBinding implements ViewBinding {
  @NonNull
  public final BbKitButton rootView;

  @NonNull
  public final BbKitButton exportButton;

  public FileViewContentFooterLayoutBinding(@NonNull BbKitButton rootView,
      @NonNull BbKitButton exportButton) {
    this.rootView = rootView;
    this.exportButton = exportButton;
  }

  @Override
  @NonNull
  public BbKitButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewContentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewContentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout params
    // to the button without adding it. addView runs only when asked.
    View root = inflater.inflate(R.layout.file_view_content_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewContentFooterLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is the only case reported
    // by NullPointerException. A root of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BbKitButton exportButton = (BbKitButton) rootView;

    return new FileViewContentFooterLayoutBinding((BbKitButton) rootView, exportButton);
  }
}
