package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudentshared.navigation.fragment.NavigationMenuFragmentStudent;

/**
 * The logo in the navigation menu header: in debug builds it opens the QA panel; otherwise a tap
 * does nothing.
 */
public final class LogoClickListener implements View.OnClickListener {
    public final NavigationMenuFragmentStudent fragment;

    public LogoClickListener(NavigationMenuFragmentStudent fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (BbLearnApplication.getInstance().isDebug()) {
            NavigationMenuFragmentStudent.handleOpenQAPanel(fragment);
        } else {
            NavigationMenuFragmentStudent.handleDoNothing(fragment);
        }
    }
}
