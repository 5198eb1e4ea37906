/*
 * Defines the debug navigation component. It names DebugFragment as the screen to show and gives a
 * title resource. It builds the launch Intent by adding two optional extras to the base Intent: a
 * description string and a nested result Intent. Both come from getDescription and getResult,
 * which return null here, so subclasses must override them to supply values.
 */
package com.melnofen.android.appkit.navigation.tools.debug;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class DebugComponent extends BaseFragmentComponentImpl {

    public final static String COMPONENT_NAME = "debug";

    public final static String PARAM_DESCRIPTION = "param_description";
    public final static String PARAM_RESULT = "param_result";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return DebugFragment.class;
    }

    public String getDescription() {
        return null;
    }

    public Intent getResult() {
        return null;
    }

    @Override
    public Intent newIntent(Context context) {
        Intent result = super.newIntent(context);

        String description = getDescription();

        // TextUtils.isEmpty treats null and "" alike, so neither one writes the description extra.
        if (!TextUtils.isEmpty(description))
            result.putExtra(PARAM_DESCRIPTION, description);

        Intent it = getResult();

        // A null result adds no extra; otherwise the whole Intent is stored as a parcelable extra
        // under PARAM_RESULT.
        if(it != null)
            result.putExtra(PARAM_RESULT, it);

        return result;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.appkit_activity_debug_title;
    }
}
