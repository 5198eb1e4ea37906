/*
 * Settings activity base that finishes itself when a login started for an authorization error
 * comes back cancelled.
 */
package com.melnofen.android.bblearnshared.settings.activity;

import android.app.Activity;
import android.content.Intent;

import com.melnofen.android.bblearnshared.activity.CancelableActivity;
import com.melnofen.android.bblearnshared.login.util.IActivityExpiry;

public class SettingsActivityBase extends CancelableActivity implements IActivityExpiry {
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first so that the parent class sees every result before this activity may
		// finish.
		super.onActivityResult(requestCode, resultCode, data);
		// request 9514 came back cancelled: finish the settings activity
		if(requestCode == REQUEST_CODE_LOGIN_FOR_AUTHORIZATION_ERROR && resultCode == Activity.RESULT_CANCELED) {
			finish();
		}
	}
}
