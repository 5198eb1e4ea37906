/*
 * Shows an announcement as a read-only page, with avatar, title, subtitle, a not-available banner
 * and an HTML body in a WebView. It serves either as a preview of an existing announcement or as
 * the confirmation step before a newly composed one is posted, saved as a draft or scheduled. The
 * arguments bundle is the single source of data: loadArguments copies it into fields, and
 * refreshContent pushes those fields into views that onCreateView must already have bound. When
 * only an announcement id is known, a LoadAnnouncementEvent goes out on EventBus and
 * onEventAnnouncementLoaded finishes the render. Submitting posts a NewAnnouncement, and a
 * SubmitStatus event later settles the progress dialog; EventBus registration spans onCreate to
 * onDestroy.
 */
package com.melnofen.android.bbcourse.announcementcreate.confirm;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.webkit.WebViewAssetLoader;

import com.melnofen.android.appkit.OnBackEventListener;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.android.bbcourse.announcementcreate.create.CourseAnnouncementNewFragment;
import com.melnofen.android.bbcourse.announcementcreate.data.LoadAnnouncementEvent;
import com.melnofen.android.bbcourse.announcementcreate.data.NewAnnouncement;
import com.melnofen.android.bbcourse.announcementcreate.data.SubmitStatus;
import com.melnofen.android.bbcourse.announcementcreate.host.CourseAnnouncementCreateActivity;
import com.melnofen.android.bbcourse.announcementcreate.util.CourseAnnouncementCreateUtil;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.LargeDataCache;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BBKitHeaderTitleView;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitButton;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePickerView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import unnamed.AnnouncementToolbarListener;
import unnamed.ConfirmDialogListener;
import unnamed.AnnouncementDismissListener;
import unnamed.DeleteDialogListener;
import unnamed.CourseAnnouncementMenuListener;
import unnamed.ContentTypeHelper;
import unnamed.FragmentWebViewClient;

@Instrumented
public class CourseAnnouncementConfirmFragment extends ComponentFragment implements CourseAnnouncementConfirmContract.ConfirmViewer, View.OnClickListener, OnBackEventListener {
    /**
     * Kept between onCreateView calls so an already inflated layout is reused instead of being
     * inflated again.
     */
    public View rootView;
    public BbToolbar toolbar;
    public BbKitTextView titleTextView;
    public BbKitTextView subtitleTextView;
    public BBKitHeaderTitleView headerTitleView;
    public View notAvailableView;
    public BbKitAvatarView avatarView;
    public WebView contentWebView;
    public BbKitButton editButton;
    public BbKitButton confirmButton;
    public LinearLayout bottomLayout;
    public LinearLayout saveButtonLayout;
    public RelativeLayout contentLayout;
    public BbKitGradablePickerView draftLabelView;
    /**
     * Built lazily once in showConfirmDialog and reused afterwards; onEventMainThread calls stop
     * on it.
     */
    public BbKitAlertDialog submitDialog;
    public String avatarUrl;
    public String initial;
    public String instructorName;
    public String subject;
    public String subtitle;
    public String axSubtitle;
    public String courseId;
    public String component;
    public String courseName;
    public String courseColor;
    public String xsrfToken;
    public String announcementId;
    public String notificationId;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis; 0 means no scheduled time and
     * counts as "now" for the button label and the dialog text.
     */
    public long displayAfter;
    public long displayUntil;
    public boolean isPreview;
    public RoleMembershipType roleMembership;
    public boolean isCourseComplete;
    public boolean isEditable;
    public boolean isDraft;
    public boolean isExpired;
    public boolean sendEmail;
    /**
     * Created in onCreateView with the viewer and the "is_organization" flag; refreshContent,
     * showComment, onClick and popupMenu call into it.
     */
    public CourseAnnouncementConfirmPresenter presenter;
    public LinearLayout previewContainer;
    public View courseColorBar;
    /**
     * Starts as an empty string, but loadArguments overwrites it with whatever getString or the
     * cache returns, and that can be null.
     */
    public String content = "";
    public ContentAttribute contentAttribute;
    public LinearLayout courseLinkLayout;
    /**
     * Read from "edit_announcement"; when true, a non-draft gets the Save label instead of Post or
     * Schedule.
     */
    public boolean isEditAnnouncement;
    public boolean isAlert;
    public WebViewAssetLoader assetLoader;
    /**
     * Baseline from SystemClock.elapsedRealtime for the one-second click debounce in onClick; it
     * starts at 0, so the first click after boot time is accepted.
     */
    public long lastClickTime;
    /**
     * Set in onAttach by casting the host context, so the hosting activity has to implement
     * OnDataPass or attaching throws ClassCastException.
     */
    public OnDataPass dataPassListener;

    public class WebAppInterface {

        @JavascriptInterface
        public void sendData(String content) {
            throw null;
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The cast is unchecked; any host that does not implement OnDataPass fails here.
        this.dataPassListener = (OnDataPass) context;
    }

    /**
     * Callback to the host; onBackEvent calls it with true when the screen was opened for an
     * announcement that carries a notification id.
     */
    public interface OnDataPass {
        void onDataPass(boolean data);
    }

    /**
     * Fills the fields from the arguments bundle on one of two paths. When not previewing, or when
     * no Announcement parcelable is present, it reads the NEW_ANNOUNCEMENT_* keys written by the
     * compose screen. Otherwise it reads the Announcement object plus course display keys. Fields
     * are not cleared first, so a value the chosen path skips keeps whatever an earlier call
     * stored.
     */
    public final void loadArguments() {
        // Both times default to 0 when the key is absent; on the preview path displayAfter is
        // overwritten below with getDisplayDate.
        this.displayAfter = getArguments().getLong("NEW_ANNOUNCEMENT_TIME_DISPLAY_AFTER", 0);
        this.displayUntil = getArguments().getLong("NEW_ANNOUNCEMENT_TIME_DISPLAY_UNTIL", 0);
        this.isPreview = getArguments().getBoolean("is_preview");
        this.isEditable = getArguments().getBoolean("is_editable");
        this.isCourseComplete = getArguments().getBoolean("is_course_complete");
        this.courseId = getArguments().getString("course_id");
        this.xsrfToken = getArguments().getString("BB_XSRFTOKEN");
        this.isEditAnnouncement = getArguments().getBoolean("edit_announcement", false);
        Announcement announcement = (Announcement) getArguments().getParcelable("announcement");
        // With no announcement, announcementId stays null, which refreshContent treats as a new
        // announcement when deciding whether to show the save buttons.
        if (announcement != null) {
            this.announcementId = announcement.getId();
            this.notificationId = announcement.getNotificationId();
        }
        // Compose path: every value comes from the bundle keys, and the method returns before any
        // of the announcement-based code below.
        if (!this.isPreview || announcement == null) {
            this.isAlert = getArguments().getBoolean("is_alert");
            this.isDraft = getArguments().getBoolean("is_draft");
            this.avatarUrl = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_AVATAR");
            this.initial = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_INITIAL");
            this.subject = getArguments().getString("NEW_ANNOUNCEMENT_SUBJECT");
            this.instructorName = getArguments().getString("NEW_ANNOUNCEMENT_INSTRUCTOR_NAME", null);
            this.content = getArguments().getString("NEW_ANNOUNCEMENT_COMMENT");
            // The containsKey guard only covers a missing key; RoleMembershipType.valueOf still
            // throws if the stored string is not the exact name of a constant.
            if (getArguments().containsKey("course_role_membership")) {
                this.roleMembership = RoleMembershipType.valueOf(getArguments().getString("course_role_membership"));
                return;
            }
            return;
        }
        // Without an instructor, the name, avatar and initial keep their prior values, which may
        // be null.
        if (announcement.getInstructor() != null) {
            this.instructorName = announcement.getInstructor().getUserName();
            this.avatarUrl = announcement.getInstructor().getAvatarUrl();
            this.initial = announcement.getInstructor().getInitial();
        }
        this.subject = announcement.getTitle();
        // When a non-empty cache key is passed, the body is taken from LargeDataCache instead of
        // the parcelable's content.
        String string = getArguments().getString("system_admin_content_cache_key");
        if (!StringUtil.isEmpty(string)) {
            this.content = LargeDataCache.getInstance().get(string);
        } else {
            this.content = announcement.getContent();
        }
        this.displayAfter = getDisplayDate(announcement);
        this.isExpired = announcement.isExpired();
        this.component = getArguments().getString("component");
        this.courseName = getArguments().getString("course_name");
        this.courseColor = getArguments().getString("course_color");
        this.isAlert = announcement.isSystemAlert();
        this.isDraft = announcement.isDraft();
        // sendEmail only comes from the announcement here; on the compose path it keeps its
        // earlier value.
        this.sendEmail = announcement.isMailPushNotify();
        if (getArguments().containsKey("course_role_membership")) {
            this.roleMembership = RoleMembershipType.valueOf(getArguments().getString("course_role_membership"));
        }
        this.contentAttribute = announcement.getContentAttribute();
        // A content attribute with an empty title borrows the announcement subject, so the
        // course-link row still has text to show.
        if (this.contentAttribute != null && StringUtil.isEmpty(this.contentAttribute.getTitle())) {
            this.contentAttribute.setTitle(this.subject);
        }
    }

    /**
     * Re-runs loadArguments first, so an announcement stored into the arguments by
     * onEventAnnouncementLoaded is picked up. It then sets the toolbar (preview only), header,
     * banner, button visibility, WebView body, course-link row and confirm label. It has to run
     * after onCreateView has bound every view field, because each one is dereferenced without a
     * null check.
     */
    public final void refreshContent() {
        loadArguments();
        if (this.isPreview) {
            // Header style applies only when a course name is present and the component is
            // "stream"; in every other case the toolbar title depends on the role.
            if (TextUtils.isEmpty(this.courseName) || !TextUtils.equals(this.component, "stream")) {
                if (!CommonUtil.isStudentRole(this.roleMembership)) {
                    this.toolbar.setTitle(getString(R.string.bbcourse_announcements_create_fragment_title));
                    if (!this.isAlert && !this.isCourseComplete) {
                        // Only non-student users on a non-alert announcement in an active course
                        // get the action icon; popupMenu anchors its menu to this action view.
                        this.toolbar.setActionResource(R.drawable.dot_icon, "");
                    }
                } else {
                    updateTitle();
                }
            } else {
                this.toolbar.setTitle(this.courseName);
                this.headerTitleView.setVisibility(View.VISIBLE);
                this.headerTitleView.setHeaderTitle(getString(R.string.bbcourse_announcements_create_fragment_title).toUpperCase());
                String color = this.courseColor;
                if (!TextUtils.isEmpty(color)) {
                    this.courseColorBar.setVisibility(View.VISIBLE);
                    // Color.parseColor throws IllegalArgumentException if the course color string
                    // is not a parseable color.
                    this.courseColorBar.setBackgroundColor(Color.parseColor(color));
                } else {
                    this.courseColorBar.setVisibility(View.GONE);
                }
                // An alert replaces the course name set just above with the alert title.
                if (this.isAlert) {
                    this.toolbar.setTitle(getString(R.string.bbcourse_announcement_create_alert_title));
                }
            }
            this.toolbar.setNavIconStyle(Component.Mode.PUSHED);
        }
        this.avatarView.setAvatar(new Avatar(this.initial, this.avatarUrl));
        this.titleTextView.setText(this.subject);
        // Two texts are built: a visible subtitle that also reflects expiry, and a content
        // description for accessibility that is built without the expiry flag.
        this.subtitle = CourseAnnouncementCreateUtil.createAnnounceSubtitle(this.instructorName, this.displayAfter, this.isExpired, getActivity());
        this.axSubtitle = CourseAnnouncementCreateUtil.createAxAnnounceSubtitle(this.instructorName, this.displayAfter, getActivity());
        this.subtitleTextView.setText(this.subtitle);
        this.subtitleTextView.setContentDescription(this.axSubtitle);
        // Example: displayAfter = now + 3600000 is still in the future, so the banner shows;
        // displayAfter = 0 with isExpired false hides it.
        if (this.displayAfter > System.currentTimeMillis() || this.isExpired) {
            this.notAvailableView.setVisibility(View.VISIBLE);
        } else {
            this.notAvailableView.setVisibility(View.GONE);
        }
        // Ultra courses show the save buttons only for a new announcement (no id) or a draft.
        if (CommonUtil.isUltra(this.courseId)) {
            if (this.announcementId == null || this.isDraft) {
                this.saveButtonLayout.setVisibility(View.VISIBLE);
            } else {
                this.saveButtonLayout.setVisibility(View.GONE);
            }
        }
        // This check runs after the Ultra branch, so a draft preview in an active course hides
        // saveButtonLayout even if the line above made it visible. It also swaps the preview
        // container for the bottom buttons.
        if (this.isDraft && this.isPreview && !this.isCourseComplete) {
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.previewContainer.setVisibility(View.GONE);
            this.saveButtonLayout.setVisibility(View.GONE);
        } else if (this.isPreview || this.isCourseComplete || CommonUtil.isStudentRole(this.roleMembership)) {
            this.bottomLayout.setVisibility(View.GONE);
        } else {
            this.bottomLayout.setVisibility(View.VISIBLE);
        }
        String htmlFromString = HtmlUtil.toHtml(this.content);
        // WebViewAssetLoader maps the "/assets/" path on its default appassets.androidplatform.net
        // host to the app's bundled assets; a new loader is built on every refresh.
        this.assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(requireContext()))
                .build();
        BbKitWebViewHelper.applyCommonWebSettings(this.contentWebView);
        // Pages loaded from file URLs may not read other files or other origins, but JavaScript
        // may still open windows.
        this.contentWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.contentWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        this.contentWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.contentWebView.getSettings().setBuiltInZoomControls(false);
        // Overview mode and wide viewport are both off, so the page lays out at the device width
        // without zooming out.
        this.contentWebView.getSettings().setLoadWithOverviewMode(false);
        this.contentWebView.getSettings().setUseWideViewPort(false);
        this.contentWebView.setWebChromeClient(new WebChromeClient());

        this.contentWebView.setWebViewClient(new FragmentWebViewClient(3, this));

        // Ultra courses load a bundled index.html instead of the body; showComment then passes the
        // course id, token and content to the presenter for injection into that page.
        if (CommonUtil.isUltra(this.courseId)) {

            String wvlURL = "https://appassets.androidplatform.net/assets/index.html";

            WebView wv = this.contentWebView;
            // Tells the New Relic WebView instrumentation about the load just before the WebView's
            // own loadUrl is called.
            WebViewInstrumentationCallbacks.loadUrlCalled(wv);
            wv.loadUrl(wvlURL);


        } else {
            // A non-empty body goes through the presenter's getOriginalContent first; a null or
            // empty one is passed on unchanged.
            if (!(htmlFromString == null || htmlFromString.isEmpty())) {
                htmlFromString = this.presenter.getOriginalContent(htmlFromString);
            }
            WebView webView = this.contentWebView;
            String schoolBaseUrl = CommonUtil.getSchoolBaseUrl();

            // Uses the school base URL so relative links and images resolve against it; the
            // prepended style keeps images inline and scales them down to the view width.
            webView.loadDataWithBaseURL(schoolBaseUrl, ContentTypeHelper.concat("<style>img{display: inline;height: auto;max-width: 100%;}</style>", htmlFromString), "text/html", "UTF-8", "");
        }
        // The course-link row appears only when the announcement carries a content attribute, and
        // only then does it receive a click listener.
        if (this.contentAttribute == null) {
            this.courseLinkLayout.setVisibility(View.GONE);
        } else {
            this.courseLinkLayout.setVisibility(View.VISIBLE);
            this.courseLinkLayout.setOnClickListener(this);
        }
        // Label choice: editing a non-draft gives Save, and everything else gives Post or Schedule
        // from displayAfter. Example: displayAfter = 0 gives Post; now + 86400000 gives Schedule.
        if (this.isEditAnnouncement) {
            if (this.isDraft) {
                if (this.displayAfter <= 0 || this.displayAfter <= System.currentTimeMillis()) {
                    this.confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_post), null);
                } else {
                    this.confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_schedule_button), null);
                }
            } else {
                this.confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_save_button), null);
            }
        } else if (this.displayAfter <= 0 || this.displayAfter <= System.currentTimeMillis()) {
            this.confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_post), null);
        } else {
            this.confirmButton.setTitleForState(getString(R.string.bbcourse_announcement_create_schedule_button), null);
        }
    }

    /**
     * Uses the alert title only for an alert in the "stream" component; any other combination gets
     * the generic announcements title.
     */
    public final void updateTitle() {
        if (!this.isAlert || !TextUtils.equals(this.component, "stream")) {
            this.toolbar.setTitle(getString(R.string.bbcourse_announcements_create_fragment_title));
        } else {
            this.toolbar.setTitle(getString(R.string.bbcourse_announcement_create_alert_title));
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle bundle) {
        View view = this.rootView;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.bbcourse_announcement_new_fragment_confirm, viewGroup, false);
        }
        this.rootView = view;
        this.presenter = new CourseAnnouncementConfirmPresenter(this, requireArguments().getBoolean("is_organization", false));
        loadArguments();
        this.toolbar = (BbToolbar) this.rootView.findViewById(com.melnofen.android.appkit.R.id.bb_toolbar);
        // getToolbar returns the field just looked up, so this block is skipped if the layout has
        // no bb_toolbar view.
        if (getToolbar() != null) {
            getToolbar().setNavIconStyle(Component.Mode.PUSHED);
            getToolbar().setTitle(getString(R.string.bbcourse_announcements_create_preview_button));
            // The listener receives this fragment so toolbar interactions can call back into it.
            getToolbar().addToolbarInteractionListener(new AnnouncementToolbarListener(this));
        }
        this.avatarView = (BbKitAvatarView) this.rootView.findViewById(R.id.course_announcement_avatar);
        this.titleTextView = (BbKitTextView) this.rootView.findViewById(R.id.announcement_title_new_tv);
        this.subtitleTextView = (BbKitTextView) this.rootView.findViewById(R.id.announcement_instructor_and_date_new_tv);
        BbKitTextView bbKitTextView = (BbKitTextView) this.rootView.findViewById(R.id.announcement_content_details_new_tv);
        this.editButton = (BbKitButton) this.rootView.findViewById(R.id.announcement_new_edit_btn);
        this.saveButtonLayout = (LinearLayout) this.rootView.findViewById(R.id.layout_save_button_ll);
        this.confirmButton = (BbKitButton) this.rootView.findViewById(R.id.announcement_new_confirm_btn);
        this.headerTitleView = (BBKitHeaderTitleView) this.rootView.findViewById(R.id.announcement_subtitle);
        this.courseColorBar = this.rootView.findViewById(R.id.announcement_course_color_bar);
        this.contentWebView = (WebView) this.rootView.findViewById(R.id.content_details_wv);
        this.draftLabelView = (BbKitGradablePickerView) this.rootView.findViewById(R.id.tv_system_alert);
        this.bottomLayout = (LinearLayout) this.rootView.findViewById(R.id.create_bottom_layout);
        this.previewContainer = (LinearLayout) this.rootView.findViewById(R.id.announcement_create_preview_container);
        this.editButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.notAvailableView = this.rootView.findViewById(R.id.not_available_view);
        this.contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.content_layout);
        this.courseLinkLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_course_link);
        this.presenter = new CourseAnnouncementConfirmPresenter(this, requireArguments().getBoolean("is_organization", false));
        Bundle arguments = requireArguments();
        this.isPreview = arguments.getBoolean("is_preview");
        String string = arguments.getString("announcementId");
        Announcement announcement = (Announcement) arguments.getParcelable("announcement");
        // Id-only preview: the body and bottom buttons stay hidden until onEventAnnouncementLoaded
        // supplies the announcement and calls loadingFinished.
        if (this.isPreview && !TextUtils.isEmpty(string) && announcement == null) {
            showLoading();
            this.contentLayout.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.GONE);
            updateTitle();
            EventBus.getDefault().post(new LoadAnnouncementEvent(string));
        } else {
            refreshContent();
        }
        // Hides the bottom bar menu whichever path was taken above.
        showBottomBarMenu(false);
        return this.rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must stay paired with unregister in onDestroy; without registration neither @Subscribe
        // method receives events.
        EventBus.getDefault().register(this);
        getContext();
    }

    @Override
    public void onPause() {
        // Reloads the WebView before handing on to the superclass pause.
        reloadWebView();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The draft badge is only ever made visible here, based on isDraft at resume time; nothing
        // in this class hides it again.
        if (this.isDraft) {
            this.draftLabelView.setVisibility(View.VISIBLE);
            // The badge is drawn as a text-type grade with zero values, a dark color and the
            // localized "draft" label.
            this.draftLabelView.setGrade(new Grade(Grade.GradeType.TEXT, Double.valueOf(0.0d), Double.valueOf(0.0d), "#262626", getString(R.string.bbcourse_announcements_create_draft)));
        }
    }

    /**
     * Chooses the date to display: post time for outgoing announcements, else expire time for
     * expired ones, else the creation time.
     */
    public long getDisplayDate(Announcement announcement) {
        return announcement.isOutGoing() ? announcement.getPostTime() : announcement.isExpired() ? announcement.getExpireTime() : announcement.getCreatedAt();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getScreenTag() {
        return "course_announcement_create_preview";
    }

    @Override
    public void doStartComponent(String componentName, Map<String, String> map) {
        // Adds the caller's role to the parameters; this throws NullPointerException if
        // roleMembership was never set. "assessment_detail" uses the buildUri overload with the
        // extra boolean argument.
        map.put("course_role_membership", this.roleMembership.name());
        startComponent(componentName.equalsIgnoreCase("assessment_detail") ? ComponentURI.buildUri(componentName, true, Component.Mode.PUSHED, (HashMap) map) : ComponentURI.buildUri(componentName, Component.Mode.PUSHED, (HashMap) map));
    }

    @Override
    public boolean isRtl() {
        return BbRtlUtil.isRtl(getActivity());
    }

    /**
     * Logs a perf "submit_start" marker, then posts a NewAnnouncement built from the current
     * fields. The send-email flag comes from the arguments and not from the sendEmail field, and
     * isDraft has to be set by the caller first.
     */
    public final void submitAnnouncement() {
        TelemetryKit.getInstance().getLogManager().getLogger("course_announcement_create").perf("submit_start", null);
        Bundle arguments = requireArguments();
        EventBus.getDefault().post(new NewAnnouncement(arguments.getBoolean("is_organization", false), this.subject, this.content, null, this.displayAfter, this.displayUntil, arguments.getBoolean("NEW_ANNOUNCEMENT_SEND_EMAIL", false), this.isDraft, this.announcementId));
    }

    @Subscribe
    public void onEventMainThread(SubmitStatus submitStatus) {
        // Assumes showConfirmDialog has already created submitDialog; it tells the dialog whether
        // the submit succeeded.
        this.submitDialog.stop(submitStatus.isSuccessful());
    }

    @Subscribe
    public void onEventAnnouncementLoaded(Announcement announcement) {
        // Stores the loaded announcement in the arguments so the loadArguments call inside
        // refreshContent takes the preview path with full data.
        requireArguments().putParcelable("announcement", announcement);
        refreshContent();
        this.contentLayout.setVisibility(View.VISIBLE);
        loadingFinished();
    }

    @Override
    public void showConfirmDialog() {
        String successDescription;
        // Texts are chosen only on the first build; later shows reuse the same dialog, so changes
        // to isDraft or displayAfter after that do not change its wording.
        if (this.submitDialog == null) {
            this.submitDialog = BbKitAlertDialog.createCompoundDialog(true);
            if (this.isDraft) {
                successDescription = getString(R.string.bbcourse_announcement_draft_dialogue_success_description);
            } else {
                // For a non-draft: displayAfter 0 or already past gives the posted subtitle (the
                // organization variant when is_organization is true); a future time gives the
                // scheduled description.
                successDescription = (this.displayAfter == 0 || this.displayAfter < System.currentTimeMillis()) ? requireArguments().getBoolean("is_organization", false) ? getString(R.string.bbcourse_announcement_create_dialogue_success_subtitle_organization) : getString(R.string.bbcourse_announcement_create_dialogue_success_subtitle) : getString(R.string.bbcourse_announcement_create_dialogue_success_description);
            }
            // One modal per dialog state: preparing, repeating progress, success with a close
            // button, and error with a retry button and a close button.
            HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> hashMap = new HashMap<>(4);
            hashMap.put(BbKitAlertDialog.DialogState.PREPARE, new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare, getString(R.string.bbcourse_announcement_create_dialogue_submitting_title), null, null, 0, 0));
            hashMap.put(BbKitAlertDialog.DialogState.REPEAT, new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat, getString(R.string.bbcourse_announcement_create_dialogue_submitting_title), null, null, 0, 0));
            hashMap.put(BbKitAlertDialog.DialogState.SUCCESS, new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_success, getString(R.string.bbcourse_announcement_create_dialogue_success_title), successDescription, null, R.string.bbcourse_announcement_create_dialogue_close, 0));
            // In the error modal, drafts use the draft error title, description and retry label;
            // other announcements use the create versions.
            hashMap.put(BbKitAlertDialog.DialogState.ERROR, new BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_fail, this.isDraft ? getString(R.string.bbcourse_announcement_draft_dialogue_error) : getString(R.string.bbcourse_announcement_create_dialogue_error_title), this.isDraft ? getString(R.string.bbcourse_announcement_draft_dialogue_error_description) : getString(R.string.bbcourse_announcement_create_dialogue_error_subtitle), null, this.isDraft ? R.string.bbcourse_announcement_draft_dialogue_error_retry_button : R.string.bbcourse_announcement_create_dialogue_try_again, R.string.bbcourse_announcement_create_dialogue_close));
            this.submitDialog.setDialogModalHashMap(hashMap);
            this.submitDialog.setAlertDialogListener(new ConfirmDialogListener(this));
            this.submitDialog.setOnDismissListener(new AnnouncementDismissListener(this));
        }
        this.submitDialog.show(requireFragmentManager(), "NEW_ANNOUNCEMENT_DIALOG_SUBMIT");
    }

    @Override
    public void showDeleteDialog() {
        BbKitAlertDialog createAlertDialog = BbKitAlertDialog.createAlertDialog(0, getString(R.string.bbcourse_announcement_create_dialogue_delete_title), getString(R.string.bbcourse_announcement_create_dialogue_delete_description), null, com.melnofen.mobile.android.bbkit.R.string.bbkit_delete, com.melnofen.mobile.android.bbkit.R.string.bbkit_cancel);
        createAlertDialog.show(requireFragmentManager(), "NEW_ANNOUNCEMENT_DIALOG_CANCEL");
        // The listener is attached after show and receives both this fragment and the dialog.
        createAlertDialog.setAlertDialogListener(new DeleteDialogListener(this, createAlertDialog));
    }

    @Override
    public void showEditAnnouncement(int sendStatus) {
        // Status 1 opens the edit form with the current state and the original announcement
        // parcelable; any other value just pops the back stack.
        if (sendStatus == 1) {
            UserProfile profile = ((CourseAnnouncementCreateActivity) requireActivity()).getProfile();
            Bundle bundle = new Bundle();
            bundle.putString("course_id", this.courseId);
            bundle.putBoolean("edit_announcement", true);
            bundle.putBoolean("is_draft", this.isDraft);
            bundle.putBoolean("NEW_ANNOUNCEMENT_SEND_EMAIL", this.sendEmail);
            bundle.putParcelable("announcement", requireArguments().getParcelable("announcement"));
            bundle.putString("BB_XSRFTOKEN", this.xsrfToken);
            // True only when the host activity's profile exists and has a non-empty email address;
            // the cast requires the host to be CourseAnnouncementCreateActivity.
            bundle.putBoolean("NEW_ANNOUNCEMENT_HAVE_EMAIL_ADDRESS", profile != null && !TextUtils.isEmpty(profile.getEmail()));
            bundle.putString("course_role_membership", this.roleMembership.name());
            replaceFragment(bundle, true, new CourseAnnouncementNewFragment(), R.id.announcement_create_fragment_container);
            return;
        }
        requireFragmentManager().popBackStack();
    }

    /**
     * Opens the file viewer for an attachment; when there is no course id, "system_alert" is sent
     * as the course id. The fileName argument is not put into the map.
     */
    public void onAttachmentClick(String fileName, String contentId, String viewUrl) {
        HashMap<String, String> hashMap = new HashMap<>();
        if (StringUtil.isEmpty(this.courseId)) {
            hashMap.put("course_id", "system_alert");
        } else {
            hashMap.put("course_id", this.courseId);
        }
        hashMap.put("content_id", contentId);
        hashMap.put("view_url", viewUrl);
        doStartComponent("file_view", hashMap);
    }

    @Override
    public void showComment() {
        // Only Ultra courses load the bundled page, so only they get values injected into it.
        if (CommonUtil.isUltra(this.courseId)) {
            this.presenter.injectValuesToLoadHtml(this.contentWebView, this.courseId, this.xsrfToken, this.content);
        }
    }

    /**
     * Builds the action-sheet menu themed with FileViewAppTheme and anchored to the toolbar action
     * view. The edit item's visibility follows isEditable only outside Ultra; for Ultra it stays
     * as the menu resource defines it.
     */
    public void popupMenu() {
        Context wrapper = new ContextThemeWrapper(getActivity(), R.style.FileViewAppTheme);
        PopupMenu popupMenu = new PopupMenu(wrapper, this.toolbar.getActionView());
        popupMenu.getMenuInflater().inflate(com.melnofen.mobile.android.bbkit.R.menu.action_sheet_menu, popupMenu.getMenu());
        if (!CommonUtil.isUltra(this.courseId)) {
            popupMenu.getMenu().findItem(com.melnofen.mobile.android.bbkit.R.id.act_edit).setVisible(this.isEditable);
        }
        popupMenu.setOnMenuItemClickListener(new CourseAnnouncementMenuListener(this, popupMenu));
        popupMenu.show();
    }

    @Override
    public boolean onBackEvent() {
        // Order of checks: go back in the WebView's history first, then notify the host for
        // notification launches, then finish the activity for previews, and otherwise pop back to
        // the editor.
        if (this.contentWebView.canGoBack()) {
            this.contentWebView.goBack();
        } else if (this.notificationId != null) {
            this.dataPassListener.onDataPass(true);
        } else if (this.isPreview) {
            requireActivity().finish();
        } else {
            showEditAnnouncement(0);
        }
        // The superclass result is returned whichever branch ran above.
        return super.onBackEvent();
    }

    @Override
    public void onClick(View view) {
        // Ignore clicks that come within one second of the previous one
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= 1000) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            // The edit button submits as a draft and the confirm button publishes; isDraft is set
            // first because submitAnnouncement reads it.
            if (view.getId() == R.id.announcement_new_edit_btn) {
                this.isDraft = true;
                this.presenter.confirmToSubmit();
                submitAnnouncement();
            } else if (view.getId() == R.id.announcement_new_confirm_btn) {
                this.isDraft = false;
                this.presenter.confirmToSubmit();
                submitAnnouncement();
            } else if (view.getId() == R.id.ll_course_link && this.contentAttribute.getContentType() == ContentType.COURSE_LINK) {
                this.presenter.checkCourseLinkFlow((CourseLinkAttribute) this.contentAttribute, this.courseId);
            }
        }
    }

    @Override
    @Nullable
    public BbToolbar getToolbar() {
        return this.toolbar;
    }

    @Override
    public void reloadWebView() {
        WebView webView = this.contentWebView;
        // contentWebView stays null until onCreateView binds it, so a reload requested before that
        // does nothing.
        if (webView != null) {
            webView.reload();
        }
    }
}
