/*
 * Supplies the list of contact suggestions for a recipient text field. ArrayAdapter counts and
 * returns entries from the list given to the constructor, which is the same object kept as
 * contacts, and getView renders each entry with a name, an optional role label and an avatar.
 * allContacts holds a separate copy of the full list. Filtering is delegated to a ContactFilter
 * constructed with this adapter. updateContacts replaces the data in place, and
 * updateSelectedContacts stores the current chips.
 */
package com.melnofen.mobile.android.bbkit.view.recipientview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.recipientview.model.ChipItemModel;

import java.util.ArrayList;
import java.util.List;

public class RecipientContactAdapter extends ArrayAdapter<ProfileModel> {
    public final Context context;
    /**
     * Created once per adapter and returned from every getFilter call.
     */
    public final ContactFilter filter = new ContactFilter(this);

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Raw lists; allContacts is a copy, so clearing contacts leaves it intact.
     */
    public ArrayList allContacts, filteredContacts, selectedContacts;
    public List contacts;

    public SuggestionFilterListener suggestionListener;

    public void setSuggestionListener(SuggestionFilterListener suggestionListener) {
        this.suggestionListener = suggestionListener;
    }

    public List<ProfileModel> getSuggestionList() {
        // Returns the live list shown by the adapter, not a copy.
        return contacts;
    }

    public RecipientContactAdapter(Context context, int resource, int textViewResourceId, List<ProfileModel> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.contacts = objects;
        this.allContacts = new ArrayList(objects);
        this.filteredContacts = new ArrayList();
        this.selectedContacts = new ArrayList();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when there is none to reuse; recycled views are filled again
        // below.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.bbkit_recipient_contact_item_layout, parent, false);
        }

        ProfileModel contact = (ProfileModel) contacts.get(position);
        if (contact != null) {
            TextView name = convertView.findViewById(R.id.tv_contact_name);
            TextView role = convertView.findViewById(R.id.tv_contact_role);
            BbKitAvatarView bbKitAvatarView = convertView.findViewById(R.id.recipient_avatar);
            String roleValue = null;
            name.setText(contact.getDisplayName());
            // Only a role equal to "p", ignoring case, gets a label, the instructor string; any
            // other role hides the role view.
            if ("p".equalsIgnoreCase(contact.getUserRole())) {
                roleValue = context.getResources().getString(R.string.bbkit_user_role_instructor);
            }
            if (roleValue != null) {
                role.setVisibility(View.VISIBLE);
                role.setText(roleValue);
            } else {
                role.setVisibility(View.GONE);
            }
            // With no initial and no avatar URL but a non-empty display name, the avatar is built
            // from Avatar(true). Every other case passes the initial and URL, even when both are
            // empty.
            if (TextUtils.isEmpty(contact.getInitial()) && TextUtils.isEmpty(contact.getAvatarUrl()) && !TextUtils.isEmpty(contact.getDisplayName())) {
                Avatar avatar = new Avatar(true);
                bbKitAvatarView.setAvatar(avatar);
            } else {
                Avatar avatar = new Avatar(contact.getInitial(), contact.getAvatarUrl());
                bbKitAvatarView.setAvatar(avatar);
            }
        }
        return convertView;
    }

    public void updateContacts(List<ProfileModel> contactList) {
        // Copied before contacts is cleared, so passing the adapter's own list still works: the
        // copy keeps the entries that clear would remove.
        this.allContacts = new ArrayList(contactList);
        this.filteredContacts = new ArrayList();
        // contacts stays ArrayAdapter's own list, refilled from the copy, so the count and getView
        // read the same contacts.
        contacts.clear();
        contacts.addAll(allContacts);
        notifyDataSetChanged();
    }

    public void updateSelectedContacts(List<ChipItemModel> chipItemModels) {
        // Stores a copy of the current chips, replacing the previous one.
        this.selectedContacts = new ArrayList(chipItemModels);
    }

    public interface SuggestionFilterListener {
        void showSuggestion(String query);
    }


}
