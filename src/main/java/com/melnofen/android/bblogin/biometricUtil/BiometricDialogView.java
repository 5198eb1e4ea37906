/*
 * Shows the biometric prompt as a bottom sheet built from the bblogin_view_bottom_sheet layout.
 * The constructor inflates the layout and looks up the views; the setters then change the title,
 * description and button text. The cancel button dismisses the sheet and tells the
 * BiometricCallback the user cancelled, and updateStatus shows an error state, then posts a
 * StatusClearRunnable on the status view after one second.
 */
package com.melnofen.android.bblogin.biometricUtil;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback;
import com.melnofen.android.bblogin.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import unnamed.StatusClearRunnable;

public class BiometricDialogView extends BottomSheetDialog implements View.OnClickListener {

    public final BiometricCallback biometricCallback;
    public final Button cancelButton;
    public final TextView titleView;
    public final ImageView fingerprintImage;
    public final TextView statusView;
    public final TextView descriptionView;

    public BiometricDialogView(@NonNull Context context, BiometricCallback callback) {
        super(context, R.style.BottomSheetDialogTheme);
        biometricCallback = callback;
        setContentView(getLayoutInflater().inflate(R.layout.bblogin_view_bottom_sheet, null));
        cancelButton = findViewById(R.id.btn_cancel);
        // The click listener is attached only if the layout has a btn_cancel view; setButtonText
        // uses the field without this check.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        titleView = findViewById(R.id.item_title);
        fingerprintImage = findViewById(R.id.img_fingerprint);
        statusView = findViewById(R.id.item_status);
        descriptionView = findViewById(R.id.description);
    }


    @Override
    public void onClick(View v) {
        dismiss();
        biometricCallback.onAuthenticationCancelled();
    }

    public void setButtonText(String text) {
        cancelButton.setText(text);
    }

    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Each call shows the message in the error color with the error fingerprint icon and posts a
     * new StatusClearRunnable 1000 ms later; earlier posted runnables are not removed.
     */
    public void updateStatus(String status){
        statusView.setText(status);
        fingerprintImage.setImageResource(R.drawable.ic_touch_id_error);
        int color = getContext().getResources().getColor(R.color.bblogin_touch_id_error_message);
        statusView.setTextColor(color);
        Runnable resetErrorTextRunnable = new StatusClearRunnable(this);
        statusView.postDelayed(resetErrorTextRunnable, 1000L);


    }
}
