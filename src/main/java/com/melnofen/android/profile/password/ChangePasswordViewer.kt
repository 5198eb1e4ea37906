package com.melnofen.android.profile.password

import com.melnofen.android.profile.ProfileComponentUpdateViewer
import com.melnofen.android.profile.data.PasswordValidationModel

/**
 * Viewer interface for change password view
 */
interface ChangePasswordViewer : ProfileComponentUpdateViewer {
    /**
     * Handle password validation callback
     */
    fun onPasswordValidationLoad(passwordValidation : PasswordValidationModel)

    /**
     * Handle error string callback text
     */
    fun handlePasswordErrorMsg(errorMsg : String)

    /**
     * Handle mismatch of password fields
     */
    fun handlePasswordMismatch()
}
