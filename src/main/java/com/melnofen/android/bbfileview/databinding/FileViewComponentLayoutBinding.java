/*
 * View binding for file_view_component_layout, a LinearLayout root that holds an included marquee
 * toolbar, the document holder, an offline-bar frame and a toolbar RelativeLayout. inflate builds
 * the view tree, and bind looks up each required child by ID in a fixed order, failing on the
 * first one that is absent.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.databinding.AppkitMarqueeToolbarBinding;
import com.melnofen.android.bbfileview.R;

public final class FileViewComponentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppkitMarqueeToolbarBinding bbToolbar;

  @NonNull
  public final FrameLayout documentHolder;

  @NonNull
  public final FrameLayout fileViewOfflineBarFl;

  @NonNull
  public final RelativeLayout fileViewToolbarLl;

  public FileViewComponentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppkitMarqueeToolbarBinding bbToolbar, @NonNull FrameLayout documentHolder,
      @NonNull FrameLayout fileViewOfflineBarFl, @NonNull RelativeLayout fileViewToolbarLl) {
    this.rootView = rootView;
    this.bbToolbar = bbToolbar;
    this.documentHolder = documentHolder;
    this.fileViewOfflineBarFl = fileViewOfflineBarFl;
    this.fileViewToolbarLl = fileViewToolbarLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching; the
    // attachment happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.file_view_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewComponentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the first missing ID, which the
    // error message then names.
    missingId: {
      id = R.id.bb_toolbar;
      View bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before the remaining lookups run.
      AppkitMarqueeToolbarBinding bindingBbToolbar = AppkitMarqueeToolbarBinding.bind(bbToolbar);

      id = R.id.document_holder;
      FrameLayout documentHolder = ViewBindings.findChildViewById(rootView, id);
      if (documentHolder == null) {
        break missingId;
      }

      id = R.id.file_view_offline_bar_fl;
      FrameLayout fileViewOfflineBarFl = ViewBindings.findChildViewById(rootView, id);
      if (fileViewOfflineBarFl == null) {
        break missingId;
      }

      id = R.id.file_view_toolbar_ll;
      RelativeLayout fileViewToolbarLl = ViewBindings.findChildViewById(rootView, id);
      if (fileViewToolbarLl == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new FileViewComponentLayoutBinding((LinearLayout) rootView, bindingBbToolbar,
          documentHolder, fileViewOfflineBarFl, fileViewToolbarLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
