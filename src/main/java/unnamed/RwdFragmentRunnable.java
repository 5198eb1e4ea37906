package unnamed;

import android.content.Context;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;

import com.melnofen.android.bbfileview.FileViewRwdFragmentWithHeaderRemoved;
import com.melnofen.android.bbfileview.RemovedHeaderRunnable;
import com.melnofen.android.bbfileview.util.RwdCallbacksUtilWithHeaderRemoved;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Runs one of the RWD page actions of the tools and institution views (the web view without its
 * own header), picked by [kind], as FileViewRunnable does for the course RWD view.
 * 0: two seconds later the invisible overlay goes, unless it is to be kept.
 * 1: the bottom bar shows only for the callbacks that keep the bottom tabs.
 * 2: the page steps back once.
 * 3: the page is printed.
 */
public final class RwdFragmentRunnable implements Runnable {
    public final FileViewRwdFragmentWithHeaderRemoved fragment;
    public final int kind;

    public RwdFragmentRunnable(FileViewRwdFragmentWithHeaderRemoved fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                new Handler().postDelayed(new RemovedHeaderRunnable(fragment, 0), 2000);
                return;
            case 1:
                fragment.showBottomBarMenu(RwdCallbacksUtilWithHeaderRemoved.INSTANCE.getBottomTabShownCallbacks().contains(fragment.mRecentCallBack));
                return;
            case 2:
                fragment.getWebView().goBack();
                return;
            default:
                try {
                    PrintManager printManager = (PrintManager) fragment.requireContext().getSystemService(Context.PRINT_SERVICE);
                    String documentName = "Document";
                    PrintDocumentAdapter printAdapter = fragment.getWebView().createPrintDocumentAdapter(documentName);
                    printManager.print(documentName, printAdapter, new PrintAttributes.Builder().build());
                } catch (Exception e) {
                    Logr.debug("===> Printing error => " + e.getMessage());
                }
        }
    }
}
