/*
 * A Consumer that, for any value it receives, calls noteStateNotSaved on the activity's E.
 * callbackType 0 expects a Configuration and any other type an Intent, but both paths ignore the
 * value after casting it.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

public final class FragmentStateNotSavedConsumer implements Consumer {
	public final int callbackType;
	public final FragmentActivity activity;

	public FragmentStateNotSavedConsumer(FragmentActivity activity, int callbackType) {
		this.callbackType = callbackType;
		this.activity = activity;
	}

	@Override
	public final void accept(Object val) {
		switch (callbackType) {
			case 0: {
				// The cast still runs, so a value of the wrong type throws ClassCastException
				// before the call.
				Configuration newConfig = (Configuration) val;
				activity.E.noteStateNotSaved();
				break;
			}

			default: {
				Intent intent = (Intent) val;
				activity.E.noteStateNotSaved();
				break;
			}
		}
	}
}
