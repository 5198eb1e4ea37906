/*
 * Pairs a PasswordErrorCode with optional text, while the base Exception itself gets no message.
 */
package com.melnofen.android.profile.password.exception

class PasswordMismatchException @JvmOverloads constructor(var errorCode: PasswordErrorCode, var errorMsg: String?):Exception()
