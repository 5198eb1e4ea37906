/*
 * Declares what the Collab feature needs from its host app: login state, help URLs, the user
 * profile, a course timeline loaded with a forced flag that can throw CommonException, and session
 * info looked up by id.
 */
package com.melnofen.android.collaborate.data.dataprovider;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.collaborate.data.CollabSessionInfo;

import java.util.List;

public abstract class CollabDataProvider extends BaseDataProviderImpl {
    public abstract boolean isUserLoggedIn();
    public abstract IHelpUrl getHelpUri();
    public abstract IUserProfile getUserProfile();
    public abstract List<? extends ICourseModel> getCourseTimeline(boolean forced) throws CommonException;
    public abstract CollabSessionInfo getCollabSessionInfo(String sessionId);
}
