/*
 * Holds the Collaborate help page addresses: a fixed default and a localized one loaded in the
 * background from the server-driven parameter map. Construction starts a load at once, and
 * refreshLocalizedHelpUrl can be called again to retry while the value is still empty.
 * getLocalizedUrl returns null until a load succeeds, so callers need getDefaultUrl as the
 * fallback.
 */
package com.melnofen.android.bbstudent.collab.data;

import android.support.annotation.NonNull;

import com.melnofen.android.collaborate.data.dataprovider.IHelpUrl;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollabHelpUrl implements IHelpUrl{

	private String localizedUrl;
	private final static String defaultUrl = "https://en-us.help.example/Student/Collaborate_in_Student";
	private final BBUtilityService utilityService = ServiceManager.getInstance().get(BBUtilityService.class);
	public CollabHelpUrl()
	{
		refreshLocalizedHelpUrl();
	}

	public void refreshLocalizedHelpUrl(){
		if (StringUtil.isEmpty(localizedUrl)){
			// Observable.just(0) only serves to run the load on a new thread through observeOn;
			// the emitted value itself is not used.
			final Observable<Integer> observable = Observable.just(0);
			observable.observeOn(Schedulers.newThread()).subscribe(new Action1<Integer>() {
				@Override
				public void call(Integer integer) {
					loadLocalizedUrl(integer);
				}
				public void loadLocalizedUrl(Integer tick){
					Map<String, String> sdps = utilityService.RefreshServerDrivenParameters().getServiceDrivenParameter();
					// An empty parameter map leaves the field as it was, while a map lacking the
					// key sets it to null.
					if(sdps.size() > 0){
						localizedUrl = sdps.get(SharedConst.SDPKey.LOCALIZED_COLLAB_HELP_PAGE_URL.value());
					}
				}
			}, new Action1<Throwable>() {
				@Override
				public void call(Throwable error) {
					// the default URL stays in use
				}
			});
		}
	}
	@Override @NonNull public String getDefaultUrl()
	{
		return defaultUrl;
	}

	@Override public String getLocalizedUrl()
	{
		return localizedUrl;
	}
}
