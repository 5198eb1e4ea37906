/*
 * Binds R.layout.bbcourse_announcements_item_container, which holds a RecyclerView, a create
 * button and four optional views. The two inflate overloads inflate the layout and pass its root
 * to bind. The fragment binding also calls bind directly on an already inflated child. Only the
 * RecyclerView and the button are required; the other four children leave their fields null when
 * absent.
 */
package com.melnofen.android.bbcourse.announcements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.announcements.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbcourseAnnouncementsItemContainerBinding implements ViewBinding {
  /**
   * Typed as plain View and never cast, so bind accepts any root type, unlike the other bindings
   * here, which cast their roots.
   */
  @NonNull
  public final View rootView;

  /**
   * Alias of rootView, because bind stores the root under both names.
   */
  @NonNull
  public final View bbcourseAnnouncementsItemRl;

  @NonNull
  public final RecyclerView courseAnnouncementsContentRv;

  @NonNull
  public final BbKitButton courseAnnouncementsCreateListBtn;

  @Nullable
  public final LinearLayout courseAnnouncementsLayoutTabletContentButtonLl;

  @Nullable
  public final View courseAnnouncementsListBottomShadowV;

  @Nullable
  public final BbKitTextView courseAnnouncementsTabletMastheadContentTv;

  @Nullable
  public final LinearLayout courseAnnouncementsTabletMastheadLl;

  public BbcourseAnnouncementsItemContainerBinding(@NonNull View rootView,
      @NonNull View bbcourseAnnouncementsItemRl,
      @NonNull RecyclerView courseAnnouncementsContentRv,
      @NonNull BbKitButton courseAnnouncementsCreateListBtn,
      @Nullable LinearLayout courseAnnouncementsLayoutTabletContentButtonLl,
      @Nullable View courseAnnouncementsListBottomShadowV,
      @Nullable BbKitTextView courseAnnouncementsTabletMastheadContentTv,
      @Nullable LinearLayout courseAnnouncementsTabletMastheadLl) {
    this.rootView = rootView;
    this.bbcourseAnnouncementsItemRl = bbcourseAnnouncementsItemRl;
    this.courseAnnouncementsContentRv = courseAnnouncementsContentRv;
    this.courseAnnouncementsCreateListBtn = courseAnnouncementsCreateListBtn;
    this.courseAnnouncementsLayoutTabletContentButtonLl = courseAnnouncementsLayoutTabletContentButtonLl;
    this.courseAnnouncementsListBottomShadowV = courseAnnouncementsListBottomShadowV;
    this.courseAnnouncementsTabletMastheadContentTv = courseAnnouncementsTabletMastheadContentTv;
    this.courseAnnouncementsTabletMastheadLl = courseAnnouncementsTabletMastheadLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcourseAnnouncementsItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcourseAnnouncementsItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so attaching is an explicit step below. parent still supplies
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bbcourse_announcements_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcourseAnnouncementsItemContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View bbcourseAnnouncementsItemRl = rootView;

      // Required lookups run in field order and overwrite id each time, so at the throw id is the
      // ID of the first one missing.
      id = R.id.course_announcements_content_rv;
      RecyclerView courseAnnouncementsContentRv = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementsContentRv == null) {
        break missingId;
      }

      id = R.id.course_announcements_create_list_btn;
      BbKitButton courseAnnouncementsCreateListBtn = ViewBindings.findChildViewById(rootView, id);
      if (courseAnnouncementsCreateListBtn == null) {
        break missingId;
      }

      // An absent optional view leaves its field null and keeps id unchanged. For example, a root
      // with the RecyclerView and button but none of these four views still binds, with four null
      // fields.
      LinearLayout courseAnnouncementsLayoutTabletContentButtonLl = ViewBindings.findChildViewById(rootView, R.id.course_announcements_layout_tablet_content_button_ll);

      View courseAnnouncementsListBottomShadowV = ViewBindings.findChildViewById(rootView, R.id.course_announcements_list_bottom_shadow_v);

      BbKitTextView courseAnnouncementsTabletMastheadContentTv = ViewBindings.findChildViewById(rootView, R.id.course_announcements_tablet_masthead_content_tv);

      LinearLayout courseAnnouncementsTabletMastheadLl = ViewBindings.findChildViewById(rootView, R.id.course_announcements_tablet_masthead_ll);

      return new BbcourseAnnouncementsItemContainerBinding(rootView, bbcourseAnnouncementsItemRl,
          courseAnnouncementsContentRv, courseAnnouncementsCreateListBtn,
          courseAnnouncementsLayoutTabletContentButtonLl, courseAnnouncementsListBottomShadowV,
          courseAnnouncementsTabletMastheadContentTv, courseAnnouncementsTabletMastheadLl);
    }
    // getResourceName yields the full resource name. If the button is missing, the message reads
    // 'Missing required view with ID: ' followed by a name ending in
    // id/course_announcements_create_list_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
