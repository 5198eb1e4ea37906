/*
 * Finds every view of the add-event bottom-sheet layout and holds each one in a typed, final
 * field, so callers can reach any child without looking it up themselves. Control runs from either
 * inflate overload to bind, which looks up each required id under the root and then passes all the
 * results to the constructor. If any required view is absent, bind throws a NullPointerException
 * naming that id, so no instance is ever built with a null field. The layout root must be a
 * FrameLayout, because bind casts it to one, and after construction the binding holds no state
 * that changes.
 */
package com.melnofen.android.bbcoursecalendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitEditText;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Built through inflate or bind rather than the public constructor, because bind proves that each
 * reference is non-null before it calls the constructor. All fields are final, so the set of
 * references stays the same for the life of the instance. Only the views stay mutable.
 */
public final class BbCourseCalendarAddEventBottomSheetBinding implements ViewBinding {
  /**
   * The layout's root as passed to bind, cast to FrameLayout. getRoot returns this same object,
   * and rootLayout refers to it as well.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetHeaderBar;

  @NonNull
  public final BbKitButton btnCalendarCancel;

  @NonNull
  public final BbKitButton btnCalendarSave;

  /**
   * The constraint* fields are typed ConstraintLayout, so the lookup in bind fails with a
   * ClassCastException rather than a null if the view at one of these ids is of another class.
   */
  @NonNull
  public final ConstraintLayout constraintAddEvent;

  @NonNull
  public final ConstraintLayout constraintAllDay;

  @NonNull
  public final ConstraintLayout constraintEnd;

  @NonNull
  public final ConstraintLayout constraintEndDate;

  @NonNull
  public final ConstraintLayout constraintEndTime;

  @NonNull
  public final ConstraintLayout constraintOccuranceDate;

  @NonNull
  public final ConstraintLayout constraintRepeatEvent;

  @NonNull
  public final ConstraintLayout constraintRepeatWeek;

  @NonNull
  public final ConstraintLayout constraintStart;

  @NonNull
  public final ConstraintLayout constraintStartDate;

  @NonNull
  public final ConstraintLayout constraintStartTime;

  @NonNull
  public final ConstraintLayout constraintTopLayout;

  /**
   * The div* fields are typed as plain View, so any view class at these ids satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View divAddTo;

  @NonNull
  public final View divAllDay;

  @NonNull
  public final View divDetailsInfo;

  @NonNull
  public final View divEnd;

  @NonNull
  public final View divEventName;

  @NonNull
  public final View divLocationDesc;

  @NonNull
  public final View divRepeatEvent;

  @NonNull
  public final View divSpin;

  /**
   * The edit* fields hold the layout's BbKitEditText inputs. Like every other field they are set
   * once in the constructor and never replaced.
   */
  @NonNull
  public final BbKitEditText editDescription;

  @NonNull
  public final BbKitEditText editEventName;

  @NonNull
  public final BbKitEditText editLocation;

  @NonNull
  public final BbKitEditText editNickname;

  @NonNull
  public final BbKitEditText editOccuranceValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout lnrBottomActionView;

  @NonNull
  public final LinearLayout lnrBottomContainer;

  @NonNull
  public final LinearLayout lnrEnd;

  @NonNull
  public final LinearLayout lnrNicknameInfo;

  @NonNull
  public final LinearLayout lnrOccurances;

  @NonNull
  public final LinearLayout lnrRepeatEventContainer;

  @NonNull
  public final LinearLayout lnrRepeatEveryCategory;

  @NonNull
  public final LinearLayout lnrStart;

  @NonNull
  public final LinearLayout lnrTitleContainer;

  /**
   * The same object as rootView, since bind passes the root cast to FrameLayout for both
   * parameters. Changes made through either field affect the one view.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The spin* fields are typed ConstraintLayout, not a Spinner class, so only ConstraintLayout and
   * View methods are reachable through them without a cast.
   */
  @NonNull
  public final ConstraintLayout spinAddToCalendar;

  @NonNull
  public final ConstraintLayout spinEveryCategory;

  @NonNull
  public final ConstraintLayout spinOccurancesType;

  @NonNull
  public final ConstraintLayout spinRepeatCategory;

  /**
   * Platform ToggleButton widgets. Their checked state is read with isChecked and set with
   * setChecked.
   */
  @NonNull
  public final ToggleButton toggleAllDay;

  @NonNull
  public final ToggleButton toggleRepeatEvent;

  @NonNull
  public final BbKitTextView tvAddToCalendar;

  @NonNull
  public final BbKitTextView tvAllDay;

  @NonNull
  public final BbKitTextView tvDescription;

  @NonNull
  public final BbKitTextView tvDetailsInfo;

  @NonNull
  public final BbKitTextView tvEnd;

  @NonNull
  public final BbKitTextView tvEndDate;

  @NonNull
  public final BbKitTextView tvEndPrefix;

  @NonNull
  public final BbKitTextView tvEndTime;

  @NonNull
  public final BbKitTextView tvEveryCategory;

  /**
   * The weekday label fields are declared, passed and looked up in alphabetical order of name, not
   * calendar order, so the Friday field comes before the Monday field.
   */
  @NonNull
  public final BbKitTextView tvFriday;

  @NonNull
  public final BbKitTextView tvLocation;

  @NonNull
  public final BbKitTextView tvLocationContent;

  @NonNull
  public final BbKitTextView tvLocationDesc;

  @NonNull
  public final BbKitTextView tvMonday;

  @NonNull
  public final BbKitTextView tvNickname;

  @NonNull
  public final BbKitTextView tvNicknameContent;

  @NonNull
  public final BbKitTextView tvNicknamePrefix;

  @NonNull
  public final BbKitTextView tvOccuranceDate;

  @NonNull
  public final BbKitTextView tvOccuranceType;

  @NonNull
  public final BbKitTextView tvRepeatCategory;

  @NonNull
  public final BbKitTextView tvRepeatEvent;

  @NonNull
  public final BbKitTextView tvSaturday;

  @NonNull
  public final BbKitTextView tvSelectAddToCalendar;

  @NonNull
  public final BbKitTextView tvStart;

  @NonNull
  public final BbKitTextView tvStartDate;

  @NonNull
  public final BbKitTextView tvStartPrefix;

  @NonNull
  public final BbKitTextView tvStartTime;

  @NonNull
  public final BbKitTextView tvSunday;

  @NonNull
  public final BbKitTextView tvThursday;

  @NonNull
  public final BbKitTextView tvTitle;

  @NonNull
  public final BbKitTextView tvTuesday;

  @NonNull
  public final BbKitTextView tvWednesday;

  public BbCourseCalendarAddEventBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomSheetHeaderBar, @NonNull BbKitButton btnCalendarCancel,
      @NonNull BbKitButton btnCalendarSave, @NonNull ConstraintLayout constraintAddEvent,
      @NonNull ConstraintLayout constraintAllDay, @NonNull ConstraintLayout constraintEnd,
      @NonNull ConstraintLayout constraintEndDate, @NonNull ConstraintLayout constraintEndTime,
      @NonNull ConstraintLayout constraintOccuranceDate,
      @NonNull ConstraintLayout constraintRepeatEvent,
      @NonNull ConstraintLayout constraintRepeatWeek, @NonNull ConstraintLayout constraintStart,
      @NonNull ConstraintLayout constraintStartDate, @NonNull ConstraintLayout constraintStartTime,
      @NonNull ConstraintLayout constraintTopLayout, @NonNull View divAddTo, @NonNull View divAllDay,
      @NonNull View divDetailsInfo, @NonNull View divEnd, @NonNull View divEventName,
      @NonNull View divLocationDesc, @NonNull View divRepeatEvent, @NonNull View divSpin,
      @NonNull BbKitEditText editDescription, @NonNull BbKitEditText editEventName,
      @NonNull BbKitEditText editLocation, @NonNull BbKitEditText editNickname,
      @NonNull BbKitEditText editOccuranceValue, @NonNull ImageView ivClose,
      @NonNull ImageView ivDelete, @NonNull LinearLayout lnrBottomActionView,
      @NonNull LinearLayout lnrBottomContainer, @NonNull LinearLayout lnrEnd,
      @NonNull LinearLayout lnrNicknameInfo, @NonNull LinearLayout lnrOccurances,
      @NonNull LinearLayout lnrRepeatEventContainer, @NonNull LinearLayout lnrRepeatEveryCategory,
      @NonNull LinearLayout lnrStart, @NonNull LinearLayout lnrTitleContainer,
      @NonNull FrameLayout rootLayout, @NonNull ConstraintLayout spinAddToCalendar,
      @NonNull ConstraintLayout spinEveryCategory, @NonNull ConstraintLayout spinOccurancesType,
      @NonNull ConstraintLayout spinRepeatCategory, @NonNull ToggleButton toggleAllDay,
      @NonNull ToggleButton toggleRepeatEvent, @NonNull BbKitTextView tvAddToCalendar,
      @NonNull BbKitTextView tvAllDay, @NonNull BbKitTextView tvDescription,
      @NonNull BbKitTextView tvDetailsInfo, @NonNull BbKitTextView tvEnd,
      @NonNull BbKitTextView tvEndDate, @NonNull BbKitTextView tvEndPrefix,
      @NonNull BbKitTextView tvEndTime, @NonNull BbKitTextView tvEveryCategory,
      @NonNull BbKitTextView tvFriday, @NonNull BbKitTextView tvLocation,
      @NonNull BbKitTextView tvLocationContent, @NonNull BbKitTextView tvLocationDesc,
      @NonNull BbKitTextView tvMonday, @NonNull BbKitTextView tvNickname,
      @NonNull BbKitTextView tvNicknameContent, @NonNull BbKitTextView tvNicknamePrefix,
      @NonNull BbKitTextView tvOccuranceDate, @NonNull BbKitTextView tvOccuranceType,
      @NonNull BbKitTextView tvRepeatCategory, @NonNull BbKitTextView tvRepeatEvent,
      @NonNull BbKitTextView tvSaturday, @NonNull BbKitTextView tvSelectAddToCalendar,
      @NonNull BbKitTextView tvStart, @NonNull BbKitTextView tvStartDate,
      @NonNull BbKitTextView tvStartPrefix, @NonNull BbKitTextView tvStartTime,
      @NonNull BbKitTextView tvSunday, @NonNull BbKitTextView tvThursday,
      @NonNull BbKitTextView tvTitle, @NonNull BbKitTextView tvTuesday,
      @NonNull BbKitTextView tvWednesday) {
    // The assignments have no side effects and do not depend on each other, so their order carries
    // no meaning.
    this.rootView = rootView;
    this.bottomSheetHeaderBar = bottomSheetHeaderBar;
    this.btnCalendarCancel = btnCalendarCancel;
    this.btnCalendarSave = btnCalendarSave;
    this.constraintAddEvent = constraintAddEvent;
    this.constraintAllDay = constraintAllDay;
    this.constraintEnd = constraintEnd;
    this.constraintEndDate = constraintEndDate;
    this.constraintEndTime = constraintEndTime;
    this.constraintOccuranceDate = constraintOccuranceDate;
    this.constraintRepeatEvent = constraintRepeatEvent;
    this.constraintRepeatWeek = constraintRepeatWeek;
    this.constraintStart = constraintStart;
    this.constraintStartDate = constraintStartDate;
    this.constraintStartTime = constraintStartTime;
    this.constraintTopLayout = constraintTopLayout;
    this.divAddTo = divAddTo;
    this.divAllDay = divAllDay;
    this.divDetailsInfo = divDetailsInfo;
    this.divEnd = divEnd;
    this.divEventName = divEventName;
    this.divLocationDesc = divLocationDesc;
    this.divRepeatEvent = divRepeatEvent;
    this.divSpin = divSpin;
    this.editDescription = editDescription;
    this.editEventName = editEventName;
    this.editLocation = editLocation;
    this.editNickname = editNickname;
    this.editOccuranceValue = editOccuranceValue;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.lnrBottomActionView = lnrBottomActionView;
    this.lnrBottomContainer = lnrBottomContainer;
    this.lnrEnd = lnrEnd;
    this.lnrNicknameInfo = lnrNicknameInfo;
    this.lnrOccurances = lnrOccurances;
    this.lnrRepeatEventContainer = lnrRepeatEventContainer;
    this.lnrRepeatEveryCategory = lnrRepeatEveryCategory;
    this.lnrStart = lnrStart;
    this.lnrTitleContainer = lnrTitleContainer;
    this.rootLayout = rootLayout;
    this.spinAddToCalendar = spinAddToCalendar;
    this.spinEveryCategory = spinEveryCategory;
    this.spinOccurancesType = spinOccurancesType;
    this.spinRepeatCategory = spinRepeatCategory;
    this.toggleAllDay = toggleAllDay;
    this.toggleRepeatEvent = toggleRepeatEvent;
    this.tvAddToCalendar = tvAddToCalendar;
    this.tvAllDay = tvAllDay;
    this.tvDescription = tvDescription;
    this.tvDetailsInfo = tvDetailsInfo;
    this.tvEnd = tvEnd;
    this.tvEndDate = tvEndDate;
    this.tvEndPrefix = tvEndPrefix;
    this.tvEndTime = tvEndTime;
    this.tvEveryCategory = tvEveryCategory;
    this.tvFriday = tvFriday;
    this.tvLocation = tvLocation;
    this.tvLocationContent = tvLocationContent;
    this.tvLocationDesc = tvLocationDesc;
    this.tvMonday = tvMonday;
    this.tvNickname = tvNickname;
    this.tvNicknameContent = tvNicknameContent;
    this.tvNicknamePrefix = tvNicknamePrefix;
    this.tvOccuranceDate = tvOccuranceDate;
    this.tvOccuranceType = tvOccuranceType;
    this.tvRepeatCategory = tvRepeatCategory;
    this.tvRepeatEvent = tvRepeatEvent;
    this.tvSaturday = tvSaturday;
    this.tvSelectAddToCalendar = tvSelectAddToCalendar;
    this.tvStart = tvStart;
    this.tvStartDate = tvStartDate;
    this.tvStartPrefix = tvStartPrefix;
    this.tvStartTime = tvStartTime;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTitle = tvTitle;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type than View, so callers get a
   * FrameLayout without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The root stored at construction, the view that bind received.
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root is not attached anywhere and nothing is supplied
   * for resolving its layout_ attributes.
   */
  @NonNull
  public static BbCourseCalendarAddEventBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false. That pairing is required,
    // because the three-argument overload calls addView on the parent whenever attachToParent is
    // true.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent if asked, then binds the views. When attachToParent
   * is true, parent must be non-null, or the addView call throws a NullPointerException. When it
   * is false, parent may be null, and if it is present it only supplies the layout parameters for
   * the root. Any failure from bind reaches the caller after an attachment that has already
   * happened.
   */
  @NonNull
  public static BbCourseCalendarAddEventBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when the caller wants attachment. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong tree and cast the parent to FrameLayout.
    View root = inflater.inflate(R.layout.bb_course_calendar_add_event_bottom_sheet, parent, false);
    // Attachment is done here by hand, after inflation has returned the layout root itself. This
    // keeps root pointing at the inflated view whatever the flag says.
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw if the inflated layout lacks a required id. In that case, with attachToParent
    // true, the view has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts only the root of this layout, or an equal tree. If rootView is not a FrameLayout, a
   * ClassCastException is raised at the rootLayout cast, but only once every lookup before it has
   * succeeded. Otherwise the first id that cannot be found ends the lookups and is reported. If
   * several views are missing, only the earliest one in this sequence appears in the message.
   */
  @NonNull
  public static BbCourseCalendarAddEventBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the exception below.
    int id;
    // A labeled block rather than a loop. break missingId jumps past the return to the exception
    // code, while a run in which every lookup succeeds leaves through the return inside the block,
    // so the throw runs only on a break.
    missingId: {
      // The id is assigned first so that a failure on the lookup just below reports this id.
      id = R.id.bottom_sheet_header_bar;
      // Searches the tree under rootView and returns null when no view has the id. The generic
      // result is inferred from the variable's type, so a view that has this id but is not a
      // ConstraintLayout raises a ClassCastException here instead of taking the null branch.
      ConstraintLayout bottomSheetHeaderBar = ViewBindings.findChildViewById(rootView, id);
      // Each null check is what lets the fields keep their @NonNull promise. Removing one would
      // let a null reach the constructor.
      if (bottomSheetHeaderBar == null) {
        break missingId;
      }

      id = R.id.btn_calendar_cancel;
      BbKitButton btnCalendarCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarCancel == null) {
        break missingId;
      }

      id = R.id.btn_calendar_save;
      BbKitButton btnCalendarSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarSave == null) {
        break missingId;
      }

      id = R.id.constraint_add_event;
      ConstraintLayout constraintAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (constraintAddEvent == null) {
        break missingId;
      }

      id = R.id.constraint_all_day;
      ConstraintLayout constraintAllDay = ViewBindings.findChildViewById(rootView, id);
      if (constraintAllDay == null) {
        break missingId;
      }

      id = R.id.constraint_end;
      ConstraintLayout constraintEnd = ViewBindings.findChildViewById(rootView, id);
      if (constraintEnd == null) {
        break missingId;
      }

      id = R.id.constraint_end_date;
      ConstraintLayout constraintEndDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintEndDate == null) {
        break missingId;
      }

      id = R.id.constraint_end_time;
      ConstraintLayout constraintEndTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintEndTime == null) {
        break missingId;
      }

      id = R.id.constraint_occurance_date;
      ConstraintLayout constraintOccuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintOccuranceDate == null) {
        break missingId;
      }

      id = R.id.constraint_repeat_event;
      ConstraintLayout constraintRepeatEvent = ViewBindings.findChildViewById(rootView, id);
      if (constraintRepeatEvent == null) {
        break missingId;
      }

      id = R.id.constraint_repeat_week;
      ConstraintLayout constraintRepeatWeek = ViewBindings.findChildViewById(rootView, id);
      if (constraintRepeatWeek == null) {
        break missingId;
      }

      id = R.id.constraint_start;
      ConstraintLayout constraintStart = ViewBindings.findChildViewById(rootView, id);
      if (constraintStart == null) {
        break missingId;
      }

      id = R.id.constraint_start_date;
      ConstraintLayout constraintStartDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintStartDate == null) {
        break missingId;
      }

      id = R.id.constraint_start_time;
      ConstraintLayout constraintStartTime = ViewBindings.findChildViewById(rootView, id);
      if (constraintStartTime == null) {
        break missingId;
      }

      id = R.id.constraint_top_layout;
      ConstraintLayout constraintTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintTopLayout == null) {
        break missingId;
      }

      // This View-typed lookup cannot fail on class, because every view is a View. Only a missing
      // id makes it break out.
      id = R.id.div_add_to;
      View divAddTo = ViewBindings.findChildViewById(rootView, id);
      if (divAddTo == null) {
        break missingId;
      }

      id = R.id.div_all_day;
      View divAllDay = ViewBindings.findChildViewById(rootView, id);
      if (divAllDay == null) {
        break missingId;
      }

      id = R.id.div_details_info;
      View divDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (divDetailsInfo == null) {
        break missingId;
      }

      id = R.id.div_end;
      View divEnd = ViewBindings.findChildViewById(rootView, id);
      if (divEnd == null) {
        break missingId;
      }

      id = R.id.div_event_name;
      View divEventName = ViewBindings.findChildViewById(rootView, id);
      if (divEventName == null) {
        break missingId;
      }

      id = R.id.div_location_desc;
      View divLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (divLocationDesc == null) {
        break missingId;
      }

      id = R.id.div_repeat_event;
      View divRepeatEvent = ViewBindings.findChildViewById(rootView, id);
      if (divRepeatEvent == null) {
        break missingId;
      }

      id = R.id.div_spin;
      View divSpin = ViewBindings.findChildViewById(rootView, id);
      if (divSpin == null) {
        break missingId;
      }

      // From here the lookups fill the edit* fields. Each one follows the same pattern: set id,
      // search, break on null.
      id = R.id.edit_description;
      BbKitEditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.edit_event_name;
      BbKitEditText editEventName = ViewBindings.findChildViewById(rootView, id);
      if (editEventName == null) {
        break missingId;
      }

      id = R.id.edit_location;
      BbKitEditText editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      BbKitEditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.edit_occurance_value;
      BbKitEditText editOccuranceValue = ViewBindings.findChildViewById(rootView, id);
      if (editOccuranceValue == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lnr_bottom_action_view;
      LinearLayout lnrBottomActionView = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomActionView == null) {
        break missingId;
      }

      id = R.id.lnr_bottom_container;
      LinearLayout lnrBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottomContainer == null) {
        break missingId;
      }

      id = R.id.lnr_end;
      LinearLayout lnrEnd = ViewBindings.findChildViewById(rootView, id);
      if (lnrEnd == null) {
        break missingId;
      }

      id = R.id.lnr_nickname_info;
      LinearLayout lnrNicknameInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNicknameInfo == null) {
        break missingId;
      }

      id = R.id.lnr_occurances;
      LinearLayout lnrOccurances = ViewBindings.findChildViewById(rootView, id);
      if (lnrOccurances == null) {
        break missingId;
      }

      id = R.id.lnr_repeat_event_container;
      LinearLayout lnrRepeatEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrRepeatEventContainer == null) {
        break missingId;
      }

      id = R.id.lnr_repeat_every_category;
      LinearLayout lnrRepeatEveryCategory = ViewBindings.findChildViewById(rootView, id);
      if (lnrRepeatEveryCategory == null) {
        break missingId;
      }

      id = R.id.lnr_start;
      LinearLayout lnrStart = ViewBindings.findChildViewById(rootView, id);
      if (lnrStart == null) {
        break missingId;
      }

      id = R.id.lnr_title_container;
      LinearLayout lnrTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrTitleContainer == null) {
        break missingId;
      }

      // Needs no lookup, because the root element of this layout is itself this view. The cast
      // throws a ClassCastException if rootView is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // Typed ConstraintLayout like the other spin* lookups, so a view of another class at this id
      // fails the cast at assignment.
      id = R.id.spin_add_to_calendar;
      ConstraintLayout spinAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (spinAddToCalendar == null) {
        break missingId;
      }

      id = R.id.spin_every_category;
      ConstraintLayout spinEveryCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinEveryCategory == null) {
        break missingId;
      }

      id = R.id.spin_occurances_type;
      ConstraintLayout spinOccurancesType = ViewBindings.findChildViewById(rootView, id);
      if (spinOccurancesType == null) {
        break missingId;
      }

      id = R.id.spin_repeat_category;
      ConstraintLayout spinRepeatCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinRepeatCategory == null) {
        break missingId;
      }

      // If the view at this id is not a ToggleButton, the assignment fails with a
      // ClassCastException rather than a break.
      id = R.id.toggle_all_day;
      ToggleButton toggleAllDay = ViewBindings.findChildViewById(rootView, id);
      if (toggleAllDay == null) {
        break missingId;
      }

      id = R.id.toggle_repeat_event;
      ToggleButton toggleRepeatEvent = ViewBindings.findChildViewById(rootView, id);
      if (toggleRepeatEvent == null) {
        break missingId;
      }

      id = R.id.tv_add_to_calendar;
      BbKitTextView tvAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCalendar == null) {
        break missingId;
      }

      id = R.id.tv_all_day;
      BbKitTextView tvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDay == null) {
        break missingId;
      }

      id = R.id.tv_description;
      BbKitTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_details_info;
      BbKitTextView tvDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsInfo == null) {
        break missingId;
      }

      id = R.id.tv_end;
      BbKitTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      BbKitTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_prefix;
      BbKitTextView tvEndPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPrefix == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      BbKitTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_every_category;
      BbKitTextView tvEveryCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvEveryCategory == null) {
        break missingId;
      }

      // The weekday lookups run in alphabetical order of name, so for example a missing Sunday
      // label is reported only if every label from Friday to Saturday was found.
      id = R.id.tv_friday;
      BbKitTextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_location;
      BbKitTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_content;
      BbKitTextView tvLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationContent == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      BbKitTextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      BbKitTextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      BbKitTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_content;
      BbKitTextView tvNicknameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname_prefix;
      BbKitTextView tvNicknamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_occurance_date;
      BbKitTextView tvOccuranceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOccuranceDate == null) {
        break missingId;
      }

      id = R.id.tv_occurance_type;
      BbKitTextView tvOccuranceType = ViewBindings.findChildViewById(rootView, id);
      if (tvOccuranceType == null) {
        break missingId;
      }

      id = R.id.tv_repeat_category;
      BbKitTextView tvRepeatCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCategory == null) {
        break missingId;
      }

      id = R.id.tv_repeat_event;
      BbKitTextView tvRepeatEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatEvent == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      BbKitTextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_select_add_to_calendar;
      BbKitTextView tvSelectAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddToCalendar == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BbKitTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      BbKitTextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_prefix;
      BbKitTextView tvStartPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrefix == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      BbKitTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      BbKitTextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      BbKitTextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BbKitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      BbKitTextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means that every view has been
      // found with the expected type.
      id = R.id.tv_wednesday;
      BbKitTextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // rootView is cast again here and also passed through rootLayout, so both the rootView and
      // the rootLayout fields of the binding end up holding the same FrameLayout.
      return new BbCourseCalendarAddEventBottomSheetBinding((FrameLayout) rootView,
          bottomSheetHeaderBar, btnCalendarCancel, btnCalendarSave, constraintAddEvent,
          constraintAllDay, constraintEnd, constraintEndDate, constraintEndTime,
          constraintOccuranceDate, constraintRepeatEvent, constraintRepeatWeek, constraintStart,
          constraintStartDate, constraintStartTime, constraintTopLayout, divAddTo, divAllDay,
          divDetailsInfo, divEnd, divEventName, divLocationDesc, divRepeatEvent, divSpin,
          editDescription, editEventName, editLocation, editNickname, editOccuranceValue, ivClose,
          ivDelete, lnrBottomActionView, lnrBottomContainer, lnrEnd, lnrNicknameInfo, lnrOccurances,
          lnrRepeatEventContainer, lnrRepeatEveryCategory, lnrStart, lnrTitleContainer, rootLayout,
          spinAddToCalendar, spinEveryCategory, spinOccurancesType, spinRepeatCategory,
          toggleAllDay, toggleRepeatEvent, tvAddToCalendar, tvAllDay, tvDescription, tvDetailsInfo,
          tvEnd, tvEndDate, tvEndPrefix, tvEndTime, tvEveryCategory, tvFriday, tvLocation,
          tvLocationContent, tvLocationDesc, tvMonday, tvNickname, tvNicknameContent,
          tvNicknamePrefix, tvOccuranceDate, tvOccuranceType, tvRepeatCategory, tvRepeatEvent,
          tvSaturday, tvSelectAddToCalendar, tvStart, tvStartDate, tvStartPrefix, tvStartTime,
          tvSunday, tvThursday, tvTitle, tvTuesday, tvWednesday);
    }
    // Reached only through a break, so id holds the view that was not found. getResourceName
    // returns the full package:type/entry form, such as pkg:id/tv_title for the tv_title id, which
    // names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not as a resource exception, with
    // the full resource name appended to the fixed message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
