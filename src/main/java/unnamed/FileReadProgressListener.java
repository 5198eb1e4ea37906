/*
 * Receives text chunks as a file is read and appends each one to the fragment's data view on the
 * UI thread.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bbfileview.content.FileLoadOnSubscribe;
import com.melnofen.mobile.android.bbfoundation.util.FileIOUtil;

public final class FileReadProgressListener implements FileIOUtil.ReadFileChunkStringUpdateListener {
    public final FileLoadOnSubscribe content;

    public FileReadProgressListener(FileLoadOnSubscribe content) {
        this.content = content;
    }

    @Override
    public final void publishProgress(String text) {
        Fragment fragment = this.content.fragment;
        // If the fragment has no activity, the chunk is dropped rather than queued. The posted
        // task re-reads the fragment from content when it runs.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> this.content.fragment.dataView.append(text));
        }
    }
}
