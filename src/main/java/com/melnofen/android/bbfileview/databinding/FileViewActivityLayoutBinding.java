/*
 * View binding for file_view_activity_layout, whose only bound child is the FrameLayout
 * document_holder. The layout is inflated straight into a parent, and that parent then serves as
 * the binding's root.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;

public final class FileViewActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout documentHolder;

  public FileViewActivityLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout documentHolder) {
    this.rootView = rootView;
    this.documentHolder = documentHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflation attaches into parent and parent becomes the root, so a null parent is rejected
    // here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.file_view_activity_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FileViewActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the error path, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.document_holder;
      FrameLayout documentHolder = ViewBindings.findChildViewById(rootView, id);
      if (documentHolder == null) {
        break missingId;
      }

      return new FileViewActivityLayoutBinding((View) rootView, documentHolder);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
