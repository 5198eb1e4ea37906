/*
 * Binds the toolbar content that appkit_toolbar_content inflates into a caller-supplied parent,
 * including a nested binding for the title container. inflate adds the layout's children to the
 * parent and binds the parent. bind finds four required children by ID, then passes the title
 * container to AppkitToolbarMarqueeContentBinding.bind. A failure can therefore come from either
 * level, and the message names whichever ID was missing.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;

public final class AppkitToolbarContentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bbToolbarActionIv;

  @NonNull
  public final ImageView bbToolbarNavigationIv;

  @NonNull
  public final TextView bbToolbarSidetitleText;

  /**
   * Built from the bb_toolbar_title_container view by AppkitToolbarMarqueeContentBinding.bind, so
   * its root is that container, which must be a FrameLayout.
   */
  @NonNull
  public final AppkitToolbarMarqueeContentBinding bbToolbarTitleContainer;

  public AppkitToolbarContentBinding(@NonNull View rootView, @NonNull ImageView bbToolbarActionIv,
      @NonNull ImageView bbToolbarNavigationIv, @NonNull TextView bbToolbarSidetitleText,
      @NonNull AppkitToolbarMarqueeContentBinding bbToolbarTitleContainer) {
    this.rootView = rootView;
    this.bbToolbarActionIv = bbToolbarActionIv;
    this.bbToolbarNavigationIv = bbToolbarNavigationIv;
    this.bbToolbarSidetitleText = bbToolbarSidetitleText;
    this.bbToolbarTitleContainer = bbToolbarTitleContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppkitToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children go straight into parent, which then serves as the binding root.
    inflater.inflate(R.layout.appkit_toolbar_content, parent);
    return bind(parent);
  }

  @NonNull
  public static AppkitToolbarContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bb_toolbar_action_iv;
      ImageView bbToolbarActionIv = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbarActionIv == null) {
        break missingId;
      }

      id = R.id.bb_toolbar_navigation_iv;
      ImageView bbToolbarNavigationIv = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbarNavigationIv == null) {
        break missingId;
      }

      id = R.id.bb_toolbar_sidetitle_text;
      TextView bbToolbarSidetitleText = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbarSidetitleText == null) {
        break missingId;
      }

      id = R.id.bb_toolbar_title_container;
      View bbToolbarTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbarTitleContainer == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the container. If, say, bb_toolbar_title_tv is
      // absent there, the exception names that ID, not bb_toolbar_title_container.
      AppkitToolbarMarqueeContentBinding binding_bbToolbarTitleContainer = AppkitToolbarMarqueeContentBinding.bind(bbToolbarTitleContainer);

      return new AppkitToolbarContentBinding(rootView, bbToolbarActionIv, bbToolbarNavigationIv,
          bbToolbarSidetitleText, binding_bbToolbarTitleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
