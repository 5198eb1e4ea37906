/*
 * Handles a first-run dialog shown over a stream fragment: back closes the host activity, and
 * continue has the fragment's presenter set the first-run status.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading;
import com.melnofen.mobile.android.bbkit.view.BbKitFtueDialog;

public final class FtueClickHandler implements BbKitFtueDialog.ClickHandler
{
    public final StreamFragmentWithLoading fragment;
    
    public FtueClickHandler(final StreamFragmentWithLoading fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onBackPressed() {
        final Fragment fragment = this.fragment;
        // Skips finish() when the fragment is detached, has no activity, or its activity is
        // already finishing.
        if (fragment.isAdded() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }
    }
    
    @Override
    public final void onContinueButtonPressed() {
        this.fragment.presenter.setFtueStatus();
    }
}
