/*
 * Wraps the file_view_content_photo_layout resource, whose LinearLayout root holds a
 * SubsamplingScaleImageView and a WebView for GIF content. Both inflate overloads go through bind,
 * which requires both children to be present. Callers get the wrapper only once every lookup has
 * succeeded; otherwise a NullPointerException names the first missing id.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class FileViewContentPhotoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView contentPhotoData;

  @NonNull
  public final WebView wvContentGif;

  public FileViewContentPhotoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView contentPhotoData, @NonNull WebView wvContentGif) {
    this.rootView = rootView;
    this.contentPhotoData = contentPhotoData;
    this.wvContentGif = wvContentGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewContentPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewContentPhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater call. When the caller asks to attach,
    // addView is called on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.file_view_content_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewContentPhotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_photo_data;
      SubsamplingScaleImageView contentPhotoData = ViewBindings.findChildViewById(rootView, id);
      if (contentPhotoData == null) {
        break missingId;
      }

      // Reassigning id before this lookup keeps the reported name accurate. If content_photo_data
      // was found but wv_content_gif is absent, the exception names wv_content_gif.
      id = R.id.wv_content_gif;
      WebView wvContentGif = ViewBindings.findChildViewById(rootView, id);
      if (wvContentGif == null) {
        break missingId;
      }

      return new FileViewContentPhotoLayoutBinding((LinearLayout) rootView, contentPhotoData,
          wvContentGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
