/*
 * Hosts the course announcement screen. It reads the launch extras, picks either a read-only
 * confirm fragment or an editing fragment, and gives it one shared argument bundle. Fragments talk
 * back in two ways: through the global EventBus, whose delete, load and submit events the activity
 * turns into presenter calls, and through onDataPass, which ends the activity with a result.
 * Loaded announcements come back through onAnnouncementLoaded and are posted again on the bus. The
 * activity registers with the bus in onCreate and unregisters in onDestroy, so events reach it
 * only between those two calls.
 */
package com.melnofen.android.bbcourse.announcementcreate.host;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.android.bbcourse.announcementcreate.confirm.CourseAnnouncementConfirmFragment;
import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.android.bbcourse.announcementcreate.createcontent.AnnouncementCreateContentFragment;
import com.melnofen.android.bbcourse.announcementcreate.data.DeleteAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.LoadAnnouncementEvent;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.util.CourseAnnouncementCreateUtil;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Instructor;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.LargeDataCache;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CourseAnnouncementCreateActivity extends BaseComponentActivity<CourseAnnouncementCreatePresenter> implements CourseAnnouncementCreateContract.CreateViewer, CourseAnnouncementConfirmFragment.OnDataPass {
    /**
     * Set in onCreate from the URL-decoded course_id extra and left null when that extra is empty;
     * the submit handler then sends an empty string instead.
     */
    public String courseId;
    public boolean organization;
    /**
     * True when the launch asked for preview or the role is a student, but cleared again in
     * onCreate once the confirm fragment is chosen. In the shown paths it is therefore false by
     * the time onBackPressed runs, and back presses go on to the fragment checks.
     */
    public boolean preview;
    /**
     * Copied onto every announcement that reaches onAnnouncementLoaded, so the loaded copy keeps
     * the draft state the screen was opened with.
     */
    public boolean draft;
    public RoleMembershipType membershipType;
    /**
     * Becomes non-empty once a loaded announcement carries a notification id; from then on a back
     * press finishes the screen with a true result.
     */
    public String notificationId = null;

    /**
     * Reads the role only when both the extras and the key exist; RoleMembershipType.valueOf
     * throws IllegalArgumentException for a name that is not a constant. The organization flag
     * passed on is whatever the field holds when this is called.
     */
    @Override
    public CourseAnnouncementCreatePresenter createPresenter() {
        if (getIntent().getExtras() != null&&getIntent().getExtras().containsKey("course_role_membership")) {
            membershipType = RoleMembershipType.valueOf(getIntent().getExtras().getString("course_role_membership"));
        }
        return new CourseAnnouncementCreatePresenter(this, (CourseAnnouncementCreateDataProvider) getDataProvider(), organization, membershipType);
    }

    public UserProfile getProfile() {
        return (((CourseAnnouncementCreateDataProvider) getDataProvider()).getProfile());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the editing fragment gets the result forwarded; any other fragment in the container
        // never sees it.
        Fragment oldFragment = getSupportFragmentManager().findFragmentById(R.id.announcement_create_fragment_container);
        if(oldFragment instanceof CourseAnnouncementNewFragment){
            oldFragment.onActivityResult(requestCode, resultCode, data);//pass result.
        }
    }

    @Override
    public void onAnnouncementLoaded(Announcement announcement) {
        // Draft is set before posting, so subscribers already see the draft state the screen was
        // opened with.
        announcement.setDraft(this.draft);
        EventBus.getDefault().post(announcement);

        // When the announcement has a notification id, storing it changes how back presses are
        // handled, and the presenter runs its unread call for this course and id.
        if (!StringUtil.isEmpty(announcement.getNotificationId())) {
            this.notificationId = announcement.getNotificationId();
            this.mPresenter.callUnreadAnnouncement(this.courseId, this.notificationId);
        }
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.announcement_create_fragment_container);

        // Checks run in a fixed order. A known notification id wins over everything and finishes
        // with result true; then comes preview, then the back handler of the fragment on screen,
        // then the back stack, and finally finish.
        if (!StringUtil.isEmpty(this.notificationId)) {
            onDataPass(true);
        } else if(this.preview) {
            finish();
        } else if( currentFragment instanceof CourseAnnouncementNewFragment) {
            CourseAnnouncementNewFragment newFragment = (CourseAnnouncementNewFragment) currentFragment;
            newFragment.showCancelDialog();
        } else if( currentFragment instanceof CourseAnnouncementConfirmFragment) {
            CourseAnnouncementConfirmFragment confirmFragment = (CourseAnnouncementConfirmFragment) currentFragment;
            confirmFragment.onBackEvent();
        } else if( currentFragment instanceof AnnouncementCreateContentFragment) {
            AnnouncementCreateContentFragment contentFragment = (AnnouncementCreateContentFragment) currentFragment;
            contentFragment.onBackEvent();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
        finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Phones are locked to portrait; tablets can still rotate.
        if(!DeviceUtil.isTablet(this))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Extras are read with no null check, so the activity must be started with extras.
        // Boolean.parseBoolean returns true only for "true" in any letter case; null or any other
        // text gives false, e.g. "yes" gives false.
        organization = Boolean.parseBoolean(getIntent().getExtras().getString("is_organization", ""));
        String component = getIntent().getExtras().getString("component_name_req", "DEFAULT");
        String courseNameInfo = getIntent().getExtras().getString("course_name", "");
        String courseColorInfo = getIntent().getExtras().getString("course_color", "");
        String systemAdminAvatar = getIntent().getExtras().getString("system_admin_avatar", "");
        String systemAdminName = getIntent().getExtras().getString("system_admin_name", "");
        boolean alert = Boolean.parseBoolean(getIntent().getExtras().getString("is_alert"));
        boolean sendEmail = Boolean.parseBoolean(getIntent().getExtras().getString("NEW_ANNOUNCEMENT_SEND_EMAIL"));
        String systemAdminTitle = getIntent().getExtras().getString("system_admin_title");
        String systemAdminContentCachedKey = getIntent().getExtras().getString("system_admin_content_cache_key");
        // Large admin content arrives as a LargeDataCache key instead of inline text. When a key
        // is present the cached value is used; otherwise the plain extra is used.
        String systemAdminContent = !StringUtil.isEmpty(systemAdminContentCachedKey) ?
                LargeDataCache.getInstance().get(systemAdminContentCachedKey) : getIntent().getExtras().getString("system_admin_content");
        // Defaults to "0" when missing; a value that is not a number makes Long.parseLong throw
        // NumberFormatException.
        long systemAdminPostedTime = Long.parseLong(getIntent().getExtras().getString("system_admin_posted_time", "0"));
        super.onCreate(savedInstanceState);
        CommonUtil.enableEdgeToEdge(this);
        setContentView(R.layout.bbcourse_announcement_new_activity);
        CommonUtil.setWindowInset(findViewById(R.id.announcement_create_root));

        EventBus.getDefault().register(this);
        Bundle args = new Bundle();
        // Falls back to the common role type when createPresenter found none in the extras,
        // because membershipType.name() is called below.
        if(null == membershipType)
            membershipType = CommonUtil.getRoleType();
        boolean isAlert = Boolean.parseBoolean(getIntent().getExtras().getString("is_alert", "false"));
        this.draft = Boolean.parseBoolean(getIntent().getExtras().getString("is_draft", "false"));
        boolean isEditable = Boolean.parseBoolean(getIntent().getExtras().getString("is_editable", "false"));
        boolean isCourseComplete = Boolean.parseBoolean(getIntent().getExtras().getString("is_course_complete", "false"));
        boolean isPreview = Boolean.parseBoolean(getIntent().getExtras().getString("is_preview", "false"));
        // Students always get the read-only path, whatever is_preview says.
        this.preview = isPreview || CommonUtil.isStudentRole(membershipType);

        args.putBoolean("is_organization", organization);
        args.putBoolean("is_preview", preview);
        args.putBoolean("is_alert", isAlert);
        args.putBoolean("is_draft", this.draft);
        args.putBoolean("is_editable", isEditable);
        args.putBoolean("is_course_complete", isCourseComplete);
        args.putString("component", component);
        args.putString("course_name", courseNameInfo);
        args.putString("course_color", courseColorInfo);
        args.putString("course_role_membership", membershipType.name());
        String id = getIntent().getExtras().getString("announcementId");
        String rawCourseID = getIntent().getExtras().getString("course_id");
        // The id is URL-decoded as UTF-8, e.g. "_12%2F3" becomes "_12/3". Java always supports
        // UTF-8, so the catch branch, which keeps the raw value, is not expected to run.
        if(!StringUtil.isEmpty(rawCourseID)) {
            try {
                this.courseId = URLDecoder.decode(rawCourseID, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                this.courseId = rawCourseID;
            }

        }
        args.putString("course_id", this.courseId);


        // The XSRF token comes from the data provider through the presenter and travels with the
        // fragment arguments.
        args.putString("BB_XSRFTOKEN", mPresenter.getXSRFToken());

        args.putString("course_role_membership", membershipType.name());

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment;
        if(preview)
        {
            Announcement announcement = new Announcement();
            // A stream alert is a system admin announcement: it is built here from the extras and
            // passed as a parcelable rather than loaded. Any other preview passes only the
            // announcement id, so the announcement has to be fetched by that id later.
            if (TextUtils.equals(component, "stream") && alert) {
                //this announcement is from System admin
                Instructor instructor = new Instructor();
                instructor.setAvatarUrl(systemAdminAvatar);
                instructor.setUserName(systemAdminName);
                announcement.setInstructor(instructor);
                announcement.setTitle(systemAdminTitle);
                // When LargeDataCache judges the content too large, the content is put back into
                // the cache and only the new key goes into the arguments, so the bundle carries a
                // key instead of the text. Otherwise the content is set on the announcement
                // directly.
                if (LargeDataCache.shouldCache(systemAdminContent)) {
                    String largeDataKey = LargeDataCache.getInstance().put(systemAdminContent);
                    args.putString("system_admin_content_cache_key", largeDataKey);
                } else {
                    announcement.setContent(systemAdminContent);
                }
                announcement.setOutGoing(true);
                announcement.setPostTime(systemAdminPostedTime);
                announcement.setIsSystemAlert(alert);
                announcement.setMailPushNotify(sendEmail);
                announcement.setCompletedCourse(isCourseComplete);
                announcement.setDraft(this.draft);
                args.putParcelable("announcement", announcement);
            }else{
                args.putString("announcementId",id);
            }

            fragment = new CourseAnnouncementConfirmFragment();
            // Cleared after the fragment is chosen; the arguments still hold is_preview with the
            // value it had before.
            this.preview = false;
        }
        else
        {
            // Name, avatar and initial go into the arguments only when a name could be taken from
            // the profile. The email flag is false when the profile is null or has no email.
            UserProfile profile = getProfile();
            String currentUserName = CourseAnnouncementCreateUtil.getInstructorName(profile);
            String currentUserAvatar = CourseAnnouncementCreateUtil.getInstructorAvatar(profile);
            String currentUserInitial = CourseAnnouncementCreateUtil.getInstructorInitial(profile);
            if (!StringUtil.isEmpty(currentUserName)) {
                args.putString("NEW_ANNOUNCEMENT_INSTRUCTOR_NAME", currentUserName);
                args.putString("NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR", currentUserAvatar);
                args.putString("NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL", currentUserInitial);
            }
            args.putBoolean("NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS",(profile != null && !TextUtils.isEmpty(profile.getEmail())));
            fragment = new CourseAnnouncementNewFragment();
        }
        fragment.setArguments(args);

        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on first creation; in that case the bundle built above goes unused.
        if (savedInstanceState == null) {
            fragmentTransaction.replace(R.id.announcement_create_fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onDataPass(boolean result) {
        // Ends the screen with RESULT_OK and the boolean stored under ANNOUNCEMENT_RETURN_TAG.
        // onBackPressed passes true here when a notification id is known.
        Intent intent = new Intent();
        intent.putExtra("ANNOUNCEMENT_RETURN_TAG", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(DeleteAnnouncement announcement) {
        // With a plain @Subscribe the delete runs on the thread that posted the event, and the
        // presenter calls the data provider synchronously.
        this.mPresenter.deleteAnnouncement(announcement);
    }

    @Subscribe
    public void onEventLoadAnnouncement(LoadAnnouncementEvent event) {
        // The activity supplies its own course id and organization flag; the event gives only the
        // announcement id. The result comes back through onAnnouncementLoaded.
        this.mPresenter.getAnnouncement(this.courseId, this.organization, event.getAnnouncementId());
    }

    @Subscribe
    public void onEventMainThread(NewAnnouncement event) {
        // The event is copied with the activity's course id, or an empty string if none was
        // decoded; every other field is taken from the event unchanged.
        NewAnnouncement newAnnouncement = new NewAnnouncement(event.isOrganization(), event.getSubject(), event.getComment(), this.courseId == null?"":this.courseId, event.getTimeReleaseOn(), event.getTimeKeepUntil(), event.isSendEmail(), event.isDraft(), event.getAnnouncementId());
        this.mPresenter.submitAnnouncement(newAnnouncement);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the same keys used in the fragment arguments.
        outState.putString("course_id", this.courseId);
        outState.putBoolean("is_organization", this.organization);
    }
}
