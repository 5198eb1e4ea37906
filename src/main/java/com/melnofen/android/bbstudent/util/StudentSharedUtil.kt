/*
 * Picks the navigation route a student lands on from an optional landing-page setting, and builds
 * the route for the institution page. The institution URL comes from asking
 * BBSharedCourseWorkService for the institution-tools outline URL, then joining it to the school
 * base URL. Each read of responsiveUrlForInstitutionPage makes a fresh service call, so resolving
 * the institution case calls the service twice: once for the check and once inside
 * institutionComponentUri. Every unmatched or unavailable case falls back to "stream".
 */
package com.melnofen.android.bbstudent.util

import com.melnofen.android.appkit.navigation.tools.ComponentURI
import com.melnofen.android.appkit.util.CommonUtil
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager
import com.melnofen.mobile.shared.consts.SharedConst
import com.melnofen.mobile.shared.model.utility.bean.RwdRequestBean
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService

import unnamed.MapUtil

object StudentSharedUtil {

    /**
     * An empty or null relative URL gives "stream"; otherwise the result is a root component URI
     * whose view_url parameter carries the full URL.
     */
    val institutionComponentUri:String get(){
        val pair = responsiveUrlForInstitutionPage
        return if(pair.first.isNullOrEmpty())
            "stream"
        else
            ComponentURI.obtain(true)
                    .append(
                            ComponentURI.PathSegment.obtain("course_institution_file_View")
                                    .parameter("is_root_fragment", "true")
                                    .parameter("view_url", pair.second)
                                    .build())
                    .build()
    }

    fun getLandingPageComponent(ultraUiLandingPage:Int?):String{

        // A null setting returns "stream" at once.
        val landingPage = ultraUiLandingPage?:return "stream"

        val value = landingPage

        // COURSE_LIST maps to "course_timeline" and ACTIVITY_STREAM maps to "stream".
        // INSTITUTION_PAGE maps to the institution route only when a relative URL exists, so
        // INSTITUTION_PAGE with an empty URL ends in "stream".
        return if(value == SharedConst.UltraUiLandingPageType.COURSE_LIST.value())
            "course_timeline"
        else if(value == SharedConst.UltraUiLandingPageType.ACTIVITY_STREAM.value())
            "stream"
        else if( value == SharedConst.UltraUiLandingPageType.INSTITUTION_PAGE.value() &&
                !responsiveUrlForInstitutionPage.first.isNullOrEmpty()){
            institutionComponentUri
        }
        else
            "stream"
    }

    /**
     * first is the relative URL as returned by the service; second is that path joined to the
     * school base URL.
     */
    val responsiveUrlForInstitutionPage: Pair<String, String>
        get() {
            val rwdRequestBean = RwdRequestBean().apply {
                outlineType = SharedConst.CourseOutlineType.INSTITUTION_TOOLS.value()
            }
            val rwdResponseBean =
                    ServiceManager.getInstance().get(BBSharedCourseWorkService::class.java).getRwdUrlBasedOnOutlineType(rwdRequestBean)

            val responseRelativeUrl = rwdResponseBean.GetRwdUrl()

            val fullUrl = MapUtil.buildUrl(CommonUtil.getSchoolBaseUrl(), responseRelativeUrl)

            return Pair(responseRelativeUrl, fullUrl)
        }
}
