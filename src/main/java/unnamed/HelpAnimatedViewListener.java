/*
 * Listens to the help item's fade animation and opens the settings' help dialog when it ends. The
 * start of the animation is ignored.
 */
package unnamed;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** When the settings' help item has finished its fade, the help dialog opens. */
public class HelpAnimatedViewListener implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener {

    private final CollabSettingsFragment fragment;
    private final BbCustomAnimationViewCircleFade item;

    public HelpAnimatedViewListener(CollabSettingsFragment fragment, BbCustomAnimationViewCircleFade item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {
    }

    @Override
    public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
        // Runs for any ending animation type, since the argument is not checked.
        // HelpItemClickListener is what sets the fade that leads here.
        fragment.showHelpDialog();
    }
}
