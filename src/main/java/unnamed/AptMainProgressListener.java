package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.fragment.apt.AptMainPreferenceFragment;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.BbKit.animation.ProgressAnimation;
import com.melnofen.android.BbKit.view.BbProgressIndicatorView;

/**
 * The loading indicator of the main class preference page: when the success animation has played
 * the preferences are saved and the page closes with that result; after the error animation the
 * indicator is hidden, leaving the error bar.
 */
public final class AptMainProgressListener implements BbProgressIndicatorView.AnimationProgressListener {
    private final AptMainPreferenceFragment page;

    public AptMainProgressListener(AptMainPreferenceFragment page) {
        this.page = page;
    }

    @Override
    public void onAnimationStarted(ProgressAnimation animation) {
    }

    @Override
    public void onAnimationEnded(ProgressAnimation animation) {
        if (animation == ProgressAnimation.SUCCESS_ANIMATION) {
            page.finishWithResult(FeatureFactoryStudentBase.FeatureResultStatus.APT_SET_CLASS_PREFERENCE_SUCCEED.ordinal(), null);
        } else if (animation == ProgressAnimation.ERROR_ANIMATION) {
            AptMainPreferenceFragment.getLoadingView(page).setVisibility(View.GONE);
        }
    }
}
