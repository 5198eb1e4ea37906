/*
 * Binds the component layout: a LinearLayout root with one required FrameLayout child, found by
 * id. inflate creates the view tree from the resource and passes its root to bind. bind either
 * returns a binding holding both views or throws naming the missing child.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;

public final class MultiAttachmentFileViewComponentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Required child; bind fails if no view below the root carries the document_holder id.
   */
  @NonNull
  public final FrameLayout documentHolder;

  public MultiAttachmentFileViewComponentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout documentHolder) {
    this.rootView = rootView;
    this.documentHolder = documentHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAttachmentFileViewComponentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAttachmentFileViewComponentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root and not the parent is bound. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.multi_attachment_file_view_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAttachmentFileViewComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.document_holder;
      FrameLayout documentHolder = ViewBindings.findChildViewById(rootView, id);
      if (documentHolder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new MultiAttachmentFileViewComponentLayoutBinding((LinearLayout) rootView,
          documentHolder);
    }
    // id still holds document_holder here, the only id this bind looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
