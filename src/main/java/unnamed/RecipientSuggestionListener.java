/*
 * Suggestion listener that makes the recipient chip group's drop-down visible whenever the adapter
 * reports a suggestion. The suggestion text itself is not used.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.recipientview.BbKitChipRecipientGroupView;
import com.melnofen.mobile.android.bbkit.view.recipientview.adapter.RecipientContactAdapter;

public final class RecipientSuggestionListener implements RecipientContactAdapter.SuggestionFilterListener {
    public final BbKitChipRecipientGroupView chipGroupView;

    public RecipientSuggestionListener(BbKitChipRecipientGroupView bbKitChipRecipientGroupView) {
        this.chipGroupView = bbKitChipRecipientGroupView;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.recipientview.adapter.RecipientContactAdapter.SuggestionFilterListener
    public final void showSuggestion(String str) {
        int i = BbKitChipRecipientGroupView.DEFAULT_FLAGS;
        // Both flags are passed as true for every suggestion, whatever the string.
        this.chipGroupView.setDropDownVisibility(true, true);
    }
}
