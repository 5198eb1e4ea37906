/*
 * Specializes the slide-in bar into a loading bar at the bottom of a parent; its builder forces
 * the loading layout, no anchor, no touch dismissal and LENGTH_INDEFINITE. startLoading shows the
 * bar, and the enter animation starts the BbKitLoadingIndicator. onBbLoadingAnimationFinish
 * dismisses the bar. When the exit animation ends, the indicator is reset and the
 * SlideLoadingListener gets !wasCancelled as its success value. finishLoading passes its result to
 * a task posted on the bar's view.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.melnofen.mobile.android.bbkit.R;

import unnamed.FinishLoadingTask;

public class BbKitSlideInLoadingBar extends BbKitSlideInBar<BbKitSlideInBar.Params> implements BbKitLoadingIndicator.BbLoadingCallback {
    public BbKitLoadingIndicator loadingIndicator;
    public SlideLoadingListener loadingListener;

    public boolean wasCancelled;

    public static Builder with(@NonNull View parent) {
        // Lets the base constructor search upward for a suitable parent instead of using this view
        // as the root.
        return with(parent, false);
    }

    public static Builder with(@NonNull View parent, boolean parentFromAsRoot) {
        return new Builder(parent, parentFromAsRoot, new BbKitSlideInBar.Params());
    }

    public BbKitSlideInLoadingBar(BbKitSlideInBar.Params params) {
        super(params);
    }

    @Override
    public void initView(@NonNull Params params, @NonNull View containerView){
        // A fixed height from the dimension resource replaces the wrap_content height set by the
        // base addView. LinearLayout params match the wrapper, which is a LinearLayout.
        containerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.bbkit_slide_in_loading_bar_height)));
        // The loading layout must contain this id. reset puts the indicator back in its initial
        // state before the bar is shown.
        loadingIndicator = (BbKitLoadingIndicator) containerView.findViewById(R.id.bbkit_slide_in_loading_bar_loading_view);
        loadingIndicator.setColorStyle(BbKitLoadingIndicator.ColorStyle.MAGENTA_GREEN);
        loadingIndicator.reset();

        loadingIndicator.setListener(new SlideInLoadingCallback(this));
        containerView.setContentDescription(containerView.getResources().getString(R.string.bbkit_loading_bar_accessibility_loading));
    }

    public void startLoading() {
        // Cleared on every start, because the exit listener reports !wasCancelled as the success
        // value.
        wasCancelled = false;
        this.show();
    }

    public boolean isLoading() {
        // False before initView has found the indicator, and false whenever it is not animating.
        return (loadingIndicator != null && loadingIndicator.isLoadingAnimation());
    }

    public void setSlideLoadingListener(SlideLoadingListener listener) {
        loadingListener = listener;
    }

    public void finishLoading(final boolean success) {
        final View view = getView();
        if(view != null) {
            // The task runs on a later turn of the view's message queue, not inside this call.
            view.post(new FinishLoadingTask(this, success, view));
        }
    }

    @Override
    public ViewPropertyAnimatorListenerAdapter getPropertyAnimatorListener(boolean show){
        return show ? new LoadingSlideInPropertyAnimatorListener() : new LoadingSlideOutPropertyAnimatorListener();
    }

    /**
     * Implementation of
     * {@link BbKitLoadingIndicator.BbLoadingCallback}.
     * Dismisses the bar when the loading animation finishes.
     *
     * @param success indicate if this loading request is correctly finished
     *                {@code true} if success, {@code false} otherwise.
     */
    @Override
    public void onBbLoadingAnimationFinish(boolean success) {
        // The success argument is not used here; the listener's result comes from wasCancelled.
        this.dismiss();
    }

    public class LoadingSlideInPropertyAnimatorListener extends SlideInPropertyAnimatorListener {
        public LoadingSlideInPropertyAnimatorListener() {
            super();
        }

        @Override
        public void onAnimationEnd(View view) {
            super.onAnimationEnd(view);
        }

        @Override
        public void onAnimationStart(View view) {
            super.onAnimationStart(view);
            // The indicator starts as the enter animation begins, after the base listener has run
            // the child animation and onShowStart.
            loadingIndicator.loading();
        }
    }

    public class LoadingSlideOutPropertyAnimatorListener extends SlideOutPropertyAnimatorListener {
        public LoadingSlideOutPropertyAnimatorListener() {
            super();
        }

        @Override
        public void onAnimationEnd(View view) {
            // The base listener first posts removal and calls onDismissEnd, so the reset and
            // loadingFinished below come after onDismissEnd.
            super.onAnimationEnd(view);

            if (loadingIndicator != null) {
                loadingIndicator.reset();
            }
            if (loadingListener != null) {
                loadingListener.loadingFinished(!wasCancelled);
            }
        }

        @Override
        public void onAnimationStart(View view) {
            super.onAnimationStart(view);
        }
    }

    public interface SlideLoadingListener {
        public void loadingFinished(boolean success);
    }

    public static class Builder extends BbKitSlideInBar.Builder<BbKitSlideInBar.Params> {

        public Builder(@NonNull Params params) {
            super(params);
            // Both constructors apply the same overrides after super, so they replace any values
            // the Params already held for these four fields.
            mParams.contentLayoutId = R.layout.bbkit_slide_in_loading_bar;
            mParams.anchorView = null;
            mParams.touchDismissable = false;
            mParams.duration = LENGTH_INDEFINITE;
        }

        public Builder(@NonNull View parent, boolean parentFromAsRoot, @NonNull Params params) {
            super(parent, parentFromAsRoot, params);
            mParams.contentLayoutId = R.layout.bbkit_slide_in_loading_bar;
            mParams.anchorView = null;
            mParams.touchDismissable = false;
            mParams.duration = LENGTH_INDEFINITE;
        }

        @Override
        public BbKitSlideInLoadingBar build() {
            return new BbKitSlideInLoadingBar(mParams);
        }
    }
}
