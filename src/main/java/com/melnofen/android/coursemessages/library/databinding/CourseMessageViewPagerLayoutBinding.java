/*
 * Binds the views of course_message_view_pager_layout into an object whose final fields reference
 * the RelativeLayout root and its required children. Inflation and binding are separate steps:
 * inflate creates the view tree and passes the root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks each child by ID in a fixed order and throws a
 * NullPointerException naming the first one missing. As a result, an object returned by bind never
 * holds a null field.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.view.CourseMessageTabView;
import com.melnofen.android.coursemessages.library.view.ZeroStateMessageView;
import com.melnofen.android.feature.scrollable.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A view binding class for the layout R.layout.course_message_view_pager_layout
 */
public final class CourseMessageViewPagerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fabMessage;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final CustomViewPager idViewpager;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final CourseMessageTabView messageFolderSelector;

  @NonNull
  public final FrameLayout offlineBar;

  @NonNull
  public final ZeroStateMessageView zeroStateLayout;

  /**
   * Stores the references as given; the non-null guarantees come from bind, not from this
   * constructor.
   */
  public CourseMessageViewPagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull FloatingActionButton fabMessage,
      @NonNull AppBarLayout idAppbar, @NonNull CustomViewPager idViewpager,
      @NonNull CoordinatorLayout mainContent,
      @NonNull CourseMessageTabView messageFolderSelector, @NonNull FrameLayout offlineBar,
      @NonNull ZeroStateMessageView zeroStateLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.fabMessage = fabMessage;
    this.idAppbar = idAppbar;
    this.idViewpager = idViewpager;
    this.mainContent = mainContent;
    this.messageFolderSelector = messageFolderSelector;
    this.offlineBar = offlineBar;
    this.zeroStateLayout = zeroStateLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root exactly as bind cast it, so callers receive the top-level RelativeLayout of
    // the inflated tree.
    return rootView;
  }

  @NonNull
  public static CourseMessageViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing the
    // returned root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseMessageViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout parameters; the root is attached afterwards by
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_message_view_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseMessageViewPagerLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for, so that after a break the code below the labeled
    // block can name the missing view.
    int id;
    missingId: {
      // R.id.divider and R.id.offline_bar are the same constants used by the detail layout
      // binding. The search is scoped to rootView, so only the view inside this tree is found.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fab_message;
      FloatingActionButton fabMessage = ViewBindings.findChildViewById(rootView, id);
      if (fabMessage == null) {
        break missingId;
      }

      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.id_viewpager;
      CustomViewPager idViewpager = ViewBindings.findChildViewById(rootView, id);
      if (idViewpager == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.message_folder_selector;
      CourseMessageTabView messageFolderSelector = ViewBindings.findChildViewById(rootView, id);
      if (messageFolderSelector == null) {
        break missingId;
      }

      id = R.id.offline_bar;
      FrameLayout offlineBar = ViewBindings.findChildViewById(rootView, id);
      if (offlineBar == null) {
        break missingId;
      }

      id = R.id.zero_state_layout;
      ZeroStateMessageView zeroStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroStateLayout == null) {
        break missingId;
      }

      // The cast happens only once all eight lookups succeed; if the root is not a RelativeLayout,
      // it fails with a ClassCastException rather than the missing-ID error.
      return new CourseMessageViewPagerLayoutBinding((RelativeLayout) rootView, divider, fabMessage,
          idAppbar, idViewpager, mainContent, messageFolderSelector, offlineBar, zeroStateLayout);
    }
    // For example, if zero_state_layout is absent, the seven earlier lookups pass, id is left as
    // R.id.zero_state_layout, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
