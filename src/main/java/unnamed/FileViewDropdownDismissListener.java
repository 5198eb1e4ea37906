/*
 * When the file view dropdown dialog closes, rotates the activity's dropdown indicator image from
 * 180 degrees back to 0. The indicator view is looked up at dismiss time, so the listener only
 * needs to hold the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewActivity;

public final class FileViewDropdownDismissListener
        implements DialogInterface.OnDismissListener {
    public final MultiAttachFileViewActivity activity;

    public FileViewDropdownDismissListener(MultiAttachFileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MultiAttachFileViewActivity st = activity;
        st.animRotate(st.findViewById(R.id.file_view_dropdown_indicator_img), 180.0f, 0.0f);
    }
}
