/*
 * Acts on a FileViewAllyFragment in one of two ways chosen by mode. Mode 0 evaluates the script in
 * the fragment's WebView and then marks loading finished. Any other mode passes the fragment's ids
 * and the string to the presenter's loadAllyData.
 */
package unnamed;

import com.melnofen.android.bbfileview.FileViewAllyFragment;
import com.melnofen.android.bbfileview.FileViewAllyPresenter;

public final class FileViewAllyRunnable implements Runnable {
    public final int mode;
    public final FileViewAllyFragment fragment;
    public final String script;

    public FileViewAllyRunnable(FileViewAllyFragment fragment, String script, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.script = script;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                FileViewAllyFragment fragment = this.fragment;
                // The result callback is null, so the script's return value is dropped.
                fragment.webView.evaluateJavascript(script, null);
               fragment.loadingFinished();
                break;
            default:
                FileViewAllyFragment fragment2 = this.fragment;
                ((FileViewAllyPresenter)fragment2.getPresenter()).loadAllyData(fragment2.allyClientId, fragment2.courseId, fragment2.contentId, fragment2.allyFileId, this.script);
        }
    }
}
