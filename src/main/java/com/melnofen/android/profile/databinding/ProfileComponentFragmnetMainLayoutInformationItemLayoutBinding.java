/*
 * Binds the information item layout, a LinearLayout root holding an image and a text view. Both
 * inflate overloads create the layout detached, attach it to a parent if asked, then pass the new
 * root to bind, which looks up both children by id and builds the binding. The one-argument
 * inflate is shorthand for inflating with no parent and no attachment.
 */
package com.melnofen.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class ProfileComponentFragmnetMainLayoutInformationItemLayoutBinding implements
    ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView profileComponentMainLayoutBasicInformationItemImage;

  @NonNull
  public final BbKitTextView profileComponentMainLayoutInformationItemTextContent;

  public ProfileComponentFragmnetMainLayoutInformationItemLayoutBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView profileComponentMainLayoutBasicInformationItemImage,
      @NonNull BbKitTextView profileComponentMainLayoutInformationItemTextContent) {
    this.rootView = rootView;
    this.profileComponentMainLayoutBasicInformationItemImage = profileComponentMainLayoutBasicInformationItemImage;
    this.profileComponentMainLayoutInformationItemTextContent = profileComponentMainLayoutInformationItemTextContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComponentFragmnetMainLayoutInformationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileComponentFragmnetMainLayoutInformationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only supplies layout parameters, and
    // attaching is done separately below so the returned view is the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.profile_component_fragmnet_main_layout_information_item_layout, parent, false);
    // Passing true together with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileComponentFragmnetMainLayoutInformationItemLayoutBinding bind(
      @NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id naming the missing view, which the code after
    // the block turns into the exception message.
    missingId: {
      id = R.id.profile_component_main_layout_basic_information_item_image;
      ImageView profileComponentMainLayoutBasicInformationItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainLayoutBasicInformationItemImage == null) {
        break missingId;
      }

      id = R.id.profile_component_main_layout_information_item_text_content;
      BbKitTextView profileComponentMainLayoutInformationItemTextContent = (BbKitTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileComponentMainLayoutInformationItemTextContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even when both children are present.
      return new ProfileComponentFragmnetMainLayoutInformationItemLayoutBinding((LinearLayout) rootView,
          profileComponentMainLayoutBasicInformationItemImage,
          profileComponentMainLayoutInformationItemTextContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
