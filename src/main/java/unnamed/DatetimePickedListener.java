/*
 * Forwards a date picked in a DatetimePickerDialog to the presenter of the picker listener's
 * fragment as epoch milliseconds from Date.getTime().
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.view.DatetimePickerDialog;

import java.util.Date;

public final class DatetimePickedListener implements DatetimePickerDialog.OnDatetimePickedListener {
  public final ReleaseTimePickerListener pickerListener;

  public DatetimePickedListener(final ReleaseTimePickerListener pickerListener){
    this.pickerListener = pickerListener;
  }

  @Override
  public void onDatetimePicked(final Date date) {
      pickerListener.fragment.presenter.onReleaseOnDatetimeSelected(date.getTime());
  }
}
