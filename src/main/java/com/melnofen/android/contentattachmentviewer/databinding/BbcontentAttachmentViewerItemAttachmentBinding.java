/*
 * View binding for an attachment row layout whose root is itself the BbKitListItemView. inflate
 * creates the row and passes it to bind, which wraps it without any child lookups, so both fields
 * refer to the same view object.
 */
package com.melnofen.android.contentattachmentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.contentattachmentviewer.R;
import com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView;

public final class BbcontentAttachmentViewerItemAttachmentBinding implements ViewBinding {
  @NonNull
  public final BbKitListItemView rootView;

  @NonNull
  public final BbKitListItemView bbcontentAttachmentViewerItemAttachment;

  public BbcontentAttachmentViewerItemAttachmentBinding(@NonNull BbKitListItemView rootView,
      @NonNull BbKitListItemView bbcontentAttachmentViewerItemAttachment) {
    this.rootView = rootView;
    this.bbcontentAttachmentViewerItemAttachment = bbcontentAttachmentViewerItemAttachment;
  }

  @Override
  @NonNull
  public BbKitListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcontentAttachmentViewerItemAttachmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcontentAttachmentViewerItemAttachmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so bind always receives the row root instead of the
    // parent.
    View root = inflater.inflate(R.layout.bbcontent_attachment_viewer_item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcontentAttachmentViewerItemAttachmentBinding bind(@NonNull View rootView) {
    // Fails fast on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a BbKitListItemView.
    BbKitListItemView bbcontentAttachmentViewerItemAttachment = (BbKitListItemView) rootView;

    return new BbcontentAttachmentViewerItemAttachmentBinding((BbKitListItemView) rootView,
        bbcontentAttachmentViewerItemAttachment);
  }
}
