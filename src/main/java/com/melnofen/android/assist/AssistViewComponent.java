/*
 * Registers the assist screen with the navigation framework: it names AssistViewFragment as the
 * fragment to show, asks to be pushed, and picks the toolbar title from the path segment's name.
 * The string constants are the argument keys, component names and page message types that the
 * fragment reads.
 */
package com.melnofen.android.assist;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.assist.fragment.AssistViewFragment;

public class AssistViewComponent extends BaseFragmentComponentImpl {
    public static final String EXTRA_BB_ASSIST_SUPPORT = "EXTRA_BB_ASSIST_SUPPORT";

    public static final String KEY_VIEW_URL = "view_url";
    public static final String KEY_FILE_NAME = "file_name";
    public static final String KEY_TITLE = "title";

    public static final String INSTITUTION_PAGE_OPENED = "INSTITUTION_PAGE_OPENED";
    public static final String INSTITUTION_VIEW_LINKED_OPENED = "INSTITUTION_VIEW_LINKED_OPENED";

    public static final String COMPONENT_NAME = "assist";
    public static final String COMPONENT_NAME_INSTITUTION = "institution";
    public static final String COMPONENT_CONTENT_BROWSER_NAME = "file_view";

    /**
     * TextUtils.equals handles null, so a null name is simply not the institution component.
     */
    public static boolean isInstitution(String componentName){
        return TextUtils.equals(COMPONENT_NAME_INSTITUTION,componentName);
    }

    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        return AssistViewFragment.class;
    }

    @Override
    public Component.Mode getPreferredNavigateMode(){
        return Component.Mode.PUSHED;
    }

    @StringRes
    @Override
    public int getComponentTitleRes() {
        // One component serves both pages; the segment name alone decides which title shows.
        if(isInstitution(getPathSegment().getName())){
            return com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_title_institution_page;
        }
        return R.string.bbassist_title;
    }


}
