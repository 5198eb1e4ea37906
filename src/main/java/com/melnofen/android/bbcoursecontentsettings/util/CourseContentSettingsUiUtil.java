package com.melnofen.android.bbcoursecontentsettings.util;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbcourse.coursecontentsettings.R;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

/**
 * Layout helpers shared by the settings screens.
 */
public class CourseContentSettingsUiUtil {

    /**
     * On a tablet in landscape the page gets the settings page's horizontal margins, so the form
     * does not stretch across the screen; in every other case the margins are cleared.
     */
    public static void checkPageMargin(View pageView) {
        if (pageView == null || !(pageView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pageView.getLayoutParams();
        int margin = 0;
        if (DeviceUtil.isTablet(pageView.getContext())
                && pageView.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            margin = pageView.getResources().getDimensionPixelSize(R.dimen.bbcourse_content_settings_page_margin_horizontal);
        }
        params.leftMargin = margin;
        params.rightMargin = margin;
        pageView.setLayoutParams(params);
    }
}
