/*
 * Click listener for the settings' feedback item. A tap only sets the item's animation type to
 * fade-in; the feedback screen opens later, from the end callback in FeedbackAnimatedViewListener,
 * not from here.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' feedback item: plays its fade; FeedbackAnimatedViewListener then opens the feedback screen. */
public class FeedbackItemClickListener implements View.OnClickListener {

    private final CollabSettingsFragment fragment;
    private final BbCustomAnimationViewCircleFade item;

    public FeedbackItemClickListener(CollabSettingsFragment fragment, BbCustomAnimationViewCircleFade item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only the stored item is animated; the clicked view v is not used.
        item.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
    }
}
