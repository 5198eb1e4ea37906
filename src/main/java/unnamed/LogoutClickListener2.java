package unnamed;

import android.view.View;

import com.melnofen.android.bbstudentshared.navigation.fragment.NavigationMenuFragmentStudent;
import com.melnofen.android.bbstudentshared.settings.fragment.SettingsLogOutDialogFragmentStudent;

/**
 * The log-out button in the navigation menu header: asks for confirmation in the student log-out
 * dialog, which logs out and returns to the launch screen.
 */
public final class LogoutClickListener2 implements View.OnClickListener {
    public final NavigationMenuFragmentStudent fragment;

    public LogoutClickListener2(NavigationMenuFragmentStudent fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isAdded()) {
            new SettingsLogOutDialogFragmentStudent().show(fragment.getFragmentManager(),
                    SettingsLogOutDialogFragmentStudent.class.getSimpleName());
        }
    }
}
