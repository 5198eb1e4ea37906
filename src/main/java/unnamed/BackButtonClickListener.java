package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.fragment.apt.AptPreferenceFragment;

/**
 * The back arrow of a class preference page: leaves the page as the back key does.
 */
public final class BackButtonClickListener implements View.OnClickListener {
    private final AptPreferenceFragment fragment;

    public BackButtonClickListener(AptPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBackKey();
    }
}
