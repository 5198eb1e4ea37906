/*
 * Holds the bottom-sheet layout, whose root view is itself the list view, so the binding has no
 * child lookups and never reports a missing view. inflate builds the layout from its resource and
 * hands the root to bind, which checks it for null and casts it.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbmultiattachment.view.MultiAttachBottomSheetListView;

public final class MultiAttachmentFileViewBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final MultiAttachBottomSheetListView rootView;

  @NonNull
  public final MultiAttachBottomSheetListView listView;

  public MultiAttachmentFileViewBottomSheetLayoutBinding(
      @NonNull MultiAttachBottomSheetListView rootView,
      @NonNull MultiAttachBottomSheetListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public MultiAttachBottomSheetListView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAttachmentFileViewBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAttachmentFileViewBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.multi_attachment_file_view_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAttachmentFileViewBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Guards against a null root even though the parameter is marked non-null, and fails with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listView and rootView end up as the same object; a root of any other type throws
    // ClassCastException here.
    MultiAttachBottomSheetListView listView = (MultiAttachBottomSheetListView) rootView;

    return new MultiAttachmentFileViewBottomSheetLayoutBinding((MultiAttachBottomSheetListView) rootView, listView);
  }
}
