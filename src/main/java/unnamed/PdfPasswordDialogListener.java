/*
 * Handles the password prompt for a ContentPdfFragment. The primary button dismisses the prompt
 * and reloads the PDF from the fragment's file URI at its current page with the typed password,
 * registering the fragment for page-change, load and error callbacks. The secondary button
 * dismisses the prompt and finishes the hosting activity.
 */
package unnamed;

import android.widget.EditText;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.content.ContentPdfFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class PdfPasswordDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {

    public final BbKitAlertDialog alertDialog;

    public final ContentPdfFragment fragment;

    public PdfPasswordDialogListener(ContentPdfFragment fragment, BbKitAlertDialog dialog) {
        super();
        this.fragment = fragment;
        this.alertDialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
        super.onTapPrimaryButton(dialog);
        dialog.dismiss();
        // The password comes from the alertDialog field's custom view, not from the dialog
        // argument, so that view must contain an EditText with id password.
        this.fragment.pdfView.fromUri(fragment.fileUri)
                .defaultPage(fragment.currentPage)
                .onPageChange(fragment)
                .enableAnnotationRendering(true)
                .onLoad(fragment)
                .scrollHandle(null)
                .spacing(10)
                .onPageError(fragment)
                .onError(fragment)
                .password(
                        ((EditText) alertDialog.getCustomView()
                                .findViewById(R.id.password))
                                .getText()
                                .toString())
                .load();
    }

    @Override
    public final void onTapSecondaryButton(BbKitAlertDialog dialog) {
        super.onTapSecondaryButton(dialog);
        dialog.dismiss();
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        fragment.requireActivity().finish();
    }
}
