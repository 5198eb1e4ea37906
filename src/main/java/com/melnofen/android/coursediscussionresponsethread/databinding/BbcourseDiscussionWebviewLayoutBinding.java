/*
 * Wraps a layout whose root is a WebView and exposes it as the binding root; inflate builds it
 * without attaching, optionally adds it to a parent, and bind checks for null and casts.
 */
package com.melnofen.android.coursediscussionresponsethread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.coursediscussionresponsethread.R;

public final class BbcourseDiscussionWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  public BbcourseDiscussionWebviewLayoutBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseDiscussionWebviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseDiscussionWebviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the WebView root itself, not the
    // parent; a null parent with attachToParent true fails on the addView call below.
    View root = inflater.inflate(R.layout.bbcourse_discussion_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseDiscussionWebviewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a WebView makes this cast throw ClassCastException.
    return new BbcourseDiscussionWebviewLayoutBinding((WebView) rootView);
  }
}
