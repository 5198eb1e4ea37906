/*
 * Binds the native BBMobileSDK::UtilityService through JavaCPP and exposes its download, file,
 * logging, configuration and refresh calls to Java. Most private natives are reached through
 * lowercase Java wrappers, some of which turn null strings into empty ones or return early before
 * entering native code. The public natives are called directly. Four nested FunctionPointer
 * subclasses let native code call into Java: each forwards to an abstract invoked method and
 * unwraps the native argument where there is one. The feature and host wrappers walk the native
 * array inside the response and attach a Java bean list to that same response before returning it.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.calendar.CalendarEventsAvailable;
import com.melnofen.mobile.shared.model.entitlement.AdminEntitlementsResponse;
import com.melnofen.mobile.shared.model.grade.GradeDisplaySettingResponse;
import com.melnofen.mobile.shared.model.utility.BBAssist;
import com.melnofen.mobile.shared.model.utility.CallbackResponse;
import com.melnofen.mobile.models.shared.utility.Feature;
import com.melnofen.mobile.shared.model.utility.FeatureListResponse;
import com.melnofen.mobile.shared.model.utility.Feedback;
import com.melnofen.mobile.models.shared.utility.FileDownloadResponse;
import com.melnofen.mobile.models.shared.utility.FileDownloadResponseShared;
import com.melnofen.mobile.shared.model.utility.Host;
import com.melnofen.mobile.shared.model.utility.HostListResponse;
import com.melnofen.mobile.shared.model.utility.NewRelicTransactionInfo;
import com.melnofen.mobile.shared.model.utility.NewRelicTransactionInfoShared;
import com.melnofen.mobile.shared.model.utility.ServerDrivenResponse;
import com.melnofen.mobile.shared.model.utility.SharedPrivacyPolicyResponse;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;
import com.melnofen.mobile.shared.model.utility.bean.FeedbackBean;
import com.melnofen.mobile.shared.model.utility.bean.HostBean;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * JavaCPP compiles these bindings against the listed header and links the listed native library,
 * so each native method below resolves to a member of the C++ UtilityService class.
 */
@Name("UtilityService") @Namespace("BBMobileSDK") @Platform(include = {"shared/service/UtilityService.h"}, link = {"BlackboardMobile"})
public class BBUtilityService extends Pointer {
    // Native code calls this function pointer to report download progress. The constructor's
    // allocate binds the instance to a native function, so build the subclass before passing it to
    // downloadFile.
    public static abstract class IBBFileDownloadProgressCallback extends FunctionPointer {
        public IBBFileDownloadProgressCallback() {
            allocate();
        }

        private native void allocate();

        /**
         * Only native code calls this, which is why the unused warning is suppressed. get() pulls
         * the response out of the shared wrapper before it is handed to the subclass.
         */
        @SuppressWarnings("unused")
        private void call(@ByVal final FileDownloadResponseShared fileDownloadResponseShared) {
            invoked(fileDownloadResponseShared.get());
        }

        public abstract void invoked(FileDownloadResponse fileDownloadResponse);
    }

    // Same shape as the progress callback; downloadFile takes it as its second callback.
    public static abstract class IBBFileDownloadCompletedCallback extends FunctionPointer {
        public IBBFileDownloadCompletedCallback() {
            allocate();
        }

        private native void allocate();

        @SuppressWarnings("unused")
        private void call(@ByVal final FileDownloadResponseShared fileDownloadResponseShared) {
            invoked(fileDownloadResponseShared.get());
        }

        public abstract void invoked(FileDownloadResponse fileDownloadResponse);
    }

    // Receives HTTP transaction info from native code once installed with
    // RegisterNoticeHttpTransactionCallBack.
    public static abstract class IBBNoticeHttpTransaction extends FunctionPointer {
        public IBBNoticeHttpTransaction() {
            allocate();
        }

        private native void allocate();

        @SuppressWarnings("unused")
        private void call(@ByVal final NewRelicTransactionInfoShared transactionInfoShared) {
            // Unlike the download callbacks, the extracted value is wrapped in a new
            // NewRelicTransactionInfo instead of being passed as is.
            invoked(new NewRelicTransactionInfo(transactionInfoShared.get()));
        }

        public abstract void invoked(NewRelicTransactionInfo transactionInfo);
    }

    // Native code calls this to request a value, and the long that invoked returns becomes the
    // native return value. It is installed with RegisterSetDiskFreeSpaceLimitCallback.
    public static abstract class IBBSetDiskFreeSpaceLimit extends FunctionPointer {
        public IBBSetDiskFreeSpaceLimit() {
            allocate();
        }

        private native void allocate();

        /**
         * The return value crosses back to native code, so invoked must return a meaningful long
         * and has no void form.
         */
        @SuppressWarnings("unused")
        private long call() {
            return invoked();
        }

        public abstract long invoked();
    }

    // Allocates a new native UtilityService owned by this Java object.
    public BBUtilityService() {
        allocate();
    }

    // Wraps an existing native instance at p without allocating another.
    public BBUtilityService(Pointer p) {
        super(p);
    }

    public native void allocate();
    // These private natives pass and return std::string through StdString and are reached only
    // through the lowercase wrappers below, which add null handling where needed.
    private native boolean CancelDownload(@StdString String filePath, @StdString String fileName, @StdString String schema);
    private native boolean DownloadFile(@StdString String url, @StdString String cookie, @StdString String filePath, @StdString String fileName, @ByVal IBBFileDownloadProgressCallback progressCallback, @ByVal IBBFileDownloadCompletedCallback completedCallback);
    @StdString
    private native String GetContentType(@StdString String url);
    @StdString
    private native String GetDbPath();
    @StdString
    private native String GetLastRedirectedUrl(@StdString String url);
    @StdString
    private native String GetLogPath();
    @StdString
    private native String GetUserAgent();
    // With SmartPtr retType, the native side returns a shared pointer to the named type, and
    // JavaCPP wraps it as the Java return object.
    @SmartPtr(retType = "BBMobileSDK::GradeDisplaySettingResponse")
    private native GradeDisplaySettingResponse LoadGradeDisplaySetting(int fromCacheOnly);
    // These are static, so a callback is registered on the class rather than on one instance.
    public static native void RegisterNoticeHttpTransactionCallBack(@ByVal IBBNoticeHttpTransaction noticeCallback);
    public static native void RegisterSetDiskFreeSpaceLimitCallback(@ByVal IBBSetDiskFreeSpaceLimit setDiskFreeSpaceLimit);
    private native boolean RemoveFile(@StdString String filePath);
    // The UnRegister calls take no argument and detach whatever callback of that kind was
    // registered.
    public static native void UnRegisterNoticeHttpTransactionCallBack();
    public static native void UnRegisterSetDiskFreeSpaceLimitCallback();
    @SmartPtr(retType = "BBMobileSDK::CallbackResponse")
    public native CallbackResponse CacheRwdCallbacks();
    public native boolean ClearLogFile();
    @SmartPtr(retType = "BBMobileSDK::BBAssist")
    public native BBAssist GetBBAssistConfigFromLocal();
    @SmartPtr(retType = "BBMobileSDK::AdminEntitlementsResponse")
    public native AdminEntitlementsResponse GetCalendarEntitlment();
    @SmartPtr(retType = "BBMobileSDK::CalendarEventsAvailable")
    public native CalendarEventsAvailable GetCalendarEvent();
    @SmartPtr(retType = "BBMobileSDK::FeatureListResponse")
    public native FeatureListResponse GetFeatureList();
    @SmartPtr(retType = "BBMobileSDK::HostListResponse")
    public native HostListResponse GetHostList();
    @SmartPtr(retType = "BBMobileSDK::SharedPrivacyPolicyResponse")
    public native SharedPrivacyPolicyResponse GetPrivacyPolicy();
    @SmartPtr(retType = "BBMobileSDK::ServerDrivenResponse")
    public native ServerDrivenResponse GetServerDrivenParameters();
    // The Feedback parameter goes across as a shared pointer and sessionIds as a std::vector of
    // StringWrapper. postFeedback builds both.
    @SmartPtr(paramType = "BBMobileSDK::Feedback", retType = "BBMobileSDK::SharedBaseResponse")
    public native SharedBaseResponse PostFeedback(Feedback feedback, @StdVector("BBMobileSDK::StringWrapper") StringWrapper sessionIds);
    @SmartPtr(retType = "BBMobileSDK::BBAssist")
    public native BBAssist RefreshBBAssistConfigFromServer(boolean forceRefresh);
    @SmartPtr(retType = "BBMobileSDK::AdminEntitlementsResponse")
    public native AdminEntitlementsResponse RefreshCalendarEntitlment();
    @SmartPtr(retType = "BBMobileSDK::CalendarEventsAvailable")
    public native CalendarEventsAvailable RefreshCalendarEvent();
    @SmartPtr(retType = "BBMobileSDK::FeatureListResponse")
    public native FeatureListResponse RefreshFeatureList();
    @SmartPtr(retType = "BBMobileSDK::HostListResponse")
    public native HostListResponse RefreshHostList();
    @SmartPtr(retType = "BBMobileSDK::SharedPrivacyPolicyResponse")
    public native SharedPrivacyPolicyResponse RefreshPrivacyPolicy();
    @SmartPtr(retType = "BBMobileSDK::CallbackResponse")
    public native CallbackResponse RefreshRwdCallbacks(boolean forceRefresh);
    @SmartPtr(retType = "BBMobileSDK::ServerDrivenResponse")
    public native ServerDrivenResponse RefreshServerDrivenParameters();

    public CallbackResponse cacheRwdCallbacks() {
        return CacheRwdCallbacks();
    }

    // Returns false without calling native code when url is null. A null filename or filePath
    // becomes an empty string, and the three values are passed in this same order to the native
    // CancelDownload.
    public boolean cancelDownload(String url, String filename, String filePath) {
        if(url == null){
            return false;
        }

        if(filePath == null){
            filePath = "";
        }
        if(filename == null){
            filename = "";
        }

        return CancelDownload(url, filename, filePath);
    }

    // Returns false before any native call if url, filePath or fileName is null. Only cookie is
    // optional and is sent as an empty string, while progress and completion are reported through
    // the two callbacks.
    public boolean downloadFile(String url, String cookie, String filePath, String fileName, IBBFileDownloadProgressCallback progressDownloadCB, IBBFileDownloadCompletedCallback completedDownloadCB) {
        if(url == null || filePath == null || fileName == null){
            return false;
        }

        if(cookie == null) { cookie = ""; }
        return DownloadFile(url, cookie, filePath, fileName, progressDownloadCB, completedDownloadCB);
    }

    public BBAssist getBBAssistConfigFromLocal() {
        return GetBBAssistConfigFromLocal();
    }

    public AdminEntitlementsResponse getCalendarEntitlment() {
        return GetCalendarEntitlment();
    }

    public CalendarEventsAvailable getCalendarEvent() {
        return GetCalendarEvent();
    }

    // A null url gives null without a native call.
    public String getContentType(String url) {
        if(url == null) return null;
        return GetContentType(url);
    }

    public String getDbPath() {
        return GetDbPath();
    }

    // Returns null unchanged when the native call yields no response.
    public FeatureListResponse getFeatureList() {
        FeatureListResponse featureListResponse = GetFeatureList();
        if(featureListResponse != null) {
            ArrayList<FeatureBean> featureBeanList = new ArrayList<FeatureBean>();
            // The loop treats the capacity of this Pointer as the number of native features.
            Pointer pointer = featureListResponse.GetFeatures();

            if (pointer != null) {
                // For a capacity of 3, positions 0, 1 and 2 each yield one Feature, so the bean
                // list gets three entries in native order.
                for(int i = 0; i < pointer.capacity(); i++) {
                    // position(i) moves this same pointer to element i and returns it, and Feature
                    // then wraps that element.
                    Feature feature = new Feature(pointer.position(i));
                    FeatureBean newFeatureBean = new FeatureBean(feature);
                    featureBeanList.add(newFeatureBean);
                }
            }

            // Set even when GetFeatures returned null, so the response then carries an empty list.
            featureListResponse.setFeatureBeans(featureBeanList);
        }

        return featureListResponse;
    }

    // Same conversion as getFeatureList, applied to the host results: each native Host becomes a
    // HostBean, and setResults attaches the finished list.
    public HostListResponse getHostList() {
        HostListResponse hostResponse = GetHostList();
        if(hostResponse != null) {
            ArrayList<HostBean> hostBeanList = new ArrayList<HostBean>();
            Pointer pointer = hostResponse.GetResults();
            if(pointer != null) {
                // Capacity bounds the loop exactly as in the feature conversion, so each native
                // host yields one bean.
                for(int i = 0; i < pointer.capacity(); i++) {
                    Host host = new Host(pointer.position(i));
                    HostBean newHostBean = new HostBean(host);
                    hostBeanList.add(newHostBean);
                }
            }
            // An empty list is stored when GetResults returned null.
            hostResponse.setResults(hostBeanList);
        }

        return hostResponse;
    }

    // Forwards url to native code unchanged.
    public String getLastRedirectedUrl(String url) {
        return GetLastRedirectedUrl(url);
    }

    public String getLogPath() {
        return GetLogPath();
    }

    public String getUserAgent() {
        return GetUserAgent();
    }

    // fromCacheOnly is an int and is forwarded to the native call without conversion.
    public GradeDisplaySettingResponse loadGradeDisplaySetting(int fromCacheOnly) {
        return LoadGradeDisplaySetting(fromCacheOnly);
    }

    // feedback and internalSessionIds must both be non-null, since both are dereferenced before
    // any native call.
    public SharedBaseResponse postFeedback(FeedbackBean feedback, HashMap<String,String> internalSessionIds) {
        // toNativeObject produces the native Feedback that PostFeedback takes as a shared pointer.
        Feedback feedbackNative = feedback.toNativeObject();

        // Each map entry is passed to native code as two consecutive items: key, then value
        StringWrapper sessionIds = new StringWrapper(internalSessionIds.size() * 2);
        // Pairs are collected in map iteration order. HashMap order is unspecified, but each key
        // stays directly before its value: for {a=1, b=2} the list could be [a, 1, b, 2].
        List<StringWrapper> sessionIdsList = new ArrayList<StringWrapper>();
        Iterator<Map.Entry<String,String>> it = internalSessionIds.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry<String,String> nextEntry = it.next();
            String internalSessionIdKey = nextEntry.getKey();
            String internalSessionIdValue = nextEntry.getValue();
            StringWrapper key = new StringWrapper();
            StringWrapper value = new StringWrapper();
            key.SetString(internalSessionIdKey);
            value.SetString(internalSessionIdValue);

            sessionIdsList.add(key);
            sessionIdsList.add(value);
        }

        // AddList loads the flattened pairs into the wrapper sized above, which is then passed as
        // the native vector.
        sessionIds.AddList(sessionIdsList);

        return PostFeedback(feedbackNative, sessionIds);
    }

    // forceRefresh passes through unchanged to the native refresh.
    public BBAssist refreshBBAssistConfigFromServer(boolean forceRefresh) {
        return RefreshBBAssistConfigFromServer(forceRefresh);
    }

    public AdminEntitlementsResponse refreshCalendarEntitlment() {
        return RefreshCalendarEntitlment();
    }

    public CalendarEventsAvailable refreshCalendarEvent() {
        return RefreshCalendarEvent();
    }

    // Repeats the getFeatureList conversion on the result of RefreshFeatureList, so both paths
    // return responses that carry feature beans.
    public FeatureListResponse refreshFeatureList() {
        FeatureListResponse featureListResponse = RefreshFeatureList();
        if(featureListResponse != null) {
            ArrayList<FeatureBean> featureBeanList = new ArrayList<FeatureBean>();
            Pointer pointer = featureListResponse.GetFeatures();

            if (pointer != null) {
                for(int i = 0; i < pointer.capacity(); i++) {
                    Feature feature = new Feature(pointer.position(i));
                    FeatureBean newFeatureBean = new FeatureBean(feature);
                    featureBeanList.add(newFeatureBean);
                }
            }

            featureListResponse.setFeatureBeans(featureBeanList);
        }

        return featureListResponse;
    }

    // Repeats the getHostList conversion on the result of RefreshHostList, with the same null
    // handling.
    public HostListResponse refreshHostList() {
        HostListResponse hostResponse = RefreshHostList();
        if(hostResponse != null) {
            ArrayList<HostBean> hostBeanList = new ArrayList<HostBean>();
            Pointer pointer = hostResponse.GetResults();
            if(pointer != null) {
                for(int i = 0; i < pointer.capacity(); i++) {
                    Host host = new Host(pointer.position(i));
                    HostBean newHostBean = new HostBean(host);
                    hostBeanList.add(newHostBean);
                }
            }
            hostResponse.setResults(hostBeanList);
        }

        return hostResponse;
    }

    public CallbackResponse refreshRwdCallbacks(boolean forceRefresh) {
        return RefreshRwdCallbacks(forceRefresh);
    }

    // A null path is replaced by an empty string and still sent to the native RemoveFile, whose
    // boolean result is returned.
    public boolean removeFile(String filePath) {
        if(filePath == null){
            filePath = "";
        }

        return RemoveFile(filePath);
    }
}
