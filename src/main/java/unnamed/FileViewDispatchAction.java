/*
 * Action0 that drives the file view's loader. Kinds 0 to 3 call one of four static loader helpers
 * on the fragment directly. Kinds 4 to 6, and every other value, build a new action with kind 1,
 * 0, 2 or 3 and schedule it on the Android main thread. So kind 4 ends up showing the loader, 5
 * hiding it, 6 showing it with logging, and the rest hiding it with logging.
 */
package unnamed;

import com.melnofen.android.bbfileview.FileViewRwdFragmentWithHeaderRemoved;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public final class FileViewDispatchAction implements Action0 {

    public final int kind;

    public final FileViewRwdFragmentWithHeaderRemoved fragment;

    public FileViewDispatchAction(FileViewRwdFragmentWithHeaderRemoved fileViewRwdFragmentWithHeaderRemoved, int kind) {
        this.kind = kind;
        this.fragment = fileViewRwdFragmentWithHeaderRemoved;
    }

    @Override
    public final void call() {
        int kind = this.kind;
        FileViewRwdFragmentWithHeaderRemoved fileViewRwdFragmentWithHeaderRemoved = this.fragment;
        switch (kind) {
            case 0:
                FileViewRwdFragmentWithHeaderRemoved.hideLoaderIfPresent(fileViewRwdFragmentWithHeaderRemoved);
                return;
            case 1:
                FileViewRwdFragmentWithHeaderRemoved.showLoaderIfPresent(fileViewRwdFragmentWithHeaderRemoved);
                return;
            case 2:
                FileViewRwdFragmentWithHeaderRemoved.showLoaderAndLog(fileViewRwdFragmentWithHeaderRemoved);
                return;
            case 3:
                FileViewRwdFragmentWithHeaderRemoved.hideLoaderAndLog(fileViewRwdFragmentWithHeaderRemoved);
                return;
            case 4:
                FileViewRwdFragmentWithHeaderRemoved.Companion companion = FileViewRwdFragmentWithHeaderRemoved.Companion;
                // Each scheduling branch creates a fresh worker, and the nested action runs
                // asynchronously on the main thread rather than inside this call.
                AndroidSchedulers.mainThread().createWorker().schedule(new FileViewDispatchAction(fileViewRwdFragmentWithHeaderRemoved, 1));
                return;
            case 5:
                FileViewRwdFragmentWithHeaderRemoved.Companion companion2 = FileViewRwdFragmentWithHeaderRemoved.Companion;
                AndroidSchedulers.mainThread().createWorker().schedule(new FileViewDispatchAction(fileViewRwdFragmentWithHeaderRemoved, 0));
                return;
            case 6:
                FileViewRwdFragmentWithHeaderRemoved.Companion companion3 = FileViewRwdFragmentWithHeaderRemoved.Companion;
                AndroidSchedulers.mainThread().createWorker().schedule(new FileViewDispatchAction(fileViewRwdFragmentWithHeaderRemoved, 2));
                return;
            // Kind 7 and any value outside 0 to 6, negatives included, end up here.
            default:
                FileViewRwdFragmentWithHeaderRemoved.Companion companion4 = FileViewRwdFragmentWithHeaderRemoved.Companion;
                AndroidSchedulers.mainThread().createWorker().schedule(new FileViewDispatchAction(fileViewRwdFragmentWithHeaderRemoved, 3));
                return;
        }
    }
}
