/*
 * Shows a modal away-status notice whose OK button reports Activity.RESULT_OK to the target
 * fragment under its target request code, then dismisses the dialog. A target fragment must be set
 * before the dialog is shown, because the click handler calls it directly.
 */
package com.melnofen.android.collaborate.settings;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.melnofen.android.collaborate.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class CollabStatusAwayDialogFragment extends DialogFragment {

    public static final String TAG = CollabStatusAwayDialogFragment.class.getCanonicalName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back presses and outside taps cannot close it, so the OK button is the user's only way
        // out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title must be requested on the window before any content is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.collab_status_away_dialog_fragment_layout, container);

        BbKitTextView okButton = (BbKitTextView) root.findViewById(R.id.collab_status_away_dialog_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                 dismiss();
            }
        });
        return root;
    }
}
