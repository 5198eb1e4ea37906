/*
 * Converts a planner favorite-list response from the SDK into a list of the app's Favorite model.
 * The public converter rejects a null response, then passes the response to checkException so that
 * any error it carries is thrown before a facet is read. Only after that does it map each facet
 * bean, using toFavoriteType to turn the bean's integer type into a FavoriteTypeEnum.
 */
package com.melnofen.android.bbstudent.plannerfavoritelist.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.favoritelist.model.Favorite;
import com.melnofen.android.favoritelist.model.FavoriteTypeEnum;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.favorite.FavoriteListResponse;
import com.melnofen.mobile.planner.model.favorite.bean.FacetBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;

import lombok.SneakyThrows;

/**
 * Utility methods to convert SDK favorite data to the favorite list model.
 *
 * @modulegroup Planner
 */
public class PlannerFavoriteListSDKUtil {

    /**
     * Convert SDK Response to Favorite List
     *
     * @return the favorites, or null if the response has no facets
     * @throws CommonException if the response is null or carries an error
     */
    public static ArrayList<Favorite> convertSdkResponseToFavoriteList(FavoriteListResponse sdkResponse)
            throws CommonException{
        // A null response throws a CommonException with the general error rather than yielding an
        // empty list.
        if (sdkResponse == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        // This check must come before the facets are read, so that a failed response becomes an
        // exception instead of a partial or empty list.
        checkException(sdkResponse);

        ArrayList<FacetBean> beans = sdkResponse.getFacetsBeans();

        // A missing facet list returns null, while an empty facet list returns an empty ArrayList,
        // so callers must treat the two differently.
        if (beans == null) {
            return null;
        }

        ArrayList<Favorite> favorites = new ArrayList<>();

        // One Favorite is built per facet, in the facets' order, and duplicates are kept.
        for (FacetBean bean : beans) {
            Favorite favorite = new Favorite();
            String uniqueId;
            // A null id or name becomes an empty string, so the Favorite never holds null for
            // either; the timestamp is copied unchanged.
            if (bean.getFacetId() == null) {
                uniqueId = "";
            } else {
                uniqueId = bean.getFacetId();
            }
            favorite.setUniqueId(uniqueId);

            String name;
            if (bean.getFacetName() == null) {
                name = "";
            } else {
                name = bean.getFacetName();
            }
            favorite.setName(name);

            favorite.setFavoriteType(toFavoriteType(bean.getFacetType()));
            favorite.setTimestamp(bean.getTimestamp());

            favorites.add(favorite);
        }

        return favorites;
    }

    /**
     * The integer is resolved through the SDK's FacetType. MAJOR, SKILL and PROGRAM map to the
     * values of the same name, and every other case, including the default, gives CAREER.
     */
    private static FavoriteTypeEnum toFavoriteType(int favoriteType) {
        FavoriteTypeEnum favoriteTypeEnum;

        switch (PlannerConstantEnum.FacetType.getTypeFromValue(favoriteType)) {
            case MAJOR:
                favoriteTypeEnum = FavoriteTypeEnum.MAJOR;
                break;
            case SKILL:
                favoriteTypeEnum = FavoriteTypeEnum.SKILL;
                break;
            case PROGRAM:
                favoriteTypeEnum = FavoriteTypeEnum.PROGRAM;
                break;
            case COURSE:
                favoriteTypeEnum = FavoriteTypeEnum.CAREER;
                break;
            case CAREER:
                favoriteTypeEnum = FavoriteTypeEnum.CAREER;
                break;
            default:
                favoriteTypeEnum = FavoriteTypeEnum.CAREER;
        }

        return favoriteTypeEnum;
    }


    /**
     * Throws the exception carried by the SDK response, if any.
     */
    @SneakyThrows
    public static void checkException(SharedBaseResponse sdkResponse) {
        // convert returns null when the response carries no error. @SneakyThrows lets the checked
        // CommonException escape even though the method declares no throws clause.
        CommonException exception = CommonExceptionUtil.convert(sdkResponse);
        if (exception != null) {
            throw exception;
        }
    }
}
