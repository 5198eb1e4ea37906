/*
 * Retry action for the offline-message viewer that reloads profile data through the stored
 * presenter: kind 0 calls loadProfile and any other kind calls fetchPronouns.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.profile.ProfileComponentPresenter;

public final class ProfileRetryAction implements OfflineMsgViewer.RetryAction {

	public final ProfileComponentPresenter presenter;
	public final int kind;

	@Override
	public final void retry() {
		switch(kind) {
		case 0: presenter.loadProfile();break;
		default: presenter.fetchPronouns(); break;
		}
	}

	public ProfileRetryAction(ProfileComponentPresenter presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}
}
