/*
 * View binding for the attachment viewer fragment layout, holding typed references to its
 * FrameLayout root, a WebView for the description, that WebView's container and the attachment
 * RecyclerView. inflate creates the layout and hands it to bind. bind looks up each required child
 * by ID and throws a NullPointerException naming the first one that is absent. The root
 * FrameLayout is also exposed as the container field.
 */
package com.melnofen.android.contentattachmentviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.contentattachmentviewer.R;

public final class BbcontentAttachmentViewerFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout bbcontentAttachmentViewerContainer;

  @NonNull
  public final WebView bbcontentAttachmentViewerItemDesc;

  @NonNull
  public final FrameLayout bbcontentAttachmentViewerItemDescContainer;

  @NonNull
  public final RecyclerView bbcontentAttachmentViewerRecyclerView;

  public BbcontentAttachmentViewerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bbcontentAttachmentViewerContainer,
      @NonNull WebView bbcontentAttachmentViewerItemDesc,
      @NonNull FrameLayout bbcontentAttachmentViewerItemDescContainer,
      @NonNull RecyclerView bbcontentAttachmentViewerRecyclerView) {
    this.rootView = rootView;
    this.bbcontentAttachmentViewerContainer = bbcontentAttachmentViewerContainer;
    this.bbcontentAttachmentViewerItemDesc = bbcontentAttachmentViewerItemDesc;
    this.bbcontentAttachmentViewerItemDescContainer = bbcontentAttachmentViewerItemDescContainer;
    this.bbcontentAttachmentViewerRecyclerView = bbcontentAttachmentViewerRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcontentAttachmentViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcontentAttachmentViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so bind receives the layout root; inflating with attach
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.bbcontent_attachment_viewer_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcontentAttachmentViewerFragmentBinding bind(@NonNull View rootView) {
    // The root itself is the container, so this cast fails if the layout root is not a
    // FrameLayout.
    FrameLayout bbcontentAttachmentViewerContainer = (FrameLayout) rootView;
    int id;
    // Each break leaves id holding the ID whose lookup failed, which is turned into a resource
    // name after the block for the error message.
    missingId: {
      id = R.id.bbcontent_attachment_viewer_item_desc;

      WebView bbcontentAttachmentViewerItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (bbcontentAttachmentViewerItemDesc == null) {
        break missingId;
      }

      id = R.id.bbcontent_attachment_viewer_item_desc_container;
      FrameLayout bbcontentAttachmentViewerItemDescContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbcontentAttachmentViewerItemDescContainer == null) {
        break missingId;
      }

      id = R.id.bbcontent_attachment_viewer_recycler_view;
      RecyclerView bbcontentAttachmentViewerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bbcontentAttachmentViewerRecyclerView == null) {
        break missingId;
      }

      // The same root view is passed for both rootView and the container field.
      return new BbcontentAttachmentViewerFragmentBinding(bbcontentAttachmentViewerContainer,
          bbcontentAttachmentViewerContainer, bbcontentAttachmentViewerItemDesc,
          bbcontentAttachmentViewerItemDescContainer, bbcontentAttachmentViewerRecyclerView);
    }
    // Reached only by a break out of the labeled block, when a required child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
