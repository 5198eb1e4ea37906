/*
 * Holds typed references to the views of the file_view_content_ally_layout resource: a
 * RelativeLayout root, a toolbar include and a WebView. Both inflate overloads end in bind. bind
 * searches the root for each required child in turn, then either builds the object or throws with
 * the first absent id. The toolbar view is wrapped again by AppkitMarqueeToolbarBinding, so that
 * class's bind must also succeed for this one to return.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.databinding.AppkitMarqueeToolbarBinding;
import com.melnofen.android.bbfileview.R;

public final class FileViewContentAllyLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppkitMarqueeToolbarBinding bbToolbar;

  @NonNull
  public final WebView wvContentAlly;

  public FileViewContentAllyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppkitMarqueeToolbarBinding bbToolbar, @NonNull WebView wvContentAlly) {
    this.rootView = rootView;
    this.bbToolbar = bbToolbar;
    this.wvContentAlly = wvContentAlly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileViewContentAllyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileViewContentAllyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so parent only supplies layout params.
    // Attaching happens next through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.file_view_content_ally_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileViewContentAllyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the id that failed.
    // bb_toolbar is checked first, so when both views are absent the message names bb_toolbar.
    missingId: {
      id = R.id.bb_toolbar;
      View bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }
      AppkitMarqueeToolbarBinding binding_bbToolbar = AppkitMarqueeToolbarBinding.bind(bbToolbar);

      id = R.id.wv_content_ally;
      WebView wvContentAlly = ViewBindings.findChildViewById(rootView, id);
      if (wvContentAlly == null) {
        break missingId;
      }

      return new FileViewContentAllyLayoutBinding((RelativeLayout) rootView, binding_bbToolbar,
          wvContentAlly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
