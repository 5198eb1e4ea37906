/*
 * Maps planner preference data to and from PersonalInfoData. Three answers travel as item ids, and
 * each server value sits one below the app's id. Each pair of helpers therefore shifts by one
 * inside a fixed range and falls back to a default outside it. Reading checks the response for a
 * server error first, while writing builds a fresh bean from the app data.
 */
package com.melnofen.android.bbstudent.personalinformation.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.personalinformation.data.PersonalInfoData;
import com.melnofen.android.personalinformation.data.UserPreferenceItem;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.planner.model.ftue.UserPreferenceResponse;
import com.melnofen.mobile.planner.model.ftue.bean.UserPreferenceBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

public class PlannerPersonalInfoSDKUtil {
    public static PersonalInfoData convertUserPreferenceToPersonalInfo(UserPreferenceResponse response) throws CommonException {
        // A null response is an error, while a response without a preference bean returns null
        // instead.
        if (response == null) {
            throw new CommonException(CommonError.GENERAL);
        }
        checkException(response);
        PersonalInfoData personalInfoData = null;
        if(response.getPrefBean() != null) {
            UserPreferenceBean userPreferenceBean = response.getPrefBean();
            personalInfoData = new PersonalInfoData();

            UserPreferenceItem userPreferenceItem = new UserPreferenceItem();
            // Each answer gets its own new UserPreferenceItem carrying only the shifted id.
            userPreferenceItem.setPreferenceItemId(toCommitmentStatusFromServer(userPreferenceBean.getCommitmentStatus()));
            personalInfoData.setCommitmentsOutsideSchool(userPreferenceItem);

            userPreferenceItem = new UserPreferenceItem();
            userPreferenceItem.setPreferenceItemId(toFeelingOnMajorFromServer(userPreferenceBean.getFeelingOnMajor()));
            personalInfoData.setFeelingOnMajor(userPreferenceItem);

            userPreferenceItem = new UserPreferenceItem();
            userPreferenceItem.setPreferenceItemId(toFeelingOnLoanFromServer(userPreferenceBean.getFeelingOnLoan()));
            personalInfoData.setFeelingOnLoan(userPreferenceItem);
        }
        return personalInfoData;
    }

    public static UserPreferenceBean convertPersonalInfoToUserPreferenceBean(PersonalInfoData personalInfoData) throws CommonException {
        if (personalInfoData == null) {
            throw new CommonException(CommonError.GENERAL);
        }
        UserPreferenceBean userPreferenceBean = new UserPreferenceBean();
        // A missing item counts as id 0, which the helpers send as -1; e.g. item id 3 is sent as
        // 2.
        userPreferenceBean.setCommitmentStatus(toCommitmentStatusToServer(personalInfoData.getCommitmentsOutsideSchool() == null ? 0 : personalInfoData.getCommitmentsOutsideSchool().getPreferenceItemId()));
        userPreferenceBean.setFeelingOnMajor(toFeelingOnMajorToServer(personalInfoData.getFeelingOnMajor() == null ? 0 : personalInfoData.getFeelingOnMajor().getPreferenceItemId()));
        userPreferenceBean.setFeelingOnLoan(toFeelingOnLoanToServer(personalInfoData.getFeelingOnLoan() == null ? 0 : personalInfoData.getFeelingOnLoan().getPreferenceItemId()));
        // These three fields are set to Integer.MAX_VALUE whatever the input holds.
        userPreferenceBean.setSchoolPrioritySelection(Integer.MAX_VALUE);
        userPreferenceBean.setFeelingOnMajorSelection(Integer.MAX_VALUE);
        userPreferenceBean.setFinancialAid(Integer.MAX_VALUE);
        return userPreferenceBean;
    }

    /**
     * Throws the converted CommonException unchecked, or rethrows anything convert itself throws.
     */
    public static void checkException(SharedBaseResponse response) {
        try {
            CommonException e = CommonExceptionUtil.convert(response);
            if (e != null) {
                throw e;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static int toCommitmentStatusFromServer(int value) {
        // Server values -1..3 become 0..4, e.g. 2 becomes 3. Anything else, such as 7, becomes 0,
        // which the reverse mapping sends back as -1, so an out-of-range value does not survive a
        // round trip.
        if(value >= -1 && value <= 3) {
            return value + 1;
        }
        return 0;
    }

    private static int toCommitmentStatusToServer(int value) {
        // Reverses the read mapping: ids 0..4 become -1..3, and out-of-range ids become -1.
        if(value >= 0 && value <= 4) {
            return value - 1;
        }
        return -1;
    }

    private static int toFeelingOnMajorFromServer(int value) {
        // The range is one wider than for commitment status: server values -1..4 map to 0..5.
        if(value >= -1 && value <= 4) {
            return value +1;
        }
        return 0;
    }

    private static int toFeelingOnMajorToServer(int value) {
        // Ids 0..5 return to -1..4; anything else becomes -1.
        if(value >= 0 && value <= 5) {
            return value -1;
        }
        return -1;
    }

    private static int toFeelingOnLoanFromServer(int value) {
        // Uses the same mapping as feeling on major.
        if(value >= -1 && value <= 4) {
            return value+1;
        }
        return 0;
    }

    private static int toFeelingOnLoanToServer(int value) {
        // Ids 0..5 return to -1..4; anything else becomes -1.
        if(value >= 0 && value <= 5) {
            return value-1;
        }
        return -1;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The inferred RuntimeException type parameter lets the erased cast throw the original
        // throwable without a throws clause.
        throw (T) thrown;
    }
}
