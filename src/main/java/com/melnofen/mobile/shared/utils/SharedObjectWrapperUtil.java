/*
 * Converts a ProfileWrapper into a ProfileBean, choosing by the requested profile type which of
 * the wrapper's getters to read and which bean subclass to build.
 */
package com.melnofen.mobile.shared.utils;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.profile.ProfileWrapper;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.StudentBean;
import com.melnofen.mobile.shared.model.profile.bean.TeachingAssistantBean;

/**
 * Shared bindings object wrapper util
 */
public class SharedObjectWrapperUtil {

    public static ProfileBean getProfileBeanFromWrapper(ProfileWrapper wrapper, final SharedConst.ProfileType profileType) {
        if (wrapper == null) {
            return null;
        }

        // Switching on a null profileType throws NullPointerException, as Java enum switches do;
        // only the null wrapper is guarded above.
        switch (profileType) {
            case INSTRUCTOR:
                final InstructorBean instructorBean = new InstructorBean(wrapper.GetInstructor());
                return instructorBean;
            case TEACHING_ASSISTANT:
                final TeachingAssistantBean teachingAssistantBean = new TeachingAssistantBean(wrapper.GetTeachingAssistant());
                return teachingAssistantBean;
            case STUDENT:
                final StudentBean studentBean = new StudentBean(wrapper.GetStudent());
                return studentBean;
            // Any other profile type builds a plain ProfileBean from GetProfile, so a role not
            // listed above still gets a bean instead of null.
            default:
                final ProfileBean profileBean = new ProfileBean(wrapper.GetProfile());
                return profileBean;
        }
    }
}
