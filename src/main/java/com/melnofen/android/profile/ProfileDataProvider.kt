/*
 * Declares the profile data operations that the presenter calls on the io scheduler, covering
 * profile, pronouns, avatar, password, email verification and pronunciation audio. Methods marked
 * with Throws may fail with CommonException, which the presenter turns into offline or failure
 * messages. The fromCache flag picks a cached read, and the presenter calls each getter with true
 * before false.
 */
package com.melnofen.android.profile

import com.melnofen.android.appkit.dataprovider.DataProvider
import com.melnofen.android.appkit.exception.CommonException
import com.melnofen.android.profile.data.EmailVerificationDetails
import com.melnofen.android.profile.data.PasswordValidationModel
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.password.exception.PasswordMismatchException

/**
 * ProfileDataProvider interface
 */
interface ProfileDataProvider : DataProvider {
    @Throws(CommonException::class)
    fun updatePronounRequest(pronoun: String): Boolean?
    @Throws(CommonException::class)
    fun getPronounList(fromCache: Boolean): List<String>?
    @Throws(CommonException::class)
    fun getProfile(fromCache: Boolean): Profile?
    fun changeAvatar(fileName: String?, filePath: String?): Boolean
    @Throws(CommonException::class)
    fun getPasswordSettings(fromCache: Boolean): PasswordValidationModel?
    @Throws(CommonException::class)
    fun getEmailVerificationDetails(fromCache: Boolean): EmailVerificationDetails?
    fun getEmailVerificationFlagAvailabilityStatus(): Boolean
    /**
     * Besides CommonException, a PasswordMismatchException may be thrown; the presenter routes it
     * by its errorCode to the viewer's password error handlers.
     */
    @Throws(CommonException::class, PasswordMismatchException::class)
    fun updatePassword(inputOldPassword: String, updatedPassword: String): Boolean?
    @Throws(CommonException::class)
    fun updateProfileInformation(profile: Profile?): Boolean?
    @Throws(CommonException::class)
    fun removePronunciationAudio(): Boolean?
    @Throws(CommonException::class)
    fun uploadPronunciationAudio(fileName: String?, filePath: String?): Boolean?
    fun getEmbeddedTosVersion(): String?
}
