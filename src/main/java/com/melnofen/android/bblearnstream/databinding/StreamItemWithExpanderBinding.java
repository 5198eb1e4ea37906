/*
 * Binds the stream_item_with_expander layout to its expander container, icon and text. inflate
 * loads the layout with parent used only for layout params, adds it to parent when asked, then
 * bind finds the three children by ID and builds the binding around the LinearLayout root. The
 * first child not found aborts bind with a NullPointerException naming its ID.
 */
package com.melnofen.android.bblearnstream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnstream.R;

public final class StreamItemWithExpanderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout streamListItemExpander;

  @NonNull
  public final ImageView streamListItemExpanderIcon;

  @NonNull
  public final BbTextView streamListItemExpanderText;

  public StreamItemWithExpanderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout streamListItemExpander, @NonNull ImageView streamListItemExpanderIcon,
      @NonNull BbTextView streamListItemExpanderText) {
    this.rootView = rootView;
    this.streamListItemExpander = streamListItemExpander;
    this.streamListItemExpanderIcon = streamListItemExpanderIcon;
    this.streamListItemExpanderText = streamListItemExpanderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamItemWithExpanderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamItemWithExpanderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly below.
    View root = inflater.inflate(R.layout.stream_item_with_expander, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamItemWithExpanderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // id is set before each lookup so that, on a break, it names the view just found missing; the
    // lookups run expander, icon, text.
    missingId: {
      id = R.id.stream_list_item_expander;
      RelativeLayout streamListItemExpander = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemExpander == null) {
        break missingId;
      }

      id = R.id.stream_list_item_expander_icon;
      ImageView streamListItemExpanderIcon = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemExpanderIcon == null) {
        break missingId;
      }

      id = R.id.stream_list_item_expander_text;
      BbTextView streamListItemExpanderText = ViewBindings.findChildViewById(rootView, id);
      if (streamListItemExpanderText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; the layout root must be a
      // LinearLayout for the cast to succeed.
      return new StreamItemWithExpanderBinding((LinearLayout) rootView, streamListItemExpander,
          streamListItemExpanderIcon, streamListItemExpanderText);
    }
    // The ID is turned back into its resource name for the message, which ends in
    // id/stream_list_item_expander_icon when only the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
