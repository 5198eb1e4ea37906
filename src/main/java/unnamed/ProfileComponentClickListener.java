/*
 * Handles taps on profile components, with one listener class serving several views that differ by
 * an action code given at construction. Codes 0 to 2 take the fragment to the pronoun,
 * additional-name or change-password screen. Code 3 starts playback, code 4 opens the
 * record-pronunciation dialog, and any other code shows an edit-pronunciation menu with record and
 * delete entries. That menu is a popup on tablets and a bottom sheet otherwise, and its item taps
 * go to a DialogMenuClickListener bound to the same fragment.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.melnofen.android.profile.ProfileComponentFragment;
import com.melnofen.android.profile.R;
import com.melnofen.android.profile.data.ScreenTypes;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitPopupMenuDialog;

import java.util.ArrayList;

public final class ProfileComponentClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileComponentFragment fragment;

    public ProfileComponentClickListener(ProfileComponentFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.action;
        if (i == 0) {
            this.fragment.navigateToComponent(ScreenTypes.PRONOUN_COMPONENT);
        } else if (i == 1) {
            this.fragment.navigateToComponent(ScreenTypes.ADDITIONAL_NAME_COMPONENT);
        } else if (i == 2) {
            this.fragment.navigateToComponent(ScreenTypes.CHANGE_PASSWORD_COMPONENT);
        } else if (i != 3) {
            if (i != 4) {
                ArrayList<BbKitFilterModel> arrayList = new ArrayList<>();
                // Each item carries a string id, "1" for record and "2" for delete, with its label
                // and icon.
                arrayList.add(new BbKitFilterModel(this.fragment.getString(R.string.bbprofile_component_record_name_pronounciation), "1", R.drawable.profile_component_ic_record));
                arrayList.add(new BbKitFilterModel(this.fragment.getString(R.string.bbprofile_component_delete_pronounciation), "2", com.melnofen.mobile.android.bbkit.R.drawable.bbkit_trash_icon));
                if (DeviceUtil.isTablet(this.fragment.getContext())) {
                    Context context = this.fragment.getContext();
                    // getContext() is null when the fragment is not attached. No popup is built
                    // then, and the three null-guarded steps below do nothing.
                    BbKitPopupMenuDialog popupDialog = context != null ? new BbKitPopupMenuDialog(this.fragment.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_edit_pronounciation), context) : null;
                    if (popupDialog != null) {
                        popupDialog.updateData(arrayList);
                    }
                    if (popupDialog != null) {
                        // The popup passes code 6 and the bottom sheet passes code 7 to
                        // DialogMenuClickListener, together with the dialog and the fragment.
                        popupDialog.addClickListener(new DialogMenuClickListener(6, popupDialog, this.fragment));
                    }
                    if (popupDialog != null) {
                        popupDialog.showDialogLeft(this.fragment.getProfileComponentFragmentSubSectionPronunciationBinding().profileComponentIvItemMoreMenu);
                    }
                } else {
                    // requireActivity() throws IllegalStateException if the fragment has no
                    // activity, whereas the tablet path only checks for a null context.
                    BbKitBottomFilterDialog bbKitBottomFilterDialog = new BbKitBottomFilterDialog(this.fragment.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_edit_pronounciation), this.fragment.requireActivity());
                    bbKitBottomFilterDialog.updateData(arrayList);
                    bbKitBottomFilterDialog.show();
                    // Here the click listener is added after show(), while the popup gets its
                    // listener before it is displayed.
                    bbKitBottomFilterDialog.addClickListener(new DialogMenuClickListener(7, bbKitBottomFilterDialog, this.fragment));
                }
            } else {
                this.fragment.openDialog(ScreenTypes.RECORD_PRONUNCIATION_DIALOG);
            }
        } else {
            this.fragment.triggerPlayNow();
        }
    }
}
