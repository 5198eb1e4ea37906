/*
 * Gives typed access to a layout with a RelativeLayout root holding a ListView. inflate builds the
 * layout unattached, optionally adds it to parent, and then binds the layout's own root; bind
 * finds the ListView by id among the root's children and throws NullPointerException naming the
 * resource when it is missing.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingServerListLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView bbdebugsettingPredefinedServerListContainer;

  public BbdebugsettingServerListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView bbdebugsettingPredefinedServerListContainer) {
    this.rootView = rootView;
    this.bbdebugsettingPredefinedServerListContainer = bbdebugsettingPredefinedServerListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingServerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbdebugsettingServerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so root is the layout's own root
    // view.
    View root = inflater.inflate(R.layout.bbdebugsetting_server_list_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbdebugsettingServerListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the error path below. The cast of rootView happens only after
    // the ListView is found, and a root that is not a RelativeLayout throws ClassCastException.
    missingId: {
      id = R.id.bbdebugsetting_predefined_server_list_container;
      ListView bbdebugsettingPredefinedServerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingPredefinedServerListContainer == null) {
        break missingId;
      }

      return new BbdebugsettingServerListLayoutBinding((RelativeLayout) rootView,
          bbdebugsettingPredefinedServerListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
