/*
 * Fills the launch flow's data hooks by delegating to app-wide helpers. These cover login state
 * and landing-page checks, the feature list, host list refresh, push registration after login,
 * terms-of-service agreement, the certificate path setting and the unread message count. Several
 * methods are one-line pass-throughs. The terms-of-service check turns a missing service or a null
 * response into false, and the unread-count update skips a null response or null counts.
 */
package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bblaunch.LaunchDataProvider;
import com.melnofen.android.bbstudent.application.TosConfiguration;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.host.BbHostManager;
import com.melnofen.android.bbstudent.notification.FcmDataProviderImpl;
import com.melnofen.android.bbstudent.util.AuthUtil;
import com.melnofen.android.bbstudentshared.util.SdkConfigHelper;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.credential.TOSAgreementStateResponse;
import com.melnofen.mobile.shared.model.messages.MessageStatusCountsResponse;
import com.melnofen.mobile.shared.service.BBCourseMessagesService;
import com.melnofen.mobile.shared.service.BBTOSService;

import java.io.File;

import rx.Completable;

public final class LaunchDataProviderImpl extends LaunchDataProvider {
    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final UserProfile checkLandingPageConfiguration(boolean z) throws CommonException {
        return AuthUtil.checkLandingPageConfiguration(z);
    }

    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final Completable getFeatureList() {
        // Requests the feature list with false and runs IndexedErrorAction(22) on each emitted
        // item. It then discards the items, so callers see only completion or error.
        return BbFeatureListManager.getFeatureList(false).doOnNext(new IndexedErrorAction(22)).toCompletable();
    }

    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final void getRWDCallbackJson() {
        AuthUtil.getRwdCallbackJson();
    }

    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final boolean isAnyVersionTosAgreed() {
        // If no terms-of-service service is registered, that counts as not agreed.
        BBTOSService bBTOSService = ServiceManager.getInstance().get(BBTOSService.class);
        if (bBTOSService == null) {
            return false;
        }
        // The state is queried for the terms version embedded in the app, and a null response also
        // yields false.
        TOSAgreementStateResponse tOSAgreeementState = bBTOSService.getTOSAgreeementState(TosConfiguration.getEmbeddedTosVersion());
        return tOSAgreeementState != null && TosConfiguration.hasAnyVersionAgreed(tOSAgreeementState.GetState());
    }

    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final boolean isUserLoggedIn() {
        return AuthUtil.isUserLoggedIn();
    }

    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final void logout() {
        // Any exception from logout is logged at debug level and swallowed, so this method never
        // throws to its caller.
        try {
            AuthUtil.logout();
        } catch (Exception e) {
            Logr.debug("Clear cookies failed.", e);
        }
    }

    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final void onUserLoggedIn() {
        // Push registration runs only through this post-login hook.
        FcmDataProviderImpl.register();
    }

    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final void refreshHostList() {
        BbHostManager.initiate();
    }

    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final void registerCaCertFile(File file) {
        // Stores the file's absolute path under the CERT_STORAGE_PATH config field; the file
        // itself is not opened here.
        new SdkConfigHelper().setConfig(SharedConst.MobileConfigField.CERT_STORAGE_PATH, file.getAbsolutePath());
    }

    @Override // com.melnofen.android.bblaunch.LaunchDataProvider
    public final void updateUnreadMessagesCount() {
        // Fetches fresh counts from the server on every call.
        MessageStatusCountsResponse messageStatusCountsResponseRefreshMessageStatusCounts = ServiceManager.getInstance().get(BBCourseMessagesService.class).refreshMessageStatusCounts();
        Logr.debug(" API optimisation", "Message count is being fetched from the server");
        // A null response or missing counts leaves the stored unread count unchanged.
        if (messageStatusCountsResponseRefreshMessageStatusCounts == null || messageStatusCountsResponseRefreshMessageStatusCounts.GetMessageStatusCounts() == null) {
            return;
        }
        // Pushes the server's unread count into the application-wide value.
        BbAppKitApplication.getInstance().setUnreadMessagesCount(messageStatusCountsResponseRefreshMessageStatusCounts.GetMessageStatusCounts().GetUnreadCount());
        Logr.debug(" API optimisation", "Message Count" + messageStatusCountsResponseRefreshMessageStatusCounts.GetMessageStatusCounts().GetUnreadCount());
    }
}
