package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.melnofen.android.bbmultiattachment.MultiAttachFileViewTabletActivity;
import com.melnofen.android.bbmultiattachment.adapter.MultiAttachDropdownAdapter;

/**
 * Shows the file the tablet spinner selects: the selected entry of the adapter is handled by the
 * activity, and its position becomes the current attachment index.
 */
public final class FileSpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final MultiAttachFileViewTabletActivity activity;
    public final MultiAttachDropdownAdapter adapter;

    public FileSpinnerItemSelectedListener(MultiAttachFileViewTabletActivity activity, MultiAttachDropdownAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.attachmentIndex = position;
        activity.handleFile(adapter.getItem(position));
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
