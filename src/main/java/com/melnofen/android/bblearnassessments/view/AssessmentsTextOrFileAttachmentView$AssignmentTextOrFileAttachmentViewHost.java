package com.melnofen.android.bblearnassessments.view;

import androidx.fragment.app.FragmentManager;
import android.content.Intent;

import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;
import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback;

/**
 * Implemented by the screen holding the view. It supplies the fragment manager for the text
 * dialog, that dialog's callback, and the launch of the file picker for result.
 */
public interface AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost {
        /**
         * Gets the {@link FragmentManager} of the host
         * @return the fragment manager
         */
        FragmentManager getAttachmentFragmentManager();

        /**
         * Gets a callback for the {@link AssessmentsEditTextDialog} to call
         * when the text has been inputed
         *
         * @param self - the text or file attachment view
         * @param dialog - the dialog that was inflated to input text
         */
        AssessmentsEditTextDialog$AssessmentsEditTextDialogCallback getEditTextDialogCallback(AssessmentsTextOrFileAttachmentView self, AssessmentsEditTextDialog dialog);
        /**
         * Launch the attachment activity for result.
         *
         * @param intent          - the intent
         * @param requestCode     - the request code
         * @param self - the text or file attachment view that is launching the file picker
         */
        void startAttachmentActivityForResult(Intent intent, int requestCode, AssessmentsTextOrFileAttachmentView self);
    }
