/*
 * Lists the two error codes that PasswordMismatchException can carry.
 */
package com.melnofen.android.profile.password.exception

enum class PasswordErrorCode {
    PASSWORD_MISMATCH, PASSWORD_ERROR_MSG
}
