/*
 * Builds a bug-report bean from a title and description plus snapshots of school, mbaas, user,
 * build and device details. Most values are read from the application's Android preferences at
 * call time, so the report holds whatever is stored when it is called.
 */
package com.melnofen.android.bbstudentshared.util;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolBuildInfo;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolDeviceInfo;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolMBaaSInfo;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolResponseBean;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolSchoolInfo;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolUserInfo;

public class BbStudentBugReportToolResponseUtil {

    /**
     * Each section object is built fresh on every call; nothing is kept between reports.
     */
    public static BbStudentBugReportToolResponseBean generateResponseBean(String title, String description){
        BbStudentBugReportToolResponseBean responseBean = new BbStudentBugReportToolResponseBean();
        responseBean.setTitle(title);
        responseBean.setDescription(description);
        responseBean.setSchoolInfo(getSchoolInfo());
        responseBean.setBaaSInfo(getMBaaSInfo());
        responseBean.setUserInfo(getUserInfo());
        responseBean.setBugReportToolBuildInfo(getBuildInfo());
        responseBean.setDeviceInfo(getDeviceInfo());
        return responseBean;
    }

    /**
     * Combines the stored host name and mbaas name into a single string.
     */
    private static BbStudentBugReportToolMBaaSInfo getMBaaSInfo() {
        BbStudentBugReportToolMBaaSInfo mBaaSInfo;
        String schoolHost = BbLearnApplication.getInstance().getAndroidPrefs().getString("host_name");
        String mbaas = BbLearnApplication.getInstance().getAndroidPrefs().getString("mbaas_name");
        mBaaSInfo = new BbStudentBugReportToolMBaaSInfo();
        mBaaSInfo.setBaas(schoolHost + "16842793" + mbaas);
        return mBaaSInfo;
    }

    /**
     * Expects the app build info to have at least three newline-separated lines in the order
     * branch, version, commit; fewer lines throw ArrayIndexOutOfBoundsException, and extra lines
     * are ignored.
     */
    private static BbStudentBugReportToolBuildInfo getBuildInfo() {
        BbStudentBugReportToolBuildInfo buildInfo;
        String appBuildInfo = BbLearnApplication.getInstance().getAppBuildInfo();
        buildInfo = new BbStudentBugReportToolBuildInfo();
        String[] buildInfoStrs = appBuildInfo.split("\n");
        buildInfo.setGitBranch(buildInfoStrs[0]);
        buildInfo.setVersion(buildInfoStrs[1]);
        buildInfo.setGitCommit(buildInfoStrs[2]);
        return buildInfo;
    }

    private static BbStudentBugReportToolUserInfo getUserInfo() {
        BbStudentBugReportToolUserInfo userInfo;
        userInfo = new BbStudentBugReportToolUserInfo();
        userInfo.setUserName(BbLearnApplication.getInstance().getAndroidPrefs().getString("USER_NAME_KEY"));
        // The password field is set to null explicitly, so only the user name goes into the
        // report.
        userInfo.setUserPWD(null);
        return userInfo;
    }

    /**
     * Domain, id and name each come from their own preference key.
     */
    private static BbStudentBugReportToolSchoolInfo getSchoolInfo() {
        BbStudentBugReportToolSchoolInfo schoolInfo;
        schoolInfo = new BbStudentBugReportToolSchoolInfo();
        schoolInfo.setSchoolDomain(BbLearnApplication.getInstance().getAndroidPrefs().getString("SCHOOL_DOMAIN_KEY"));
        schoolInfo.setSchoolID(BbLearnApplication.getInstance().getAndroidPrefs().getString("SCHOOL_ID_KEY"));
        schoolInfo.setSchoolName(BbLearnApplication.getInstance().getAndroidPrefs().getString("SCHOOL_NAME_KEY"));
        return schoolInfo;
    }

    private static BbStudentBugReportToolDeviceInfo getDeviceInfo() {
        BbStudentBugReportToolDeviceInfo deviceInfo;
        deviceInfo = new BbStudentBugReportToolDeviceInfo();
        deviceInfo.setDeviceName(DeviceUtil.getDeviceName());//Device Name
        deviceInfo.setDeviceOSVersion(DeviceUtil.getOSVersion());//Device OS Version
        return deviceInfo;
    }

}
