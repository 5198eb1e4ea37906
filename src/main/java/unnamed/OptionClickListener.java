package unnamed;

import android.view.View;

import com.melnofen.android.profile.data.ProfileComponentOptionsModel;
import com.melnofen.android.profile.shared.adapter.ProfileOptionsListAdapter;

/**
 * A tapped row of the profile options sheet becomes the only selected option; the adapter's
 * listener then gets the row position.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final ProfileComponentOptionsModel item;
    public final ProfileOptionsListAdapter adapter;
    public final int position;

    public OptionClickListener(ProfileComponentOptionsModel item, ProfileOptionsListAdapter adapter, int position) {
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        for (ProfileComponentOptionsModel option : adapter.getDataset()) {
            option.setSelected(option == item);
        }
        adapter.notifyDataSetChanged();
        adapter.getListener().onOptionsItemClick(position);
    }
}
