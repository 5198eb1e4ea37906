/*
 * Starting screen that decides where the app goes after launch. It locks phones to portrait and
 * asks for notification permission, and on older Android also for storage permission. It then
 * copies the CA certificate on a background thread before routing. Routing either opens the login
 * component, whose result comes back through onActivityResult, or hands off to LaunchPresenter,
 * which ends in toNavigation opening the main component URI and finishing. The extra_from_platform
 * value held in fromPlatform steers each of these steps. Subclasses supply the data provider and
 * the root component segment for a landing page.
 */
package com.melnofen.android.bblaunch;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.android.appkit.util.FileDownloader;
import com.melnofen.android.appkit.util.GlobalBottomMenuSelectionModel;
import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.BbCertificateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.CaCertCopyOnSubscribe;
import unnamed.FeatureListSubscriber;
import unnamed.IndexedErrorAction;
import unnamed.LandingPageOnSubscribe;
import unnamed.LaunchPresenter;
import unnamed.LaunchView;
import unnamed.MultiplexedCallback;
import unnamed.PresenterBackgroundTask;
import unnamed.ValueHolder;
import unnamed.RouteSubscriber;

public abstract class LaunchActivity extends BbActivity implements LaunchView {

    /**
     * Preference key set once the OS page size has been reported, so toNavigation logs it only
     * while this flag is still unset.
     */
    public static final String PREF_IS_PLATFORM_PAGE_SIZE_POSTED = "is_platform_page_size_posted";
    /**
     * Requested only below Android 13, as checked in onCreate.
     */
    public static final String[] storagePermissions = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * This runtime permission exists only from Android 13, so hasNotificationPermission treats
     * older versions as granted.
     */
    public static final String[] notificationPermissions = new String[]{
        Manifest.permission.POST_NOTIFICATIONS
    };

    /**
     * Read by the request-code 1012 permission result to get the pronunciation URL to download.
     */
    public UserProfile userProfile;

    /**
     * Value of the extra_from_platform extra: null for a plain start, otherwise one of the from_*
     * strings compared in this class.
     */
    public String fromPlatform;
    /**
     * Set when login returns RESULT_OK on request 8955, so the next toNavigation skips the feature
     * list fetch and background task 0; toNavigation resets it.
     */
    public boolean loginResultReceived;

    /**
     * Created in onCreate and used by the 1012 permission result to save the pronunciation audio.
     */
    public FileDownloader downloader;

    /**
     * Holds the pronunciation download started in toNavigation so onDestroy can cancel it.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Subclass hook called by createPresenter to give the presenter its data source.
     */
    public abstract LaunchDataProvider createDataProvider();

    @Override
    public LaunchPresenter createPresenter() {
        // The presenter gets the subclass's data provider together with the application context,
        // not the activity.
        LaunchDataProvider dataProvider = createDataProvider();
        Context context = getApplicationContext();
        LaunchPresenter presenter = new LaunchPresenter(this);
        presenter.dataProvider = dataProvider;
        presenter.context = context;
        return presenter;
    }

    /**
     * The app's own launch intent, as the launcher starts it.
     */
    @NonNull
    public static Intent createIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * NEW_TASK with CLEAR_TASK drops the existing task so the launch screen starts fresh, and
     * from_log_out makes route open login without the back-to-launch option.
     */
    @NonNull
    public static Intent toLaunchIntentForLogOut(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_from_platform",
                "from_log_out");

        return intent;
    }

    /**
     * This builder also clears the task. The from_notification value carries a trailing space, and
     * every comparison in this class uses that same spelling, so all of them must change together.
     */
    @NonNull
    public static Intent toLaunchIntentForNotification(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_from_platform",
                "from_notification ");

        return intent;
    }

    /**
     * This builder sets no task flags. The timestamped data Uri keeps each session-expired intent
     * distinct under Intent.filterEquals, and the extra makes toLogin use request code 8956.
     */
    @NonNull
    public static Intent toLaunchIntentForSessionExpired(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Uri uri = Uri.parse("sessionexpired:" + System.currentTimeMillis());
        intent.setData(uri);
        intent.putExtra("extra_from_platform",
                "from_session_expired");

        return intent;
    }

    @Override
    public void copyCaCertFile(File destFile) throws IOException {
        int caAssetId = BbCertificateUtil.getCaAssetId();
        BbCertificateUtil.copy(BbBaseApplication.getInstance(), caAssetId, destFile);
    }

    /**
     * Opens the login component through the navigator for a result, passing the flag as the string
     * splash_animation argument; for example, openLogin(8955, false) sends splash_animation=false.
     */
    public final void openLogin(int requestCode, boolean isBackToLaunchPageEnabled) {
        HashMap<String, String> args = new HashMap<>();
        args.put("splash_animation",
                String.valueOf(isBackToLaunchPageEnabled));
        String from = null;
        if (!TextUtils.isEmpty(from)) {
            args.put("from", from);
        }

        String loginUri = ComponentURI.createComponentUriInternal("login", args);
        AppKit.getInstance().getNavigator().open(this, loginUri, requestCode);
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // Lock phones to portrait
        if  (!DeviceUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);

        fromPlatform = getIntent().getStringExtra("extra_from_platform");
        downloader = new FileDownloader(new IndexedErrorAction(16));

        // Asked on every create while the permission is not granted; the answer is only logged
        // under request code 1013 and does not hold up routing.
        if (!hasNotificationPermission()) {
            requestPermissions(notificationPermissions, 1013);
        }

        // If the intent only brought an existing task to the front, this extra instance finishes,
        // except for deep-link and notification starts, which still need to route.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0
                && !"from_deep_linking".equals(fromPlatform)
                && !"from_notification ".equals(fromPlatform)) {
            Logr.info("LaunchActivity", "Finish duplicate instances of " + getClass().getSimpleName());
            finish();
        } else if (savedInstanceState == null) {
            // Below Android 13 storage permission must be held first; if checkPermission reports
            // it missing, onCreate stops, and routing resumes from onRequestPermissionsGranted or
            // the activity finishes in onRequestPermissionsDenied.
            if (shouldRequestStoragePermission() && !BuildVersionUtil.hasTiramisu() && !checkPermission(storagePermissions)) {
                return;
            } else {
                registerCaFileAndRoute();
            }
        }
    }

    /**
     * True below Android 13 (API 33); subclasses can override it to skip the storage check.
     */
    public boolean shouldRequestStoragePermission() {
        return android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
    }

    public boolean isUserChanged() {
        return false;
    }

    @Override
    public boolean isNeedLandingPageApi() {
        // True only when the intent lacks default_component_segment; when that extra is present,
        // toNavigation opens that segment directly.
        return null == getIntent().getStringExtra("default_component_segment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 8956 comes from a session-expired login and 8955 from every other login that
        // toLogin opens.
        switch (requestCode) {
            case 8956:
                handleSessionExpiredResult(resultCode);
                break;
            case 8955:
                if (resultCode == RESULT_OK) {
                    loginResultReceived = true;
                    ((LaunchPresenter)mPresenter).handleLoginResult(true);
                } else {
                    // Login was cancelled or failed, so only this activity closes.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    public void handleSessionExpiredResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            ((LaunchPresenter)mPresenter).handleLoginResult(false);
        } else {
            // finishAffinity closes this activity and those below it with the same affinity, so
            // backing out of a session-expired login leaves the app.
            finishAffinity();
        }
    }

    /**
     * Maps a landing position to a root component segment; toNavigation passes the user's landing
     * position, which may be null, or 0 for notification starts.
     */
    public abstract String getDefaultRootComponentSegment(Integer landingPage);

    @Override
    public void route() {
        // Logout and session-expired starts skip the landing page lookup and go straight to login.
        if ("from_session_expired".equals(fromPlatform) || "from_log_out".equals(fromPlatform)) {
            toLogin();
        } else {
            LaunchPresenter presenter = (LaunchPresenter) mPresenter;
            // LandingPageOnSubscribe runs on the io scheduler and its result comes back on the
            // main thread, where RouteSubscriber 0 takes the value and RouteSubscriber 1 takes the
            // error.
            presenter.subscribe(Observable.create(new LandingPageOnSubscribe(presenter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RouteSubscriber(presenter, 0), new RouteSubscriber(presenter, 1)));
        }
    }

    @Override
    public void onError() {
        finish();
    }

    @Override
    public void onRequestPermissionsDenied(@NonNull String[] permissions) {
        finish();
    }

    @Override
    public void onRequestPermissionsGranted(@NonNull String[] permissions) {
        registerCaFileAndRoute();
    }

    public boolean hasNotificationPermission() {
        if (BuildVersionUtil.hasTiramisu()) {
            return ContextCompat
                    .checkSelfPermission(this, notificationPermissions[0])
                    == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    public void registerCaFileAndRoute() {
        // The destination file is resolved on the calling thread; only the copy itself moves to
        // io.
        LaunchPresenter presenter = (LaunchPresenter) mPresenter;
        File destCaFile = BbCertificateUtil.getDestCaFile(BbBaseApplication.getInstance(),
                BbCertificateUtil.getCaAssetId());
        // The CA certificate asset is copied to its destination file on the io scheduler; the next
        // step runs on the main thread in ValueHolder.
        presenter.subscribe(Observable.create(new CaCertCopyOnSubscribe(presenter, destCaFile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValueHolder(2, presenter, destCaFile)));
    }

    @Override
    public String getRequestPermissionDialogMessage(@NonNull String[] permissions) {
        // Ignores which permissions were asked and always shows the storage message with the app
        // name filled in.
        return getString(R.string.bblaunch_permission_hint_storage_msg,
                BbBaseApplication.getInstance().getAppName());
    }

    @Override
    public String getRequestPermissionDialogTitle(@NonNull String[] permissions) {
        return getString(R.string.bblaunch_permission_hint_dialog_title);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // A grant for 1012 starts downloading the profile's pronunciation audio into
            // pronunciationaudio.mp3.
            case 1012:
                 // 权限回调的requestCode需要和请求时的requestCode一致
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限被允许
                    String save_path = userProfile.getPronunciationUrl();
                    downloader.downloadFile(this, save_path, "pronunciationaudio.mp3");

            } else {
                    Logr.debug("Permission denied");
                    // 权限被拒绝
                }
                break;
            // The notification answer is only logged, because routing goes ahead either way.
            case 1013:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限被允许
                    Logr.debug("Notification Permission granted");
                } else {
                    Logr.debug("Permission denied");
                    // 权限被拒绝
                }
                break;
        }
    }

    @Override
    public void toNavigation(UserProfile userProfile) {

        // prefs may be null, so each use below is guarded.
        AndroidPrefs prefs = BbAppKitApplication.getInstance().getAndroidPrefs();
        Integer landingPage = null;

        // With a null profile the locale, the audio download and the saved landing page are all
        // skipped, and landingPage stays null for getDefaultRootComponentSegment.
        if (userProfile != null) {
            if (userProfile.getLocale() != null) {
                LocaleHelper.setLocale(getApplicationContext(), userProfile.getLocale());
            }

            // Handle the pronunciation URL off the main thread
            if (!StringUtil.isEmpty(userProfile.getPronunciationUrl())) {
               Subscription downloadAudioSubscription = Observable.just("")
                        .observeOn(Schedulers.io())
                        .subscribe(new MultiplexedCallback(4, this, userProfile), new IndexedErrorAction(15));
               // Kept so that onDestroy can cancel a download that is still running.
               subscriptions.add(downloadAudioSubscription);

            }

            // Store landing page configuration
            landingPage = userProfile.getLandingPos();
            if (prefs != null) {
                prefs.saveInt("landing_page_configuration", landingPage);
            }
        }

        // The flag is saved only after the analytics call succeeds, so a failure is retried on the
        // next launch.
        if (prefs != null && !prefs.getBoolean(PREF_IS_PLATFORM_PAGE_SIZE_POSTED)) {
            try {
                // sysconf with _SC_PAGESIZE returns the memory page size in bytes, for example
                // 4096 or 16384.
                long pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);
                AnalyticsUtil.INSTANCE.logAnalyticsEventForAndroidOsPageSize(pageSize);
                prefs.saveBoolean(PREF_IS_PLATFORM_PAGE_SIZE_POSTED, true);
            } catch (Exception e) {
                Logr.error("LaunchActivity", "Failed to get page size of the platform: " + e.getMessage());
            }
        }

        try {
            // Right after a login handled by this activity, the feature list fetch and background
            // task 0 are skipped for this pass.
            if (!loginResultReceived) {
                LaunchPresenter presenter = (LaunchPresenter) mPresenter;
                presenter.subscribe(presenter.dataProvider.getFeatureList()
                        .subscribe(new FeatureListSubscriber(), new IndexedErrorAction(19)));
                LaunchPresenter taskPresenter = (LaunchPresenter) mPresenter;
                taskPresenter.subscribe(Observable.just("")
                        .observeOn(Schedulers.io())
                        .subscribe(new PresenterBackgroundTask(taskPresenter, 0), new IndexedErrorAction(20)));
            }
            // Reset so that a later navigation without a new login runs the full sequence.
            loginResultReceived = false;

            ((LaunchPresenter)mPresenter).dataProvider.refreshHostList();
            // Background task 1 runs on every navigation, unlike task 0 above.
            LaunchPresenter presenter = (LaunchPresenter) mPresenter;
            presenter.subscribe(Observable.just("")
                    .observeOn(Schedulers.io())
                    .subscribe(new PresenterBackgroundTask(presenter, 1), new IndexedErrorAction(21)));

            BbAppKitApplication.getInstance().initGlobalWebviewWithUrl();

            // An explicit segment in the intent wins; otherwise one is built from the landing
            // position with a timestamp parameter set to the current time in milliseconds.
            String defaultComponentSegment = getIntent().getStringExtra("default_component_segment");
            if (defaultComponentSegment == null) {
                defaultComponentSegment = ComponentURI.PathSegment.obtain(
                        getDefaultRootComponentSegment(landingPage))
                        .parameter("timestamp",
                                String.valueOf(System.currentTimeMillis()))
                        .build()
                        .toString();
            }

            // A notification start first opens the default root for landing position 0, then opens
            // the requested segment on top of it.
            if (StringUtil.equals(fromPlatform, "from_notification ")) {
                String defaultNotificationSegment = ComponentURI.PathSegment.obtain(getDefaultRootComponentSegment(0))
                        .parameter("timestamp",
                                String.valueOf(System.currentTimeMillis()))
                        .build()
                        .toString();
                AppKit.getInstance().getNavigator().open(this, ComponentURI.obtain(true)
                        .append(defaultNotificationSegment)
                        .build());
            }
            AppKit.getInstance().getNavigator().open(this, ComponentURI.obtain(true)
                    .append(defaultComponentSegment)
                    .build());
            // Select the institution file entry under "More" instead of a root tab
            if (defaultComponentSegment.contains("course_institution_file_View")) {
                GlobalBottomMenuSelectionModel.getInstance().setSelectedRootComponentName("");
                GlobalBottomMenuSelectionModel.getInstance().setSelectedMoreComponentName("course_institution_file_View");
            }
        } catch (Exception e) {
            // Any failure while building or opening the URI is logged with the landing segment,
            // and the method falls through to finish.
            String landingSegment = getDefaultRootComponentSegment(landingPage);
            Logr.error("LaunchActivity",
                    "illegal component uri segment: " + landingSegment, e);
        }

        // Finishes in every case, so the launch screen does not stay in the back stack after
        // navigation.
        finish();
    }

    @Override
    public void toLogin() {
        // With no source it is a plain start, so login opens with the back-to-launch option.
        if (TextUtils.isEmpty(fromPlatform)) {
            openLogin(8955, true);
        } else {
            // Only session-expired uses request 8956, so its result lands in
            // handleSessionExpiredResult; logout is the only 8955 case without the back option.
            switch (fromPlatform) {
                case "from_log_out":
                    openLogin(8955, false);
                    break;
                case "from_notification ":
                case "from_deep_linking":
                    openLogin(8955, true);
                    break;
                case "from_session_expired":
                    openLogin(8956, false);
                    break;
                default:
                    openLogin(8955, true);
                    break;
            }
        }
    }
}
