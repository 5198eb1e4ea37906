/*
 * Binds the section header item layout: a LinearLayout root with thirteen required children made
 * of text views, linear and relative layouts, and plain views. inflate builds the tree and hands
 * it to bind. bind resolves each child in a fixed order and constructs the binding only when all
 * thirteen are found, so a binding returned by bind has no null field.
 */
package com.melnofen.android.coursecollabsessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.coursecollabsessions.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public final class CourseCollabSessionsSectionHeaderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout collabOtherSectionFilter;

  @NonNull
  public final BbKitTextView endDateTv;

  @NonNull
  public final LinearLayout llEndDatePicker;

  @NonNull
  public final LinearLayout llStartDatePicker;

  @NonNull
  public final View pickerEndView;

  @NonNull
  public final View pickerStartView;

  @NonNull
  public final RelativeLayout rlSessionRangePicker;

  @NonNull
  public final View secondView;

  @NonNull
  public final BbKitTextView startDateTv;

  @NonNull
  public final View startView;

  @NonNull
  public final BbKitTextView tvSectionFilter;

  @NonNull
  public final BbKitTextView tvSectionHeader;

  @NonNull
  public final BbKitTextView tvTo;

  /**
   * Only stores the references and does no lookups, so the non-null guarantee comes from bind, not
   * from here.
   */
  public CourseCollabSessionsSectionHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collabOtherSectionFilter, @NonNull BbKitTextView endDateTv,
      @NonNull LinearLayout llEndDatePicker, @NonNull LinearLayout llStartDatePicker,
      @NonNull View pickerEndView, @NonNull View pickerStartView,
      @NonNull RelativeLayout rlSessionRangePicker, @NonNull View secondView,
      @NonNull BbKitTextView startDateTv, @NonNull View startView,
      @NonNull BbKitTextView tvSectionFilter, @NonNull BbKitTextView tvSectionHeader,
      @NonNull BbKitTextView tvTo) {
    this.rootView = rootView;
    this.collabOtherSectionFilter = collabOtherSectionFilter;
    this.endDateTv = endDateTv;
    this.llEndDatePicker = llEndDatePicker;
    this.llStartDatePicker = llStartDatePicker;
    this.pickerEndView = pickerEndView;
    this.pickerStartView = pickerStartView;
    this.rlSessionRangePicker = rlSessionRangePicker;
    this.secondView = secondView;
    this.startDateTv = startDateTv;
    this.startView = startView;
    this.tvSectionFilter = tvSectionFilter;
    this.tvSectionHeader = tvSectionHeader;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCollabSessionsSectionHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCollabSessionsSectionHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the returned root
    // is the item layout and never parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.course_collab_sessions_section_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCollabSessionsSectionHeaderItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    missingId: {
      // This id is camelCase while the rest use underscores, and the field keeps the id's name as
      // written. Because it is checked first, it is the one reported when several views are
      // absent.
      id = R.id.collabOtherSectionFilter;
      // The generic lookup result is cast to the local's type, so a view with this id but another
      // class throws ClassCastException instead of being reported missing.
      LinearLayout collabOtherSectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (collabOtherSectionFilter == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      BbKitTextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.ll_end_date_picker;
      LinearLayout llEndDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (llEndDatePicker == null) {
        break missingId;
      }

      id = R.id.ll_start_date_picker;
      LinearLayout llStartDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (llStartDatePicker == null) {
        break missingId;
      }

      // Plain View locals, as for secondView and startView, accept any view class with the id, so
      // only absence can fail here.
      id = R.id.picker_end_view;
      View pickerEndView = ViewBindings.findChildViewById(rootView, id);
      if (pickerEndView == null) {
        break missingId;
      }

      id = R.id.picker_start_view;
      View pickerStartView = ViewBindings.findChildViewById(rootView, id);
      if (pickerStartView == null) {
        break missingId;
      }

      id = R.id.rl_session_range_picker;
      RelativeLayout rlSessionRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (rlSessionRangePicker == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      BbKitTextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.start_view;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.tv_section_filter;
      BbKitTextView tvSectionFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionFilter == null) {
        break missingId;
      }

      id = R.id.tv_section_header;
      BbKitTextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      // tv_to is checked last. For example, if only tv_to is missing, every earlier check passes
      // and id still holds R.id.tv_to at the break.
      id = R.id.tv_to;
      BbKitTextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, and the root is cast to
      // LinearLayout without a check.
      return new CourseCollabSessionsSectionHeaderItemBinding((LinearLayout) rootView,
          collabOtherSectionFilter, endDateTv, llEndDatePicker, llStartDatePicker, pickerEndView,
          pickerStartView, rlSessionRangePicker, secondView, startDateTv, startView,
          tvSectionFilter, tvSectionHeader, tvTo);
    }
    // getResourceName converts the last attempted id to its package:id/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
