/*
 * Binds an inflated appkit_bottom_sheet_options_item row and keeps typed references to its
 * ConstraintLayout root, two images and a text view. inflate builds the tree and passes it to
 * bind. bind casts the root, looks up the three children in order, and either constructs the
 * binding or throws a NullPointerException naming the first id it could not find. Fields are
 * assigned once in the constructor and never change.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * A view binding class for the layout {@code appkit_bottom_sheet_options_item} that provides
 * type-safe references to the views within the layout file.
 */
public final class AppkitBottomSheetOptionsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; the root doubles as the option container.
   */
  @NonNull
  public final ConstraintLayout optionBottomSheetContainer;

  @NonNull
  public final AppCompatImageView optionBottomSheetLeftImg;

  @NonNull
  public final AppCompatImageView optionBottomSheetRightImg;

  @NonNull
  public final BbKitTextView optionBottomSheetText;

  public AppkitBottomSheetOptionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout optionBottomSheetContainer,
      @NonNull AppCompatImageView optionBottomSheetLeftImg,
      @NonNull AppCompatImageView optionBottomSheetRightImg,
      @NonNull BbKitTextView optionBottomSheetText) {
    this.rootView = rootView;
    this.optionBottomSheetContainer = optionBottomSheetContainer;
    this.optionBottomSheetLeftImg = optionBottomSheetLeftImg;
    this.optionBottomSheetRightImg = optionBottomSheetRightImg;
    this.optionBottomSheetText = optionBottomSheetText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitBottomSheetOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a row inflated with no parent and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppkitBottomSheetOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build matching layout parameters; attaching is left
    // to the explicit addView below.
    View root = inflater.inflate(R.layout.appkit_bottom_sheet_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppkitBottomSheetOptionsItemBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup.
      ConstraintLayout optionBottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.optionBottomSheetLeftImg;
      // A view found under this id but of another class throws ClassCastException at this
      // assignment, because the generic result is cast to the variable's type.
      AppCompatImageView optionBottomSheetLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomSheetLeftImg == null) {
        break missingId;
      }

      id = R.id.optionBottomSheetRightImg;
      AppCompatImageView optionBottomSheetRightImg = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomSheetRightImg == null) {
        break missingId;
      }

      id = R.id.optionBottomSheetText;
      BbKitTextView optionBottomSheetText = ViewBindings.findChildViewById(rootView, id);
      if (optionBottomSheetText == null) {
        break missingId;
      }

      // Only reached once all three children are found.
      return new AppkitBottomSheetOptionsItemBinding((ConstraintLayout) rootView,
          optionBottomSheetContainer, optionBottomSheetLeftImg, optionBottomSheetRightImg,
          optionBottomSheetText);
    }
    // Converts the id that came back null into its resource name. For example, a missing text view
    // reports optionBottomSheetText's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
