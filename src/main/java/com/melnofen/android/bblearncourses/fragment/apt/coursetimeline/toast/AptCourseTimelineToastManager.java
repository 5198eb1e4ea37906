/*
 * Shows queued warning toasts one at a time in a sliding warning view. Callers enqueue entries
 * with addPendingToastData and call checkAndShowToast to show the head of the queue. When the view
 * reports that its slide-out finished, the manager hides the container and, unless the dismiss
 * listener intercepts, shows the next entry. For example, with two entries queued, the first
 * appears on checkAndShowToast and the second appears right after the first slides out. destroy
 * drops both views and empties the queue, after which the slide-out callback returns early.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast;

import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bblearncourses.view.apt.AptBottomSlidingWarningView;
import com.melnofen.android.bblearncourses.view.apt.AptBottomSlidingWarningView.WarningStyle;
import com.melnofen.android.bblearncourses.view.apt.AptBottomSlidingWarningView.WarningViewListener;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class AptCourseTimelineToastManager implements WarningViewListener {
    /**
     * Entries are shown in first-in, first-out order.
     */
    private Queue<AptCourseTimelineToastData> pendingToastData = new LinkedBlockingDeque<>();
    private ViewGroup warningToastViewGroup;
    private AptBottomSlidingWarningView warningToast;
    private WarningToastDismissListener dismissListener;

    public AptCourseTimelineToastManager(ViewGroup viewGroup, AptBottomSlidingWarningView warningView) {
        warningToastViewGroup = viewGroup;
        warningToast = warningView;
        // The container starts hidden and is made visible only while a toast is shown.
        warningToastViewGroup.setVisibility(View.GONE);
        warningToast.setWarningOkButtonClickListener(this);
    }

    public void setWarningToastViewGroup(ViewGroup viewGroup) { warningToastViewGroup = viewGroup; }

    public void setWarningToast(AptBottomSlidingWarningView warningView) { warningToast = warningView; }

    public void addPendingToastData(AptCourseTimelineToastData toastData) {
        pendingToastData.add(toastData);
    }

    public void checkAndShowToast() {
        // The head is removed before the view checks, so when either view is null the polled entry
        // is discarded without being shown.
        AptCourseTimelineToastData courseTimelineToastData = pendingToastData.poll();
        if(warningToast != null && warningToastViewGroup != null && courseTimelineToastData != null) {
            warningToast.setWarningStyleAndToastString(courseTimelineToastData.getWarningStyle(), courseTimelineToastData.getToastString(),
                    courseTimelineToastData.getSecondToastString(), courseTimelineToastData.getButtonText());
            warningToastViewGroup.setVisibility(View.VISIBLE);
            warningToast.slideIn();
        }
    }

    public WarningToastDismissListener getDismissListener() {
        return dismissListener;
    }

    public void setDismissListener(WarningToastDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void destroy() {
        warningToastViewGroup = null;
        warningToast = null;
        pendingToastData.clear();
    }

    @Override
    public void onWarningOkButtonClicked() {

    }

    @Override
    public void onWarningViewSlideOutFinished() {
        if (warningToastViewGroup == null || warningToast == null) {
            return;
        }
        warningToastViewGroup.setVisibility(View.GONE);

        // If dismiss action is intercepted, don't check and show toast. Otherwise, check and show toast
        if (!(dismissListener != null && dismissListener.toastDismissed(warningToast.getWarningStyle()))) {
            checkAndShowToast();
        }
    }

    public interface WarningToastDismissListener {
        /**
         * @return true if dismiss action is intercepted. false, otherwise
         */
        boolean toastDismissed(WarningStyle style);
    }
}
