/*
 * Builds the intent that starts the login activity from an incoming launch intent. The action is
 * copied and the first-time splash flag is always added. When the host of the incoming data URI
 * equals INTENT_VERB_START_COLLABORATE, the collaborate feature's login extras are merged in as
 * well.
 */
package com.melnofen.android.bblearnshared.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melnofen.android.bblearnshared.login.fragment.LoginNativeFragmentBase;

public class LaunchTargetUtil {
	public static final String INTENT_VERB_START_COLLABORATE = "openCollaborateSession";

	public static Intent createLoginIntent(Context context, Intent intent, boolean isFirstTimeSplash) {
		Intent loginIntent;
		Uri uri = intent.getData();
		String verb = uri == null ? null : uri.getHost();

		loginIntent = new Intent(context, FeatureFactorySharedBase.getSharedInstance().getLoginActivity());
		loginIntent.setAction(intent.getAction());
		Bundle loginIntentExtras = new Bundle();
		loginIntentExtras.putBoolean(LoginNativeFragmentBase.Keys.IS_FIRST_TIME_SPLASH.name(), isFirstTimeSplash);
		if (verb != null) {
			switch (verb) {
				case LaunchTargetUtil.INTENT_VERB_START_COLLABORATE:
					Bundle collaborateExtras = FeatureFactorySharedBase.getSharedInstance().getCollaborateFeature().getLoginIntentExtras();
					if (collaborateExtras != null) {
						// putAll runs after the splash flag is set, so a collaborate extra with
						// the same key overwrites it.
						loginIntentExtras.putAll(collaborateExtras);
					}
					break;
				default:
					break;
			}
		}

		loginIntent.putExtras(loginIntentExtras);
		return loginIntent;
	}
}
