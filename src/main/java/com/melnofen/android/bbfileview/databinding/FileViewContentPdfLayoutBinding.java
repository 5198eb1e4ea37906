/*
 * Wraps the file_view_content_pdf_layout resource: a RelativeLayout root and one PDFView from the
 * pdfviewer library. inflate creates the tree and passes it to bind. bind looks up the PDFView
 * beneath the root and returns the wrapper, or throws a NullPointerException whose message carries
 * the resource name of the absent id.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class FileViewContentPdfLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PDFView pdfView;

  public FileViewContentPdfLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewContentPdfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewContentPdfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_view_content_pdf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewContentPdfLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new FileViewContentPdfLayoutBinding((RelativeLayout) rootView, pdfView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // absent view. pdfView is the only lookup, so this path is reached only when it is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
