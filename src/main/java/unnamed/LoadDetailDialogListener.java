package unnamed;

import com.melnofen.android.contentloaddetail.ContentLoadDetailActivity;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class LoadDetailDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final ContentLoadDetailActivity activity;

    public LoadDetailDialogListener(ContentLoadDetailActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
        ContentLoadDetailActivity.dismissDialogAndRestart(this.activity);
    }
}
