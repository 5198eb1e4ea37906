/*
 * Only afterTextChanged does any work, and only for kind 2, where target must be a
 * JournalParticipantsFragment; every other kind ignores text changes. The typed text is trimmed
 * and lower-cased in the default locale. It is then used as a substring filter over the fragment's
 * full participant list. The filtered copy goes to the adapter, and the full list is left as it
 * is.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantsDataModel;
import com.melnofen.android.coursediscussionresponsethread.journals.participants.JournalParticipantsFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Text watcher chosen by case. Case 2: the name search of the journal participants screen; the
 * loaded participants whose name contains the typed text are shown, and the clear icon appears
 * while there is text.
 */
public final class ParticipantSearchWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public ParticipantSearchWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 2: {
                JournalParticipantsFragment fragment = (JournalParticipantsFragment) target;
                String text = s.toString().trim().toLowerCase(Locale.getDefault());
                // The clear icon is updated before the null checks, so it reacts to typing even
                // before any participants have loaded.
                fragment.searchClearIcon.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                List participants = fragment.participantList;
                if (participants == null || fragment.participantListAdapter == null) {
                    return;
                }
                ArrayList<JournalParticipantsDataModel> shown = new ArrayList<>();
                for (Object item : participants) {
                    JournalParticipantsDataModel model = (JournalParticipantsDataModel) item;
                    String name = model.getUser() == null ? null : model.getUser().getDisplayName();
                    // Empty text matches everyone; a participant with no user or no display name
                    // shows only while the text is empty. For example, typing " An " becomes "an"
                    // and matches "Dana" and "Anne".
                    if (text.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(text))) {
                        shown.add(model);
                    }
                }
                fragment.participantListAdapter.updateMessageRecipient(shown);
                return;
            }
            default:
                return;
        }
    }
}
