/*
 * Hosts the content settings screen. On creation it reads the item's ids and flags from the
 * launching intent and asks its presenter to load the detail. When a detail arrives through
 * setSettings, it places a CourseSettingsFragment whose arguments carry those values and the
 * detail. A missing intent or extras, a null detail, or any settings error closes the activity.
 * setSettings forwards the fields that onCreate filled in, so onCreate must run first.
 */
package com.melnofen.android.bbcoursecontentsettings.host;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

public class CourseContentSettingsHostActivity
    extends BaseComponentActivity<CourseContentSettingsHostPresenter>
    implements CourseContentSettingsHostContract.HostViewer {

  /**
   * These values are read from the intent extras in onCreate and forwarded to the fragment in
   * setSettings. mAssignedGroupId only goes to the presenter.
   */
  public String courseId;
  public String courseworkId;
  public String threadId;
  public String discussionContentId;
  public String loadDetailState;
  public boolean isOrganization;
  public boolean isMediaFormat;
  public boolean isCourseContentDiscussion;
  /**
   * The last detail received in setSettings, also passed to the fragment as the AssessmentDetail
   * parcelable.
   */
  public ContentSettingsDetail contentSettingsDetail;
  public ContentItemType contentItemType;
  public String mAssignedGroupId;

  /**
   * Create a presenter for this component. The presenter handles business logic and other stuff.
   *
   * @return the presenter of this component
   */
  @Override
  public CourseContentSettingsHostPresenter createPresenter() {
    // The cast assumes the base activity's data provider implements
    // CourseContentSettingsDataProvider; if it does not, this throws ClassCastException.
    return new CourseContentSettingsHostPresenter(this,
        (CourseContentSettingsDataProvider) getDataProvider());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Phones are locked to portrait before super.onCreate runs; tablets keep free rotation.
    if (!DeviceUtil.isTablet(this)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    super.onCreate(savedInstanceState);

    CommonUtil.enableEdgeToEdge(this);
    setContentView(R.layout.bbcourse_content_settings_new_activity);
    CommonUtil.setWindowInset(findViewById(R.id.course_settings_host_root));
    if (getIntent() != null && getIntent().getExtras() != null) {
      courseId = getIntent().getExtras().getString("course_id");
      // Boolean flags arrive as strings. Boolean.parseBoolean returns true only for "true" in any
      // letter case, and false for a missing key, because getString then returns null.
      isOrganization = Boolean.parseBoolean(getIntent().getExtras().getString("is_organization"));
      // Without the key the default item type is used. With the key, the string must exactly name
      // a ContentItemType constant, or valueOf throws IllegalArgumentException.
      if (getIntent().getExtras().containsKey("settings_content_item_type")) {
        contentItemType = ContentItemType.valueOf(getIntent().getExtras()
            .getString("settings_content_item_type"));
      } else {
        contentItemType = ContentItemType.ITEM_TYPE_DEFAULT;
      }
      courseworkId = getIntent().getExtras().getString("coursework_id");
      threadId = getIntent().getExtras().getString("thread_id");
      discussionContentId = getIntent().getExtras().getString("discussion_content_id");
      loadDetailState = getIntent().getExtras().getString("load_detail_state");
      isMediaFormat = Boolean.parseBoolean(getIntent().getExtras().getString(
          "is_media_format"));
      isCourseContentDiscussion = Boolean.parseBoolean(getIntent().getExtras().getString(
          "course_content_discussion"));
      mAssignedGroupId = getIntent().getExtras().getString("assigned_group_id");

      // With every field set, the presenter chooses one of its load methods based on
      // contentItemType.
      mPresenter.loadDetailFromCache(courseId, courseworkId, isOrganization, loadDetailState,
          contentItemType, mAssignedGroupId);
    } else {
      // Without extras there are no ids to load, so the screen closes.
      finish();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("course_id", courseId);
    outState.putString("coursework_id", courseworkId);
    outState.putString("thread_id", threadId);
    outState.putString("discussion_content_id", discussionContentId);
    outState.putString("load_detail_state", loadDetailState);
    outState.putBoolean("is_organization", isOrganization);
    outState.putBoolean("is_media_format", isMediaFormat);
    outState.putBoolean("course_content_discussion", isCourseContentDiscussion);
    outState.putSerializable("settings_content_item_type", contentItemType);
  }

  @Override
  public void setSettings(ContentSettingsDetail detail) {
    // A null detail is treated as an error, which logs it and finishes the activity instead of
    // showing a fragment.
    if (detail == null) {
      showSettingsError("ContentSettings Detail is null");
      return;
    }
    contentSettingsDetail = detail;
    // The fragment arguments carry the flags as booleans and the item type as a Serializable,
    // while the intent carried them as strings. The fragment therefore has to read them with the
    // matching typed getters.
    Bundle bundle = new Bundle();
    bundle.putString("course_id", courseId);
    bundle.putString("coursework_id", courseworkId);
    bundle.putString("thread_id", threadId);
    bundle.putString("discussion_content_id", discussionContentId);
    bundle.putString("load_detail_state", loadDetailState);
    bundle.putBoolean("is_media_format", isMediaFormat);
    bundle.putBoolean("is_organization", isOrganization);
    bundle.putBoolean("course_content_discussion", isCourseContentDiscussion);
    bundle.putSerializable("settings_content_item_type", contentItemType);
    bundle.putParcelable("AssessmentDetail", contentSettingsDetail);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    Fragment myFragment = new CourseSettingsFragment();
    myFragment.setArguments(bundle);
    // replace() rather than add(), so each call leaves a single fragment in the container.
    fragmentTransaction.replace(R.id.course_settings_fragment_container, myFragment);
    fragmentTransaction.commit();
  }

  @Override
  public void showSettingsLoading() {

  }

  @Override
  public void contentNotAvailableError() {

  }

  @Override
  public void showOfflineError() {

  }

  @Override
  public void showSettingsError(String errorMessage) {
    // The message goes only to the log, and the activity then closes.
    Logr.error(CourseContentSettingsHostActivity.class.getName(), "Settings Data Issue: " + errorMessage);
    finish();
  }

  @Override
  public void hideSettingsLoading() {

  }
}
