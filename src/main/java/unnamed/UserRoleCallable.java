package unnamed;

import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.notification.UserResponse;
import com.melnofen.mobile.shared.model.notification.bean.UserBean;
import com.melnofen.mobile.shared.service.BBNotificationSettingsService;

import java.util.concurrent.Callable;

/**
 * The signed-in user's membership role in a course (FileViewDataProviderImpl), read from the
 * cache or fetched again. An error answer throws its CommonException; an answer without a user
 * gives the role the app is configured with.
 */
public final class UserRoleCallable implements Callable<RoleMembershipType> {
    public final String courseId;
    public final boolean useCache;

    public UserRoleCallable(String courseId, boolean useCache) {
        this.courseId = courseId;
        this.useCache = useCache;
    }

    @Override
    public RoleMembershipType call() throws Exception {
        UserResponse response = ServiceManager.getInstance().get(BBNotificationSettingsService.class).getUserRole(courseId, !useCache);
        CommonExceptionUtil.checkException(response);
        UserBean user = response.getUserBean();
        return user == null ? SdkUtil.getCurrentUserRoleConfig() : RoleMembershipType.fromValue(user.getMembershipRole());
    }
}
