/*
 * Converts the user's three interest choices between the SDK preference bean, which holds them as
 * a list of string codes, and MyInterestsData, which holds them as integer item ids. Reading runs
 * the response through checkException and then through the code-to-id tables; writing runs the ids
 * through the id-to-code tables into a new UserPreferenceBean. Position 0 of the code list holds
 * the fundamental interest and uses its own pair of tables, while positions 1 and 2 hold the prime
 * and secondary interests and share the general pair. Each pair of tables is an exact inverse, so
 * any known code that is read and then written back comes out unchanged.
 */
package com.melnofen.android.bbstudent.plannermyinterests.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.plannermyinterests.data.MyInterestsData;
import com.melnofen.android.plannermyinterests.data.UserPreferenceItem;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.planner.model.ftue.UserPreferenceResponse;
import com.melnofen.mobile.planner.model.ftue.bean.UserPreferenceBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * This Class to be used to provide utility methods to convert data model to required SDK data and vice versa
 *
 * @modulegroup Planner
 */
public class PlannerMyInterestsSDKUtil {

    /**
     * Data model converter from SDK UserPreferenceResponse to MyInterestsData
     *
     * @return return MyInterestsData obj, return null if response's property null
     */
    public static MyInterestsData convertSDKUserPreferenceResponse(UserPreferenceResponse response) {
        if (response == null) {
            CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        // This runs before the bean is touched, so an error carried by the response is thrown
        // instead of being read as missing preferences.
        checkException(response);

        // With no preference bean the result is null, not a MyInterestsData with empty items.
        if (response.getPrefBean() == null) {
            return null;
        }

        // Each slot is read only when the list is long enough, and a shorter list gives "" for the
        // missing slots, which the lookups turn into id 0. For example, the list ["100", "49"]
        // gives fundamental id 1, prime id 1 and secondary id 0.
        List<String> interestItems = response.getPrefBean().getInterests();
        MyInterestsData myInterestsData = new MyInterestsData();
        myInterestsData.setFundamentalInterest(new UserPreferenceItem(fundamentalInterestCodeToId(CollectionUtil.size(interestItems) > 0 ?
                interestItems.get(0) : "")));
        myInterestsData.setPrimeInterest(new UserPreferenceItem(interestCodeToId(CollectionUtil.size(interestItems) > 1 ?
                interestItems.get(1) : "")));
        myInterestsData.setSecondaryInterest(new UserPreferenceItem(interestCodeToId(CollectionUtil.size(interestItems) > 2 ?
                interestItems.get(2) : "")));

        return myInterestsData;
    }

    /**
     * Data model converter from MyInterestsData to SDK UserPreferenceBean
     *
     * @return return UserPreferenceBean obj
     */
    public static UserPreferenceBean convertMyInterestDataToUserPreferenceBean(MyInterestsData myInterestsData) {
        if (myInterestsData == null) {
            CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        UserPreferenceBean bean = new UserPreferenceBean();
        // Adding at indexes 0, 1 and 2, in that order, onto an empty list fixes the positions the
        // reader expects. A null item is written as id 0, which becomes "", so the list always has
        // three entries.
        ArrayList<String> interestCodeList = new ArrayList<String>();
        interestCodeList.add(0, fundamentalInterestIdToCode(myInterestsData.getFundamentalInterest() == null ?
                0 : myInterestsData.getFundamentalInterest().getPreferenceItemId()));
        interestCodeList.add(1, interestIdToCode(myInterestsData.getPrimeInterest() == null ? 0 :
                myInterestsData.getPrimeInterest().getPreferenceItemId()));
        interestCodeList.add(2, interestIdToCode(myInterestsData.getSecondaryInterest() == null ? 0 :
                myInterestsData.getSecondaryInterest().getPreferenceItemId()));
        bean.setInterests(interestCodeList);

        // Every other preference field is set to Integer.MAX_VALUE, as the location converter also
        // does; only the interests carry values taken from the model.
        bean.setFeelingOnMajorSelection(Integer.MAX_VALUE);
        bean.setSchoolPrioritySelection(Integer.MAX_VALUE);
        bean.setFinancialAid(Integer.MAX_VALUE);
        bean.setFeelingOnMajor(Integer.MAX_VALUE);
        bean.setFeelingOnLoan(Integer.MAX_VALUE);
        bean.setCommitmentStatus(Integer.MAX_VALUE);

        return bean;
    }

    /**
     * Throws the exception carried by the SDK response, if any.
     */
    @SneakyThrows
    public static void checkException(SharedBaseResponse sdkResponse) {
        // A non-null result means the response carried an error, and that error is rethrown
        // unchanged.
        CommonException commonException = CommonExceptionUtil.convert(sdkResponse);
        if (commonException != null) {
            throw commonException;
        }
    }

    /**
     * Maps the twelve codes "96" through "107" to ids 1 to 12 in a non-sequential order; for
     * example, "100" gives 1 and "96" gives 6. An empty or unknown code gives 0.
     */
    private static int fundamentalInterestCodeToId(String code) {
        int id = 0;
        switch (code) {
            case "96":
                id = 6;
                break;
            case "97":
                id = 7;
                break;
            case "98":
                id = 3;
                break;
            case "99":
                id = 8;
                break;
            case "100":
                id = 1;
                break;
            case "101":
                id = 11;
                break;
            case "102":
                id = 2;
                break;
            case "103":
                id = 4;
                break;
            case "104":
                id = 9;
                break;
            case "105":
                id = 12;
                break;
            case "106":
                id = 5;
                break;
            case "107":
                id = 10;
                break;
            case "":
            default:
                id = 0;
                break;
        }
        return id;
    }

    /**
     * This is the exact inverse of fundamentalInterestCodeToId: for example, 6 gives "96" and 1
     * gives "100". The id 0 and any id outside 1 to 12 give "".
     */
    private static String fundamentalInterestIdToCode(int id) {
        String code = "";
        switch (id) {
            case 1:
                code = "100";
                break;
            case 2:
                code = "102";
                break;
            case 3:
                code = "98";
                break;
            case 4:
                code = "103";
                break;
            case 5:
                code = "106";
                break;
            case 6:
                code = "96";
                break;
            case 7:
                code = "97";
                break;
            case 8:
                code = "99";
                break;
            case 9:
                code = "104";
                break;
            case 10:
                code = "107";
                break;
            case 11:
                code = "101";
                break;
            case 12:
                code = "105";
                break;
            case 0:
            default:
                code = "";
                break;
        }
        return code;
    }

    /**
     * Maps 29 codes to ids 1 to 29 mostly in ascending order. The exception is "4358", which takes
     * id 3, after which the run resumes with "51" at id 4. The codes also skip from "65" at id 18
     * to "67" at id 19. An empty or unknown code gives 0.
     */
    private static int interestCodeToId(String code) {
        int id = 0;
        switch (code) {
            case "49":
                id = 1;
                break;
            case "50":
                id = 2;
                break;
            case "4358":
                id = 3;
                break;
            case "51":
                id = 4;
                break;
            case "52":
                id = 5;
                break;
            case "53":
                id = 6;
                break;
            case "54":
                id = 7;
                break;
            case "55":
                id = 8;
                break;
            case "56":
                id = 9;
                break;
            case "57":
                id = 10;
                break;
            case "58":
                id = 11;
                break;
            case "59":
                id = 12;
                break;
            case "60":
                id = 13;
                break;
            case "61":
                id = 14;
                break;
            case "62":
                id = 15;
                break;
            case "63":
                id = 16;
                break;
            case "64":
                id = 17;
                break;
            case "65":
                id = 18;
                break;
            case "67":
                id = 19;
                break;
            case "68":
                id = 20;
                break;
            case "69":
                id = 21;
                break;
            case "70":
                id = 22;
                break;
            case "71":
                id = 23;
                break;
            case "72":
                id = 24;
                break;
            case "73":
                id = 25;
                break;
            case "74":
                id = 26;
                break;
            case "75":
                id = 27;
                break;
            case "76":
                id = 28;
                break;
            case "77":
                id = 29;
                break;
            case "":
            default:
                id = 0;
                break;
        }
        return id;
    }

    /**
     * This is the exact inverse of interestCodeToId: for example, 3 gives "4358" and 19 gives
     * "67". The id 0 and any id outside 1 to 29 give "".
     */
    private static String interestIdToCode(int id) {
        String code = "";
        switch (id) {
            case 1:
                code = "49";
                break;
            case 2:
                code = "50";
                break;
            case 3:
                code = "4358";
                break;
            case 4:
                code = "51";
                break;
            case 5:
                code = "52";
                break;
            case 6:
                code = "53";
                break;
            case 7:
                code = "54";
                break;
            case 8:
                code = "55";
                break;
            case 9:
                code = "56";
                break;
            case 10:
                code = "57";
                break;
            case 11:
                code = "58";
                break;
            case 12:
                code = "59";
                break;
            case 13:
                code = "60";
                break;
            case 14:
                code = "61";
                break;
            case 15:
                code = "62";
                break;
            case 16:
                code = "63";
                break;
            case 17:
                code = "64";
                break;
            case 18:
                code = "65";
                break;
            case 19:
                code = "67";
                break;
            case 20:
                code = "68";
                break;
            case 21:
                code = "69";
                break;
            case 22:
                code = "70";
                break;
            case 23:
                code = "71";
                break;
            case 24:
                code = "72";
                break;
            case 25:
                code = "73";
                break;
            case 26:
                code = "74";
                break;
            case 27:
                code = "75";
                break;
            case 28:
                code = "76";
                break;
            case 29:
                code = "77";
                break;
            case 0:
            default:
                code = "";
                break;
        }
        return code;
    }
}
