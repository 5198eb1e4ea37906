/*
 * Click handler of the settings' help item. It only sets the item's fade in animation. The help
 * dialog opens later from the animation's end callback, not from here.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationViewCircleFade;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' help item: plays its fade; HelpAnimatedViewListener then opens the help dialog. */
public class HelpItemClickListener implements View.OnClickListener {

    private final CollabSettingsFragment fragment;
    private final BbCustomAnimationViewCircleFade item;

    public HelpItemClickListener(CollabSettingsFragment fragment, BbCustomAnimationViewCircleFade item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // TYPE_FADE_IN is the only type set here, and the end callback in HelpAnimatedViewListener
        // opens the dialog whatever the type.
        item.setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
    }
}
