/*
 * Binds the views of the loading_bottom_error layout: a RelativeLayout root holding an animated
 * button, an icon, a message container and a text view. inflate creates the layout and hands its
 * root to bind. bind finds each child by id and builds the binding, or throws NullPointerException
 * naming the first id it cannot find.
 */
package com.melnofen.android.bbkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;

/**
 * Each field is set once in the constructor and holds a view found by bind.
 */
public final class LoadingBottomErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BbAnimatedRectButton errorButton;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final RelativeLayout errorMessageContainer;

  @NonNull
  public final BbTextView errorMessagingText;

  public LoadingBottomErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull BbAnimatedRectButton errorButton, @NonNull ImageView errorIcon,
      @NonNull RelativeLayout errorMessageContainer, @NonNull BbTextView errorMessagingText) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorIcon = errorIcon;
    this.errorMessageContainer = errorMessageContainer;
    this.errorMessagingText = errorMessagingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBottomErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBottomErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind runs on the layout's own root; parent only supplies
    // layout parameters. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.loading_bottom_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBottomErrorBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first id not found is reported.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the view that was being looked up.
    missingId: {
      id = R.id.error_button;
      BbAnimatedRectButton errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_message_container;
      RelativeLayout errorMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageContainer == null) {
        break missingId;
      }

      id = R.id.error_messaging_text;
      BbTextView errorMessagingText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessagingText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new LoadingBottomErrorBinding((RelativeLayout) rootView, errorButton, errorIcon,
          errorMessageContainer, errorMessagingText);
    }
    // getResourceName gives the full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
