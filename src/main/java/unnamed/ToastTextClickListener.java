package unnamed;

import android.view.View;

import com.melnofen.android.bbstudentshared.activity.ToastActivity;

/**
 * The text inside the toast: a click closes the toast.
 */
public final class ToastTextClickListener implements View.OnClickListener {
    public final ToastActivity activity;

    public ToastTextClickListener(ToastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onToastClick(view);
    }
}
