/*
 * A subscription that, when unsubscribed, clears the click listener on the source's view so that
 * no further clicks reach it.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.MenuClickOnSubscribe;

import rx.android.MainThreadSubscription;

public final class MenuClickUnsubscription extends MainThreadSubscription{
	public final MenuClickOnSubscribe menuClickSource;

	public MenuClickUnsubscription(MenuClickOnSubscribe source) {
		menuClickSource = source;
	}

	@Override
	public final void onUnsubscribe() {
		menuClickSource.view.setOnClickListener(null);
	}
}
