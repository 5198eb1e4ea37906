package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.text.TextUtils;
import android.widget.Filter;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches contacts by name or role label and excludes those already chosen as chips.
 */
public final class ContactFilter extends Filter {
    public final RecipientContactAdapter adapter;

    public ContactFilter(RecipientContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final CharSequence convertResultToString(Object resultValue) {
        return ((ProfileModel) resultValue).getDisplayName();
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        // A null constraint yields empty results with count 0, so publishResults keeps the current
        // list.
        if (constraint != null) {
            RecipientContactAdapter adapter = this.adapter;
            // The adapter's own list is reused and returned as results.values.
            adapter.filteredContacts.clear();

            contactLoop:
            for (Object item : adapter.allContacts) {
                ProfileModel contact = (ProfileModel) item;
                String role = null;
                if ("p".equalsIgnoreCase(contact.getUserRole())) {
                    // The role label is looked up so a query can match it.
                    role = adapter.context.getResources().getString(R.string.bbkit_user_role_instructor);
                }

                // Skip contacts that are already selected
                String profileId = contact.getProfileId();
                for (Object selected : adapter.selectedContacts) {
                    ChipItemModel selectedContact = (ChipItemModel) selected;
                    // Profile ids are compared case-insensitively.
                    if (selectedContact.getProfileModel().getProfileId().equalsIgnoreCase(profileId)) {
                        continue contactLoop;
                    }
                }

                // Case-insensitive substring match on the display name or the role label. The &&
                // binds tighter than ||.
                if (!TextUtils.isEmpty(contact.getDisplayName()) && contact.getDisplayName().toLowerCase().contains(constraint.toString().toLowerCase())
                        || !TextUtils.isEmpty(role) && role.toLowerCase().contains(constraint.toString().toLowerCase())) {
                    adapter.filteredContacts.add(contact);
                }
            }

            FilterResults results = new FilterResults();
            results.values = adapter.filteredContacts;
            results.count = adapter.filteredContacts.size();
            return results;
        } else {
            return new FilterResults();
        }
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        List filterList = (ArrayList) results.values;
        RecipientContactAdapter adapter = this.adapter;
        // With zero matches the previous suggestions stay shown, but the listener below is still
        // called.
        if (results.count > 0) {
            adapter.clear();
            for (Object t : filterList) {
                ProfileModel contact = (ProfileModel) t;
                this.adapter.add(contact);
                this.adapter.notifyDataSetChanged();
            }
        }
        if (adapter.suggestionListener != null && constraint != null) {
            adapter.suggestionListener.showSuggestion(constraint.toString());
        }
    }

}
