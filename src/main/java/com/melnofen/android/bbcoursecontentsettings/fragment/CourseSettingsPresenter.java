/*
 * Holds the state and actions behind the course content settings fragment, and also inherits
 * detail loading from CourseContentSettingsLoadDetailPresenter. It keeps the due and participation
 * dates as epoch milliseconds and pushes formatted text to the fragment whenever a date is set. It
 * maps a detail's content type to a display title and builds the dialog models for each processing
 * state. Submit and delete run in the background, and SettingsUpdateSubscriber reports their
 * outcome back to the fragment. The public fragment field is not assigned here, so it must be set
 * before any of these methods or callbacks run.
 */
package com.melnofen.android.bbcoursecontentsettings.fragment;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SubmitStatus;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsDataProvider;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsHostContract;
import com.melnofen.android.bbcoursecontentsettings.host.CourseContentSettingsLoadDetailPresenter;
import com.melnofen.mobile.android.bbfoundation.bbcourse.CourseViewType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ContentDeleteOnSubscribe;
import unnamed.SettingsSubmitOnSubscribe;

public class CourseSettingsPresenter extends CourseContentSettingsLoadDetailPresenter implements
    CourseSettingsContract.SettingsPresenter {

  /**
   * The fragment this presenter draws into. Nothing here assigns it, so it must be set before any
   * method that builds strings, shows dates or dialogs. It must also be set before a submit or
   * delete stream ends, because SettingsUpdateSubscriber reads it too.
   */
  public CourseSettingsFragment fragment;
  /**
   * The due date in epoch milliseconds. Long.MAX_VALUE is stored like any other value but is never
   * shown.
   */
  public long dueDateTime;
  /**
   * Uses the same convention as dueDateTime, for the participation date.
   */
  public long participationDateTime;

  public CourseSettingsPresenter(
      final CourseContentSettingsHostContract.HostViewer viewer,
      final CourseContentSettingsDataProvider dataProvider) {
    super(viewer, dataProvider);
  }

  /**
   * Builds a new SimpleDateFormat on every call, using the default locale and the JVM's default
   * time zone. An invalid pattern throws IllegalArgumentException.
   */
  public final String convertDateFormat(Date dateToFormat, String dateFormats) {
    SimpleDateFormat formatter = new SimpleDateFormat(dateFormats, Locale.getDefault());
    return formatter.format(dateToFormat);
  }

  @Override
  public void deleteContent(
      final String courseId, final String courseItemId,
      final boolean isOrg, final boolean isUltra) {
    // The delete runs on an I/O thread, and its completion or error arrives on the main thread.
    // There SettingsUpdateSubscriber tags the outcome as DELETE, and the subscription is handed to
    // the base presenter's subscribe.
    final Subscription deleteSubscriber =
        Observable.create(new ContentDeleteOnSubscribe(this, courseId, courseItemId, isOrg, isUltra))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SettingsUpdateSubscriber(this, SubmitStatus.ActionType.DELETE));
    subscribe(deleteSubscriber);
  }

  @Override
  public long getDueDateTime() {
    return dueDateTime;
  }

  @Override
  public long getParticipationDateTime() {
    return participationDateTime;
  }

  public final String getContentTitle(final ContentSettingsDetail detail, final boolean isMediaFormat) {
    // Maps the numeric outline type id to an enum by ordinal, so the id must lie within
    // ContentType.values(). A negative or too-large id throws ArrayIndexOutOfBoundsException.
    final ContentType contentType = ContentType.values()[detail.getCourseOutlineTypeId()];
    final boolean isBbPage = detail.isBbPage();
    final CourseViewType courseViewType = detail.getCourseViewType();
    switch (contentType) {
      case ASSIGNMENT:
        return fragment.getContext().getString(
            R.string.bbcoursecontentsettings_assignment_title);
      case TEST:
        return fragment.getContext().getString(R.string.bbcoursecontentsettings_test_title);
      case SCORM:
        return fragment.getContext().getString(R.string.bbcoursecontentsettings_scorm_title);
      case LINK:
        return fragment.getContext().getString(R.string.bbcoursecontentsettings_link_title);
      case LEARNINGMODULE:
        return fragment.getContext().getString(
            R.string.bbcoursecontentsettings_learning_module_title);
      case FOLDER:
        return fragment.getContext().getString(R.string.bbcoursecontentsettings_folder_title);
      case DISCUSSION_THREAD:
      case GRADED_DISCUSSION_THREAD:
        return fragment.getContext().getString(R.string.bbcoursecontentsettings_discussion_title);
      case JOURNAL:
        return fragment.getContext().getString(R.string.bbcoursecontentsettings_journal_title);
      case DOCUMENT:
        // In the Ultra view a document's title depends on isBbPage alone and ignores
        // isMediaFormat. For example, an Ultra item that is not a page gets the file title even
        // when isMediaFormat is true.
        if (courseViewType == CourseViewType.ULTRA_COURSE_VIEW) {
          if (isBbPage) {
            return fragment.getContext().getString(R.string.bbcoursecontentsettings_document_title);
          } else {
            return fragment.getContext().getString(R.string.bbcoursecontentsettings_file_title);
          }
        }
        // Outside the Ultra view the media flag decides: true gives the document title and false
        // gives the file title.
        if (isMediaFormat) {
          return fragment.getContext().getString(
              R.string.bbcoursecontentsettings_document_title);
        } else {
          return fragment.getContext().getString(R.string.bbcoursecontentsettings_file_title);
        }
      // Types not listed get an empty title, and getLowercaseContentTitle returns that empty
      // string unchanged.
      default:
        return "";
    }
  }

  @Override
  public void onDialogDismiss(final BbKitAlertDialog.DialogState state) {
    // Only the two finished states close the dialog. PREPARE and REPEAT fall to the empty default,
    // so dismissing in those states does nothing here.
    switch (state) {
      case SUCCESS:
      case ERROR:
        fragment.dismissAlertDialog();
        break;
      default:
    }
  }

  public final String getLowercaseContentTitle(final ContentSettingsDetail detail, final boolean isMediaFormat)  {
    // toLowerCase() with no argument uses the default locale, so letter case follows the device
    // language.
    return getContentTitle(detail, isMediaFormat).toLowerCase();
  }

  @Override
  public void setDueDateTime(final long datetime){
    dueDateTime = datetime;
    // Long.MAX_VALUE marks no date to show: the field is still updated, but the fragment is not
    // called.
    if (dueDateTime == Long.MAX_VALUE) {
      return;
    }
    // The date is sent as day/month/two-digit year without leading zeros. The time is sent on a
    // 12-hour clock with minutes and an AM/PM marker.
    fragment.showDueDatetime(convertDateFormat(new Date(dueDateTime), "d/M/yy"),
        convertDateFormat(new Date(dueDateTime), "h:mm a"));
  }

  @Override
  public void setNewParticipationDateTime() {
    // Calendar.add on DATE rolls over month and year ends, so the result is one calendar day from
    // now at the current time of day. It then reaches the fragment through
    // setParticipationDateTime.
    Calendar c = Calendar.getInstance();
    c.setTime(new Date());
    c.add(Calendar.DATE, 1);
    setParticipationDateTime(c.getTime().getTime());
  }

  @Override
  public void setParticipationDateTime(final long datetime){
    participationDateTime = datetime;
    if (participationDateTime == Long.MAX_VALUE) {
      return;
    }
    fragment.showParticipationDatetime(convertDateFormat(new Date(participationDateTime),
        "d/M/yy"), convertDateFormat(new Date(participationDateTime), "h:mm a"));
  }

  @Override
  public void showProcessingDialog(final CourseContentSettingsConstants.ContentSettingsOperation operation) {
    // Holds one model per dialog state, so the fragment can look up what to show for each state.
    // The capacity of 4 matches the four entries.
    HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> dialogTypeMap = new HashMap<>(4);
    dialogTypeMap.put(BbKitAlertDialog.DialogState.PREPARE,
        new BbKitAlertDialog.DialogModal(
            0,
            com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare,
            fragment.getContext().getString(R.string.bbcoursecontentsettings_submitting),
            null, null, 0, 0
        )
    );
    dialogTypeMap.put(BbKitAlertDialog.DialogState.REPEAT,
        new BbKitAlertDialog.DialogModal(
            0,
            com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat,
            fragment.getContext().getString(R.string.bbcoursecontentsettings_submitting),
            null, null, 0, 0
        )
    );
    // The success model carries one button string (close) and the error model carries two (retry,
    // then close). These are the two states in which onDialogDismiss closes the dialog.
    dialogTypeMap.put(BbKitAlertDialog.DialogState.SUCCESS,
        new BbKitAlertDialog.DialogModal(
            0,
            com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success,
            fragment.getContext().getString(R.string.bbcoursecontentsettings_success_alert_title),
            fragment.getContext().getString(R.string.bbcoursecontentsettings_success_alert_description),
            null, R.string.bbcoursecontentsettings_success_alert_close_button, 0
        )
    );
    dialogTypeMap.put(BbKitAlertDialog.DialogState.ERROR,
        new BbKitAlertDialog.DialogModal(
            0,
            com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail,
            fragment.getContext().getString(R.string.bbcoursecontentsettings_error_alert_title),
            fragment.getContext().getString(R.string.bbcoursecontentsettings_error_alert_description),
            null, R.string.bbcoursecontentsettings_error_alert_retry_button,
            R.string.bbcoursecontentsettings_success_alert_close_button
        )
    );
    fragment.showProcessingDialog(operation, dialogTypeMap);
  }

  @Override
  public void submit(final ContentSettingsDetail detail, final boolean isOrg) {
    // Uses the same threading as deleteContent, but the outcome is tagged UPDATE. The subscriber
    // ignores onNext, so success means the stream completed without an error.
    final Subscription flowSubscriber =
        Observable.create(new SettingsSubmitOnSubscribe(this, detail, isOrg))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SettingsUpdateSubscriber(this, SubmitStatus.ActionType.UPDATE));
    subscribe(flowSubscriber);
  }
}
