/*
 * Wraps the activity layout for viewing attachments in one object that holds typed references to
 * its views. Callers get an instance from inflate, which builds the layout from its resource and
 * may add it to a parent, or from bind, which takes a root that already exists. Both paths end in
 * bind, the only place where views are looked up. Eight child views are required, and bind throws
 * naming the first one it cannot find. Three may be absent and are then left null. The root must
 * be a LinearLayout and is exposed twice, as rootView and as multiAttachFileViewRoot.
 */
package com.melnofen.android.bbfileview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.appkit.databinding.AppkitMarqueeToolbarBinding;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbmultiattachment.view.MultiAttachSpinner;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class MultiAttachmentFileViewActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding object for the included toolbar, built in bind from the toolbar view, rather
   * than the view itself.
   */
  @NonNull
  public final AppkitMarqueeToolbarBinding bbToolbar;

  @NonNull
  public final FrameLayout fileHolder;

  @NonNull
  public final ImageView fileViewDropdownIndicatorImg;

  @NonNull
  public final View fileViewDropdownLl;

  @NonNull
  public final BbKitTextView fileViewDropdownTv;

  @NonNull
  public final LinearLayout fileViewMultiAttachLl;

  @NonNull
  public final FrameLayout fileViewOfflineBarFl;

  @NonNull
  public final RelativeLayout fileViewToolbarLl;

  /**
   * May be null: bind stores whatever the lookup returns without checking it, as it also does for
   * spinnerFiles and viewGap.
   */
  @Nullable
  public final View gapView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final LinearLayout multiAttachFileViewRoot;

  @Nullable
  public final MultiAttachSpinner spinnerFiles;

  @Nullable
  public final View viewGap;

  public MultiAttachmentFileViewActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppkitMarqueeToolbarBinding bbToolbar, @NonNull FrameLayout fileHolder,
      @NonNull ImageView fileViewDropdownIndicatorImg, @NonNull View fileViewDropdownLl,
      @NonNull BbKitTextView fileViewDropdownTv, @NonNull LinearLayout fileViewMultiAttachLl,
      @NonNull FrameLayout fileViewOfflineBarFl, @NonNull RelativeLayout fileViewToolbarLl,
      @Nullable View gapView, @NonNull LinearLayout multiAttachFileViewRoot,
      @Nullable MultiAttachSpinner spinnerFiles, @Nullable View viewGap) {
    this.rootView = rootView;
    this.bbToolbar = bbToolbar;
    this.fileHolder = fileHolder;
    this.fileViewDropdownIndicatorImg = fileViewDropdownIndicatorImg;
    this.fileViewDropdownLl = fileViewDropdownLl;
    this.fileViewDropdownTv = fileViewDropdownTv;
    this.fileViewMultiAttachLl = fileViewMultiAttachLl;
    this.fileViewOfflineBarFl = fileViewOfflineBarFl;
    this.fileViewToolbarLl = fileViewToolbarLl;
    this.gapView = gapView;
    this.multiAttachFileViewRoot = multiAttachFileViewRoot;
    this.spinnerFiles = spinnerFiles;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAttachmentFileViewActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the inflater has no parent to build the
    // root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAttachmentFileViewActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and bind
    // receives the layout's own root rather than the parent. The caller must pass a non-null
    // parent when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.multi_attachment_file_view_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAttachmentFileViewActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id on
    // the view that was not found. For example, if file_holder is absent, the lookups after it
    // never run and the message names the file_holder resource.
    missingId: {
      id = R.id.bb_toolbar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view matches.
      View bbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bbToolbar == null) {
        break missingId;
      }
      AppkitMarqueeToolbarBinding bbToolbar1 = AppkitMarqueeToolbarBinding.bind(bbToolbar);

      id = R.id.file_holder;
      FrameLayout fileHolder = ViewBindings.findChildViewById(rootView, id);
      if (fileHolder == null) {
        break missingId;
      }

      id = R.id.file_view_dropdown_indicator_img;
      ImageView fileViewDropdownIndicatorImg = ViewBindings.findChildViewById(rootView, id);
      if (fileViewDropdownIndicatorImg == null) {
        break missingId;
      }

      id = R.id.file_view_dropdown_ll;
      View fileViewDropdownLl = ViewBindings.findChildViewById(rootView, id);
      if (fileViewDropdownLl == null) {
        break missingId;
      }

      id = R.id.file_view_dropdown_tv;
      BbKitTextView fileViewDropdownTv = ViewBindings.findChildViewById(rootView, id);
      if (fileViewDropdownTv == null) {
        break missingId;
      }

      id = R.id.file_view_multi_attach_ll;
      LinearLayout fileViewMultiAttachLl = ViewBindings.findChildViewById(rootView, id);
      if (fileViewMultiAttachLl == null) {
        break missingId;
      }

      id = R.id.file_view_offline_bar_fl;
      FrameLayout fileViewOfflineBarFl = ViewBindings.findChildViewById(rootView, id);
      if (fileViewOfflineBarFl == null) {
        break missingId;
      }

      id = R.id.file_view_toolbar_ll;
      RelativeLayout fileViewToolbarLl = ViewBindings.findChildViewById(rootView, id);
      if (fileViewToolbarLl == null) {
        break missingId;
      }

      // gap_view, spinner_files and view_gap are optional: their results go straight into the
      // binding, null or not, and nothing from here on can break out of the block.
      id = R.id.gap_view;
      View gapView = ViewBindings.findChildViewById(rootView, id);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      LinearLayout multiAttachFileViewRoot = (LinearLayout) rootView;

      id = R.id.spinner_files;
      MultiAttachSpinner spinnerFiles = ViewBindings.findChildViewById(rootView, id);

      id = R.id.view_gap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);

      return new MultiAttachmentFileViewActivityLayoutBinding((LinearLayout) rootView, bbToolbar1,
          fileHolder, fileViewDropdownIndicatorImg, fileViewDropdownLl, fileViewDropdownTv,
          fileViewMultiAttachLl, fileViewOfflineBarFl, fileViewToolbarLl, gapView,
          multiAttachFileViewRoot, spinnerFiles, viewGap);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
