package event;

import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;

/**
 * Posted on the EventBus when the profile pager has a profile to show; pages take the bean from it.
 */
public class ProfileBeanRefreshEvent {
    private final ProfileBean profileBean;

    public ProfileBeanRefreshEvent(ProfileBean profileBean) {
        this.profileBean = profileBean;
    }

    public ProfileBean getProfileBean() {
        return profileBean;
    }
}
