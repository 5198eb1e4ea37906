package com.melnofen.android.bbplanner.util;

import com.melnofen.android.bbplanner.data.BaseOptionData;
import com.melnofen.android.bbplanner.data.UserPreferenceData;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.models.shared.profile.bean.UserPreferenceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the planner user preference between the SDK bean, the shared UserPreferenceData and the
 * option lists. Personal info answers are SDK ids as ints where -1 means not answered; the three
 * interests (foundation, interest A, interest B) are SDK id strings where "" means not chosen.
 */
public final class UserPreferenceDataUtil {

    /**
     * Number of interests: foundation, interest A and interest B.
     */
    public static final int INTEREST_COUNT = 3;

    private static final int NOT_ANSWERED = -1;

    private UserPreferenceDataUtil() {
    }

    /**
     * A null bean gives an empty preference, so every answer is asked again.
     */
    public static UserPreferenceData convertFromUserPreferenceBean(UserPreferenceBean bean) {
        UserPreferenceData data = new UserPreferenceData();
        if (bean == null) {
            data.setInstitutionType(NOT_ANSWERED);
            data.setFeelingOnLoan(NOT_ANSWERED);
            data.setFeelingOnMajor(NOT_ANSWERED);
            data.setInterests(new ArrayList<String>());
            return data;
        }
        data.setInstitutionType(bean.getInstitutionType());
        data.setFeelingOnLoan(bean.getFeelingOnLoan());
        data.setFeelingOnMajor(bean.getFeelingOnMajor());
        data.setInterests(bean.getInterests() == null ? new ArrayList<String>() : new ArrayList<>(bean.getInterests()));
        return data;
    }

    /**
     * Position of the option whose SDK id is sdkId, or 0 (the question entry) when none has it.
     */
    public static int getIndexFromUserPreferenceSdkId(List<? extends BaseOptionData> options, String sdkId) {
        if (options != null && !StringUtil.isEmpty(sdkId)) {
            for (int i = 0; i < options.size(); i++) {
                BaseOptionData option = options.get(i);
                if (option != null && sdkId.equals(option.getSdkId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    public static int getIndexFromUserPreferenceSdkId(List<? extends BaseOptionData> options, int sdkId) {
        return getIndexFromUserPreferenceSdkId(options, String.valueOf(sdkId));
    }

    /**
     * True when any of the three interests is missing.
     */
    public static boolean hasEmptyInInterests(UserPreferenceData data) {
        if (data == null || data.getInterests() == null || data.getInterests().size() < INTEREST_COUNT) {
            return true;
        }
        for (int i = 0; i < INTEREST_COUNT; i++) {
            if (StringUtil.isEmpty(data.getInterests().get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when a personal info answer or an interest is missing.
     */
    public static boolean hasEmptyInUserPreferenceData(UserPreferenceData data) {
        return data == null
                || data.getInstitutionType() < 0
                || data.getFeelingOnLoan() < 0
                || data.getFeelingOnMajor() < 0
                || hasEmptyInInterests(data);
    }

    /**
     * Stores the three personal info answers, given as SDK id strings ("-1" for not answered).
     */
    public static void setUserPreferenceToSdk(UserPreferenceData data, String institutionTypeSdkId,
                                              String feelingOnMajorSdkId, String feelingOnLoanSdkId) {
        if (data == null) {
            return;
        }
        data.setInstitutionType(toInt(institutionTypeSdkId));
        data.setFeelingOnMajor(toInt(feelingOnMajorSdkId));
        data.setFeelingOnLoan(toInt(feelingOnLoanSdkId));
    }

    /**
     * Stores the three interests in order: foundation, interest A, interest B.
     */
    public static void setUserPreferenceInterestsToSdk(UserPreferenceData data, String foundationSdkId,
                                                       String interestASdkId, String interestBSdkId) {
        if (data == null) {
            return;
        }
        List<String> interests = new ArrayList<>(INTEREST_COUNT);
        interests.add(foundationSdkId == null ? "" : foundationSdkId);
        interests.add(interestASdkId == null ? "" : interestASdkId);
        interests.add(interestBSdkId == null ? "" : interestBSdkId);
        data.setInterests(interests);
    }

    private static int toInt(String sdkId) {
        try {
            return StringUtil.isEmpty(sdkId) ? NOT_ANSWERED : Integer.parseInt(sdkId);
        } catch (NumberFormatException e) {
            return NOT_ANSWERED;
        }
    }
}
