/*
 * Binds the tab badge layout: a LinearLayout root with a count badge and a title text. inflate
 * produces the view tree, and bind resolves both children by ID in order. The binding is returned
 * only when both children exist.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.view.BbKitBadgeTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbkitTabBadgeLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BbKitBadgeTextView tvCount;

  @NonNull
  public final BbKitTextView tvTitle;

  public BbkitTabBadgeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BbKitBadgeTextView tvCount, @NonNull BbKitTextView tvTitle) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbkitTabBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbkitTabBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbkit_tab_badge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbkitTabBadgeLayoutBinding bind(@NonNull View rootView) {
    // id records the ID being looked up. When a lookup fails and breaks out of the labeled block,
    // id still holds the missing view's ID for the error below.
    int id;
    missingId: {
      id = R.id.tv_count;
      BbKitBadgeTextView tvCount = (BbKitBadgeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // This point is reached only when tv_count was found. If tv_title is missing, the message
      // names tv_title.
      id = R.id.tv_title;
      BbKitTextView tvTitle = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BbkitTabBadgeLayoutBinding((LinearLayout) rootView, tvCount, tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception reads "Missing
    // required view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
