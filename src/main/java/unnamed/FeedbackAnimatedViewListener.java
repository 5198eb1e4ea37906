/*
 * Works as a pair with FeedbackItemClickListener: that listener starts the item's fade, and this
 * one's onAnimatedEnd opens FeedbackActivity afterwards. The intent carries the application's app
 * name as an extra.
 */
package unnamed;

import android.content.Intent;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.feedback.activity.FeedbackActivity;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** When the settings' feedback item has finished its fade, the feedback screen opens. */
public class FeedbackAnimatedViewListener implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener {

    private final CollabSettingsFragment fragment;
    private final BbCustomAnimationViewCircleFade item;

    public FeedbackAnimatedViewListener(CollabSettingsFragment fragment, BbCustomAnimationViewCircleFade item) {
        this.fragment = fragment;
        this.item = item;
    }

    /**
     * Nothing happens when an animation starts; only the end opens the screen.
     */
    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
    }

    /**
     * Runs for every animation type, because the type argument is not checked.
     */
    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
        Intent intent = new Intent(fragment.getActivity(), FeedbackActivity.class);
        // FeedbackActivity receives the name that BbLearnApplication reports under the key
        // extra_app_name.
        intent.putExtra("extra_app_name", BbLearnApplication.getInstance().getAppName());
        fragment.startActivity(intent);
    }
}
