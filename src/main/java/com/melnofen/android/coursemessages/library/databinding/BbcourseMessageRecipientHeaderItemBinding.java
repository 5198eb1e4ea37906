/*
 * Wraps the recipient header item layout, a LinearLayout root holding one header title view, and
 * exposes that view as tvHeader. Both inflate overloads end in bind, which throws a
 * NullPointerException naming tv_header if that view is absent.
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
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;

public final class BbcourseMessageRecipientHeaderItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final BBKitHeaderTitleView tvHeader;

  public BbcourseMessageRecipientHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull BBKitHeaderTitleView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseMessageRecipientHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only, unless attachToParent is true. In that case the root is
   * added to parent, which must then be non-null.
   */
  @NonNull
  public static BbcourseMessageRecipientHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcourse_message_recipient_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseMessageRecipientHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, a break always leaves id at R.id.tv_header.
      id = R.id.tv_header;
      BBKitHeaderTitleView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type fails with
      // ClassCastException.
      return new BbcourseMessageRecipientHeaderItemBinding((LinearLayout) rootView, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
