/*
 * Toolbar listener for two hosts, a file-view fragment or a multi-attachment activity; the
 * constructor used sets exactly one of the two fields. Only navigation clicks are handled. Menu
 * clicks and toolbar taps return false, so they pass on.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;
import com.melnofen.android.bbfileview.FileViewComponentFragment;
import com.melnofen.android.bbfileview.FileViewPresenter;
import com.melnofen.android.bbmultiattachment.MultiAttachFileViewActivity;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class FileViewToolbarListener implements BbToolbar.ToolbarInteractionListener {
    public final FileViewComponentFragment fragment;

    public final MultiAttachFileViewActivity activity;

    /**
     * Fragment host: activity stays null, which is how onNavigationClick chooses the fragment
     * path.
     */
    public FileViewToolbarListener(FileViewComponentFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    // The multi-attachment viewer's toolbar: its navigation click just closes the activity.
    public FileViewToolbarListener(MultiAttachFileViewActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuClick() {
        return false;
    }

    @Override
    public final boolean onNavigationClick() {
        if (activity != null) {
            activity.finish();
            return true;
        }
        FileViewComponentFragment fragment = this.fragment;
        // requireArguments throws IllegalStateException if the fragment has no arguments. false is
        // passed to parseBoolean as the default.
        boolean parseBoolean = StringUtil.parseBoolean(fragment.requireArguments().getString("download_ally"), false);
        if (parseBoolean) {
            FileViewPresenter fileViewPresenter = (FileViewPresenter) fragment.mPresenter;
            // Starts the download on the io scheduler and hands the subscription to the presenter.
            // The fragment is not finished on this path.
            fileViewPresenter.subscribe(Observable.create(new AllyDownloadOnSubscribe(fileViewPresenter)).subscribeOn(Schedulers.io())
                    .subscribe(new SubscriberDispatcher(14, fileViewPresenter)));
        } else {
            if (((FileViewPresenter) fragment.getPresenter()).settingsUpdated) {
                // The result code is delivered to whatever started the activity, and it is set
                // only when the presenter has recorded a settings change.
                fragment.getActivity().setResult(61444);
            }
            fragment.finish();
        }
        // Both fragment paths consume the click.
        return true;
    }

    @Override
    public final boolean onToolbarTap(BbToolbar bbToolbar, ResizeToolbarAdapter resizeToolbarAdapter) {
        return false;
    }
}
