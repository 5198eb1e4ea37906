/*
 * Abstract activity base that shows a sliding toast view and keeps CollabToastUtil's
 * ongoing-session value in step with it. A subclass must call initCollabToast after its layout is
 * set. That call finds the slider, stores the session from the launch intent, hides the view and
 * wires the listeners. slideInToast and slideOutToast then animate it, and any new intent re-shows
 * it. onStart and onStop report to ApplicationStateMonitor for the New Relic agent.
 */
package com.melnofen.android.bbstudentshared.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbSlideWaveView;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.R;
import com.melnofen.android.bbstudentshared.util.CollabToastUtil;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;

import unnamed.ToastInitRunnable;
import unnamed.ToastSlideFinishListener;
import unnamed.ToastSlideInRunnable;
import unnamed.ToastSlideOutListener;
import unnamed.ToastTextClickListener;

@Instrumented
public abstract class ToastActivity extends Activity  implements TraceFieldInterface {
    /**
     * Intent extra holding the session content that the toast shows.
     */
    public static final String EXTRA_COLLAB_TOAST = "extra_collab_toast";

    public BbSlideWaveView slideWaveView;
    public int originalTextColor;
    /**
     * The right-hand text view inside the slider, used as the tap target.
     */
    public TextView rightTextView;

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent's extra is read directly. A missing extra yields an empty string, which
        // is stored as is, unlike initCollabToast, which skips empty content.
        CollabToastUtil.setOngoingSession(BundleUtil.getSafeString(intent.getExtras(), EXTRA_COLLAB_TOAST, ""));
        slideInToast();
    }

    public void initCollabToast() {
        slideWaveView = (BbSlideWaveView) findViewById(R.id.slider_toast_view);

        if (slideWaveView == null) {
            Logr.error(getClass().getSimpleName(), "Huh, there seems to be no " + BbSlideWaveView.class.getSimpleName() +
                ". Please make sure it is included in XML.");
        }

        final String content = BundleUtil.getSafeString(getIntent().getExtras(), EXTRA_COLLAB_TOAST, "");
        // An empty or missing extra leaves the current ongoing session unchanged.
        if (!StringUtil.isEmpty(content)) {
            CollabToastUtil.setOngoingSession(content);
        }

        slideWaveView.setOnSlideFinishListener(new ToastSlideFinishListener(this));
        // The slider starts invisible. Setup continues in a runnable queued on the view instead of
        // running now.
        slideWaveView.setVisibility(View.INVISIBLE);

        slideWaveView.post(new ToastInitRunnable(this));

        // We will use text view to add dump click action inside the slider view
        rightTextView = (TextView) slideWaveView.getContent().findViewById(R.id.shared_slider_text_right);
        // The color is captured before onToastClick tints the text purple.
        originalTextColor = rightTextView.getCurrentTextColor();
        rightTextView.setOnClickListener(new ToastTextClickListener(this));
    }

    public void onToastClick(View view) {

        if (view instanceof TextView) {
            final TextView tv = (TextView) view;
            tv.setTextColor(getResources().getColor(com.melnofen.android.appkit.R.color.purple));
        }

        // A tap always slides the toast out without allowing a leftward slide.
        slideOutToast(false);
    }

    public void slideOutToast(boolean allowSlideLeft) {
        if (slideWaveView != null) {
            // The session is cleared before the animation starts. Calling this before
            // initCollabToast does nothing.
            CollabToastUtil.setOngoingSession(null);
            // The view moves down by its own height. A zero start delay clears any delay left on
            // the shared animator from earlier animations.
            slideWaveView.animate()
                         .translationYBy(slideWaveView.getHeight())
                         .setStartDelay(0)
                         .setListener(new ToastSlideOutListener(this, allowSlideLeft));
        }
    }

    public void slideInToast() {
        // A call before initCollabToast only logs an error and shows nothing.
        if (slideWaveView == null) {
            Logr.error(getClass().getSimpleName(), "The toast has not been initialized, " +
                "Please call ToastActivity#initCollabToast() before showing him.");
        } else {
            slideWaveView.post(new ToastSlideInRunnable(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}
