/*
 * Base for navigable components. Each one keeps a URI path segment, a presentation mode, a
 * generated id and an AppKit reference, and turns them into a serialized state string or an Intent
 * that launches its activity. initState or setState must run before attach, because attach builds
 * the id from the segment's name. attach then mounts the component. Each dispatch method clears
 * superCallChecked, calls the overridable hook and throws if the override skipped super. Unmount
 * releases the data provider stored under the same id.
 */
package com.melnofen.android.appkit.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.SuperNotCalledException;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseComponentImpl implements Component {
    /**
     * Set by attach; getNavigator, getDataProvider and onComponentWillUnmount dereference it, so
     * they need attach to have run first.
     */
    public AppKit appKit;

    /**
     * Assigned from outside; when non-null, overrideAnimation uses slide transitions instead of a
     * plain fade.
     */
    public BaseComponentImpl parentComponent;
    /**
     * Built in attach, for example "component-Course-#2"; it keys the data provider and is written
     * into serialized state and intent extras.
     */
    public String componentId;

    /**
     * Taken from the preferred_navigate_mode parameter if present, otherwise from
     * getPreferredNavigateMode().
     */
    public Mode mode;
    public ComponentURI.PathSegment pathSegment;

    protected boolean isTablet = false;

    /**
     * Each base hook sets this to true; it stays false after a dispatch only if the override did
     * not call super.
     */
    public boolean superCallChecked = false;

    public Logger logger;

    /**
     * Shared by all instances and starts at 1, but incrementAndGet runs before use, so the first
     * id ends in "#2".
     */
    public static final AtomicInteger componentIdCounter = new AtomicInteger(1);

    @Override
    public void onComponentWillMount() {
        superCallChecked = true;
    }

    @Override
    public void onComponentWillActive() {
        superCallChecked = true;
    }

    @Override
    public void onComponentWillInactive() {
        superCallChecked = true;
    }

    @Override
    public void onComponentWillUnmount() {
        superCallChecked = true;
        // Frees the provider that getDataProvider created or reused under this component's id.
        appKit.getDataProviderManager().release(getComponentId());
    }

    public Logger getLogger() {
        if (logger == null) {
            // Created once and cached, named after the component, so pathSegment must already be
            // set.
            logger = TelemetryKit.getInstance().getLogManager().getLogger(getComponentName());
        }
        return logger;
    }

    @Override
    public String getComponentName() {
        // Reads the segment name, so this fails if neither initState nor setState has run.
        String componentName = pathSegment.getName();

        return componentName;
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public Navigator getNavigator() {
        return appKit.getNavigator();
    }

    public String getComponentId() {
        return componentId;
    }

    @Override
    public void setUri(String specificUri) {
        //do nothing
    }

    public String getUri() {
        // Produces name;key=value pairs sorted by key so the string doesn't depend on HashMap
        // order; for name "Grade" and {b=2, a=1} the result is "Grade;a=1;b=2". Values are
        // appended unencoded, and null comes back whenever getKeyParameters returns null, as it
        // does in this base class.
        HashMap<String, String> keyParams = getKeyParameters();
        if (keyParams != null) {
            StringBuilder builder = new StringBuilder(getComponentName());
            List<Map.Entry<String, String>> entryList = new ArrayList<>(keyParams.entrySet());
            Collections.sort(entryList, COMPARATOR_KEY_PARAMETER);
            for (Map.Entry<String, String> entry : entryList) {
                builder.append(";");
                builder.append(entry.getKey());
                builder.append("=");
                builder.append(entry.getValue());
            }
            return builder.toString();
        }
        return null;
    }

    public boolean isTablet() {
        return this.isTablet;
    }

    /**
     * Compares keys only, in natural String order; keys from one map are distinct, so equal
     * results do not arise.
     */
    protected static final Comparator<Map.Entry<String, String>> COMPARATOR_KEY_PARAMETER = new Comparator<Map.Entry<String, String>>() {
        @Override
        public int compare(Map.Entry<String, String> entry1, Map.Entry<String, String> entry2) {
            return entry1.getKey().compareTo(entry2.getKey());
        }
    };

    @Nullable
    public HashMap<String, String> getKeyParameters() {
        return null;
    }

    /**
     * Append additional state to the current path segment.
     * <p>
     * Every entry of the bundle is added as a parameter of the path segment.
     * </p>
     *
     * @param state entries to append
     */
    public void appendState(Bundle state) {
        // A null bundle is ignored; each value goes through String.valueOf, so a null value is
        // appended as "null".
        if (state != null) {
            for (final String key : state.keySet()) {
                pathSegment.append(key, String.valueOf(state.get(key)));
            }
        }
    }

    public void setState(@NonNull ComponentURI.PathSegment pathSegment) {
        this.pathSegment = pathSegment;
        // An explicit mode parameter wins over the preferred mode; Mode.valueOf throws
        // IllegalArgumentException for a name that is not PUSHED, MODAL or NONE. Unlike initState,
        // isTablet is left as it was.
        Map<String, String> hashMap = pathSegment.getParamsMap();
        String navigateMode = hashMap.get(PARAM_PREFERRED_NAVIGATE_MODE);
        mode = navigateMode != null ? Mode.valueOf(navigateMode) : getPreferredNavigateMode();
    }

    @Override
    public void setState(String state) {
        setState(new ComponentURI.PathSegment(state));
    }

    protected String getState() {
        return pathSegment.getSegment();
    }

    @Override
    public final String serialize() {

        // With a segment string, component_id is appended to it; otherwise the string is rebuilt
        // from name and mode. For segment "Course;x=1" and id "component-Course-#2" this gives
        // "Course;x=1;component_id=component-Course-%232", because URLEncoder encodes '#' as %23.
        String state = getState() != null
                ? new StringBuilder(getState())
                .append(";")
                .append(PARAM_COMPONENT_ID)
                .append("=")
                .append(URLEncoder.encode(componentId)).toString()
                : new StringBuilder(getComponentName())
                .append(";")
                .append(PARAM_PREFERRED_NAVIGATE_MODE)
                .append("=")
                .append(getMode().name())
                .append(";")
                .append(PARAM_COMPONENT_ID)
                .append("=")
                .append(URLEncoder.encode(componentId))
                .toString();
        return state;
    }

    public void initState(@NonNull ComponentURI.PathSegment pathSegment, boolean isTablet) {
        this.pathSegment = pathSegment;
        Map<String, String> hashMap = pathSegment.getParamsMap();
        String navigateMode = hashMap.get(PARAM_PREFERRED_NAVIGATE_MODE);
        mode = navigateMode != null ? Mode.valueOf(navigateMode) : getPreferredNavigateMode();
        // The tablet flag is stored here for subclasses to read when they choose an activity
        // class.
        this.isTablet = isTablet;
    }

    public void attach(AppKit appKit) {
        this.appKit = appKit;
        // The counter is incremented before mounting, so every attach produces a new id even for
        // the same name.
        componentId = String.format("component-%s-#%d", getComponentName(), componentIdCounter.incrementAndGet());

        dispatchMount();
    }

    public final void dispatchMount() {

        // Cleared first so the check below reflects only this hook call.
        superCallChecked = false;

        // Only mount logs a perf start event; the active and inactive dispatches do not.
        getLogger().perf("render_start", "Component render start.");
        onComponentWillMount();

        // Throws SuperNotCalledException when an override skipped super.onComponentWillMount().
        if (!superCallChecked) {
            throw new SuperNotCalledException(
                    "Component " + getComponentName()
                            + " did not call through to super.onComponentWillMount()"
            );
        }
    }

    public final void dispatchActive() {

        superCallChecked = false;
        onComponentWillActive();

        if (!superCallChecked) {
            throw new SuperNotCalledException(
                    "Component " + getComponentName()
                            + " did not call through to super.onComponentWillActive()"
            );
        }
    }

    public final void dispatchInactive() {

        superCallChecked = false;
        onComponentWillInactive();

        if (!superCallChecked) {
            throw new SuperNotCalledException(
                    "Component " + getComponentName()
                            + " did not call through to super.onComponentWillInactive()"
            );
        }
    }

    public boolean shouldHandleOrientationChanges() {
        // Sent as an intent extra by newIntent; subclasses override it to opt in.
        return false;
    }

    @NonNull
    @Override
    public Mode getPreferredNavigateMode() {
        // Used whenever the segment carries no explicit mode parameter.
        return Mode.PUSHED;
    }

    public DataProvider getDataProvider() {

        // The manager is asked for the provider keyed by this component's id, together with the
        // segment name.
        final DataProvider dataProvider = appKit.getDataProviderManager().createOrGetDataProvider(componentId, pathSegment.getName());

        return dataProvider;
    }

    public ComponentURI.PathSegment getPathSegment() {
        return pathSegment;
    }

    public void start(@NonNull FragmentActivity activity, int requestCode) {

        Intent intent = newIntent(activity);
        // A positive request code means a result is expected; zero or negative starts the activity
        // without one.
        if (requestCode > 0) {

            if (activity instanceof BaseComponentActivity) {

                BaseComponentActivity baseComponentActivity = (BaseComponentActivity) activity;
                // Component activities use their own start method so they can track the pending
                // request.
                baseComponentActivity.startComponentActivity(intent, requestCode);
            } else {

                activity.startActivityForResult(intent, requestCode);
            }
        } else {

            activity.startActivity(intent);
        }
        // Applied right after starting, which is when Android honours overridePendingTransition
        // for the new activity.
        overrideAnimation(activity);
    }

    @NonNull
    public Intent newIntent(@NonNull Context context) {

        Class<? extends BaseComponentActivity> activityClass = getActivityClass();
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(PARAM_COMPONENT_ID, componentId);
        intent.putExtra(PARAM_COMPONENT_TITLE_RES_AX, getComponentTitleRes());
        intent.putExtra(PARAM_COMPONENT_NAME, getComponentName());
        intent.putExtra(PARAM_SHOULD_HANDLE_ORIENTATION_CHANGES, shouldHandleOrientationChanges());

        // Carries the preferred mode, not the current mode field.
        intent.putExtra(PARAM_PREFERRED_NAVIGATE_MODE, getPreferredNavigateMode().name());

        Map<String, String> params = pathSegment.getParamsMap();
        // Segment parameters are added after the fixed extras and URL-decoded, so a parameter with
        // the same key, such as preferred_navigate_mode, replaces the earlier value.
        for (Map.Entry<String, String> param : params.entrySet()) {
            intent.putExtra(param.getKey(), URLDecoder.decode(param.getValue()));
        }

        return intent;
    }

    /**
     * get the current component's activity
     *
     * @return component activity class
     */
    protected abstract Class<? extends BaseComponentActivity> getActivityClass();

    /**
     * get the title representing resource-id of the current activity
     *
     * @return component title res id
     */
    @StringRes
    protected abstract int getComponentTitleRes();

    public void overrideAnimation(Activity activity) {
        // A child component slides in from the side that matches the layout direction; a root
        // component fades in.
        if (parentComponent != null) {
            if (BbRtlUtil.isRtl(activity)) {
                activity.overridePendingTransition(R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
            } else {
                activity.overridePendingTransition(R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
            }
        } else {
            activity.overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_fade_out);
        }
    }
}
