/*
 * Components of this kind show their content in a fragment. The host activity is picked from four
 * classes by two facts: whether the component is a root (no parent) and whether it runs on a
 * tablet. The fragment class is added to the launch intent for the host to read.
 */
package com.melnofen.android.appkit.navigation;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneComponentActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneNavigationActivity;

/**
 * Use fragment component to implement basic logics
 */
public abstract class BaseFragmentComponentImpl extends BaseComponentImpl {

    /**
     * Get the class of fragment to be used
     *
     * @return fragment class
     */
    @NonNull // this value is required
    protected abstract Class<? extends Fragment> getFragmentClass();

    @Override
    @NonNull
    public final Class<? extends BaseComponentActivity> getActivityClass() {
        // A root component gets a navigation activity and a child gets a plain component activity,
        // so parentComponent must be set before building the intent.
        return parentComponent == null ? getNavigationActivityClass() : getComponentActivityClass();
    }

    public Class<? extends ComponentActivity> getNavigationActivityClass() {
        // isTablet comes from initState; before that call it is false, so the phone variant is
        // chosen.
        return isTablet() ? NavigationActivity.class : PhoneNavigationActivity.class;
    }

    public Class<? extends ComponentActivity> getComponentActivityClass() {
        return isTablet() ? ComponentActivity.class : PhoneComponentActivity.class;
    }

    @Override
    public Intent newIntent(@NonNull Context context) {
        Intent intent = super.newIntent(context);
        // The Class object is stored as a Serializable extra under fragment_class, on top of the
        // base extras.
        intent.putExtra(PARAM_FRAGMENT_CLASS, getFragmentClass());
        return intent;
    }

    @StringRes
    protected int getComponentTitleRes() {
        // 0 is the default title resource and is passed in the intent unchanged.
        return 0;
    }

    @Deprecated
    @LayoutRes
    protected int getToolbarLayoutResId() {
        // Returns 0 unless overridden.
        return 0;
    }

}
