/*
 * Adapts the app's credential, profile and course timeline services to the Collaborate module's
 * data provider contract. Profile and timeline calls turn a failed response into a
 * CommonException, which @SneakyThrows lets escape even though the overridden signatures declare
 * no checked exceptions. The help URL object is built lazily on first request and then reused, and
 * its localized address is fetched again whenever it is still empty. Credential and profile
 * services come from the ServiceManager registry at construction, while the timeline service is
 * created directly.
 */
package com.melnofen.android.bbstudent.collab;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.collab.data.CollabCourseModel;
import com.melnofen.android.bbstudent.collab.data.CollabHelpUrl;
import com.melnofen.android.bbstudent.collab.data.CollabUserProfile;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.data.dataprovider.CollabDataProvider;
import com.melnofen.android.collaborate.data.dataprovider.ICourseModel;
import com.melnofen.android.collaborate.data.dataprovider.IHelpUrl;
import com.melnofen.android.collaborate.data.dataprovider.IUserProfile;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.CourseTimelineResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.service.BBCourseTimelineService;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

public class CollabDataProviderImpl extends CollabDataProvider {

	private final BBSharedCredentialService credentialService;
	private final BBProfileService profileService;
	private final BBCourseTimelineService courseTimelineService;
	/**
	 * Created on the first getHelpUri call and kept for the lifetime of this provider.
	 */
	private CollabHelpUrl helpUrl;
	public CollabDataProviderImpl()
	{
		credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
		profileService = ServiceManager.getInstance().get(BBProfileService.class);
		courseTimelineService = new BBCourseTimelineService();
	}


	@SneakyThrows
	@Override public IUserProfile getUserProfile()
	{
		CollabUserProfile userProfile = new CollabUserProfile();
		// The username comes from the stored credentials before any profile request, so it is set
		// even if the profile lookup then throws.
		userProfile.setUsername(credentialService.getMyCredentials().getUserName());

		ProfileResponse profileResponse = profileService.refreshMyProfile(true);
		// convert returns null when the response carries no error, so only a failed refresh throws
		// here.
		CommonException ex = CommonExceptionUtil.convert(profileResponse);
		if(ex != null)
		{
			throw ex;
		}

		ProfileBean profileBean = profileResponse.getProfile();
		// A missing profile bean leaves the avatar null but still returns the profile with its
		// username.
		if(profileBean != null)
			userProfile.setAvatar(profileBean.getAvatarUrl());
		return userProfile;
	}

	@Override public IHelpUrl getHelpUri()
	{
		if(helpUrl == null){
			helpUrl = new CollabHelpUrl();
		}
		// A background fetch may have failed or not yet finished, so each call retries while the
		// localized URL is empty; the constructor has already started one fetch, so the first call
		// here can start a second.
		if(StringUtil.isEmpty(helpUrl.getLocalizedUrl())){
			helpUrl.refreshLocalizedHelpUrl();
		}
		return helpUrl;
	}

	@Override public CollabSessionInfo getCollabSessionInfo(String sessionId)
	{
		return null;
	}


	@Override public boolean isUserLoggedIn()
	{
		return credentialService.getMyCredentials().isLoggedIn();
	}

	@SneakyThrows
	@Override public List<? extends ICourseModel> getCourseTimeline(boolean useCache)
	{
		List<ICourseModel> list = new ArrayList<>();
		// With useCache the stored timeline is read; otherwise refreshAllCoursesBean is called to
		// fetch it again.
		CourseTimelineResponse ctr = useCache ? courseTimelineService.getAllCoursesBean() : 	courseTimelineService.refreshAllCoursesBean(0, 0, true);
		CommonException ex = CommonExceptionUtil.convert(ctr);
		if(ex != null)
		{
			throw ex;
		}
		for (CourseTimelineBean ctb : ctr.getCourseTimelineBeans())
		{
			SharedConst.TimelineConst tage = SharedConst.TimelineConst.getTypeFromValue(ctb.getLocalPeriod());
			// Calling equals on the constant also handles a null tage from an unrecognised period;
			// e.g. a timeline with past, current and upcoming groups yields only the current
			// group's courses, and an empty list if no group is current.
			if(SharedConst.TimelineConst.CURRENT.equals(tage))
			{
				for (CourseBean cb : ctb.getCourses())
				{
					CollabCourseModel collabCourseModel = new CollabCourseModel();
					collabCourseModel.setCourseId(cb.getId());
					collabCourseModel.setName(cb.getName());
					collabCourseModel.setColor(cb.getColor());
					list.add(collabCourseModel);
				}
			}
		}
		return list;
	}
}
