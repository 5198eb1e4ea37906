/*
 * Builds the profile bean that matches a requested profile type from a native ProfileWrapper,
 * calling only the wrapper getter for that role.
 */
package com.melnofen.mobile.utils.shared;

import com.melnofen.mobile.models.config.SharedConst;
import com.melnofen.mobile.models.shared.profile.ProfileWrapper;
import com.melnofen.mobile.models.shared.profile.bean.InstructorBean;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.shared.profile.bean.StudentBean;
import com.melnofen.mobile.models.shared.profile.bean.TeachingAssistantBean;

public class SharedObjectWrapperUtil {
    public static ProfileBean getProfileBeanFromWrapper(ProfileWrapper wrapper, SharedConst.ProfileType type) {
        ProfileBean profileBean = null;
        // A null wrapper returns null before type is read, so a null type is only reached with a
        // non-null wrapper, where the switch throws NullPointerException.
        if (wrapper == null) {
            return null;
        }

        switch (type) {
            case INSTRUCTOR:
                profileBean = new InstructorBean(wrapper.GetInstructor());
                break;
            case STUDENT:
                profileBean = new StudentBean(wrapper.GetStudent());
                break;
            case TEACHING_ASSISTANT:
                profileBean = new TeachingAssistantBean(wrapper.GetTeachingAssistant());
                break;
            // Any type other than the three listed roles falls back to the generic profile.
            default:
                profileBean = new ProfileBean(wrapper.GetProfile());
                break;
        }

        return profileBean;
    }
}
