/*
 * Shows login progress in an overlay: the constructor inflates a stub layout and binds its views,
 * `startAnimation` clears the captions and starts the indicator's loading animation, and
 * `endAnimation` switches the indicator to a success or error transition. The indicator's progress
 * listener sets the captions and, when either transition ends, schedules a callback one second
 * later on the main thread. That callback hides the container on failure and reports the outcome
 * to the listener. The activity's layout must contain the stub before construction, since every
 * later view call goes through the fields bound here. Callers can also attach arbitrary keyed
 * objects in a map that is created lazily.
 */
package com.melnofen.android.bblearnshared.login.animation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.R;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Animate a loading -> success or error transition.  Used for showing status during login.
 */
public class ProspectiveLoginAnimator {

    public static final String EXTRA_DATA_CREDENTIAL = "EXTRA_DATA_CREDENTIAL";
    public static final String EXTRA_DATA_ERROR_CODE = "EXTRA_DATA_ERROR_CODE";

    /**
     * Receives the outcome once per finished success or error transition, one second after it
     * ends, on the main thread.
     */
    public interface AnimationFinishedInterface {
        void onAnimationFinished(boolean isSuccess);
    }

    /**
     * These three view fields are bound only when the stub is found; otherwise they stay null.
     */
    private ViewGroup progressContainer;
    private BbTextView subtitleView;
    private BbProgressIndicatorView progressIndicator;
    private AnimationFinishedInterface listener;
    private Activity activity;
    /**
     * Created on the first accepted `putExtraData` call, so it is null until then.
     */
    private Map<String, Object> extraData;

    /**
     * Creates a new instance of ProspectiveLoginAnimator.  This will inflate the animating layout
     * needed to make this work in the R.id.prospective_login_layout ViewStub.
     */
    public ProspectiveLoginAnimator(Activity activity, AnimationFinishedInterface listener) {
        // Both fields are assigned before `initializeViews` because the indicator setup and its
        // listener read `this.activity`.
        this.activity = activity;
        this.listener = listener;

        initializeViews(activity);
    }

    protected void initializeViews(Activity activity) {
        ViewStub overlayStub = (ViewStub) activity.findViewById(R.id.prospective_login_layout);
        // If the stub is not found, nothing is inflated and no progress listener is installed.
        if (overlayStub != null) {
            final View inflated = overlayStub.inflate();

            progressContainer = (ViewGroup) inflated.findViewById(R.id.progress_container);
            subtitleView = (BbTextView) inflated.findViewById(com.melnofen.android.coursediscussiongroup.R.id.tv_subtitle);

            progressIndicator = (BbProgressIndicatorView) inflated.findViewById(R.id.progress_indicator);
            progressIndicator.setTextColor(this.activity.getResources().getColor(com.melnofen.android.appkit.R.color.white));

            // Only three animations matter here: the start of `ROTATE` sets the loading caption,
            // and the end of either transition sets the result text and schedules the finish; any
            // other animation is ignored.
            progressIndicator.setProgressListener(new BbProgressIndicatorView.AnimationProgressListener() {
                @Override
                public void onAnimationStarted(ProgressAnimation animation) {
                    if (animation == ProgressAnimation.ROTATE) {
                        progressIndicator.setText(ProspectiveLoginAnimator.this.activity.getString(R.string.student_planner_prospective_student_login_loading));
                    }
                }

                @Override
                public void onAnimationEnded(ProgressAnimation progressAnimation) {
                    if (progressAnimation == ProgressAnimation.SUCCESS_TRANSITION) {
                        progressIndicator.setText(ProspectiveLoginAnimator.this.activity.getString(R.string.student_planner_prospective_student_login_success));
                        scheduleFinish(true);
                    } else if (progressAnimation == ProgressAnimation.ERROR_TRANSITION) {
                        progressIndicator.setText(ProspectiveLoginAnimator.this.activity.getString(R.string.student_planner_prospective_student_login_error_title));
                        // Only the error path fills the subtitle; `startAnimation` clears it again
                        // for the next attempt.
                        subtitleView.setText(ProspectiveLoginAnimator.this.activity.getString(R.string.student_planner_prospective_student_login_error_subtitle));
                        scheduleFinish(false);
                    }
                }
            });
        }
    }

    /**
     * Once the animation is done, wait one second before finishing.
     */
    private void scheduleFinish(final boolean isSuccess) {
        // The boolean is emitted after a one second delay and delivered on the main thread, so
        // `hideAndNotify` can touch views. The subscription is not kept, so it cannot be
        // cancelled.
        Observable.just(isSuccess)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        hideAndNotify(success);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void hideAndNotify(Boolean success) {
        // On success the container stays visible; the listener decides what happens next.
        if (!success) {
            // On failure, hide the progress container.
            progressContainer.setVisibility(View.INVISIBLE);
        }

        listener.onAnimationFinished(success);
    }

    /**
     * Show the animation
     */
    public void startAnimation() {
        // Both captions are cleared first so that error text from an earlier attempt does not show
        // during a new loading run.
        subtitleView.setText("");
        progressIndicator.setText("");

        if (progressContainer != null) {
            progressContainer.setVisibility(View.VISIBLE);
        }
        progressIndicator.startLoading();
    }

    /**
     * End the Animation.
     */
    public void endAnimation(boolean isSuccess) {
        // This only starts the transition; the listener is notified later, from `onAnimationEnded`
        // plus the delay in `scheduleFinish`.
        if (isSuccess) {
            progressIndicator.showSuccess();
        } else {
            progressIndicator.showError();
        }
    }

    /**
     * Add additional data to this animator.
     */
    public void putExtraData(String key, Object data) {
        // An empty key or null data is ignored without error, and a repeated key replaces the
        // earlier value.
        if (!StringUtil.isEmpty(key) && data != null) {
            if (extraData == null) {
                extraData = new HashMap<>();
            }

            extraData.put(key, data);
        }
    }

    /**
     * Return the extra data, or null if it is not present.
     */
    public Object getExtraData(String key) {
        // Returns null both when nothing was ever stored and when the key is absent.
        return extraData == null ? null : extraData.get(key);
    }
}
