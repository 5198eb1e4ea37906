/*
 * Binds the PDF dialog layout: a RelativeLayout root with four required children, namely a loading
 * indicator, a password input, the container around it and a title. bind resolves them in that
 * order and either returns the filled binding or throws a NullPointerException naming the first
 * missing id. inflate, with or without a parent, always builds the view tree from the pdf_dialog
 * resource and ends in bind.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbfileview.R;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitLoadingIndicator;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class PdfDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitLoadingIndicator animationPassword;

  @NonNull
  public final BbKitEditText password;

  /**
   * Required LinearLayout; a view of another type under this id fails the typed assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout passwordContainer;

  @NonNull
  public final BbKitTextView title;

  public PdfDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull BbKitLoadingIndicator animationPassword, @NonNull BbKitEditText password,
      @NonNull LinearLayout passwordContainer, @NonNull BbKitTextView title) {
    this.rootView = rootView;
    this.animationPassword = animationPassword;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the dialog root. Attaching to the parent,
    // when asked, follows below and requires a non-null parent.
    View root = inflater.inflate(R.layout.pdf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order fixes which id an error names: with both password and title missing, the
      // message names password, because the title is never searched.
      id = R.id.animation_password;
      BbKitLoadingIndicator animationPassword = ViewBindings.findChildViewById(rootView, id);
      if (animationPassword == null) {
        break missingId;
      }

      id = R.id.password;
      BbKitEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_container;
      LinearLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.title;
      BbKitTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so another root type throws ClassCastException.
      return new PdfDialogBinding((RelativeLayout) rootView, animationPassword, password,
          passwordContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
