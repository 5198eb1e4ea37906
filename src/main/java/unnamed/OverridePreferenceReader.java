package unnamed;

import android.preference.PreferenceManager;

import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;

import rx.functions.Func1;

/**
 * Reads whether the user asked not to be warned again before grading an overridden submission
 * (the choice DelegatingCallback case 3 stores). Without an activity it reads as false.
 */
public final class OverridePreferenceReader implements Func1<Integer, Boolean> {
    public final OverrideDialogHelper helper;

    public OverridePreferenceReader(OverrideDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final Boolean call(Integer ignored) {
        if (this.helper.activity == null) {
            return false;
        }
        return PreferenceManager.getDefaultSharedPreferences(this.helper.activity)
                .getBoolean("PREFERENCE_KEY_OVERRIDE_DIALOG_NO", false);
    }
}
