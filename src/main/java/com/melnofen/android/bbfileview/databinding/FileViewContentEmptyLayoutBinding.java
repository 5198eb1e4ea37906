/*
 * Wraps the file_view_content_empty_layout view tree: a RelativeLayout root holding one ImageView
 * under the content_photo_data id. inflate builds the tree from the layout resource and hands it
 * to bind. bind finds the ImageView below the root or throws a NullPointerException naming the
 * missing id.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;

public final class FileViewContentEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView contentPhotoData;

  public FileViewContentEmptyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentPhotoData) {
    this.rootView = rootView;
    this.contentPhotoData = contentPhotoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewContentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewContentEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_view_content_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewContentEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same content_photo_data id is bound to a SubsamplingScaleImageView in the photo
      // layout, but here the view found is taken as a plain ImageView.
      id = R.id.content_photo_data;
      ImageView contentPhotoData = ViewBindings.findChildViewById(rootView, id);
      if (contentPhotoData == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. Any other root type fails with
      // ClassCastException rather than the missing-id error.
      return new FileViewContentEmptyLayoutBinding((RelativeLayout) rootView, contentPhotoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
