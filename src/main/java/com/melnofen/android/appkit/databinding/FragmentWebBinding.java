/*
 * Binds the fragment_web layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind, which looks up the web view and the controller layout by
 * id and throws if either is absent. Callers then reach the views through the fields and getRoot.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.WebViewControllerLayout;

public final class FragmentWebBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final WebView fragmentWebComponentContentWv;

  @NonNull
  public final WebViewControllerLayout fragmentWebViewControllerLayout;

  public FragmentWebBinding(RelativeLayout rootView,
      WebView fragmentWebComponentContentWv,
      WebViewControllerLayout fragmentWebViewControllerLayout) {
    this.rootView = rootView;
    this.fragmentWebComponentContentWv = fragmentWebComponentContentWv;
    this.fragmentWebViewControllerLayout = fragmentWebViewControllerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies layout
    // params but the root is added exactly once, just below.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so the error names the missing view.
    int id;
    // Each failed lookup breaks out to the shared error path after the block, so the return inside
    // runs only when both views are found.
    missingId: {
      id = R.id.fragment_web_component_content_wv;
      WebView fragmentWebComponentContentWv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebComponentContentWv == null) {
        break missingId;
      }

      id = R.id.fragment_web_view_controller_layout;
      WebViewControllerLayout fragmentWebViewControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebViewControllerLayout == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new FragmentWebBinding((RelativeLayout) rootView, fragmentWebComponentContentWv,
          fragmentWebViewControllerLayout);
    }
    // If only the controller layout is absent, id still holds its id, so the message names that
    // resource and not the web view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
