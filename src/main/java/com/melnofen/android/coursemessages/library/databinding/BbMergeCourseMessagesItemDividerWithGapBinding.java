/*
 * Binds a layout whose children are inflated straight into a caller-supplied parent, and keeps
 * that parent as the binding root with one required LinearLayout child.
 */
package com.melnofen.android.coursemessages.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursemessages.library.R;

public final class BbMergeCourseMessagesItemDividerWithGapBinding implements ViewBinding {
  public final View root;

  @NonNull
  public final LinearLayout idCourseOverviewItemBottomLine;

  public BbMergeCourseMessagesItemDividerWithGapBinding(View root,
      @NonNull LinearLayout idCourseOverviewItemBottomLine) {
    this.root = root;
    this.idCourseOverviewItemBottomLine = idCourseOverviewItemBottomLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BbMergeCourseMessagesItemDividerWithGapBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked up front because the inflated views are added to parent and parent itself is then
    // passed to bind as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so no addView call follows; the
    // returned view is ignored and lookups start from parent.
    inflater.inflate(R.layout.bb_merge_course_messages_item_divider_with_gap, parent);
    return bind(parent);
  }

  @NonNull
  public static BbMergeCourseMessagesItemDividerWithGapBinding bind(@NonNull View rootView) {
    // Any missing child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.id_course_overview_item_bottom_line;
      LinearLayout idCourseOverviewItemBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (idCourseOverviewItemBottomLine == null) {
        break missingId;
      }

      // No cast is needed here, unlike the other bindings, since the root is held as a plain View.
      return new BbMergeCourseMessagesItemDividerWithGapBinding(rootView, idCourseOverviewItemBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
