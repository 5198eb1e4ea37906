/*
 * Navigation component, named by COMPONENT_NAME, that hosts FileViewRWDFragment under the app
 * kit's base toolbar layout; these two overrides are all it adds to BaseFragmentComponentImpl.
 */
package com.melnofen.android.bbfileview.components;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbfileview.FileViewRWDFragment;

public class FileViewFeedbackComponent extends BaseFragmentComponentImpl {
    /**
     * Key identifying this course feedback file view among the components.
     */
    public static final String COMPONENT_NAME = "course_feedback_file_View";

    @Override
    @LayoutRes
    public int getToolbarLayoutResId() {
        return R.layout.appkit_base_toolbar;
    }

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return FileViewRWDFragment.class;
    }
}
