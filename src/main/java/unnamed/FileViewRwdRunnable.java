/*
 * Acts on a FileViewRwdFragmentNew in a way fixed by which constructor built it. The (title,
 * fragment) constructor sets mode 0, which gives the WebView focus when the text equals the search
 * filter label. The (fragment, text) constructor sets mode 1, which sets the text as the toolbar
 * title.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.bbfileview.FileViewRwdFragmentNew;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;

public final class FileViewRwdRunnable implements Runnable {
    public final int mode;
    public final FileViewRwdFragmentNew fragment;
    public final String text;

    public FileViewRwdRunnable(FileViewRwdFragmentNew fragment, String text) {
         mode = 1;
         this.fragment = fragment;
         this.text = text;
    }

    public FileViewRwdRunnable(String title, FileViewRwdFragmentNew fragment) {
        mode = 0;
        this.text = title;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
               FileViewRwdFragmentNew.Companion companion = FileViewRwdFragmentNew.Companion;
               // The comparison is against the string resource as loaded by the fragment, so it
               // matches only the label in the current resources.
               if (StringUtil.equals(text, fragment.getString(R.string.bbkit_filter_option_search))) {
                    fragment.getWebView().requestFocus();
                    fragment.getWebView().setFocusable(true);
               }
               break;
            default:
               FileViewRwdFragmentNew.Companion companion1 = FileViewRwdFragmentNew.Companion;
               BbToolbar toolbar = fragment.getToolbar();
               // Without a toolbar the title is left unchanged.
               if(toolbar != null) {
                   toolbar.setTitle(text);
               }
        }
    }
}
