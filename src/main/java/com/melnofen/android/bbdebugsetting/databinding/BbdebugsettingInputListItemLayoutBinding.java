/*
 * View binding for the input list-item layout: the root and its EditText. inflate puts the
 * layout's views into the given parent and binds that parent as the root; bind finds the EditText
 * by id or throws NullPointerException with its resource name.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingInputListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText bbdebugsettingInputListItem;

  public BbdebugsettingInputListItemLayoutBinding(@NonNull View rootView,
      @NonNull EditText bbdebugsettingInputListItem) {
    this.rootView = rootView;
    this.bbdebugsettingInputListItem = bbdebugsettingInputListItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingInputListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still naming the missing view.
    missingId: {
      id = R.id.bbdebugsetting_input_list_item;
      EditText bbdebugsettingInputListItem = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingInputListItem == null) {
        break missingId;
      }

      return new BbdebugsettingInputListItemLayoutBinding(rootView,
          bbdebugsettingInputListItem);
    }
    // The resource name turns the numeric id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BbdebugsettingInputListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required here because it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it, so bind then
    // searches the parent.
    inflater.inflate(R.layout.bbdebugsetting_input_list_item_layout, parent);
    return bind(parent);
  }
}
