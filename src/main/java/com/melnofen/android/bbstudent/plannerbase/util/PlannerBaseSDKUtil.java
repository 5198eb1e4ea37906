/*
 * Converts planner SDK responses into the values PlannerBaseDataProviderImpl returns: a Favorite
 * list, whether to show the FTUE, and whether the planner license is on. The favorite and
 * preference converters first reject a null response with CommonError.GENERAL, then rethrow any
 * error the response carries. The feature-list converter never throws and defaults to false.
 */
package com.melnofen.android.bbstudent.plannerbase.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.plannerbase.model.Favorite;
import com.melnofen.android.plannerbase.model.FavoriteTypeEnum;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.favorite.FavoriteListResponse;
import com.melnofen.mobile.planner.model.favorite.bean.FacetBean;
import com.melnofen.mobile.planner.model.ftue.UserPreferenceResponse;
import com.melnofen.mobile.planner.model.ftue.bean.UserPreferenceBean;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.utility.FeatureListResponse;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;

import java.util.ArrayList;
import java.util.List;

public class PlannerBaseSDKUtil {
    public PlannerBaseSDKUtil() {
    }

    public static ArrayList<Favorite> convertSDKFavoriteListResponse(FavoriteListResponse response)
            throws CommonException {
        if (response == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        checkResponse(response);

        ArrayList<Favorite> favorites = null;
        // A null facet list gives a null result, and an empty list gives an empty one. Each facet
        // becomes one Favorite, kept in list order.
        if (response.getFacetsBeans() != null) {
            List<FacetBean> beans = response.getFacetsBeans();
            favorites = new ArrayList<>();
            for (FacetBean facetBean : beans) {
                Favorite favorite = new Favorite();
                favorite.setName(facetBean.getFacetName());
                favorite.setUniqueId(facetBean.getFacetId());
                // The raw facet type number is first resolved to the SDK FacetType and then mapped
                // to the app's favorite category.
                favorite.setFavoriteType(toFavoriteType(PlannerConstantEnum.FacetType.getTypeFromValue(facetBean.getFacetType())));

                favorites.add(favorite);
            }
        }
        return favorites;
    }

    private static FavoriteTypeEnum toFavoriteType(PlannerConstantEnum.FacetType facetType) {
        switch (facetType) {
            case MAJOR:     return FavoriteTypeEnum.MAJOR;
            case SKILL:     return FavoriteTypeEnum.SKILL;
            case PROGRAM:   return FavoriteTypeEnum.PROGRAM;
            // COURSE, CAREER and any facet type not listed all become CAREER.
            case COURSE:    return FavoriteTypeEnum.CAREER;
            case CAREER:    return FavoriteTypeEnum.CAREER;
            default:        return FavoriteTypeEnum.CAREER;
        }
    }

    public static boolean convertSDKUserPreferenceResponseToShowFTUE(UserPreferenceResponse response)
            throws CommonException {
        if (response == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        checkResponse(response);

        if (response.getPrefBean() != null) {
            UserPreferenceBean prefBean = response.getPrefBean();
            // Exactly three interests are required. With two or four interests the method returns
            // true before any answer is checked.
            if (CollectionUtil.size(prefBean.getInterests()) != 3) {
                return true;
            }

            // With three interests, one unset answer is enough to show the FTUE. For example,
            // commitment 1, major 2 and loan Integer.MAX_VALUE returns true.
            return (prefBean.getCommitmentStatus() == Integer.MAX_VALUE || // INT32_MAX = User not select answer
                    prefBean.getFeelingOnMajor() == Integer.MAX_VALUE ||
                    prefBean.getFeelingOnLoan() == Integer.MAX_VALUE);
        }

        // A response with no preference bean is treated as an unfinished FTUE.
        return true;
    }

    public static boolean convertSDKFeatureListResponse(FeatureListResponse response) {
        // A null response or an empty feature list goes straight to false.
        if (response != null && !CollectionUtil.isEmpty(response.getFeatureBeans())) {
            for (FeatureBean featureBean : response.getFeatureBeans()) {
                SharedConst.FeatureList type = SharedConst.FeatureList.getTypeFromValue(featureBean.getName());
                // Names that map to no FeatureList value resolve to null and never match. A
                // disabled or lower-level entry does not stop the scan, so a later matching entry
                // still returns true.
                if (type == SharedConst.FeatureList.LICENSE_PLANNER
                        && featureBean.isEnabled()
                        && featureBean.getType() >= SharedConst.PlannerLicenseLevel.STANDARD.value()) {
                    return true;
                }
            }
        }

        return false;
    }

    // Throws the error carried by the response, if any
    private static void checkResponse(SharedBaseResponse response) throws CommonException {
        // A null result means the response carries no error, so the caller continues converting.
        CommonException exception = CommonExceptionUtil.convert(response);
        if (exception != null) {
            throw exception;
        }
    }
}
