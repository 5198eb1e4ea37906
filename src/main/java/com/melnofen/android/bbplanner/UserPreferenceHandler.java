/*
 * Loads, refreshes and uploads a user's preference answers through the planner service, keeping
 * the latest result in static fields shared by the whole process. Each static async method lazily
 * creates one handler instance, registers it with the service for one action, stores the caller's
 * callbacks and sends the request. The service answers through onHandleResponseSuccess or
 * onHandleResponseError, which update the static data and forward to those callbacks. With one
 * instance and one callbacks field, a newer request's callbacks replace an older one's. cancel
 * tears the instance down so the next request starts fresh, and save and restore carry the static
 * data across a Bundle.
 */
package com.melnofen.android.bbplanner;

import android.os.Bundle;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbplanner.data.UserPreferenceData;
import com.melnofen.android.bbplanner.util.UserPreferenceDataUtil;
import com.melnofen.android.bbstudentshared.service.BbPlannerFTUEService;
import com.melnofen.mobile.models.shared.profile.bean.UserPreferenceBean;

import java.util.ArrayList;

public class UserPreferenceHandler extends ServiceCallbackSimpleAdapter<UserPreferenceHandler, Object> implements CallbackCancelable
{

    /**
     * Receives the outcome of a request; isFromCache passes on the service's flag telling whether
     * the answer came from cached data.
     */
    public interface DataCallbacks
        extends CallbackCancelable
    {

        public abstract void onResponseSuccess(boolean isFromCache);

        public abstract void onResponseError(int errorStatus, String errorMessage, boolean isFromCache);
    }

    // User preference data instance
    private static UserPreferenceData sUserPreferenceData;
    /**
     * Cache flag of the last bean response; save and restore carry it together with the data.
     */
    private static boolean sIsFromCache;
    /**
     * Sole handler used by every static call; null until the first request and again after cancel.
     */
    private static UserPreferenceHandler sInstance;
    protected BbPlannerFTUEService mBbPlannerFTUEService = ServiceManagerBase.getInstance().get(com.melnofen.android.bbstudentshared.service.BbPlannerFTUEService.class);
    /**
     * When true, the async methods send nothing and return false; the constructor and both
     * response handlers set it to false.
     */
    private boolean finished;
    protected DataCallbacks mCallbacks;

    public static UserPreferenceData getUserPreferenceDataInstance()
    {
        return sUserPreferenceData;
    }

    public static boolean isFromCache()
    {
        return sIsFromCache;
    }

    /**
     * Registers the shared instance for the GET action, makes the given callbacks the current
     * receiver, then sends the request tagged with the instance's id; returns true once the
     * request is sent.
     */
    public static boolean getUserPreferenceDataAsync(DataCallbacks datacallbacks)
    {
        if(sInstance == null)
            sInstance = new UserPreferenceHandler();
        if(sInstance.finished)
        {
            return false;
        } else
        {
            // Registering before sending puts the handler in place before the service can answer.
            sInstance.mBbPlannerFTUEService.addHandler(com.melnofen.android.bbstudentshared.service.BbPlannerFTUEServiceActions.GET_PERSONAL_PREFERENCE, sInstance);
            sInstance.mCallbacks = datacallbacks;
            sInstance.mBbPlannerFTUEService.getPersonalPreference(sInstance.getId());
            return true;
        }
    }

    /**
     * Same flow as the get request but for the REFRESH action, passing true on to the service's
     * refresh call.
     */
    public static boolean refreshUserPreferenceDataAsync(DataCallbacks datacallbacks)
    {
        if(sInstance == null)
            sInstance = new UserPreferenceHandler();
        if(sInstance.finished)
        {
            return false;
        } else
        {
            sInstance.mBbPlannerFTUEService.addHandler(com.melnofen.android.bbstudentshared.service.BbPlannerFTUEServiceActions.REFRESH_PERSONAL_PREFERENCE, sInstance);
            sInstance.mCallbacks = datacallbacks;
            sInstance.mBbPlannerFTUEService.refreshPersonalPreference(sInstance.getId(), true);
            return true;
        }
    }

    /**
     * Uploads the in-memory preferences with the UPDATE action, so sUserPreferenceData must
     * already be set by a load or a restore; otherwise reading its fields throws
     * NullPointerException.
     */
    public static boolean commitUserPreferenceDataAsync(DataCallbacks datacallbacks)
    {
        if(sInstance == null)
            sInstance = new UserPreferenceHandler();
        if(sInstance.finished)
        {
            return false;
        } else
        {
            sInstance.mBbPlannerFTUEService.addHandler(com.melnofen.android.bbstudentshared.service.BbPlannerFTUEServiceActions.UPDATE_PERSONAL_PREFERENCE, sInstance);
            sInstance.mCallbacks = datacallbacks;
            // The cast needs the interests list to be an ArrayList, as a list rebuilt from a
            // Parcel is.
            sInstance.mBbPlannerFTUEService.updatePersonalPreference(sInstance.getId(), sUserPreferenceData.getInstitutionType(), sUserPreferenceData.getFeelingOnLoan(), sUserPreferenceData.getFeelingOnMajor(), (ArrayList)sUserPreferenceData.getInterests());
            return true;
        }
    }

    /**
     * destroy nulls the service field, so a destroyed instance cannot send again and the next
     * async call builds a new one; the static data and cache flag are kept.
     */
    public static void cancel()
    {
        if(sInstance != null)
        {
            sInstance.destroy();
            sInstance = null;
        }
    }

    /**
     * Removes this handler from all three actions it may have been registered for, then drops the
     * service reference.
     */
    public void destroy()
    {
        mBbPlannerFTUEService.removeHandler(com.melnofen.android.bbstudentshared.service.BbPlannerFTUEServiceActions.GET_PERSONAL_PREFERENCE, this);
        mBbPlannerFTUEService.removeHandler(com.melnofen.android.bbstudentshared.service.BbPlannerFTUEServiceActions.REFRESH_PERSONAL_PREFERENCE, this);
        mBbPlannerFTUEService.removeHandler(com.melnofen.android.bbstudentshared.service.BbPlannerFTUEServiceActions.UPDATE_PERSONAL_PREFERENCE, this);
        mBbPlannerFTUEService = null;
    }

    /**
     * Writes the static data and cache flag under fixed keys that restore reads back.
     */
    public static void save(Bundle bundle)
    {
        bundle.putParcelable("save_restore_key_user_preference_data", sUserPreferenceData);
        bundle.putBoolean("save_restore_key_is_from_cache", sIsFromCache);
    }

    /**
     * Replaces the static state from the bundle; if the keys are missing, the data becomes null
     * and the flag false.
     */
    public static void restore(Bundle bundle)
    {
        sUserPreferenceData = (UserPreferenceData)bundle.getParcelable("save_restore_key_user_preference_data");
        sIsFromCache = bundle.getBoolean("save_restore_key_is_from_cache");
    }

    private UserPreferenceHandler()
    {
        finished = false;
        addContext(this);
    }

    /**
     * Cancels when no callbacks are set or when the current callbacks ask to cancel.
     */
    public boolean shouldCancelCallbacks()
    {
        return mCallbacks == null || mCallbacks.shouldCancelCallbacks();
    }

    /**
     * Only a UserPreferenceBean response replaces the static data and cache flag; any other
     * response still reports success and leaves the previous data in place.
     */
    public void onHandleResponseSuccess(UserPreferenceHandler owner, Object response, boolean isFromCache, long queryTime)
    {
        if(response instanceof UserPreferenceBean)
        {
            sUserPreferenceData = UserPreferenceDataUtil.convertFromUserPreferenceBean((UserPreferenceBean)response);
            sIsFromCache = isFromCache;
        }
        if(mCallbacks != null)
            mCallbacks.onResponseSuccess(isFromCache);
        finished = false;
    }

    /**
     * Forwards the error to the current callbacks without touching the stored data.
     */
    public void onHandleResponseError(UserPreferenceHandler owner, Object response, int errorStatus, String errorMessage, boolean isFromCache, long queryTime)
    {
        if(mCallbacks != null)
            mCallbacks.onResponseError(errorStatus, errorMessage, isFromCache);
        finished = false;
    }

}
