package unnamed;

import com.melnofen.mobile.android.bbkit.view.DatetimePickerDialog;

import java.util.Date;

public final class KeepUntilDateListener implements DatetimePickerDialog.OnDatetimePickedListener {
    public final KeepUntilClickListener clickListener;

    public KeepUntilDateListener(final KeepUntilClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onDatetimePicked(final Date date) {
        // The picked keep-until time goes to the announcement's presenter as epoch milliseconds.
        clickListener.fragment.presenter.onKeepUntilDatetimeSelected(date.getTime());
    }
}
