/*
 * Maps each partner type to its website address and its display-name string resource, and opens
 * that address in the in-app browser with the resolved name as the title. Both lookups throw a
 * RuntimeException for any type they do not list, so a new partner type needs a case in each
 * switch.
 */
package com.melnofen.android.bbplanner.partner.util;

import android.content.Context;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.partner.PartnerAttributionContract;
import com.melnofen.android.bbplanner.util.WebBrowserUtil;

public class PartnerUtil
{
    public static void openPartnerWebSite(Context context, PartnerAttributionContract.Presenter.Type type)
    {
        // Both lookups run before the browser is opened, so an unlisted type throws without
        // opening anything.
        WebBrowserUtil.openInnerWebBrowser(context, getWebsiteAddress(type), context.getResources().getString(getNameResId(type)));
    }

    public static String getWebsiteAddress(PartnerAttributionContract.Presenter.Type type)
    {
        // A null type throws NullPointerException at the switch itself and never reaches the
        // default branch.
        switch (type)
        {
            case ROADTRIP_NATION:
                return "http://roadtripnation.com/";
            case BURNING_GLASS:
                return "http://burning-glass.com/";
            default:
                throw new RuntimeException("Unknown partner type:" + type);
        }
    }

    public static int getNameResId(PartnerAttributionContract.Presenter.Type type)
    {
        switch (type)
        {
            case ROADTRIP_NATION:
                return R.string.student_planner_roadtrip_nation_informational_screen_title;
            case BURNING_GLASS:
                return R.string.student_planner_burning_glass_title;
            default:
                throw new RuntimeException("Unknown partner type:" + type);
        }
    }
}
