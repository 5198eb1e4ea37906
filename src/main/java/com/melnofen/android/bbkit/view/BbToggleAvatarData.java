/*
 * Avatar data record that adds a presence state to the base data, defaulting to ONLINE. The copy
 * constructor, equals and hashCode all include presence, so two records that differ only in
 * presence are unequal.
 */
package com.melnofen.android.BbKit.view;

import com.melnofen.android.bbkit.view.AbstractBbAvatar;

public class BbToggleAvatarData extends AbstractBbAvatar.BbAvatarData {
	public BbToggleAvatar.Presence presence;

	public BbToggleAvatarData() {
		super();
		setPresence(BbToggleAvatar.Presence.ONLINE);
	}

	public BbToggleAvatarData(BbToggleAvatarData other) {
		super(other);
		setPresence(other.getPresence());
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The exact class comparison means a subclass instance never equals this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		if (!super.equals(o)) {
			return false;
		}

		BbToggleAvatarData that = (BbToggleAvatarData) o;

		if (presence != that.presence) {
			return false;
		}

		return true;
	}

	public BbToggleAvatar.Presence getPresence() {
		return presence;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// A null presence adds 0.
		result = 31 * result + (presence != null ? presence.hashCode() : 0);
		return result;
	}

	public void setPresence(BbToggleAvatar.Presence presence) {
		this.presence = presence;
	}

	@Override
	public String toString() {
		return "BbToggleAvatarData{" + "mPresence=" + presence + "}"
				+ super.toString();
	}
}
