/*
 * Binds the views of the loading_failed_view layout: a RelativeLayout root with an alert icon, a
 * BbSlidingLayout, a message text, a refresh icon and a tap-to-refresh text. Callers run inflate,
 * which passes the root to bind. bind resolves five children by id in a fixed order and either
 * returns the binding or throws NullPointerException naming the first id it cannot find.
 */
package com.melnofen.android.bbkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbkit.R;
import com.melnofen.android.bbkit.view.BbSlidingLayout;
import com.melnofen.android.bbkit.view.BbTextView;

/**
 * Holder whose fields are each assigned once in the constructor from views resolved by bind.
 */
public final class LoadingFailedViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final BbSlidingLayout failedAlert;

  @NonNull
  public final BbTextView failedMessagingText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView tapRefreshText;

  public LoadingFailedViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView alertIcon,
      @NonNull BbSlidingLayout failedAlert, @NonNull BbTextView failedMessagingText,
      @NonNull ImageView refreshIcon, @NonNull TextView tapRefreshText) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.failedAlert = failedAlert;
    this.failedMessagingText = failedMessagingText;
    this.refreshIcon = refreshIcon;
    this.tapRefreshText = tapRefreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFailedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFailedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout parameters for the root.
    // Attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.loading_failed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFailedViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first id not found is reported.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view; views after
    // it are not checked.
    missingId: {
      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.failed_alert;
      BbSlidingLayout failedAlert = ViewBindings.findChildViewById(rootView, id);
      if (failedAlert == null) {
        break missingId;
      }

      id = R.id.failed_messaging_text;
      BbTextView failedMessagingText = ViewBindings.findChildViewById(rootView, id);
      if (failedMessagingText == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.tap_refresh_text;
      TextView tapRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (tapRefreshText == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout root, or the cast fails.
      return new LoadingFailedViewBinding((RelativeLayout) rootView, alertIcon, failedAlert,
          failedMessagingText, refreshIcon, tapRefreshText);
    }
    // Turns the numeric id into its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
