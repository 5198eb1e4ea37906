/*
 * Static view helpers. They cover typed view lookups, click binding that tolerates a missing view,
 * detaching a view from its parent, and measuring one view's offset from another. They also choose
 * fragment slide animations that mirror for right-to-left layouts.
 */
package com.melnofen.android.bbstudentshared.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.util.RtlUtil;
import com.melnofen.android.bbstudentshared.R;

public class ViewUtil {
    private static final String TAG = "ViewUtil";

    /**
     * The cast is unchecked: a wrong target type fails with ClassCastException at the caller's
     * assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(View parent, int idRes) {
        return (T) parent.findViewById(idRes);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(Activity activity, int idRes) {
        return (T) activity.findViewById(idRes);
    }

    public static void setOnClickListener(View parent, int idRes, View.OnClickListener listener) {
        // The lookup returns null when no view has the id, and the overload below then does
        // nothing.
        View target = findViewById(parent, idRes);
        setOnClickListener(target, listener);
    }

    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * See {@link View#generateViewId()}
     */
    @Deprecated
    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * 把自己从View tree中移除, use view.getParent
     */
    public static void removeViewFromViewTree(View view) {
        // With no parent, or a parent that is not a ViewGroup, this only logs. The view itself
        // must not be null.
        ViewParent vp = view.getParent();
        if (vp instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) vp;
            vg.removeView(view);
        } else {
            Logr.debug(TAG, "parent not exist.");
        }
    }

    /**
     * Both offsets come from window coordinates, so aParentView need not be v's direct parent.
     * Example: v at (120, 300) and aParentView at (20, 100) give result {100, 200}. When either
     * view is null, result is left untouched.
     */
    public static void getViewLocationInAssignedParent(View v, View aParentView, int[] result) {
        // The array is checked before the views, so a short array throws even when a view is null.
        if (result == null || result.length < 2) {
            throw new IllegalArgumentException("location must be an array of two integers");
        }
        if (!(v == null || aParentView == null)) {
            int[] originLocation = new int[2];
            v.getLocationInWindow(originLocation);
            int[] targetLocation = new int[2];
            aParentView.getLocationInWindow(targetLocation);
            result[0] = originLocation[0] - targetLocation[0];
            result[1] = originLocation[1] - targetLocation[1];
            return;
        }
        Logr.warn(TAG, "param can not be null.");
    }

    /**
     * A fragment push uses the left animators in left-to-right layouts and the right ones in RTL.
     * The pop pair below uses the opposite side, so going back plays the push in reverse.
     */
    public static int getAnimationEnter() {
        return RtlUtil.isRtl()
                ? R.animator.fragment_slide_right_enter
                : R.animator.fragment_slide_left_enter;
    }

    public static int getAnimationExit() {
        return RtlUtil.isRtl()
                ? R.animator.fragment_slide_right_exit
                : R.animator.fragment_slide_left_exit;
    }

    public static int getAnimationPopEnter() {
        return RtlUtil.isRtl()
                ? R.animator.fragment_slide_left_enter
                : R.animator.fragment_slide_right_enter;
    }

    public static int getAnimationPopExit() {
        return RtlUtil.isRtl()
                ? R.animator.fragment_slide_left_exit
                : R.animator.fragment_slide_right_exit;
    }
}
