/*
 * Binds the appkit_section_title layout, whose RelativeLayout root contains a BbKitTextView with
 * the ID header_text. The inflate overloads inflate the layout detached, optionally attach it to a
 * parent, and pass the root to bind, which requires the header_text view and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitSectionTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitTextView headerText;

  /**
   * The same RelativeLayout as rootView, taken by casting the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout siblingHeader;

  public AppkitSectionTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitTextView headerText, @NonNull RelativeLayout siblingHeader) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.siblingHeader = siblingHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.appkit_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitSectionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      BbKitTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after
      // header_text was found.
      RelativeLayout siblingHeader = (RelativeLayout) rootView;

      return new AppkitSectionTitleBinding((RelativeLayout) rootView, headerText, siblingHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
