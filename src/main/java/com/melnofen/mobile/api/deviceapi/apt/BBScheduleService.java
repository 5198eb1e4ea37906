/*
 * Exposes a native C++ schedule service to Java through JavaCPP. This class is itself a Pointer to
 * the C++ ScheduleService object. Most public methods first check their string arguments for null
 * and return null without touching native code. They then call the matching private native method
 * and attach Java bean copies of the native payload to the response. A response that is null or
 * has a zero address is returned without beans. Get and refresh pairs share this flow and differ
 * only in the native call and its extra flag. An instance must be built, by allocating or by
 * wrapping an address, before any call, since every native call runs against this pointer.
 */
package com.melnofen.mobile.api.deviceapi.apt;

import com.melnofen.mobile.models.apt.schedule.ClassOfferingsResponse;
import com.melnofen.mobile.models.apt.schedule.ClassPreference;
import com.melnofen.mobile.models.apt.schedule.ClassRegistrationResponse;
import com.melnofen.mobile.models.apt.schedule.PreferenceResponse;
import com.melnofen.mobile.models.apt.schedule.ScheduleOptionResponse;
import com.melnofen.mobile.models.apt.schedule.bean.ClassOfferingsObjectBean;
import com.melnofen.mobile.models.apt.schedule.bean.ClassPreferenceBean;
import com.melnofen.mobile.models.apt.schedule.bean.ClassRegistrationObjectBean;
import com.melnofen.mobile.models.apt.schedule.bean.PreferenceOverviewBean;
import com.melnofen.mobile.models.apt.schedule.bean.ScheduleOptionObjectBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * These JavaCPP annotations bind the class to the C++ type ScheduleService in namespace
 * BBMobileSDK, declared in the given header and linked against the named native library. The
 * generated binding depends on each of these values.
 */
@Namespace("BBMobileSDK")
@Name("ScheduleService")
@Platform(include = "deviceapis/services/apt/ScheduleService.h", link = "BlackboardMobile" )
public class BBScheduleService extends Pointer {

    /**
     * JavaCPP implements allocate by constructing a new C++ ScheduleService and storing its
     * address in this Pointer.
     */
    public native void allocate();

    /**
     * The no-argument form creates a fresh native service object rather than wrapping one.
     */
    public BBScheduleService() {
        allocate();
    }

    /**
     * Wraps an existing native address instead of allocating, so this Java object refers to the
     * same C++ instance that p points to.
     */
    public BBScheduleService(Pointer p) {
        super(p);
    }

    /**
     * Returns null for a null term before any native call. Otherwise the native response is always
     * returned. A ScheduleOptionObjectBean built from GetScheduleOptionObject is stored on it only
     * when the response is non-null with a non-zero address, so callers read the bean instead of
     * the native object.
     */
    public ScheduleOptionResponse getScheduleOptionsById(String term) {
        if (term == null)
        {
            return null;
        }
        ScheduleOptionResponse res = GetScheduleOptionsById(term);
        // isNull is true when the wrapper holds address 0, as when the native side returns an
        // empty smart pointer. In that case no payload is read and no bean is attached.
        if (res != null && !res.isNull())
        {
            ScheduleOptionObjectBean scheduleOptionObjectBean = new ScheduleOptionObjectBean(res.GetScheduleOptionObject());
            if (scheduleOptionObjectBean != null)
            {
                res.setScheduleOptionBean(scheduleOptionObjectBean);
            }
        }
        return res;
    }

    /**
     * Follows the same flow as getScheduleOptionsById but calls the refresh binding and forwards
     * sortByPreference unchanged. Each call yields a new response with its own freshly built bean.
     */
    public ScheduleOptionResponse refreshScheduleOptionsById(String term, boolean sortByPreference) {
        if (term == null)
        {
            return null;
        }
        ScheduleOptionResponse res = RefreshScheduleOptionsById(term, sortByPreference);
        if (res != null && !res.isNull())
        {
            ScheduleOptionObjectBean scheduleOptionObjectBean = new ScheduleOptionObjectBean(res.GetScheduleOptionObject());
            if (scheduleOptionObjectBean != null)
            {
                res.setScheduleOptionBean(scheduleOptionObjectBean);
            }
        }
        return res;
    }

    /**
     * There is no argument to validate, so no early return happens. A non-empty native response
     * gets a PreferenceOverviewBean built from GetPreference.
     */
    public PreferenceResponse getMyPreference() {
        PreferenceResponse res = GetMyPreference();
        if (res != null && !res.isNull())
        {
            PreferenceOverviewBean preferenceOverviewBean = new PreferenceOverviewBean(res.GetPreference());
            if (preferenceOverviewBean != null)
            {
                res.setPreferenceOverviewBean(preferenceOverviewBean);
            }
        }
        return res;
    }

    /**
     * fetchPreferenceOptions goes straight to the native refresh. Bean attachment matches
     * getMyPreference.
     */
    public PreferenceResponse refreshMyPreference(boolean fetchPreferenceOptions) {
        PreferenceResponse res = RefreshMyPreference(fetchPreferenceOptions);
        if (res != null && !res.isNull())
        {
            PreferenceOverviewBean preferenceOverviewBean = new PreferenceOverviewBean(res.GetPreference());
            if (preferenceOverviewBean != null)
            {
                res.setPreferenceOverviewBean(preferenceOverviewBean);
            }
        }
        return res;
    }

    /**
     * Returns null without any native call when classPreferenceBean is null or when its
     * toNativeObject conversion yields null. Otherwise the converted ClassPreference goes to the
     * native setter, and its BaseResponse is returned without bean post-processing.
     */
    public BaseResponse setPreference(ClassPreferenceBean classPreferenceBean) {
        BaseResponse res = null;
        if (classPreferenceBean != null)
        {
            ClassPreference classPreference = new ClassPreference();
            classPreference = classPreferenceBean.toNativeObject();
            if (classPreference != null)
            {
                res = SetPreference(classPreference);
            }
        }
        return res;
    }

    /**
     * Batch form: one native reply carries both the schedule options and the preference. A
     * non-empty response therefore gets both a ScheduleOptionObjectBean and a
     * PreferenceOverviewBean.
     */
    public ScheduleOptionResponse getScheduleOptionsBatchById(String term) {
        if (term == null)
        {
            return null;
        }
        ScheduleOptionResponse res = GetScheduleOptionsBatchById(term);
        if (res != null && !res.isNull())
        {
            ScheduleOptionObjectBean scheduleOptionObjectBean = new ScheduleOptionObjectBean(res.GetScheduleOptionObject());
            if (scheduleOptionObjectBean != null)
            {
                res.setScheduleOptionBean(scheduleOptionObjectBean);
            }

            // The preference bean is read from the same response as the schedule bean, so the two
            // beans describe one native reply.
            PreferenceOverviewBean preferenceOverviewBean = new PreferenceOverviewBean(res.GetPreference());
            if (preferenceOverviewBean != null)
            {
                res.setPreferenceOverviewBean(preferenceOverviewBean);
            }
        }
        return res;
    }

    /**
     * Refresh form of the batch call. sortByPreference is forwarded, and both beans are attached
     * as in getScheduleOptionsBatchById.
     */
    public ScheduleOptionResponse refreshScheduleOptionsBatchById(String term, boolean sortByPreference) {
        if (term == null)
        {
            return null;
        }
        ScheduleOptionResponse res = RefreshScheduleOptionsBatchById(term, sortByPreference);
        if (res != null && !res.isNull())
        {
            ScheduleOptionObjectBean scheduleOptionObjectBean = new ScheduleOptionObjectBean(res.GetScheduleOptionObject());
            if (scheduleOptionObjectBean != null)
            {
                res.setScheduleOptionBean(scheduleOptionObjectBean);
            }

            PreferenceOverviewBean preferenceOverviewBean = new PreferenceOverviewBean(res.GetPreference());
            if (preferenceOverviewBean != null)
            {
                res.setPreferenceOverviewBean(preferenceOverviewBean);
            }
        }
        return res;
    }

    /**
     * All three identifiers must be non-null. For example, a null refCode with valid termId and
     * courseId returns null with no native call. A non-empty response gets a
     * ClassOfferingsObjectBean built from GetClassOfferingsObj.
     */
    public ClassOfferingsResponse getClassOptionsByTermId(String termId, String courseId, String refCode) {
        if (termId == null ||
                courseId == null ||
                refCode == null)
        {
            return null;
        }
        ClassOfferingsResponse res = GetClassOptionsByTermId(termId, courseId, refCode);
        if (res != null && !res.isNull())
        {
            ClassOfferingsObjectBean classOfferingsObjectBean = new ClassOfferingsObjectBean(res.GetClassOfferingsObj());
            if (classOfferingsObjectBean != null)
            {
                res.setClassOfferingsObjectBean(classOfferingsObjectBean);
            }
        }
        return res;
    }

    /**
     * useCache is forwarded unchanged as the fourth native argument. Null rules and bean
     * attachment match getClassOptionsByTermId.
     */
    public ClassOfferingsResponse refreshClassOptionsByTermId(String termId, String courseId, String refCode, boolean useCache) {
        if (termId == null ||
                courseId == null ||
                refCode == null)
        {
            return null;
        }
        ClassOfferingsResponse res = RefreshClassOptionsByTermId(termId, courseId, refCode, useCache);
        if (res != null && !res.isNull())
        {
            ClassOfferingsObjectBean classOfferingsObjectBean = new ClassOfferingsObjectBean(res.GetClassOfferingsObj());
            if (classOfferingsObjectBean != null)
            {
                res.setClassOfferingsObjectBean(classOfferingsObjectBean);
            }
        }
        return res;
    }

    /**
     * byProfview is a plain int passed through with no range check, so any value reaches the
     * native sort. The reply is wrapped like the other class-offering calls.
     */
    public ClassOfferingsResponse sortClassOptionsByTermId(String termId, String courseId, String refCode, int byProfview) {
        if (termId == null ||
                courseId == null ||
                refCode == null)
        {
            return null;
        }
        ClassOfferingsResponse res = SortClassOptionsByTermId(termId, courseId, refCode, byProfview);
        if (res != null && !res.isNull())
        {
            ClassOfferingsObjectBean classOfferingsObjectBean = new ClassOfferingsObjectBean(res.GetClassOfferingsObj());
            if (classOfferingsObjectBean != null)
            {
                res.setClassOfferingsObjectBean(classOfferingsObjectBean);
            }
        }
        return res;
    }

    /**
     * Validates the same three identifiers as the class-option methods but yields a
     * ScheduleOptionResponse. A ScheduleOptionObjectBean is attached when that response is
     * non-empty.
     */
    public ScheduleOptionResponse chooseClassSectionByTermId(String termId, String courseId, String refCode) {
        if (termId == null ||
                courseId == null ||
                refCode == null)
        {
            return null;
        }
        ScheduleOptionResponse res = ChooseClassSectionByTermId(termId, courseId, refCode);
        if (res != null && !res.isNull())
        {
            ScheduleOptionObjectBean scheduleOptionObjectBean = new ScheduleOptionObjectBean(res.GetScheduleOptionObject());
            if (scheduleOptionObjectBean != null)
            {
                res.setScheduleOptionBean(scheduleOptionObjectBean);
            }
        }
        return res;
    }

    /**
     * selectedOptionIdx is a string, not a number, and is forwarded as is. A null termId or index
     * returns null. Otherwise the native BaseResponse is returned without bean wrapping.
     */
    public BaseResponse saveScheduleByTermIdAndSelectedIdx(String termId, String selectedOptionIdx) {
        if (termId == null ||
                selectedOptionIdx == null)
        {
            return null;
        }
        BaseResponse res = SaveScheduleByTermIdAndSelectedIdx(termId, selectedOptionIdx);
        return res;
    }

    /**
     * termId is passed as the native method's only argument. A non-empty reply gets a
     * ClassRegistrationObjectBean built from GetClassRegistrationObj.
     */
    public ClassRegistrationResponse getClassesRegistrationByScheduleIdx(String termId) {
        if (termId == null)
        {
            return null;
        }
        ClassRegistrationResponse res = GetClassesRegistrationByScheduleIdx(termId);
        if (res != null && !res.isNull())
        {
            ClassRegistrationObjectBean classRegistrationObjectBean = new ClassRegistrationObjectBean(res.GetClassRegistrationObj());
            if (classRegistrationObjectBean != null)
            {
                res.setClassRegistrationObjBean(classRegistrationObjectBean);
            }
        }
        return res;
    }

    /**
     * easyRegisterMode is forwarded unchanged. Null handling and bean attachment match
     * getClassesRegistrationByScheduleIdx.
     */
    public ClassRegistrationResponse refreshClassesRegistrationByScheduleIdx(String termId, boolean easyRegisterMode) {
        if (termId == null)
        {
            return null;
        }
        ClassRegistrationResponse res = RefreshClassesRegistrationByScheduleIdx(termId, easyRegisterMode);
        if (res != null && !res.isNull())
        {
            ClassRegistrationObjectBean classRegistrationObjectBean = new ClassRegistrationObjectBean(res.GetClassRegistrationObj());
            if (classRegistrationObjectBean != null)
            {
                res.setClassRegistrationObjBean(classRegistrationObjectBean);
            }
        }
        return res;
    }

    /**
     * Only termId is null-checked. scheduleOptionIdx is a primitive int, so it cannot be null, and
     * it is passed with no range check. The BaseResponse comes back unwrapped.
     */
    public BaseResponse dismissScheduleWarningByTermId(String termId, int scheduleOptionIdx) {
        if (termId == null)
        {
            return null;
        }
        BaseResponse res = DismissScheduleWarningByTermId(termId, scheduleOptionIdx);
        return res;
    }

    @SmartPtr(retType = "BBMobileSDK::ScheduleOptionResponse")
    private native ScheduleOptionResponse RefreshScheduleOptionsById(String term, boolean sortByPreference);

    @SmartPtr(retType = "BBMobileSDK::ScheduleOptionResponse")
    private native ScheduleOptionResponse RefreshScheduleOptionsBatchById(String term, boolean sortByPreference);

    @SmartPtr(retType = "BBMobileSDK::ScheduleOptionResponse")
    private native ScheduleOptionResponse GetScheduleOptionsById(String term);

    @SmartPtr(retType = "BBMobileSDK::ScheduleOptionResponse")
    private native ScheduleOptionResponse GetScheduleOptionsBatchById(String term);

    @SmartPtr(retType = "BBMobileSDK::PreferenceResponse")
    private native PreferenceResponse RefreshMyPreference(boolean fetchPreferenceOptions);

    @SmartPtr(retType = "BBMobileSDK::PreferenceResponse")
    private native PreferenceResponse GetMyPreference();

    /**
     * paramType makes JavaCPP pass the ClassPreference argument as a smart pointer of the named
     * C++ type.
     */
    @SmartPtr(retType = "BBMobileSDK::BaseResponse", paramType = "BBMobileSDK::ClassPreference")
    private native BaseResponse SetPreference(ClassPreference classPreference);

    @SmartPtr(retType = "BBMobileSDK::ClassOfferingsResponse")
    private native ClassOfferingsResponse GetClassOptionsByTermId(String termId, String courseId, String refCode);

    @SmartPtr(retType = "BBMobileSDK::ClassOfferingsResponse")
    private native ClassOfferingsResponse RefreshClassOptionsByTermId(String termId, String courseId, String refCode, boolean excludeRejected);

    @SmartPtr(retType = "BBMobileSDK::ClassOfferingsResponse")
    private native ClassOfferingsResponse SortClassOptionsByTermId(String termId, String courseId, String refCode, int byProfView);

    @SmartPtr(retType = "BBMobileSDK::ScheduleOptionResponse")
    private native ScheduleOptionResponse ChooseClassSectionByTermId(String termId, String courseId, String refCode);

    @SmartPtr(retType = "BBMobileSDK::BaseResponse")
    private native BaseResponse SaveScheduleByTermIdAndSelectedIdx(String termId, String selectedOptionIdx);

    @SmartPtr(retType = "BBMobileSDK::ClassRegistrationResponse")
    private native ClassRegistrationResponse GetClassesRegistrationByScheduleIdx(String scheduleIdx);

    @SmartPtr(retType = "BBMobileSDK::ClassRegistrationResponse")
    private native ClassRegistrationResponse RefreshClassesRegistrationByScheduleIdx(String scheduleIdx, boolean easyRegistration);

    @SmartPtr(retType = "BBMobileSDK::BaseResponse")
    private native BaseResponse DismissScheduleWarningByTermId(String termId, int schedOptionIdx);
}
