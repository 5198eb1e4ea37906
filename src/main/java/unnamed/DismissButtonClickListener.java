package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabStatusAwayDialogFragment;

/**
 * The only way out of CollabStatusAwayDialogFragment (it cannot be cancelled): its button
 * dismisses it.
 */
public final class DismissButtonClickListener implements View.OnClickListener {
    public final CollabStatusAwayDialogFragment fragment;

    public DismissButtonClickListener(CollabStatusAwayDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
