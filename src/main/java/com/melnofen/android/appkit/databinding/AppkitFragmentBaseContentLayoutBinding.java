/*
 * Binds the base content layout, whose root is a VerticalContentViewGroup holding a header
 * container and three ViewStubs for header, content and bottom. bind resolves the header
 * container, casts the root, then finds the three stubs in order. It builds the binding with the
 * root passed twice, as rootView and vcgRoot. The stubs are held uninflated.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.android.feature.vertical.view.VerticalContentViewGroup;

public final class AppkitFragmentBaseContentLayoutBinding implements ViewBinding {
  @NonNull
  public final VerticalContentViewGroup rootView;

  @NonNull
  public final RelativeLayout rlContentHeaderContainer;

  /**
   * Same object as rootView when the binding is built by bind.
   */
  @NonNull
  public final VerticalContentViewGroup vcgRoot;

  /**
   * A ViewStub removes itself from its parent when inflated, so after that the stub fields no
   * longer point at views in the tree.
   */
  @NonNull
  public final ViewStub vsBottom;

  @NonNull
  public final ViewStub vsContent;

  @NonNull
  public final ViewStub vsHeader;

  public AppkitFragmentBaseContentLayoutBinding(@NonNull VerticalContentViewGroup rootView,
      @NonNull RelativeLayout rlContentHeaderContainer,
      @NonNull VerticalContentViewGroup vcgRoot, @NonNull ViewStub vsBottom,
      @NonNull ViewStub vsContent, @NonNull ViewStub vsHeader) {
    this.rootView = rootView;
    this.rlContentHeaderContainer = rlContentHeaderContainer;
    this.vcgRoot = vcgRoot;
    this.vsBottom = vsBottom;
    this.vsContent = vsContent;
    this.vsHeader = vsHeader;
  }

  @Override
  @NonNull
  public VerticalContentViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitFragmentBaseContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root has no container layout params until attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitFragmentBaseContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below performs the attach and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.appkit_fragment_base_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitFragmentBaseContentLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rl_content_header_container;
      RelativeLayout rlContentHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContentHeaderContainer == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of the wrong type throws ClassCastException only
      // after the header container was found.
      VerticalContentViewGroup vcgRoot = (VerticalContentViewGroup) rootView;

      id = R.id.vs_bottom;
      ViewStub vsBottom = ViewBindings.findChildViewById(rootView, id);
      if (vsBottom == null) {
        break missingId;
      }

      id = R.id.vs_content;
      ViewStub vsContent = ViewBindings.findChildViewById(rootView, id);
      if (vsContent == null) {
        break missingId;
      }

      id = R.id.vs_header;
      ViewStub vsHeader = ViewBindings.findChildViewById(rootView, id);
      if (vsHeader == null) {
        break missingId;
      }

      return new AppkitFragmentBaseContentLayoutBinding((VerticalContentViewGroup) rootView,
          rlContentHeaderContainer, vcgRoot, vsBottom, vsContent, vsHeader);
    }
    // Reports the first missing id in lookup order; for example, a layout lacking every stub names
    // vs_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
