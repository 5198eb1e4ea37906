/*
 * Binds the views that appkit_term_search_and_filter_layout adds into an existing parent; the
 * layout has no root of its own. inflate puts the layout straight into the given parent and then
 * binds the parent itself. bind looks up eight required children of the given root in a fixed
 * order and builds the binding only if every one is found; otherwise it throws a
 * NullPointerException naming the first missing ID. Because the root is the caller's parent, bind
 * can also be called on any view that already contains these children, and it makes no cast of the
 * root.
 */
package com.melnofen.android.appkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class AppkitTermSearchAndFilterLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the caller's parent, not a view from this
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView appkitIvSearchIcon;

  @NonNull
  public final ImageView appkitIvTermsAndCourseFilterIcon;

  @NonNull
  public final BbKitTextView appkitTvCurrentTerm;

  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final ConstraintLayout clSearchAndFilterRoot;

  @NonNull
  public final Guideline horizontalGuidelineBottom;

  @NonNull
  public final Guideline horizontalGuidelineTop;

  public AppkitTermSearchAndFilterLayoutBinding(@NonNull View rootView,
      @NonNull ImageView appkitIvSearchIcon, @NonNull ImageView appkitIvTermsAndCourseFilterIcon,
      @NonNull BbKitTextView appkitTvCurrentTerm, @NonNull Barrier barrierEnd,
      @NonNull Barrier barrierStart, @NonNull ConstraintLayout clSearchAndFilterRoot,
      @NonNull Guideline horizontalGuidelineBottom, @NonNull Guideline horizontalGuidelineTop) {
    this.rootView = rootView;
    this.appkitIvSearchIcon = appkitIvSearchIcon;
    this.appkitIvTermsAndCourseFilterIcon = appkitIvTermsAndCourseFilterIcon;
    this.appkitTvCurrentTerm = appkitTvCurrentTerm;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.clSearchAndFilterRoot = clSearchAndFilterRoot;
    this.horizontalGuidelineBottom = horizontalGuidelineBottom;
    this.horizontalGuidelineTop = horizontalGuidelineTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload, since the layout's children need a container to be added to.
   * The parent is checked explicitly even though it is annotated non-null.
   */
  @NonNull
  public static AppkitTermSearchAndFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, so parent becomes the
    // root passed to bind.
    inflater.inflate(R.layout.appkit_term_search_and_filter_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AppkitTermSearchAndFilterLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress and still names the missing view after a break; for
    // example, a parent lacking barrier_start breaks with id equal to R.id.barrier_start.
    int id;
    missingId: {
      id = R.id.appkit_iv_search_icon;
      ImageView appkitIvSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (appkitIvSearchIcon == null) {
        break missingId;
      }

      id = R.id.appkit_iv_terms_and_course_filter_icon;
      ImageView appkitIvTermsAndCourseFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (appkitIvTermsAndCourseFilterIcon == null) {
        break missingId;
      }

      id = R.id.appkit_tv_current_term;
      BbKitTextView appkitTvCurrentTerm = ViewBindings.findChildViewById(rootView, id);
      if (appkitTvCurrentTerm == null) {
        break missingId;
      }

      id = R.id.barrier_end;
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = R.id.barrier_start;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      // cl_search_and_filter_root is looked up among the root's descendants like the others, so it
      // is a different view from rootView.
      id = R.id.cl_search_and_filter_root;
      ConstraintLayout clSearchAndFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (clSearchAndFilterRoot == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_bottom;
      Guideline horizontalGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline_top;
      Guideline horizontalGuidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineTop == null) {
        break missingId;
      }

      return new AppkitTermSearchAndFilterLayoutBinding(rootView, appkitIvSearchIcon,
          appkitIvTermsAndCourseFilterIcon, appkitTvCurrentTerm, barrierEnd, barrierStart,
          clSearchAndFilterRoot, horizontalGuidelineBottom, horizontalGuidelineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
