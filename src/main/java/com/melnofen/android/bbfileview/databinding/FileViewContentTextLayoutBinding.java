/*
 * Wraps the file_view_content_text_layout resource: a RelativeLayout root with a BbKitTextView for
 * the text and a BbObservableScrollView. inflate creates the tree and calls bind. bind fetches the
 * two children by id in a fixed order and builds the wrapper from them. The root must be a
 * RelativeLayout, since bind casts it when building the result.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.content.view.BbObservableScrollView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class FileViewContentTextLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTextView contentTextData;

  @NonNull
  public final BbObservableScrollView contentTextScrollContainer;

  public FileViewContentTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView contentTextData,
      @NonNull BbObservableScrollView contentTextScrollContainer) {
    this.rootView = rootView;
    this.contentTextData = contentTextData;
    this.contentTextScrollContainer = contentTextScrollContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewContentTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_view_content_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewContentTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error code below with id still
    // set to the view that was not found. For example, if content_text_data is present and
    // content_text_scroll_container is not, id holds the container's id at the break.
    missingId: {
      id = R.id.content_text_data;
      BbKitTextView contentTextData = ViewBindings.findChildViewById(rootView, id);
      if (contentTextData == null) {
        break missingId;
      }

      id = R.id.content_text_scroll_container;
      BbObservableScrollView contentTextScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentTextScrollContainer == null) {
        break missingId;
      }

      return new FileViewContentTextLayoutBinding((RelativeLayout) rootView, contentTextData,
          contentTextScrollContainer);
    }
    // Builds the message from the resource name, so the exception says which view the layout lacks
    // rather than only reporting a null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
