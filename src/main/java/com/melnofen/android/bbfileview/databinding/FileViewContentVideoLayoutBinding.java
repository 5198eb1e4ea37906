/*
 * Wraps the file_view_content_video_layout resource: a RelativeLayout root containing an
 * ImageView, a RelativeLayout container and a VideoView. Both inflate overloads end in bind. bind
 * looks up each child by id beneath the root in the order audio icon, media container, video. It
 * returns the wrapper only when all three are found; otherwise it throws a NullPointerException
 * naming the first absent id in that order.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;

public final class FileViewContentVideoLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView contentDocumentAudioIcon;

  @NonNull
  public final RelativeLayout contentDocumentMediaContainer;

  @NonNull
  public final VideoView contentDocumentVideo;

  public FileViewContentVideoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentDocumentAudioIcon,
      @NonNull RelativeLayout contentDocumentMediaContainer,
      @NonNull VideoView contentDocumentVideo) {
    this.rootView = rootView;
    this.contentDocumentAudioIcon = contentDocumentAudioIcon;
    this.contentDocumentMediaContainer = contentDocumentMediaContainer;
    this.contentDocumentVideo = contentDocumentVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewContentVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewContentVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent only decides whether addView
    // runs afterwards, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.file_view_content_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewContentVideoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the error path can name the failed view. If both the
      // audio icon and the video are missing, the break happens at this first check and the
      // message names only content_document_audio_icon.
      id = R.id.content_document_audio_icon;
      ImageView contentDocumentAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentDocumentAudioIcon == null) {
        break missingId;
      }

      id = R.id.content_document_media_container;
      RelativeLayout contentDocumentMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentDocumentMediaContainer == null) {
        break missingId;
      }

      id = R.id.content_document_video;
      VideoView contentDocumentVideo = ViewBindings.findChildViewById(rootView, id);
      if (contentDocumentVideo == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout. A root of another type raises ClassCastException
      // here, after all three lookups have passed.
      return new FileViewContentVideoLayoutBinding((RelativeLayout) rootView,
          contentDocumentAudioIcon, contentDocumentMediaContainer, contentDocumentVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
