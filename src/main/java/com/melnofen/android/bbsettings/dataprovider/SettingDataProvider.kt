/*
 * Declares the data operations the settings screens use: about, flat and grouped settings entries,
 * languages, privacy, and email and stream notification settings. Fetch methods take a cache flag
 * and return nullable models, while update methods report their result as a Boolean. Subclasses
 * supply every abstract member; getSettingsEntries is concrete and returns a new empty list on
 * each call.
 */
package com.melnofen.android.bbsettings.dataprovider

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl
import com.melnofen.android.appkit.exception.CommonException
import com.melnofen.android.bbsettings.adapter.SettingsEntry
import com.melnofen.android.bbsettings.adapter.SettingsEntryGroup
import com.melnofen.android.bbsettings.emailnotification.model.EmailSettingsModel
import com.melnofen.android.bbsettings.emailnotification.model.SettingsItem
import com.melnofen.android.bbsettings.model.LanguageResponseModel
import com.melnofen.android.bbsettings.streamnotification.model.StreamNotificationModel

abstract class SettingDataProvider: BaseDataProviderImpl() {
    /**
     * Declared to throw CommonException, as is getSettingNew; no other member declares it.
     */
    @Throws(CommonException::class)
    abstract fun getAboutEntries(fromCache: Boolean): List<SettingsEntry>?

    fun getSettingsEntries(): List<SettingsEntry> = arrayListOf()

    abstract val settings: List<SettingsEntry>?

    abstract fun getLanguageEntries(cache: Boolean): LanguageResponseModel?

    abstract fun updateLanguage(locale: String): Boolean?

    @Throws(CommonException::class)
    abstract fun getSettingNew(screen:String, cache: Boolean): List<SettingsEntryGroup>?

    abstract fun updatePrivacy(privacy: String):Boolean

    /**
     * The email presenter calls this first with cache true and then with false, so both modes need
     * to return a usable model.
     */
    abstract fun fetchEmailNotificationSettings(cache: Boolean): EmailSettingsModel?

    abstract fun updateEmailNotificationSettings(settingsList: List<SettingsItem>,
        emailDelivery: String,
        distributorName: String,
        isEnabled:Boolean): Boolean

    /**
     * Stream settings are read and written as one StreamNotificationModel, whereas email updates
     * take separate fields.
     */
    abstract fun fetchStreamNotificationSettings(cache: Boolean): StreamNotificationModel?

    abstract fun updateStreamNotificationSettings(streamNotificationModel: StreamNotificationModel?): Boolean

}
