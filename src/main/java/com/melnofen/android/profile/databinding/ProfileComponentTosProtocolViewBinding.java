/*
 * Binds a layout whose root is itself a WebView, with no child views to look up. inflate creates
 * the WebView, attaches it to a parent if asked, and passes it to bind, which exposes the same
 * object both as the root and as the named view.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.profile.R;

public final class ProfileComponentTosProtocolViewBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView tosProtocolView;

  public ProfileComponentTosProtocolViewBinding(@NonNull WebView rootView,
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
  public static ProfileComponentTosProtocolViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentTosProtocolViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the WebView itself is returned; parent only supplies layout parameters,
    // and a true flag with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.profile_component_tos_protocol_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentTosProtocolViewBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the casts below and be stored, since casting null
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The named view is the root itself, and a root that is not a WebView throws
    // ClassCastException.
    WebView tosProtocolView = (WebView) rootView;

    return new ProfileComponentTosProtocolViewBinding((WebView) rootView, tosProtocolView);
  }
}
