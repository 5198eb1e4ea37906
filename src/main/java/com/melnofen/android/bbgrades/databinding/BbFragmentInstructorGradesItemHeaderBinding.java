/*
 * Binds the item header layout: a LinearLayout root containing an inner LinearLayout, a plain View
 * strip, and title and subtitle BbKitTextViews. bind resolves these four children in order (inner
 * layout, strip, subtitle, title) and stops at the first missing one, throwing with its resource
 * name. The inflate overloads create the view tree and hand its root to bind, so every returned
 * binding holds all four views non-null.
 */
package com.melnofen.android.bbgrades.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbgrades.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbFragmentInstructorGradesItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by id below the root, so unlike the field of the same name in the item content
   * binding, it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout bbGradesHeaderLayoutLl;

  /**
   * Typed only as View, so any view type carrying this id satisfies bind.
   */
  @NonNull
  public final View bbGradesHeaderStripV;

  @NonNull
  public final BbKitTextView bbGradesHeaderSubtitleTv;

  @NonNull
  public final BbKitTextView bbGradesHeaderTitleTv;

  public BbFragmentInstructorGradesItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbGradesHeaderLayoutLl, @NonNull View bbGradesHeaderStripV,
      @NonNull BbKitTextView bbGradesHeaderSubtitleTv,
      @NonNull BbKitTextView bbGradesHeaderTitleTv) {
    this.rootView = rootView;
    this.bbGradesHeaderLayoutLl = bbGradesHeaderLayoutLl;
    this.bbGradesHeaderStripV = bbGradesHeaderStripV;
    this.bbGradesHeaderSubtitleTv = bbGradesHeaderSubtitleTv;
    this.bbGradesHeaderTitleTv = bbGradesHeaderTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentInstructorGradesItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentInstructorGradesItemHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bb_fragment_instructor_grades_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentInstructorGradesItemHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bb_grades_header_layout_ll;
      LinearLayout bbGradesHeaderLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesHeaderLayoutLl == null) {
        break missingId;
      }

      id = R.id.bb_grades_header_strip_v;
      View bbGradesHeaderStripV = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesHeaderStripV == null) {
        break missingId;
      }

      id = R.id.bb_grades_header_subtitle_tv;
      BbKitTextView bbGradesHeaderSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesHeaderSubtitleTv == null) {
        break missingId;
      }

      id = R.id.bb_grades_header_title_tv;
      // The title is checked last. If both subtitle and title are missing, the break happens at
      // the subtitle, and the message names the subtitle id.
      BbKitTextView bbGradesHeaderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bbGradesHeaderTitleTv == null) {
        break missingId;
      }

      return new BbFragmentInstructorGradesItemHeaderBinding((LinearLayout) rootView,
          bbGradesHeaderLayoutLl, bbGradesHeaderStripV, bbGradesHeaderSubtitleTv,
          bbGradesHeaderTitleTv);
    }
    // id holds whichever of the four ids failed, and getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
