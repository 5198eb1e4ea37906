/*
 * Binds a course material item layout: a relative layout root holding a title, two subtitle text
 * views, a subtitle container, an unread count badge, a content linear layout and three views
 * named as bottom lines. inflate builds the tree from the layout resource and hands the root to
 * bind, which may also be called directly on an already inflated root. bind checks all nine
 * children in a fixed order and throws on the first one absent. A binding therefore either holds
 * all nine or is never created.
 */
package com.melnofen.android.courseoverview.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class BbFragmentCourseOverviewCourseMaterialItemBinding implements ViewBinding {
  /**
   * The root is not one of the nine lookups. It is whatever view was passed to bind, cast to a
   * relative layout.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final BbKitBadgeView avUnreadCount;

  /**
   * Declared as a plain View, so any view class under this id is accepted. The typed fields need
   * their exact class or a subclass, and a view of another class under a typed id fails with a
   * ClassCastException rather than the missing-view error.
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
  public final BbKitTextView idCourseOverviewItemSubTitle;

  @NonNull
  public final BbKitTextView idCourseOverviewItemTitle;

  @NonNull
  public final LinearLayout subtitleContainer;

  public BbFragmentCourseOverviewCourseMaterialItemBinding(RelativeLayout rootView,
      BbKitBadgeView avUnreadCount, View idCourseOverviewItemBottomFullLine,
      LinearLayout idCourseOverviewItemBottomGapLine, FrameLayout idCourseOverviewItemBottomLine,
      LinearLayout idCourseOverviewItemContentLl,
      BbKitTextView idCourseOverviewItemSecondSubTitle, BbKitTextView idCourseOverviewItemSubTitle,
      BbKitTextView idCourseOverviewItemTitle, LinearLayout subtitleContainer) {
    this.rootView = rootView;
    this.avUnreadCount = avUnreadCount;
    this.idCourseOverviewItemBottomFullLine = idCourseOverviewItemBottomFullLine;
    this.idCourseOverviewItemBottomGapLine = idCourseOverviewItemBottomGapLine;
    this.idCourseOverviewItemBottomLine = idCourseOverviewItemBottomLine;
    this.idCourseOverviewItemContentLl = idCourseOverviewItemContentLl;
    this.idCourseOverviewItemSecondSubTitle = idCourseOverviewItemSecondSubTitle;
    this.idCourseOverviewItemSubTitle = idCourseOverviewItemSubTitle;
    this.idCourseOverviewItemTitle = idCourseOverviewItemTitle;
    this.subtitleContainer = subtitleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbFragmentCourseOverviewCourseMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbFragmentCourseOverviewCourseMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than done inside inflate, which keeps the
    // returned view as the inflated item root instead of the parent. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.bb_fragment_course_overview_course_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbFragmentCourseOverviewCourseMaterialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // This is the first lookup. If the badge is absent, id still holds its id and the message
      // names av_unread_count without the other eight being checked.
      id = R.id.av_unread_count;
      BbKitBadgeView avUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (avUnreadCount == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_bottom_full_line;
      View idCourseOverviewItemBottomFullLine = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemBottomFullLine == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_bottom_gap_line;
      LinearLayout idCourseOverviewItemBottomGapLine = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemBottomGapLine == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_bottom_line;
      FrameLayout idCourseOverviewItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemBottomLine == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_content_ll;
      LinearLayout idCourseOverviewItemContentLl = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemContentLl == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_second_sub_title;
      BbKitTextView idCourseOverviewItemSecondSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemSecondSubTitle == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_sub_title;
      BbKitTextView idCourseOverviewItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemSubTitle == null) {
        break missingId;
      }

      id = R.id.id_course_overview_item_title;
      BbKitTextView idCourseOverviewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemTitle == null) {
        break missingId;
      }

      // This is the last lookup, so the subtitle container is reported missing only when all eight
      // earlier views were found.
      id = R.id.subtitle_container;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type, so swapping two of the three text views or two of the three linear layouts would
      // compile and bind the wrong views.
      return new BbFragmentCourseOverviewCourseMaterialItemBinding((RelativeLayout) rootView,
          avUnreadCount, idCourseOverviewItemBottomFullLine, idCourseOverviewItemBottomGapLine,
          idCourseOverviewItemBottomLine, idCourseOverviewItemContentLl,
          idCourseOverviewItemSecondSubTitle, idCourseOverviewItemSubTitle,
          idCourseOverviewItemTitle, subtitleContainer);
    }
    // Uses the value of id at the failing lookup. For example, if only the title is missing, the
    // seven earlier lookups succeed and the message names id_course_overview_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
