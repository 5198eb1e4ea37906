/*
 * Gathers a snapshot of the device and app for JSON serialisation with Gson, writing each field
 * under its snake_case SerializedName key. fromDevice takes the application context from
 * BbBaseApplication and fills the fields from DeviceUtil, the SDK version service, the application
 * info and the default time zone. platform is fixed at "Android" for every instance. branchName
 * and commitId are never assigned in this class, so they remain null here.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.shared.service.BBSdkVersionService;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Locale;

class DeviceInfo {
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("branch_name")
    private String branchName;
    @SerializedName("carrier_code")
    private String carrierCode;
    @SerializedName("carrier_name")
    private String carrierName;
    @SerializedName("commit_id")
    private String commitId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("device_name")
    private String deviceName;
    @SerializedName("platform")
    private String platform = "Android";
    @SerializedName("platform_version")
    private String platformVersion;
    @SerializedName("sdk_version")
    private String sdkVersion;
    @SerializedName("timezone")
    private String timezone;

    public DeviceInfo() {
    }

    public static DeviceInfo fromDevice() {
        Context instance = BbBaseApplication.getInstance();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.platformVersion = DeviceUtil.getOSVersion();
        deviceInfo.carrierCode = DeviceUtil.getCarrierCode(instance);
        deviceInfo.carrierName = DeviceUtil.getCarrierName(instance);
        deviceInfo.deviceName = DeviceUtil.getDeviceName();
        deviceInfo.deviceId = DeviceUtil.getDeviceId(instance);
        deviceInfo.sdkVersion = new BBSdkVersionService().getVersion();
        ApplicationInfo applicationInfo = instance.getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        // A labelRes of 0 means the label is not a resource, so the literal nonLocalizedLabel is
        // used, and it must then be non-null or this line throws. Any other value is looked up as
        // a localised string.
        deviceInfo.appName = labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : instance.getString(labelRes);
        deviceInfo.appVersion = DeviceUtil.getVersionName(instance);
        // Style 1 is TimeZone.LONG and daylight is false, so this gives the long standard-time
        // name in English. The value does not depend on the device language or on whether daylight
        // saving is in effect.
        deviceInfo.timezone = Calendar.getInstance().getTimeZone().getDisplayName(false, 1, Locale.ENGLISH);
        return deviceInfo;
    }
}
