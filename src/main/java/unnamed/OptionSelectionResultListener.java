package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.data.SettingsOptionsMenu;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;

/**
 * The option chosen on the settings input page comes back to the settings page: a visibility
 * sets the item's visibility, an attempts option its number of attempts; the row shows the
 * option's title.
 */
public final class OptionSelectionResultListener implements FragmentResultListener {
    public final CourseSettingsFragment fragment;

    public OptionSelectionResultListener(CourseSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        CourseContentSettingsConstants.DetailsType type =
                (CourseContentSettingsConstants.DetailsType) result.getSerializable("CONTENT_DETAILS_TYPE");
        SettingsOptionsMenu option = result.getParcelable("CONTENT_DETAILS_VALUE");
        if (type == null || option == null || fragment.settingsDetail == null) {
            return;
        }
        switch (type) {
            case VISIBILITY:
                fragment.settingsDetail.setDetailItemType(option.getDetailItemType());
                fragment.visibilityView.setValueString(option.getTitle());
                break;
            case ATTEMPTS:
                fragment.attemptCount = option.getAttempt();
                fragment.attemptsView.setValueString(option.getTitle());
                break;
            default:
                break;
        }
    }
}
