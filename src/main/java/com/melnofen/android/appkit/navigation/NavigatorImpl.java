/*
 * Shared state is componentStack, locked on the list itself, and topActivity, a weak reference
 * that the lifecycle callbacks keep pointing at the newest created or resumed activity. Components
 * pushed by open() are found again from an activity through the id in its intent extra
 * PARAM_COMPONENT_ID. An activity without that id falls back to the top of the stack.
 */
package com.melnofen.android.appkit.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentFactoryImpl;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.navigation.tools.web.WebComponentFragment;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The AppKit navigator. open() builds a component for each path segment of the URI through
 * ComponentFactoryImpl, attaches it and starts its activity; a "blackboard" (root) URI opens its
 * first component as a root, a "component" URI opens a child of the component on top. The
 * activities' lifecycle drives the components: resumed makes a component active, paused
 * inactive, and a finishing activity unmounts its component and drops it from the stack.
 */
public class NavigatorImpl implements Navigator, Application.ActivityLifecycleCallbacks, CommonConstant {

    /**
     * Only used to register the lifecycle callbacks; if it is null, no activity events arrive, so
     * no component turns active or leaves the stack.
     */
    public final Application application;
    public final AppKit appKit;
    /**
     * Oldest first, newest last; every access in this class locks the list, and as the field is
     * public, outside code should lock it too.
     */
    public final ArrayList<BaseComponentImpl> componentStack = new ArrayList<>();
    /**
     * Weak, so a destroyed activity is not held in memory; it is empty until the first activity is
     * created.
     */
    public WeakReference<Activity> topActivity = new WeakReference<>(null);
    /**
     * The stack as it was when the app crashed, set by markCrashPoint.
     */
    public String crashPoint;

    public NavigatorImpl(Application application, AppKit appKit) {
        this.application = application;
        this.appKit = appKit;
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Whether the screen on top is native; false while a web component shows.
     */
    public static boolean getIsNativeView(Context context) {
        // The context argument is unused, and the result is true when AppKit, its navigator or the
        // top activity is missing. Only top-level fragments are checked, not child fragments.
        AppKit appKit = AppKit.getInstance();
        Activity top = appKit != null && appKit.getNavigator() != null ? appKit.getNavigator().getTopActivity() : null;
        if (top instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof WebComponentFragment && fragment.isVisible()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void open(FragmentActivity from, String uri) {
        // -1 is the code open gives every component but the last of a path.
        open(from, uri, -1);
    }

    @Override
    public void open(FragmentActivity from, String uri, int requestCode) {
        ComponentURI componentURI = new ComponentURI(uri);
        ComponentFactoryImpl factory = ComponentFactoryImpl.getInstance();
        // A missing factory or an empty result logs and opens nothing.
        List<BaseComponentImpl> components = factory != null ? factory.create(componentURI) : null;
        if (components == null || components.isEmpty()) {
            Logr.error(TAG, "No component to open for " + uri);
            return;
        }
        // A root URI leaves the first component without a parent. Otherwise it goes under the
        // component that from shows, or else the top of the stack, or nothing when the stack is
        // empty.
        BaseComponentImpl parent = SCHEME_BLACKBOARD.equals(componentURI.getScheme()) ? null : findComponent(from);
        // For a path a/b/c, a takes that parent, b's parent is a and c's is b, and all three are
        // pushed in that order.
        for (int i = 0; i < components.size(); i++) {
            BaseComponentImpl component = components.get(i);
            component.parentComponent = parent;
            component.attach(appKit);
            synchronized (componentStack) {
                // Pushed before start, so the component is on the stack by the time its activity's
                // callbacks look it up by id.
                componentStack.add(component);
            }
            // Only the last component of the path is awaited for a result.
            component.start(from, i == components.size() - 1 ? requestCode : -1);
            parent = component;
        }
    }

    @Nullable
    public BaseComponentImpl getComponentById(String componentId) {
        synchronized (componentStack) {
            // Scans bottom-up, so with duplicate ids the oldest wins; a null id matches nothing.
            for (BaseComponentImpl component : componentStack) {
                if (component.getComponentId() != null && component.getComponentId().equals(componentId)) {
                    return component;
                }
            }
        }
        return null;
    }

    public List<BaseComponentImpl> getComponentStack() {
        synchronized (componentStack) {
            return new ArrayList<>(componentStack);
        }
    }

    @Nullable
    public Activity getTopActivity() {
        return topActivity.get();
    }

    public void markCrashPoint() {
        crashPoint = serialize();
        Logr.error(TAG, "Crash point: " + crashPoint);
    }

    @Override
    public String serialize() {
        // For components that serialize to a and b this gives the scheme then ":/a/b"; an empty
        // stack gives the scheme then ":/".
        StringBuilder builder = new StringBuilder(SCHEME_BLACKBOARD).append(':');
        synchronized (componentStack) {
            if (componentStack.isEmpty()) {
                builder.append('/');
            }
            for (BaseComponentImpl component : componentStack) {
                builder.append('/').append(component.serialize());
            }
        }
        return builder.toString();
    }

    /**
     * The component an activity shows, by the component id in its intent; the top of the stack
     * when the activity is no component activity.
     */
    @Nullable
    public BaseComponentImpl findComponent(@Nullable Activity activity) {
        BaseComponentImpl component = componentOf(activity);
        if (component != null) {
            return component;
        }
        synchronized (componentStack) {
            return componentStack.isEmpty() ? null : componentStack.get(componentStack.size() - 1);
        }
    }

    @Nullable
    private BaseComponentImpl componentOf(@Nullable Activity activity) {
        if (activity == null) {
            return null;
        }
        Intent intent = activity.getIntent();
        String componentId = intent != null ? intent.getStringExtra(PARAM_COMPONENT_ID) : null;
        // Null when the activity, its intent or the id extra is missing, or when no stacked
        // component has that id.
        return componentId != null ? getComponentById(componentId) : null;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        topActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        topActivity = new WeakReference<>(activity);
        BaseComponentImpl component = componentOf(activity);
        if (component != null) {
            component.dispatchActive();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        BaseComponentImpl component = componentOf(activity);
        if (component != null) {
            component.dispatchInactive();
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (topActivity.get() == activity) {
            // Cleared only if the destroyed activity is still the top, so a newer top is kept.
            topActivity = new WeakReference<>(null);
        }
        if (!activity.isFinishing()) {
            // A destroy without finishing, as on a configuration change, leaves the component on
            // the stack for the recreated activity.
            return;
        }
        BaseComponentImpl component = componentOf(activity);
        if (component != null) {
            synchronized (componentStack) {
                // Removed before onComponentWillUnmount runs, so during that call lookups no
                // longer find it.
                componentStack.remove(component);
            }
            component.onComponentWillUnmount();
        }
    }
}
