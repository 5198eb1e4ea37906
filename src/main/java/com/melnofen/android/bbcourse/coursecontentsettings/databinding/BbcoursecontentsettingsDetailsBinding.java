/*
 * Binds the bbcoursecontentsettings_details layout: a LinearLayout root holding header,
 * description, due date, visibility and switch views, plus the layout_* containers named after
 * them. inflate creates the layout and hands its root to bind. bind casts the root once, then
 * looks up 19 children by id in a fixed order. It builds the binding from all 21 references or
 * throws on the first id it cannot find. Every field is final and set once in the constructor, so
 * a binding always reflects the views that existed when bind ran.
 */
package com.melnofen.android.bbcourse.coursecontentsettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.view.ContentSettingsDescriptionSwitch;
import com.melnofen.android.bbcoursecontentsettings.view.DueDateTextView;
import com.melnofen.mobile.android.bbkit.view.BBKitDoubleTextView;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;

public final class BbcoursecontentsettingsDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root by cast, because the child lookup never
   * returns the root itself.
   */
  @NonNull
  public final LinearLayout detailInformationContainer;

  @NonNull
  public final BBKitDoubleTextView dtvDescription;

  /**
   * A view class from this module's own view package, unlike most fields here, which come from
   * bbkit.
   */
  @NonNull
  public final DueDateTextView dueDatePicker;

  @NonNull
  public final BBKitHeaderTitleView htvDetailHeader;

  @NonNull
  public final LinearLayout layoutDescriptionContainer;

  @NonNull
  public final LinearLayout layoutDueDateContainer;

  /**
   * Each layout_* container is found on its own. bind checks only that the id exists somewhere
   * below the root, not that the matching switch sits inside that container.
   */
  @NonNull
  public final LinearLayout layoutGradeDiscussionSwitchContainer;

  @NonNull
  public final LinearLayout layoutPostFirstContainer;

  @NonNull
  public final LinearLayout layoutSwitchDisplayCourseContainer;

  @NonNull
  public final LinearLayout layoutSwitchEditDeleteComments;

  @NonNull
  public final LinearLayout layoutSwitchEditDeleteEntries;

  @NonNull
  public final LinearLayout layoutSwitchGradeJournal;

  @NonNull
  public final LinearLayout layoutVisibilityContainer;

  /**
   * If a view under one of the switch ids is of another class, bind fails with a
   * ClassCastException at that assignment instead of the missing-view exception.
   */
  @NonNull
  public final BbKitSwitch switchDisplayCourseContent;

  @NonNull
  public final BbKitSwitch switchEditDeleteComments;

  @NonNull
  public final BbKitSwitch switchEditDeleteEntries;

  /**
   * The three ContentSettingsDescriptionSwitch fields share one type with each other. The three
   * BbKitSwitch fields above share another.
   */
  @NonNull
  public final ContentSettingsDescriptionSwitch switchGradeJournal;

  @NonNull
  public final ContentSettingsDescriptionSwitch switchGradesDiscussion;

  @NonNull
  public final ContentSettingsDescriptionSwitch switchPostFirst;

  @NonNull
  public final BBKitDoubleTextView visibility;

  /**
   * Takes the 21 views in field order. Many neighbouring parameters share a type, so a swapped
   * argument in the call at the end of bind would still compile but bind the wrong view.
   */
  public BbcoursecontentsettingsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailInformationContainer, @NonNull BBKitDoubleTextView dtvDescription,
      @NonNull DueDateTextView dueDatePicker, @NonNull BBKitHeaderTitleView htvDetailHeader,
      @NonNull LinearLayout layoutDescriptionContainer,
      @NonNull LinearLayout layoutDueDateContainer,
      @NonNull LinearLayout layoutGradeDiscussionSwitchContainer,
      @NonNull LinearLayout layoutPostFirstContainer,
      @NonNull LinearLayout layoutSwitchDisplayCourseContainer,
      @NonNull LinearLayout layoutSwitchEditDeleteComments,
      @NonNull LinearLayout layoutSwitchEditDeleteEntries,
      @NonNull LinearLayout layoutSwitchGradeJournal,
      @NonNull LinearLayout layoutVisibilityContainer,
      @NonNull BbKitSwitch switchDisplayCourseContent,
      @NonNull BbKitSwitch switchEditDeleteComments, @NonNull BbKitSwitch switchEditDeleteEntries,
      @NonNull ContentSettingsDescriptionSwitch switchGradeJournal,
      @NonNull ContentSettingsDescriptionSwitch switchGradesDiscussion,
      @NonNull ContentSettingsDescriptionSwitch switchPostFirst,
      @NonNull BBKitDoubleTextView visibility) {
    this.rootView = rootView;
    this.detailInformationContainer = detailInformationContainer;
    this.dtvDescription = dtvDescription;
    this.dueDatePicker = dueDatePicker;
    this.htvDetailHeader = htvDetailHeader;
    this.layoutDescriptionContainer = layoutDescriptionContainer;
    this.layoutDueDateContainer = layoutDueDateContainer;
    this.layoutGradeDiscussionSwitchContainer = layoutGradeDiscussionSwitchContainer;
    this.layoutPostFirstContainer = layoutPostFirstContainer;
    this.layoutSwitchDisplayCourseContainer = layoutSwitchDisplayCourseContainer;
    this.layoutSwitchEditDeleteComments = layoutSwitchEditDeleteComments;
    this.layoutSwitchEditDeleteEntries = layoutSwitchEditDeleteEntries;
    this.layoutSwitchGradeJournal = layoutSwitchGradeJournal;
    this.layoutVisibilityContainer = layoutVisibilityContainer;
    this.switchDisplayCourseContent = switchDisplayCourseContent;
    this.switchEditDeleteComments = switchEditDeleteComments;
    this.switchEditDeleteEntries = switchEditDeleteEntries;
    this.switchGradeJournal = switchGradeJournal;
    this.switchGradesDiscussion = switchGradesDiscussion;
    this.switchPostFirst = switchPostFirst;
    this.visibility = visibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated or supplied LinearLayout. Every other field is a view inside it, or,
    // for detailInformationContainer, the root itself.
    return rootView;
  }

  @NonNull
  public static BbcoursecontentsettingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcoursecontentsettingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The attach flag is handled manually just below.
    View root = inflater.inflate(R.layout.bbcoursecontentsettings_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcoursecontentsettingsDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any break leaves this block and reaches the throw with id holding the last id tried. Checks
    // run in the order written. For example, if both due_date_picker and visibility are absent,
    // the check on due_date_picker breaks first, so only that id is reported.
    missingId: {
      // Done first and without a lookup. If the root is not a LinearLayout, this cast throws a
      // ClassCastException before any child is searched.
      LinearLayout detailInformationContainer = (LinearLayout) rootView;

      id = R.id.dtv_description;
      BBKitDoubleTextView dtvDescription = ViewBindings.findChildViewById(rootView, id);
      if (dtvDescription == null) {
        break missingId;
      }

      id = R.id.due_date_picker;
      DueDateTextView dueDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (dueDatePicker == null) {
        break missingId;
      }

      id = R.id.htv_detail_header;
      BBKitHeaderTitleView htvDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (htvDetailHeader == null) {
        break missingId;
      }

      id = R.id.layout_description_container;
      LinearLayout layoutDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.layout_due_date_container;
      LinearLayout layoutDueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDueDateContainer == null) {
        break missingId;
      }

      id = R.id.layout_grade_discussion_switch_container;
      LinearLayout layoutGradeDiscussionSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutGradeDiscussionSwitchContainer == null) {
        break missingId;
      }

      id = R.id.layout_post_first_container;
      LinearLayout layoutPostFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostFirstContainer == null) {
        break missingId;
      }

      id = R.id.layout_switch_display_course_container;
      LinearLayout layoutSwitchDisplayCourseContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchDisplayCourseContainer == null) {
        break missingId;
      }

      id = R.id.layout_switch_edit_delete_comments;
      LinearLayout layoutSwitchEditDeleteComments = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchEditDeleteComments == null) {
        break missingId;
      }

      id = R.id.layout_switch_edit_delete_entries;
      LinearLayout layoutSwitchEditDeleteEntries = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchEditDeleteEntries == null) {
        break missingId;
      }

      id = R.id.layout_switch_grade_journal;
      LinearLayout layoutSwitchGradeJournal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchGradeJournal == null) {
        break missingId;
      }

      id = R.id.layout_visibility_container;
      LinearLayout layoutVisibilityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisibilityContainer == null) {
        break missingId;
      }

      // The switch lookups follow all container lookups. A missing container is therefore reported
      // ahead of a missing switch, even if the switch id comes earlier in the layout.
      id = R.id.switch_display_course_content;
      BbKitSwitch switchDisplayCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayCourseContent == null) {
        break missingId;
      }

      id = R.id.switch_edit_delete_comments;
      BbKitSwitch switchEditDeleteComments = ViewBindings.findChildViewById(rootView, id);
      if (switchEditDeleteComments == null) {
        break missingId;
      }

      id = R.id.switch_edit_delete_entries;
      BbKitSwitch switchEditDeleteEntries = ViewBindings.findChildViewById(rootView, id);
      if (switchEditDeleteEntries == null) {
        break missingId;
      }

      id = R.id.switch_grade_journal;
      ContentSettingsDescriptionSwitch switchGradeJournal = ViewBindings.findChildViewById(rootView, id);
      if (switchGradeJournal == null) {
        break missingId;
      }

      id = R.id.switch_grades_discussion;
      ContentSettingsDescriptionSwitch switchGradesDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (switchGradesDiscussion == null) {
        break missingId;
      }

      id = R.id.switch_post_first;
      ContentSettingsDescriptionSwitch switchPostFirst = ViewBindings.findChildViewById(rootView, id);
      if (switchPostFirst == null) {
        break missingId;
      }

      // The last of the 19 lookups. Passing it means every required child was found.
      id = R.id.visibility;
      BBKitDoubleTextView visibility = ViewBindings.findChildViewById(rootView, id);
      if (visibility == null) {
        break missingId;
      }

      // The root reaches the constructor twice: once as rootView and once as
      // detailInformationContainer.
      return new BbcoursecontentsettingsDetailsBinding((LinearLayout) rootView,
          detailInformationContainer, dtvDescription, dueDatePicker, htvDetailHeader,
          layoutDescriptionContainer, layoutDueDateContainer, layoutGradeDiscussionSwitchContainer,
          layoutPostFirstContainer, layoutSwitchDisplayCourseContainer,
          layoutSwitchEditDeleteComments, layoutSwitchEditDeleteEntries, layoutSwitchGradeJournal,
          layoutVisibilityContainer, switchDisplayCourseContent, switchEditDeleteComments,
          switchEditDeleteEntries, switchGradeJournal, switchGradesDiscussion, switchPostFirst,
          visibility);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
