/*
 * Binds bblogin_view_splash_anim, a layout inflated straight into a parent supplied by the caller,
 * which then serves as the binding's root. Unlike the other bindings it offers no inflate without
 * a parent. bind looks up anim_line and then anim_mask among the root's descendants.
 */
package com.melnofen.android.bblogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bblogin.R;

public final class BbloginViewSplashAnimBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View animLine;

  @NonNull
  public final FrameLayout animMask;

  public BbloginViewSplashAnimBinding(@NonNull View rootView, @NonNull View animLine,
      @NonNull FrameLayout animMask) {
    this.rootView = rootView;
    this.animLine = animLine;
    this.animMask = animMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbloginViewSplashAnimBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.anim_line;
      View animLine = ViewBindings.findChildViewById(rootView, id);
      if (animLine == null) {
        break missingId;
      }

      id = R.id.anim_mask;
      FrameLayout animMask = ViewBindings.findChildViewById(rootView, id);
      if (animMask == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any container type can serve as root.
      return new BbloginViewSplashAnimBinding(rootView, animLine, animMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BbloginViewSplashAnimBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and it becomes the root passed to
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent for
    // them.
    inflater.inflate(R.layout.bblogin_view_splash_anim, parent);
    return bind(parent);
  }
}
