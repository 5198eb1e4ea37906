/*
 * Binds the need-attention item layout, a LinearLayout root with nine child views looked up by id,
 * to a holder of final fields. inflate builds the view from this layout and hands it to bind; the
 * constructor only stores references. bind walks the nine ids in a fixed order, each lookup nested
 * inside the success of the previous one, so a layout must contain every one of them. The first
 * null result ends the walk, and a NullPointerException reports that id by resource name.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbFragmentCourseOverviewNeedAttentionItemBinding implements ViewBinding {
  
    /**
     * Set by bind to the cast rootView and returned by getRoot, so it is the same object that was
     * passed to bind or produced by inflate.
     */
    public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout courseOverviewAdditionalLayoutContainer;

  /**
   * The three bottom-line fields are separate views with distinct ids and different types: a plain
   * View, a LinearLayout and a FrameLayout. bind finds and requires each one on its own.
   */
  @NonNull
  public final View idCourseOverviewItemBottomFullLine;

  @NonNull
  public final LinearLayout idCourseOverviewItemBottomGapLine;
  
  @NonNull
  public final FrameLayout idCourseOverviewItemBottomLine;
  
  @NonNull
  public final LinearLayout idCourseOverviewItemContentLl;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemSecondSubTitle;
  
  @NonNull
  public final BbKitTintImageView idCourseOverviewItemStartIcon;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemSubTitle;
  
  @NonNull
  public final BbKitTextView idCourseOverviewItemTitle;
  
  @NonNull
  public static BbFragmentCourseOverviewNeedAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseOverviewNeedAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated item, not the parent, because attach is false here; the parent
    // only supplies layout params. addView then attaches the item when requested, which needs
    // parent to be non-null.
    View view = inflater.inflate(R.layout.bb_fragment_course_overview_need_attention_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public BbFragmentCourseOverviewNeedAttentionItemBinding(LinearLayout rootLayout, LinearLayout courseOverviewAdditionalLayoutContainer, View idCourseOverviewItemBottomFullLine, LinearLayout idCourseOverviewItemBottomGapLine, FrameLayout idCourseOverviewItemBottomLine, LinearLayout idCourseOverviewItemContentLl, BbKitTextView idCourseOverviewItemSecondSubTitle, BbKitTintImageView idCourseOverviewItemStartIcon, BbKitTextView idCourseOverviewItemSubTitle, BbKitTextView idCourseOverviewItemTitle) {
    this.rootLayout = rootLayout;
    this.courseOverviewAdditionalLayoutContainer = courseOverviewAdditionalLayoutContainer;
    this.idCourseOverviewItemBottomFullLine = idCourseOverviewItemBottomFullLine;
    this.idCourseOverviewItemBottomGapLine = idCourseOverviewItemBottomGapLine;
    this.idCourseOverviewItemBottomLine = idCourseOverviewItemBottomLine;
    this.idCourseOverviewItemContentLl = idCourseOverviewItemContentLl;
    this.idCourseOverviewItemSecondSubTitle = idCourseOverviewItemSecondSubTitle;
    this.idCourseOverviewItemStartIcon = idCourseOverviewItemStartIcon;
    this.idCourseOverviewItemSubTitle = idCourseOverviewItemSubTitle;
    this.idCourseOverviewItemTitle = idCourseOverviewItemTitle;
  }

  @NonNull
  public static BbFragmentCourseOverviewNeedAttentionItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing
    int missingId = R.id.course_overview_additional_layout_container;
    // The ids are searched in alphabetical order. If both the start icon and the title are
    // missing, only the start icon is reported, because the chain stops there and the title is
    // never searched.
    LinearLayout courseOverviewAdditionalLayoutContainer = ViewBindings.findChildViewById(rootView, missingId);
    if (courseOverviewAdditionalLayoutContainer != null) {
        missingId = R.id.id_course_overview_item_bottom_full_line;
        View idCourseOverviewItemBottomFullLine = ViewBindings.findChildViewById(rootView, missingId);
        if (idCourseOverviewItemBottomFullLine != null) {
            missingId = R.id.id_course_overview_item_bottom_gap_line;
            LinearLayout idCourseOverviewItemBottomGapLine = ViewBindings.findChildViewById(rootView, missingId);
            if (idCourseOverviewItemBottomGapLine != null) {
                missingId = R.id.id_course_overview_item_bottom_line;
                FrameLayout idCourseOverviewItemBottomLine = ViewBindings.findChildViewById(rootView, missingId);
                if (idCourseOverviewItemBottomLine != null) {
                    missingId = R.id.id_course_overview_item_content_ll;
                    LinearLayout idCourseOverviewItemContentLl = ViewBindings.findChildViewById(rootView, missingId);
                    if (idCourseOverviewItemContentLl != null) {
                        missingId = R.id.id_course_overview_item_second_sub_title;
                        BbKitTextView idCourseOverviewItemSecondSubTitle = ViewBindings.findChildViewById(rootView, missingId);
                        if (idCourseOverviewItemSecondSubTitle != null) {
                            missingId = R.id.id_course_overview_item_start_icon;
                            BbKitTintImageView idCourseOverviewItemStartIcon = ViewBindings.findChildViewById(rootView, missingId);
                            if (idCourseOverviewItemStartIcon != null) {
                                missingId = R.id.id_course_overview_item_sub_title;
                                BbKitTextView idCourseOverviewItemSubTitle = ViewBindings.findChildViewById(rootView, missingId);
                                if (idCourseOverviewItemSubTitle != null) {
                                    missingId = R.id.id_course_overview_item_title;
                                    BbKitTextView idCourseOverviewItemTitle = ViewBindings.findChildViewById(rootView, missingId);
                                    if (idCourseOverviewItemTitle != null) {
                                        // The root is cast to LinearLayout and passed first. Three
                                        // LinearLayout and three BbKitTextView parameters share a
                                        // type, so swapping any two of them in this call would
                                        // still compile but store the wrong views.
                                        return new BbFragmentCourseOverviewNeedAttentionItemBinding((LinearLayout) rootView, courseOverviewAdditionalLayoutContainer, idCourseOverviewItemBottomFullLine, idCourseOverviewItemBottomGapLine, idCourseOverviewItemBottomLine, idCourseOverviewItemContentLl, idCourseOverviewItemSecondSubTitle, idCourseOverviewItemStartIcon, idCourseOverviewItemSubTitle, idCourseOverviewItemTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // missingId still holds the id whose lookup returned null, so the message names exactly the
    // view that was absent.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
