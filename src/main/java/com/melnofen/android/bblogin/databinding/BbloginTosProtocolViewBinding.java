/*
 * Binds bblogin_tos_protocol_view, whose root is a single WebView; rootView and tosProtocolView
 * are the same object, taken by casting the root rather than by an ID lookup.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bblogin.R;

public final class BbloginTosProtocolViewBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView tosProtocolView;

  public BbloginTosProtocolViewBinding(@NonNull WebView rootView,
      @NonNull WebView tosProtocolView) {
    this.rootView = rootView;
    this.tosProtocolView = tosProtocolView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginTosProtocolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbloginTosProtocolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bblogin_tos_protocol_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbloginTosProtocolViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a WebView.
    WebView tosProtocolView = (WebView) rootView;

    return new BbloginTosProtocolViewBinding((WebView) rootView, tosProtocolView);
  }
}
