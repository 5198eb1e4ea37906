/*
 * Binds the main screen layout: a RelativeLayout root holding a FrameLayout for fragments and an
 * ExpandableListView. Both inflate overloads inflate detached, attach only on request, then call
 * bind, which looks up the two children and throws NullPointerException naming the first one
 * missing. The ExpandableListView is the kind of parent that DebugSettingListAdapter's
 * getGroupView casts to when it expands groups.
 */
package com.melnofen.android.bbdebugsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbdebugsetting.R;

public final class BbdebugsettingMainLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bbdebugsettingFragmentContainer;

  @NonNull
  public final ExpandableListView bbdebugsettingMainContainer;

  public BbdebugsettingMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bbdebugsettingFragmentContainer,
      @NonNull ExpandableListView bbdebugsettingMainContainer) {
    this.rootView = rootView;
    this.bbdebugsettingFragmentContainer = bbdebugsettingFragmentContainer;
    this.bbdebugsettingMainContainer = bbdebugsettingMainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbdebugsettingMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbdebugsettingMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets it shape the root's layout params;
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.bbdebugsetting_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbdebugsettingMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The fragment container is checked first, then the list; id holds the one being tried when
    // the block is left, so the message names the missing view.
    missingId: {
      id = R.id.bbdebugsetting_fragment_container;
      FrameLayout bbdebugsettingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bbdebugsetting_main_container;
      ExpandableListView bbdebugsettingMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbdebugsettingMainContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type throws
      // ClassCastException here.
      return new BbdebugsettingMainLayoutBinding((RelativeLayout) rootView,
          bbdebugsettingFragmentContainer, bbdebugsettingMainContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
