/*
 * Waits for one specific fragment's view to be created, then stops listening and passes that view
 * and the stored FrameLayout to FragmentStateAdapter.a.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FragmentViewAttachCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentViewAttachCallback(FragmentStateAdapter adapter, Fragment fragment, FrameLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle savedInstanceState) {
        // Callbacks fire for every fragment in the manager, so other fragments are ignored by
        // reference identity.
        if (fragment != this.fragment) return;

        // Unregistering first makes this a one-shot listener for the matched fragment.
        fm.unregisterFragmentLifecycleCallbacks(this);
        FragmentStateAdapter.a(view, container);
    }
}
