/*
 * Handles the menu and back buttons of the journal participants toolbar by delegating to the
 * fragment and its presenter. Both handlers return true, so the toolbar treats the click as
 * consumed.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;
import com.melnofen.mobile.android.bbfoundation.util.KeyboardUtil;

public final class JournalParticipantsToolbarListener extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final JournalParticipantsFragment fragment;

    public JournalParticipantsToolbarListener(JournalParticipantsFragment journalParticipantsFragment) {
        this.fragment = journalParticipantsFragment;
    }

    @Override // com.melnofen.android.appkit.navigation.controls.BbToolbar.ToolbarInteractionListenerAdapter, com.melnofen.android.appkit.navigation.controls.BbToolbar.ToolbarInteractionListener
    public final boolean onMenuClick() {
        JournalParticipantsFragment journalParticipantsFragment = this.fragment;
        // The action sheet is built with the host fragment before the presenter is asked to show
        // the bottom sheet, so the sheet has its menu ready when it appears.
        journalParticipantsFragment.initMenuActionSheet(journalParticipantsFragment.hostFragment);
        ((JournalDetailPresenter) this.fragment.mPresenter).showMenuBottomSheet();
        return true;
    }

    @Override // com.melnofen.android.appkit.navigation.controls.BbToolbar.ToolbarInteractionListenerAdapter, com.melnofen.android.appkit.navigation.controls.BbToolbar.ToolbarInteractionListener
    public final boolean onNavigationClick() {
        JournalParticipantsFragment journalParticipantsFragment = this.fragment;
        // The keyboard is hidden before the back event, while the fragment's context and root view
        // are still available.
        KeyboardUtil.hideKeyboard(journalParticipantsFragment.getContext(), journalParticipantsFragment.rootView);
        journalParticipantsFragment.onBackEvent();
        // requireActivity throws IllegalStateException when the fragment is detached, so the back
        // dispatch runs only when an activity exists. The click is still reported as handled.
        if (journalParticipantsFragment.getActivity() == null) {
            return true;
        }
        journalParticipantsFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
