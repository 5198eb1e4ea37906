/*
 * Binds the web component layout: a FrameLayout root holding a WebView and a ProgressBar, both
 * required. bind looks the two up in order, WebView first, and builds the binding only when both
 * are found. Otherwise it throws a NullPointerException naming the id of the first missing view.
 * inflate always ends in bind.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;

public final class MultiAttachmentFileViewComponentWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView fragmentWebComponentContentWv;

  @NonNull
  public final ProgressBar fragmentWebProgress;

  public MultiAttachmentFileViewComponentWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView fragmentWebComponentContentWv, @NonNull ProgressBar fragmentWebProgress) {
    this.rootView = rootView;
    this.fragmentWebComponentContentWv = fragmentWebComponentContentWv;
    this.fragmentWebProgress = fragmentWebProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAttachmentFileViewComponentWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAttachmentFileViewComponentWebviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterwards, so bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.multi_attachment_file_view_component_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAttachmentFileViewComponentWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the progress bar, so when both are missing the error names the WebView's
      // id.
      id = R.id.fragment_web_component_content_wv;
      WebView fragmentWebComponentContentWv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebComponentContentWv == null) {
        break missingId;
      }

      id = R.id.fragment_web_progress;
      ProgressBar fragmentWebProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebProgress == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type throws ClassCastException.
      return new MultiAttachmentFileViewComponentWebviewBinding((FrameLayout) rootView,
          fragmentWebComponentContentWv, fragmentWebProgress);
    }
    // If only the progress bar is absent, id holds fragment_web_progress, and getResourceName
    // expands it into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
