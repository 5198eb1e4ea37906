/*
 * Turns the slide-in bar into a loading indicator built around one BbLoadingView. Its Builder
 * forces the loading layout, an indefinite duration and no touch dismissal. startLoading shows the
 * bar, and the loading animation begins as the slide-in starts. finishLoading switches the view to
 * its ok or error state and records the failure; when the loading view reports its finish
 * animation the bar dismisses itself, and after the slide-out the SlideLoadingListener receives
 * the failed flag.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.BbLoadingView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.melnofen.android.BbKit.R;

/**
 * Slide in loading bar.
 */
public class BbSlideInLoadingBar extends BbSlideInBar implements BbLoadingView.BbLoadingCallback {

    /**
     * initView assigns this during the super constructor; since the field has no initializer, Java
     * keeps that value after super() returns.
     */
    public BbLoadingView loadingView;
    public boolean failed;
    public SlideLoadingListener loadingListener;

    public static Builder with(@NonNull View targetView) {
        return with(targetView, false);
    }

    public static Builder with(@NonNull View targetView, boolean inPlace) {
        return new Builder(targetView, inPlace);
    }

    public BbSlideInLoadingBar(Params params) {
        super(params);
    }

    public static BbLoadingView getLoadingView(BbSlideInLoadingBar bar) {
        return bar.loadingView;
    }

    public static SlideLoadingListener getLoadingListener(BbSlideInLoadingBar bar) {
        return bar.loadingListener;
    }

    public static boolean isFailed(BbSlideInLoadingBar bar) {
        return bar.failed;
    }

    /**
     * Does not dismiss the bar itself; dismissal follows when the loading view reports its finish
     * animation to the callback set in initView.
     */
    public void finishLoading(boolean success) {
        this.failed = !success;
        if (success) {
            loadingView.setOk();
        } else {
            loadingView.setError();
        }
    }

    @Override
    public ViewPropertyAnimatorListenerAdapter getPropertyAnimatorListener(boolean isEnterAnim) {
        return isEnterAnim ? new LoadingSlideInPropertyAnimatorListener() : new LoadingSlideOutPropertyAnimatorListener();
    }

    /**
     * Replaces the base styling: the message, icon, action and color params are ignored. The
     * content gets a fixed height from loading_view_height, and the loading view is reset because
     * initView can run again through the update methods.
     */
    @Override
    public void initView(BbSlideInBar.Params params, View contentView) {
        /**
         * There's only one loading view there, reset it all the time
         */
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                contentView.getContext().getResources().getDimensionPixelSize(R.dimen.loading_view_height)
        ));

        loadingView = (BbLoadingView) contentView.findViewById(R.id.bb_loading_view);
        loadingView.setColorStyle(BbLoadingView.ColorStyle.MAGENTA_GREEN);
        loadingView.reset();
        loadingView.setListener(new BbLoadingView.BbLoadingCallback() {
            @Override
            public void onBbLoadingAnimationFinish(boolean failed) {
                BbSlideInLoadingBar.this.dismiss();
            }
        });
    }

    public boolean isLoading() {
        return loadingView == null ? false : loadingView.isLoadingAnimation();
    }

    @Override
    public void onBbLoadingAnimationFinish(boolean failed) {
        dismiss();
    }

    public void setSlideLoadingListener(SlideLoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Clearing failed keeps a bar that is shown again from reporting an earlier failure.
     */
    public void startLoading() {
        failed = false;
        show();
    }


    public class LoadingSlideInPropertyAnimatorListener extends SlideInPropertyAnimatorListener {
        @Override
        public void onAnimationEnd(View view) {
            super.onAnimationEnd(view);
        }

        @Override
        public void onAnimationStart(View view) {
            super.onAnimationStart(view);
            loadingView.loading();
        }
    }

    public class LoadingSlideOutPropertyAnimatorListener extends SlideOutPropertyAnimatorListener {
        @Override
        public void onAnimationEnd(View view) {
            // super runs first, so the listener hears the result only after the bar is removed and
            // onDismissEnd has been sent.
            super.onAnimationEnd(view);
            if (loadingListener != null) {
                loadingListener.loadingFinished(failed);
            }
        }

        @Override
        public void onAnimationStart(View view) {
            super.onAnimationStart(view);
        }
    }

    public static class Builder extends BbSlideInBar.Builder {
        public Builder(@NonNull View targetView, boolean inPlace) {
            super(targetView, inPlace);
        }

        @Override
        public BbSlideInLoadingBar build() {
            // These settings are forced after the caller's chain, so earlier duration() or
            // onTouchDismissable() calls are overwritten. The -1 ids are never looked up because
            // initView is overridden. info(), warn() and error() also reach this build through
            // virtual dispatch.
            super.replace(R.layout.bb_loading_view, -1, -1, -1)
                    .onTouchDismissable(false)
                    .duration(LENGTH_INDEFINITE);
            
            return new BbSlideInLoadingBar(mParams);
        }

        /**
         * These overrides return this Builder type, so chained calls stay on the loading Builder.
         */
        @Override
        public Builder duration(int duration) {
            mParams.duration = duration;
            return this;
        }

        @Override
        public Builder onTouchDismissable(boolean dismissOnTouch) {
            mParams.dismissOnTouch = dismissOnTouch;
            return this;
        }
    }

    public interface SlideLoadingListener {
        void loadingFinished(boolean failed);
    }
}
