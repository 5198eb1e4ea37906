/*
 * Declares the RWD file view component. It uses the shared base toolbar layout and shows its
 * content in FileViewRwdFragmentWithHeaderRemoved, while the string constants give the component
 * name and argument keys for callers.
 */
package com.melnofen.android.bbfileview;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class FileViewRwdComponent extends BaseFragmentComponentImpl
{
    public static final String COMPONENT_NAME = "course_rwd_file_View";

    public static final String KEY_FROM_CALENDAR = "key_from_calendar";

    public static final String KEY_FROM_DASHBOARD = "from_dashboard";

    public static final String KEY_RWD_TOOL_BAR_TITLE = "rwd_tool_bar_title";

    public static final String RWD_BACK_TITLE = "rwd_back_title";

    @Override
    @LayoutRes
    public int getToolbarLayoutResId()
    {
        return com.melnofen.android.appkit.R.layout.appkit_base_toolbar;
    }

    @Override
    @NonNull
    public Class <? extends ComponentFragment> getFragmentClass()
    {
        return FileViewRwdFragmentWithHeaderRemoved.class;
    }
}
