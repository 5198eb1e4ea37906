/*
 * Runnable whose mode picks both the kind of target and what to change, with visible choosing the
 * direction. Mode 0 shows or hides the bottom menu of a NavigationActivity hosting a
 * ComponentFragment. Modes 1 and 2 do the same job for the toolbar action view of the two
 * file-view fragment classes, wiring the click listener when shown. Any other mode passes a View
 * and the flag to ViewUtils.showKeyboard. Every mode casts target to its own type, so mode and
 * target must match at construction.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.bbfileview.FileViewRWDFragment;
import com.melnofen.android.bbfileview.FileViewRwdFragmentNew;
import com.melnofen.android.bbfileview.R;
import com.google.android.material.internal.ViewUtils;

public final class UiVisibilityRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final boolean visible;

    public UiVisibilityRunnable(int mode, Object target, boolean visible) {
        this.mode = mode;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        boolean show = this.visible;
        Object host = this.target;
        switch (currentMode) {
            case 0:
                Fragment fragment = (ComponentFragment) host;
                // Nothing happens when the fragment has no activity or its activity is not a
                // NavigationActivity.
                if (fragment.getActivity() != null && fragment.getActivity() instanceof NavigationActivity) {
                    if (show) {
                        ((NavigationActivity) fragment.getActivity()).showBottomMenu();
                    } else {
                        ((NavigationActivity) fragment.getActivity()).hideBottomMenu();
                    }

                    // This flag is set on both the show and hide paths, after the menu changes.
                    fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                    return;
                }

                return;
            case 1:
                FileViewRWDFragment fileViewFragment = (FileViewRWDFragment)host;
                if (fileViewFragment.getToolbar() == null) {
                    return;
                }

                ImageView overflowView = fileViewFragment.getToolbar().getActionView();
                if (show) {
                    // Showing sets the image and makes the fragment the click listener each time.
                    // Hiding uses INVISIBLE, which keeps the view's layout space, unlike GONE.
                    overflowView.setVisibility(View.VISIBLE);
                    overflowView.setImageResource(R.drawable.file_view_overflow_selector);
                    overflowView.setOnClickListener(fileViewFragment);
                } else {
                    overflowView.setVisibility(View.INVISIBLE);
                }
                break;
            case 2:

                FileViewRwdFragmentNew.Companion companion = FileViewRwdFragmentNew.Companion;
                BbToolbar toolbar = ((FileViewRwdFragmentNew)host).getToolbar();
                if (toolbar == null) {
                    return;
                }

                // Same steps as mode 1, applied to the newer fragment class, and likewise skipped
                // when it has no toolbar.
                ImageView actionView = toolbar.getActionView();
                if (show) {
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setImageResource(R.drawable.file_view_overflow_selector);
                    actionView.setOnClickListener(((FileViewRwdFragmentNew)host));
                } else {
                    actionView.setVisibility(View.INVISIBLE);
                }
                break;
            default:

                // visible is passed as showKeyboard's boolean argument unchanged.
                ViewUtils.showKeyboard((View) host, show);

        }
    }
}
