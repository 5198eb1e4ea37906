package unnamed;

import android.view.View;

import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSharedFilesFragment;

/** The shared files screen's bottom button: picks a file to upload. */
public class ShareFileClickListener implements View.OnClickListener {

    private final CollabSharedFilesFragment fragment;

    public ShareFileClickListener(CollabSharedFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onUploadFileButtonClicked();
    }
}
