/*
 * Binds R.layout.bbcourse_announcements_empty_view, a RelativeLayout root that holds two text
 * views, a create button, an icon and four further views. The inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, then delegate to bind, which resolves
 * every child by ID. Four children are required, and if one is absent bind throws a
 * NullPointerException naming the missing resource. The other four are looked up without checks
 * and simply stay null, so bind succeeds whether or not the inflated layout contains them.
 */
package com.melnofen.android.bbcourse.announcements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public final class BbcourseAnnouncementsEmptyViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView. bind fills both from the one root, so the top-level RelativeLayout is
   * reachable under either name.
   */
  @NonNull
  public final RelativeLayout bbcourseAnnouncementsEmptyRl;

  @NonNull
  public final BbKitTextView courseAnnouncemensSubContentEmptyTv;

  @NonNull
  public final BbKitTextView courseAnnouncementsContentEmptyTv;

  @NonNull
  public final BbKitButton courseAnnouncementsCreateEmptyBtn;

  @Nullable
  public final View courseAnnouncementsEmptyBottomShadowV;

  @NonNull
  public final BbKitTintImageView courseAnnouncementsIconEmptyIv;

  @Nullable
  public final LinearLayout courseAnnouncementsLayoutTabletBottomButtonLl;

  @Nullable
  public final View courseAnnouncementsTabletBottomDividerV;

  @Nullable
  public final View courseAnnouncementsTabletBottomShadowV;

  public BbcourseAnnouncementsEmptyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbcourseAnnouncementsEmptyRl,
      @NonNull BbKitTextView courseAnnouncemensSubContentEmptyTv,
      @NonNull BbKitTextView courseAnnouncementsContentEmptyTv,
      @NonNull BbKitButton courseAnnouncementsCreateEmptyBtn,
      @Nullable View courseAnnouncementsEmptyBottomShadowV,
      @NonNull BbKitTintImageView courseAnnouncementsIconEmptyIv,
      @Nullable LinearLayout courseAnnouncementsLayoutTabletBottomButtonLl,
      @Nullable View courseAnnouncementsTabletBottomDividerV,
      @Nullable View courseAnnouncementsTabletBottomShadowV) {
    this.rootView = rootView;
    this.bbcourseAnnouncementsEmptyRl = bbcourseAnnouncementsEmptyRl;
    this.courseAnnouncemensSubContentEmptyTv = courseAnnouncemensSubContentEmptyTv;
    this.courseAnnouncementsContentEmptyTv = courseAnnouncementsContentEmptyTv;
    this.courseAnnouncementsCreateEmptyBtn = courseAnnouncementsCreateEmptyBtn;
    this.courseAnnouncementsEmptyBottomShadowV = courseAnnouncementsEmptyBottomShadowV;
    this.courseAnnouncementsIconEmptyIv = courseAnnouncementsIconEmptyIv;
    this.courseAnnouncementsLayoutTabletBottomButtonLl = courseAnnouncementsLayoutTabletBottomButtonLl;
    this.courseAnnouncementsTabletBottomDividerV = courseAnnouncementsTabletBottomDividerV;
    this.courseAnnouncementsTabletBottomShadowV = courseAnnouncementsTabletBottomShadowV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementsEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementsEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting it derive layout params
    // from parent. Attaching happens below and requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bbcourse_announcements_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementsEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as this view and is cast before any lookup runs. A root that is not
      // a RelativeLayout therefore fails with ClassCastException before any ID check.
      RelativeLayout bbcourseAnnouncementsEmptyRl = (RelativeLayout) rootView;

      id = R.id.course_announcemens_sub_content_empty_tv;
      BbKitTextView courseAnnouncemensSubContentEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncemensSubContentEmptyTv == null) {
        break missingId;
      }

      id = R.id.course_announcements_content_empty_tv;
      BbKitTextView courseAnnouncementsContentEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementsContentEmptyTv == null) {
        break missingId;
      }

      id = R.id.course_announcements_create_empty_btn;
      BbKitButton courseAnnouncementsCreateEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementsCreateEmptyBtn == null) {
        break missingId;
      }

      // Optional lookups like this one skip the null check and leave id unchanged, so a later
      // missing required view is still reported by its own ID.
      View courseAnnouncementsEmptyBottomShadowV = ViewBindings.findChildViewById(rootView, R.id.course_announcements_empty_bottom_shadow_v);

      id = R.id.course_announcements_icon_empty_iv;
      BbKitTintImageView courseAnnouncementsIconEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementsIconEmptyIv == null) {
        break missingId;
      }

      LinearLayout courseAnnouncementsLayoutTabletBottomButtonLl = ViewBindings.findChildViewById(rootView, R.id.course_announcements_layout_tablet_bottom_button_ll);

      View courseAnnouncementsTabletBottomDividerV = ViewBindings.findChildViewById(rootView, R.id.course_announcements_tablet_bottom_divider_v);

      View courseAnnouncementsTabletBottomShadowV = ViewBindings.findChildViewById(rootView, R.id.course_announcements_tablet_bottom_shadow_v);

      return new BbcourseAnnouncementsEmptyViewBinding((RelativeLayout) rootView,
          bbcourseAnnouncementsEmptyRl, courseAnnouncemensSubContentEmptyTv,
          courseAnnouncementsContentEmptyTv, courseAnnouncementsCreateEmptyBtn,
          courseAnnouncementsEmptyBottomShadowV, courseAnnouncementsIconEmptyIv,
          courseAnnouncementsLayoutTabletBottomButtonLl, courseAnnouncementsTabletBottomDividerV,
          courseAnnouncementsTabletBottomShadowV);
    }
    // Reached only through a break, when id holds the first required ID not found in the order
    // checked. For example, if both text views and the button resolve but the icon does not, the
    // message names course_announcements_icon_empty_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
